package com.ralrono.appmanager

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.norvitra.tips.games406.ScreenSupport
import com.norvitra.tips.games406.ScreenSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Prefix of the https store links that the fallback and share text use.
     */
    private val store = "https://play.google.com/store/apps/"

    /**
     * Null when no dialog has been shown yet.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    // The dialog's buttons call their listeners through the main looper.
    private fun click(button: Int) {
        dialog()!!.getButton(button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun redirectDialogOpensTheNamedAppsStorePage() {
        // The refresh fails with the server down, so the cached item stays.
        StickerServer.stop()
        // The finally serves again even when an assertion fails, so later tests find the server.
        try {
            // commit writes synchronously, so the item is cached before the activity reads it.
            app.getSharedPreferences("appmanager_config", Context.MODE_PRIVATE).edit()
                .putString("redirect_app", "com.example.newapp").commit()
            val activity = appActivity()
            AppManager().initDialogRedirect(activity)
            waitFor { dialog() != null }
            click(AlertDialog.BUTTON_POSITIVE)
            // The positive button opens the market page of the package named in redirect_app.
            assertEquals("market://details?id=com.example.newapp", shadowOf(activity).nextStartedActivity.dataString)
        } finally {
            ScreenSupport.serve()
        }
    }

    @Test
    fun noRedirectDialogWhenTheItemIsEmpty() {
        ScreenSupport.serve()
        app.getSharedPreferences("appmanager_config", Context.MODE_PRIVATE).edit()
            .putString("redirect_app", "com.example.newapp").commit()
        AppManager().initDialogRedirect(appActivity())
        // Version "1" comes from the server's config, so seeing it shows the refresh has landed
        // and replaced the cached redirect_app with an empty value.
        waitFor { ServerManager().getItem(app, "version") == "1" }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("", ServerManager().getItem(app, "redirect_app"))
        assertNull(dialog())
    }

    @Test
    fun rateAppOpensTheStoreAppElseTheHttpsPage() {
        val activity = appActivity()
        AppManager().rateApp(activity)
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)

        // No store app answers market:// links; a browser answers the https page.
        shadowOf(app).checkActivities(true)
        val https = "${store}details?id=${app.packageName}"
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(https)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        AppManager().rateApp(activity)
        assertEquals(https, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun shareAppSendsTheNameAndTheStoreLinkFromAnyContext() {
        // Called with the application, not an activity, so the chooser must carry
        // FLAG_ACTIVITY_NEW_TASK.
        AppManager().shareApp(app, "Sticker Packs")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The text is the given name, a newline, then the store details link for the app.
        assertEquals("Sticker Packs\n${store}details?id=${app.packageName}", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun exitDialogYesFinishesNoStays() {
        val activity = appActivity()
        AppManager().exitApp(activity)
        // No dismisses the dialog and keeps the activity; Yes on a second dialog finishes it.
        click(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(dialog()!!.isShowing)
        assertFalse(activity.isFinishing)

        AppManager().exitApp(activity)
        click(AlertDialog.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun privacyPolicyDialogShowsThePage() {
        AppManager().showPrivacyPolicy(appActivity())
        // AppCompat's custom frame in the AlertDialog holds the WebView as its first child.
        val custom = dialog()!!.findViewById<android.view.ViewGroup>(androidx.appcompat.R.id.custom)!!
        val web = custom.getChildAt(0) as WebView
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(web).lastLoadedUrl)
    }
}
