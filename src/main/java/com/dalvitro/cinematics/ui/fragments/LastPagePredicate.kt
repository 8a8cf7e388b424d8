package com.dalvitro.cinematics.ui.fragments

import com.dalvitro.cinematics.tmdb.models.RatingResults
import rx.functions.Func1

/**
 * Predicate to check if we hit the last page of results
 */
internal object RatingLastPagePredicate : Func1<RatingResults, Boolean> {
    /**
     * A result with zero pages also counts as last, so an empty account stops after one request.
     */
    override fun call(input: RatingResults) = input.pages == 0 || input.page == input.pages
}
