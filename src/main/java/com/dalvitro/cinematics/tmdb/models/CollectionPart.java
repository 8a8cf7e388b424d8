/*
 * Maps one member of a collection: its id, title, poster and backdrop paths, and release date. Id
 * starts at -1 and the strings start empty.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

public final class CollectionPart {

    @SerializedName("backdrop_path")
    private String BackdropPath = "";

    @SerializedName("id")
    private int Id = -1;

    @SerializedName("poster_path")
    private String PosterPath = "";

    /**
     * Defaults to the system-clock date at the moment the object is built, so a part with no
     * "release_date" reads as released that day. Crew instead defaults to LocalDate.MIN.
     */
    @SerializedName("release_date")
    private LocalDate ReleaseDate = LocalDate.now();

    @SerializedName("title")
    private String title = "";

    public final String getBackdropPath() {
        return this.BackdropPath;
    }

    public final int getId() {
        return this.Id;
    }

    public final String getPosterPath() {
        return this.PosterPath;
    }

    public final LocalDate getReleaseDate() {
        return this.ReleaseDate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBackdropPath(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.BackdropPath = str;
    }

    public final void setId(int i) {
        this.Id = i;
    }

    public final void setPosterPath(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.PosterPath = str;
    }

    /**
     * This setter takes null, unlike the String setters, so getReleaseDate can return null after
     * such a call.
     */
    public final void setReleaseDate(LocalDate localDate) {
        this.ReleaseDate = localDate;
    }

    public final void setTitle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.title = str;
    }
}
