/*
 * Opens the More tab and checks its four buttons. Rate opens the market details link for the app's
 * package, and more apps opens a market developer link. Share starts a chooser wrapping
 * ACTION_SEND, and privacy policy shows a new dialog.
 */
package com.norvitra.tips.games406.fragment

import android.content.Intent
import android.view.View
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.ScreenSupport
import com.norvitra.tips.games406.activity.BottomNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {
    @Test
    fun buttonsReachTheStoreShareAndPrivacyCalls() {
        ScreenSupport.serve()
        val activity = Robolectric.setupActivity(BottomNavigationActivity::class.java)
        activity.findViewById<View>(R.id.nav_menu_4).performClick()
        ScreenSupport.waitFor("More tab") { activity.findViewById<View>(R.id.btnRateApp) != null }
        // nextStartedActivity pops intents in order, so each tap's intent is checked before the
        // next tap.
        val started = shadowOf(activity)
        fun tap(id: Int) = activity.findViewById<View>(id).performClick()

        tap(R.id.btnRateApp)
        assertEquals("market://details?id=com.norvitra.tips.games406", started.nextStartedActivity.dataString)
        tap(R.id.btnMoreApp)
        assertTrue(started.nextStartedActivity.dataString!!.startsWith("market://dev?id="))
        tap(R.id.btnShareApp)
        val share = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        // Keeping the earlier latest dialog shows that the privacy tap opened a new one, not one
        // recorded before.
        val before = ShadowDialog.getLatestDialog()
        tap(R.id.btnPrivacyPolicy)
        assertNotSame(before, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
