package com.velvotec.knoknok.chat.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.velvotec.knoknok.chat.data.FriendData

/**
 * Friends are matched by userId; a content change is detected only through the online, typing,
 * unread and new fields.
 */
class ChatFriendDiff : DiffUtil.ItemCallback<FriendData>() {
    override fun areItemsTheSame(oldItem: FriendData, newItem: FriendData): Boolean {
        return oldItem.userId == newItem.userId
    }

    /**
     * A change to only the name, avatar or last message is not seen here and does not trigger a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: FriendData, newItem: FriendData): Boolean {
        return oldItem.isOnline == newItem.isOnline &&
                oldItem.isInputting == newItem.isInputting &&
                oldItem.unReadCount == newItem.unReadCount &&
                oldItem.isNew == newItem.isNew
    }
}
