/*
 * Stateless Func1 that hands back the results list of a MovieResults page, shared via INSTANCE by
 * TopRentalsFragment.loader; a null input throws a NullPointerException.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.List;

import rx.functions.Func1;

final class TopRentalsResultsMapper implements Func1<MovieResults, List<Movie>> {
    static final TopRentalsResultsMapper INSTANCE = new TopRentalsResultsMapper();

    @Override
    public List<Movie> call(MovieResults movieResults) {
        return movieResults.getResults();
    }
}
