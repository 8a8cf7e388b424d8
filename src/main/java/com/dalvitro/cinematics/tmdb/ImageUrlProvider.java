package com.dalvitro.cinematics.tmdb;

/**
 * An interface used to get the appropriate links to the posters and backdrops of movies.
 */
public interface ImageUrlProvider {
    /**
     * Gets the URL of a poster.
     *
     * @param posterPath The path value to a poster of a movie.
     * @param quality    The quality of the poster.
     * @return A string formatted URL pointing to the poster.
     */
    public String posterUrl(String posterPath, String quality);

    /**
     * Gets the URL of the movie Backdrop.
     *
     * @param poster The path value of the movie backdrop.
     * @param size   The quality of the backdrop.
     * @return A string formatted URL pointing to the movie backdrop.
     */
    public String backdropUrl(String poster, String size);
}
