package com.velvotec.knoknok.widget

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Title bar of a conversation screen: a back button, then the peer's distance and time.
 */
class SealTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    enum class Type { NORMAL }

    private var type = Type.NORMAL
    private val btnLeft = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    }
    private val tvDistance = TextView(context)
    private val tvTime = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(btnLeft)
        addView(tvDistance, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvTime)
    }

    fun setType(type: Type) {
        this.type = type
    }

    fun setOnBtnLeftClickListener(listener: OnClickListener) {
        btnLeft.setOnClickListener(listener)
    }

    fun setDistance(distance: String?) {
        tvDistance.text = distance
    }

    fun setTime(time: Long) {
        tvTime.text = DateFormat.format("MM-dd HH:mm", time)
    }
}
