package com.velvotec.knoknok.common.log;

import android.content.Context;

import com.orhanobut.logger.Logger;

/**
 * Sends ISLog calls to Logger. Both i and v with a Throwable log at debug level, not info or
 * verbose.
 */
public class SimpleDebugSLog implements ISLog {
    @Override
    public void i(String msg) {
        Logger.i(msg);
    }

    @Override
    public void i(String msg, Throwable tr) {
        Logger.d(msg, tr);
    }

    @Override
    public void v(String msg) {
        Logger.v(msg);
    }

    @Override
    public void v(String msg, Throwable tr) {
        Logger.d(msg, tr);
    }

    @Override
    public void d(String msg) {
        Logger.d(msg);
    }

    @Override
    public void d(String msg, Throwable tr) {
        Logger.d(msg, tr);
    }

    @Override
    public void e(String msg) {
        Logger.e(msg);
    }

    @Override
    public void e(String msg, Throwable tr) {
        Logger.e(msg, tr);
    }

    @Override
    public void w(String msg) {
        Logger.w(msg);
    }

    @Override
    public void w(String msg, Throwable tr) {
        Logger.w(msg, tr);
    }

    /**
     * Needs no setup, so the Context is ignored.
     */
    @Override
    public void init(Context context) {

    }
}
