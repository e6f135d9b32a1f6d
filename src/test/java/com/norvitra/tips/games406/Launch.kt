/*
 * Runs as a JUnit test under Robolectric with native graphics on a fixed xxhdpi phone-sized
 * screen, so the window is drawn with real pixels at that size. The activity class is looked up by
 * name in the activity package, so an unknown name fails in Class.forName.
 */
package com.norvitra.tips.games406

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test: starts the stand-in server on its sample data, launches
 * the screen named by -Dactivity (BottomNavigationActivity when none), lets it load, prints the
 * texts on screen and writes target/screen-<name>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class Launch {
    @Test
    fun start() {
        StickerServer.start(8406, File("stubs/server/data"))
        val name = System.getProperty("activity") ?: "BottomNavigationActivity"
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.norvitra.tips.games406.activity.$name") as Class<out Activity>
        val activity = Robolectric.buildActivity(type).setup().get()
        // Always waits the full 200 rounds, about ten seconds. Each round sleeps so background
        // threads can work, then runs the tasks posted to the main looper.
        repeat(200) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }

    /**
     * Depth-first walk in child order: hidden views and everything under them are skipped, and
     * blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
