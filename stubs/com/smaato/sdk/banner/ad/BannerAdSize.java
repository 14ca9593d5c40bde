// Stand-in for Smaato SDK banners (com.smaato.sdk.banner.ad.BannerAdSize).
package com.smaato.sdk.banner.ad;

public enum BannerAdSize {
    /**
     * Only this size exists here, while the Smaato SDK lists several banner sizes.
     */
    XX_LARGE_320x50
}
