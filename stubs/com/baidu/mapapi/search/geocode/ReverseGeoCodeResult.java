// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult): the places
// near a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Lacks the SDK's getAddress and getLocation; only places.
 */
public class ReverseGeoCodeResult extends SearchResult {
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(ERRORNO error, List<PoiInfo> poiList) {
        this.error = error;
        this.poiList = poiList;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
