package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.ArrayList;

final class MoviePageAccumulator<T1, T2, R> implements h.h.f_2 {
    public static final MoviePageAccumulator INSTANCE;

    @Override
    public Object a(Object accumulated, Object page) {
        ArrayList list = (ArrayList) accumulated;
        appendResults(list, (MovieResults) page);
        return list;
    }

    public final ArrayList<Movie> appendResults(ArrayList<Movie> list, MovieResults results) {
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
