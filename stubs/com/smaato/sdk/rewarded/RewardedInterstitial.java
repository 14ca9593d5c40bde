// Stand-in for Smaato SDK rewarded ads (com.smaato.sdk.rewarded.RewardedInterstitial): no ad
// network here; every load gives an ad. The app never shows it, so no reward is reported.
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

public class RewardedInterstitial {
    public static void loadAd(String adSpaceId, EventListener eventListener) {
        RewardedInterstitialAd ad = new RewardedInterstitialAd() { };
        new Handler(Looper.getMainLooper()).post(() -> eventListener.onAdLoaded(ad));
    }
}
