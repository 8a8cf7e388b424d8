/*
 * Declares Retrofit GET endpoints for curated movie lists; each method maps one fixed path under
 * /lists to an RxJava Observable that emits the parsed List of Movie.
 */
package com.dalvitro.cinematics.api;

import com.dalvitro.cinematics.tmdb.models.Movie;

import java.util.List;

import retrofit.http.GET;

public interface ListService {

    @GET("/lists/new-dvds")
    rx.Observable<List<Movie>> dvdNew();

    @GET("/lists/upcoming")
    rx.Observable<List<Movie>> dvdUpcoming();

    @GET("/lists/top-rentals")
    rx.Observable<List<Movie>> topRentals();

    @GET("/lists/top-box-office")
    rx.Observable<List<Movie>> topBoxOffice();

    @GET("/lists/top-imdb")
    rx.Observable<List<Movie>> topIMDb();

    @GET("/lists/netflix")
    rx.Observable<List<Movie>> onNetflix();

}
