// Stand-in for Smaato SDK rewarded ads (com.smaato.sdk.rewarded.RewardedError): the stand-in never fails.
package com.smaato.sdk.rewarded;

public enum RewardedError {
}
