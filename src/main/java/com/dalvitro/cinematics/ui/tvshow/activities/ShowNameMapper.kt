package com.dalvitro.cinematics.ui.tvshow.activities

import com.dalvitro.cinematics.tmdb.models.TvShow
import h.h.e_2

object ShowNameMapper : e_2<TvShow, String> {
    /**
     * Returns the name as is, with no trimming or fallback.
     */
    override fun call(s: TvShow): String {
        return s.name
    }
}
