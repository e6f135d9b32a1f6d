/* Stand-in for AdMob's app-open ad (com.google.android.gms.ads.appopen): see ../GoogleAds.kt. */
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.postTestAd

class AppOpenAd private constructor() {
    /**
     * Only logs here; the real AppOpenAd shows a full-screen ad over the activity.
     */
    fun show(activity: Activity) {
        Log.d("TestAds", "App open ad shown")
    }

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            postTestAd { callback.onAdLoaded(AppOpenAd()) }
    }
}
