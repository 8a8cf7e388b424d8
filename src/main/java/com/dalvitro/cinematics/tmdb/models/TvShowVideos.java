/*
 * Holds the trailer list that Gson fills from a JSON "results" array. The field starts as an empty
 * list, and the setter throws on a null argument through a Kotlin intrinsic check.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TvShowVideos {
    @SerializedName("results")
    private java.util.List<Trailer> Results = CollectionsKt.emptyList();

    public final java.util.List<Trailer> getResults() {
        return this.Results;
    }

    public final void setResults(java.util.List<Trailer> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.Results = list;
    }
}
