/*
 * Checks where HomeFragment in BottomNavigationActivity gets its tabs. When tab_search is set, the
 * tabs come from its comma-separated list instead of the folders. When the server cannot be
 * reached, the no-result view shows and there are no tabs. Clicking that view after serving again
 * loads the folder tabs and hides it.
 */
package com.norvitra.tips.games406.fragment

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.ScreenSupport
import com.norvitra.tips.games406.activity.BottomNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Serves the usual sample data after each test, replacing the temporary flat set and
     * restarting after the stop below.
     */
    @After
    fun server() = ScreenSupport.serve()

    private fun tabs(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    @Test
    fun tabsComeFromTheTabSearchItemWhenItIsSet() {
        // The server's config says the same, so the refresh at start keeps the item.
        ScreenSupport.serve(ScreenSupport.flatData(tmp.root, 3, """{"tab_search": "All, Animated"}"""))
        // Cached before the activity starts; "All, Animated" is split at the comma and trimmed
        // into two tabs.
        ScreenSupport.setConfig("tab_search", "All, Animated")
        val activity = Robolectric.setupActivity(BottomNavigationActivity::class.java)
        val tabLayout = activity.findViewById<TabLayout>(R.id.tabLayout)
        ScreenSupport.waitFor("tabs") { tabLayout.tabCount > 0 }
        assertEquals(listOf("All", "Animated"), tabs(tabLayout))
    }

    @Test
    fun unreachableServerShowsNoResultWhoseRetryLoadsAgain() {
        // With the server stopped before launch, the first load fails.
        StickerServer.stop()
        val activity = Robolectric.setupActivity(BottomNavigationActivity::class.java)
        val noResult = activity.findViewById<View>(R.id.lyt_no_result)
        val tabLayout = activity.findViewById<TabLayout>(R.id.tabLayout)
        ScreenSupport.waitFor("no-result view") { noResult.visibility == View.VISIBLE }
        assertEquals(0, tabLayout.tabCount)

        // The server comes back before the retry, so the click's reload succeeds.
        ScreenSupport.serve()
        noResult.performClick()
        ScreenSupport.waitFor("tabs after retry") { tabLayout.tabCount > 0 }
        assertEquals(listOf("Cars", "Animals"), tabs(tabLayout))
        assertEquals(View.GONE, noResult.visibility)
    }
}
