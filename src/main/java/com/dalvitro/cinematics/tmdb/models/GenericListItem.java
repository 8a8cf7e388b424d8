package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds a generic search/list result from the API.
 *
 * @property voteAverage Average user rating.
 * @property voteCount Number of votes.
 * @property hasVideo Whether the item has a video.
 * @property originalLanguage ISO language code.
 * @property releaseDate The release date of the item.
 * @property originalTitle Original title.
 * @property posterImagePath URL for poster image.
 * @property mediaType "movie" or "tv".
 * @property genreIds Associated genre ids.
 * @property title Movie title.
 * @property backdropImagePath URL for backdrop path.
 * @property firstAirDate First air date of a tv show.
 * @property name Name of a tv show.
 * @property id Database id.
 */
public final class GenericListItem {

    /** Average user rating. */
    @SerializedName("vote_average") private float VoteAverage;
    /** Number of votes. */
    @SerializedName("vote_count") private float VoteCount;
    /** Whether the item has a video. */
    @SerializedName("video") private boolean HasVideo;
    /** ISO language code. */
    @SerializedName("original_language") private String OriginalLanguage = "";
    /** Original title. */
    @SerializedName("original_title") private String OriginalTitle = "";
    /** "movie" or "tv". */
    @SerializedName("media_type") private String MediaType = "";
    /** Associated genre ids. */
    @SerializedName("genre_ids") private int[] GenreIds = new int[0];
    /** Movie Title. */
    @SerializedName("title") private String Title = "";
    /** URL for Poster image. */
    @SerializedName("poster_path") private String PosterImagePath = "";
    /** Release date of the movie. */
    @SerializedName("release_date") private LocalDate ReleaseDate = LocalDate.MIN;
    /** URL for backdrop path. */
    @SerializedName("backdrop_path") private String BackdropImagePath = "";
    /** First air date of a tv show. */
    @SerializedName("first_air_date") private LocalDate FirstAirDate = LocalDate.MIN;
    /** Database id. */
    @SerializedName("id") private Integer Id = 0;
    /** Name of a tv show. */
    @SerializedName("name") private String Name = "";

    /**
     * Gets the backdrop url image path.
     *
     * @return The backdrop url image path.
     */
    public final String getBackdropImagePath() {
        return BackdropImagePath;
    }

    public final LocalDate getFirstAirDate() {
        return FirstAirDate;
    }

    /**
     * Gets the first aired year.
     *
     * @return The first aired year, or -1 if unknown.
     */
    public final int getFirstAiredYear() {
        // Returns -1 when FirstAirDate is null or still equal to its initial LocalDate.MIN. getReleaseYear
        // turns that -1 into "".
        int year;
        if (hasFirstAirDate()) {
            LocalDate date = FirstAirDate;
            if (date != null) {
                year = date.getYear();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            year = -1;
        }
        return year;
    }

    /**
     * Gets the genre ids associated with the item.
     *
     * @return The genre ids for the item.
     */
    public final int[] getGenreIds() {
        return GenreIds;
    }

    /**
     * Gets the associated genres from the ids.
     *
     * @return Comma separated genres.
     */
    public final String getGenresById() {
        // An empty id array returns "" without any genre lookup.
        if (GenreIds.length == 0) {
            return "";
        }

        // Holds one entry per id, in GenreIds order, with null where Genre.MovieGenres has no name
        // for the id.
        List list = new ArrayList(GenreIds.length);

        for (int id : GenreIds) {
            list.add((String) Genre.MovieGenres.get(id, null));
        }

        // Drop ids without a known genre name
        Collection destination = new ArrayList();

        for (Object element : list) {
            String genreName = (String) element;
            if (genreName != null) {
                destination.add(element);
            }
        }

        // Only resolved names reach this call, still in GenreIds order. Duplicate ids give
        // duplicate names.
        return CollectionsKt.joinToString(destination, ", ", "", "", -1, "...", null);
    }

    /**
     * Gets whether the item has a video.
     *
     * @return True if the item has a video, false otherwise.
     */
    public final boolean getHasVideo() {
        return HasVideo;
    }

    /**
     * Gets movie database id.
     *
     * @return The movie database id.
     */
    public final Integer getId() {
        return Id;
    }

    /**
     * Gets the correct movie or tv show title.
     *
     * @return The correct movie or tv show title.
     */
    public final String getListTitle() {
        // Only MediaType decides: "tv" gives Name, "movie" gives Title, and anything else,
        // including the initial "", gives "Unknown". Matching is case-sensitive.
        String type = MediaType;

        int hashCode;
        hashCode = type.hashCode();

        // Switches on String.hashCode. 3714 is "tv".hashCode() (116 * 31 + 118) and 104087344 is
        // "movie".hashCode(). The equals calls stop another string with the same hash from
        // matching.
        switch(hashCode) {
            case 3714:
                if (type.equals("tv")) {
                    return Name;
                }
                // A hash match that fails equals leaves the switch and returns "Unknown".
                break;
            case 104087344:
                if (type.equals("movie")) {
                    return Title;
                }
        }

        return "Unknown";
    }

    /** "movie" or "tv". */
    public final String getMediaType() {
        return MediaType;
    }

    /**
     * Gets name of a tv show.
     *
     * @return Name of a tv show.
     */
    public final String getName() {
        return Name;
    }

    /**
     * Gets original language code (ISO).
     *
     * @return Original language code (ISO).
     */
    public final String getOriginalLanguage() {
        return OriginalLanguage;
    }

    /**
     * Gets original movie title.
     *
     * @return Original movie title.
     */
    public final String getOriginalTitle() {
        return OriginalTitle;
    }

    /**
     * Gets the poster url image path.
     *
     * @return The poster url image path.
     */
    public final String getPosterImagePath() {
        return PosterImagePath;
    }

    /**
     * Gets movie release date.
     *
     * @return Release date of the movie.
     */
    public final LocalDate getReleaseDate() {
        return ReleaseDate;
    }

    /**
     * Gets the release year.
     *
     * @return The release year.
     */
    public final String getReleaseYear() {
        // Only "movie" reads ReleaseDate. Every other media type, including "", takes its year
        // from FirstAirDate.
        boolean isMovie = Intrinsics.areEqual(MediaType, "movie");

        String releaseYear;
        if (isMovie) {
            // A ReleaseDate still equal to its initial LocalDate.MIN yields "" instead of a year.
            if (Intrinsics.areEqual(ReleaseDate, LocalDate.MIN)) {
                return "";
            }
            releaseYear = String.valueOf(ReleaseDate.getYear());
        } else {
            int year = getFirstAiredYear();
            // -1 is getFirstAiredYear's result for no usable first air date.
            if (year != -1) {
                releaseYear = String.valueOf(year);
            } else {
                releaseYear = "";
            }
        }

        return releaseYear;
    }

    /**
     * Gets movie title.
     *
     * @return Title of the movie.
     */
    public final String getTitle() {
        return Title;
    }

    /**
     * Gets average vote by user.
     *
     * @return Average vote by user.
     */
    public final float getVoteAverage() {
        return VoteAverage;
    }

    /**
     * Gets number of ratings/votes.
     *
     * @return Number of votes/ratings.
     */
    public final float getVoteCount() {
        return VoteCount;
    }

    /**
     * Whether the item has a first air date.
     *
     * @return True if the item has a first air date, false otherwise.
     */
    public final boolean hasFirstAirDate() {
        // setFirstAirDate stores null as given, so null and the initial LocalDate.MIN both count as no
        // date.
        return FirstAirDate != null && !Intrinsics.areEqual(FirstAirDate, LocalDate.MIN);
    }

    public final void setBackdropImagePath(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.BackdropImagePath = value;
    }

    public final void setFirstAirDate(LocalDate value) {
        FirstAirDate = value;
    }

    public final void setGenreIds(int[] value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        GenreIds = value;
    }

    public final void setHasVideo(boolean value) {
        HasVideo = value;
    }

    public final void setId(Integer value) {
        this.Id = value;
    }

    public final void setMediaType(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.MediaType = value;
    }

    public final void setName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Name = value;
    }

    public final void setOriginalLanguage(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.OriginalLanguage = value;
    }

    public final void setOriginalTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.OriginalTitle = value;
    }

    public final void setPosterImagePath(String value) {
        this.PosterImagePath = value;
    }

    public final void setReleaseDate(LocalDate value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        ReleaseDate = value;
    }

    public final void setTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Title = value;
    }

    public final void setVoteAverage(float value) {
        this.VoteAverage = value;
    }

    public final void setVoteCount(float value) {
        this.VoteCount = value;
    }
}
