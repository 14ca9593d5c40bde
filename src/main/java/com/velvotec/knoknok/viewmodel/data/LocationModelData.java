package com.velvotec.knoknok.viewmodel.data;

/**
 * A location result: status 1 with latitude/longitude, or another status with a description.
 */
public class LocationModelData {
    private int status;
    private double latitude;
    private double longitude;
    private String description;

    public LocationModelData(int status, double latitude, double longitude, String description) {
        this.status = status;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDescription() {
        return description;
    }
}
