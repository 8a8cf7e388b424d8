package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Holds the movie collection.
 *
 * @property movies List of movies in the list.
 * @property name Name of the collection.
 */
public final class MovieCollection {

    /** List of movies in the list. */
    @SerializedName("parts") private ArrayList<CollectionPart> Movies = new ArrayList();
    /** Name of the collection. */
    @SerializedName("name") private String Name = "";

    /**
     * List of movies in the list.
     *
     * @return The list of movies in the list.
     */
    public final ArrayList<CollectionPart> getMovies() {
        // Returns the held ArrayList itself, so callers that add or remove parts change this
        // collection.
        return this.Movies;
    }

    /**
     * Gets name of the collection.
     *
     * @return The name of the collection.
     */
    public final String getName() {
        return this.Name;
    }

    /**
     * Sets list of movies in the list.
     *
     * @param value List of movies in the list.
     */
    public final void setMovies(ArrayList<CollectionPart> value) {
        // Stores the passed list by reference, not a copy. The name is kept separately and is not
        // derived from the parts.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Movies = value;
    }

    /**
     * Sets name of the collection.
     *
     * @param value Name of the collection.
     */
    public final void setName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Name = value;
    }
}
