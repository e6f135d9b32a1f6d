/*
 * Drives ImageEditorActivity under Robolectric with native graphics, so bitmaps are really drawn
 * and pixels can be checked. One test runs end to end, from DetailCreateActivity's add tile
 * through the editor's save back into the pack folder as a sticker and then as a tray image. The
 * editor's saved image travels through the shared ImageHolder.data, which the test reads and, for
 * the tray step, writes back. The other tests check that sticker and emoji picks add views that
 * undo and redo take away and restore. They also check that the shape and filter tools reach the
 * drawing view and the filter surface.
 */
package com.ralrono.imageeditor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.opengl.GLSurfaceView
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.norvitra.tips.games406.activity.DetailCreateActivity
import com.norvitra.tips.games406.holder.StickerViewHolder
import com.ralrono.imageeditor.EditorTestSupport.app
import com.ralrono.imageeditor.EditorTestSupport.clickRow
import com.ralrono.imageeditor.EditorTestSupport.decode
import com.ralrono.imageeditor.EditorTestSupport.editor
import com.ralrono.imageeditor.EditorTestSupport.pick
import com.ralrono.imageeditor.EditorTestSupport.pngFile
import com.ralrono.imageeditor.EditorTestSupport.tool
import com.norvitra.tips.games406.ScreenSupport.waitFor
import ja.burhanrashid52.photoeditor.DrawingView
import ja.burhanrashid52.photoeditor.shape.ShapeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorActivityTest {

    /**
     * Finds a list in the dialog shown most recently, such as the sheet a tool opens; the !! fails
     * the test when the id is absent there.
     */
    private fun sheetList(id: Int) = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(id)!!

    @Test
    fun addTileOpensEditorWhoseSavedImageBecomesStickerAndTray() {
        // The pack folder, with a name.txt, is made under the external files dir before
        // DetailCreateActivity starts, and the activity gets the folder name as the sticker_pack
        // extra.
        val id = "${app.packageName}-1"
        File(app.getExternalFilesDir(null), id).apply { mkdirs() }.resolve("name.txt").writeText("Mine")
        val detail = Robolectric.buildActivity(DetailCreateActivity::class.java,
            Intent(app, DetailCreateActivity::class.java).putExtra("sticker_pack", id)).setup().get()
        val grid = detail.findViewById<RecyclerView>(com.norvitra.tips.games406.R.id.recyclerView)!!
        // For any other row type, as? also gives null, so the is check keeps only
        // StickerViewHolder rows that have no sticker.
        val add = (0 until detail.groupieAdapter.itemCount).first { (detail.groupieAdapter.getItem(it) as? StickerViewHolder)?.sticker == null && detail.groupieAdapter.getItem(it) is StickerViewHolder }
        clickRow(grid, add)
        val started = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(ImageEditorActivity::class.java.name, started.component!!.className)
        // The editor is asked for a height equal to the screen width in pixels.
        assertEquals(app.resources.displayMetrics.widthPixels, started.getIntExtra("height", 0))
        assertTrue(started.hasExtra("stickers"))

        // The recorded intent is reused, so the editor starts with exactly the extras the detail
        // screen sent.
        val editor = editor(started)
        pick(editor)
        // The child count is taken after the pick and before any text is added.
        val views = editor.binding.photoEditorView.childCount
        // Each pass opens the text dialog with tool 1 and taps done; only "Hi" may add a view, as
        // the next check shows.
        for (text in listOf("", "Hi")) {
            tool(editor, 1)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.add_text_edit_text)!!.setText(text)
            dialog.findViewById<View>(R.id.add_text_done_tv)!!.performClick()
        }
        assertEquals("empty text adds nothing", views + 1, editor.binding.photoEditorView.childCount)
        editor.binding.imgSave.performClick()
        // Saving finishes later than the click, so the test waits until the activity is finishing.
        waitFor { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The saved image is read from ImageHolder.data and not from the result intent.
        val saved = decode(ImageHolder.data)
        val (cx, cy) = saved.width / 2 to saved.height / 2
        // The saved image must show the red pick 35 pixels above its centre. Its corner pixel (5,
        // 5) must stay transparent, and a white pixel must appear somewhere in the 51 by 31 pixel
        // box around the centre.
        assertEquals(Color.RED, saved.getPixel(cx, cy - 35))
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)))
        assertTrue("the text", (cx - 25..cx + 25).any { x -> (cy - 15..cy + 15).any { saved.getPixel(x, it) == Color.WHITE } })

        // These bytes are kept for the tray step, which puts them back into ImageHolder.data
        // before answering.
        val bytes = ImageHolder.data
        // The add request is answered with RESULT_OK and null data; after that the pack folder
        // must hold exactly one .webp, 512 pixels wide.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null)
        val dir = detail.getExternalFilesDir(id)!!
        val webp = dir.listFiles()!!.single { it.extension == "webp" }
        assertEquals(512, decode(webp.readBytes()).width)
        // the tray: tapping the header's tray image opens the editor too
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.norvitra.tips.games406.R.id.tray_image)!!.performClick()
        // The tray request is answered the same way, and the folder must then hold exactly one
        // PNG, 96 pixels wide.
        val trayIntent = shadowOf(detail).nextStartedActivityForResult.intent
        ImageHolder.data = bytes
        shadowOf(detail).receiveResult(trayIntent, Activity.RESULT_OK, null)
        assertEquals(96, decode(dir.listFiles()!!.single { it.extension == "png" }.readBytes()).width)
    }

    @Test
    fun stickerAndEmojiAreAddedAndUndoRemovesTheLast() {
        val sticker = Uri.fromFile(pngFile("sticker.png")).toString()
        val editor = editor(Intent(app, ImageEditorActivity::class.java).putExtra("height", 200)
            .putStringArrayListExtra("stickers", arrayListOf(sticker)))
        val canvas = editor.binding.photoEditorView
        val views = canvas.childCount
        // The sticker comes from the file Uri in the stickers extra; waitFor allows for the view
        // being added after the click.
        tool(editor, 5)
        clickRow(sheetList(R.id.rvEmoji), 0)
        waitFor { canvas.childCount == views + 1 }
        // The emoji view is added at once, with no wait, and the current tool label must read
        // Emoji.
        tool(editor, 4)
        clickRow(sheetList(R.id.rvEmoji), 0)
        assertEquals(views + 2, canvas.childCount)
        assertEquals("Emoji", editor.binding.txtCurrentTool.text)
        // Undo removes the emoji view, which was added last; redo brings it back.
        editor.binding.imgUndo.performClick()
        assertEquals(views + 1, canvas.childCount)
        editor.binding.imgRedo.performClick()
        assertEquals(views + 2, canvas.childCount)
    }

    @Test
    fun shapeAndFilterReachPhotoEditor() {
        val editor = editor()
        val canvas = editor.binding.photoEditorView
        // Picking the oval button and setting the seek bar to 40 in the shape dialog must reach
        // the DrawingView's shape type and the PhotoEditor's brush size.
        tool(editor, 0)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.ovalRadioButton)!!.isChecked = true
        dialog.findViewById<SeekBar>(R.id.shapeSize)!!.progress = 40
        // single() fails unless the canvas has exactly one DrawingView child; the same holds for
        // the GLSurfaceView below.
        val drawing = (0 until canvas.childCount).map { canvas.getChildAt(it) }.filterIsInstance<DrawingView>().single()
        assertTrue(drawing.isDrawingEnabled)
        assertEquals(ShapeType.Oval, drawing.currentShapeBuilder.shapeType)
        assertEquals(40f, editor.photoEditor.brushSize)

        // Tool 3 shows the filter list, but the filter surface stays hidden until a filter row
        // (here row 2) is tapped.
        tool(editor, 3)
        assertEquals(View.VISIBLE, editor.binding.rvFilterView.visibility)
        val filter = (0 until canvas.childCount).map { canvas.getChildAt(it) }.filterIsInstance<GLSurfaceView>().single()
        assertEquals(View.GONE, filter.visibility)
        clickRow(editor.binding.rvFilterView, 2)
        assertEquals(View.VISIBLE, filter.visibility)
    }
}
