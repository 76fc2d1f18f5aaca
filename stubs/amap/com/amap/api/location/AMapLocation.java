/*
 * Stand-in for com.amap.api.location.AMapLocation of the AMap location SDK (com.amap.api:location): a small stand-in
 * written for this project, because locating needs a device (and AMap's servers). A located position (an android Location) with the
 * area code of the place around it.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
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
