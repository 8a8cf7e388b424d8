/*
 * Rx mapping function that unwraps a TvShowResults page into its TvShow list. The popular
 * listing's loader uses its shared companion instance.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowResults
import rx.functions.Func1

internal class TvShowListMapper : Func1<TvShowResults, List<TvShow>> {

  override fun call(results: TvShowResults): List<TvShow> {
    return results.results
  }

  companion object {
    val instance = TvShowListMapper()
  }
}
