/*
 * Forwards each IZLog call to Logger at the matching level, ignoring the tag argument in every
 * method, so output carries only the message and any Throwable.
 */
package com.velvotec.knoknok.common.log;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velvotec.common.utils.log.IZLog;

/**
 * Sends IZLog calls to Logger. Both i and v with a Throwable log at debug level, not info or
 * verbose.
 */
public class SimpleDebugSLog implements IZLog {
    @Override
    public void i(String tag, String msg) {
        Logger.i(msg);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        Logger.d(msg, tr);
    }

    @Override
    public void v(String tag, String msg) {
        Logger.v(msg);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        Logger.d(msg, tr);
    }

    @Override
    public void d(String tag, String msg) {
        Logger.d(msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        Logger.d(msg, tr);
    }

    @Override
    public void e(String tag, String msg) {
        Logger.e(msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        Logger.e(msg, tr);
    }

    @Override
    public void w(String tag, String msg) {
        Logger.w(msg);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        Logger.w(msg, tr);
    }

    /**
     * Does nothing with the context; none of the log methods depend on it having been called.
     */
    @Override
    public void init(Context context) {

    }
}
