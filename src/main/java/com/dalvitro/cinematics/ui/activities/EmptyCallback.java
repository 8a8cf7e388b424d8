package com.dalvitro.cinematics.ui.activities;

/** Callback that does nothing. */
final class EmptyCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * It is stateless, so one shared instance is used. noOp has no side effects.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    EmptyCallback() {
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
