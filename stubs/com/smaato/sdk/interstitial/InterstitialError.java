// Stand-in for Smaato SDK interstitials (com.smaato.sdk.interstitial.InterstitialError): the stand-in never fails.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
}
