// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): result of sendMessage.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
