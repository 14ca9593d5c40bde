/*
 * Keeps the Context given at construction and defines no other members.
 */
package com.velvotec.knoknok.im.sp;

import android.content.Context;

/**
 * The earlier chat screen's per-user settings store.
 */
public class UserConfigCache {
    private final Context context;

    public UserConfigCache(Context context) {
        this.context = context;
    }
}
