/*
 * Holds one TV show episode parsed by Gson. It keeps the air date, episode and season numbers, id,
 * name, overview and still image path, each with a getter and a setter. Fields that the JSON lacks
 * keep the defaults from the instance initializer.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDate;

/**
 * Represents the information about one TV show episode
 */
public final class TvShowEpisode {

    @SerializedName("air_date")
    private LocalDate AirDate;

    @SerializedName("episode_number")
    private int EpisodeNumber;

    @SerializedName("id")
    private int Id;

    @SerializedName("name")
    private String Name;

    @SerializedName("overview")
    private String Overview;

    /**
     * The JSON still_path value is stored here, so getPosterPath returns the episode still rather
     * than a poster.
     */
    @SerializedName("still_path")
    private String PosterPath;

    @SerializedName("season_number")
    private int SeasonNumber;

    {
        // LocalDate.MIN marks an unknown air date, the same sentinel that TvShow.hasFirstAirDate
        // tests for, so compare against it before formatting the date.
        AirDate = LocalDate.MIN;
        // A value of -1 for the episode number, id or season number means the key was absent.
        EpisodeNumber = -1;
        Id = -1;
        PosterPath = "";
        SeasonNumber = -1;
        Name = "";
        Overview = "";
    }

    /* ----------- Getters ------------ */
    public final LocalDate getAirDate() {
        return AirDate;
    }

    public final int getEpisodeNumber() {
        return EpisodeNumber;
    }

    public final int getId() {
        return Id;
    }

    public final String getName() {
        return Name;
    }

    public final String getOverview() {
        return Overview;
    }

    public final String getPosterPath() {
        return PosterPath;
    }

    public final int getSeasonNumber() {
        return SeasonNumber;
    }

    /* ----------- Setters ------------ */
    public final void setAirDate(LocalDate airDate) {
        // This stores the value unchecked, so passing null replaces the LocalDate.MIN sentinel
        // with null.
        AirDate = airDate;
    }

    public final void setEpisodeNumber(int episodeNumber) {
        EpisodeNumber = episodeNumber;
    }

    public final void setId(int id) {
        Id = id;
    }

    public final void setName(String name) {
        Name = name;
    }

    public final void setOverview(String overview) {
        Overview = overview;
    }

    public final void setPosterPath(String posterPath) {
        PosterPath = posterPath;
    }

    public final void setSeasonNumber(int seasonNumber) {
        SeasonNumber = seasonNumber;
    }
}
