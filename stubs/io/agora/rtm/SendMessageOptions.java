// Stand-in for Agora RTM 1.x (io.agora.rtm): options of sendMessageToPeer (offline messages are kept until the peer logs in).
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
