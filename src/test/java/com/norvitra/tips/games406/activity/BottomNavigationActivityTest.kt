/*
 * Robolectric tests for BottomNavigationActivity against the sample server, which is restarted
 * before each test. The home tab must build one tab per top folder of the server, in order. Each
 * bottom navigation item must show its fragment and be the only item whose title has the primary
 * colour.
 */
package com.norvitra.tips.games406.activity

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.ScreenSupport
import com.norvitra.tips.games406.fragment.CreateFragment
import com.norvitra.tips.games406.fragment.DownloadFragment
import com.norvitra.tips.games406.fragment.HomeFragment
import com.norvitra.tips.games406.fragment.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavigationActivityTest {
    @Before
    fun server() = ScreenSupport.serve()

    @Test
    fun homeTabShowsTheServersFoldersAsTabs() {
        val activity = Robolectric.setupActivity(BottomNavigationActivity::class.java)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Tabs appear only after the folders load, so the test waits for exactly two before
        // reading their names.
        ScreenSupport.waitFor("tabs") { tabs.tabCount == 2 }
        assertEquals(listOf("Cars", "Animals"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun eachNavigationItemShowsItsFragmentAndIsTheOnlyOneHighlighted() {
        val activity = Robolectric.setupActivity(BottomNavigationActivity::class.java)
        val nav = activity.findViewById<LinearLayout>(R.id.ly_navigation)
        val primary = ContextCompat.getColor(activity, R.color.colorPrimary)
        val grey = ContextCompat.getColor(activity, R.color.grey_40)
        val expected = listOf(DownloadFragment::class, CreateFragment::class, MoreFragment::class, HomeFragment::class)
        // Items are visited in the order 1, 2, 3 and then 0, so the home item is checked after
        // leaving it; expected[i] is the fragment for the i-th tap, not for item i.
        for ((i, item) in listOf(1, 2, 3, 0).withIndex()) {
            nav.getChildAt(item).performClick()
            ScreenSupport.waitFor("fragment ${expected[i].simpleName}") {
                expected[i].isInstance(activity.supportFragmentManager.findFragmentById(R.id.flFragment))
            }
            for (j in 0 until nav.childCount) {
                // Each item is taken to be a LinearLayout whose second child is the title
                // TextView.
                val title = (nav.getChildAt(j) as LinearLayout).getChildAt(1) as TextView
                // The message names both indices, so a failure shows which item had the wrong
                // colour after which tap.
                assertEquals("item $j after a tap on $item", if (j == item) primary else grey, title.currentTextColor)
            }
        }
    }
}
