/*
 * Reports a back-key press in the chat input to a listener before the input method handles the
 * key, so a panel can react while the keyboard still gets its close.
 */
package com.velvotec.knoknok.widget.input

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Chat input that reports the back key before the IME takes it.
 */
class EmoticonsEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var onBackKeyClickListener: OnBackKeyClickListener? = null

    fun setOnBackKeyClickListener(listener: OnBackKeyClickListener) {
        onBackKeyClickListener = listener
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        // Fires on the press-down only, so once per press; the event still goes on to super, so
        // the callback never consumes it.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            onBackKeyClickListener?.onBackKeyClick()
        }
        return super.dispatchKeyEventPreIme(event)
    }

    interface OnBackKeyClickListener {
        fun onBackKeyClick()
    }
}
