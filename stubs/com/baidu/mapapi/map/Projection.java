// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Projection): every screen point is the map centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * An interface here; the SDK's Projection is a class with toScreenLocation too.
 */
public interface Projection {
    LatLng fromScreenLocation(Point point);
}
