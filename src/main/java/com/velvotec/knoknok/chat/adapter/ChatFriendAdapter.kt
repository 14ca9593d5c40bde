package com.velvotec.knoknok.chat.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.databinding.ItemChatFriendBinding

class ChatFriendAdapter : BaseBindingAdapter<ItemChatFriendBinding, FriendData>() {
    override fun convertPlus(binding: ItemChatFriendBinding, item: FriendData) {
        ImageLoader.loadAvatar(context, item.avatar, binding.ivAvatar)
        binding.apply {
            tvName.text = item.userName
            // Only the value 1 counts as online; any other value hides the state icon.
            ivState.isVisible = item.isOnline == 1
            // 未读消息数量
            tvUnRead.text = item.unReadCount.toString()

            // 显示最后一条消息内容
            tvCount.text = item.lastMessageContent

            // While the friend is typing, the typing animation replaces the unread count, the new
            // badge, the last message and the active state.
            if (item.isInputting) {
                chatAnimation.isVisible = true
                rlInputState.isVisible = true
                tvUnRead.isVisible = false
                tvNew.isVisible = false
                tvCount.isVisible = false
                rlActiveState.isVisible = false
            } else {
                chatAnimation.isVisible = false
                rlInputState.isVisible = false
                // With no last message, the active state shows in its place, but only for an
                // online friend.
                if (TextUtils.isEmpty(item.lastMessageContent)) {
                    tvCount.isVisible = false
                    rlActiveState.isVisible = item.isOnline == 1
                } else {
                    tvCount.isVisible = true
                    tvCount.text = item.lastMessageContent
                    rlActiveState.isVisible = false
                }
                // An unread count above zero hides the new badge, so at most one of the two is
                // ever shown.
                if (item.unReadCount > 0) {
                    tvUnRead.isVisible = true
                    tvNew.isVisible = false
                } else {
                    tvUnRead.isVisible = false
                    tvNew.isVisible = item.isNew
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemChatFriendBinding {
        //创建viewBinding对象，使用方法和在fragment，activity中一样
        return ItemChatFriendBinding.inflate(inflater, parent, false)
    }

}
