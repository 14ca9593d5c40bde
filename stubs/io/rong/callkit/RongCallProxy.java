// Stand-in for RongCloud CallKit (io.rong.callkit.RongCallProxy): hands the app's call listener to the call client.
package io.rong.callkit;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;

public class RongCallProxy {
    private static final RongCallProxy INSTANCE = new RongCallProxy();

    public static RongCallProxy getInstance() {
        return INSTANCE;
    }

    public void setCallListener(IRongCallListener listener) {
        RongCallClient.getInstance().setVoIPCallListener(listener);
    }
}
