/*
 * Shows theme shop items as rows with a rounded cover, a name and a price area. The price area
 * depends on the isMy flag, fixed at construction, and on each item's isBuy value. The adapter
 * registers llBuy for child clicks and mixes in load-more support.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyThemeBinding
import com.velvotec.knoknok.party.data.ShopData

class PartyThemeAdapter(private var isMy:Boolean) : BaseBindingAdapter<ItemPartyThemeBinding, ShopData>(),
    LoadMoreModule {

    init {
        // Registering llBuy lets a child-click listener on the adapter react to taps on the buy
        // area.
        addChildClickViewIds(R.id.llBuy)
    }

    override fun convertPlus(binding: ItemPartyThemeBinding, item: ShopData) = binding.run {
        ImageLoader.loadRoundImage(context, item.gif, ivCover, 12)
        tvName.text = item.name
        tvGold.text = item.gold.toString()

        // The price area has three states: isMy shows the use label, isBuy equal to 1 shows the
        // already-bought label, and anything else shows the gold amount with the coin icon. Each
        // branch sets ivGold visibility explicitly because reused rows would otherwise keep the
        // previous state.
        if (isMy) {
            tvGold.text = context.getString(R.string.use)
            ivGold.visibility = View.GONE
        } else {
            if (item.isBuy == 1) {
                tvGold.text = context.getString(R.string.already_buy)
                ivGold.visibility = View.GONE
            } else {
                tvGold.text = item.gold.toString()
                ivGold.visibility = View.VISIBLE
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPartyThemeBinding =ItemPartyThemeBinding.inflate(inflater,parent,false)

}
