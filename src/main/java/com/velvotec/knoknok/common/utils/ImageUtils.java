/*
 * Image helpers. One turns a relative path into a full URL, one downloads and decodes a bitmap,
 * and one looks up a mipmap resource id by name.
 */
package com.velvotec.knoknok.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ImageUtils {

    public static String getImageUrl(String url) {
        // A null or empty url is returned unchanged. Any string starting with "http", which
        // includes "https", is treated as already absolute.
        if (TextUtils.isEmpty(url)) return url;
        if (url.startsWith("http")) {
            return url;
        }
        // A relative path gets the fixed media base prefix, so "a/b.png" becomes that base
        // followed by "a/b.png".
        return "http://media-bucket.example/" + url;
    }

    /**
     * This is a blocking network call and must not run on the main thread. It returns null if any
     * step throws or if the stream cannot be decoded.
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            // The cast requires an http or https URL. Reading the length here already opens the
            // connection, so the connect() call after it has no further effect.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // content length is -1 when the server does not send it
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;

    }

    /**
     * Returns 0 for an empty name. getIdentifier also returns 0 when no mipmap of that name
     * exists, so callers should treat 0 as not found.
     */
    public static int getResource(Context context, String ImageName) {
        if (TextUtils.isEmpty(ImageName)) return 0;
        return context.getResources().getIdentifier(ImageName, "mipmap", context.getPackageName());
    }

}
