// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MyLocationData): the "my location" dot
// (not drawn here).
package com.baidu.mapapi.map;

public class MyLocationData {
    /**
     * Values are dropped here; the SDK's data keeps them.
     */
    public static class Builder {
        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
