package com.dalvitro.cinematics.ui.tvshow.views

import android.content.Context
import android.util.AttributeSet
import com.dalvitro.cinematics.api.extras.MovieExtras
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.models.AccountState
import com.dalvitro.cinematics.tmdb.models.Rating
import com.dalvitro.cinematics.tmdb.models.Status
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.ui.views.RatingsView
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import rx.Observable
import rx.functions.Action1

/**
 * Handles TV ratings by filling in RatingsView's TV-specific hooks. It supplies the content labels
 * and injects its dependencies when attached to a window. subscribe reads the extras and
 * account-state streams of the hosting TvShowDetailsActivity, tied to this view's lifecycle. It
 * stores each account state before setupRating uses it. Deleting or posting a rating sends that
 * stored state's id and the user's session token to tmdbService.
 */
class TVShowRatingsView : RatingsView {

    override val contentType: String
        get() = "TV Show"
    override val type: String
        get() = "tv"

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Injection happens before super.onAttachedToWindow, so injected fields are already set when
     * the base class does its attach work.
     */
    override fun onAttachedToWindow() {
        CinematicsApplication.fromContext(context)
                .dataComponent
                .injectTVShowRatingsView(this)

        super.onAttachedToWindow()
    }

    override fun subscribe() {
        (context as TvShowDetailsActivity).extrasObservable!!.bindToLifecycle(this).subscribe(object : Action1<MovieExtras> {
            override fun call(extras: MovieExtras) {
                bind(extras)
            }
        })

        (context as TvShowDetailsActivity).accountObservable!!
                .bindToLifecycle(this)
                .doOnNext(object : Action1<AccountState> {
                    override fun call(accountState: AccountState?) {
                        this@TVShowRatingsView.accountState = accountState
                    }
                })
                .subscribe(object : Action1<AccountState> {
                    override fun call(accountState: AccountState?) {
                        setupRating(accountState)
                    }
                })
    }

    /**
     * accountState!! throws if no account state has arrived yet. The state's id is what gets sent
     * as the rated item's id.
     */
    override fun deleteRating(): Observable<Status>
            = tmdbService.deleteTVRating(accountState!!.id, userManager.sessionToken)

    override fun updateRating(rating: Rating): Observable<Status>
            = tmdbService.postTVRating(accountState!!.id, userManager.sessionToken, rating)
}
