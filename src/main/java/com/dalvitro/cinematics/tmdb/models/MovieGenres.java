package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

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
    @SerializedName("genres") private List<Genre> Genres = CollectionsKt.emptyList();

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
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        Genres = value;
    }
}
