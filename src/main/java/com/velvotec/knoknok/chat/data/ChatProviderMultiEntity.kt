/*
 * Describes one chat list row, where itemType picks one of the eight companion constants and the
 * nullable fields hold a Tencent IM message or an Agora RTM message, plus an optional avatar,
 * sound or moment payload.
 */
package com.velvotec.knoknok.chat.data

import com.tencent.imsdk.v2.V2TIMMessage
import io.agora.rtm.RtmMessage

class ChatProviderMultiEntity {

    /**
     * Defaults to TEXT, and is expected to hold one of the constant values from 1 to 8.
     */
    var itemType = TEXT

    var message: V2TIMMessage? = null

    var rtmMessage: RtmMessage? = null

    var isInput = false

    var avatarUrl: String? = null

    var soundData: ItemSoundData? = null

    var soundPath: String? = null

    var dynamic: CustomMessageDynamicData? = null

    companion object {

        //普通文字消息
        const val TEXT = 1

        //自定义消息
        const val CUSTOM = 2

        //图片类消息
        const val IMAGE = 3

        //语音类型消息
        const val SOUND = 4

        //视频类消息
        const val VIDEO = 5

        //文件类型消息
        const val FILE = 6

        const val DYNAMIC_TEXT = 7

        const val DYNAMIC_IMAGE =8
    }
}
