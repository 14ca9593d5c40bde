// Stand-in for RongCloud CallLib (io.rong.calllib.IRongReceivedCallListener).
package io.rong.calllib;

public interface IRongReceivedCallListener {
    void onReceivedCall(RongCallSession callSession);

    void onCheckPermission(RongCallSession callSession);
}
