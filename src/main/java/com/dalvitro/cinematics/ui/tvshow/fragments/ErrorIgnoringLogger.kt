/*
 * An RxJava error callback that reads the throwable's message and discards it.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import rx.functions.Action1

internal object ErrorIgnoringLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        throwable.message
    }
}
