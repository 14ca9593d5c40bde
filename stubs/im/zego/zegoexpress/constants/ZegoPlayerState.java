// Stand-in for Zego Express 2.x (im.zego.zegoexpress.constants): playing state.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState { NO_PLAY, PLAY_REQUESTING, PLAYING }
