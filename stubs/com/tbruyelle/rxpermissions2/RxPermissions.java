// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2.RxPermissions): emits whether all
// the permissions are granted now (it shows no system dialog; grant them beforehand).
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        context = activity;
    }

    public RxPermissions(Fragment fragment) {
        context = fragment.requireContext();
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        });
    }
}
