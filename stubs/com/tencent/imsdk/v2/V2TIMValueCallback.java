// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): result of a call with a value, delivered on the main thread.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
