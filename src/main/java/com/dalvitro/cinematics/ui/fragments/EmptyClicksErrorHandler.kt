package com.dalvitro.cinematics.ui.fragments

import rx.functions.Action1

// Ignores errors of the image click stream.
object EmptyClicksErrorHandler : Action1<Throwable> {
    /**
     * Errors are dropped. Passed to doOnError, this only observes them.
     */
    override fun call(t: Throwable?) {

    }
}
