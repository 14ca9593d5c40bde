// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): new messages for the logged-in user, delivered on the main thread.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {}
}
