/*
 * A RelativeLayout that records where a touch goes down and, on each move, logs the absolute x and
 * y distance from that point. onInterceptTouchEvent returns false only for ACTION_DOWN, so
 * children receive the down event. It returns true for every other action, so from the next event
 * on, the gesture is taken from the children and sent to this layout's onTouchEvent.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.orhanobut.logger.Logger

class UpRelativelayout : RelativeLayout {


    private var mStartX = 0f
    private var mStartY = 0f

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


    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // These coordinates are relative to this layout.
                mStartX = event.x
                mStartY = event.y
                return false

            }
            MotionEvent.ACTION_MOVE -> {
                var endX = event.x
                var endY = event.y
                // Logs "dx##dy". For example, a down at (10, 20) followed by a move to (40, 5)
                // logs "30.0##15.0".
                Logger.e("${Math.abs(endX - mStartX)}##${Math.abs(endY - mStartY)}")
            }
        }


        // Reached for MOVE, UP, CANCEL and any other action after DOWN.
        return true
    }


}
