/*
 * A LinearLayout that paints its own background as a rounded GradientDrawable built from XML
 * attributes. The attributes are read once at construction; the drawable is rebuilt on each
 * dispatchDraw. It fills with a left-to-right gradient from startColor to endColor, or with solid
 * bgColor when startColor is 0, and adds a border only when strokeWidth is nonzero.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.velvotec.knoknok.R

/**
 * Linearlayout with radius gradient
 */
class RadiusGradientLinearlayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Corner radius in pixels, used unless the attribute overrides it.
     */
    private var radius = 90
    private var startColor = 0
    private var endColor = 0
    private var strokeColor = 0
    /**
     * Fully transparent, so without attributes the fill is invisible.
     */
    private var bgColor = Color.parseColor("#00000000")
    private var strokeWidth = 0

    init {
        initAttributeSet(context, attrs)
    }

    private fun initAttributeSet(context: Context, attrs: AttributeSet?) {
        // Without attrs every default stays, giving a transparent fill with no stroke.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RadiusGradientLinearlayout)
            radius = a.getDimensionPixelSize(2, radius)
            startColor = a.getColor(3, startColor)
            endColor = a.getColor(1, endColor)
            strokeColor = a.getColor(4, strokeColor)
            bgColor = a.getColor(0, bgColor)
            strokeWidth = a.getDimensionPixelSize(5, strokeWidth)
            a.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val colors = intArrayOf(startColor, endColor)
        val mDrawable = GradientDrawable()
        mDrawable.cornerRadius = radius.toFloat()
        // A startColor of 0 counts as unset, so a fully transparent start colour cannot begin a
        // gradient.
        if (startColor != 0) {
            mDrawable.colors = colors
        } else {
            mDrawable.setColor(bgColor)
        }
        mDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        mDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        if (strokeWidth != 0) {
            mDrawable.setStroke(strokeWidth, strokeColor)
        }
        // View.draw paints the background before dispatchDraw, so the drawable set here shows from
        // the next draw pass.
        background = mDrawable
        super.dispatchDraw(canvas)
    }
}
