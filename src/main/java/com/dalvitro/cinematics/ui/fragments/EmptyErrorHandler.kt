package com.dalvitro.cinematics.ui.fragments

import rx.functions.Action1

// Ignores errors of the actor stream.
object EmptyErrorHandler : Action1<Throwable> {
    /**
     * Errors are dropped, so the stream ends without OnErrorNotImplementedException and the list
     * keeps what it already showed.
     */
    override fun call(e: Throwable?) {}
}
