/*
 * Maps a TvShow to its name, for use as an Rx map step.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

import com.dalvitro.cinematics.tmdb.models.TvShow
import rx.functions.Func1

object ShowNameMapper : Func1<TvShow, String> {
    override fun call(s: TvShow): String {
        return s.name
    }
}
