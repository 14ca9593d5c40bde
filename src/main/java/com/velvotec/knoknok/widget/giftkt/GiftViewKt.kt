/*
 * A vertical container that builds a single gift row, either normal or big, from a type code. It
 * registers that row with a GiftManagerKt and forwards each added gift to the manager. init must
 * run before addGift because gifManager is lateinit. Big rows send their to-watch events through
 * listener.
 */
package com.velvotec.knoknok.widget.giftkt

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 礼物父view
 */
class GiftViewKt<T : GiftModel> : LinearLayout {
    fun setViewCount(viewCount: Int) {
        // Values below 1 throw IllegalArgumentException and leave the current value unchanged.
        if (viewCount < 1) {
            throw IllegalArgumentException("ViewCount can't be less than 1")
        }
        this.viewCount = viewCount
    }

    private var viewCount = 1
    fun init(type: Int) {
        gifManager = GiftManagerKt()
        orientation = VERTICAL
        addGiftView(type)
    }

    private fun addGiftView(type: Int) {
        // A type code other than Gift(1) or BigGift(2) adds no row.
        if (type == GiftModel.TYPE.Gift.value) {
            val giftLayout = GiftLayout<T>(context)
            // The row starts hidden; its own animation makes it visible when a gift plays.
            giftLayout.visibility = INVISIBLE
            gifManager.addView(giftLayout)
            addView(giftLayout)
        }
        else if (type == GiftModel.TYPE.BigGift.value) {
            val giftLayout = BigGiftLayout<T>(context)
            // listener is read when the event fires, so setToWatchListener may be called after
            // init. While it is null, events are dropped.
            giftLayout.setToWatchListener {
                //跳转房间事件
                listener?.toWatch(it)
            }
            giftLayout.visibility = INVISIBLE
            gifManager.addView(giftLayout)
            addView(giftLayout)
        }
    }

     lateinit var gifManager: GiftManagerKt<T>
    fun addGift(t: T) {
        gifManager.addGift(t)
    }

    var listener: ToWatchListener? = null
    fun setToWatchListener(listener: ToWatchListener) {
        this.listener = listener
    }

    interface ToWatchListener {
        fun toWatch(data: GiftBigModel)
    }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr)
}
