package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.k.d.i;

/**
 * Holds the network that aired a show.
 *
 * @property id Database id.
 * @property name Name of the network.
 */
public final class Network {

    /** Database id. */
    @c_2("id") private int Id = -1;
    /** Name of the network. */
    @c_2("name") private String Name = "";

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
        i.c(value, "<set-?>");
        this.Name = value;
    }
}
