/*
 * An RxJava error callback that only reads the throwable's message, nothing more.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import rx.functions.Action1

internal object ErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        throwable.message
    }
}
