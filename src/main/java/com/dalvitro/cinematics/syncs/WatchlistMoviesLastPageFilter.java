/*
 * Tells takeUntil when to stop paging watchlist movies: true on the last page, or when zero pages
 * are reported. With pages=4 the fourth response ends the paging.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.MovieResults;

import rx.functions.Func1;

final class WatchlistMoviesLastPageFilter implements Func1<MovieResults, Boolean> {
    public static final WatchlistMoviesLastPageFilter INSTANCE = new WatchlistMoviesLastPageFilter();

    @Override
    public Boolean call(MovieResults results) {
        return results.getPages() == 0 || results.getPage() == results.getPages();
    }
}
