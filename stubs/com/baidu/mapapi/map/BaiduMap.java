// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap): keeps the map status (centre and
// zoom); nothing is drawn and the map is never dragged.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), new Point(0, 0), 12f);

    BaiduMap() {
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    /**
     * Applied at once, without animation or status-change callbacks, unlike the SDK.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void clear() {
    }

    /**
     * Listener dropped here; the SDK reports status changes to it.
     */
    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }

    public Projection getProjection() {
        return point -> mapStatus.target;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
