/*
 * Groups the release dates for one country, keyed by "iso_3166_1". Iso starts empty and
 * ReleaseDates starts as an empty list. Both setters throw on null, so code that sets values
 * through them never stores null.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Certification {

    @SerializedName("iso_3166_1")
    private String Iso = "";

    @SerializedName("release_dates")
    private List<ReleaseDate> ReleaseDates = CollectionsKt.emptyList();

    public final String getIso() {
        return this.Iso;
    }

    public final List<ReleaseDate> getReleaseDates() {
        return this.ReleaseDates;
    }

    public final void setIso(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Iso = str;
    }

    public final void setReleaseDates(List<ReleaseDate> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.ReleaseDates = list;
    }
}
