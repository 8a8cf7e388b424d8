package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.k.d.f_2;

/**
 * Rating object.
 *
 * @property value Rating.
 */
public final class Rating {

    /** Rating. */
    @c_2("value") private float Value = f_2.b.a();

    /**
     * Gets the rating.
     *
     * @return The rating.
     */
    public final float getValue() {
        // Starts as the value of f_2.b.a() until setValue replaces it.
        return Value;
    }

    /**
     * Sets the rating.
     *
     * @param value Rating.
     */
    public final void setValue(float value) {
        Value = value;
    }
}
