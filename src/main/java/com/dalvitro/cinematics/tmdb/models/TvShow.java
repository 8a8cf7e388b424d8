package com.dalvitro.cinematics.tmdb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Represents the information for a specific TV Show in the TMDB database.
 */
public final class TvShow implements Parcelable {

    /**
     * Format with one %s for the show id; String.format(TV_URL, 1399) gives ".../tv/1399".
     */
    public static final String TV_URL;
    public static final Creator<TvShow> CREATOR;
    public static final Companion Companion;
    public static final String BUNDLE_KEY = "tvshow";

    // The id of the TV show
    @SerializedName("id")
    private int Id;

    // The name of the show
    @SerializedName("name")
    private String Name;

    // The path to the poster image
    @SerializedName("poster_path")
    private String PosterImagePath;

    // The path to the backdrop image
    @SerializedName("backdrop_path")
    private String BackdropImagePath;

    // The description of the TV Show
    @SerializedName("overview")
    private String Overview;

    // The original language of the TV show
    @SerializedName("original_language")
    private String OriginalLanguage;

    // The original name of the TV show
    @SerializedName("original_name")
    private String OriginalName;

    // The user vote count of the TV show
    @SerializedName("vote_count")
    private float VoteCount;

    // The user vote average of the tv show
    @SerializedName("vote_average")
    private float VoteAverage;

    // The popularity of the tv show
    @SerializedName("popularity")
    private float Popularity;

    // The genres of the tv show
    @SerializedName("genre_ids")
    private int[] GenreIds;

    // The date of the first air date for the show.
    @SerializedName("first_air_date")
    private LocalDate FirstAirDate;

    // If expanded info, the genres of the tv show.
    @SerializedName("genres")
    private List<Genre> Genres;

    // If expanded info, the runtime of every episode of that tv show
    @SerializedName("episode_run_time")
    private List<Integer> Runtimes;

    // If expanded info, the last (known) showing date
    @SerializedName("last_air_date")
    private LocalDate LastAirDate;

    // If expanded info, list of networks the media aired on
    @SerializedName("networks")
    private List<Network> Networks;

    // If expanded info, the homepage of the media
    @SerializedName("homepage")
    private String Homepage;

    // If expanded info, if the show is still in production
    @SerializedName("in_production")
    private boolean InProduction;

    // If expanded, external IDs for that tv show
    @SerializedName("external_ids")
    private ExternalIds ExternalIds;

    // If expanded, the seasons of the tv show
    @SerializedName("seasons")
    private List<TvShowSeason> Seasons;

    // If expanded, the different ratings of this tv show
    @SerializedName("content_ratings")
    private ContentRatings ContentRatings;

    // If expanded, the creators of this TV show
    @SerializedName("created_by")
    private List<TvShowCreator> Creators;

    // If expanded, the current status of this tv show
    @SerializedName("status")
    private String Status;

    // If expanded, the current type of this tv show
    @SerializedName("type")
    private String ShowType;

    // If expanded, the videos related to this TV Show
    @SerializedName("videos")
    private TvShowVideos Videos;

    // If expanded, the credits related to this TV Show
    @SerializedName("credits")
    private Credits Credits;

    {
        // LocalDate.MIN is the placeholder for an unknown date, which hasFirstAirDate checks for.
        // Name and PosterImagePath are left to the constructors. ExternalIds has no default and
        // stays null unless it is loaded. The Kotlin empty lists are read-only, so replace them
        // through setters instead of adding to them.
        GenreIds = new int[]{};
        FirstAirDate = LocalDate.MIN;
        Runtimes = CollectionsKt.emptyList();
        LastAirDate = LocalDate.MIN;
        Networks = CollectionsKt.emptyList();
        Seasons = CollectionsKt.emptyList();
        ContentRatings = new ContentRatings();
        Creators = CollectionsKt.emptyList();
        Genres = CollectionsKt.emptyList();
        ShowType = "";
        Status = "";
        Videos = new TvShowVideos();
        Homepage = "";
        Credits = new Credits();
        OriginalLanguage = "";
        OriginalName = "";
        BackdropImagePath = "";
        Overview = "";
    }

    /**
     * Id 0 with an empty name and poster; every other field keeps its initializer default.
     */
    public TvShow() {
        this(0, "", "");
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, poster. Only these three survive a
     * parcel round trip, and the rest come back as defaults.
     */
    public TvShow(Parcel source) {
        this(source.readInt(), source.readString(), source.readString());
    }

    public TvShow(int id, String name, String posterImage) {
        Id = id;
        Name = name;
        PosterImagePath = posterImage;
    }

    /**
     * Nothing written to the parcel is a file descriptor, so there are no content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getBackdropImagePath() {
        return BackdropImagePath;
    }

    public final ContentRatings getContentRatings() {
        return ContentRatings;
    }

    public final List<TvShowCreator> getCreators() {
        return Creators;
    }

    public final Credits getCredits() {
        return Credits;
    }

    public final ExternalIds getExternalIds() {
        return ExternalIds;
    }

    public final LocalDate getFirstAirDate() {
        return FirstAirDate;
    }

    /**
     * Returns -1 when the date is null or the LocalDate.MIN placeholder.
     */
    public final int getFirstAiredYear() {
        int year;
        if (hasFirstAirDate()) {
            year = FirstAirDate.getYear();
        } else {
            year = -1;
        }

        return year;
    }

    public final int[] getGenreIds() {
        return GenreIds;
    }

    /**
     * Names of the expanded genres joined with ", ", for example "Drama, Comedy". A limit of -1
     * means the list is never truncated.
     */
    public final String getGenres() {
        if (Genres.isEmpty()) return "";

        ArrayList<String> genreIds = new ArrayList<>();
        for (Genre genre : Genres) {
            genreIds.add(genre.getName());
        }

        return CollectionsKt.joinToString(genreIds, ", ", "", "", -1, "...", null);
    }

    public final List<Genre> getGenreList() {
        return Genres;
    }

    // Names of the known genres for the genre ids, unknown ids are skipped
    public final String getGenresById() {
        if (GenreIds.length == 0) {
            return "";
        }
        ArrayList<String> genreNames = new ArrayList<>(GenreIds.length);
        for (int genreId : GenreIds) {
            // An unknown id yields null here and is dropped below, so two ids with one unknown
            // give a single name.
            genreNames.add((String) Genre.TvShowGenres.get(genreId, null));
        }

        Collection<String> knownNames = new ArrayList<>();
        for (String genreName : genreNames) {
            if (genreName != null) {
                knownNames.add(genreName);
            }
        }

        return CollectionsKt.joinToString(knownNames, ", ", "", "", -1, "...", null);
    }

    public final String getHomepage() {
        return Homepage;
    }

    public final int getId() {
        return Id;
    }

    /**
     * ExternalIds has no default, so this returns "" until expanded info has set it.
     */
    public final String getImdbId() {
        ExternalIds ids = ExternalIds;
        if (ids != null) {
            return ids.getIMDbId();
        }

        return "";
    }

    public final boolean getInProduction() {
        return InProduction;
    }

    public final LocalDate getLastAirDate() {
        return LastAirDate;
    }

    public final String getName() {
        return Name;
    }

    public final List<Network> getNetworks() {
        return Networks;
    }

    public final String getOriginalLanguage() {
        return OriginalLanguage;
    }

    public final String getOriginalName() {
        return OriginalName;
    }

    public final String getOverview() {
        return Overview;
    }

    public final float getPopularity() {
        return Popularity;
    }

    public final String getPosterImagePath() {
        return PosterImagePath;
    }

    // Content rating for the device's country, or empty if there is none
    public final String getRating() {
        // Compares the default locale's country code exactly against each rating's iso. If several
        // ratings match, the last one wins. A locale with no country gives "", which matches only
        // ratings with an empty iso.
        String country = Locale.getDefault().getCountry();
        ArrayList<ContentRating> matching = new ArrayList<>();
        for (ContentRating contentRating : ContentRatings.getRatings()) {
            if (Objects.equals(contentRating.getIso(), country)) {
                matching.add(contentRating);
            }
        }

        ArrayList<String> ratings = new ArrayList<>(matching.size());
        for (ContentRating contentRating : matching) {
            ratings.add(contentRating.getRating());
        }

        String result = CollectionsKt.lastOrNull(ratings);
        return result == null ? "" : result;
    }

    public final int getRuntime() {
        // Takes the last listed episode runtime, or -1 when the list is empty.
        Integer runtime = CollectionsKt.lastOrNull(Runtimes);
        return runtime != null ? runtime : -1;
    }

    public final List<Integer> getRuntimes() {
        return Runtimes;
    }

    public final List<TvShowSeason> getSeasons() {
        return Seasons;
    }

    public final String getShowType() {
        return ShowType;
    }

    public final String getStatus() {
        return Status;
    }

    public final TvShowVideos getVideos() {
        return Videos;
    }

    public final float getVoteAverage() {
        return VoteAverage;
    }

    public final float getVoteCount() {
        return VoteCount;
    }

    public final boolean hasFirstAirDate() {
        // Null is treated as missing because a setter can store it, and MIN is the placeholder
        // from the initializer.
        return FirstAirDate != null && !FirstAirDate.equals(LocalDate.MIN);
    }

    public final void setBackdropImagePath(String backdropImagePath) {
        BackdropImagePath = backdropImagePath;
    }

    public final void setContentRatings(ContentRatings contentRatings) {
        ContentRatings = contentRatings;
    }

    public final void setCreators(List<TvShowCreator> creators) {
        Creators = creators;
    }

    public final void setCredits(Credits credits) {
        Credits = credits;
    }

    public final void setExternalIds(ExternalIds externalIds) {
        ExternalIds = externalIds;
    }

    public final void setFirstAirDate(LocalDate firstAirDate) {
        FirstAirDate = firstAirDate;
    }

    public final void setGenreIds(int[] genreIds) {
        GenreIds = genreIds;
    }

    public final void setGenres(List<Genre> genres) {
        Genres = genres;
    }

    public final void setHomepage(String homepage) {
        Homepage = homepage;
    }

    public final void setId(int id) {
        Id = id;
    }

    public final void setInProduction(boolean inProduction) {
        InProduction = inProduction;
    }

    public final void setLastAirDate(LocalDate lastAirDate) {
        LastAirDate = lastAirDate;
    }

    public final void setName(String name) {
        Name = name;
    }

    public final void setNetworks(List<Network> networks) {
        Networks = networks;
    }

    public final void setOriginalLanguage(String originalLanguage) {
        OriginalLanguage = originalLanguage;
    }

    public final void setOriginalName(String originalName) {
        OriginalName = originalName;
    }

    public final void setOverview(String overview) {
        Overview = overview;
    }

    public final void setPopularity(float popularity) {
        Popularity = popularity;
    }

    public final void setPosterImagePath(String posterImagePath) {
        PosterImagePath = posterImagePath;
    }

    public final void setRuntimes(List<Integer> runtimes) {
        Runtimes = runtimes;
    }

    public final void setSeasons(List<TvShowSeason> seasons) {
        Seasons = seasons;
    }

    public final void setShowType(String showType) {
        ShowType = showType;
    }

    public final void setStatus(String status) {
        Status = status;
    }

    public final void setVideos(TvShowVideos videos) {
        Videos = videos;
    }

    public final void setVoteAverage(float voteAverage) {
        VoteAverage = voteAverage;
    }

    public final void setVoteCount(float voteCount) {
        VoteCount = voteCount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only id, name and poster are written, and the order must match the Parcel constructor. A
        // null parcel writes nothing.
        if (parcel != null) {
            parcel.writeInt(Id);
        }

        if (parcel != null) {
            parcel.writeString(Name);
        }

        if (parcel != null) {
            parcel.writeString(PosterImagePath);
        }
    }

    static {
        TV_URL = "https://www.themoviedb.org/tv/%s";
        Companion = new Companion();
        // Android looks up CREATOR to rebuild shows. It delegates to the Parcel constructor, so
        // only the three parceled fields are restored.
        CREATOR = new Creator<TvShow>() {
            @Override
            public TvShow createFromParcel(Parcel source) {
                return new TvShow(source);
            }

            @Override
            public TvShow[] newArray(int size) {
                return new TvShow[size];
            }
        };
    }

    /*
       CompanionObject
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
