package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the gravatar hash.
 *
 * @property hash The gravatar hash.
 */
public final class Gravatar {

    /** The gravatar hash. */
    @SerializedName("hash") private String Hash = "";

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
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Hash = value;
    }
}
