// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.manager.AudioPlayManager): no voice messages played here.
package io.rong.imkit.manager;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing in this stub; IMKit's AudioPlayManager records the flag.
     */
    public void setInVoipMode(boolean inVoipMode) {
    }
}
