package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDateTime;

/**
 * Holds release data for region.
 *
 * @property certification Certification for region.
 * @property releaseDate Date and time of the release.
 * @property type Type of release.
 */
public final class ReleaseDate {

    /** Certification for region. */
    @SerializedName("certification") private String Certification = "";
    /** Date and time of the release. */
    @SerializedName("release_date") private LocalDateTime ReleaseDate;
    /** Type of release. */
    @SerializedName("type") private int Type;
    /** Region of release. */
    private String Country;

    /**
     * Gets certification for region.
     *
     * @return The certification for region.
     */
    public final String getCertification() {
        // Starts as "" from the field initializer.
        return Certification;
    }

    /**
     * Gets the region of release.
     *
     * @return The region of release.
     */
    public final String getCountry() {
        // Country carries no @SerializedName annotation, unlike the other fields. It starts as "" from the
        // constructor.
        return Country;
    }

    /**
     * Gets the date and time of the release.
     *
     * @return The date and time of the release.
     */
    public final LocalDateTime getReleaseDate() {
        // ReleaseDate has no initializer, so the constructor sets it to LocalDateTime.MIN. It starts non-null.
        return ReleaseDate;
    }

    /**
     * Gets the type of release.
     *
     * @return The type of release.
     */
    public final int getType() {
        // Starts at -1 from the constructor, not 0.
        return Type;
    }

    /**
     * Sets the certification for the region of release.
     *
     * @param value The certification for the region of release.
     */
    public final void setCertification(String value) {
        Certification = value;
    }

    /**
     * Sets the region of release.
     *
     * @param value The region of release.
     */
    public final void setCountry(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        Country = value;
    }

    /**
     * Sets the date and time of the release.
     *
     * @param value The date and time of the release.
     */
    public final void setReleaseDate(LocalDateTime value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        ReleaseDate = value;
    }

    /**
     * Sets the type of release.
     *
     * @param value The type of release.
     */
    public final void setType(int value) {
        Type = value;
    }

    /**
     * Fills the fields without initializers: ReleaseDate becomes LocalDateTime.MIN, Type -1 and Country "".
     */
    public ReleaseDate() {
        LocalDateTime minDateTime = LocalDateTime.MIN;
        Intrinsics.checkExpressionValueIsNotNull(minDateTime, "LocalDateTime.MIN");
        ReleaseDate = minDateTime;
        Type = -1;
        Country = "";
    }
}
