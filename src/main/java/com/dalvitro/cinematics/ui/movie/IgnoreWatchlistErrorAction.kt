package com.dalvitro.cinematics.ui.movie

import h.h.b_2

/**
 * Action to ignore any error.
 */
internal object IgnoreWatchlistErrorAction : b_2<Throwable> {
    /**
     * Drops the error. Nothing is logged, rethrown or shown.
     */
    override fun call(throwable: Throwable?) {
        // no-op
    }
}
