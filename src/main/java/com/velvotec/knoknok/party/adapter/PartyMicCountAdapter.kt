/*
 * Binds mic-count choices to rows that show the count and its description. The chosen entry is
 * marked through the root layout's selected state.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.databinding.ItemPartyMicCountBinding
import com.velvotec.knoknok.party.data.MicCountData

class PartyMicCountAdapter : BaseBindingAdapter<ItemPartyMicCountBinding, MicCountData>() {
    override fun convertPlus(binding: ItemPartyMicCountBinding, item: MicCountData) {
        binding.tvCount.text = item.count.toString()
        binding.tvName.text = item.des
        // isSelect is a Boolean here, so changing the choice means updating the items and
        // refreshing the rows.
        binding.llRoot.isSelected = item.isSelect
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemPartyMicCountBinding = ItemPartyMicCountBinding.inflate(inflater, parent, false)

}
