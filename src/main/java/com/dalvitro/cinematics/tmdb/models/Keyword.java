package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.k.d.i;

/**
 * Holds the keyword info.
 *
 * @property id Database id.
 * @property name Name of the keyword.
 */
public final class Keyword {

    /** Database id. */
    @c_2("id") private int Id;
    /** Name of the keyword. */
    @c_2("name") private String Name = "";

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
        i.c(value, "<set-?>");
        this.Name = value;
    }
}
