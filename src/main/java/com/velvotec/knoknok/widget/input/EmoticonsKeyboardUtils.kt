/*
 * Shows and hides the soft keyboard through the InputMethodManager, and tells whether an activity
 * window has the full-screen flag; every call gets the manager from the given view's or context's
 * system service.
 */
package com.velvotec.knoknok.widget.input

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.blankj.utilcode.util.ActivityUtils

object EmoticonsKeyboardUtils {

    fun isFullScreen(activity: Activity): Boolean =
        (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0

    fun openSoftKeyboard(et: EditText?) {
        // A null field is a no-op; the view is made focusable and given focus first, because the
        // keyboard is shown for a focused view.
        et ?: return
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        et.requestFocus()
        inputMethodManager(et.context).showSoftInput(et, 0)
    }

    fun closeSoftKeyboard(context: Context) {
        // A context that resolves to no activity does nothing; otherwise the decor view's window
        // token hides the keyboard for the whole window, whichever view holds focus.
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        closeSoftKeyboard(activity.window.decorView)
    }

    fun closeSoftKeyboard(view: View) {
        inputMethodManager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
