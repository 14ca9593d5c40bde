// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): base of message elements.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    /** Download progress (copies are instant here, so none is reported). */
    public static class V2ProgressInfo {
    }
}
