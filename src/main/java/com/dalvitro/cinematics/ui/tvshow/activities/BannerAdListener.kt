/*
 * Shows the banner only after an ad has loaded, and sets it to GONE when loading fails, so a
 * failed ad takes up no space.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

import android.view.View
import com.PinkiePie
import com.google.android.gms.ads.AdListener

class BannerAdListener(private val loader: BannerAdLoader) : AdListener() {

    override fun onAdFailedToLoad(errCode: Int) {
        loader.activity.bannerAd.visibility = View.GONE
        super.onAdFailedToLoad(errCode)
    }

    override fun onAdLoaded() {
        loader.activity.bannerAd.visibility = View.VISIBLE
        PinkiePie.DianePie()
    }
}
