/*
 * Binds a game choice list, showing each PartyTopicData's name and loading its icon as a rounded
 * image.
 */
package com.velvotec.knoknok.party.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.ItemPartySelectGameBinding
import com.velvotec.knoknok.party.data.PartyTopicData

class PartyIGameAdapter : BaseBindingAdapter<ItemPartySelectGameBinding, PartyTopicData>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPartySelectGameBinding {
        return ItemPartySelectGameBinding.inflate(inflater,parent,false)
    }

    override fun convertPlus(binding: ItemPartySelectGameBinding, item: PartyTopicData) {
        binding.tvName.text = item.name
        // ImageLoader.loadRoundImage receives 12 as its rounding argument, and the cover is
        // reloaded on every bind.
        ImageLoader.loadRoundImage(context,item.icon, binding.ivCover,12)
    }
}
