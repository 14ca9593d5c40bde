package com.velvotec.knoknok.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.velvotec.knoknok.viewmodel.data.LocationModelData;

/**
 * Asks the Baidu location client for one fix and posts it to getLocation().
 */
public class LocationViewModel extends ViewModel {
    private final MutableLiveData<LocationModelData> location = new MutableLiveData<>();
    private LocationClient client;

    public MutableLiveData<LocationModelData> getLocation() {
        return location;
    }

    public void StartLocation(Context context) {
        if (client == null) {
            client = new LocationClient(context.getApplicationContext());
            client.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    client.stop();
                    location.postValue(new LocationModelData(1, bdLocation.getLatitude(), bdLocation.getLongitude(), bdLocation.getAddrStr()));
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
