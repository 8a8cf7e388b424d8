package com.dalvitro.cinematics.ui.activities;

/** Callback that does nothing. */
final class SplashActivity$EmptyCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * It is stateless, so one shared instance is used. b() has no side effects.
     */
    public static final SplashActivity$EmptyCallback INSTANCE = new SplashActivity$EmptyCallback();

    SplashActivity$EmptyCallback() {
        super(0);
    }

    @Override
    public kotlin.Unit invoke() {
        noOp();
        return kotlin.Unit.INSTANCE;
    }

    public final void noOp() {
    }
}
