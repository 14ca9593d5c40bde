package com.velvotec.knoknok.chat.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.velvotec.knoknok.chat.data.FriendData

/**
 * Friends are matched by userId; a content change is detected through the fields the row shows:
 * online, typing, unread, new, last message, name and avatar.
 */
class ChatFriendDiff : DiffUtil.ItemCallback<FriendData>() {
    override fun areItemsTheSame(oldItem: FriendData, newItem: FriendData): Boolean {
        return oldItem.userId == newItem.userId
    }

    override fun areContentsTheSame(oldItem: FriendData, newItem: FriendData): Boolean {
        return oldItem.isOnline == newItem.isOnline &&
                oldItem.isInputting == newItem.isInputting &&
                oldItem.unReadCount == newItem.unReadCount &&
                oldItem.isNew == newItem.isNew &&
                oldItem.lastMessageContent == newItem.lastMessageContent &&
                oldItem.userName == newItem.userName &&
                oldItem.avatar == newItem.avatar
    }
}
