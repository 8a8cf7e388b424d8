package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.h.g_2;
import d.k.d.i;

import java.util.List;

/**
 * Holds the list of movie keywords.
 *
 * @property keywords List of movie keywords.
 *
 * @see Keyword
 */
public final class MovieKeywords {

    /** List of movie keywords. */
    @c_2("keywords") private List<Keyword> Keywords = g_2.b();

    /**
     * Gets the list of movie keywords.
     *
     * @return The list of movie keywords.
     */
    public final List<Keyword> getKeywords() {
        // Returns the held list itself, not a copy. setKeywords replaces the reference without
        // copying.
        return Keywords;
    }

    /**
     * Sets the list of movie keywords.
     *
     * @param value The list of movie keywords.
     */
    public final void setKeywords(List<Keyword> value) {
        i.c(value, "<set-?>");
        Keywords = value;
    }
}
