package com.dalvitro.cinematics.ui.movie

import h.h.b_2

internal object WatchlistErrorAction: b_2<Throwable> {
    /**
     * There is no retry, message or rollback; the throwable is discarded.
     */
    override fun call(t: Throwable) {
        // Errors are ignored
    }
}
