package com.velvotec.knoknok.widget.input

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

/**
 * Base of the chat keyboards: watches the window's visible frame and reports the soft keyboard
 * popping up (with its height) and closing.
 */
abstract class AutoHeightLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var isSoftKeyboardPop = false
        private set
    private var softKeyboardHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val frame = Rect()
        getWindowVisibleDisplayFrame(frame)
        val screenHeight = rootView.height
        val height = screenHeight - frame.bottom
        // Less than a fifth of the screen hidden is taken as system bars, not a keyboard.
        if (height > screenHeight / 5) {
            if (height != softKeyboardHeight) {
                softKeyboardHeight = height
                onSoftKeyboardHeightChanged(height)
            }
            if (!isSoftKeyboardPop) {
                isSoftKeyboardPop = true
                OnSoftPop(height)
            }
        } else if (isSoftKeyboardPop) {
            isSoftKeyboardPop = false
            OnSoftClose()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    abstract fun onSoftKeyboardHeightChanged(height: Int)

    open fun OnSoftPop(height: Int) {}

    open fun OnSoftClose() {}
}
