/*
 * Error callback for the rated sync's blocking subscription. It reads the failure's message and
 * returns without rethrowing, so onHandleIntent still finishes normally.
 */
package com.dalvitro.cinematics.syncs;

import rx.functions.Action1;

final class RatedErrorLogger implements Action1<Throwable> {
    public static final RatedErrorLogger INSTANCE = new RatedErrorLogger();

    @Override
    public final void call(Throwable throwable) {
        String.valueOf(throwable.getMessage());
    }

}
