package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the company that produced a movie.
 *
 * @property name Name of the company.
 */
public final class ProductCompany {

    /** Name of the production company. */
    @SerializedName("name") private String Name = "";

    /**
     * Gets name of the company.
     *
     * @return The name of the company.
     */
    public final String getName() {
        // Returns the initial "" until setName replaces it.
        return Name;
    }

    /**
     * Sets name of the company.
     *
     * @param value The name of the company.
     */
    public final void setName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Name = value;
    }
}
