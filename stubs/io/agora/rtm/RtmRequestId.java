// Stand-in for Agora RTM 1.x (io.agora.rtm): id of a media upload or download request.
package io.agora.rtm;

public class RtmRequestId {
    private final long id;

    public RtmRequestId() { this(System.nanoTime()); }

    public RtmRequestId(long id) { this.id = id; }
}
