/*
 * Bundles a peer user id, an Agora RTM message and a path.
 */
package com.velvotec.knoknok.manger

import io.agora.rtm.RtmMessage

data class DownFileMessage(val peerUserId: String, val rtmMessage: RtmMessage, val path: String)
