/*
 * Folds each watchlist page into one growing list for the sync reduce step.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.ArrayList;

final class WatchlistPageAppender<T1, T2, R> implements rx.functions.Func2<ArrayList<Movie>, MovieResults, ArrayList<Movie>> {

    public static final WatchlistPageAppender INSTANCE = new WatchlistPageAppender();

    /**
     * Appends in place and returns the same list, so pages accumulate in request order. Pages of
     * 20, 20 and 5 movies give a list of 45.
     */
    public final ArrayList<Movie> appendResults(ArrayList<Movie> currentList, MovieResults movieResults) {
        currentList.addAll(movieResults.getResults());
        return currentList;
    }

    @Override
    public ArrayList<Movie> call(ArrayList<Movie> arrayList, MovieResults movieResults) {
        return appendResults(arrayList, movieResults);
    }
}
