/*
 * Opens DetailActivity for a pack built in memory, with three stickers given out of order, and
 * checks the sticker preview. The adapter must sort the stickers by file name after three fixed
 * rows. Tapping the first sticker row shows the enlarged preview and dims the grid. The first back
 * press only closes the preview, and the second finishes the activity.
 */
package com.norvitra.tips.games406.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.ScreenSupport
import com.norvitra.tips.games406.holder.StickerViewHolder
import com.ralrono.stickerwhatsapp.model.Sticker
import com.ralrono.stickerwhatsapp.model.StickerPack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    @Test
    fun aTappedStickerOpensThePreviewAndBackClosesItBeforeLeaving() {
        // The localhost URLs below point at the served sample assets.
        ScreenSupport.serve()
        val url = "http://localhost:8406/assets/01_Cars/Classic_Cars/"
        // Listed as 02, 01, 03, so finding 01_circle at position 3 shows the screen sorts stickers
        // by file name.
        val stickers = arrayListOf("02_square.webp", "01_circle.webp", "03_triangle.webp").map { Sticker(it, url + it) }
        val pack = StickerPack("01_CarsClassic_Cars", "Classic_Cars", "Sticker Packs", "tray.png", url + "tray.png", ArrayList(stickers))
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("sticker_pack", pack)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val preview = activity.findViewById<View>(R.id.sticker_details_expanded_sticker)
        // header, action row, ad row, then the stickers by file name
        assertEquals("01_circle.webp", (activity.groupieAdapter.getItem(3) as StickerViewHolder).sticker!!.imageFileName)
        ScreenSupport.waitFor("first sticker row") { grid.findViewHolderForAdapterPosition(3) != null }
        // The preview starts hidden until a sticker is tapped.
        assertEquals(View.GONE, preview.visibility)

        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(View.VISIBLE, preview.visibility)
        // While the preview is open the grid is dimmed to alpha 0.2; closing it restores 1.
        assertEquals(0.2f, grid.alpha)

        // The first back press is taken by the open preview: it hides the preview and the activity
        // keeps running.
        activity.onBackPressed()
        assertEquals(View.GONE, preview.visibility)
        assertEquals(1f, grid.alpha)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
