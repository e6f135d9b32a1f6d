/*
 * Covers DetailActivity for a pack that comes from the server. It checks downloading the pack,
 * handing it to WhatsApp with an enable intent and showing WhatsApp's validation error. It also
 * checks the toast shown when WhatsApp is absent, deleting a downloaded pack, and which packs the
 * Downloaded tab lists. The top-level putPack seeds packs on disk from the sample data, so tests
 * can start from a downloaded state. The class's pack is built from a server-style folder map, and
 * open() shows it as not yet downloaded or as downloaded, depending on what is on disk.
 */
package com.norvitra.tips.games406.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.ScreenSupport
import com.norvitra.tips.games406.fragment.DownloadFragment
import com.norvitra.tips.games406.holder.StickerPackViewHolder
import com.ralrono.stickerwhatsapp.model.StickerBook
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A pack on the device: the sample pack's tray and its first n stickers, name.txt when named. */
internal fun putPack(id: String, n: Int = 3, name: String? = null): File {
    // The folder is named after the id under the app's external files directory, the same place
    // the download test reads back as getExternalFilesDir(null)/id.
    val dir = RuntimeEnvironment.getApplication().getExternalFilesDir(id)!!
    // Sorting makes take(n) pick the lowest-named webp files, so n = 2 copies 01_circle and
    // 02_square; the png tray is always copied whatever n is.
    val files = File(ScreenSupport.DATA, "assets/01_Cars/Sport_Cars").listFiles()!!.sorted()
    (files.filter { it.extension == "png" } + files.filter { it.extension == "webp" }.take(n))
        .forEach { it.copyTo(File(dir, it.name)) }
    // Only named packs get name.txt, the file the rename test reads back.
    name?.let { File(dir, "name.txt").writeText(it) }
    return dir
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DetailDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val files = listOf("tray.png", "01_circle.webp", "02_square.webp", "03_triangle.webp")
    /**
     * Builds the pack from a map of folder to file URLs plus the prefix "01_Cars-"; the identifier
     * becomes prefix plus folder without its slash, "01_Cars-Sport_Cars", matching the folder
     * putPack seeds.
     */
    private val pack = StickerBook().getStickerPackList(
        app, mapOf("Sport_Cars/" to files.map { "http://localhost:8406/assets/01_Cars/Sport_Cars/$it" }), "01_Cars-"
    )[0]

    private fun open() = Robolectric.buildActivity(
        DetailActivity::class.java, Intent(app, DetailActivity::class.java).putExtra("sticker_pack", pack)
    ).setup().get()

    @Test
    fun downloadsAServerPackThenHandsItToWhatsApp() {
        ScreenSupport.serve()
        // Registers an enabled package named com.whatsapp, so the add step sends an intent instead
        // of the toast shown in the next test.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; enabled = true }
        })
        val activity = open()
        val label = activity.findViewById<TextView>(R.id.tv_download)!!
        // Nothing is on disk yet, so the button offers a download; after it the label changes to
        // "Add to WhatsApp".
        assertEquals("Download", label.text)
        activity.findViewById<View>(R.id.button_action)!!.performClick()
        var sent: Intent? = null
        // Polls until the download has finished and the activity has started WhatsApp for a
        // result, keeping that intent in sent.
        ScreenSupport.waitFor("the intent to WhatsApp") {
            sent = shadowOf(activity).nextStartedActivityForResult?.intent
            sent != null
        }
        // The pack folder then holds the four served files plus a name.txt; both lists are sorted
        // so file order does not matter.
        assertEquals((files + "name.txt").sorted(), File(app.getExternalFilesDir(null), "01_Cars-Sport_Cars").list()!!.sorted())
        assertEquals("Sport_Cars", StickerBook().getStickerPack(app, "01_Cars-Sport_Cars")!!.name)
        assertEquals("Add to WhatsApp", label.text)
        val intent = sent!!
        // Pairing action with target package checks both in one assertion.
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK" to "com.whatsapp", intent.action to intent.`package`)
        assertEquals("01_Cars-Sport_Cars", intent.getStringExtra("sticker_pack_id"))
        assertEquals("com.norvitra.tips.games406.stickercontentprovider", intent.getStringExtra("sticker_pack_authority"))
        assertEquals("Sport_Cars", intent.getStringExtra("sticker_pack_name"))
        // WhatsApp turns the pack down: its validation error is shown
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, Intent().putExtra("validation_error", "Tray too big"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Tray too big", dialog.findViewById<TextView>(android.R.id.message)!!.text)
    }

    @Test
    fun withoutWhatsAppTheAddButtonSaysSo() {
        // With the pack already on disk, the screen opens straight in its add state.
        putPack("01_Cars-Sport_Cars")
        val activity = open()
        assertEquals("Add to WhatsApp", activity.findViewById<TextView>(R.id.tv_download)!!.text)
        activity.findViewById<View>(R.id.button_action)!!.performClick()
        assertEquals(app.getString(com.ralrono.stickerwhatsapp.R.string.no_whatsapp_installed), ShadowToast.getTextOfLatestToast())
        // Only the toast appears; no intent is started for a result.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun deleteDialogRemovesTheDownloadedPack() {
        val dir = putPack("01_Cars-Sport_Cars")
        val activity = open()
        // Picks the delete entry from the options menu, then confirms the dialog that follows.
        shadowOf(activity).clickMenuItem(R.id.action_deletepack)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs work the confirm button left on the main looper before the folder is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dir.exists())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadedTabListsDownloadedPacksOfThreeOrMoreThatAreNotOwn() {
        // Three packs on disk: a server pack with three stickers, one with only two, and a named
        // own pack. Only the first is listed, since packs under three stickers and own packs are
        // left out.
        putPack("01_Cars-Sport_Cars")
        putPack("02_Animals-Cats", 2)
        putPack(app.packageName + "-1000", 3, "Mine")
        val activity = Robolectric.setupActivity(BottomNavigationActivity::class.java)
        activity.findViewById<View>(R.id.nav_menu_2)!!.performClick()
        var tab: DownloadFragment? = null
        // Polls until the Downloaded tab's fragment has replaced the previous one and has a view.
        ScreenSupport.waitFor("the Downloaded tab") {
            tab = activity.supportFragmentManager.findFragmentById(R.id.flFragment) as? DownloadFragment
            tab?.view != null
        }
        val adapter = tab!!.groupieAdapter
        val listed = (0 until adapter.itemCount).map { adapter.getItem(it) }.filterIsInstance<StickerPackViewHolder>()
        assertEquals(listOf("01_Cars-Sport_Cars"), listed.map { it.stickerPack!!.identifier })
    }
}
