/*
 * Turns one AccountRating into a single-item Observable of a Rating2 with its id, rating and type
 * "tv", for the sync's flatMap.
 */
package com.dalvitro.cinematics.ui.fragments

import com.dalvitro.cinematics.data.Rating2
import com.dalvitro.cinematics.tmdb.models.AccountRating
import rx.Observable
import rx.functions.Func1

/**
 * Map an AccountRating to Rating
 */
internal object RatingEntityMapper : Func1<AccountRating, Observable<Rating2>> {
    override fun call(accountRating: AccountRating) = Observable.just(accountRating.run {
        Rating2().apply {
            this.tmdbId = accountRating.id
            this.rating = accountRating.rating
            // The "tv" type is what the fragment's removeByType("tv") matches when it clears the
            // old ratings.
            this.updateType("tv")
        }
    })
}
