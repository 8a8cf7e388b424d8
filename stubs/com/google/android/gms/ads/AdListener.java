// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (pre-v20 API).
package com.google.android.gms.ads;

/**
 * Told how an ad load of an AdView ended. Both callbacks do nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
