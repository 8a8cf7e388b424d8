/*
 * Shows and hides a FloatingActionButton from nested vertical scrolling inside a
 * CoordinatorLayout. onStartNestedScroll opts in to vertical scrolls so that onNestedScroll
 * receives each consumed delta. A downward delta hides a visible button through HideCallback,
 * which leaves it INVISIBLE, and an upward delta shows any button that is not VISIBLE.
 */
package com.dalvitro.cinematics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    /**
     * Throws if either argument is null, so creating this behavior in code needs a real context
     * and attribute set.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                     FloatingActionButton child,
                     View directTargetChild, View target, int nestedScrollAxes) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(directTargetChild, "directTargetChild");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // Only an axes value that is exactly vertical is claimed; the base class decides every
        // other case.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,
                nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                  View target,
                  int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(target, "target");
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed);

        // User scrolled down and the FAB is currently visible -> hide the FAB
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            // HideCallback makes the button INVISIBLE after hiding, so the upward branch below can
            // bring it back.
            child.hide(new HideCallback(child));

        }
        // User scrolled up and the FAB is currently not visible -> show the FAB
        else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // Any state other than VISIBLE, whether INVISIBLE or GONE, counts as hidden here.
            child.show();
        }
    }
}
