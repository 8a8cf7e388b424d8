/*
 * Builds an ad request, attaches a listener to the held AdView and then loads a banner into it, so
 * the view's visibility follows the outcome: removed from layout on failure, shown on success.
 * CinematicsFragment posts it to the view after hiding the view, so it runs on the view's thread.
 */
package com.dalvitro.cinematics.ui.fragments;

import android.view.View;

import com.PinkiePie;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Runnable posted to the banner [AdView] that requests an ad and shows the view once it has loaded.
 */
final class BannerAdLoader implements Runnable {

    final AdView adView;

    BannerAdLoader(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void run() {
        // Requests from the devices registered here get test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("CA61A27E27D1A9FDF846392AEE892003")
                .addTestDevice("3EA7F2DC26958B7E6683A367693A43E0")
                .addTestDevice("084E328B583B4BE314439AA8C7D5530C")
                .build();

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // GONE, not INVISIBLE, so a failed banner leaves no empty space in the layout.
                adView.setVisibility(View.GONE);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                PinkiePie.DianePie();
            }
        };

        // The listener is attached before loadAd so that neither callback can be missed.
        adView.setAdListener(adListener);

        // Load the ad.
        adView.loadAd(adRequest);
    }
}
