/*
 * Lists LotteryData results, one row each, showing the gift icon, the gift name with its quantity,
 * and the worth placed into the knapsack_gold string. It uses the BaseBindingAdapter constructor
 * that takes no data, so the list starts with nothing passed in.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyAllBoxSuccessBinding
import com.velvotec.knoknok.party.data.LotteryData

class PartyBoxAllAdapter : BaseBindingAdapter<ItemPartyAllBoxSuccessBinding, LotteryData>() {
    override fun convertPlus(binding: ItemPartyAllBoxSuccessBinding, item: LotteryData) {
        binding.apply {
            // The name and quantity are joined by x with no spaces, so a gift named Rose with
            // giftQuantity 3 shows Rosex3.
            tvName.text = "${item.gift.name}x${item.giftQuantity}"
            ImageLoader.loadPic(context, item.gift.icon, ivCover)
            // worth fills the format placeholder in the knapsack_gold string resource.
            tvGold.text = String.format(context.getString(R.string.knapsack_gold), item.worth)

        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPartyAllBoxSuccessBinding {
        return ItemPartyAllBoxSuccessBinding.inflate(inflater, parent, false)
    }
}
