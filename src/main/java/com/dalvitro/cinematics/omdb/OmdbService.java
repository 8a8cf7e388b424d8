/*
 * Retrofit declaration of one GET on the root path, sending the query parameters i and tomatoes.
 */
package com.dalvitro.cinematics.omdb;

import retrofit.http.GET;
import retrofit.http.Query;

public interface OmdbService {
	@GET("/") rx.Observable<Object> getRatings(
			@Query("i") String imdbId,
			@Query("tomatoes") Boolean tomatoes
	);
}
