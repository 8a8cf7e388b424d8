/*
 * Stateless Func1 that returns the results list held by a MovieResults page, shared through
 * INSTANCE by TrendingFragment.loader; a null input throws a NullPointerException.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.List;

import rx.functions.Func1;

final class TrendingResultsMapper implements Func1<MovieResults, List<Movie>> {
    static final TrendingResultsMapper INSTANCE = new TrendingResultsMapper();

    @Override
    public List<Movie> call(MovieResults movieResults) {
        return movieResults.getResults();
    }
}
