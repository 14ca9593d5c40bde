package com.velvotec.knoknok.widget

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.R

/**
 * Load-more footer for the party screens' dark background: the loading text is white.
 */
class LoadMoreViewParty : LoadMoreViewCustom() {
    override fun getRootView(parent: ViewGroup): View = super.getRootView(parent).apply {
        findViewById<TextView>(R.id.loading_text)?.setTextColor(Color.WHITE)
    }
}
