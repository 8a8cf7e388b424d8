/*
 * Stop test for TV show paging, same rule as for movies: an empty result set (zero pages) or
 * reaching the last page, such as page 2 of 2, ends the requests.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.TvShowResults;

import rx.functions.Func1;

final class LastTvShowResultsPageFilter implements Func1 {
    public static final LastTvShowResultsPageFilter INSTANCE = new LastTvShowResultsPageFilter();

    public final boolean isLastPage(TvShowResults results) {
        return results.getPages() == 0 || results.getPage() == results.getPages();
    }

    @Override
    public Object call(Object value) {
        return this.isLastPage((TvShowResults) value);
    }
}
