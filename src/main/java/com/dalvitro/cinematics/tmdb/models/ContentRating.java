/*
 * Pairs a country code ("iso_3166_1") with the content rating string for that country. Both fields
 * start empty and their setters throw on null.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ContentRating {

    @SerializedName("iso_3166_1")
    private String Iso = "";

    @SerializedName("rating")
    private String Rating = "";

    public final String getIso() {
        return this.Iso;
    }

    public final String getRating() {
        return this.Rating;
    }

    public final void setIso(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Iso = str;
    }

    public final void setRating(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Rating = str;
    }
}
