/*
 * Specializes RatingsView for movies by supplying the "movie" type strings and sending rating
 * deletes and posts to the TMDB movie rating endpoints. subscribe() listens to two observables of
 * the hosting MovieDetailsActivity: extras are passed to bind, and account state is stored and
 * then used to set up the rating. deleteRating and updateRating read the stored account state, so
 * they require an account emission to have arrived first.
 */
package com.dalvitro.cinematics.ui.movie

import android.content.Context
import android.util.AttributeSet

import com.dalvitro.cinematics.api.extras.MovieExtras
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.models.AccountState
import com.dalvitro.cinematics.tmdb.models.Rating
import com.dalvitro.cinematics.tmdb.models.Status
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity
import com.dalvitro.cinematics.ui.views.RatingsView

import rx.functions.Action1
import com.trello.rxlifecycle.kotlin.bindToLifecycle

class MovieRatingsView: RatingsView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override val type: String get() {
        return "movie"
    }

    override val contentType: String get() {
        return "Movie"
    }

    override fun deleteRating(): rx.Observable<Status> {
        // accountState!! throws if no account state has been received through subscribe yet; the
        // session token comes from userManager.
        return tmdbService.deleteMovieRating(accountState!!.id, userManager.sessionToken)
    }

    override fun updateRating(rating: Rating): rx.Observable<Status> {
        return tmdbService.postMovieRating(accountState!!.id, userManager.sessionToken, rating)
    }

    override fun onAttachedToWindow() {
        // Injection runs before super.onAttachedToWindow(), so the injected members are already
        // set when the superclass attach code runs.
        CinematicsApplication.fromContext(context).dataComponent.injectMovieRatingsView(this)
        super.onAttachedToWindow()
    }

    override fun subscribe() {
        val activity = context as MovieDetailsActivity
        // When the extras are done, we can query if the user's
        // rating exist.
        activity.extrasObservable!!.bindToLifecycle(this)
            .subscribe(Action1 { movieExtras: MovieExtras ->
                bind(movieExtras)
            })

        // When we have the account information,
        // check if the user has rated this movie.
        activity.accountObservable!!.bindToLifecycle(this)
            .doOnNext(Action1 { state: AccountState? -> accountState = state })
            .subscribe(Action1 { state: AccountState? -> setupRating(state) })
    }
}
