/*
 * Shows GiftData entries as cells with the gift's name, its icon and its gold price followed by
 * the ksb string. The cell root is marked as selected when the item's select field equals 1.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyGiftsBinding
import com.velvotec.knoknok.party.data.GiftData

class PartyGiftsAdapter(data: List<GiftData>) :
    BaseBindingAdapter<ItemPartyGiftsBinding, GiftData>(data) {
    override fun convertPlus(binding: ItemPartyGiftsBinding, item: GiftData) {
        binding.apply {
            tvName.text = item.name
            // For example, gold 50 shows as 50, then a space, then the ksb text.
            tvGoldBean.text = item.gold.toString() + " " + context.getString(R.string.ksb)
            ImageLoader.loadPic(context, item.icon,ivCover)
            // Any select value other than 1 clears the selected state, so a recycled view never
            // keeps the look from an earlier item.
            llRoot.isSelected=item.select==1
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPartyGiftsBinding {
        return ItemPartyGiftsBinding.inflate(inflater, parent, false)
    }
}
