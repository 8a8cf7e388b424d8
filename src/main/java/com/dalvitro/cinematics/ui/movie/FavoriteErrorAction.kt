package com.dalvitro.cinematics.ui.movie

import h.h.b_2

internal object FavoriteErrorAction : b_2<Throwable> {

    /**
     * There is no retry, message or rollback; the throwable is discarded.
     */
    override fun call(throwable: Throwable) {
        // Errors are ignored
    }
}
