/*
 * Stand-in for com.amap.api.services.core.LatLonPoint of the AMap search SDK (com.amap.api:search): a small replacement
 * written for this project, because the real search asks AMap's servers. A point (GCJ-02 latitude and longitude).
 */
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
