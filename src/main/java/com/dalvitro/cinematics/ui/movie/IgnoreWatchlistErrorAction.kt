package com.dalvitro.cinematics.ui.movie

import rx.functions.Action1

/**
 * Action to ignore any error.
 */
internal object IgnoreWatchlistErrorAction : Action1<Throwable> {
    /**
     * Drops the error. Nothing is logged, rethrown or shown.
     */
    override fun call(throwable: Throwable?) {
        // no-op
    }
}
