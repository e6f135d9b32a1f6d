/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), which no registry
 * here serves: only the calls com.ralrono.appmanager makes. A load answers at once on the main
 * looper with a plain test ad (no network); showing a full-screen ad logs it under the tag "TestAds".
 */
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

internal fun postTestAd(answer: () -> Unit) {
    Handler(Looper.getMainLooper()).post(answer)
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
        Log.d("TestAds", "MobileAds initialized")
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

class LoadAdError(val code: Int, val message: String)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adListener: AdListener? = null

    fun setAdSize(size: AdSize) {
        minimumHeight = (size.height * resources.displayMetrics.density).toInt()
    }

    fun loadAd(request: AdRequest) = postTestAd {
        addView(TextView(context).apply { text = "Test Ad: banner" })
        adListener?.onAdLoaded()
    }
}

class AdLoader private constructor(private val listener: NativeAd.OnNativeAdLoadedListener?) {
    fun loadAd(request: AdRequest) = postTestAd { listener?.onNativeAdLoaded(NativeAd()) }

    class Builder(context: Context, adUnitId: String) {
        private var listener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { this.listener = listener }

        /**
         * The listener is ignored, unlike the SDK, which reports load failures and clicks to it.
         */
        fun withAdListener(listener: AdListener) = this

        fun build() = AdLoader(listener)
    }
}
