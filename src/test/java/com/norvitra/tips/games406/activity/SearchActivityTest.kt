/*
 * Exercises SearchActivity started on the "01_Cars/" tab. Typed text narrows the tab's packs by
 * name, ignoring case. The no-result view shows only when nothing matches, and clearing the text
 * brings every pack back. A second test sets the tab_search config item, after which every folder
 * is searched.
 */
package com.norvitra.tips.games406.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.ScreenSupport
import com.norvitra.tips.games406.holder.StickerPackViewHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * Serves the sample data before each test, since launch loads packs from it.
     */
    @Before
    fun server() = ScreenSupport.serve()

    private fun launch(): SearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("TAB", "01_Cars/")
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // Packs load asynchronously, so launch returns only once the adapter has items.
        ScreenSupport.waitFor("packs") { activity.groupieAdapter.itemCount > 0 }
        return activity
    }

    private fun names(activity: SearchActivity) =
        (0 until activity.groupieAdapter.itemCount).map { (activity.groupieAdapter.getItem(it) as StickerPackViewHolder).stickerPack!!.name }

    @Test
    fun typedTextNarrowsTheTabsPacksAndNoMatchShowsTheNoResultView() {
        val activity = launch()
        val text = activity.findViewById<EditText>(R.id.et_search)
        val noResult = activity.findViewById<View>(R.id.lyt_no_result)
        assertEquals(listOf("Classic_Cars", "Sport_Cars"), names(activity))

        // "SPORT" matches "Sport_Cars", so matching ignores case.
        text.setText("SPORT")
        assertEquals(listOf("Sport_Cars"), names(activity))
        assertEquals(View.GONE, noResult.visibility)

        // No match empties the adapter and shows the no-result view.
        text.setText("trucks")
        assertEquals(0, activity.groupieAdapter.itemCount)
        assertEquals(View.VISIBLE, noResult.visibility)

        // Empty text restores both Cars packs and hides the view again.
        text.setText("")
        assertEquals(2, activity.groupieAdapter.itemCount)
        assertEquals(View.GONE, noResult.visibility)
    }

    @Test
    fun withTabSearchSetEveryFolderIsSearched() {
        // With tab_search at "All", results come from every top-level folder, named without their
        // trailing slash.
        ScreenSupport.setConfig("tab_search", "All")
        assertEquals(listOf("01_Cars", "02_Animals"), names(launch()))
    }
}
