/*
 * Lists the prizes won when a box is opened, showing each gift's name with its quantity, its icon
 * and its worth.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyOpenBoxSuccessBinding
import com.velvotec.knoknok.party.data.LotteryData

/**
 * Des开箱子成功弹窗适配器
 */
class PartyOpenBoxSuccessAdapter() :
    BaseBindingAdapter<ItemPartyOpenBoxSuccessBinding, LotteryData>() {


    override fun convertPlus(binding: ItemPartyOpenBoxSuccessBinding, item: LotteryData) {
        // The name and quantity are joined with a plain letter x, so a gift "Rose" with quantity 3
        // shows "Rosex3".
        binding.tvName.text = "${item.gift.name}x${item.giftQuantity}"
        ImageLoader.loadPic(context, item.gift.icon, binding.ivCover)
        // worth goes straight into knapsack_gold without multiplying by quantity, unlike the
        // backpack rows.
        binding.tvGold.text = String.format(
            context.getString(
                R.string.knapsack_gold
            ), item.worth
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemPartyOpenBoxSuccessBinding =
        ItemPartyOpenBoxSuccessBinding.inflate(inflater, parent, false)
}
