/*
 * Stand-in for com.amap.api.maps.model.BitmapDescriptor of the AMap 3D map SDK (com.amap.api:3dmap): a small stand-in
 * written for this project, because the real map view is a native renderer that can't run here. A marker icon; the stand-in
 * draws nothing.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
