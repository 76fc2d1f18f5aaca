/*
 * Stand-in for com.amap.api.maps.MapView of the AMap 3D map SDK (com.amap.api:3dmap): a small stand-in
 * written for this project, because the real map view is a native renderer that can't run here. A plain FrameLayout that holds an AMap (camera kept,
 * nothing rendered): it shows a line with the camera's centre and zoom, and the info
 * window of the marker whose window is open. The camera is saved in and restored from the state
 * bundle.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.Locale;

/**
 * Draws no map: getMap makes one AMap when first asked, and onCreate restores a saved camera of
 * latitude, longitude and zoom, with tilt and bearing set back to 0, then posts the map's onLoaded
 * once. onDestroy cancels that post and stops locating. A camera move only rewrites the top label.
 * showInfoWindow closes any open window and uses the adapter's getInfoWindow, then
 * getInfoContents, else a plain title view.
 */
public class MapView extends FrameLayout implements Marker.InfoWindowHost {
    private static final String STATE_CAMERA = "amap.standin.camera";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView cameraLabel;
    private AMap map;
    private Marker infoWindowMarker;
    private View infoWindowView;
    private boolean loadPosted;

    private final Runnable loadTask = () -> getMap().onLoaded();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xEA, 0xEE, 0xF2));
        cameraLabel = new TextView(context);
        cameraLabel.setTextColor(Color.DKGRAY);
        addView(cameraLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        onCameraMoved(AMap.DEFAULT_CAMERA);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            double[] saved = savedInstanceState.getDoubleArray(STATE_CAMERA);
            if (saved != null && saved.length == 3) {
                getMap().restoreCamera(new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], 0f, 0f));
            }
        }
        if (!loadPosted) {
            loadPosted = true;
            mainHandler.post(loadTask);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = getMap().getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    public void onDestroy() {
        mainHandler.removeCallbacks(loadTask);
        if (map != null) {
            map.destroy();
        }
    }

    void onCameraMoved(CameraPosition camera) {
        cameraLabel.setText(String.format(Locale.CHINA, "地图中心：纬度 %.6f，经度 %.6f，缩放 %.1f",
                camera.target.latitude, camera.target.longitude, camera.zoom));
    }

    @Override
    public void showInfoWindow(Marker marker) {
        hideInfoWindow(infoWindowMarker);
        AMap.InfoWindowAdapter adapter = getMap().getInfoWindowAdapter();
        View view = null;
        if (adapter != null) {
            view = adapter.getInfoWindow(marker);
            if (view == null) {
                view = adapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            TextView title = new TextView(getContext());
            title.setText(marker.getTitle());
            title.setBackgroundColor(Color.WHITE);
            view = title;
        }
        infoWindowMarker = marker;
        infoWindowView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoWindowMarker) {
            removeView(infoWindowView);
            infoWindowMarker = null;
            infoWindowView = null;
        }
    }
}
