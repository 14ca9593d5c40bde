/*
 * Caps a RecyclerView's height: a maximum read from XML attributes at construction replaces the
 * parent's height spec with an AT_MOST spec in onMeasure, while a value of 0 or less leaves
 * measuring unchanged.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.velvotec.knoknok.R

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RippleView).apply {
            // Reads index 0 of the RippleView styleable as a layout dimension, defaulting to 0
            // when unset; match_parent and wrap_content come back negative, so the > 0 check
            // ignores them too.
            maxHeight = getLayoutDimension(0, 0)
            recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's height mode is dropped when capped, e.g. maxHeight 600 gives AT_MOST 600
        // even under an EXACTLY 800 spec.
        super.onMeasure(widthSpec, if (maxHeight > 0) {
                // 限制最大高度
                val maxHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                maxHeightSpec
            } else {
                heightSpec
            }
        )
    }


}
