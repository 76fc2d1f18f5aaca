/*
 * Stand-in for com.amap.api.maps.model.CameraPosition of the AMap 3D map SDK (com.amap.api:3dmap): a small stand-in
 * written for this project, because the real map view is a native renderer that can't run here. Where the camera looks and how far it is
 * zoomed.
 */
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "target:" + target + ", zoom:" + zoom + ", tilt:" + tilt + ", bearing:" + bearing;
    }
}
