/*
 * Lets the user pick a place by panning an AMap map. Each time the camera settles, the map centre
 * becomes searchCenter, and a paged nearby POI search is run within 1000 metres of it. The results
 * fill a list in which clicking an item marks it selected and clears the mark on every other item.
 * Confirming returns the selected PoiBean as JSON in the "intent_extra_data" extra. The MapView
 * receives the activity's lifecycle calls, and the saved bundle is kept from onCreate because the
 * map is only created later, in initData2.
 */
package cn.cyrero.payboapp.ui.activity.my.expect;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.PoiAdapter;
import cn.cyrero.payboapp.bean.other.PoiBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.luck.picture.lib.permissions.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择
 */
public class MapSelectionActivity extends BaseActivity implements View.OnClickListener, AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    /**
     * The stroke is mostly opaque, while the fill alpha of 10 out of 255 keeps the accuracy circle
     * nearly transparent over the map.
     */
    private static final int LOCATION_STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int LOCATION_FILL_COLOR = Color.argb(10, 0, 0, 180);

    @BindView(R.id.lay_top)
    FrameLayout layTop;
    @BindView(R.id.map_main)
    MapView mapMain;
    @BindView(R.id.recy_poi)
    RecyclerView recyPoi;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Kept because the MapView is bound and created in initData2, after onCreate has already
     * returned.
     */
    private Bundle savedInstanceState;

    private AMap aMap;
    private UiSettings uiSettings;

    private PoiResult poiResult;
    private PoiSearch poiSearch;
    private PoiSearch.Query poiQuery;
    private LatLonPoint searchCenter;
    /**
     * pageNum is zero-based and is reset to 0 for each new centre. pageSize also serves as the
     * threshold below which a returned page counts as the last one.
     */
    private int pageNum = 0;
    private final int pageSize = 20;

    private PoiAdapter poiAdapter;
    private List<PoiBean> poiBeans = new ArrayList<>();
    private boolean locationPending = true;
    /**
     * When true, the next camera-finish callback is dropped and the flag is cleared, so only the
     * first settle after setup starts no search.
     */
    private boolean skipCameraCallback = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map_selection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These base-class flags are set before the super call. The status bar is made transparent
        // and the top bar is offset by hand in initData2.
        statusBarSet = true;
        fitsWindows = false;
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData2() {
        StatusBarUtils.setTransparent(this);
        // Binding comes first. The next statement pushes the top bar down by the status bar
        // height, because the transparent status bar lets content draw beneath it.
        ButterKnife.bind(this);

        ((FrameLayout.LayoutParams) layTop.getLayoutParams()).topMargin = ScreenUtils.getStatusBarHeight(this);

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyPoi.setLayoutManager(layoutManager);
        recyPoi.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 1), getResources().getColor(R.color.color_divider)));
        poiAdapter = new PoiAdapter();
        recyPoi.setAdapter(poiAdapter);
        // poiBeans is given to the adapter here. The search callback then changes it in place and
        // passes the same list back.
        poiAdapter.setList(poiBeans);
        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the clicked row stays marked: tapping position 2 of 5 leaves isSelect true
                // only at index 2, and that row is what OK returns.
                for (int i = 0; i < poiBeans.size(); i++) {
                    poiBeans.get(i).isSelect = i == position;
                }
                poiAdapter.notifyDataSetChanged();
            }
        });
        poiAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the search. If the request fails, failLoadMore rolls it
                // back, so a retry asks for the same page.
                pageNum++;
                searchPois();
            }
        });

        // Must receive the bundle kept in onCreate so the map can restore its own state.
        mapMain.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapMain.getMap();
            uiSettings = aMap.getUiSettings();
            // Zoom level 18 is applied only when the map is first obtained.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        }

        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoPosition(2);
        // This listener drives every search; see onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        mapMain.onResume();
        // locationPending stops the permission being asked again on later resumes once granted or
        // denied. Below API 23 location is enabled without asking.
        if (locationPending) {
            // Request code 3 must match the check in onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT < 23 || PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))
                enableLocation();
            else
                PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapMain.onPause();
    }

    @Override
    public void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mapMain != null)
            mapMain.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map write its own state into the bundle that is later handed back to onCreate.
        mapMain.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            // On denial only a tip is shown. Panning and searching still work, because searches
            // follow the camera and not the device location.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                enableLocation();
            else {
                locationPending = false;
                ActivityUtils.showPermissionTip(instance, getString(R.string.str_location));
            }
        }
    }

    void enableLocation() {
        // Cleared first, so a later onResume does not call this again.
        locationPending = false;
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));//设置定位蓝点的Style
        myLocationStyle.strokeColor(LOCATION_STROKE_COLOR);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeWidth(5);//设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.radiusFillColor(LOCATION_FILL_COLOR);//设置定位蓝点精度圆圈的填充颜色的方法。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // Shows the map's own locate button now that location is enabled.
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setOnMyLocationChangeListener(this);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Location updates are only logged; searches follow the camera target, not the device
        // position.
        LogUtils.logDebug("onMyLocationChange-----" + location.toString());
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtils.logDebug("onCameraChangeFinish-----" + cameraPosition.toString());
        if (skipCameraCallback) {
            skipCameraCallback = false;
            return;
        }
        // A new centre resets paging to the first page, so onPoiSearched replaces the list instead
        // of appending to it.
        searchCenter = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        pageNum = 0;
        searchPois();
    }

    protected void searchPois() {
        // Keyword, type and city are empty, so only the area bound limits the results. A fresh
        // query object is made on every call, and onPoiSearched compares against it to recognise
        // the latest request.
        poiQuery = new PoiSearch.Query("", "", "");
        poiQuery.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(pageNum);// 设置查询页码
        poiQuery.setExtensions("all");
        // With no centre yet, nothing is sent, even though poiQuery has already been replaced.
        if (searchCenter == null)
            return;
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // Search radius of 1000 metres around the settled camera target.
        poiSearch.setBound(new PoiSearch.SearchBound(searchCenter, 1000));
        poiSearch.searchPOIAsyn();
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        LogUtils.logDebug("onPoiSearched-----" + rCode);
        // Only code 1000 counts as success. Any other code goes to failLoadMore.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Results for an older query are dropped, for example one from a centre the user
                // has since panned away from, because poiQuery has been replaced since.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    poiResult = result;
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    // Page 0 replaces the list; later pages append to it.
                    if (pageNum == 0) {
                        poiBeans.clear();
                    }
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        for (PoiItem itm : poiResult.getPois()) {
                            PoiBean bean = new PoiBean(itm.getLatLonPoint().getLatitude(), itm.getLatLonPoint().getLongitude()
                                    , itm.getDistance(), itm.getTitle(), itm.getProvinceName(), itm.getCityName(), itm.getAdName(), itm.getAdCode(), itm.getSnippet());
                            poiBeans.add(bean);
                        }
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {
                        LogUtils.logDebug("onPoiSearched-----suggestionCities.size() =" + suggestionCities.size());
                    } else {
                        LogUtils.logDebug("onPoiSearched-----无结果");
                        showToast("无结果");
                    }
                    // The adapter is refreshed even when nothing was added, so an emptied first
                    // page clears the rows.
                    poiAdapter.setList(poiBeans);
                    if (poiResult.getPois() != null) {
                        // A short page ends loading: 13 items out of 20 means there are no more
                        // pages, while exactly 20 lets load-more fire again. A null item list also
                        // ends it.
                        if (poiResult.getPois() != null && poiResult.getPois().size() < pageSize) {
                            poiAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            poiAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else
                        poiAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                showToast("无结果");
                failLoadMore();
            }
        } else
            failLoadMore();
    }

    private void failLoadMore() {
        // Only load-more pages roll back; a failed first page leaves pageNum at 0 and the list
        // unchanged. Failing page 3, for example, resets pageNum to 2, so the next load-more asks
        // for page 3 again.
        if (pageNum > 0) {
            pageNum--;
            poiAdapter.getLoadMoreModule().loadMoreFail();
        }
    }


    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                PoiBean selected = null;
                // Returns the first marked bean; item clicks keep at most one bean marked.
                for (PoiBean bean : poiBeans) {
                    if (bean.isSelect) {
                        selected = bean;
                        break;
                    }
                }
                if (selected != null) {
                    Intent intent = new Intent();
                    // Serialised with Gson; MyExpectationActivity parses it back into a PoiBean.
                    intent.putExtra("intent_extra_data", GsonUtils.toJson(selected));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请选择位置");
                }
                break;
        }
    }
}
