/*
 * Lists users with each item's avatar, name and an online marker, bound through
 * ItemPartyApplyUserBinding, and gets load-more paging from LoadMoreModule. The refuse and agree
 * views are registered as child click views. Taps on them therefore go to the child click listener
 * set on this adapter, and this class does not handle them itself.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemPartyApplyUserBinding
import com.velvotec.knoknok.party.data.PartyOnlineUserData

class PartyApplyUserAdapter(
    data: MutableList<PartyOnlineUserData>,
) : BaseBindingAdapter<ItemPartyApplyUserBinding, PartyOnlineUserData>(data),
    LoadMoreModule {

    init {
        // Registering both ids lets a single child click listener tell the two actions apart by
        // view id.
        addChildClickViewIds(R.id.tvRefuse)
        addChildClickViewIds(R.id.tvAgree)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPartyApplyUserBinding {
        return ItemPartyApplyUserBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemPartyApplyUserBinding, item: PartyOnlineUserData) {
        ImageLoader.loadAvatar(context, item.avatar, binding.ivAvatar)
        // Any value other than 1, including 0, hides the marker.
        binding.ivOnlineState.isVisible = item.isOnline == 1
        binding.tvName.text = item.userName
    }
}
