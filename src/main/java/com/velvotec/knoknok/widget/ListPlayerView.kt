/*
 * Holds only an (Int) -> Unit callback, a no-op by default and replaced through gradeListener;
 * nothing in this view invokes it.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ListPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    var listener: (Int) -> Unit = { }

    init {
        init()
    }


    fun gradeListener(e: (Int) -> Unit) {
        listener = e
    }

    private fun init() {

    }

}
