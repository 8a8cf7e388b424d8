/*
 * Error callback that discards each throwable it receives, exposed as one shared stateless
 * instance.
 */
package com.dalvitro.cinematics.ui.tvshow.views;

import rx.functions.Action1;

final class FavoriteErrorIgnorer<T> implements Action1<Throwable> {

    static final FavoriteErrorIgnorer INSTANCE = new FavoriteErrorIgnorer<>();

    @Override
    public final void call(final Throwable t) {

    }
}
