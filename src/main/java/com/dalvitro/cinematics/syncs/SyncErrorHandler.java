package com.dalvitro.cinematics.syncs;

import h.h.b_2;

final class SyncErrorHandler implements b_2<Throwable> {
    public static final SyncErrorHandler INSTANCE = new SyncErrorHandler();

    @Override
    public final void call(Throwable th) {
        String message = th.getMessage();
    }
}
