// Stand-in for Smaato SDK interstitials (com.smaato.sdk.interstitial.Interstitial): no ad network
// here; every load gives an ad that, when shown, reports opened, impression and closed.
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Interstitial {
    /**
     * adSpaceId is ignored here, unlike the Smaato SDK, which requests an ad for that space.
     */
    public static void loadAd(String adSpaceId, EventListener eventListener) {
        Handler main = new Handler(Looper.getMainLooper());
        InterstitialAd ad = new InterstitialAd() {
            @Override
            public void showAd(Activity activity) {
                main.post(() -> {
                    eventListener.onAdOpened(this);
                    eventListener.onAdImpression(this);
                    eventListener.onAdClosed(this);
                });
            }
        };
        main.post(() -> eventListener.onAdLoaded(ad));
    }
}
