/*
 * Stand-in for com.amap.api.location.AMapLocation of the AMap location SDK (com.amap.api:location): a small stand-in
 * written for this project, because locating needs a device (and AMap's servers). A located position (an android Location) with the
 * area code of the place around it.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** Error code of a fix that succeeded; this stand-in's fixes always do. */
    public static final int LOCATION_SUCCESS = 0;

    private String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return LOCATION_SUCCESS;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#adCode=" + adCode;
    }
}
