/*
 * Reduction step for the favorites sync: it appends each page's movies to the accumulated list and
 * returns that same list, so movies collect in fetch order.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.ArrayList;

final class MoviePageAccumulator<T1, T2, R> implements rx.functions.Func2 {
    public static final MoviePageAccumulator INSTANCE;

    @Override
    public Object call(Object accumulated, Object page) {
        ArrayList list = (ArrayList) accumulated;
        appendResults(list, (MovieResults) page);
        return list;
    }

    public final ArrayList<Movie> appendResults(ArrayList<Movie> list, MovieResults results) {
        // Mutates and returns the given list rather than copying it; pages of 20 and 5 movies
        // yield one list of 25.
        list.addAll(results.getResults());
        return list;
    }

    static {
        MoviePageAccumulator accumulator = new MoviePageAccumulator();
        INSTANCE = accumulator;
    }

    MoviePageAccumulator() {
    }
}
