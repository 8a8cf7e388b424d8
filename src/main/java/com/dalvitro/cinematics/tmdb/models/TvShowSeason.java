package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import org.threeten.bp.LocalDate;

import java.util.List;

/**
 * Represents a specific season selected for a tv show
 */
public final class TvShowSeason {

    // The date that this season aired.
    @SerializedName("air_date")
    private LocalDate AirDate;

    // The episode count for this season
    @SerializedName("episode_count")
    private int EpisodeCount;

    // The id of this season of a show
    @SerializedName("id")
    private int Id;

    // The poster image of this season
    @SerializedName("poster_path")
    private String PosterPath;

    // The number of this season
    @SerializedName("season_number")
    private int SeasonNumber;

    // The name of the season
    @SerializedName("name")
    private String Name;

    // The description/overview of this season
    @SerializedName("overview")
    private String Overview;

    // Every episode in this season
    @SerializedName("episodes")
    private List<TvShowEpisode> Episodes;

    {
        // -1 marks a count, id or season number that was never received, so -1 episodes differs
        // from a real 0. The air date uses the LocalDate.MIN placeholder.
        AirDate = LocalDate.MIN;
        EpisodeCount = -1;
        Id = -1;
        PosterPath = "";
        SeasonNumber = -1;
        Name = "";
        Overview = "";
        // The Kotlin empty list is read-only, so use setEpisodes instead of adding to it.
        Episodes = CollectionsKt.emptyList();
    }

    /* ------------- Getters ------------- */
    public final LocalDate getAirDate() {
        return AirDate;
    }

    /**
     * Read from episode_count, not computed from getEpisodes, so it can be set while the episode
     * list is empty.
     */
    public final int getEpisodeCount() {
        return EpisodeCount;
    }

    public final List<TvShowEpisode> getEpisodes() {
        return Episodes;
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

    /* ------------- Setters ------------- */
    public final void setAirDate(LocalDate airDate) {
        AirDate = airDate;
    }

    public final void setEpisodeCount(int episodeCount) {
        EpisodeCount = episodeCount;
    }

    public final void setEpisodes(List<TvShowEpisode> episodes) {
        Episodes = episodes;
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
