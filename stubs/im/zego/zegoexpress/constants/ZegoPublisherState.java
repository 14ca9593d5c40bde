// Stand-in for Zego Express 2.x (im.zego.zegoexpress.constants): publishing state.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState { NO_PUBLISH, PUBLISHING }
