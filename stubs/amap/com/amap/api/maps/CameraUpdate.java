/*
 * Stand-in for com.amap.api.maps.CameraUpdate of the AMap 3D map SDK (com.amap.api:3dmap): a small stand-in
 * written for this project, because the real map view is a native renderer that can't run here. A camera move: a new target and/or zoom.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = Float.isNaN(zoom) ? current.zoom : Math.max(3f, Math.min(20f, zoom));
        return new CameraPosition(newTarget, newZoom, current.tilt, current.bearing);
    }
}
