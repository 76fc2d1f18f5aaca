/*
 * Stand-in for com.amap.api.maps.CameraUpdateFactory of the AMap 3D map SDK (com.amap.api:3dmap): a small stand-in
 * written for this project, because the real map view is a native renderer that can't run here.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN);
    }

    /**
     * Centres the box at the closest zoom (the app's boxes hold a single point). The padding is
     * ignored.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        double lat = (bounds.southwest.latitude + bounds.northeast.latitude) / 2;
        double lng = (bounds.southwest.longitude + bounds.northeast.longitude) / 2;
        return new CameraUpdate(new LatLng(lat, lng), 20f);
    }
}
