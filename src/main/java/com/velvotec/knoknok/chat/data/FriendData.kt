package com.velvotec.knoknok.chat.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * userId is the primary key, so one row is kept per user and inserting the same userId replaces
 * that row.
 */
@Entity(tableName = "friend")
data class FriendData(
    @PrimaryKey val userId: Int,
    val avatar: String,
    val isInParty: Int,
    var isOnline: Int,
    val onlineTime: Long,
    val userName: String,
    var lastMessageTime: Long,
    var lastMessageType: Int,
    var isInputting: Boolean,
    var lastMessageContent: String?,
    var lastMeMessageContent: String?,
    var isNew: Boolean = false,
    var unReadCount: Int = 0
) {
    /**
     * The setter is accessible to Room, and fromChannel keeps its default of zero unless Room
     * loads a stored value.
     */
    @ColumnInfo
    var fromChannel: Int = 0
        set
}
