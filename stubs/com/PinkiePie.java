// Stand-in for com.PinkiePie, the empty static that an ad-removal tool leaves where ad calls were.
package com;

/**
 * Holds the no-op the app calls in place of its ad calls.
 */
public final class PinkiePie {
    private PinkiePie() {
    }

    /**
     * Does nothing.
     */
    public static void DianePie() {
    }
}
