// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.IRongCallback).
package io.rong.imlib;

public interface IRongCallback {
    interface ISendMessageCallback {
    }
}
