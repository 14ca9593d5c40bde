// Stand-in for Zego Express 2.x (im.zego.zegoexpress.constants): engine scenario.
package im.zego.zegoexpress.constants;

public enum ZegoScenario { LIVE }
