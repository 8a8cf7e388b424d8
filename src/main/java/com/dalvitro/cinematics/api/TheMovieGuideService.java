/*
 * Declares Retrofit endpoints on a movie guide backend: the two under the rotten path return
 * untyped Object results, and the two extras calls return MovieExtras parsed from JSON.
 */
package com.dalvitro.cinematics.api;

import com.dalvitro.cinematics.api.extras.MovieExtras;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TheMovieGuideService {

    /**
     * The path argument travels as a query parameter value, not as a path segment, so Retrofit
     * encodes it as a value.
     */
    @GET("/v1/rotten/scrape/movie")
    rx.Observable<Object> getMovie(@Query("path") String path);

    @GET("/v1/rotten/movies/{title}")
    rx.Observable<Object> getByTitle(@Path("title") String title, @Query("year") String year);

    /**
     * The int id fills the {tmdb} path segment, while title, year, imdbId and isNew become query
     * parameters; getShowExtras takes the same arguments and differs only in its show path.
     */
    @GET("/v1/movie/extras/{tmdb}")
    rx.Observable<MovieExtras> getExtras(@Path("tmdb") int tmdbId,
                              @Query("title") String title,
                              @Query("year") String year,
                              @Query("imdbId") String imdbId,
                              @Query("new") String isNew);

    @GET("/v1/show/extras/{tmdb}")
    rx.Observable<MovieExtras> getShowExtras(@Path("tmdb") int tmdbId,
                              @Query("title") String title,
                              @Query("year") String year,
                              @Query("imdbId") String imdbId,
                              @Query("new") String isNew);

}
