// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): a location fix.
package com.baidu.location;

/**
 * Nothing sets the fields here, so every getter returns 0, 0.0 or null, unlike the real SDK's
 * populated location fixes.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeOffLineLocationNetworkFail = 68;
    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private double latitude;
    private double longitude;
    private String addrStr;
    private String locTypeDescription;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }
}
