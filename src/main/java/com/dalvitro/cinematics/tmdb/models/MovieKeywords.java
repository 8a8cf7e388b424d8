package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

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
    @SerializedName("keywords") private List<Keyword> Keywords = CollectionsKt.emptyList();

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
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        Keywords = value;
    }
}
