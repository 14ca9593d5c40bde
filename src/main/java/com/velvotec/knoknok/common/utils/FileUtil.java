/*
 * Builds paths under a Knoknok folder at the root of external storage, used for compressed images,
 * general app files and the downloaded update APK. Only getLuBanPath creates its directories. The
 * other two return a path without touching the file system.
 */
package com.velvotec.knoknok.common.utils;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    /**
     * luban压缩地址
     */
    public static String getLuBanPath() {
        String path = Environment.getExternalStorageDirectory() + "/Knoknok/Luban/image/";
        // Creates any missing parent folders before returning. The result of mkdirs is not
        // checked.
        new File(path).mkdirs();
        return path;
    }

    /**
     * 获取外部存储目录
     */
    public static String getExternalStorageDirectory() {
        // The returned path ends with a separator, so callers can append a file name directly.
        return Environment.getExternalStorageDirectory() + File.separator + "Knoknok" + File.separator;

    }

    /**
     * 获取版本更新下载地址+名称
     */
    public static String getVersionApk() {
        return Environment.getExternalStorageDirectory() + File.separator + "Knoknok" + File.separator + "knoknok.apk";
    }

}
