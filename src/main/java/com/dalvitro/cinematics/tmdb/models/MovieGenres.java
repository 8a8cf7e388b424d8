package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.h.g_2;
import d.k.d.i;

import java.util.List;

/**
 * Holds the list of genres.
 *
 * @property genres List of genres.
 *
 * @see Genre
 */
public final class MovieGenres {

    /** List of genres. */
    @c_2("genres") private List<Genre> Genres = g_2.b();

    /**
     * Gets the list of genres.
     *
     * @return The list of genres.
     */
    public final List<Genre> getGenres() {
        // Returns the held list itself. setGenres replaces the reference without copying.
        return Genres;
    }

    /**
     * Sets the list of genres.
     *
     * @param value The list of genres.
     */
    public final void setGenres(List<Genre> value) {
        i.c(value, "<set-?>");
        Genres = value;
    }
}
