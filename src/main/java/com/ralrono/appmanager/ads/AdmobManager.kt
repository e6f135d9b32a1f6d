/*
 * Requests one app-open ad per call, using the ID in the admob_open_id string, and shows it over
 * the given activity when loading ends. A failed load is only logged.
 */
package com.ralrono.appmanager.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ralrono.appmanager.R

class AdmobManager {

    /** Loads an app-open ad and shows it once it is loaded. */
    fun showOpenAdsAdmob(activity: Activity) {
        AppOpenAd.load(activity, activity.getString(R.string.admob_open_id), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Loading ends asynchronously, so an activity that is finishing by then is
                    // skipped.
                    if (!activity.isFinishing) ad.show(activity)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d("LOG", "App open ad failed: ${error.message}")
                }
            })
    }
}
