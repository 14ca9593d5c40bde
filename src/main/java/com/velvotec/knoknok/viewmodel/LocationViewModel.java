/*
 * Wraps one location client that is made lazily and kept for the ViewModel's lifetime.
 * StartLocation builds the client and registers its listener on the first call only, then starts
 * it, so each later call restarts the same client. The listener stops the client as soon as a
 * result arrives, so each start gives at most one update, and onCleared stops the client when the
 * ViewModel is discarded.
 */
package com.velvotec.knoknok.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.velvotec.knoknok.viewmodel.data.LocationModelData;

/**
 * Asks the Baidu location client for one fix and posts it to getLocation(): status 1 with the
 * position, or 0 with the reason when the fix failed.
 */
public class LocationViewModel extends ViewModel {
    private final MutableLiveData<LocationModelData> location = new MutableLiveData<>();
    private LocationClient client;

    public MutableLiveData<LocationModelData> getLocation() {
        return location;
    }

    public void StartLocation(Context context) {
        if (client == null) {
            // The application context keeps the client from holding an Activity that the ViewModel
            // may outlive.
            client = new LocationClient(context.getApplicationContext());
            client.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Stopping first makes this a single fix per start() instead of repeated
                    // updates.
                    client.stop();
                    int type = bdLocation.getLocType();
                    // These five location types count as a usable position; any other type falls
                    // to the failure branch.
                    if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation || type == BDLocation.TypeOffLineLocation
                            || type == BDLocation.TypeCacheLocation || type == BDLocation.TypeOffLineLocationNetworkFail) {
                        // postValue rather than setValue, because it may be called off the main
                        // thread.
                        location.postValue(new LocationModelData(1, bdLocation.getLatitude(), bdLocation.getLongitude(), bdLocation.getAddrStr()));
                    } else {
                        location.postValue(new LocationModelData(0, 0, 0, bdLocation.getLocTypeDescription()));
                    }
                }
            });
        }
        client.start();
    }

    @Override
    protected void onCleared() {
        if (client != null) {
            client.stop();
        }
    }
}
