/*
 * Reduce step for watchlist movie pages. It appends each page's results to the running list and
 * returns that same list, which grows in page order.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.ArrayList;

import rx.functions.Func2;

final class WatchlistMoviesAccumulator implements Func2<ArrayList<Movie>, MovieResults, ArrayList<Movie>> {
    public static final WatchlistMoviesAccumulator INSTANCE = new WatchlistMoviesAccumulator();

    @Override
    public ArrayList<Movie> call(
            ArrayList<Movie> array,
            MovieResults results) {
        array.addAll(results.getResults());
        return array;
    }
}
