/*
 * Loads each string entry into ivCover with a corner argument of 12 and passes it to ImageLoader
 * unchanged. Null entries and non-file addresses are therefore left to ImageLoader to handle.
 * Unlike DynamicImageAdapter, it has no add entry and does no file Uri conversion.
 */
package com.velvotec.knoknok.dynamic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.AdapterItemDynamicItemImageBinding

class DynamicItemImageAdapter(

): BaseBindingAdapter<AdapterItemDynamicItemImageBinding, String?>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): AdapterItemDynamicItemImageBinding
            = AdapterItemDynamicItemImageBinding.inflate(inflater, parent, false)


    override fun convertPlus(binding: AdapterItemDynamicItemImageBinding, item: String?) {
        ImageLoader.loadRoundImage(context, item, binding.ivCover, 12)
    }

}
