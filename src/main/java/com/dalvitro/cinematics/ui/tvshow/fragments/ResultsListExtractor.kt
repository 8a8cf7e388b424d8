/*
 * Rx mapping function that unwraps one results page into its plain list of shows, for use with
 * map.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowResults
import rx.functions.Func1

internal object ResultsListExtractor : Func1<TvShowResults, List<TvShow>> {
    override fun call(tvShowResults: TvShowResults): List<TvShow> {
        return tvShowResults.results
    }
}
