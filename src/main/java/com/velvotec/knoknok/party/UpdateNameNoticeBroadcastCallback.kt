/*
 * Shared singleton callback that discards every broadcast send result, success or failure.
 */
package com.velvotec.knoknok.party

import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback

object UpdateNameNoticeBroadcastCallback : IZegoIMSendBroadcastMessageCallback {
    override fun onIMSendBroadcastMessageResult(errorCode: Int, messageID: Long) {}
}
