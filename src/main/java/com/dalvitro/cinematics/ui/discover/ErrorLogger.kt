package com.dalvitro.cinematics.ui.discover

import rx.functions.Action1

/**
 * Used as onError so a failing stream ends quietly instead of RxJava throwing
 * OnErrorNotImplementedException.
 */
internal class ErrorLogger : Action1<Throwable> {

    companion object {
        val instance = ErrorLogger()
    }

    override fun call(throwable: Throwable) {
        // The error is only read and otherwise ignored
        throwable.message
    }
}
