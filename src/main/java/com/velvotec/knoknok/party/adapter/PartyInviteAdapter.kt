/*
 * Lists FriendData entries with their avatar and user name, bound through
 * AdapterItemPartyInviteBinding, and gets load-more paging from LoadMoreModule. The llDel view is
 * registered as a child click view. Its taps go to the child click listener set on this adapter,
 * and this class does not handle them itself.
 */
package com.velvotec.knoknok.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.databinding.AdapterItemPartyInviteBinding

/**
 * 邀请好友dialog
 */
class PartyInviteAdapter(
    data: MutableList<FriendData>,
) : BaseBindingAdapter<AdapterItemPartyInviteBinding, FriendData>(data),
    LoadMoreModule {

    init {
        // Without this registration, taps on llDel would not reach the child click listener.
        addChildClickViewIds(R.id.llDel)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterItemPartyInviteBinding {
        return AdapterItemPartyInviteBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: AdapterItemPartyInviteBinding, item: FriendData) {
        ImageLoader.loadAvatar(context, item.avatar, binding.ivAvatar)
        binding.tvTitle.text=item.userName

    }
}
