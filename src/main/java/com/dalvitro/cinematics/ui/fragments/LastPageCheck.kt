/*
 * Stops the favorites sync on the last page, or on the first response when there are no pages.
 */
package com.dalvitro.cinematics.ui.fragments

import com.dalvitro.cinematics.tmdb.models.TvShowResults
import rx.functions.Func1

internal object LastPageCheck : Func1<TvShowResults, Boolean> {
    override fun call(results: TvShowResults): Boolean {
        return results.pages == 0 || results.page == results.pages
    }
}
