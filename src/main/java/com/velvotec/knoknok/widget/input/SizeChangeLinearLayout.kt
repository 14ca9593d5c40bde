/*
 * A LinearLayout that calls a callback the caller sets each time its size changes, including the
 * first layout from zero size. The callback does nothing until setOnSizeChanged replaces it.
 */
package com.velvotec.knoknok.widget.input

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.velvotec.knoknok.databinding.ChatVoiceBinding

class SizeChangeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var mBinding: ChatVoiceBinding
    var listener: () -> Unit = {}
    lateinit var mContext: Context

    init {
        mContext = context
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Super runs first, so the layout's own handling finishes before the callback runs.
        super.onSizeChanged(w, h, oldw, oldh)
        listener.invoke()
    }

    fun setOnSizeChanged(e: () -> Unit) {
        listener = e
    }


}
