package com.dalvitro.cinematics.tmdb.models;

/**
 * Represents the paged results for TV shows that TMDB returns
 */
public final class TvShowResults extends PagedResults<TvShow> {}
