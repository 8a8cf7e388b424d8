/*
 * Stateless Rx function, shared through INSTANCE, that turns a MovieResults page into its list of
 * movies and drops the page counts; the untyped call casts its argument, so any other type throws
 * ClassCastException.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.List;

/** Maps a page of results to its movies. */
final class MovieSimilarResultsMapper<T, R> implements rx.functions.Func1 {
    public static final MovieSimilarResultsMapper INSTANCE = new MovieSimilarResultsMapper();

    @Override
    public final Object call(Object obj) {
        return call((MovieResults) obj);
    }

    public final List<Movie> call(MovieResults movieResults) {
        return movieResults.getResults();
    }
}
