/*
 * A broadcast-send callback that discards the error code and message ID of every send.
 */
package com.velvotec.knoknok.party.game

import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback

object IgnoreBroadcastResult : IZegoIMSendBroadcastMessageCallback {
    override fun onIMSendBroadcastMessageResult(errorCode: Int, messageId: Long) {
        // The send result is ignored
    }

}
