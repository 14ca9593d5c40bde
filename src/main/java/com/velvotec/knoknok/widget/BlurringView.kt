package com.velvotec.knoknok.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws a blurred copy of another view lying under it: the view is drawn into a bitmap shrunk
 * SCALE times and stretched back with filtering. Callers invalidate it when that view changes.
 */
class BlurringView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var blurredView: View? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun setBlurredView(view: View) {
        blurredView = view
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val view = blurredView ?: return
        val w = view.width / SCALE
        val h = view.height / SCALE
        if (w <= 0 || h <= 0) return
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val small = Canvas(bitmap)
        small.scale(1f / SCALE, 1f / SCALE)
        view.draw(small)
        canvas.save()
        canvas.translate(view.x - x, view.y - y)
        canvas.scale(SCALE.toFloat(), SCALE.toFloat())
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.restore()
        bitmap.recycle()
    }

    companion object {
        private const val SCALE = 8
    }
}
