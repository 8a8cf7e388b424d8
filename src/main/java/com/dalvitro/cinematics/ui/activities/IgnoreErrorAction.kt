/*
 * Error handler for Rx subscriptions that discards every Throwable it receives.
 */
package com.dalvitro.cinematics.ui.activities

import rx.functions.Action1

internal object IgnoreErrorAction : Action1<Throwable>{
    override fun call(t: Throwable?) {	}
}
