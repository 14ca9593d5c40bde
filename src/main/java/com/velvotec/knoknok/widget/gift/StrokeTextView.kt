package com.velvotec.knoknok.widget.gift

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose text has an outline: the text layout is drawn once stroked, then normally on top.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (textLayout != null) {
            val p = paint
            val color = p.color
            p.style = Paint.Style.STROKE
            p.strokeWidth = 2 * resources.displayMetrics.density
            p.color = Color.WHITE
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            p.style = Paint.Style.FILL
            p.color = color
        }
        super.onDraw(canvas)
    }
}
