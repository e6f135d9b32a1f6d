/* Stand-in for AdMob's native ads (com.google.android.gms.ads.nativead): see ../GoogleAds.kt. */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout

/** The test ad. */
class NativeAd internal constructor() {
    val headline: String? = "Test Ad: headline"
    val body: String? = "Test Ad: a plain test ad of the ad stand-in"
    val callToAction: String? = "Test Ad: install"
    val starRating: Double? = null
    val icon: Image? = null

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var starRatingView: View? = null

    /**
     * Only logs the headline here; the real setNativeAd ties the ad to this view for impression
     * and click tracking.
     */
    fun setNativeAd(ad: NativeAd) {
        Log.d("TestAds", "Native ad shown: ${ad.headline}")
    }
}
