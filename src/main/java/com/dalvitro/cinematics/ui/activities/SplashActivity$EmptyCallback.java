package com.dalvitro.cinematics.ui.activities;

/** Callback that does nothing. */
final class SplashActivity$EmptyCallback extends d.k.d.j implements d.k.c.a<d.g_2> {
    /**
     * It is stateless, so one shared instance is used. b() has no side effects.
     */
    public static final SplashActivity$EmptyCallback INSTANCE = new SplashActivity$EmptyCallback();

    SplashActivity$EmptyCallback() {
        super(0);
    }

    @Override
    public d.g_2 b() {
        noOp();
        return d.g_2.a;
    }

    public final void noOp() {
    }
}
