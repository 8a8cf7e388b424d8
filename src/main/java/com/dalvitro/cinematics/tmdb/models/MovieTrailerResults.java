package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds list of trailers. See MovieTrailers.
 *
 * @property id Database id.
 * @property trailers List of trailers.
 *
 * @see MovieTrailers
 */
public final class MovieTrailerResults {

    /** Database id. */
    @SerializedName("id") private int Id = -1;
    /** List of trailers. */
    @SerializedName("results") private List<Trailer> Trailers = CollectionsKt.emptyList();

    /**
     * Gets database id.
     *
     * @return The database id.
     */
    public final int getId() {
        // Starts at -1, not 0, until set.
        return this.Id;
    }

    /**
     * Gets list of trailers.
     *
     * @return Trailers for item.
     */
    public final List<Trailer> getTrailers() {
        // Returns the held list itself. setTrailers stores the passed list by reference, not a
        // copy.
        return this.Trailers;
    }

    /**
     * Sets database id.
     *
     * @param value The database id.
     */
    public final void setId(int value) {
        this.Id = value;
    }

    /**
     * Sets the list of trailers.
     *
     * @param value The list of trailers.
     */
    public final void setTrailers(List<Trailer> value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Trailers = value;
    }
}
