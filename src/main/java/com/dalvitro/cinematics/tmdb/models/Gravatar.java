package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.k.d.i;

/**
 * Holds the gravatar hash.
 *
 * @property hash The gravatar hash.
 */
public final class Gravatar {

    /** The gravatar hash. */
    @c_2("hash") private String Hash = "";

    /**
     * Gets gravatar hash.
     *
     * @return The gravatar hash.
     */
    public final String getHash() {
        // Returns the initial "" until setHash replaces it.
        return Hash;
    }

    public final void setHash(String value) {
        i.c(value, "<set-?>");
        this.Hash = value;
    }
}
