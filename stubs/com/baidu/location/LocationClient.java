// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): no location service
// here, so no fix is ever reported.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    public LocationClient(Context context) {
    }

    /**
     * The listener is dropped here; the SDK calls it with each fix.
     */
    public void registerLocationListener(BDLocationListener listener) {
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
    }

    public void stop() {
    }
}
