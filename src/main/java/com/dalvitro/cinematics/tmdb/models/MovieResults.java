package com.dalvitro.cinematics.tmdb.models;

/**
 * List of paged results from a movie by criteria request.
 */
public final class MovieResults extends PagedResults<Movie> {
}
