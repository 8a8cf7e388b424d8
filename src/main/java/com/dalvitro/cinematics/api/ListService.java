package com.dalvitro.cinematics.api;

import com.dalvitro.cinematics.tmdb.models.Movie;

import java.util.List;

import retrofit.http.GET;

/**
 * Each endpoint returns a movie list; the paths begin with a slash and resolve against the
 * Retrofit endpoint.
 */
public interface ListService {

    @GET("/lists/new-dvds")
    h.a<List<Movie>> dvdNew();

    @GET("/lists/upcoming")
    h.a<List<Movie>> dvdUpcoming();

    @GET("/lists/top-rentals")
    h.a<List<Movie>> topRentals();

    @GET("/lists/top-box-office")
    h.a<List<Movie>> topBoxOffice();

    @GET("/lists/top-imdb")
    h.a<List<Movie>> topIMDb();

    @GET("/lists/netflix")
    h.a<List<Movie>> onNetflix();

}
