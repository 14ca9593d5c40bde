// Stand-in for Google Mobile Ads < 20 (com.google.android.gms.ads.AdRequest); play-services-ads is not used here.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
