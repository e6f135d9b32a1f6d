/*
 * Tests ImageEraserActivity's brush on a 200 by 200 red image handed in through ImageHolder.data,
 * and its round trip with the editor. stroke sends a down, two moves and an up along one bitmap
 * row, first mapping bitmap points to view points through the view's image matrix. alpha reads the
 * view's current bitmap. Done returns RESULT_OK with the image in ImageHolder.data; close leaves
 * the editor's source bitmap the same object.
 */
package com.ralrono.imageeditor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import com.ralrono.imageeditor.EditorTestSupport.editor
import com.ralrono.imageeditor.EditorTestSupport.pick
import com.ralrono.imageeditor.EditorTestSupport.png
import com.ralrono.imageeditor.EditorTestSupport.source
import com.ralrono.imageeditor.EditorTestSupport.tool
import com.norvitra.tips.games406.ScreenSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEraserActivityTest {

    private fun eraser(intent: Intent? = null): ImageEraserActivity {
        // A null intent means a standalone run, so the input image is planted first; with the
        // editor's intent, whatever ImageHolder.data already holds is used.
        if (intent == null) ImageHolder.data = png(200, 200)
        return Robolectric.buildActivity(ImageEraserActivity::class.java, intent).setup().get()
    }

    /** A horizontal stroke across the image at bitmap row [y], [width] view pixels wide. */
    private fun stroke(eraser: ImageEraserActivity, y: Float, width: Int) {
        // The seek bar value is the brush width, set before the touch so that this stroke uses it.
        eraser.binding.sbWidth.progress = width
        val view = eraser.binding.drawingImageView
        val w = view.getBitmap()!!.width.toFloat()
        // mapPoints rewrites the array in place from bitmap to view coordinates, because touches
        // arrive in view space while the checks read bitmap pixels.
        val points = floatArrayOf(0f, y, w / 2, y, w, y).also { view.imageMatrix.mapPoints(it) }
        val t = SystemClock.uptimeMillis()
        // DOWN at the left edge, MOVE to the middle, then MOVE to the right edge, all stamped with
        // time t.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE).forEachIndexed { i, action ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, points[2 * i], points[2 * i + 1], 0))
        }
        // This is checked before the UP event is sent.
        assertTrue("brush circle shown", eraser.binding.brushContainingView.shown)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, points[4], points[5], 0))
    }

    private fun alpha(eraser: ImageEraserActivity, x: Int, y: Int) = Color.alpha(eraser.binding.drawingImageView.getBitmap()!!.getPixel(x, y))

    @Test
    fun strokeErasesAlongItAndUndoRedoAndDoneHandItBack() {
        val eraser = eraser()
        stroke(eraser, 100f, 20)
        // Row 100 lies under the stroke and is cleared; row 40, 60 rows away, lies outside a
        // width-20 stroke and stays opaque.
        assertEquals(0, alpha(eraser, 100, 100))
        assertEquals(255, alpha(eraser, 100, 40))
        eraser.binding.ivUndo.performClick()
        assertEquals(255, alpha(eraser, 100, 100))
        eraser.binding.ivRedo.performClick()
        assertEquals(0, alpha(eraser, 100, 100))
        eraser.binding.ivDone.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).resultCode)
        // The returned image is read back from ImageHolder.data.
        val back = EditorTestSupport.decode(ImageHolder.data)
        assertEquals(0, Color.alpha(back.getPixel(100, 100)))
        assertEquals(255, Color.alpha(back.getPixel(100, 40)))
    }

    @Test
    fun widerBrushErasesWiderBand() {
        val eraser = eraser()
        stroke(eraser, 50f, 10)
        stroke(eraser, 150f, 60)
        // band counts the cleared pixels of column 100 within a row range. The width-60 stroke at
        // row 150 must clear more than three times as many rows as the width-10 stroke at row 50.
        val band = { range: IntRange -> range.count { alpha(eraser, 100, it) == 0 } }
        assertTrue(band(0..99) > 0)
        assertTrue(band(100..199) > band(0..99) * 3)
    }

    private fun openEraser(editor: ImageEditorActivity): Intent {
        tool(editor, 2)
        // The eraser request appears some time after the tap, so the test peeks until it exists
        // before consuming it.
        waitFor { shadowOf(editor).peekNextStartedActivityForResult() != null }
        return shadowOf(editor).nextStartedActivityForResult.intent
            .also { assertEquals(ImageEraserActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun doneGivesTheEditorTheErasedImageAndCloseKeepsItsImage() {
        val editor = editor()
        pick(editor)
        val before: Bitmap = source(editor)
        var intent = openEraser(editor)
        val closed = eraser(intent)
        closed.binding.ivClose.performClick()
        assertTrue(closed.isFinishing)
        // Robolectric runs the two activities apart, so the eraser's result code is handed to the
        // editor by hand; after close, the source must be the very same bitmap.
        shadowOf(editor).receiveResult(intent, shadowOf(closed).resultCode, null)
        assertSame(before, source(editor))

        intent = openEraser(editor)
        val done = eraser(intent)
        // The stroke crosses the image's middle row; 30 rows above, the editor's new source must
        // still be red.
        val middle = done.binding.drawingImageView.getBitmap()!!.height / 2
        stroke(done, middle.toFloat(), 20)
        done.binding.ivDone.performClick()
        shadowOf(editor).receiveResult(intent, shadowOf(done).resultCode, null)
        val after = source(editor)
        assertNotSame(before, after)
        assertEquals(0, Color.alpha(after.getPixel(after.width / 2, middle)))
        assertEquals(Color.RED, after.getPixel(after.width / 2, middle - 30))
    }
}
