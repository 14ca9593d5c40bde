// Stand-in for Agora RTM 1.x (io.agora.rtm): channel attribute (only named in listener signatures; never sent here).
package io.agora.rtm;

public class RtmChannelAttribute {
}
