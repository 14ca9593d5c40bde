// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatusUpdateFactory).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Only two factory methods are here; the Baidu SDK also offers others such as newLatLng and
 * zoomIn.
 */
public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate(latLng, zoom);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }
}
