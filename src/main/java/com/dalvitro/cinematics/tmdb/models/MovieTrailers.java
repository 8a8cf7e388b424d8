package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds list of trailers. See MovieTrailerResults.
 *
 * @property youtube List of Youtube trailers.
 *
 * @see MovieTrailerResults
 */
public final class MovieTrailers {

    /** List of Youtube trailers. */
    @SerializedName("youtube") private List<Trailer> Youtube = CollectionsKt.emptyList();

    /**
     * Gets youtube trailers.
     *
     * @return Youtube trailers for item.
     */
    public final List<Trailer> getYoutube() {
        // Returns the held list itself, not a copy. setYoutube replaces the reference without
        // copying.
        return this.Youtube;
    }

    /**
     * Sets the youtube trailers.
     *
     * @param value The youtube trailers.
     */
    public final void setYoutube(List<Trailer> value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Youtube = value;
    }
}
