/*
 * Gives each RtmChannelListener callback declared here an empty default body. Implementers can
 * then override only the channel events they care about, and any event left alone is silently
 * ignored.
 */
package com.velvotec.knoknok.chat.listener

import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage

/**
 * Because it is an interface with default bodies, an anonymous object can implement it and be
 * passed wherever an Agora RtmChannelListener is expected.
 */
interface MyRtmChannelListener: RtmChannelListener {
    override fun onMemberCountUpdated(count: Int) {}

    override fun onAttributesUpdated(list: List<RtmChannelAttribute?>?) {}

    override fun onMessageReceived(rtmMessage: RtmMessage?, rtmChannelMember: RtmChannelMember?) {}

    override fun onImageMessageReceived(
        rtmImageMessage: RtmImageMessage?,
        rtmChannelMember: RtmChannelMember?
    ) {}

    override fun onFileMessageReceived(
        rtmFileMessage: RtmFileMessage?,
        rtmChannelMember: RtmChannelMember?
    ) {}

    override fun onMemberJoined(rtmChannelMember: RtmChannelMember?) {}

    override fun onMemberLeft(rtmChannelMember: RtmChannelMember?) {}
}
