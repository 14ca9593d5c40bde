/*
 * Paints a rounded background for a RelativeLayout: a left-to-right linear gradient from
 * startColor to endColor, or a solid bgColor fill, with an optional stroke. The constructors pass
 * the XML attributes to initAttributeSet, which copies them into fields, and any attribute that is
 * absent leaves its default in place. On each dispatchDraw a new GradientDrawable is built from
 * those fields and set as the background, and then super draws the children.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.velvotec.knoknok.R

/**
 * 圆角渐变Layout
 */
class RadiusGradientRelativelayout : RelativeLayout {

    /**
     * Corner radius in pixels. The raw value 90 is kept when RGRL_radius is not set.
     */
    private var radius = 90
    private var startColor = 0
    private var endColor = 0
    private var strokeColor = 0
    /**
     * This default is fully transparent, so with no start color and no bg color only the stroke,
     * if there is one, is visible.
     */
    private var bgColor = Color.parseColor("#00000000")
    private var strokeWidth = 0

    constructor(context: Context) : super(context) {
        initAttributeSet(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initAttributeSet(context, attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initAttributeSet(context, attributeSet)
    }

    private fun initAttributeSet(
        context: Context,
        attributeSet: AttributeSet?
    ) {
        // A null attribute set, as the code-only constructor passes, keeps every default.
        if (attributeSet != null) {
            val array = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.RadiusGradientRelativelayout
            )
            radius =
                array.getDimensionPixelSize(
                    R.styleable.RadiusGradientRelativelayout_RGRL_radius,
                    radius
                )
            startColor =
                array.getColor(
                    R.styleable.RadiusGradientRelativelayout_RGRL_start_color,
                    startColor
                )
            endColor = array.getColor(
                R.styleable.RadiusGradientRelativelayout_RGRL_end_color,
                endColor
            )
            strokeColor =
                array.getColor(
                    R.styleable.RadiusGradientRelativelayout_RGRL_stroke_color,
                    strokeColor
                )
            bgColor = array.getColor(
                R.styleable.RadiusGradientRelativelayout_RGRL_bg_color,
                bgColor
            )
            strokeWidth = array.getDimensionPixelSize(
                R.styleable.RadiusGradientRelativelayout_RGRL_stroke_width, strokeWidth
            )
            array.recycle()
        }

    }

    override fun dispatchDraw(canvas: Canvas) {
        val colors = intArrayOf(startColor, endColor)
        val drawable = GradientDrawable()//创建drawable
        drawable.cornerRadius = radius.toFloat()
        // A startColor of 0 (the default, and also the int value of transparent black) selects the
        // solid bgColor fill and ignores endColor. For example, startColor 0 with a red endColor
        // gives a plain bgColor background.
        if (startColor != 0) {
            drawable.colors = colors
        } else {
            drawable.setColor(bgColor)
        }
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        //设置渐变色方向左右渐变
        drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        // The stroke is added only for a nonzero width. strokeColor defaults to 0, which is fully
        // transparent.
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        // A new drawable is created and assigned on every draw pass.
        background = drawable
        super.dispatchDraw(canvas)
    }


}
