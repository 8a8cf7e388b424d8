package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds the movie images.
 *
 * @property backdrops List of backdrop images.
 * @property posters List of poster images.
 */
public final class Images {

    /** List of backdrop images. */
    @SerializedName("backdrops") private List<MovieImage> Backdrops = CollectionsKt.emptyList();
    /** List of poster images. */
    @SerializedName("posters") private List<MovieImage> Posters = CollectionsKt.emptyList();

    /**
     * Gets list of backdrop images.
     *
     * @return The list of backdrop images.
     */
    public final List<MovieImage> getBackdrops() {
        // Returns the held list itself, not a copy, so changes made through it show here.
        return this.Backdrops;
    }

    /**
     * Gets list of poster images.
     *
     * @return The list of poster images.
     */
    public final List<MovieImage> getPosters() {
        return this.Posters;
    }

    /**
     * Replaces the whole list reference. The passed list is stored as is, not copied.
     */
    public final void setBackdrops(List<MovieImage> value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Backdrops = value;
    }

    public final void setPosters(List<MovieImage> value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Posters = value;
    }
}
