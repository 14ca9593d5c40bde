/*
 * Each panel is added once under an int key and stays GONE until showFuncView makes it the only
 * visible child. toggleFuncView swaps between a panel and the soft keyboard, and hideAllFuncView
 * returns to DEF_KEY. The layout's own visibility goes through setVisibility(Boolean), which gives
 * every keyboard listener the pop height or the close, while onFuncChangeListener hears only about
 * panels shown.
 */
package com.velvotec.knoknok.widget.input

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Panel area under the chat input: holds one panel per key and shows at most one. With no panel
 * shown (DEF_KEY) it only keeps the soft keyboard's place.
 */
class FuncLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val DEF_KEY = Int.MIN_VALUE
    private val funcViews = SparseArray<View>()
    private val keyBoardListeners = ArrayList<OnFuncKeyBoardListener>()
    private var onFuncChangeListener: OnFuncChangeListener? = null
    var currentFuncKey = DEF_KEY
        private set
    val isOnlyShowSoftKeyboard: Boolean
        get() = currentFuncKey == DEF_KEY

    init {
        orientation = VERTICAL
    }

    fun addFuncView(key: Int, view: View?) {
        // Null views and keys already taken are ignored, so the first view added for a key stays;
        // each new panel starts GONE and fills the layout.
        if (view == null || funcViews.get(key) != null) return
        funcViews.put(key, view)
        view.visibility = GONE
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun showFuncView(key: Int) {
        for (i in 0 until funcViews.size()) {
            // A key with no panel hides them all, yet it is still recorded, the layout is shown
            // and the listener is told, just as for DEF_KEY.
            funcViews.valueAt(i).visibility = if (funcViews.keyAt(i) == key) VISIBLE else GONE
        }
        currentFuncKey = key
        setVisibility(true)
        onFuncChangeListener?.onFuncChange(key)
    }

    /**
     * The same key again goes back to the soft keyboard; another key closes the keyboard and
     * shows that panel.
     */
    fun toggleFuncView(key: Int, isSoftKeyboardPop: Boolean, editText: EditText?) {
        // isShown needs this layout and all its ancestors visible, so a remembered panel under a
        // hidden parent is shown again rather than toggled off; toggling off keeps the layout
        // visible (hideAllFuncView(false)) so its height holds the keyboard's place.
        if (currentFuncKey == key && isShown) {
            hideAllFuncView(false)
            EmoticonsKeyboardUtils.openSoftKeyboard(editText)
        } else {
            if (isSoftKeyboardPop) EmoticonsKeyboardUtils.closeSoftKeyboard(editText ?: this)
            showFuncView(key)
        }
    }

    /**
     * Hides every panel; hideThis also hides this layout.
     */
    fun hideAllFuncView(hideThis: Boolean) {
        for (i in 0 until funcViews.size()) funcViews.valueAt(i).visibility = GONE
        currentFuncKey = DEF_KEY
        if (hideThis) setVisibility(false)
    }

    fun updateHeight(height: Int) {
        // Without layout params the height stays as it is; assigning the params back makes the new
        // height take effect on the next layout.
        val params = layoutParams ?: return
        params.height = height
        layoutParams = params
    }

    fun setVisibility(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
        // Listeners get the height from the params when it is positive, else the measured height:
        // with MATCH_PARENT (-1) in the params the current height is sent, while after
        // updateHeight(800) they get 800.
        val popHeight = layoutParams?.height?.takeIf { it > 0 } ?: height
        keyBoardListeners.forEach { if (show) it.OnFuncPop(popHeight) else it.OnFuncClose() }
    }

    fun addOnKeyBoardListener(listener: OnFuncKeyBoardListener?) {
        listener?.let { keyBoardListeners.add(it) }
    }

    fun setOnFuncChangeListener(listener: OnFuncChangeListener) {
        onFuncChangeListener = listener
    }

    interface OnFuncChangeListener {
        fun onFuncChange(key: Int)
    }

    interface OnFuncKeyBoardListener {
        fun OnFuncPop(height: Int)
        fun OnFuncClose()
    }
}
