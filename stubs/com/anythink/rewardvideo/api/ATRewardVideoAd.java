// Stand-in for TopOn/AnyThink (com.anythink.rewardvideo.api.ATRewardVideoAd): no ad network here;
// a load always gives an ad, and showing it reports play start, play end, the reward and close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Reports play start, end, reward and close in one main-thread turn without playing anything,
     * where TopOn's shows a video first.
     */
    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        main.post(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
