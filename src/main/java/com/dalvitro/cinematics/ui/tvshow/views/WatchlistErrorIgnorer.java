/*
 * Error callback that silently drops each throwable, shared through one stateless static instance.
 */
package com.dalvitro.cinematics.ui.tvshow.views;

import rx.functions.Action1;

final class WatchlistErrorIgnorer<T> implements Action1<Throwable> {

    static final WatchlistErrorIgnorer INSTANCE = new WatchlistErrorIgnorer<>();

    @Override
    public final void call(final Throwable t) {

    }
}
