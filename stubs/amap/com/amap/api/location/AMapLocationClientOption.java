/*
 * Stand-in for com.amap.api.location.AMapLocationClientOption of the AMap location SDK (com.amap.api:location): a small stand-in
 * written for this project, because locating needs a device (and AMap's servers). The client's settings: interval
 * and once-only (the mode is ignored).
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private long interval = 2000L;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval < 1000L ? 1000L : interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
