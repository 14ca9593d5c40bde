// Stand-in for Zego Express 2.x (im.zego.zegoexpress.constants): how a canvas scales video (nothing is drawn here).
package im.zego.zegoexpress.constants;

public enum ZegoViewMode { ASPECT_FILL }
