package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the network that aired a show.
 *
 * @property id Database id.
 * @property name Name of the network.
 */
public final class Network {

    /** Database id. */
    @SerializedName("id") private int Id = -1;
    /** Name of the network. */
    @SerializedName("name") private String Name = "";

    /**
     * Gets database id for the network.
     *
     * @return The database id for the network.
     */
    public final int getId() {
        // Starts at -1 until set, unlike Keyword, whose id starts at 0.
        return Id;
    }

    /**
     * Gets name of the network.
     *
     * @return The name of the network.
     */
    public final String getName() {
        // Returns the initial "" until setName replaces it.
        return Name;
    }

    /**
     * Sets database id for the network.
     *
     * @param value The database id for the network.
     */
    public final void setId(int value) {
        this.Id = value;
    }

    /**
     * Sets name of the network.
     *
     * @param value The name of the network.
     */
    public final void setName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Name = value;
    }
}
