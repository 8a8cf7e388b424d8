/*
 * Maps a TvShowResults reply to its results list, so the discover loader's subscribers receive
 * only the shows.
 */
package com.dalvitro.cinematics.ui.discover

import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowResults
import rx.functions.Func1

internal class ResultsMapper : Func1<TvShowResults, List<TvShow>> {

    companion object {
        val instance = ResultsMapper()
    }

    override fun call(tvshowResults: TvShowResults): List<TvShow> {
        return tvshowResults.results

    }
}
