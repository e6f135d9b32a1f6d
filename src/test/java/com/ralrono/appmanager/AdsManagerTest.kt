/*
 * Tests AdsManager and AdsViewHolder against test ads that write to the "TestAds" log and show
 * "Test Ad" text. With the interval counter at 3, interstitials appear only on every third call.
 * Banners of both types land in their container, and native ad rows of both types fill with test
 * text. Each step idles the main looper so posted ad work runs before the checks.
 */
package com.ralrono.appmanager

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrono.appmanager.holder.AdsViewHolder
import com.xwray.groupie.GroupieAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Counts log lines so far, so the result is cumulative across calls.
     */
    private fun interstitialsShown() = ShadowLog.getLogsForTag("TestAds").count { it.msg == "Interstitial shown" }

    @Test
    fun interstitialShowsOnEveryNthCallOnly() {
        val activity = appActivity()
        setIntervalCounter(3)
        val shown = (1..7).map {
            AdsManager().showInterstitial(activity)
            idle()
            interstitialsShown()
        }
        // Calls 3 and 6 show an interstitial, so the running count over 7 calls is 0, 0, 1, 1, 1,
        // 2, 2.
        assertEquals(listOf(0, 0, 1, 1, 1, 2, 2), shown)
    }

    @Test
    fun bannerLandsInTheContainerForBothTypes() {
        val activity = appActivity()
        // Types 0 and 1 each get a fresh container and the same checks.
        for (type in 0..1) {
            val container = LinearLayout(activity)
            activity.setContentView(container)
            AdsManager().initBanner(activity, container, type, "home")
            idle()
            assertEquals(1, container.childCount)
            assertEquals(View.VISIBLE, container.visibility)
            // The banner is a ViewGroup whose first child shows "Test Ad: banner".
            val banner = container.getChildAt(0) as android.view.ViewGroup
            assertEquals("Test Ad: banner", (banner.getChildAt(0) as TextView).text)
        }
    }

    @Test
    fun nativeAdRowFillsFromTheTestAdForBothTypes() {
        val activity = appActivity()
        // Type 0 rows use primary and cta, type 1 rows native_ad_title and
        // native_ad_call_to_action; the title view of type 1 shows the advertiser text.
        val ids = listOf(R.id.primary to R.id.cta, R.id.native_ad_title to R.id.native_ad_call_to_action)
        val headlines = listOf("Test Ad: headline", "Test Ad: advertiser")
        for (type in 0..1) {
            val recycler = RecyclerView(activity)
            recycler.layoutManager = LinearLayoutManager(activity)
            recycler.adapter = GroupieAdapter().apply { add(AdsViewHolder(activity, type, "home")) }
            activity.setContentView(recycler)
            idle()
            val row = recycler.getChildAt(0)
            assertEquals(View.VISIBLE, row.visibility)
            assertEquals(headlines[type], row.findViewById<TextView>(ids[type].first)!!.text)
            assertEquals("Test Ad: install", row.findViewById<TextView>(ids[type].second)!!.text)
            // A positive height shows the row was laid out, not collapsed.
            assertTrue(row.height > 0)
        }
    }
}
