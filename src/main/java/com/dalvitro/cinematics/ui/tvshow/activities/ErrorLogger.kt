package com.dalvitro.cinematics.ui.tvshow.activities

import h.h.b_2

/**
 * Error handler that discards the throwable; nothing is logged or rethrown.
 */
object ErrorLogger : b_2<Throwable> {
    override fun call(t: Throwable) {
        // The error is ignored; only its message is read
        t.message
    }
}
