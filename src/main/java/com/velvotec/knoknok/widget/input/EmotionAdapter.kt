/*
 * Shows drawable resource ids in a list of emotion cells. Each row is inflated from
 * ItemEmotionBinding, and ImageLoader loads the row's id into its ivAlbum image view.
 */
package com.velvotec.knoknok.widget.input

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.ItemEmotionBinding

class EmotionAdapter : BaseBindingAdapter<ItemEmotionBinding, Int>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemEmotionBinding = ItemEmotionBinding.inflate(inflater, parent, false)

    override fun convertPlus(binding: ItemEmotionBinding, item: Int) {
        ImageLoader.loadPic(context, item, binding.ivAlbum)
    }
}
