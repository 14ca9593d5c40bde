/*
 * Static values: NET_CACHE reads the app cache directory when the class loads, so the application
 * context must already exist by then.
 */
package com.velvotec.knoknok.common;

import com.velvotec.knoknok.base.BaseApplication;

/**
 * Constants of the earlier Java code.
 */
public class Constants {
    public static final String NET_CACHE = BaseApplication.getAppContext().getCacheDir() + "/net";
    public static final String PLAYER_MAX_BIZ_TYPE = "YOUR_PAYERMAX_BIZ_TYPE";
}
