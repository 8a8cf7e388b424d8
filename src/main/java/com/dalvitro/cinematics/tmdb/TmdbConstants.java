package com.dalvitro.cinematics.tmdb;

/**
 * Defines TMDB API credentials and constants
 */
public final class TmdbConstants {

    public final static String API_URL = "https://api.themoviedb.org";
    /**
     * The trailing slash is removed by MediaResolver.resolveUrl before joining. The setting
     * cinematics.image.url (a system property) points it at another image server.
     */
    public final static String IMAGE_URL = System.getProperty("cinematics.image.url", "https://image.tmdb.org/t/p/");
    public final static String API_KEY = "YOUR_TMDB_API_KEY";
    public final static String API_READ_ACCESS_KEY = "YOUR_TMDB_READ_ACCESS_TOKEN";
    public final static String NGRAM = "ngram";
    /**
     * The only instance; the private constructor stops any other.
     */
    public final static TmdbConstants INSTANCE = new TmdbConstants();

    private TmdbConstants() {}
}
