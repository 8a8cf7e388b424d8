/*
 * Decides when the watchlist sync stops paging.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.MovieResults;

final class WatchlistLastPagePredicate<T, R> implements rx.functions.Func1<MovieResults, Boolean> {

    public static final WatchlistLastPagePredicate INSTANCE = new WatchlistLastPagePredicate();

    public final boolean isLastPage(MovieResults it) {
        // Zero pages marks an empty watchlist, so paging stops after page 1. Otherwise, page 2 of
        // 3 gives false and page 3 of 3 gives true.
        return it.getPages() == 0 || it.getPage() == it.getPages();
    }

    @Override
    public Boolean call(MovieResults movieResults) {
        return isLastPage(movieResults);
    }
}
