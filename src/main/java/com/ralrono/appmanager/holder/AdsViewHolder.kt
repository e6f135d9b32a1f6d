/*
 * Each row item owns its ad. The first bind starts one load, and both the load callbacks and later
 * binds go through show, which fills whichever view this item is bound to. The bound root's tag
 * marks its owner, so once a recycled view is bound to another item, this item's late callback
 * leaves that view alone.
 */
package com.ralrono.appmanager.holder

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.ralrono.appmanager.R
import com.ralrono.appmanager.databinding.NativeAdsLayoutAdmobSmallBinding
import com.ralrono.appmanager.databinding.NativeAdsLayoutFacebookBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * A native ad row: type 0 an AdMob ad in native_ads_layout_admob_small, type 1 an Audience Network
 * ad in native_ads_layout_facebook. The ad loads once per row; the row stays collapsed until it
 * loads, and for good when none loads.
 */
class AdsViewHolder(
    private val activity: Activity,
    private val type: Int,
    private val placement: String
) : BindableItem<ViewBinding>() {
    /**
     * Holds either an AdMob NativeAd or an Audience Network NativeAd. It is null until a load
     * succeeds, and stays null after a failure.
     */
    private var ad: Any? = null
    /**
     * Set on the first bind, so rebinding a scrolled-back row never starts a second load, even
     * when the first one failed.
     */
    private var requested = false
    private var binding: ViewBinding? = null

    override fun getLayout(): Int =
        if (type == 1) R.layout.native_ads_layout_facebook else R.layout.native_ads_layout_admob_small

    /**
     * Any type other than 1 gets the AdMob binding, matching getLayout.
     */
    override fun initializeViewBinding(view: View): ViewBinding =
        if (type == 1) NativeAdsLayoutFacebookBinding.bind(view) else NativeAdsLayoutAdmobSmallBinding.bind(view)

    override fun bind(binding: ViewBinding, position: Int) {
        this.binding = binding
        binding.root.tag = this
        // This runs before any load ends, so a new row starts collapsed and a rebound row shows
        // its ad at once.
        show()
        if (!requested) {
            requested = true
            if (type == 1) loadFacebook() else loadAdmob()
        }
    }

    private fun loadAdmob() {
        AdLoader.Builder(activity, activity.getString(R.string.admob_native_id))
            .forNativeAd { loaded(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = failed(error.message)
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun loadFacebook() {
        val nativeAd = com.facebook.ads.NativeAd(activity, activity.getString(R.string.facebook_native_id))
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
            // Stores the captured nativeAd rather than the callback's argument, so the stored
            // object is the one built here.
            override fun onAdLoaded(ad: Ad?) = loaded(nativeAd)
            override fun onError(ad: Ad?, error: AdError?) = failed(error?.errorMessage)
            override fun onMediaDownloaded(ad: Ad?) {}
            override fun onAdClicked(ad: Ad?) {}
            override fun onLoggingImpression(ad: Ad?) {}
        }).build())
    }

    private fun loaded(loadedAd: Any) {
        ad = loadedAd
        show()
    }

    /**
     * Nothing else changes on failure: ad stays null and requested stays true, so the row keeps
     * height 0.
     */
    private fun failed(message: String?) {
        Log.d("LOG", "Native ad $placement failed: $message")
    }

    /** Fills the bound row from the ad, or collapses it while there is none. */
    private fun show() {
        // Stops when the item is unbound or when the view's tag names another item.
        val binding = binding?.takeIf { it.root.tag === this } ?: return
        val ad = ad
        val root = binding.root
        root.visibility = if (ad == null) View.GONE else View.VISIBLE
        // Layout params may be null before the row is attached; then only visibility changes.
        // Reassigning them makes the parent lay the row out again.
        root.layoutParams?.let {
            it.height = if (ad == null) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            root.layoutParams = it
        }
        // Both the ad and the binding are type-checked, and type decides both, so a filled pair
        // always comes from one network.
        if (ad is NativeAd && binding is NativeAdsLayoutAdmobSmallBinding) fillAdmob(binding, ad)
        if (ad is com.facebook.ads.NativeAd && binding is NativeAdsLayoutFacebookBinding) fillFacebook(binding, ad)
    }

    private fun fillAdmob(b: NativeAdsLayoutAdmobSmallBinding, ad: NativeAd) {
        b.primary.text = ad.headline
        b.secondary.text = ad.body
        b.cta.text = ad.callToAction
        val rating = ad.starRating
        // The bar shows only for a rating above 0. With no rating, it gets 0 and is hidden.
        b.ratingBar.visibility = if (rating != null && rating > 0) View.VISIBLE else View.GONE
        b.ratingBar.rating = rating?.toFloat() ?: 0f
        val icon = ad.icon?.drawable
        b.icon.setImageDrawable(icon)
        b.icon.visibility = if (icon != null) View.VISIBLE else View.GONE
        // The views are registered before setNativeAd, so the SDK knows which views show the
        // headline, body, action, icon and rating.
        b.nativeAdView.headlineView = b.primary
        b.nativeAdView.bodyView = b.secondary
        b.nativeAdView.callToActionView = b.cta
        b.nativeAdView.iconView = b.icon
        b.nativeAdView.starRatingView = b.ratingBar
        b.nativeAdView.setNativeAd(ad)
    }

    private fun fillFacebook(b: NativeAdsLayoutFacebookBinding, ad: com.facebook.ads.NativeAd) {
        b.nativeAdTitle.text = ad.advertiserName
        b.nativeAdBody.text = ad.adBodyText
        b.nativeAdSocialContext.text = ad.adSocialContext
        b.nativeAdSponsoredLabel.text = ad.sponsoredTranslation
        b.nativeAdCallToAction.text = ad.adCallToAction
        // Cleared first, since rebinding the same row would otherwise add a second options view.
        b.adChoicesContainer.removeAllViews()
        b.adChoicesContainer.addView(AdOptionsView(activity, ad, b.root))
        ad.registerViewForInteraction(b.root, b.nativeAdMedia, b.nativeAdIcon, listOf(b.nativeAdTitle, b.nativeAdCallToAction))
    }
}
