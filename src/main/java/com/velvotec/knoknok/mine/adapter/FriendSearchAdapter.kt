/*
 * Shows user search results with avatar, name and an add button whose look follows attentStatus.
 * Taps on the button and the avatar reach the child-click listener, and paging comes from
 * LoadMoreModule.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.FriendStatus
import com.velvotec.knoknok.databinding.AdapterItemFriendSearchBinding
import com.velvotec.knoknok.mine.data.OtherUserData

/**
 * 搜索好友
 */
class FriendSearchAdapter : BaseBindingAdapter<AdapterItemFriendSearchBinding, OtherUserData>(),
    LoadMoreModule {

    /**
     * These ids let the host screen handle add and avatar taps through the child-click listener.
     */
    init {
        addChildClickViewIds(R.id.tvAdd)
        addChildClickViewIds(R.id.ivAvatar)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): AdapterItemFriendSearchBinding {
        return AdapterItemFriendSearchBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: AdapterItemFriendSearchBinding, item: OtherUserData) {
        ImageLoader.loadAvatar(context, item.avatar, binding.ivAvatar)

        binding.tvTitle.text = item.userName

        // Visibility is set in both branches because rows are recycled and would otherwise keep
        // the previous item's state. FriendStatus.Follow hides the button entirely, and every
        // other status shows it.
        if (item.attentStatus == FriendStatus.Follow.value) {
            binding.tvAdd.visibility = View.GONE
        } else {
            binding.tvAdd.visibility = View.VISIBLE

            // 加好友
            if (item.attentStatus == FriendStatus.No.value ||
                item.attentStatus == FriendStatus.HeFollowMe.value
            ) {
                // Statuses No and HeFollowMe both land here: the button is marked selected for its
                // state-based drawables and gets the "add" label.
                binding.tvAdd.isSelected = true
                binding.tvAdd.text = context.getString(R.string.add)
            } else {
                // Any remaining status shows the button unselected with the "sent" label.
                binding.tvAdd.isSelected = false
                binding.tvAdd.text = context.getString(R.string.sent)
            }
        }
    }
}
