// Stand-in for Smaato SDK banners (com.smaato.sdk.banner.widget.BannerError): the stand-in never fails.
package com.smaato.sdk.banner.widget;

public enum BannerError {
}
