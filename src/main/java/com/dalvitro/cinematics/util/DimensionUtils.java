package com.dalvitro.cinematics.util;

import android.content.res.Resources;

/**
 * Converts density-independent sizes to pixels of the current display.
 */
public final class DimensionUtils {

    private DimensionUtils() {}

    /**
     * Rounded to the nearest pixel.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
