/*
 * takeUntil predicate for movie favorite paging: a page ends the loop when it reports zero pages
 * or when its page number equals the page count, e.g. page 3 of 3.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.MovieResults;

import rx.functions.Func1;

final class LastMovieResultsPageFilter implements Func1 {
    public static final LastMovieResultsPageFilter INSTANCE = new LastMovieResultsPageFilter();

    public final boolean isLastPage(MovieResults results) {
        return results.getPages() == 0 || results.getPage() == results.getPages();
    }

    @Override
    public Object call(Object value) {
        return this.isLastPage((MovieResults) value);
    }
}
