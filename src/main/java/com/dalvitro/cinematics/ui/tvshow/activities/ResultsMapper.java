/*
 * One shared, stateless instance turns a TvShowResults page into its list of shows for
 * Observable.map.
 */
package com.dalvitro.cinematics.ui.tvshow.activities;

import com.dalvitro.cinematics.tmdb.models.TvShow;
import com.dalvitro.cinematics.tmdb.models.TvShowResults;

import rx.functions.Func1;

import java.util.List;

// Maps a page of similar shows to its result list.
final class ResultsMapper<T, R> implements Func1 {
    public static final ResultsMapper instance = new ResultsMapper<>();

    public final List<TvShow> call(TvShowResults results) {
        return results.getResults();
    }

    /**
     * The untyped call casts and forwards to the typed one, so a non-TvShowResults argument throws
     * ClassCastException.
     */
    @Override
    public Object call(Object obj) {
        return call((TvShowResults) obj);
    }

}
