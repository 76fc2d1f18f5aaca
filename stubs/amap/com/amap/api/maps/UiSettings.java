/*
 * Stand-in for com.amap.api.maps.UiSettings of the AMap 3D map SDK (com.amap.api:3dmap): a small stand-in
 * written for this project, because the real map view is a native renderer that can't run here. The map's control switches, kept; the stand-in
 * shows no controls.
 */
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private int logoPosition;
    private boolean allGesturesEnabled = true;
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        this.logoPosition = position;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        this.allGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
