// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): push token registration (kept, nothing is pushed here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    final long businessID;
    final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
