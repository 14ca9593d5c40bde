// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): push text of a message (nothing is pushed here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
