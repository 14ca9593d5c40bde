/*
 * Glide target that resizes the chat input's self-image view to the loaded bitmap's proportions
 * and then shows the bitmap.
 */
package com.velvotec.knoknok.chat.ui

import android.graphics.Bitmap
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows the draft's own image in the input area, 125dp wide and keeping its aspect ratio.
 */
class SendImageTarget(private val callback: DraftLoadCallback) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.activity.mBinding.ivSelfImage.apply {
            val lp = layoutParams
            lp.width = SizeUtils.dp2px(125f)
            // Integer maths: a 375 px width with an 800x600 bitmap gives 375 * 600 / 800 = 281 px.
            lp.height = lp.width * resource.height / resource.width
            layoutParams = lp
            setImageBitmap(resource)
        }
    }
}
