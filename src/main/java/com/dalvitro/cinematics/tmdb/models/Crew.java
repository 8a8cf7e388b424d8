/*
 * Maps one crew credit: credit id, department, job, person name and id, an image path and a
 * release date. Strings start empty, Id at zero and ReleaseDate at LocalDate.MIN. Every setter
 * with an object parameter throws on null, so values set in code are never null.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

public final class Crew {

    @SerializedName("credit_id")
    private String CreditId = "";

    @SerializedName("department")
    private String Department = "";

    /**
     * Defaults to 0, not -1 as in several sibling models, so a missing id cannot be told apart
     * from an id of 0.
     */
    @SerializedName("id")
    private int Id;

    /**
     * Reads the "poster_path" key and exposes it through getImageUrl and setImageUrl.
     */
    @SerializedName("poster_path")
    private String ImageUrl = "";

    @SerializedName("job")
    private String Job = "";

    @SerializedName("name")
    private String Name = "";

    /**
     * LocalDate.MIN is the earliest representable date, so a credit without "release_date" sorts
     * before every dated one when ordered by this field.
     */
    @SerializedName("release_date")
    private LocalDate ReleaseDate = LocalDate.MIN;

    public final String getCreditId() {
        return this.CreditId;
    }

    public final String getDepartment() {
        return this.Department;
    }

    public final int getId() {
        return this.Id;
    }

    public final String getImageUrl() {
        return this.ImageUrl;
    }

    public final String getJob() {
        return this.Job;
    }

    public final String getName() {
        return this.Name;
    }

    public final LocalDate getReleaseDate() {
        return this.ReleaseDate;
    }

    public final void setCreditId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.CreditId = str;
    }

    public final void setDepartment(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Department = str;
    }

    public final void setId(int i) {
        this.Id = i;
    }

    public final void setImageUrl(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.ImageUrl = str;
    }

    public final void setJob(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Job = str;
    }

    public final void setName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Name = str;
    }

    /**
     * Unlike CollectionPart's date setter, this one throws on null, keeping the date always set
     * when changed from code.
     */
    public final void setReleaseDate(LocalDate localDate) {
        Intrinsics.checkParameterIsNotNull(localDate, "<set-?>");
        this.ReleaseDate = localDate;
    }
}
