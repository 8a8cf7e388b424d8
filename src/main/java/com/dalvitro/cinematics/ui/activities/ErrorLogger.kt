/*
 * RxJava error action that reads the throwable's message as a string.
 */
package com.dalvitro.cinematics.ui.activities

import rx.functions.Action1

object ErrorLogger : Action1<Throwable> {
    override fun call(item: Throwable?) {
        item!!.message.toString()
    }
}
