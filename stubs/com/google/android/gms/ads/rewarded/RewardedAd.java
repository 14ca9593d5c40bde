// Stand-in for Google Mobile Ads < 20 (com.google.android.gms.ads.rewarded.RewardedAd): no ad
// network here; a load always gives an ad, and showing it reports opened, the reward and closed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    /**
     * The context and ad unit id are ignored here, unlike the SDK, which loads an ad from that
     * unit.
     */
    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        main.post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public void show(Activity activity, RewardedAdCallback callback, boolean immersiveModeEnabled) {
        if (!loaded) {
            main.post(() -> callback.onRewardedAdFailedToShow(0));
            return;
        }
        loaded = false;
        main.post(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem() { });
            callback.onRewardedAdClosed();
        });
    }
}
