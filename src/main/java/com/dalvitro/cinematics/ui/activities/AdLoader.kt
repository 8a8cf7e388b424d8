package com.dalvitro.cinematics.ui.activities

import android.view.View
import com.PinkiePie
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Written as a Runnable so it can be posted to the banner view.
 */
internal class AdLoader(private val adView: AdView) : Runnable {
    override fun run() {
        // Setup an ad request.
        val adRequest = AdRequest.Builder()
            .addTestDevice("YOUR_TEST_DEVICE_ID_1")
            .addTestDevice("YOUR_TEST_DEVICE_ID_2")
            .addTestDevice("YOUR_TEST_DEVICE_ID_3")
            .build()

        // Set an ad listener.
        adView.adListener = object : AdListener() {
            // On failure the banner is removed from the layout, so it leaves no empty space.
            override fun onAdFailedToLoad(i: Int) {
                // Hide the view if it fails to load an advert.
                adView.visibility = View.GONE
                super.onAdFailedToLoad(i)
            }

            // The banner only becomes visible after an advert has loaded.
            override fun onAdLoaded() {
                // Show the banner view when it has successfully loaded an advert.
                adView.visibility = View.VISIBLE
                PinkiePie.DianePie()
            }
        }

        // Load the advert.
        adView.loadAd(adRequest)
    }
}
