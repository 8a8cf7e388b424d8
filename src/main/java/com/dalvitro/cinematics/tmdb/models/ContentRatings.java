/*
 * Wraps the "results" array of per-country content ratings. The list starts empty, so a response
 * without "results" yields an empty list rather than null.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContentRatings {

    @SerializedName("results")
    private List<ContentRating> Ratings = CollectionsKt.emptyList();

    public final List<ContentRating> getRatings() {
        return this.Ratings;
    }

    public final void setRatings(List<ContentRating> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.Ratings = list;
    }
}
