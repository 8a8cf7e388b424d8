/*
 * Reduce step for watchlist TV pages. It appends each page's results to the running list and
 * returns that same list, which grows in page order.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.TvShow;
import com.dalvitro.cinematics.tmdb.models.TvShowResults;

import java.util.ArrayList;

import rx.functions.Func2;

final class WatchlistTvAccumulator implements Func2<ArrayList<TvShow>, TvShowResults, ArrayList<TvShow>> {
    public static final WatchlistTvAccumulator INSTANCE = new WatchlistTvAccumulator();

    @Override
    public ArrayList<TvShow> call(
            ArrayList<TvShow> array,
            TvShowResults results) {
        array.addAll(results.getResults());
        return array;
    }
}
