/*
 * Serves a flat data set of 9 packs and checks where MainActivity's list puts ad rows: 11 items in
 * all, with AdsViewHolder at positions 1 and 9.
 */
package com.norvitra.tips.games406.activity

import com.norvitra.tips.games406.ScreenSupport
import com.ralrono.appmanager.holder.AdsViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Serves the usual sample data again after each test, so the 9-pack folder does not carry
     * over.
     */
    @After
    fun server() = ScreenSupport.serve()

    @Test
    fun adRowsFollowTheFirstAndEighthPacks() {
        ScreenSupport.serve(ScreenSupport.flatData(tmp.root, 9))
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val adapter = activity.groupieAdapter
        // 9 packs plus 2 ad rows make 11 items; packs arrive asynchronously, so the test polls.
        ScreenSupport.waitFor("9 packs and their ads") { adapter.itemCount == 11 }
        // Position 0 is pack 1, 1 is an ad, 2 to 8 are packs 2 to 8, 9 is the ad after the eighth
        // pack, 10 is pack 9.
        assertEquals(listOf(1, 9), (0 until 11).filter { adapter.getItem(it) is AdsViewHolder })
    }
}
