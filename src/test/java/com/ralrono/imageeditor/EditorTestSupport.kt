/*
 * Gives the editor and eraser tests their shared steps: building PNG bytes and files, starting
 * ImageEditorActivity under Robolectric, tapping list rows, answering the gallery pick and reading
 * back the source bitmap. Row taps run the main looper afterwards, so work the click posts is done
 * before the caller asserts.
 */
package com.ralrono.imageeditor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/** Shared steps of the editor's and the eraser's tests. */
object EditorTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a solid image of one color; PNG is lossless, so the quality value 100 is ignored.
     */
    fun png(w: Int, h: Int, color: Int = Color.RED): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * A null array fails at bytes!! with a NullPointerException instead of returning a null
     * bitmap.
     */
    fun decode(bytes: ByteArray?): Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)

    fun pngFile(name: String = "pick.png"): File = File(app.cacheDir, name).apply { writeBytes(png(100, 100)) }

    /**
     * The default intent sets the height extra to 200; setup() takes the activity through create,
     * start and resume before returning it.
     */
    fun editor(intent: Intent = Intent(app, ImageEditorActivity::class.java).putExtra("height", 200)): ImageEditorActivity =
        Robolectric.buildActivity(ImageEditorActivity::class.java, intent).setup().get()

    /** Lays the list out around row [pos] and taps it. */
    fun clickRow(rv: RecyclerView, pos: Int) {
        rv.scrollToPosition(pos)
        // The explicit 1000 by 1000 measure and layout bind the rows near pos, so the holder
        // lookup below can find it; a row still not bound makes the !! throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The tests use positions 0 for shape, 1 text, 2 eraser, 3 filter, 4 emoji and 5 sticker.
     */
    fun tool(editor: ImageEditorActivity, pos: Int) = clickRow(editor.binding.rvConstraintTools, pos)

    /** Answers the gallery pick with an image file: it becomes the source image. */
    fun pick(editor: ImageEditorActivity, file: File = pngFile()) {
        editor.binding.imgGallery.performClick()
        // This consumes the request the gallery button started; the reply carries the file's Uri
        // as its data.
        val started = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    fun source(editor: ImageEditorActivity) = (editor.binding.photoEditorView.source.drawable as BitmapDrawable).bitmap
}
