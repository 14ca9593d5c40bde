// Stand-in for Agora RTM 1.x (io.agora.rtm): a text message; each receiver gets its own copy.
package io.agora.rtm;

public class RtmMessage implements Cloneable {
    private String text;
    private final int type;
    private long serverReceivedTs;
    private boolean offline;

    RtmMessage(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    /** 1 text, 4 file, 5 image. */
    public int getMessageType() { return type; }

    public long getServerReceivedTs() { return serverReceivedTs; }

    public boolean isOfflineMessage() { return offline; }

    RtmMessage copy(boolean offline) {
        try {
            RtmMessage m = (RtmMessage) clone();
            m.offline = offline;
            // This stub stamps the local clock at copy time, whereas Agora RTM reports when its
            // server received the message.
            m.serverReceivedTs = System.currentTimeMillis();
            return m;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
