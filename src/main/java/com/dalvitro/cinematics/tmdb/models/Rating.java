package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.FloatCompanionObject;

/**
 * Rating object.
 *
 * @property value Rating.
 */
public final class Rating {

    /** Rating. */
    @SerializedName("value") private float Value = FloatCompanionObject.INSTANCE.getMIN_VALUE();

    /**
     * Gets the rating.
     *
     * @return The rating.
     */
    public final float getValue() {
        // Starts as Float.NaN until setValue replaces it.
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
