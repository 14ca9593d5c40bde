// Stand-in for Zego Express 2.x (im.zego.zegoexpress.constants): room connection state.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState { DISCONNECTED, CONNECTING, CONNECTED }
