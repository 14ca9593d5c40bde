// Stand-in for RongCloud RTCLib 3.x (cn.rongcloud.rtc.callback.RongRTCResultUICallBack): a result
// reported on the main thread.
package cn.rongcloud.rtc.callback;

import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.RTCErrorCode;

public abstract class RongRTCResultUICallBack {
    public abstract void onUiSuccess();

    public abstract void onUiFailed(RTCErrorCode errorCode);

    public void onSuccess() {
        new Handler(Looper.getMainLooper()).post(this::onUiSuccess);
    }

    public void onFailed(RTCErrorCode errorCode) {
        new Handler(Looper.getMainLooper()).post(() -> onUiFailed(errorCode));
    }
}
