/*
 * Maps a TvShowResults response to its results list, so the top-rated loader can emit plain show
 * lists.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowResults

import rx.functions.Func1

internal object TopRatedResultsExtractor : Func1<TvShowResults, List<TvShow>> {
    override fun call(tvShowResults: TvShowResults): List<TvShow> {
        return tvShowResults.results
    }
}
