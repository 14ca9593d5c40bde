/*
 * Wraps one entry of a multi-type chat list, where itemType picks the row kind. Each secondary
 * constructor fills exactly one payload field and leaves the other payloads null, so a reader
 * checks the field that matches itemType.
 */
package com.velvotec.knoknok.party.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class ChatMultipleItem(
    override val itemType: Int,
) : MultiItemEntity {
    constructor(itemType: Int, data: ChatMultipleChatData) : this(itemType) {
        chatMultipleChatData = data
    }

    constructor(itemType: Int, data: ChatMultipleApplyData) : this(itemType) {
        chatMultipleApplyData = data
    }

    constructor(itemType: Int, data: ChatMultipleGiftsData) : this(itemType) {
        chatMultipleGiftsData = data
    }

    constructor(itemType: Int, data: ChatMultipleTipData) : this(itemType) {
        chatMultipleTipData = data
    }

    constructor(itemType: Int, data: String) : this(itemType) {
        content = data
    }

    //聊天消息
    var chatMultipleChatData: ChatMultipleChatData?=null

    //上麦申请消息
    var chatMultipleApplyData: ChatMultipleApplyData?=null

    //礼物消息
    var chatMultipleGiftsData: ChatMultipleGiftsData?=null

    //提示消息
    var chatMultipleTipData: ChatMultipleTipData?=null

    //文字内容
    var content: String?=null

    /**
     * No constructor sets colorRes, so it stays 0 until a caller assigns it.
     */
    var colorRes = 0

    /**
     * The enum values are the integer item codes. Because itemType is a plain Int, nothing forces
     * it to match a ChatType or the kind of payload passed in.
     */
    enum class ChatType(var value: Int) {
        Chat(1),
        ApplyMic(2),
        Gift(3),
        Text(4),
        MicTip(5),
        Notice(6)
    }
}
