/*
 * Drives the pack-creation flow end to end. The Create tab's button opens a name dialog, where a
 * blank name is refused with a toast. A real name stores a pack and starts DetailCreateActivity
 * with the pack's identifier, and that screen then shows add tiles. A second test seeds an own
 * pack on disk with putPack, renames it through the same dialog and deletes a sticker. The submit
 * helper acts on whichever dialog ShadowDialog recorded last, so it must follow the click that
 * opens the dialog.
 */
package com.norvitra.tips.games406.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.ScreenSupport
import com.norvitra.tips.games406.holder.StickerViewHolder
import com.ralrono.stickerwhatsapp.model.StickerBook
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * A 1200dp-tall screen leaves room for the grid to bind rows down to adapter position 3, which the
 * second test clicks into.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class CreateFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs DetailCreateActivity through create, start and resume with the given intent and returns
     * the live activity.
     */
    private fun edit(intent: Intent) = Robolectric.buildActivity(DetailCreateActivity::class.java, intent).setup().get()

    /**
     * Counts add tiles: the StickerViewHolder items with no sticker, over every adapter position.
     * The tests expect 3 for an empty pack, 1 for two stickers and 2 for one.
     */
    private fun addTiles(activity: DetailCreateActivity) = activity.groupieAdapter.let { a ->
        (0 until a.itemCount).map { a.getItem(it) }.filterIsInstance<StickerViewHolder>().count { it.sticker == null }
    }

    /**
     * Types into the latest dialog's name field and presses its submit button; the !! fails the
     * test at once if the dialog lacks either view.
     */
    private fun submit(name: String) = ShadowDialog.getLatestDialog().run {
        findViewById<EditText>(R.id.edName)!!.setText(name)
        findViewById<View>(R.id.bt_submit)!!.performClick()
    }

    @Test
    fun createTabMakesAPackFromANameAndOpensIt() {
        val activity = Robolectric.setupActivity(BottomNavigationActivity::class.java)
        activity.findViewById<View>(R.id.nav_menu_3)!!.performClick()
        // Polls until the Create tab's button is on screen, since the tab click alone does not
        // make it shown yet.
        ScreenSupport.waitFor("the Create tab") { activity.findViewById<View>(R.id.btn_create)?.isShown == true }
        activity.findViewById<View>(R.id.btn_create)!!.performClick()
        // A name of spaces counts as empty: the toast asks for a name and no pack gets stored.
        submit("  ")
        assertEquals("Please fill name", ShadowToast.getTextOfLatestToast())
        assertTrue(StickerBook().getStickerPackList(app).isEmpty())
        // Surrounding spaces are trimmed, so " My pack " is stored as "My pack"; single() also
        // fails if the blank attempt had stored a pack.
        submit(" My pack ")
        val pack = StickerBook().getStickerPackList(app).single()
        assertEquals("My pack", pack.name)
        // Own packs get the package name, a dash and a suffix as identifier; the second test
        // imitates this with "-1000".
        assertTrue(pack.identifier!!.startsWith(app.packageName + "-"))
        // nextStartedActivity pops the started intent, which must target DetailCreateActivity and
        // carry the new identifier as "sticker_pack".
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailCreateActivity::class.java.name, next.component!!.className)
        assertEquals(pack.identifier, next.getStringExtra("sticker_pack"))
        val screen = edit(next)
        assertEquals("My pack", screen.supportActionBar!!.title)
        assertEquals(3, addTiles(screen))
    }

    @Test
    fun editingAnOwnPackRenamesItDeletesAStickerAndFollowsTheCountWithAddTiles() {
        val id = app.packageName + "-1000"
        // putPack copies the tray and the two lowest-named stickers and writes "Old" to name.txt.
        val dir = putPack(id, 2, "Old")
        val activity = edit(Intent(app, DetailCreateActivity::class.java).putExtra("sticker_pack", id))
        assertEquals(1, addTiles(activity))
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Row holders exist only after layout, so the test waits for adapter position 3 to be
        // bound before clicking into it.
        ScreenSupport.waitFor("the sticker rows") { grid.findViewHolderForAdapterPosition(3) != null }

        // The edit button reopens the name dialog; submitting writes name.txt and retitles the
        // action bar.
        activity.findViewById<View>(R.id.edit_stickerpack)!!.performClick()
        submit("New")
        assertEquals("New", File(dir, "name.txt").readText())
        assertEquals("New", activity.supportActionBar!!.title)

        // Waits again so the holder at position 3 is fetched after the rename has been applied.
        ScreenSupport.waitFor("the sticker rows") { grid.findViewHolderForAdapterPosition(3) != null }
        grid.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.btnDelete)!!.performClick()
        // Position 3 holds 01_circle.webp, the first of the two copied stickers, so its delete
        // button removes that file.
        assertFalse(File(dir, "01_circle.webp").exists())
        assertEquals(2, addTiles(activity))
    }
}
