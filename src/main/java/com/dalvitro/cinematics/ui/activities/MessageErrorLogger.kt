/*
 * RxJava error action that takes the throwable's message, or a fixed fallback when it is null or
 * empty.
 */
package com.dalvitro.cinematics.ui.activities

import rx.functions.Action1

object MessageErrorLogger : Action1<Throwable> {
    override fun call(item: Throwable?) {
        (if (!item!!.message.isNullOrEmpty()) item.message else "An Unknown Error Occurred").toString()
    }
}
