/*
 * Size tokens that MediaResolver puts between the image base URL and the file path, grouped by
 * image kind; "original" asks for the unscaled file.
 */
package com.dalvitro.cinematics.tmdb;

public class TmdbImageConstants {

    public final static String POSTER_EXTRA_SMALL = "w92";
    public final static String POSTER_SMALL = "w154";
    public final static String POSTER_MEDIUM = "w185";
    public final static String POSTER_LARGE = "w342";
    public final static String POSTER_X_LARGE = "w500";
    public final static String POSTER_HUGE = "w780";
    public final static String POSTER_ORIGINAL = "original";

    public final static String BACKDROP_SMALL = "w300";
    public final static String BACKDROP_MEDIUM = "w780";
    public final static String BACKDROP_LARGE = "w1280";
    public final static String BACKDROP_ORIGINAL = "original";

    /**
     * MediaResolver picks only poster and backdrop sizes, so these profile sizes are not reached
     * through it.
     */
    public final static String PROFILE_SMALL = "w45";
    public final static String PROFILE_MEDIUM = "w185";
    public final static String PROFILE_LARGE = "h632";
    public final static String PROFILE_ORIGINAL = "original";

}
