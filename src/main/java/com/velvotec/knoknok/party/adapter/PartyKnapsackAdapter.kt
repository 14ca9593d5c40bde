/*
 * Binds each backpack gift entry to one row, showing the gift name, its total gold value, the
 * icon, a count badge, a days-left label and the selected highlight. The layout comes from
 * createViewBinding and is filled in convertPlus.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyKnapsackBinding
import com.velvotec.knoknok.party.data.PartyWalletData

/**
 * Des:派对礼物背包适配器
 */
class PartyKnapsackAdapter(data: MutableList<PartyWalletData>) :
    BaseBindingAdapter<ItemPartyKnapsackBinding, PartyWalletData>(data) {
    override fun convertPlus(binding: ItemPartyKnapsackBinding, item: PartyWalletData) {
        // Entries without a gift skip all binding below, so none of the row's views are touched
        // for them.
        if (item.gift == null) return
        binding.tvName.text = item.gift!!.name
        // The value shown is unit gold times quantity, so gold 50 with quantity 3 puts "150" into
        // the knapsack_gold format.
        binding.tvGoldBean.text = String.format(
            context.getString(R.string.knapsack_gold),
            (item.gift!!.gold * item.giftQuantity).toString()
        )
        ImageLoader.loadPic(context, item.gift!!.icon, binding.ivCover)
        // A zero quantity hides the count badge instead of showing "0".
        if (item.giftQuantity == 0) {
            binding.tvCount.visibility = View.GONE
        } else {
            binding.tvCount.visibility = View.VISIBLE
            binding.tvCount.text = item.giftQuantity.toString()
        }
        // A deadline of zero or below hides the days-left label; any positive value, such as 7, is
        // shown through residue_day.
        if (item.deadline <= 0) {
            binding.tvLimit.visibility = View.GONE
        } else {
            binding.tvLimit.visibility = View.VISIBLE
            binding.tvLimit.text =
                String.format(context.getString(R.string.residue_day), item.deadline.toString())
        }
        // isSelect is an Int flag here, and only the value 1 marks the row selected.
        binding.llRoot.isSelected = item.isSelect == 1
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemPartyKnapsackBinding =
        ItemPartyKnapsackBinding.inflate(inflater, parent, false)
}
