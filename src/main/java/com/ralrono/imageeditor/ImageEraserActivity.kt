/*
 * Lets the user erase parts of an image handed over in ImageHolder.data and gives the result back
 * the same way. onCreate decodes the bytes, gives the bitmap to the TouchImageView, wires the two
 * seek bars to its brush width and offset, and routes undo, redo, close and done to it. On done
 * the erased bitmap is written back into the holder as PNG before RESULT_OK is set, so a caller
 * should read the holder only after an OK result.
 */
package com.ralrono.imageeditor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.ralrono.imageeditor.databinding.ActivityImageEraserBinding
import java.io.ByteArrayOutputStream

/** The background eraser: takes and gives back the image as PNG bytes in ImageHolder.data. */
class ImageEraserActivity : AppCompatActivity() {

    lateinit var binding: ActivityImageEraserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageEraserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val data = ImageHolder.data
        val bitmap = data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Missing or undecodable bytes close the screen at once without setting any result.
        if (bitmap == null) {
            finish()
            return
        }
        val image = binding.drawingImageView
        image.setBitmap(bitmap)
        image.brushView = binding.brushContainingView
        image.brushWidth = binding.sbWidth.progress.toFloat()
        image.offset = binding.sbOffset.progress.toFloat()
        // A progress of 0 is raised to a width of 1 here.
        binding.sbWidth.setOnSeekBarChangeListener(onProgress { image.brushWidth = it.coerceAtLeast(1).toFloat() })
        binding.sbOffset.setOnSeekBarChangeListener(onProgress { image.offset = it.toFloat() })
        binding.ivUndo.setOnClickListener { image.undo() }
        binding.ivRedo.setOnClickListener { image.redo() }
        binding.ivClose.setOnClickListener { finish() }
        binding.ivDone.setOnClickListener {
            val out = ByteArrayOutputStream()
            // When getBitmap returns null nothing is compressed, and the holder receives an empty
            // byte array.
            image.getBitmap()?.compress(Bitmap.CompressFormat.PNG, 100, out)
            ImageHolder.data = out.toByteArray()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Adapts a lambda to the listener: only progress changes are forwarded, whether they come from
     * the user or from code.
     */
    private fun onProgress(set: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = set(progress)
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }
}
