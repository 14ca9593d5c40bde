// Stand-in for the old ZegoLiveRoom SDK (com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor): no
// audio here, so no sound levels are reported.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor INSTANCE = new ZegoSoundLevelMonitor();

    public static ZegoSoundLevelMonitor getInstance() {
        return INSTANCE;
    }

    public boolean setCycle(int ms) {
        return true;
    }

    public void setCallback(IZegoSoundLevelCallback callback) {
    }

    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }
}
