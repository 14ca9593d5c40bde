/*
 * Static Java logging calls that forward info and error messages to Logger.
 */
package com.velvotec.knoknok.common.log;

import com.orhanobut.logger.Logger;

/**
 * The earlier Java code's log.
 */
public class SLog {

    public static void i(String msg) {
        Logger.i(msg);
    }

    public static void e(String msg) {
        Logger.e(msg);
    }
}
