// Stand-in for Zego Express 2.x (im.zego.zegoexpress.entity): a published stream.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
    public String extraInfo;
}
