/*
 * Maps a page of movie results to its list of movies as an Rx Func1 step; the untyped call casts
 * its argument and delegates to the typed one.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.List;

/** Maps a page of results to its movies. */
final class MoviesDirectedResultsMapper<T, R> implements rx.functions.Func1 {
    public static final MoviesDirectedResultsMapper INSTANCE = new MoviesDirectedResultsMapper();

    @Override
    public final Object call(Object obj) {
        // A non-MovieResults argument throws ClassCastException here.
        return call((MovieResults) obj);
    }

    public final List<Movie> call(MovieResults movieResults) {
        return movieResults.getResults();
    }
}
