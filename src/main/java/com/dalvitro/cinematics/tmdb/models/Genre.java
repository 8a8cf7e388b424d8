package com.dalvitro.cinematics.tmdb.models;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the genre info.
 *
 * @property id Database id.
 * @property name Name of the genre.
 */
public final class Genre {

    /**
     * Names of the TMDB movie genres by id, for results that carry only genre ids.
     */
    public static final SparseArray<String> MovieGenres = new SparseArray<>();

    /**
     * Names of the TMDB TV show genres by id, for results that carry only genre ids.
     */
    public static final SparseArray<String> TvShowGenres = new SparseArray<>();

    static {
        MovieGenres.put(28, "Action");
        MovieGenres.put(12, "Adventure");
        MovieGenres.put(16, "Animation");
        MovieGenres.put(35, "Comedy");
        MovieGenres.put(80, "Crime");
        MovieGenres.put(99, "Documentary");
        MovieGenres.put(18, "Drama");
        MovieGenres.put(10751, "Family");
        MovieGenres.put(14, "Fantasy");
        MovieGenres.put(36, "History");
        MovieGenres.put(27, "Horror");
        MovieGenres.put(10402, "Music");
        MovieGenres.put(9648, "Mystery");
        MovieGenres.put(10749, "Romance");
        MovieGenres.put(878, "Science Fiction");
        MovieGenres.put(10770, "TV Movie");
        MovieGenres.put(53, "Thriller");
        MovieGenres.put(10752, "War");
        MovieGenres.put(37, "Western");

        TvShowGenres.put(10759, "Action & Adventure");
        TvShowGenres.put(16, "Animation");
        TvShowGenres.put(35, "Comedy");
        TvShowGenres.put(80, "Crime");
        TvShowGenres.put(99, "Documentary");
        TvShowGenres.put(18, "Drama");
        TvShowGenres.put(10751, "Family");
        TvShowGenres.put(10762, "Kids");
        TvShowGenres.put(9648, "Mystery");
        TvShowGenres.put(10763, "News");
        TvShowGenres.put(10764, "Reality");
        TvShowGenres.put(10765, "Sci-Fi & Fantasy");
        TvShowGenres.put(10766, "Soap");
        TvShowGenres.put(10767, "Talk");
        TvShowGenres.put(10768, "War & Politics");
        TvShowGenres.put(37, "Western");
    }

    /** Database id. */
    @SerializedName("id") private int Id;
    /** Name of the genre. */
    @SerializedName("name") private String Name = "";

    /**
     * Gets database id.
     *
     * @return The database id.
     */
    public final int getId() {
        return Id;
    }

    /**
     * Gets name of the genre.
     *
     * @return Name of the genre.
     */
    public final String getName() {
        return Name;
    }
}
