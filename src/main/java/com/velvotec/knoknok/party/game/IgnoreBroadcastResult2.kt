/*
 * A second broadcast-send callback that, like the first, drops every send's error code and message
 * ID.
 */
package com.velvotec.knoknok.party.game

import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback

object IgnoreBroadcastResult2 : IZegoIMSendBroadcastMessageCallback {
    override fun onIMSendBroadcastMessageResult(errorCode: Int, messageId: Long) {
        // The send result is ignored
    }

}
