/*
 * An RxJava filter predicate that passes a TV show only when its seasons collection has at least
 * one element.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import com.dalvitro.cinematics.tmdb.models.TvShow

import rx.functions.Func1

internal object HasSeasonsFilter : Func1<TvShow, Boolean> {
    override fun call(t: TvShow): Boolean {
        return hasSeasons(t)
    }

    private fun hasSeasons(show: TvShow): Boolean {
        return show.seasons.any()
    }
}
