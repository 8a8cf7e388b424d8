/*
 * Stateless Func1 that unwraps a MovieResults page into its results list, shared through INSTANCE
 * by TopBoxOfficeFragment.loader; a null MovieResults would throw a NullPointerException here.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.List;

import rx.functions.Func1;

final class TopBoxOfficeResultsMapper implements Func1<MovieResults, List<Movie>> {
    static final TopBoxOfficeResultsMapper INSTANCE = new TopBoxOfficeResultsMapper();

    @Override
    public List<Movie> call(MovieResults movieResults) {
        return movieResults.getResults();
    }
}
