/*
 * Listener handed to FloatingActionButton.hide that sets the stored button to INVISIBLE once the
 * hide finishes. ScrollAwareFABBehavior then sees a button that is not VISIBLE and shows it again
 * on an upward scroll.
 */
package com.dalvitro.cinematics.ui;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HideCallback extends FloatingActionButton.OnVisibilityChangedListener {
    final FloatingActionButton fab;

    HideCallback(FloatingActionButton fab) {
        super();
        this.fab = fab;
    }

    @Override
    public void onShown(FloatingActionButton button) {
        super.onShown(button);
    }

    @Override
    public void onHidden(FloatingActionButton button) {
        super.onHidden(button);
        this.fab.setVisibility(View.INVISIBLE);
    }
}
