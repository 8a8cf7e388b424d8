/*
 * Gives each search query its own debounce timer: non-blank text waits 300 ms, so a newer query
 * arriving sooner replaces it, while blank text gets an empty Observable instead.
 */
package com.dalvitro.cinematics.ui.activities

import java.util.concurrent.TimeUnit
import rx.Observable
import rx.functions.Func1

internal object QueryDebounceFilter : Func1<String, Observable<Long>> {
    override fun call(str: String) : Observable<Long> {
        return if (str.isNotEmpty() && !str.isBlank())
            Observable.timer(300, TimeUnit.MILLISECONDS)
        else
            Observable.empty()
    }
}
