/*
 * Rx flatMap function that turns one results page into an observable emitting each show of that
 * page, in list order.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowResults
import rx.Observable
import rx.functions.Func1

internal object ResultsToShowsFunc : Func1<TvShowResults, Observable<TvShow>> {
    override fun call(tvShowResults: TvShowResults): Observable<TvShow> {
        return Observable.from(tvShowResults.results)
    }
}
