package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.k.d.i;

/**
 * One provider entry; logoPath and providerName start as empty strings, not null, and
 * displayPriority starts at 0.
 */
public final class WatchProvider {
    @c_2("display_priority")
    private int displayPriority;
    @c_2("logo_path")
    private String logoPath = "";
    @c_2("provider_name")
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

    /**
     * There is no range check, so any int, including a negative one, is stored as given.
     */
    public final void setDisplayPriority(int displayPriority) {
        this.displayPriority = displayPriority;
    }

    public final void setLogoPath(String logoPath) {
        i.c(logoPath, "<set-?>");
        this.logoPath = logoPath;
    }

    public final void setProviderName(String providerName) {
        i.c(providerName, "<set-?>");
        this.providerName = providerName;
    }
}
