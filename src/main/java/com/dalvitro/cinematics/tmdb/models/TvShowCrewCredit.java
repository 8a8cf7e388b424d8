package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDate;

/**
 * Represents a crew credit for a TV show.
 */
public final class TvShowCrewCredit {

    // The id of the credit
    @SerializedName("credit_id")
    private String CreditId;

    // The department of the credit
    @SerializedName("department")
    private String Department;

    // The first air date of this TV Show credit
    @SerializedName("first_air_date")
    private LocalDate FirstAirDate;

    // The id of the show
    @SerializedName("id")
    private int Id;

    // The job of the credit
    @SerializedName("job")
    private String Job;

    // The name of the TV Show
    @SerializedName("name")
    private String Name;

    // The original name of the TV Show
    @SerializedName("original_name")
    private String OriginalName;

    // The poster of this TV Show
    @SerializedName("poster_path")
    private String PosterPath;

    {
        // Id -1 means the show id was not received. The date starts as the LocalDate.MIN
        // placeholder, and strings start empty rather than null.
        CreditId = "";
        Department = "";
        FirstAirDate = LocalDate.MIN;
        Id = -1;
        Job = "";
        Name = "";
        OriginalName = "";
        PosterPath = "";
    }

    /* --------------- Getters -------------- */
    public final String getCreditId() {
        return CreditId;
    }

    public final String getDepartment() {
        return Department;
    }

    public final LocalDate getFirstAirDate() {
        return FirstAirDate;
    }

    /**
     * True only for a non-null date other than LocalDate.MIN, so the initializer's placeholder
     * counts as no date. This is the same rule as TvShowCredit.
     */
    public final boolean getHasFirstAirDate() {
        if (FirstAirDate != null) {
            if (!FirstAirDate.equals(LocalDate.MIN)) return true;
        }

        return false;
    }

    public final int getId() {
        return Id;
    }

    public final String getJob() {
        return Job;
    }

    public final String getName() {
        return Name;
    }

    public final String getOriginalName() {
        return OriginalName;
    }

    public final String getPosterPath() {
        return PosterPath;
    }

    /* --------------- Setters -------------- */
    public final void setCreditId(String creditId) {
        CreditId = creditId;
    }

    public final void setDepartment(String department) {
        Department = department;
    }

    /**
     * Storing null or LocalDate.MIN makes getHasFirstAirDate return false.
     */
    public final void setFirstAirDate(LocalDate firstAirDate) {
        FirstAirDate = firstAirDate;
    }

    public final void setId(int id) {
        Id = id;
    }

    public final void setJob(String job) {
        Job = job;
    }

    public final void setName(String name) {
        Name = name;
    }

    public final void setOriginalName(String originalName) {
        OriginalName = originalName;
    }

    public final void setPosterPath(String posterPath) {
        PosterPath = posterPath;
    }
}
