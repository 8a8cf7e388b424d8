package com.dalvitro.cinematics.ui.tvshow.views;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.threeten.bp.LocalDate;

/**
 * Represents an episode item in the TV show episode list.
 */
public final class TVShowEpisodeListViewItem {

    /**
     * The air date of the episode.
     */
    private final LocalDate AirDate;

    /**
     * The id of the episode.
     */
    private final Integer Id;

    /**
     * The path name of the episode poster.
     */
    private final String PosterPath;

    /**
     * The name of the episode.
     */
    private final String Name;

    /**
     * The overview of the episode.
     */
    private final String Overview;

    /**
     * The Episode Number.
     */
    private final String EpisodeNumber;

    /**
     * The background color to be used for the view.
     */
    private final Integer BackgroundColor;


    /**
     * Creates an item with all values set to their defaults.
     */
    public TVShowEpisodeListViewItem() {
        // Mask 127 is binary 1111111, so all seven bits are set and every argument is replaced.
        // AirDate becomes LocalDate.MIN, Id becomes -1, the four strings become "" and BackgroundColor
        // stays null. The nulls passed in are never used.
        this(null, null, null, null, null, null, null, 127, null);
    }


    /**
     * Constructor of the TVShowEpisodeListViewItem
     *
     * @param AirDate           the air date of the episode
     * @param Id                the id of the episode
     * @param PosterPath        the poster path of the episode
     * @param Name              the name of the episode
     * @param Overview          a short overview of the episode
     * @param EpisodeNumber     the number of the episode
     * @param BackgroundColor   the background color of the view
     */
    public TVShowEpisodeListViewItem(final LocalDate AirDate,
                                     final Integer Id,
                                     final String PosterPath,
                                     final String Name,
                                     final String Overview,
                                     final String EpisodeNumber,
                                     final Integer BackgroundColor) {
        // Values are stored exactly as given with no null checks, so this constructor can leave
        // any field null.
        this.AirDate = AirDate;
        this.Id = Id;
        this.PosterPath = PosterPath;
        this.Name = Name;
        this.Overview = Overview;
        this.EpisodeNumber = EpisodeNumber;
        this.BackgroundColor = BackgroundColor;
    }


    /**
     * Replaces each argument whose bit is set in defaultsMask with its default value.
     */
    public TVShowEpisodeListViewItem(LocalDate AirDate, Integer Id, String PosterPath, String Name, String Overview, String EpisodeNumber, Integer BackgroundColor, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit values 1, 2, 4 up to 64 select the parameters in declaration order. For example,
        // mask 6 defaults Id and PosterPath and keeps the rest. The marker argument is never read.
        // BackgroundColor is the only parameter whose default is null.
        this((defaultsMask & 1) != 0 ? LocalDate.MIN : AirDate,
                (defaultsMask & 2) != 0 ? Integer.valueOf(-1) : Id,
                (defaultsMask & 4) != 0 ? "" : PosterPath,
                (defaultsMask & 8) != 0 ? "" : Name,
                (defaultsMask & 16) != 0 ? "" : Overview,
                (defaultsMask & 32) != 0 ? "" : EpisodeNumber,
                (defaultsMask & 64) != 0 ? null : BackgroundColor);
    }


    public final LocalDate getAirDate() {
        return this.AirDate;
    }


    public final Integer getBackgroundColor() {
        return this.BackgroundColor;
    }


    public final String getEpisodeNumber() {
        return this.EpisodeNumber;
    }


    public final Integer getId() {
        return this.Id;
    }


    public final String getName() {
        return this.Name;
    }


    public final String getOverview() {
        return this.Overview;
    }


    public final String getPosterPath() {
        return this.PosterPath;
    }
}
