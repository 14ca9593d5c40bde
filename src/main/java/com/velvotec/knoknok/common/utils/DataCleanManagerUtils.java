/*
 * Measures and clears the app's cached files. Sizes are summed recursively and formatted as MB, GB
 * or TB with two decimals. Clearing first asks for the storage permissions through RxPermissions.
 * Once they are granted, it deletes the internal cache, and when external storage is mounted it
 * also deletes the external cache, the app's own folder on external storage and the two WebView
 * databases.
 */
package com.velvotec.knoknok.common.utils;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.math.BigDecimal;

import io.reactivex.functions.Consumer;

public class DataCleanManagerUtils {

    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize(Context context) {
        // Internal cache is always counted. The external cache is added only when storage is
        // mounted.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        // The app's external storage folder is added even when storage is not mounted.
        // getFolderSize returns 0 if that folder cannot be listed.
        return getFormatSize(cacheSize + getFolderSize(new File(FileUtil.getExternalStorageDirectory())));
    }

    public static void clearAllCache(FragmentActivity fragmentActivity) {
        RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
        // The request emits one Boolean that is true only if both permissions are granted.
        // Deletion happens inside that callback, not when this method returns.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) throws Exception {
                        // With a denial nothing is deleted, not even the internal cache, which
                        // needs no storage permission.
                        if (grant) {
                            deleteDir(fragmentActivity.getCacheDir());
                            // The external folders and the WebView databases are removed only when
                            // storage is mounted. The internal cache deleted above does not depend
                            // on this.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                deleteDir(fragmentActivity.getExternalCacheDir());
                                deleteDir(new File(FileUtil.getExternalStorageDirectory()));
                                fragmentActivity.deleteDatabase("webview.db");
                                fragmentActivity.deleteDatabase("webviewCache.db");
                            }
                        }
                    }
                });
    }


    /**
     * 递归删除文件或文件夹（含其中所有内容）
     */
    private static boolean deleteDir(File dir) {
        // Children are deleted depth-first, so each directory is empty before its own delete. The
        // first child that fails stops the walk and returns false, leaving the remaining siblings
        // in place. The given directory itself is also removed, not just its contents.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null) {
            return dir.delete();
        } else {
            // A null argument counts as a failed delete.
            return false;
        }
    }


    /**
     * 获取文件大小
     */
    public static long getFolderSize(File file) {
        long size = 0;
        // A null file gives 0. listFiles returns null for a plain file, so passing a single file
        // directly also gives 0; file lengths are only counted for entries found inside a
        // directory.
        if (file != null) {
            File[] fileList = file.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (int i = 0; i < fileList.length; i++) {
                    // 如果下面还有文件
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    public static String getFormatSize(double size) {
        // Converts bytes with 1024 as the unit. For example, 1,572,864 bytes is 1.5 MB and prints
        // as "1.50MB".
        double megaByte = size / 1024 / 1024;
        double gigaByte = megaByte / 1024;
        // Anything below 1 GB is shown in MB, so 500 bytes prints as "0.00MB" and 1023 MB prints
        // as "1023.00MB".
        if (gigaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(megaByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        // For example, 1.5 GB prints as "1.50GB". A value of 1024 GB or more goes to the TB branch
        // below.
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(gigaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }

        BigDecimal result4 = BigDecimal.valueOf(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";

    }


}
