package com.dalvitro.cinematics.ui;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HideCallback extends FloatingActionButton.b_2 {
    final FloatingActionButton fab;

    HideCallback(FloatingActionButton fab) {
        super();
        this.fab = fab;
    }

    @Override
    public void b(FloatingActionButton button) {
        super.b(button);
    }

    @Override
    public void a(FloatingActionButton button) {
        super.a(button);
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        this.fab.setVisibility(View.INVISIBLE);
    }
}
