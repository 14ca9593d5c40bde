// Stand-in for Smaato SDK banners (com.smaato.sdk.banner.widget.BannerView): no ad network here;
// loadAd reports a loaded ad and its impression and shows nothing.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;

public class BannerView extends FrameLayout {
    private EventListener eventListener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Both arguments are ignored here, unlike the Smaato SDK, which requests an ad of that size
     * for that space.
     */
    public void loadAd(String adSpaceId, BannerAdSize bannerAdSize) {
        post(() -> {
            if (eventListener == null) return;
            eventListener.onAdLoaded(this);
            eventListener.onAdImpression(this);
        });
    }

    public void destroy() {
        eventListener = null;
    }

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }
}
