package com.dalvitro.cinematics.imdb;

import rx.Observable;

import com.dalvitro.cinematics.imdb.models.RatingResult;
import com.dalvitro.cinematics.tmdb.models.Movie;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Paths resolve against the endpoint set in ImdbApiModule. The list calls take no arguments, and
 * rating places its id in the path, where Retrofit URL-encodes it.
 */
public interface ImdbService {

    /** Returns the list of movies that have just been released on DVD */
    @GET("/lists/new-dvds")
    Observable<List<Movie>> dvdNew();

    /** Returns the list of upcoming movies */
    @GET("/lists/upcoming")
    Observable<List<Movie>> dvdUpcoming();

    /** Returns the list of top movies on IMDb*/
    @GET("/lists/top-imdb")
    Observable<List<Movie>> topIMDb();

    /** Returns the list of top rentals*/
    @GET("/lists/top-rentals")
    Observable<List<Movie>> topRentals();

    /** Gets the rating related to the movie with the given id.*/
    @GET("/search/id/{id}")
    Observable<RatingResult> rating(@Path("id") String id);

}
