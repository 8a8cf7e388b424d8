/*
 * Tells takeUntil when to stop paging the TV watchlist: true on the last page, or when zero pages
 * are reported. With pages=2 the second response ends the paging.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.TvShowResults;

import rx.functions.Func1;

final class WatchlistTvLastPageFilter implements Func1<TvShowResults, Boolean> {
    public static final WatchlistTvLastPageFilter INSTANCE = new WatchlistTvLastPageFilter();

    @Override
    public Boolean call(TvShowResults results) {
        return results.getPages() == 0 || results.getPage() == results.getPages();
    }
}
