/*
 * Checks that MainTabActivity builds one tab per top-level folder of the served data, labelled
 * without number prefix and slash ("01_Cars/" becomes "Cars"), while tabList keeps the raw folder
 * names in order.
 */
package com.norvitra.tips.games406.activity

import com.google.android.material.tabs.TabLayout
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.ScreenSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabActivityTest {
    @Test
    fun buildsOneTabPerFolder() {
        ScreenSupport.serve()
        val activity = Robolectric.setupActivity(MainTabActivity::class.java)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Tabs are added only after the folder list loads, so the test polls until at least one
        // exists.
        ScreenSupport.waitFor("tabs") { tabs.tabCount > 0 }
        assertEquals(listOf("Cars", "Animals"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("01_Cars/", "02_Animals/"), activity.tabList)
    }
}
