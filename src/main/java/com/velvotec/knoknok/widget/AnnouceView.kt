package com.velvotec.knoknok.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Announcement bar of a conversation: shows the message and hands its url to the click listener.
 */
class AnnouceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var url: String? = null

    fun setAnnounce(message: String?, url: String?) {
        text = message
        this.url = url
    }

    fun setOnAnnounceClickListener(listener: OnAnnounceClickListener) {
        setOnClickListener { listener.onClick(it, url) }
    }

    interface OnAnnounceClickListener {
        fun onClick(view: View, url: String?)
    }
}
