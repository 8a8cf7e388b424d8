/*
 * Tells takeUntil in the sync chain when to stop paging: true for the last page, such as page 3 of
 * 3, or when zero pages are reported.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.RatingResults;

import rx.functions.Func1;

final class LastPageFilter<T, R> implements Func1 {
    public static final LastPageFilter instance = new LastPageFilter<>();

    public final boolean isLastPage(RatingResults it) {
        return it.getPages() == 0 || it.getPage() == it.getPages();
    }

    @Override
    public Object call(Object o) {
        return isLastPage((RatingResults) o);
    }
}
