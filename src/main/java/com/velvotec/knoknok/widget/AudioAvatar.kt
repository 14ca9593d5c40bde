/*
 * Shows a round avatar image with an optional frame, a ripple effect for speaking, and an SVGA
 * animation for interaction gifts. Construction inflates the layout into this view and prepares
 * the SVGA animator once, so `bind` and `svgaUtils` are ready before any public method runs. Each
 * layout pass then shrinks the avatar image to 49/67 of the view width and centres it.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.AudioVoiceAvatarBinding
import com.velvotec.knoknok.party.SvgaUtils
import com.velvotec.knoknok.party.data.GiftData

class AudioAvatar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : RelativeLayout(context, attrs, defStyleAttr) {
    lateinit var bind: AudioVoiceAvatarBinding
    lateinit var svgaUtils: SvgaUtils
    // 语音头像播放器
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Every secondary constructor delegates to the primary one, so this inflation runs on
        // every construction path.
        iniView()
    }

    private fun iniView() {
        val view = LayoutInflater.from(context).inflate(R.layout.audio_voice_avatar, this, true)
        bind = AudioVoiceAvatarBinding.bind(view)
        svgaUtils = SvgaUtils(context, bind.svga)
        svgaUtils.initAnimator()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The inset is the same on all four sides. For example, width 134 gives 134*49/67 = 98, so
        // padding = (134-98)/2 = 18. Integer division drops any remainder.
        val padding = (width - (width * 49 / 67)) / 2
        bind.ivAvatar.layout(padding, padding, width - padding, height - padding) //设置中心头像在大水波中心
    }

    /**
     * 设置头像
     */
    fun setAvatarUrl(url: String, urlFrame: String?) {
        ImageLoader.loadAvatar(context, url, bind.ivAvatar)
        // The frame is loaded only for a non-null, non-empty URL. Otherwise the frame view is left
        // as it was.
        urlFrame?.let {
            if (it.isNotEmpty()) {
                ImageLoader.loadAvatar(context, it, bind.ivAvatarFrame)
            }
        }
    }

    fun speak() {
        bind.diffuseView.start()
    }

    /**
     * True shows the ripple, SVGA and frame views, and false hides them with GONE. The avatar
     * image itself keeps its visibility either way.
     */
    fun setHideOrShow(boolean: Boolean) {
        bind.diffuseView.visibility = if (boolean) {
            VISIBLE
        } else {
            GONE
        }
        bind.svga.visibility = if (boolean) {
            VISIBLE
        } else {
            GONE
        }
        bind.ivAvatarFrame.visibility = if (boolean) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * 互动表情
     */
    fun showInteraction(giftData: GiftData) {
        svgaUtils.startAnimator(giftData.gif)
    }

    fun setImageResource(i: Int) {
        bind.ivAvatar.setImageResource(i)
    }
}
