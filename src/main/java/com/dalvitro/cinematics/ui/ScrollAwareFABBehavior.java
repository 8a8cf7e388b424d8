package com.dalvitro.cinematics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import d.k.d.i;

public final class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    /**
     * Both arguments are passed to i.c and nothing from them is kept.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        i.c(context, "context");
        i.c(attrs, "attrs");
    }

    @Override
    public boolean y(CoordinatorLayout coordinatorLayout,
                     FloatingActionButton child,
                     View directTargetChild, View target, int nestedScrollAxes) {
        i.c(coordinatorLayout, "coordinatorLayout");
        i.c(child, "child");
        i.c(directTargetChild, "directTargetChild");
        i.c(target, "target");
        // A vertical-only scroll is accepted outright. Any other axis gets the superclass's
        // answer.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
                || super.y(coordinatorLayout, child, directTargetChild, target,
                nestedScrollAxes);
    }

    @Override
    public void r(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                  View target,
                  int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        i.c(coordinatorLayout, "coordinatorLayout");
        i.c(child, "child");
        i.c(target, "target");
        super.r(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed);

        // User scrolled down and the FAB is currently visible -> hide the FAB
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            // HideCallback sets the button INVISIBLE in its a callback, which is what the
            // visibility checks in this method test against.
            child.k(new HideCallback(child));

        }
        // User scrolled up and the FAB is currently not visible -> show the FAB
        else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.s();
        }
    }
}
