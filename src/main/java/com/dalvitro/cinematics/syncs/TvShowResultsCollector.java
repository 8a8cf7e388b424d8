/*
 * reduce accumulator for TV show paging: each page's results are added to the running list, which
 * is returned itself rather than copied, so every page lands in one list in the order requested.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.TvShow;
import com.dalvitro.cinematics.tmdb.models.TvShowResults;

import rx.functions.Func2;

import java.util.ArrayList;

final class TvShowResultsCollector implements Func2 {
    public static final TvShowResultsCollector INSTANCE = new TvShowResultsCollector();

    public final ArrayList<TvShow> collectTvShows(ArrayList<TvShow> results, TvShowResults page) {
        results.addAll(page.getResults());
        return results;
    }

    @Override
    public Object call(Object collected, Object page) {
        return this.collectTvShows((ArrayList) collected, (TvShowResults) page);
    }
}
