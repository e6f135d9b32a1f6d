/*
 * Wraps app-level actions on top of ServerManager and the ad SDKs. Startup refreshes the cached
 * config and initializes both ad networks. The redirect check reads the config only after its
 * refresh finishes. The store, rate and share actions build pages from the store web prefix. Every
 * launch goes through start, which adds a new-task flag when the context is not an Activity.
 */
package com.ralrono.appmanager

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds

/** App-wide calls of the screens: config refresh, store links, sharing and the app's dialogs. */
class AppManager {

    fun initAppMain(activity: Activity) {
        // The refresh is not waited for here; its empty callback ignores success and failure
        // alike.
        ServerManager().refreshConfig(activity) {}
        MobileAds.initialize(activity)
        AudienceNetworkAds.initialize(activity)
    }

    /** Refreshes the config; when redirect_app names another app, offers that app's store page. */
    fun initDialogRedirect(activity: Activity) {
        val serverManager = ServerManager()
        serverManager.refreshConfig(activity) {
            // This is read inside the callback, after the refresh. If the download failed, the
            // cache was never cleared, so the previously cached value is used.
            val app = serverManager.getItem(activity, "redirect_app").trim()
            // The dialog is skipped for an empty value, for this app's own package, and for an
            // activity that is already finishing when the callback runs on the main thread.
            if (app.isNotEmpty() && app != activity.packageName && !activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.am_redirect_title)
                    .setMessage(R.string.am_redirect_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.am_redirect_open) { _, _ -> openStore(activity, "details?id=$app") }
                    .setNegativeButton(R.string.am_later, null)
                    .show()
            }
        }
    }

    fun showPrivacyPolicy(context: Context) {
        val webView = WebView(context)
        webView.loadUrl(context.getString(R.string.privacy_policy_url))
        AlertDialog.Builder(context)
            .setTitle(R.string.am_privacy_policy)
            .setView(webView)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun nextApp(context: Context) = openStore(context, "dev?id=" + context.getString(R.string.developer_id))

    fun rateApp(context: Context) = openStore(context, "details?id=" + context.packageName)

    fun shareApp(context: Context, name: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, name)
            .putExtra(Intent.EXTRA_TEXT, "$name\n$STORE_WEB" + "details?id=" + context.packageName)
        // The shared text is the name, a line break, then the store web page of this package.
        start(context, Intent.createChooser(send, name))
    }

    fun exitApp(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.am_exit_title)
            .setMessage(R.string.am_exit_message)
            .setPositiveButton(R.string.am_yes) { _, _ -> activity.finish() }
            .setNegativeButton(R.string.am_no, null)
            .show()
    }

    /** Opens market://{page}, or the store's https page when no store app answers. */
    private fun openStore(context: Context, page: String) {
        try {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://$page")))
        } catch (e: ActivityNotFoundException) {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB + page)))
        }
    }

    private fun start(context: Context, intent: Intent) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private companion object {
        const val STORE_WEB = "https://play.google.com/store/apps/"
    }
}
