/*
 * Shows GiftData items with only their name and icon, bound through ItemPartyInteractionBinding.
 * No price and no selection state are shown, and the list passed in goes straight to
 * BaseBindingAdapter.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.ItemPartyInteractionBinding
import com.velvotec.knoknok.party.data.GiftData

class PartyInteractionAdapter(data: List<GiftData>) :
    BaseBindingAdapter<ItemPartyInteractionBinding, GiftData>(data) {
    override fun convertPlus(binding: ItemPartyInteractionBinding, item: GiftData) {
        binding.apply {
            tvName.text=item.name
            // The icon is loaded through ImageLoader.loadPic using the adapter's context.
            ImageLoader.loadPic(context,item.icon,ivCover)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPartyInteractionBinding {
        return ItemPartyInteractionBinding.inflate(inflater, parent, false)
    }
}
