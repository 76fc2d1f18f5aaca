/*
 * Stand-in for com.amap.api.maps.AMap of the AMap 3D map SDK (com.amap.api:3dmap): a small stand-in
 * written for this project, because the real map view is a native renderer that can't run here. The map of a MapView: it keeps the camera, makes the
 * markers it is given and tells its listeners as the real map would - loaded once the view is created
 * (posted to the main thread), camera changes on every move, and with my-location on, one location
 * from the (stand-in) AMapLocationClient, to which the camera then moves.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * Holds the camera for its MapView and reports to the listeners. Each moveCamera clamps the
 * update, rewrites the view's label, then calls onCameraChange and onCameraChangeFinish back to
 * back. Turning my-location on starts a once-only AMapLocationClient; its single fix goes to the
 * listener and, unless the style type is LOCATION_TYPE_SHOW, recentres the camera through
 * moveCamera. The view calls onLoaded, which gives only onCameraChangeFinish, and destroy, which
 * stops locating and turns my-location off.
 */
public final class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /** The map's own default view: Beijing at zoom 10. */
    static final CameraPosition DEFAULT_CAMERA =
            new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = DEFAULT_CAMERA;
    private OnMapLoadedListener mapLoadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;
    private boolean myLocationEnabled;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, mapView);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        mapView.onCameraMoved(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (!enabled) {
            stopLocating();
            return;
        }
        Context context = mapView.getContext();
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            if (!myLocationEnabled || location == null) {
                return;
            }
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
            if (myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW) {
                moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        });
        locationClient.startLocation();
    }

    private void stopLocating() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
        mapView.onCameraMoved(camera);
    }

    void onLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    void destroy() {
        stopLocating();
        myLocationEnabled = false;
    }
}
