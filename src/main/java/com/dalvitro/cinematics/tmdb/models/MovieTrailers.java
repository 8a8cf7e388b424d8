package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.h.g_2;
import d.k.d.i;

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
    @c_2("youtube") private List<Trailer> Youtube = g_2.b();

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
        i.c(value, "<set-?>");
        this.Youtube = value;
    }
}
