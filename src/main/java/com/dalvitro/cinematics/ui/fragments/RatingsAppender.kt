package com.dalvitro.cinematics.ui.fragments

import com.dalvitro.cinematics.tmdb.models.AccountRating
import com.dalvitro.cinematics.tmdb.models.RatingResults
import rx.functions.Func2

/**
 * Object for appending ratings from a RatingResults object to a list
 */
internal object RatingsAppender : Func2<ArrayList<AccountRating>, RatingResults,
        ArrayList<AccountRating>> {
    /**
     * The same list is mutated and returned, so every page's ratings build up in the seed in page
     * order.
     */
    override fun call(list: ArrayList<AccountRating>, ratings: RatingResults)
            = list.apply { addAll(ratings.results) }
}
