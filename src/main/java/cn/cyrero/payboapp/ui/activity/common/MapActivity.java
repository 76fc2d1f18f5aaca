/*
 * Shows one address on an AMap map and lets the user hand it to an external map app. The address
 * arrives as JSON under intent_extra_data and is parsed into a MapAddressBean. Its GCJ-02
 * coordinates become mapCenter, which both onMapLoaded and the geo link in onClick read. A single
 * marker titled with the detail address opens a custom info window, and the navigation area in
 * that window is the click target. The activity's lifecycle callbacks pass on to the MapView.
 */
package cn.cyrero.payboapp.ui.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.MapAddressBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.GsonUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class MapActivity extends BaseActivity implements AMap.OnMapLoadedListener,
        AMap.InfoWindowAdapter, View.OnClickListener {

    @BindView(R.id.map_main)
    MapView mapMain;
    AMap aMap;
    private Bundle savedState;

    private LatLng mapCenter = null;
    private MapAddressBean addressBean = null;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Bundle is stored before super.onCreate runs, so it can be handed to mapMain.onCreate
        // in initData2.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras().containsKey("intent_extra_data")) {
                addressBean = GsonUtils.fromJson(getIntent().getStringExtra("intent_extra_data"), MapAddressBean.class);
            } else {
                finish();
            }
        } else {
            finish();
        }
        mapMain.onCreate(savedState);
        // The map is set up only once, while aMap is still null.
        if (aMap == null) {
            aMap = mapMain.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setLogoPosition(2);
            mapCenter = new LatLng(addressBean.gcj02Lat, addressBean.gcj02Lng);
            aMap.setOnMapLoadedListener(this);
            aMap.setInfoWindowAdapter(this);
            addCenterMarker(mapCenter);
            setTitle(addressBean.pageTitle);
        }
    }

    private void addCenterMarker(LatLng latlng) {
        Marker centerMarker = aMap.addMarker(new MarkerOptions().position(latlng).snippet("").title(addressBean.detailAddress)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_location2))
                .draggable(true));
        // The info window opens right away, so the address and the navigation area show without a
        // tap on the marker.
        centerMarker.showInfoWindow();
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        fillInfoWindow(marker, infoContent);
        return infoContent;
    }

    /**
     * This method and getInfoContents both inflate a fresh custom_info_window and fill it through
     * fillInfoWindow, so both paths show the same view.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        fillInfoWindow(marker, infoWindow);
        return infoWindow;
    }

    /**
     * Copies the marker's title and snippet into the window. The snippet is the empty string set
     * in addCenterMarker. Clicks on the navigation area go to onClick.
     */
    public void fillInfoWindow(Marker marker, View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(marker.getTitle());
        TextView tvSnippet = view.findViewById(R.id.tv_snippet);
        tvSnippet.setText(marker.getSnippet());
        View layNavigation = view.findViewById(R.id.lay_navigation);
        layNavigation.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_navigation) {
            // A center of (31.23, 121.47) gives "geo:31.23,121.47?q=" followed by the encoded
            // detailAddress.
            Uri gmmIntentUri = Uri.parse("geo:" + mapCenter.latitude + "," + mapCenter.longitude + "?q=" + Uri.encode(addressBean.detailAddress));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // resolveActivity returns null when no installed app handles the geo URI. In that case
            // a toast is shown instead of starting the intent.
            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                showToast(R.string.str_no_map);
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // Bounds built from a single point collapse to that point. The 17 is the padding in pixels
        // that newLatLngBounds keeps around the bounds.
        LatLngBounds bounds = new LatLngBounds.Builder().include(mapCenter).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 17));
    }

    @Override
    public void onDestroy() {
        if (null != mapMain) {
            mapMain.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapMain.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapMain.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes its own state into the same Bundle that later comes back to onCreate
        // as savedState.
        mapMain.onSaveInstanceState(outState);
    }

}
