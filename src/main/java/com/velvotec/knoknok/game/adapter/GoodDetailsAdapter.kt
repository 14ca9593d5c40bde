/*
 * Inflates ItemGoodDetailsBinding rows for GoodDetailData items. convertPlus reads nothing from
 * the item, so every row shows only the layout's own content.
 */
package com.velvotec.knoknok.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.ItemGoodDetailsBinding
import com.velvotec.knoknok.game.data.GoodDetailData

class GoodDetailsAdapter : BaseBindingAdapter<ItemGoodDetailsBinding, GoodDetailData>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGoodDetailsBinding {
        return ItemGoodDetailsBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemGoodDetailsBinding, item: GoodDetailData) {
    }
}
