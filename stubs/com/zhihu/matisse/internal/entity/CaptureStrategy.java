// Stand-in for Matisse (com.zhihu.matisse.internal.entity.CaptureStrategy): where camera shots
// would be stored (the system picker offers no camera here).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
