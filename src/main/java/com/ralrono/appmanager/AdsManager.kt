/*
 * Loads banner ads into a caller's container and throttles interstitials with a counter kept at
 * file level, so every AdsManager instance shares it. initBanner clears the container, loads one
 * banner from the chosen network, and shows or hides the container when the load ends.
 * showInterstitial counts calls, and loads and shows an interstitial only on the interval-th one.
 */
package com.ralrono.appmanager

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

// Shared by every AdsManager: an interstitial shows on every interval-th showInterstitial call.
private var interval = 3
/**
 * Calls since the last interstitial load; showInterstitial resets it once the count reaches
 * interval.
 */
private var calls = 0

/**
 * Sets a new interval and restarts the count, so the next interstitial loads on the n-th call from
 * now.
 */
fun setIntervalCounter(n: Int) {
    interval = n
    calls = 0
}

/** Banner (type 0: AdMob, 1: Audience Network) and interstitial ads. */
class AdsManager {

    /** Shows a banner in the container; the container is hidden when none loads. */
    fun initBanner(activity: Activity, container: ViewGroup, type: Int = 0, placement: String = "") {
        // Drops a banner left by an earlier call, so repeated calls don't stack ads.
        container.removeAllViews()
        // Any type other than 1 takes the AdMob branch.
        if (type == 1) {
            val adView = com.facebook.ads.AdView(activity, activity.getString(R.string.facebook_banner_id),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50)
            container.addView(adView)
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(object : com.facebook.ads.AdListener {
                override fun onError(ad: Ad?, error: AdError?) = hide(container, placement, error?.errorMessage)
                override fun onAdLoaded(ad: Ad?) = show(container)
                override fun onAdClicked(ad: Ad?) {}
                override fun onLoggingImpression(ad: Ad?) {}
            }).build())
        } else {
            val adView = AdView(activity)
            adView.setAdSize(AdSize.BANNER)
            adView.adUnitId = activity.getString(R.string.admob_banner_id)
            container.addView(adView)
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = hide(container, placement, error.message)
                override fun onAdLoaded() = show(container)
            }
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    fun showInterstitial(activity: Activity) {
        // With interval 3, calls 1 and 2 return here and call 3 loads. An interval of 1 or less
        // loads on every call.
        if (++calls < interval) return
        calls = 0
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // The ad is shown as soon as it loads, over the activity passed in.
                override fun onAdLoaded(ad: InterstitialAd) = ad.show(activity)
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d("LOG", "Interstitial failed: ${error.message}")
                }
            })
    }

    private fun show(container: ViewGroup) {
        container.visibility = View.VISIBLE
    }

    private fun hide(container: ViewGroup, placement: String, message: String?) {
        Log.d("LOG", "Banner $placement failed: $message")
        container.visibility = View.GONE
    }
}
