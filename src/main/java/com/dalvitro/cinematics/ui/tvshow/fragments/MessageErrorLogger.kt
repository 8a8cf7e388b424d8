package com.dalvitro.cinematics.ui.tvshow.fragments

import rx.functions.Action1

/**
 * An RxJava error callback that reads the throwable's message only when it is non-null and
 * non-empty.
 */
internal object MessageErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        if (throwable.message != null && throwable.message!!.isNotEmpty())
            throwable.message
    }
}
