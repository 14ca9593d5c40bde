// Stand-in for Zego Express 2.x (im.zego.zegoexpress.constants): user or stream added (0) or deleted (1).
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE;

    public int value() { return ordinal(); }
}
