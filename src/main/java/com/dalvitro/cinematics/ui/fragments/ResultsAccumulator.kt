/*
 * Reduce step for the favorites sync that gathers each page's shows into one list.
 */
package com.dalvitro.cinematics.ui.fragments

import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowResults
import java.util.ArrayList
import rx.functions.Func2

internal object ResultsAccumulator : Func2<ArrayList<TvShow>, TvShowResults, ArrayList<TvShow>> {
    override fun call(list: ArrayList<TvShow>,
                      results: TvShowResults): ArrayList<TvShow> {
        // Appends to the seed list and returns that same list, so it grows page by page.
        list.addAll(results.results)
        return list
    }
}
