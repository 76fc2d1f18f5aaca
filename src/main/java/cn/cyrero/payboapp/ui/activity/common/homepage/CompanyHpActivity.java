/*
 * Shows one institution's home page. The institution id comes from the intent, and the record is
 * fetched over HTTP. The page then shows header images, name, city and zone, a shortened
 * introduction, stats mapped through app config, video and photo lists and a map marker. initData2
 * binds views and sets up the scroll-faded title bar, the list layouts and the AMap view, then
 * starts the request. Map placement depends on two callbacks. bindInstitution stores the location
 * and onMapLoaded sets mapLoaded, and whichever of them runs second places the camera and marker.
 * The activity's lifecycle calls are forwarded to the MapView.
 */
package cn.cyrero.payboapp.ui.activity.common.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.AnchorImageAdapter;
import cn.cyrero.payboapp.adapter.KeyValueAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.MapAddressBean;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.bean.result.InstitutionBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui.activity.common.MapActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;
import cn.cyrero.payboapp.widget.BaseTitleBar;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.TextEllipsizer;
import cn.cyrero.payboapp.widget.recycler.CustomRecyclerView;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the map overlay, as the map-load listener and as the info
 * window adapter for the marker.
 */
public class CompanyHpActivity extends BaseActivity implements View.OnClickListener,
    AMap.OnMapLoadedListener, AMap.InfoWindowAdapter {
  
  @BindView(R.id.lay_title)
  FrameLayout layTitle;
  @BindView(R.id.base_title_bar)
  BaseTitleBar baseTitleBar;
  @BindView(R.id.lay_head_top_bg)
  LinearLayout layHeadTopBg;
  @BindView(R.id.imv_head_top)
  ImageView imvHeadTop;
  @BindView(R.id.v_head_top_mask)
  View vHeadTopMask;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_address_left1)
  TextView tvAddressLeft1;
  @BindView(R.id.tv_address_left2)
  View tvAddressLeft2;
  @BindView(R.id.imv_head)
  NiceImageView imvHead;
  @BindView(R.id.tv_intro)
  TextView tvIntro;
  @BindView(R.id.tv_location)
  TextView tvLocation;
  @BindView(R.id.tv_video)
  TextView tvVideo;
  @BindView(R.id.recy_video)
  CustomRecyclerView recyVideo;
  @BindView(R.id.tv_company_album)
  TextView tvCompanyAlbum;
  @BindView(R.id.recy_company_album)
  CustomRecyclerView recyCompanyAlbum;
  @BindView(R.id.recy_base_info1)
  RecyclerView recyBaseInfo1;
  @BindView(R.id.scroll_main)
  CustomScrollView scrollMain;
  @BindView(R.id.map_main)
  MapView mapMain;
  @BindView(R.id.map_main_copy)
  View mapMainCopy;
  @BindView(R.id.tv_top_hint1)
  TextView tvTopHint1;
  @BindView(R.id.tv_top_hint2)
  TextView tvTopHint2;
  @BindView(R.id.tv_user_info_edit)
  TextView tvUserInfoEdit;
  
  /**
   * Kept from onCreate so initData2 can hand the saved bundle to mapMain.onCreate.
   */
  private Bundle savedState;
  /**
   * Scroll distance in pixels, 100dp converted for the device, over which the title bar fades from
   * clear to opaque white.
   */
  private int scrollThreshold;
  
  private long institutionId;
  /**
   * Null until a request succeeds with data. The scroll listener and the map click check it before
   * reading it.
   */
  private InstitutionBean.DataBean institution;
  AMap aMap;
  /**
   * Set only by bindInstitution. Together with mapLoaded it decides which callback places the
   * marker.
   */
  private LatLng location = null;
  private boolean mapLoaded = false;
  
  @Override
  protected int getLayoutResId() {
    return R.layout.activity_company_hp;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // These flags and savedState are assigned before super.onCreate, so they are already in place
    // when the base setup runs.
    statusBarSet = true;
    fitsWindows = false;
    savedState = savedInstanceState;
    super.onCreate(savedInstanceState);
  }
  
  @Override
  protected void initData2() {
    // A missing extra falls back to 0, which is still sent as the id in the request.
    institutionId = getIntent().getLongExtra("intent_extra_data", 0L);
    scrollThreshold = DensityUtils.dpToPx(this, 100f);
    // Binding must come before any access to the view fields below, which are null until then.
    ButterKnife.bind(this);
    
    StatusBarUtils.setTransparent(this);
    layHeadTopBg.setVisibility(View.GONE);
    tvAddressLeft1.setVisibility(View.GONE);
    tvAddressLeft2.setVisibility(View.GONE);
    
    // The status bar is made transparent and content draws under it, so the title bar is pushed
    // down by the status bar height. The margin is written into the bar's existing layout params.
    int sbHeight = ScreenUtils.getStatusBarHeight(this);
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) baseTitleBar.getLayoutParams();
    lp.topMargin = sbHeight;
    baseTitleBar.getLine().setVisibility(View.INVISIBLE);
    baseTitleBar.setTitle("");
    baseTitleBar.getImvLeftBack().setSelected(true);
    vHeadTopMask.setAlpha(0.49f);
    
    // Worked example with scrollThreshold at 300 px: y=150 gives dt=127.5, so alpha is 127 and the
    // bar is about half-opaque white. The title text shows once dt passes 20, that is y above
    // about 23.5 px, and only after institution has loaded. A negative y matches neither branch
    // and changes nothing.
    scrollMain.setOnScrollListener((x, y, oldX, oldY) -> {
      // Skips the update when the title layout field is null.
      if (layTitle == null) {
        return;
      }
      if (y <= scrollThreshold && y >= 0) {
        //滑到标题栏过渡区域
        //渐变必须使用ARGB的形式，Alpha代表透明度 0 是透明 255为不透明
        //title栏的背景色 最深就是纯白色
        double sch = (double) scrollThreshold;
        double dt = y / sch * 255D;
        int at = (int) dt;
        layTitle.setBackgroundColor(Color.argb(at, 255, 255, 255));
        baseTitleBar.getTvTitle().setTextColor(Color.argb(at, 51, 51, 51));
        baseTitleBar.setTitle(dt > 20 && institution != null ? institution.name : "");
        StatusBarUtils.setLightIcons(this);
        baseTitleBar.getImvLeftBack().setSelected(true);
      } else if (y > scrollThreshold) {
        baseTitleBar.getImvLeftBack().setSelected(false);
        StatusBarUtils.setDarkIcons(this);
        layTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
        baseTitleBar.getTvTitle().setTextColor(Color.argb(255, 51, 51, 51));
      }
    });
    
    // Base info rows stack vertically with 13dp white spacing. Videos below use 10dp, and the
    // album scrolls horizontally with no divider.
    LinearLayoutManager llm0 = new LinearLayoutManager(this);
    llm0.setOrientation(LinearLayoutManager.VERTICAL);
    recyBaseInfo1.setLayoutManager(llm0);
    recyBaseInfo1.addItemDecoration(
        new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 13f),
            getResources().getColor(R.color.white)));
    //视频
    LinearLayoutManager llm1 = new LinearLayoutManager(this);
    llm1.setOrientation(LinearLayoutManager.VERTICAL);
    recyVideo.setLayoutManager(llm1);
    recyVideo.addItemDecoration(
        new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 10f),
            getResources().getColor(R.color.white)));
    //图库
    LinearLayoutManager llm2 = new LinearLayoutManager(this);
    llm2.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyCompanyAlbum.setLayoutManager(llm2);
    //地图
    mapMain.onCreate(savedState);
    if (aMap == null) {
      aMap = mapMain.getMap();
      UiSettings us = aMap.getUiSettings();
      //设置地图缩放控件是否可见
      us.setZoomControlsEnabled(false);
      //设置地图logo位置
      us.setLogoPosition(2);
      us.setZoomControlsEnabled(false);
      // With every gesture off, the map acts as a static preview; taps are taken by the
      // map_main_copy view instead.
      us.setAllGesturesEnabled(false);
      //监视地图完成活动
      aMap.setOnMapLoadedListener(this);
      //设置marker的信息
      aMap.setInfoWindowAdapter(this);
    }
    mapMainCopy.setOnClickListener(this);
    
    // Runs last so that all views, listeners and the map exist before response data can arrive.
    loadInstitution();
  }
  
  /**
   * Requests the institution by id. Only a success code with non-null data reaches
   * bindInstitution; any other code goes to handleResult, and a transport error shows its message
   * as a toast. With a success code but null data nothing is shown.
   */
  private void loadInstitution() {
    Map<String, Object> params = new HashMap<>();
    params.put("id", institutionId);
    HttpClient.get(this, ApiUrls.getInstitution(), params, InstitutionBean.class,
        new ResultCallback<InstitutionBean>() {
          @Override
          public void onSuccess(InstitutionBean resultObject) {
            if (resultObject.isCodeSuccess()) {
              if (resultObject.data != null) {
                institution = resultObject.data;
                bindInstitution();
              }
            } else {
              handleResult(resultObject);
            }
          }
          
          @Override
          public void onError(String msg) {
            showToast(msg);
          }
          
          @Override
          public void onComplete() {
          
          }
        });
  }
  
  /**
   * Expects institution to be non-null, which the success callback ensures before calling it. The
   * scroll view is made visible only here.
   */
  void bindInstitution() {
    scrollMain.setVisibility(View.VISIBLE);
    //头部背景
    if (!TextUtils.isEmpty(institution.headBgUrl)) {
      GlideImageLoader.loadImage(this, ApiUrls.resolveOssUrlWithStyle(institution.headBgUrl, 800),
          imvHeadTop);
    }
    //头像
    if (!TextUtils.isEmpty(institution.headImgUrl)) {
      GlideImageLoader.loadImage(this, ApiUrls.resolveOssUrlWithStyle(institution.headImgUrl, 150),
          imvHead);
    }
    //名字
    tvName.setText(institution.name);
    //地址
    StringBuilder address = new StringBuilder();
    if (!TextUtils.isEmpty(institution.cityName)) {
      address.append(institution.cityName);
    }
    if (!TextUtils.isEmpty(institution.zoneName)) {
      address.append(institution.zoneName);
    }
    tvAddress.setText(address);
    
    //公司简介
    if (TextUtils.isEmpty(institution.introduce)) {
      tvIntro.setVisibility(View.GONE);
    } else {
      tvIntro.setVisibility(View.VISIBLE);
      int introLine = 6;
      // The ellipsizer gets the screen width minus 30dp and cuts the text to 6 lines and to a
      // maximum length that differs on tablets.
      int textWidth = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, 30f);
      int maxLength
          = isTablet ? AppConstants.MAX_LENGTH_TABLET : AppConstants.MAX_LENGTH;
      TextEllipsizer.getInstance()
          .ellipsize(tvIntro, textWidth, introLine, institution.introduce, maxLength, false);
    }
    //列表
    ConfigBean.DataBean config = AppConfigUtils.loadConfig(instance);
    if (config != null) {
      List<StringKeyValueBean> list = new ArrayList<>();
      
      if (institution.fansNumberCode != null && config.fansNumber != null) {
        for (ConfigBean.DataBean.FansNumberBean item : config.fansNumber) {
          if (item.code.equals(institution.fansNumberCode)) {
            list.add(new StringKeyValueBean(getString(R.string.str_ecbi_all_fans_num), item.name));
            // Only the first matching config entry is used.
            break;
          }
        }
      }
      if (institution.anchorNumberCode != null && config.anchorNumber != null) {
        for (ConfigBean.DataBean.AnchorNumberBean item : config.anchorNumber) {
          if (item.code.equals(institution.anchorNumberCode)) {
            list.add(new StringKeyValueBean(getString(R.string.str_ecbi_anchor_num), item.name));
            break;
          }
        }
      }
      
      KeyValueAdapter keyValueAdapter = new KeyValueAdapter();
      recyBaseInfo1.setAdapter(keyValueAdapter);
      keyValueAdapter.setList(list);
    }
    
    //视频
    if (institution.videos != null && institution.videos.size() > 0) {
      final List<StringKeyValueBean> list = new ArrayList<>();
      for (InstitutionBean.DataBean.VideosBean item : institution.videos) {
        // Each video row holds the title, a cover resolved with the 800 style and the resolved
        // video URL. The raw cover and video paths are also kept on the bean when they are
        // present.
        StringKeyValueBean bean =
            new StringKeyValueBean(true, item.title,
                ApiUrls.resolveOssUrlWithStyle(item.coverUrl, 800),
                ApiUrls.resolveOssUrl(item.url));
        bean.duration = item.duration;
        bean.size = item.size;
        
        if (!TextUtils.isEmpty(item.coverUrl)) {
          bean.isRemote = true;
          bean.remoteUrl = item.coverUrl;
        }
        if (!TextUtils.isEmpty(item.url)) {
          bean.isRemoteVideo = true;
          bean.remoteUrlVideo = item.url;
        }
        list.add(bean);
      }
      
      AnchorImageAdapter adapter = new AnchorImageAdapter(R.layout.adapter_image_video_item);
      recyVideo.setAdapter(adapter);
      adapter.setList(list);
      adapter.setOnItemClickListener((OnItemClickListener) (qadapter, view, pos) -> {
        StringKeyValueBean item = list.get(pos);
        // Plays the tapped item's video through the picture selector's external video player.
        PictureSelector.create(instance).externalPictureVideo(item.videoUrl);
      });
      
      recyVideo.setVisibility(View.VISIBLE);
      tvVideo.setVisibility(View.VISIBLE);
    } else {
      recyVideo.setVisibility(View.GONE);
      tvVideo.setVisibility(View.GONE);
    }
    //图库
    if (institution.photos != null && institution.photos.size() > 0) {
      final List<StringKeyValueBean> list = new ArrayList<>();
      for (InstitutionBean.DataBean.PhotosBean item : institution.photos) {
        StringKeyValueBean bean =
            new StringKeyValueBean(false, "",
                ApiUrls.resolveOssUrlWithStyle(item.url, 800),
                ApiUrls.resolveOssUrlWithStyle(item.url, 0), "");
        list.add(bean);
      }
      
      AnchorImageAdapter adapter = new AnchorImageAdapter();
      recyCompanyAlbum.setAdapter(adapter);
      adapter.setList(list);
      adapter.setOnItemClickListener((OnItemClickListener) (qadapter, view, pos) -> {
        // The preview receives the whole album opened at the tapped index, so the user can swipe
        // through all photos, not only the tapped one.
        List<LocalMedia> localMediaList = new ArrayList<>();
        for (StringKeyValueBean item : list) {
          LocalMedia localMedia = new LocalMedia();
          localMedia.setPath(item.originalImgUrl);
          localMediaList.add(localMedia);
        }
        PictureSelectUtils.openExternalPreview2(instance, pos, localMediaList);
      });
      
      tvCompanyAlbum.setVisibility(View.VISIBLE);
      recyCompanyAlbum.setVisibility(View.VISIBLE);
    } else {
      tvCompanyAlbum.setVisibility(View.GONE);
      recyCompanyAlbum.setVisibility(View.GONE);
    }
    
    //地图
    location = new LatLng(institution.gcj02Lat, institution.gcj02Lng);
    if (mapLoaded) {
      onMapLoaded();
    }
  }
  
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.map_main_copy:
        //打开地图页
        if (institution != null) {
          Bundle bundle = new Bundle();
          // MapActivity receives the point, the address and a label as a MapAddressBean JSON
          // string under the same extra key this activity reads.
          bundle.putString("intent_extra_data",
              GsonUtils.toJson(
                  new MapAddressBean(institution.gcj02Lat, institution.gcj02Lng, institution.address,
                      "地址")));
          ActivityUtils.startActivity(CompanyHpActivity.this, MapActivity.class, bundle);
        }
        break;
      default:
    }
  }
  
  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Forwarded so the map view can store its own state in the bundle that later comes back
    // through mapMain.onCreate.
    mapMain.onSaveInstanceState(outState);
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // The MapView needs the activity's resume and pause forwarded to start and stop its rendering.
    mapMain.onResume();
  }
  
  @Override
  public void onPause() {
    super.onPause();
    mapMain.onPause();
  }
  
  @Override
  public void onDestroy() {
    // Guards the case where the map field was never bound.
    if (mapMain != null) {
      mapMain.onDestroy();
    }
    super.onDestroy();
  }
  
  //地图加载完成后，添加marker，缩放地图视角
  @Override
  public void onMapLoaded() {
    // The flag is set first, so a bindInstitution call that arrives later places the marker
    // itself.
    mapLoaded = true;
    if (location != null) {
      // Bounds built from the single point and applied with 13 px padding center the camera on the
      // institution.
      LatLngBounds bounds = new LatLngBounds.Builder().include(location).build();
      aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 13));
      addLocationMarker(location);
    }
  }
  
  //添加定位marker
  private void addLocationMarker(LatLng location) {
    // The title is the institution address and the snippet is empty; fillInfoWindow reads both
    // back. institution is non-null here because location is only ever set after it.
    Marker marker = aMap.addMarker(new MarkerOptions()
        .position(location)
        .snippet("")
        .title(institution.address)
        .icon(BitmapDescriptorFactory
            .fromResource(R.mipmap.ic_map_location2))
        .draggable(true));
    
    // Opens the info window at once, so the address shows without a tap.
    marker.showInfoWindow();
  }
  
  //显示（自定义）窗体信息
  @Override
  public View getInfoContents(Marker marker) {
    // Both adapter methods inflate the same layout and fill it through fillInfoWindow, so the
    // marker looks the same whichever one is used.
    View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
    fillInfoWindow(marker, view);
    return view;
  }
  
  @Override
  public View getInfoWindow(Marker marker) {
    View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
    fillInfoWindow(marker, view);
    return view;
    
  }
  
  /**
   * Copies the marker's title and snippet into the window's text views and hides its navigation
   * section.
   */
  public void fillInfoWindow(Marker marker, View view) {
    //填充title
    String title = marker.getTitle();
    TextView tvTitle = view.findViewById(R.id.tv_title);
    tvTitle.setText(title);
    //填充tv_snippet
    String snippet = marker.getSnippet();
    TextView tvSnippet = view.findViewById(R.id.tv_snippet);
    tvSnippet.setText(snippet);
    
    View layNavigation = view.findViewById(R.id.lay_navigation);
    layNavigation.setVisibility(View.GONE);
  }
}
