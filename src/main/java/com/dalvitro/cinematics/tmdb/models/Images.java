package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.h.g_2;
import d.k.d.i;

import java.util.List;

/**
 * Holds the movie images.
 *
 * @property backdrops List of backdrop images.
 * @property posters List of poster images.
 */
public final class Images {

    /** List of backdrop images. */
    @c_2("backdrops") private List<MovieImage> Backdrops = g_2.b();
    /** List of poster images. */
    @c_2("posters") private List<MovieImage> Posters = g_2.b();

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
        i.c(value, "<set-?>");
        this.Backdrops = value;
    }

    public final void setPosters(List<MovieImage> value) {
        i.c(value, "<set-?>");
        this.Posters = value;
    }
}
