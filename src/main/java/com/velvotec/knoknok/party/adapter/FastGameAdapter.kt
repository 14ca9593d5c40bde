/*
 * Binds PartyTopicData items to fast-game rows, where the only bound field is the item's icon
 * loaded into the cover image. The row is inflated without attaching it to the parent, so the
 * RecyclerView can add it itself.
 */
package com.velvotec.knoknok.party.adapter

import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.ItemPartyFastGameBinding
import com.velvotec.knoknok.party.data.PartyTopicData
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * 快速游戏
 */
class FastGameAdapter : BaseBindingAdapter<ItemPartyFastGameBinding, PartyTopicData>() {

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemPartyFastGameBinding {
        return ItemPartyFastGameBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemPartyFastGameBinding, item: PartyTopicData) {
        ImageLoader.loadPic(context, item.icon, binding.ivCover)
    }
}
