/*
 * No-op broadcast result callback passed by AudioMicLayoutBeanClickListener; both results are
 * ignored.
 */
package com.velvotec.knoknok.party.game

import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback

internal object InitViewModelCallbackB : IZegoIMSendBroadcastMessageCallback {
    override fun onIMSendBroadcastMessageResult(p0: Int, p1: Long) {}
}
