/*
 * Unwraps a paged MovieResults response to its movie list for the rated-movies loader. The untyped
 * call casts and delegates, so any other input throws ClassCastException.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.List;

import rx.functions.Func1;

final class MoviesMapper<T, R> implements Func1 {
    public static final MoviesMapper instance = new MoviesMapper<>();

    public final List<Movie> call(MovieResults it) {
        return it.getResults();
    }

    @Override
    public Object call(Object o) {
        return call((MovieResults) o);
    }
}
