package com.velvotec.knoknok.chat.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The friend table of BaseDataBase, with the columns FriendDao_Impl writes and reads; the DAO maps
 * its rows to FriendData.
 */
@Entity(tableName = "FRIEND")
data class FriendEntity(
    @PrimaryKey val userId: Int,
    val avatar: String?,
    val isInParty: Int,
    val isOnline: Int,
    val onlineTime: Long,
    val userName: String?,
    val lastMessageTime: Long,
    val lastMessageType: Int,
    val isInputting: Boolean,
    val lastMessageContent: String?,
    val lastMeMessageContent: String?,
    val isNew: Boolean,
    val unReadCount: Int
)
