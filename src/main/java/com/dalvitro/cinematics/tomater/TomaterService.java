package com.dalvitro.cinematics.tomater;

import rx.Observable;

import com.dalvitro.cinematics.tomater.models.MovieReviews;
import com.dalvitro.cinematics.tomater.models.PagedResult;
import com.dalvitro.cinematics.tomater.models.RottenMovie;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Paths resolve against the endpoint in TomaterApiModule, whose interceptor applies to every call.
 * Query arguments become URL parameters. The reviews id is an int in the path.
 */
public interface TomaterService {

    /** Returns the movie with the given alias id of the given id type. */
    @GET("/movie_alias.json")
    Observable<RottenMovie> getMovieByAlias(@Query("type") String id_type, @Query("id") String id);

    /** Returns the given page of new DVD releases */
    @GET("/lists/dvds/new_releases.json")
    Observable<PagedResult<RottenMovie>> newDVDReleases(@Query("page") int page);

    /** Returns the reviews of the movie with the given id */
    @GET("/movies/{id}/reviews.json")
    Observable<MovieReviews> reviews(@Path("id") int id);
}
