/*
 * A TextView whose background is a rounded-rectangle GradientDrawable filled with one solid color.
 * The constructors read ST_radius and ST_bg_color, keep the defaults when either is absent, and
 * build and set the drawable once. Because this happens after the superclass constructor, it
 * replaces any background applied from XML.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.velvotec.knoknok.R

class StyleTextView : AppCompatTextView {
    /**
     * The corner radius in pixels. The raw default of 90 has no density conversion.
     */
    private var radius = 90
    private var bgColor = Color.parseColor("#EBEBEB")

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
        if (attributeSet != null) {
            val array = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.StyleTextView
            )
            radius = array.getDimensionPixelSize(R.styleable.StyleTextView_ST_radius, radius)
            // Read with getInt, so the attribute's integer value is used directly as the ARGB
            // color.
            bgColor = array.getInt(R.styleable.StyleTextView_ST_bg_color, bgColor)
            array.recycle()
        }
        // This runs even when there are no attributes, so views created in code also get the
        // default rounded background.
        val drawable = GradientDrawable()//创建drawable
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = radius.toFloat()
        drawable.setColor(bgColor)
        background = drawable
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
