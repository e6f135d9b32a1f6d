/*
 * Draws a red outline circle that marks where the brush erases. TouchImageView calls show on each
 * touch event with the shifted point and the radius, and calls hide when the finger lifts or the
 * gesture is cancelled.
 */
package com.ralrono.imageeditor.eraser

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Draws the brush circle at the erasing point while the finger is down. */
class BrushImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    private var x = 0f
    private var y = 0f
    private var radius = 0f
    var shown = false
        private set

    fun show(x: Float, y: Float, radius: Float) {
        this.x = x
        this.y = y
        this.radius = radius
        shown = true
        invalidate()
    }

    fun hide() {
        shown = false
        invalidate()
    }

    /**
     * Nothing is drawn while hidden, so hide only has to clear the flag and invalidate.
     */
    override fun onDraw(canvas: Canvas) {
        if (shown) canvas.drawCircle(x, y, radius, paint)
    }
}
