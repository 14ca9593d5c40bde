// Stand-in for Agora RTM 1.x (io.agora.rtm): file message whose media is kept in the client's media store.
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
    private final String mediaId;

    RtmFileMessage(String mediaId) {
        super(4, "");
        this.mediaId = mediaId;
    }

    public String getMediaId() { return mediaId; }
}
