/*
 * Static wrappers over the common ImageLoader object's INSTANCE; they add no logic of their own.
 */
package com.velvotec.knoknok.common;

import android.content.Context;
import android.widget.ImageView;

/**
 * The earlier Java code's image loading: hands on to com.velvotec.common.utils.ImageLoader.
 */
public class ImageLoader {

    public static void loadAvater(Context context, String url, ImageView imageView) {
        com.velvotec.common.utils.ImageLoader.INSTANCE.loadAvatar(context, url, imageView);
    }

    public static void loadPic(Context context, String url, ImageView imageView) {
        com.velvotec.common.utils.ImageLoader.INSTANCE.loadPic(context, url, imageView);
    }

    /**
     * Rounded variant: corner is passed on unchanged, together with a fixed true, to
     * loadRoundImage.
     */
    public static void loadPic(Context context, String url, ImageView imageView, int corner) {
        com.velvotec.common.utils.ImageLoader.INSTANCE.loadRoundImage(context, url, imageView, corner, true);
    }
}
