/*
 * Rx error action given to doOnError; it reads the throwable's message without using it, so the
 * error still reaches later operators.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import com.dalvitro.cinematics.util.StringUtils
import rx.functions.Action1

internal object TvSimilarErrorHandler : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        if (StringUtils.isNullOrEmpty(throwable.message)) {
            throwable.message
        }
    }
}
