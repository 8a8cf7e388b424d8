package com.dalvitro.cinematics.ui.fragments

import rx.functions.Action1

/**
 * A side-effect hook only; the error still reaches the subscriber's onError.
 */
object IgnoreErrorAction : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        // Only reads the message; the error itself is not handled here
        throwable.message
    }
}
