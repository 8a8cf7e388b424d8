package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

/**
 * Holds a movie credit.
 *
 * @property character Name of the character.
 * @property posterPath URL for the poster.
 * @property creditId Credit id.
 * @property releaseDate Release date of the movie.
 * @property originalTitle Original title of the movie
 * @property id Database id of the movie.
 * @property title Title of the movie.
 */
public final class MovieCredit {

    /** Name of the character. */
    @SerializedName("character") private String Character = "";
    /** Credit id. */
    @SerializedName("credit_id") private String CreditId = "";
    /** Database id of the movie. */
    @SerializedName("id") private int Id = -1;
    /** Original title of the movie. */
    @SerializedName("original_title") private String OriginalTitle = "";
    /** URL for the poster. */
    @SerializedName("poster_path") private String PosterPath = "";
    /** Release date of the movie. */
    @SerializedName("release_date") private LocalDate ReleaseDate = LocalDate.MIN;
    /** Title of the movie. */
    @SerializedName("title") private String Title = "";

    /**
     * Gets the character name.
     *
     * @return The character name.
     */
    public final String getCharacter() {
        // Returns the initial "" until setCharacter replaces it.
        return this.Character;
    }

    /**
     * Gets the credit id.
     *
     * @return The credit id.
     */
    public final String getCreditId() {
        return this.CreditId;
    }

    /**
     * Checks whether the movie credit has a release date.
     *
     * @return True if the credit has a release date, false otherwise.
     */
    public final boolean getHasReleaseDate() {
        // setReleaseDate stores null as given, so null and the initial LocalDate.MIN must both count as no
        // release date.
        return ReleaseDate != null && !Intrinsics.areEqual(ReleaseDate, LocalDate.MIN);
    }

    /**
     * Gets the movie database id.
     *
     * @return The movie database id.
     */
    public final int getId() {
        // Starts at -1, not 0, until set.
        return this.Id;
    }

    /**
     * Gets the original title.
     *
     * @return The original title.
     */
    public final String getOriginalTitle() {
        return this.OriginalTitle;
    }

    /**
     * Gets the URL for the poster.
     *
     * @return The URL for the poster.
     */
    public final String getPosterPath() {
        return this.PosterPath;
    }

    /**
     * Gets the release date.
     *
     * @return The release date.
     */
    public final LocalDate getReleaseDate() {
        // Can return null after setReleaseDate(null). Otherwise it starts as LocalDate.MIN.
        return this.ReleaseDate;
    }

    /**
     * Gets the release year. Empty string if doesn't exist.
     *
     * @return The release year, or empty string if doesn't exist.
     */
    public final String getReleaseYear() {
        String releaseYear;
        // Same no-date test as getHasReleaseDate. Keep the two in step so a credit never shows a
        // year while reporting no release date.
        if (ReleaseDate != null && !Intrinsics.areEqual(ReleaseDate, LocalDate.MIN)) {
            LocalDate date = this.ReleaseDate;
            // The year text is the decimal form of the int from R(). For example, 1999 gives
            // "1999".
            releaseYear = String.valueOf(date != null ? Integer.valueOf(date.getYear()) : null);
        } else {
            // Gives "" for no date, where GenericListItem.getFirstAiredYear gives -1.
            releaseYear = "";
        }

        return releaseYear;
    }

    /**
     * Gets the title of the movie.
     *
     * @return The title of the movie.
     */
    public final String getTitle() {
        return this.Title;
    }

    /**
     * Sets the name of the character.
     *
     * @param value Name of the character.
     */
    public final void setCharacter(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Character = value;
    }

    /**
     * Sets the credit id.
     *
     * @param value The credit id.
     */
    public final void setCreditId(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.CreditId = value;
    }

    /**
     * Sets the movie database id.
     *
     * @param value The movie database id.
     */
    public final void setId(int value) {
        this.Id = value;
    }

    /**
     * Sets the original title.
     *
     * @param value The original title.
     */
    public final void setOriginalTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.OriginalTitle = value;
    }

    /**
     * Sets the URL for the poster.
     *
     * @param value The URL for the poster.
     */
    public final void setPosterPath(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.PosterPath = value;
    }

    /**
     * Sets the release date.
     *
     * @param value The release date.
     */
    public final void setReleaseDate(LocalDate value) {
        this.ReleaseDate = value;
    }

    /**
     * Sets the title of the movie.
     *
     * @param value The title of the movie.
     */
    public final void setTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Title = value;
    }
}
