package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the spoken language.
 *
 * @property name Name of the language.
 * @property isoCode ISO language code.
 */
public final class SpokenLanguage {

    /** ISO language code. */
    @SerializedName("iso_639_1") private String IsoCode = "";
    /** Name of the language. */
    @SerializedName("name") private String Name = "";

    /**
     * Gets ISO language code.
     *
     * @return ISO language code.
     */
    public final String getIsoCode() {
        // The field is tagged "iso_639_1" and starts as "" until set. Name is stored separately
        // and is not derived from it.
        return IsoCode;
    }

    /**
     * Gets name of the language.
     *
     * @return name of the language.
     */
    public final String getName() {
        return Name;
    }

    /**
     * Sets ISO language code.
     *
     * @param value ISO language code.
     */
    public final void setIsoCode(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.IsoCode = value;
    }

    /**
     * Sets name of the language.
     *
     * @param value name of the language.
     */
    public final void setName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Name = value;
    }
}
