// Stand-in for Smaato SDK rewarded ads (com.smaato.sdk.rewarded.RewardedInterstitial): no ad
// network here; every load gives an ad, which reports its reward once it is shown (showAd).
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

public class RewardedInterstitial {
    /**
     * adSpaceId is ignored here, unlike the Smaato SDK.
     */
    public static void loadAd(String adSpaceId, EventListener eventListener) {
        RewardedInterstitialAd ad = new RewardedInterstitialAd() { };
        ad.listener = eventListener;
        new Handler(Looper.getMainLooper()).post(() -> eventListener.onAdLoaded(ad));
    }
}
