package com.velvotec.knoknok.widget.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.AnimationBinding

/**
 * Gift banners of a room: setViewCount rows, each sliding in one queued gift for 3 s, then taking
 * the next. Gifts waiting in GiftQueue merge by sender and gift.
 */
class GiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var viewCount = 1
    private val queue = GiftQueue()
    private val rows = ArrayList<AnimationBinding>()

    fun setViewCount(viewCount: Int) {
        this.viewCount = viewCount
    }

    fun init() {
        orientation = VERTICAL
        repeat(viewCount) {
            val row = AnimationBinding.inflate(LayoutInflater.from(context), this, true)
            row.root.visibility = INVISIBLE
            rows.add(row)
        }
    }

    fun addGift(model: GiftSendModel) {
        queue.add(model)
        showNext()
    }

    private fun showNext() {
        val row = rows.firstOrNull { it.root.visibility != VISIBLE } ?: return
        val model = queue.removeTop() ?: return
        row.giftUsernicknameTv.text = model.nickname
        row.giftUsersignTv.text = model.giftName
        row.animationNum.text = "x " + model.giftCount
        ImageLoader.loadPic(context, model.giftUrl, row.animationGift)
        ImageLoader.loadAvatar(context, model.userAvatarRes, row.giftUserheaderIv)
        row.root.visibility = VISIBLE
        row.root.translationX = -width.toFloat()
        row.root.animate().translationX(0f).setDuration(400).withEndAction {
            row.root.postDelayed({
                row.root.visibility = INVISIBLE
                showNext()
            }, 3000)
        }
    }
}
