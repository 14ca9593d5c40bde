/*
 * Binds a party topic card whose cover image is shown under a blur view. The blur view draws from
 * ivCover. Glide loads the iconBak bitmap into a CustomTarget, and the view's tag holds that
 * target, which ties each row to its newest request.
 */
package com.velvotec.knoknok.party.game.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.ItemHomePartySelectGameBinding
import com.velvotec.knoknok.party.data.PartyTopicData

class HomePartyGameAdapter : BaseBindingAdapter<ItemHomePartySelectGameBinding, PartyTopicData>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemHomePartySelectGameBinding {
        return ItemHomePartySelectGameBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemHomePartySelectGameBinding, item: PartyTopicData) {

        // The blur view is pointed at the cover and redrawn at once, so a recycled row does not
        // show the blur of the previous image.
        binding.blur.setBlurredView(binding.ivCover)
        binding.blur.invalidate()

        (binding.ivCover.tag as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
        // into() returns the target it was given, and storing it in the tag makes the next bind
        // able to cancel it.
        binding.ivCover.tag = Glide.with(context).asBitmap().load(ImageLoader.getImageUrl(item.iconBak))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.ivCover.setImageBitmap(resource)
                    // The blur redraws only after the bitmap is set, because it draws from the
                    // cover's current content.
                    binding.blur.invalidate()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // When Glide clears the load, the placeholder replaces the bitmap, so the view
                    // no longer shows a bitmap Glide may reuse.
                    binding.ivCover.setImageDrawable(placeholder)
                }
            })
    }
}
