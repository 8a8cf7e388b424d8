package com.dalvitro.cinematics.ui.tvshow.activities

import rx.functions.Action1

/**
 * Error handler that discards the throwable; nothing is logged or rethrown.
 */
object ErrorLogger : Action1<Throwable> {
    override fun call(t: Throwable) {
        // The error is ignored; only its message is read
        t.message
    }
}
