/*
 * Error handler that discards any throwable; one shared INSTANCE serves every watchlist request.
 */
package com.dalvitro.cinematics.ui.movie;

import rx.functions.Action1;

final class WatchlistErrorIgnorer<T> implements Action1<Throwable> {
    public static final WatchlistErrorIgnorer INSTANCE = new WatchlistErrorIgnorer<>();

    @Override // rx.functions.Action1
    public final void call(Throwable th) {
    }
}
