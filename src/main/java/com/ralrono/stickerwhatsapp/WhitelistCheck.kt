/*
 * Asks each listed app, through its whitelist content provider, whether it already holds a given
 * pack of this app. Any exception counts as not whitelisted.
 */
package com.ralrono.stickerwhatsapp

import android.content.Context
import android.net.Uri
import android.util.Log

/** Asks the installed WhatsApp apps whether they already hold a pack of this app. */
object WhitelistCheck {
    val WHATSAPP_PACKAGES = listOf("com.whatsapp", "com.whatsapp.w4b")

    fun isInstalled(context: Context, packageName: String) = try {
        // A disabled package counts as not installed, and a missing one throws and gives false.
        context.packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: Exception) {
        false
    }

    fun isWhitelisted(context: Context, identifier: String): Boolean =
        WHATSAPP_PACKAGES.any { isInstalled(context, it) && isWhitelistedIn(context, it, identifier) }

    private fun isWhitelistedIn(context: Context, whatsapp: String, identifier: String) = try {
        val uri = Uri.Builder().scheme("content").authority("$whatsapp.provider.sticker_whitelist_check")
            .appendPath("is_whitelisted")
            .appendQueryParameter("authority", StickerContentProvider.authority(context))
            .appendQueryParameter("identifier", identifier).build()
        context.contentResolver.query(uri, null, null, null, null)?.use {
            // The pack is whitelisted only when the first row's result column is 1; an empty
            // cursor or a null cursor gives false.
            it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow("result")) == 1
        } ?: false
    } catch (e: Exception) {
        Log.w("WhitelistCheck", "$whatsapp: ${e.message}")
        false
    }
}
