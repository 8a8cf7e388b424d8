/*
 * Decides whether a fetched page of movie results is the last one, which ends the paged favorites
 * sync. One shared instance is used.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.MovieResults;

final class LastPagePredicate<T, R> implements rx.functions.Func1 {
    public static final LastPagePredicate INSTANCE;

    public final boolean isLastPage(MovieResults results) {
        // A page count of 0 means no results, so fetching stops after page 1. Otherwise page 3 of
        // 3 gives true and page 2 of 3 false.
        return results.getPages() == 0 || results.getPage() == results.getPages();
    }

    @Override
    public Object call(Object o) {
        return isLastPage((MovieResults) o);
    }

    static {
        LastPagePredicate predicate = new LastPagePredicate();
        INSTANCE = predicate;
    }

    LastPagePredicate() {
    }
}
