/*
 * Stand-in for com.amap.api.maps.model.Marker of the AMap 3D map SDK (com.amap.api:3dmap): a small stand-in
 * written for this project, because the real map view is a native renderer that can't run here. A marker on the map; its info window is the
 * view the map's InfoWindowAdapter gives, shown inside the map view.
 */
package com.amap.api.maps.model;

public class Marker {
    /** How the map shows a marker's info window. */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);
    }

    private final MarkerOptions options;
    private final InfoWindowHost host;

    public Marker(MarkerOptions options, InfoWindowHost host) {
        this.options = options;
        this.host = host;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
