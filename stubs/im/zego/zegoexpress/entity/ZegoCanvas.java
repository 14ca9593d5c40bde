// Stand-in for Zego Express 2.x (im.zego.zegoexpress.entity): a view to render into (nothing is drawn here).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FILL;

    public ZegoCanvas(Object view) { this.view = view; }
}
