/*
 * Tells takeUntil when to stop paging rated movies: true on the last page, or when the response
 * reports zero pages. With pages=3 it is false for pages 1 and 2 and true for page 3.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.RatingResults;

import rx.functions.Func1;

final class RatedLastPageFilter implements Func1<RatingResults, Boolean> {
    public static final RatedLastPageFilter INSTANCE = new RatedLastPageFilter();

    @Override
    public Boolean call(RatingResults results) {
        return results.getPages() == 0 || results.getPage() == results.getPages();
    }
}
