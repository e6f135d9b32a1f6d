/* Stand-in for AdMob's interstitial ad (com.google.android.gms.ads.interstitial): see ../GoogleAds.kt. */
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.postTestAd

class InterstitialAd private constructor() {
    /**
     * Only logs here; the real InterstitialAd shows a full-screen ad over the activity.
     */
    fun show(activity: Activity) {
        Log.d("TestAds", "Interstitial shown")
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            postTestAd { callback.onAdLoaded(InterstitialAd()) }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
