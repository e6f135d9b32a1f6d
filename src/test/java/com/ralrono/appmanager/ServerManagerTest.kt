/*
 * Tests ServerManager against the served data at localhost:8406. getAssetFolders and getFolder
 * return full URLs, and both give null plus an error when the server is down. getItem answers from
 * a cache that AppManager.initAppMain refreshes. The top-level appActivity helper is shared with
 * the other tests in this package.
 */
package com.ralrono.appmanager

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.norvitra.tips.games406.ScreenSupport
import com.norvitra.tips.games406.ScreenSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A plain AppCompatActivity taken through setup, for calls that need an Activity.
 */
internal fun appActivity(): Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

@RunWith(RobolectricTestRunner::class)
class ServerManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val base = "http://localhost:8406/"

    // Serves the sample data before each test.
    @Before
    fun setUp() = ScreenSupport.serve()

    @Test
    fun assetFoldersAndFoldersGiveFullUrlsFromTheServer() {
        // Null until each callback fires, so waitFor can tell when all three have answered.
        var top: Map<String, List<String>>? = null
        var cars: Map<String, List<String>>? = null
        var stickers: List<String>? = null
        ServerManager().getAssetFolders(context) { top = it }
        ServerManager().getAssetFolders(context, "01_Cars/") { cars = it }
        ServerManager().getFolder(context, "Stickers") { list, _ -> stickers = list }
        waitFor { top != null && cars != null && stickers != null }

        // Without a folder, keys are top-level folders mapped to the URLs of their pack folders.
        assertEquals(listOf("01_Cars/", "02_Animals/"), top!!.keys.toList())
        assertEquals(listOf("${base}assets/01_Cars/Classic_Cars/", "${base}assets/01_Cars/Sport_Cars/"), top!!["01_Cars/"])
        assertEquals(listOf("Classic_Cars/", "Sport_Cars/"), cars!!.keys.toList())
        val sport = "${base}assets/01_Cars/Sport_Cars/"
        // Given "01_Cars/", each pack folder maps to its file URLs in name order, so tray.png
        // comes last after the numbered stickers.
        assertEquals(listOf("01_circle.webp", "02_square.webp", "03_triangle.webp", "tray.png").map { sport + it }, cars!!["Sport_Cars/"])
        // getFolder lists the files directly under the Stickers path.
        assertEquals(listOf("circle.png", "square.png", "triangle.png").map { "${base}Stickers/$it" }, stickers)
    }

    @Test
    fun serverDownGivesNullAndTheError() {
        StickerServer.stop()
        try {
            var called = false
            // Starting non-null means a null afterwards proves the callback ran with null; called
            // marks the two-argument callback.
            var map: Map<String, List<String>>? = emptyMap()
            var list: List<String>? = emptyList()
            var error: Exception? = null
            ServerManager().getAssetFolders(context) { map = it }
            ServerManager().getFolder(context, "Stickers") { l, e -> list = l; error = e; called = true }
            waitFor { map == null && called }
            assertNull(list)
            assertNotNull(error)
        } finally {
            ScreenSupport.serve()
        }
    }

    @Test
    fun getItemAnswersTheCacheRefreshedByInitAppMain() {
        val serverManager = ServerManager()
        // Before any refresh the cache answers an empty string.
        assertEquals("", serverManager.getItem(context, "version"))
        AppManager().initAppMain(appActivity())
        waitFor { serverManager.getItem(context, "version") == "1" }
        // After the refresh, tab_search and unknown items both read as an empty string.
        assertEquals("", serverManager.getItem(context, "tab_search"))
        assertEquals("", serverManager.getItem(context, "no_such_item"))
    }
}
