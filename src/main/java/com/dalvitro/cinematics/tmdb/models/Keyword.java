package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the keyword info.
 *
 * @property id Database id.
 * @property name Name of the keyword.
 */
public final class Keyword {

    /** Database id. */
    @SerializedName("id") private int Id;
    /** Name of the keyword. */
    @SerializedName("name") private String Name = "";

    /**
     * Gets database id.
     *
     * @return The database id.
     */
    public final int getId() {
        // Id has no initializer, so it reads 0 until set, unlike Network and MovieCredit, whose
        // ids start at -1.
        return Id;
    }

    /**
     * Gets name of the keyword.
     *
     * @return Name of the keyword.
     */
    public final String getName() {
        return Name;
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
     * Sets name of the keyword.
     *
     * @param value Name of the keyword.
     */
    public final void setName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Name = value;
    }
}
