/*
 * Lists image rows where each item is a String passed with the context to ImageLoader.loadPic,
 * which targets the row's ivCover. No other view is set from the item.
 */
package com.velvotec.knoknok.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.ItemWalletGoodsNftBinding

class GoodsNftAdapter : BaseBindingAdapter<ItemWalletGoodsNftBinding, String>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemWalletGoodsNftBinding {
        return ItemWalletGoodsNftBinding.inflate(inflater,parent,false)
    }

    override fun convertPlus(binding: ItemWalletGoodsNftBinding, item: String) {
        ImageLoader.loadPic(context,item,binding.ivCover)
    }
}
