/*
 * Pairs a FriendData with a mutable isSelect selection flag.
 */
package com.velvotec.knoknok.dynamic.data

import com.velvotec.knoknok.chat.data.FriendData

data class PublishRemindFriendData(
    var isSelect:Boolean,
    val friend: FriendData
)
