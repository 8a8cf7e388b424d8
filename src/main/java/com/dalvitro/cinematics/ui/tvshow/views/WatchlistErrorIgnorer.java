package com.dalvitro.cinematics.ui.tvshow.views;

import h.h.b_2;

/**
 * A shared, stateless instance that discards every throwable it receives.
 */
final class WatchlistErrorIgnorer<T> implements b_2<Throwable> {

    static final WatchlistErrorIgnorer INSTANCE = new WatchlistErrorIgnorer<>();

    @Override
    public final void call(final Throwable t) {

    }
}
