/*
 * Builds an ad request with three test devices and the keyword tv, then loads it into the
 * activity's banner.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

import com.google.android.gms.ads.AdRequest

class BannerAdLoader(val activity: TvShowDetailsActivity) : Runnable {
    override fun run() {
        val adRequest = AdRequest.Builder()
                .addTestDevice("CA0532B2C46563A9B275F48EB61F79EF")
                .addTestDevice("3E64A4F28E8EA0F7967FBB82FD1C6050")
                .addTestDevice("083A4D5F972756FC9A2665A0AD23E727")
                .addKeyword("tv")
                .build()
        // The listener is attached before loadAd, so the loaded or failed callback is not missed.
        activity.bannerAd.adListener = BannerAdListener(this)
        activity.bannerAd.loadAd(adRequest)
    }

}
