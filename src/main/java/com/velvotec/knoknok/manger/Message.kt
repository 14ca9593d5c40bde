package com.velvotec.knoknok.manger

import io.agora.rtm.RtmMessage

/**
 * A peer message received through RTM, with its sender.
 */
data class Message(val peerUserId: String, val rtmMessage: RtmMessage)
