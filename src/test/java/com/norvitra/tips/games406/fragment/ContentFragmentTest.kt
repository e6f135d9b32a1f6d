/*
 * Makes two checks on the pack list. Under BottomNavigationActivity's HomeFragment, the child
 * ContentFragment for "01_Cars/" lists its two packs in name order, followed by an ad row. A
 * StickerPackViewHolder bound to a reused row for a pack without a tray clears the image left
 * there from before.
 */
package com.norvitra.tips.games406.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.ScreenSupport
import com.norvitra.tips.games406.activity.BottomNavigationActivity
import com.norvitra.tips.games406.databinding.StickerPacksListItemBinding
import com.norvitra.tips.games406.holder.StickerPackViewHolder
import com.ralrono.appmanager.holder.AdsViewHolder
import com.ralrono.stickerwhatsapp.model.StickerPack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentFragmentTest {
    @Test
    fun aTabListsThePacksOfItsFolderWithTheAdRowAfterTheSecond() {
        ScreenSupport.serve()
        val activity = Robolectric.setupActivity(BottomNavigationActivity::class.java)
        val home = activity.supportFragmentManager.findFragmentById(R.id.flFragment) as HomeFragment
        var cars: ContentFragment? = null
        ScreenSupport.waitFor("the Cars tab's list") {
            // HomeFragment holds a ContentFragment per tab as children; the one with TAB
            // "01_Cars/" is picked and polled until it holds three items.
            cars = home.childFragmentManager.fragments.filterIsInstance<ContentFragment>().firstOrNull { it.TAB == "01_Cars/" }
            cars?.groupieAdapter?.itemCount == 3
        }
        val items = (0 until 3).map { cars!!.groupieAdapter.getItem(it) }
        assertEquals(listOf("Classic_Cars", "Sport_Cars"), items.take(2).map { (it as StickerPackViewHolder).stickerPack!!.name })
        // With only two packs, the ad row comes third, after the second pack.
        assertTrue(items[2] is AdsViewHolder)
    }

    @Test
    fun aReusedRowBoundToAPackWithoutTrayShowsNoTray() {
        val activity = Robolectric.setupActivity(AppCompatActivity::class.java)
        val row = StickerPacksListItemBinding.inflate(activity.layoutInflater)
        // The red drawable stands for a tray left from an earlier binding.
        row.trayImage.setImageDrawable(ColorDrawable(Color.RED)) // the tray of the pack it showed before
        // A pack with no tray data and no stickers; binding it at position 0 must clear the
        // drawable rather than keep the red one.
        StickerPackViewHolder(activity, StickerPack("P", "P", stickers = arrayListOf())).bind(row, 0)
        assertNull(row.trayImage.drawable)
    }
}
