// Stand-in for Smaato SDK rewarded ads (com.smaato.sdk.rewarded.RewardedInterstitialAd).
package com.smaato.sdk.rewarded;

public abstract class RewardedInterstitialAd {
}
