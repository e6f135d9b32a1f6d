/*
 * Keeps an untouched copy of the bitmap and rebuilds the erased image from it by replaying the
 * stroke list. Because of this, undo and redo only move the last stroke between strokes and undone
 * and then redraw. Touches are mapped from view to bitmap pixels through the inverse image matrix.
 * A finger down starts a stroke, and each move extends it and clears it onto the current bitmap at
 * once. The brush view, if set, follows the touch.
 */
package com.ralrono.imageeditor.eraser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a bitmap and makes it transparent along the finger's strokes, brushWidth wide (view pixels)
 * and offset view pixels above the finger; strokes can be undone and redone.
 */
class TouchImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var brushWidth = 40f
    var offset = 0f
    var brushView: BrushImageView? = null
    private var source: Bitmap? = null
    private var erased: Bitmap? = null
    /**
     * Each stroke pairs its path in bitmap coordinates with a width in bitmap pixels that is fixed
     * when the stroke starts, so later brush changes leave it as it was.
     */
    private val strokes = ArrayList<Pair<Path, Float>>()
    private val undone = ArrayList<Pair<Path, Float>>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    fun setBitmap(bitmap: Bitmap) {
        // The copy is immutable; redraw makes a mutable copy of it each time.
        source = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        strokes.clear()
        undone.clear()
        redraw()
    }

    /** The image with the strokes erased. */
    fun getBitmap(): Bitmap? = erased

    fun undo() = move(strokes, undone)

    fun redo() = move(undone, strokes)

    private fun move(from: ArrayList<Pair<Path, Float>>, to: ArrayList<Pair<Path, Float>>) {
        if (from.isNotEmpty()) {
            to.add(from.removeAt(from.size - 1))
            redraw()
        }
    }

    private fun redraw() {
        // Starting from a fresh copy is what makes an undone stroke reappear, since CLEAR cannot
        // be reversed on the same bitmap.
        val bitmap = source?.copy(Bitmap.Config.ARGB_8888, true) ?: return
        erased = bitmap
        strokes.forEach { draw(it) }
        setImageBitmap(bitmap)
    }

    private fun draw(stroke: Pair<Path, Float>) {
        paint.strokeWidth = stroke.second
        erased?.let { Canvas(it).drawPath(stroke.first, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (erased == null) return false
        // Shifting y up by offset erases above the finger, and the brush circle is drawn at the
        // same shifted point.
        val y = event.y - offset
        // From view to bitmap pixels.
        val toBitmap = Matrix().also { imageMatrix.invert(it) }
        val point = floatArrayOf(event.x, y).also { toBitmap.mapPoints(it) }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val path = Path().apply { moveTo(point[0], point[1]) }
                // mapRadius scales a view radius into bitmap pixels. For example, brushWidth 40 on
                // an image shown at half size gives a radius of 20, mapped to 40, so the width is
                // 80. A new stroke also empties the redo list.
                strokes.add(path to toBitmap.mapRadius(brushWidth / 2) * 2)
                undone.clear()
            }
            MotionEvent.ACTION_MOVE -> strokes.lastOrNull()?.let {
                it.first.lineTo(point[0], point[1])
                // Drawing the whole path again on every move does no harm, because clearing pixels
                // twice leaves them clear.
                draw(it)
                invalidate()
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            brushView?.hide()
        } else {
            brushView?.show(event.x, y, brushWidth / 2)
        }
        return true
    }
}
