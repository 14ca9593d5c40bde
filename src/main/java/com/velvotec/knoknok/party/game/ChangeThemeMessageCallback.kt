/*
 * No-op Zego broadcast-send callback that ignores both the result code and the message id.
 */
package com.velvotec.knoknok.party.game

import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback

/**
 * 切换主题
 */
internal object ChangeThemeMessageCallback : IZegoIMSendBroadcastMessageCallback {
    override fun onIMSendBroadcastMessageResult(p0: Int, p1: Long) {}
}
