/*
 * Custom avatar view that inflates its layout into itself when constructed. It loads the avatar
 * image, starts diffuseView when speaking, and plays a gift's animation through a SvgaUtils bound
 * to the layout's svga view.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ViewVoiceAvatarBinding
import com.velvotec.knoknok.party.SvgaUtils
import com.velvotec.knoknok.party.data.GiftData

class VoiceAvatar@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    lateinit var bind:ViewVoiceAvatarBinding
    lateinit var svgaUtils: SvgaUtils

    init {
        iniView()
    }

    private fun iniView() {
        // With attachToRoot true, inflate adds the layout's views as children of this view and
        // returns this view, so bind finds them inside it.
        bind = ViewVoiceAvatarBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_voice_avatar, this, true))
        svgaUtils = SvgaUtils(context, bind.svga)
        // Runs once during construction, so the animator is set up before any showInteraction call
        // reaches startAnimator.
        svgaUtils.initAnimator()
    }

    fun setAvatarUrl(url:String){
        ImageLoader.loadAvatar(context,url,bind.ivAvatar)
    }

    fun speak(){
        bind.diffuseView.start()
    }

    fun showInteraction(giftData: GiftData){
        svgaUtils.startAnimator(giftData.gif)
    }
}
