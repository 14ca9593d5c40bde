// Stand-in for Agora RTM 1.x (io.agora.rtm): image message whose media is kept in the client's media store.
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
    private final String mediaId;
    private byte[] thumbnail;
    private int width;
    private int height;

    RtmImageMessage(String mediaId) {
        super(5, "");
        this.mediaId = mediaId;
    }

    public String getMediaId() { return mediaId; }

    public byte[] getThumbnail() { return thumbnail; }

    public void setThumbnail(byte[] thumbnail) { this.thumbnail = thumbnail; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }
}
