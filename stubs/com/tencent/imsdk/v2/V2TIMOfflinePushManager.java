// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): offline push settings (kept, nothing is pushed here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager() {}

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        V2TIMManager.ok(callback);
    }
}
