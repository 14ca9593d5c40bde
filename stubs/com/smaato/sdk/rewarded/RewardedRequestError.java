// Stand-in for Smaato SDK rewarded ads (com.smaato.sdk.rewarded.RewardedRequestError): the stand-in never fails.
package com.smaato.sdk.rewarded;

public final class RewardedRequestError {
    private RewardedRequestError() {
    }
}
