package com.dalvitro.cinematics.ui.tvshow.fragments

import rx.functions.Action1

/**
 * Used to Ignore any errors received using RX
 */
internal object NoOpErrorHandler : Action1<Throwable> {
    /**
     * Reads the message and drops it, so the stream ends without a crash.
     */
    override fun call(throwable: Throwable) {
        throwable.message
    }
}
