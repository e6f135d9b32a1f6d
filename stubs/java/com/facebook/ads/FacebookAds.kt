/*
 * Stand-in for Meta's Audience Network SDK (com.facebook.ads), which no registry here serves: the
 * view classes the native ad layout names and only the calls com.ralrono.appmanager makes. A load
 * answers at once on the main looper with a plain test ad (no network).
 */
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

private fun postTestAd(answer: () -> Unit) {
    Handler(Looper.getMainLooper()).post(answer)
}

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {
        Log.d("TestAds", "Audience Network initialized")
    }
}

interface Ad

class AdError(val errorCode: Int, val errorMessage: String)

interface AdListener {
    fun onError(ad: Ad?, error: AdError?)
    fun onAdLoaded(ad: Ad?)
    fun onAdClicked(ad: Ad?)
    fun onLoggingImpression(ad: Ad?)
}

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad?)
}

class AdSize private constructor(val height: Int) {
    companion object {
        @JvmField
        val BANNER_HEIGHT_50 = AdSize(50)
    }
}

/** The load config that AdView's and NativeAd's buildLoadAdConfig() build. */
class LoadAdConfig internal constructor() {
    internal var listener: AdListener? = null

    fun withAdListener(listener: AdListener) = apply { this.listener = listener }

    fun build() = this
}

class AdView(context: Context, placementId: String, size: AdSize) : FrameLayout(context), Ad {
    fun buildLoadAdConfig() = LoadAdConfig()

    fun loadAd(config: LoadAdConfig) = postTestAd {
        addView(TextView(context).apply { text = "Test Ad: banner" })
        config.listener?.onAdLoaded(this)
    }
}

/** Answers the test ad. */
class NativeAd(context: Context, placementId: String) : Ad {
    val advertiserName: String? = "Test Ad: advertiser"
    val adBodyText: String? = "Test Ad: a plain test ad of the ad stand-in"
    val adSocialContext: String? = "Test Ad"
    val sponsoredTranslation: String? = "Sponsored"
    val adCallToAction: String? = "Test Ad: install"

    fun buildLoadAdConfig() = LoadAdConfig()

    /**
     * This always loads and never calls onError, unlike the SDK.
     */
    fun loadAd(config: LoadAdConfig) = postTestAd { config.listener?.onAdLoaded(this) }

    /**
     * This only logs, while the SDK registers the views for clicks and impressions.
     */
    fun registerViewForInteraction(view: View, media: MediaView, icon: MediaView, clickable: List<View>) {
        Log.d("TestAds", "Native ad shown: $advertiserName")
    }
}

class NativeAdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class AdOptionsView(context: Context, ad: NativeAd, layout: NativeAdLayout) : LinearLayout(context)
