/*
 * Shows avatar frames with load-more support, in one of two modes fixed at construction. In bag
 * mode the button text switches between use and cancel-use by inUse, and the gold icon is hidden.
 * In shop mode a bought item shows a bought label; any other item shows its gold price with the
 * icon. Buy-button taps go to the child-click listener.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyAvatarBinding
import com.velvotec.knoknok.party.data.ShopData

class AvatarFrameAdapter(isMy: Boolean) : BaseBindingAdapter<ItemPartyAvatarBinding, ShopData>(), LoadMoreModule {

    private var isMyBag = isMy

    init {
        addChildClickViewIds(R.id.llBuy)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPartyAvatarBinding {
        return ItemPartyAvatarBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemPartyAvatarBinding, item: ShopData) {
        ImageLoader.loadPic(context, item.gif, binding.ivCover)
        binding.tvName.text = item.name
        if (isMyBag) {
            // Only inUse equal to 1 counts as in use; any other value shows the use label.
            if (item.inUse == 1) {
                binding.tvGold.text = context.getString(R.string.use_cancel)
            } else {
                binding.tvGold.text = context.getString(R.string.use)
            }
            binding.ivGold.visibility = View.GONE
        } else {
            if (item.isBuy == 1) {
                binding.tvGold.text = context.getString(R.string.already_buy)
                binding.ivGold.visibility = View.GONE
            } else {
                binding.tvGold.text = item.gold.toString()
                binding.ivGold.visibility = View.VISIBLE
            }
        }
    }


}
