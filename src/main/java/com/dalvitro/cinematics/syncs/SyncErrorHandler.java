/*
 * Error callback passed with the favorites subscription, receiving any failure from the page
 * requests or the store updates.
 */
package com.dalvitro.cinematics.syncs;

import rx.functions.Action1;

final class SyncErrorHandler implements Action1<Throwable> {
    public static final SyncErrorHandler INSTANCE = new SyncErrorHandler();

    @Override
    public final void call(Throwable th) {
        String message = th.getMessage();
    }
}
