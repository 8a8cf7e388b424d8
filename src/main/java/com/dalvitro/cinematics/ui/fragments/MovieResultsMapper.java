/*
 * Unwraps a page of movie results into its movie list for the listing loader. The raw call casts
 * its argument and forwards to the typed call.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.List;

final class MovieResultsMapper<T, R> implements rx.functions.Func1 {
    public static final MovieResultsMapper INSTANCE;

    public final List<Movie> call(MovieResults results) {
        return results.getResults();
    }

    @Override
    public Object call(Object o) {
        return call((MovieResults) o);
    }

    static {
        MovieResultsMapper mapper = new MovieResultsMapper();
        INSTANCE = mapper;
    }

    MovieResultsMapper() {
    }
}
