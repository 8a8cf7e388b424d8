/*
 * Maps a response's "movie_results" array into a Movie list that starts empty and whose setter
 * throws on null. No other result key is read.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExternalResults {

    @SerializedName("movie_results")
    private List<Movie> Movies = CollectionsKt.emptyList();

    public final List<Movie> getMovies() {
        return this.Movies;
    }

    public final void setMovies(List<Movie> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.Movies = list;
    }
}
