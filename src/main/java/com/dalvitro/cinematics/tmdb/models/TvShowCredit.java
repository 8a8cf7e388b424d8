package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDate;

/**
 * Represents a TV Show credit.
 */
public final class TvShowCredit {

    // The character that this actor plays in the show
    @SerializedName("character")
    private String Character;

    // The id of the credit
    @SerializedName("credit_id")
    private String CreditId;

    // The episode count of this tv show
    @SerializedName("episode_count")
    private int EpisodeCount;

    // The first air date of this TV Show credit
    @SerializedName("first_air_date")
    private LocalDate FirstAirDate;

    // The id of the show
    @SerializedName("id")
    private int Id;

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
        // -1 for EpisodeCount and Id means the value was not received, which is distinct from a
        // real 0. The date uses the LocalDate.MIN placeholder.
        Character = "";
        CreditId = "";
        EpisodeCount = -1;
        FirstAirDate = LocalDate.MIN;
        Id = -1;
        Name = "";
        OriginalName = "";
        PosterPath = "";
    }

    /* ------------------ Getters ------------------ */
    public final String getCharacter() {
        return Character;
    }

    public final String getCreditId() {
        return CreditId;
    }

    public final int getEpisodeCount() {
        return EpisodeCount;
    }

    public final LocalDate getFirstAirDate() {
        return FirstAirDate;
    }

    /**
     * True only for a non-null date other than LocalDate.MIN, so the initializer's placeholder
     * counts as no date. This is the same rule as TvShow.hasFirstAirDate.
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

    public final String getName() {
        return Name;
    }

    public final String getOriginalName() {
        return OriginalName;
    }

    public final String getPosterPath() {
        return PosterPath;
    }

    /* ------------------ Setters ------------------ */
    public final void setCharacter(String character) {
        Character = character;
    }

    public final void setCreditId(String creditId) {
        CreditId = creditId;
    }

    public final void setEpisodeCount(int episodeCount) {
        EpisodeCount = episodeCount;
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
