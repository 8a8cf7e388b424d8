/*
 * Singleton function for the map step in NowPlayingFragment.loader that turns a MovieResults
 * response into its movie list; the untyped call casts its argument, so any other type fails with
 * ClassCastException.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;

import java.util.List;

import rx.functions.Func1;

final class NowPlayingMapper<T, R> implements Func1 {
    public static final NowPlayingMapper INSTANCE = new NowPlayingMapper();

    public final List<Movie> call(MovieResults it) {
        return it.getResults();
    }

    @Override
    public Object call(Object o) {
        return call((MovieResults) o);
    }

    NowPlayingMapper() {
    }
}
