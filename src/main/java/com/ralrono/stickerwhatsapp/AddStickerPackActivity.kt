/*
 * Base activity that asks the first installed app from WhitelistCheck.WHATSAPP_PACKAGES to enable
 * a pack through an intent. The intent carries the pack id, its name and this app's provider
 * authority, so that app can read the pack from StickerContentProvider. The reply comes back to
 * onActivityResult under ADD_PACK, where a cancel that carries a validation error is shown in a
 * dialog.
 */
package com.ralrono.stickerwhatsapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ralrono.stickerwhatsapp.model.StickerPack

/** Base of the screens that hand a pack over to WhatsApp. */
open class AddStickerPackActivity : AppCompatActivity() {

    fun addStickerPackToWhatsApp(pack: StickerPack?) {
        val identifier = pack?.identifier ?: return
        // Packages are tried in list order, and the first one that is installed and enabled is
        // used.
        val whatsapp = WhitelistCheck.WHATSAPP_PACKAGES.firstOrNull { WhitelistCheck.isInstalled(this, it) }
        if (whatsapp == null) {
            Toast.makeText(this, R.string.no_whatsapp_installed, Toast.LENGTH_LONG).show()
            return
        }
        val intent = Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
            .setPackage(whatsapp)
            .putExtra("sticker_pack_id", identifier)
            .putExtra("sticker_pack_authority", StickerContentProvider.authority(this))
            .putExtra("sticker_pack_name", pack.name)
        // An installed package may still lack the activity; that case shows the same message as
        // having no app at all.
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(intent, ADD_PACK)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.no_whatsapp_installed, Toast.LENGTH_LONG).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val error = data?.getStringExtra("validation_error")
        // Any other cancel, such as backing out without an error extra, shows nothing.
        if (requestCode == ADD_PACK && resultCode == RESULT_CANCELED && error != null) {
            AlertDialog.Builder(this)
                .setTitle(R.string.title_validation_error)
                .setMessage(error)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    companion object {
        const val ADD_PACK = 200
    }
}
