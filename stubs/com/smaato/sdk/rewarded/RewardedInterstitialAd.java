// Stand-in for Smaato SDK rewarded ads (com.smaato.sdk.rewarded.RewardedInterstitialAd).
package com.smaato.sdk.rewarded;

public abstract class RewardedInterstitialAd {
    EventListener listener;

    /** Plays the ad to its end: the viewer earns the reward. */
    public void showAd() {
        listener.onAdStarted(this);
        listener.onAdReward(this);
        listener.onAdClosed(this);
    }
}
