/*
 * Stand-in for com.amap.api.location.AMapLocationClient of the AMap location SDK (com.amap.api:location): a small stand-in
 * written for this project, because locating needs a device (and AMap's servers). It reports the location set in the system
 * property "amap.location" ("latitude,longitude", GCJ-02), else Wulin Square in Hangzhou, with the
 * area code of the nearest entry of the stand-in place list. Reports are posted to the main thread:
 * the first right after startLocation, then one each interval unless the option says once only.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

public class AMapLocationClient {
    /** The setting that says where "this device" is. */
    public static final String LOCATION_PROPERTY = "amap.location";
    private static final double DEFAULT_LATITUDE = 30.274140;
    private static final double DEFAULT_LONGITUDE = 120.163770;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                mainHandler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(reportTask);
        started = true;
        mainHandler.post(reportTask);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(reportTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation currentLocation() {
        double latitude = DEFAULT_LATITUDE;
        double longitude = DEFAULT_LONGITUDE;
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting != null) {
            String[] parts = setting.split(",");
            if (parts.length == 2) {
                try {
                    latitude = Double.parseDouble(parts[0].trim());
                    longitude = Double.parseDouble(parts[1].trim());
                } catch (NumberFormatException e) {
                    latitude = DEFAULT_LATITUDE;
                    longitude = DEFAULT_LONGITUDE;
                }
            }
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        PoiItem nearest = StandInPlaces.nearest(latitude, longitude);
        if (nearest != null) {
            location.setAdCode(nearest.getAdCode());
        }
        return location;
    }
}
