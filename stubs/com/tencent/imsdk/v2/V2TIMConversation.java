// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): one user's one-to-one conversation ("c2c_" + peer id)
// with its history (oldest first), unread count and draft.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    final List<V2TIMMessage> history = new ArrayList<>();
    int unread;
    String draft;

    public String getDraftText() { return draft; }
}
