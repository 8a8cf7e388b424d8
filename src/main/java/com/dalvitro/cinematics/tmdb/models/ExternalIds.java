/*
 * Maps a title's external identifiers. Only the "imdb_id" key is read; it starts empty and its
 * setter throws on null.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalIds {

    @SerializedName("imdb_id")
    private String IMDbId = "";

    public final String getIMDbId() {
        return this.IMDbId;
    }

    public final void setIMDbId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.IMDbId = str;
    }
}
