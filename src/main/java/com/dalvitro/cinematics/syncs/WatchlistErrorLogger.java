/*
 * Error callback for the watchlist sync's blocking subscription. It reads the failure's message
 * and returns without rethrowing, so onHandleIntent finishes normally.
 */
package com.dalvitro.cinematics.syncs;

import rx.functions.Action1;

final class WatchlistErrorLogger implements Action1<Throwable> {
    public static final WatchlistErrorLogger INSTANCE = new WatchlistErrorLogger();

    @Override
    public final void call(Throwable throwable) {
        String.valueOf(throwable.getMessage());
    }

}
