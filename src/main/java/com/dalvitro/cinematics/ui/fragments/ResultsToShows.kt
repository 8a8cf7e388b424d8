/*
 * Unwraps a TMDB results page into its list of shows for the fragment's paged loader.
 */
package com.dalvitro.cinematics.ui.fragments

import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowResults
import rx.functions.Func1

internal object ResultsToShows : Func1<TvShowResults, List<TvShow>> {
    override fun call(results: TvShowResults): List<TvShow> {
        return results.results
    }
}
