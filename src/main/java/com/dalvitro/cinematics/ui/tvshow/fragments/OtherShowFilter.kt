/*
 * Rx predicate that keeps every show whose id differs from the show given at construction, so that
 * show is dropped from a stream.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import com.dalvitro.cinematics.tmdb.models.TvShow
import rx.functions.Func1

internal class OtherShowFilter(private val original: TvShow) : Func1<TvShow, Boolean> {

    private fun isOtherShow(current: TvShow): Boolean {
        return current.id != original.id
    }

    override fun call(t: TvShow): Boolean {
        return isOtherShow(t)
    }
}
