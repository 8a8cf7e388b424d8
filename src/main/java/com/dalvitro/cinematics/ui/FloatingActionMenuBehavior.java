/*
 * Coordinates a floating action menu with CoordinatorLayout callbacks. Each change in a Snackbar
 * dependency recomputes how far up the menu must shift, stores that in lastTranslation, and either
 * animates the move or jumps to it. Nested vertical scrolls separately hide or show the menu
 * button through the library's own calls.
 */
package com.dalvitro.cinematics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.snackbar.Snackbar;
import com.dalvitro.cinematics.R;

/**
 * The behavior of the FloatingActionMenu. It moves the menu out of the way of a shown snackbar
 * and hides or shows the menu on vertical scrolling.
 */
public class FloatingActionMenuBehavior extends CoordinatorLayout.Behavior {

    /**
     * Offset last applied to the child. It starts at 0 and lets updateTranslation skip offsets
     * that have not changed.
     */
    private float lastTranslation;

    /**
     * Has the constructor signature that CoordinatorLayout uses to create a behavior from layout
     * attributes, and reads none of them.
     */
    public FloatingActionMenuBehavior(Context context, AttributeSet attrs) {}

    /**
     * Returns the highest top edge among overlapping snackbars as a non-positive offset: a
     * snackbar 120 px tall with translationY 0 gives -120, and with no overlapping snackbar the
     * result stays 0.
     */
    private float calculateSnackbarOffset(CoordinatorLayout parent, View child) {
        float snackbarBottom = 0;
        for (View view : parent.getDependencies(child)) {
            if (view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(child, view)) {
                snackbarBottom = Math.min(snackbarBottom, ViewCompat.getTranslationY(view) - view.getHeight());
            }
        }

        return snackbarBottom;
    }

    private void updateTranslation(CoordinatorLayout parent, View child, View dependency) {
        float tranY = calculateSnackbarOffset(parent, child);
        if (tranY != lastTranslation) {
            // Any running animation is cancelled first so that an older move finishing later
            // cannot overwrite the new offset.
            ViewCompat.animate(child).cancel();

            // A change exactly equal to the snackbar height means it fully appeared or left, so
            // that move is animated; smaller changes, as while the snackbar slides, are applied at
            // once so the menu tracks it.
            if (Math.abs(tranY - lastTranslation) == dependency.getHeight()) {
                ViewPropertyAnimatorCompat vpa = ViewCompat.animate(child);
                vpa.translationY(tranY);
                vpa.setListener(null);
            } else {
                ViewCompat.setTranslationY(child, tranY);
            }

            lastTranslation = tranY;
        }
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Makes CoordinatorLayout call onDependentViewChanged whenever any snackbar layout moves
        // or resizes.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (child instanceof FloatingActionMenu &&
                dependency instanceof Snackbar.SnackbarLayout) {
            updateTranslation(parent, child, dependency);
        }
        return false;
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                     View child,
                     View directTargetChild, View target, int nestedScrollAxes) {
        // Claims nested scrolls whose axes value is exactly vertical; any other value falls back
        // to the base class answer.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,
                nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                  View target,
                  int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed);

        // Looks up the menu by the actionMenu id within child, which also matches child itself
        // when child carries that id.
        FloatingActionMenu fab = child.findViewById(R.id.actionMenu);
        // User scrolled down and the FAB is currently visible -> hide the FAB
        if (dyConsumed > 0 && !fab.isMenuButtonHidden()) {
            // Passing true animates the hide here and the show below.
            fab.hideMenuButton(true);
        }
        // User scrolled up and the FAB is currently not visible -> show the FAB
        else if (dyConsumed < 0 && fab.isMenuButtonHidden()) {
            fab.showMenuButton(true);
        }
    }
}
