// Stand-in for Google Mobile Ads < 20 (com.google.android.gms.ads.rewarded.RewardItem): what a rewarded ad gave.
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the SDK's RewardItem, this declares neither getAmount nor getType.
 */
public interface RewardItem {
}
