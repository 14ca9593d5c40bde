package com.velvotec.knoknok.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Speaking wave behind an avatar: each start plays one ring spreading out and fading; a start
 * while a ring is spreading lets that ring finish.
 */
class DiffuseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var fraction = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
    }

    fun start() {
        if (!animator.isRunning) animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!animator.isRunning) return
        val radius = minOf(width, height) / 2f
        paint.alpha = ((1 - fraction) * 150).toInt()
        canvas.drawCircle(width / 2f, height / 2f, radius * (0.6f + 0.4f * fraction), paint)
    }
}
