/*
 * Helpers for runtime permissions. They check that every result in a grant array was granted,
 * build a message of permission short names, and show an OK/Cancel alert whose two buttons share
 * one listener.
 */
package com.velvotec.knoknok.im.imutils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Permission results and the alert that offers the app settings.
 */
public class CheckPermissionUtils {

    /**
     * An empty array returns true, since no result contradicts it.
     */
    public static boolean allPermissionGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The denied permissions' names, one a line.
     */
    public static String getNotGrantedPermissionMsg(Context context, List<String> permissions) {
        StringBuilder sb = new StringBuilder();
        for (String permission : permissions) {
            // Keeps the part after the last dot, so android.permission.CAMERA gives CAMERA. A name
            // with no dot stays whole because lastIndexOf gives -1. Each name is preceded by a
            // newline, so the text begins with one.
            sb.append('\n').append(permission.substring(permission.lastIndexOf('.') + 1));
        }
        return sb.toString();
    }

    public static void showPermissionAlert(Context context, String content, DialogInterface.OnClickListener listener) {
        // The listener tells the buttons apart by its which argument, BUTTON_POSITIVE or
        // BUTTON_NEGATIVE.
        new AlertDialog.Builder(context).setMessage(content)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }
}
