package com.dalvitro.cinematics.ui.fragments

import com.dalvitro.cinematics.tmdb.models.AccountRating
import rx.functions.Func1

/**
 * Passes the list through so it can be flattened into single ratings
 */
internal object ListPassThrough : Func1<ArrayList<AccountRating>, ArrayList<AccountRating>> {
    /**
     * Identity mapping, so flatMapIterable can emit the gathered ratings one by one.
     */
    override fun call(accountRatings: ArrayList<AccountRating>) = accountRatings
}
