/*
 * Error handler for watchlist requests that ignores every error it receives.
 */
package com.dalvitro.cinematics.ui.movie

import rx.functions.Action1

internal object WatchlistErrorAction: Action1<Throwable> {
    override fun call(t: Throwable) {
        // Errors are ignored
    }
}
