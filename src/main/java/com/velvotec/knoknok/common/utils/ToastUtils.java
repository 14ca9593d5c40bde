/*
 * Forwards Java callers' toasts to ToastUtil's custom centred toast without an icon.
 */
package com.velvotec.knoknok.common.utils;

import com.velvotec.knoknok.base.BaseApplication;

/**
 * The earlier Java screens' toast: hands on to ToastUtil.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        ToastUtil.INSTANCE.showToast(msg, 0);
    }

    public static void showToast(int resId) {
        // The resource id is resolved to text first.
        showToast(BaseApplication.getAppContext().getString(resId));
    }
}
