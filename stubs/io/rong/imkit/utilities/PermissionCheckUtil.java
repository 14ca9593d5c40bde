// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.utilities.PermissionCheckUtil): reports whether
// permissions are granted, asking for the missing ones.
package io.rong.imkit.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {
    /**
     * needOpenPermissionSetting is ignored in this stub; IMKit's version offers to open the
     * overlay settings when it is true and permission is missing.
     */
    public static boolean canDrawOverlays(Context context, boolean needOpenPermissionSetting) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean requestPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) return true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 0);
        return false;
    }
}
