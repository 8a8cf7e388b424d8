/*
 * Pulls the results list out of a TvShowResults page, so the rated-shows loader emits plain TvShow
 * lists to the listing.
 */
package com.dalvitro.cinematics.ui.fragments

import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowResults
import rx.functions.Func1

/**
 * Mapper for TvShowResults to the results' list
 */
internal object TvShowResultsMapper : Func1<TvShowResults, List<TvShow>> {
    override fun call(tvshowResults: TvShowResults) = tvshowResults.results
}
