/*
 * A single stateless Rx error action that sends each throwable, with its message, to Fabric's
 * logger under a fixed tag; RefreshListingFragment uses it in doOnError.
 */
package com.dalvitro.cinematics.ui.fragments;

import io.fabric.sdk.android.Fabric;
import rx.functions.Action1;

final class RefreshListingErrorLogger implements Action1<Throwable> {

    public static final RefreshListingErrorLogger INSTANCE = new RefreshListingErrorLogger();

    private RefreshListingErrorLogger() {
    }

    public final void logError(Throwable e) {
        Fabric.getLogger().e("Refresh Listing Fragment", e.getMessage(), e);
    }


    @Override
    public void call(Throwable throwable) {
        logError(throwable);
    }
}
