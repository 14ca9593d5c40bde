/*
 * Binds coin-price options, each showing its cost as text along with a selected state.
 */
package com.velvotec.knoknok.party.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyGameGoldCountBinding
import com.velvotec.knoknok.party.game.GameGoldCount

class PartyGameGoldCountAdapter:BaseBindingAdapter<ItemPartyGameGoldCountBinding,GameGoldCount>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPartyGameGoldCountBinding {
        return ItemPartyGameGoldCountBinding.inflate(inflater,parent,false)
    }

    override fun convertPlus(binding: ItemPartyGameGoldCountBinding, item: GameGoldCount) {
        // A price of 0 shows the free label. Any other price is the number joined directly to the
        // coins label, so 50 gives "50" followed by that text.
        val str = if(item.gold == 0){
            context.getString(R.string.free)
        }else item.gold.toString()+context.getString(R.string.my_wallet_coins)
        binding.tvGold.text = str
        // The selected state is set on every bind, so the selector drawable follows item.isSelect
        // even when rows are recycled.
        binding.tvGold.isSelected = item.isSelect

    }
}
