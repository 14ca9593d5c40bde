// Stand-in for the old ZegoLiveRoom SDK (com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo).
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelInfo {
    public String streamID;
    public float soundLevel;
}
