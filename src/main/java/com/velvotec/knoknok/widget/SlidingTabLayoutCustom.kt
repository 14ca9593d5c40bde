package com.velvotec.knoknok.widget

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.SlidingTabLayout

class SlidingTabLayoutCustom @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SlidingTabLayout(context, attrs)
