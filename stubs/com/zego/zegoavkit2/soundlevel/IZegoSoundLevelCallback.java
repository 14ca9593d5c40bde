// Stand-in for the old ZegoLiveRoom SDK (com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback).
package com.zego.zegoavkit2.soundlevel;

public interface IZegoSoundLevelCallback {
    void onSoundLevelUpdate(ZegoSoundLevelInfo[] infos);

    void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo info);
}
