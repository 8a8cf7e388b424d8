/*
 * Error handler that discards any throwable; one shared INSTANCE serves every favorite request.
 */
package com.dalvitro.cinematics.ui.movie;

import rx.functions.Action1;

final class FavoriteErrorIgnorer<T> implements Action1<Throwable> {
    public static final FavoriteErrorIgnorer INSTANCE = new FavoriteErrorIgnorer<>();

    @Override // rx.functions.Action1
    public final void call(Throwable th) {
    }
}
