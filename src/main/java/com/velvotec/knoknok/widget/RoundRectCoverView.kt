/*
 * Fills the view with a solid color except inside a rounded rectangle, which is cleared to
 * transparent, so whatever lies beneath shows through a rounded window. The constructor reads the
 * color and the corner size. onSizeChanged sets the layer bounds and builds the rounded clip path.
 * onDraw fills an offscreen layer, clips to the path, clears the inside with SRC mode, and then
 * composites the layer back.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.velvotec.knoknok.R

/**
 * 圆角遮罩
 */
class RoundRectCoverView : View {


    /**
     * This is the only constructor, so the view needs a non-null AttributeSet, as when inflated
     * from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.RoundRectCoverView)
        color = ta.getColor(
            R.styleable.RoundRectCoverView_coverBackgroundColor, Color.parseColor("#3462FE")
        )
        corner = ta.getDimensionPixelOffset(
            R.styleable.RoundRectCoverView_coverCorner, 0
        )

    }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val bounds = RectF()

    //背景色
    @ColorInt
    private var color = Color.parseColor("#3462FE")

    //圆角大小
    @Px
    private var corner = 0

    //圆角幕布
    private val clipPath = Path()


    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        bounds[0f, 0f, width.toFloat()] = height.toFloat()
        // A corner of 0 becomes half the width. For example, width 200 gives corner 100. This
        // overwrites the field, so later size changes keep that first value.
        if (corner == 0) {
            corner = width / 2
        }
        clipPath.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            corner.toFloat(),
            corner.toFloat(),
            Path.Direction.CW
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The offscreen layer makes the SRC clear replace only this view's own pixels, not what
        // was already drawn beneath it.
        val saveCount = canvas?.saveLayer(bounds, paint)
        canvas?.save()?.apply {
            try {
                canvas.drawColor(color)
                canvas.clipPath(clipPath)
                // SRC writes transparent over the clipped area instead of blending with it, which
                // cuts the rounded hole out of the fill.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)
            } finally {
                canvas.restoreToCount(this)
            }
        }
        canvas?.restoreToCount(saveCount!!)
    }
}
