// Stand-in for Smaato SDK interstitials (com.smaato.sdk.interstitial.InterstitialAd).
package com.smaato.sdk.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void showAd(Activity activity);
}
