package com.dalvitro.cinematics.api;

import com.dalvitro.cinematics.api.extras.MovieExtras;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The movie and show extras calls take the same arguments and both yield MovieExtras. Retrofit
 * leaves out any query parameter passed as null.
 */
public interface TheMovieGuideService {

    @GET("/v1/rotten/scrape/movie")
    h.a<Object> getMovie(@Query("path") String path);

    @GET("/v1/rotten/movies/{title}")
    h.a<Object> getByTitle(@Path("title") String title, @Query("year") String year);

    @GET("/v1/movie/extras/{tmdb}")
    h.a<MovieExtras> getExtras(@Path("tmdb") int tmdbId,
                              @Query("title") String title,
                              @Query("year") String year,
                              @Query("imdbId") String imdbId,
                              @Query("new") String isNew);

    @GET("/v1/show/extras/{tmdb}")
    h.a<MovieExtras> getShowExtras(@Path("tmdb") int tmdbId,
                              @Query("title") String title,
                              @Query("year") String year,
                              @Query("imdbId") String imdbId,
                              @Query("new") String isNew);

}
