/*
 * Combining function that zip uses for the watchlist sync. It wraps the movie list and the show
 * list, in that order, into one WatchlistSyncHolder and copies neither list.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.TvShow;

import java.util.ArrayList;

import rx.functions.Func2;

final class WatchlistSyncCombiner implements Func2<ArrayList<Movie>, ArrayList<TvShow>, WatchlistSync.WatchlistSyncHolder> {
    public static final WatchlistSyncCombiner INSTANCE = new WatchlistSyncCombiner();

    @Override
    public WatchlistSync.WatchlistSyncHolder call(
            ArrayList<Movie> movies,
            ArrayList<TvShow> shows) {
        return new WatchlistSync.WatchlistSyncHolder(movies, shows);
    }
}
