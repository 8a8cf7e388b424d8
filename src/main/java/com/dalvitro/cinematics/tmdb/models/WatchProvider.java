/*
 * Carries one provider entry that Gson maps from the display_priority, logo_path and provider_name
 * keys. Both strings start empty rather than null, and their setters throw on null. Gson writes
 * fields directly, though, not through these setters.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WatchProvider {
    /**
     * Stays 0 when the key is absent, because Gson keeps field initial values for missing keys
     * when the class has a no-argument constructor.
     */
    @SerializedName("display_priority")
    private int displayPriority;
    @SerializedName("logo_path")
    private String logoPath = "";
    @SerializedName("provider_name")
    private String providerName = "";

    public final int getDisplayPriority() {
        return this.displayPriority;
    }

    public final String getLogoPath() {
        return this.logoPath;
    }

    public final String getProviderName() {
        return this.providerName;
    }

    public final void setDisplayPriority(int displayPriority) {
        this.displayPriority = displayPriority;
    }

    public final void setLogoPath(String logoPath) {
        Intrinsics.checkParameterIsNotNull(logoPath, "<set-?>");
        this.logoPath = logoPath;
    }

    public final void setProviderName(String providerName) {
        Intrinsics.checkParameterIsNotNull(providerName, "<set-?>");
        this.providerName = providerName;
    }
}
