/*
 * Shows another institution member's home page: a profile header and a two-column grid of the
 * institution's live rooms. initData2 builds the room query, reads the member id from the intent,
 * binds the views, sets up the fading title bar and the room adapter, and then calls loadHomeData.
 * When that request succeeds, it stores homeData and calls showCompanyInfo. showCompanyInfo stops
 * unless both the member and institution parts are present, then starts loadLiveRooms and fills
 * the header. roomList is shared by the adapter, its click callbacks, the event handler and the
 * room loader.
 */
package cn.cyrero.payboapp.ui.activity.common.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.LiveRoomAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.request.QueryRoomByInstitutionDto;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.bean.result.ListLiveRoomSearchBean;
import cn.cyrero.payboapp.bean.result.LiveRoomBean;
import cn.cyrero.payboapp.bean.result.OtherHomeDataBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.amap.api.maps.model.LatLng;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyPersonalActivity extends BaseActivity
    implements View.OnClickListener {
  @BindView(R.id.imv_head_top)
  ImageView imvHeadTop;//顶部图片

  @BindView(R.id.v_head_top_mask)
  View vHeadTopMask;//顶部背景色

  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_gender)
  TextView tvGender;
  @BindView(R.id.tv_job_title)
  TextView tvJobTitle;

  @BindView(R.id.imv_head)
  NiceImageView imvHead;//头像

  @BindView(R.id.recy_live_room)
  RecyclerView recyLiveRoom;
  @BindView(R.id.lay_title)
  FrameLayout layTitle;
  @BindView(R.id.scroll_main)
  CustomScrollView scrollMain;

  /**
   * Backing list for liveRoomAdapter. Click callbacks use the adapter position as an index into
   * it, so it must stay in step with what the adapter shows.
   */
  private List<LiveRoomBean> roomList = new ArrayList<>();
  private LiveRoomAdapter liveRoomAdapter;
  /**
   * Null until loadHomeData succeeds. The scroll listener checks it before reading the nickname.
   */
  private OtherHomeDataBean.DataBean homeData;
  private ConfigBean.DataBean config;
  /**
   * Member id taken from the intent, 0 if the extra is absent, and sent as the "id" parameter of
   * the home-data request.
   */
  private long userId;

  /**
   * Scroll distance in pixels over which the title bar goes from clear to opaque, for example 300
   * px for 100 dp at density 3.
   */
  private int scrollThreshold;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_company_personal;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    statusBarSet = true;
    fitsWindows = false;
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initData2() {
    // One query object is reused for every room load. pageIndex stays 1 and pageSize 100, so one
    // request returns at most 100 rooms.
    queryDto = new QueryRoomByInstitutionDto();
    queryDto.pageIndex = 1;
    queryDto.pageSize = 100;
    config = AppConfigUtils.loadConfig(instance);
    userId = getIntent().getLongExtra("intent_extra_data", 0L);
    scrollThreshold = DensityUtils.dpToPx(this, 100.0F);
    // Binding must come before any use of scrollMain, layTitle or recyLiveRoom below.
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucentStatusBar(this);
    int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
    // The status bar is translucent, so the title bar is pushed down by the status bar height to
    // sit below it.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleBar.getLayoutParams();
    layoutParams.topMargin = statusBarHeight;
    titleBar.getLine().setVisibility(View.INVISIBLE);
    titleBar.setTitle("");
    titleBar.getImvLeftBack().setSelected(true);

    scrollMain.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
      if (layTitle == null) {
        return;
      }
      // Alpha grows linearly with scroll: pro = scrollY / threshold * 255. With a 300 px threshold
      // and scrollY 150, pro is 127.5 and alpha is 127. The nickname appears once pro passes 20,
      // which is about 24 px. Negative scroll values fall through both branches.
      if (scrollY <= scrollThreshold && scrollY >= 0) {
        double pro = ((double) scrollY / scrollThreshold) * 255;
        int increaseColor = (int) pro;
        layTitle.setBackgroundColor(Color.argb(increaseColor, 255, 255, 255));
        titleBar.getTvTitle().setTextColor(Color.argb(increaseColor, 51, 51, 51));
        titleBar.setTitle(pro > 20 && homeData != null && homeData.institutionMemberDTO != null ?
            homeData.institutionMemberDTO.nickname : "");
        StatusBarUtils.setLightStatusBarText(CompanyPersonalActivity.this);
        titleBar.getImvLeftBack().setSelected(true);
      } else if (scrollY > scrollThreshold) {
        titleBar.getImvLeftBack().setSelected(false);
        StatusBarUtils.setDarkStatusBarText(CompanyPersonalActivity.this);
        layTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
        titleBar.getTvTitle().setTextColor(Color.argb(255, 51, 51, 51));
      }
    });

    // GridLayoutManager extends LinearLayoutManager, giving two columns that scroll vertically.
    LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyLiveRoom.setLayoutManager(layoutManager);
    // Two 12 dp white dividers, one for each orientation, space the grid cells both across and
    // down.
    recyLiveRoom.addItemDecoration(new RecycleViewDivider(
        this, LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(this, 12.0F), getResources().getColor(R.color.white)));
    recyLiveRoom.addItemDecoration(new RecycleViewDivider(
        this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 12.0F), getResources().getColor(R.color.white)));
    liveRoomAdapter = new LiveRoomAdapter(R.layout.adapter_home_live_room_item);
    liveRoomAdapter.setHideStarInfo(true);
    liveRoomAdapter.setHighlightPrice(isTablet);
    liveRoomAdapter.addChildClickViewIds(R.id.v_follow_bottom);
    // Only the follow view is registered for child clicks. The request asks for the opposite of
    // the room's current followState. roomId must parse as a long, or parseLong throws. In this
    // file, followState changes only in onMoonEvent.
    liveRoomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      final int id = view.getId();
      if (id == R.id.v_follow_bottom) {//关注直播间
        LogUtils.logDebug("----" + position);
        LiveRoomBean roomBean = roomList.get(position);
        long roomId = Long.parseLong(roomBean.roomId);
        AppApi.followRoom(instance, roomId, !roomBean.followState, new FollowCallback(CompanyPersonalActivity.this));
      }
    });
    // Opens the tapped room using its roomId and sessionDate.
    liveRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (roomList.get(position) != null) {
        ActivityUtils.openLiveRoom(instance, roomList.get(position).roomId, roomList.get(position).sessionDate);
      }
    });
    recyLiveRoom.setAdapter(liveRoomAdapter);

    // Called last, so the views and adapter exist before the response callback touches them.
    loadHomeData();
  }

  @Override
  public void onClick(View v) {
    v.getId();
  }

  @Override
  public void onMoonEvent(MessageEvent event) {
    super.onMoonEvent(event);
    if (event == null) {
      return;
    }
    if (event.businessType == 6) {//关注/取消关注
      for (LiveRoomBean b : roomList) {
        if ((b.roomId).equals("" + event.userId)) {
          b.followState = event.flag;
        }
        liveRoomAdapter.setList(roomList);
      }
    }
  }

  /**
   * Created in initData2. The coordinates and ids set by earlier loads stay on it.
   */
  private QueryRoomByInstitutionDto queryDto;

  /**
   * Needs homeData with non-null member and institution parts. showCompanyInfo checks these before
   * calling. If no location is known yet, the coordinates are left as they were.
   */
  void loadLiveRooms() {
    // 先获取经纬度
    LatLng loc = AppConstants.lastLatLng;
    if (null != loc) {
      queryDto.gcj02Lat = loc.latitude;
      queryDto.gcj02Lng = loc.longitude;
    }
    queryDto.memberId = homeData.institutionMemberDTO.memberId;
    queryDto.institutionId = homeData.institutionDTO.id;
    HttpClient.requestWithJson(instance, ApiUrls.queryRoomByInstitution(), GsonUtils.toJson(queryDto),
        ListLiveRoomSearchBean.class, new ResultCallback<ListLiveRoomSearchBean>() {
          @Override
          public void onSuccess(ListLiveRoomSearchBean result) {
            // On a success code, the list is cleared and refilled. Each room's distance is
            // reformatted, and its cover and avatar URLs are resolved at 800 and 150. Null data
            // leaves the list empty.
            if (result.isCodeSuccess()) {
              roomList.clear();
              if (result.data != null && result.data.data != null) {
                int size = result.data.data.size();
                for (LiveRoomBean b : result.data.data) {//格式化距离
                  b.distance = ActivityUtils.formatDistance(b.distance);
                  b.coverUrl = ApiUrls.resolveOssUrlWithStyle(b.coverUrl, 800);
                  b.avatarurl = ApiUrls.resolveOssUrlWithStyle(b.avatarurl, 150);
                }
                roomList.addAll(result.data.data);
              }
              liveRoomAdapter.setList(roomList);
              // An empty result shows the empty-collection image in place of the grid.
              if (roomList.size() == 0) {
                liveRoomAdapter.setEmptyView(ActivityUtils.createEmptyView(
                    instance, R.mipmap.ic_collection_empty, "", ""));
              }
            } else {
              // A non-success code is passed to the base class handler instead of updating the
              // list.
              handleResult(result);
            }
          }

          @Override
          public void onError(String errMsg) {
            showToast(errMsg);
          }

          @Override
          public void onComplete() {
          }
        });
  }

  void loadHomeData() {
    Map<String, Object> params = new HashMap<>();
    params.put("id", userId);
    HttpClient.requestWithParams(instance, ApiUrls.getInstitutionOtherHomeData(), params, OtherHomeDataBean.class, new ResultCallback<OtherHomeDataBean>() {
      @Override
      public void onSuccess(OtherHomeDataBean result) {
        if (result.isCodeSuccess()) {
          // The stored value may still lack member or institution parts; showCompanyInfo checks
          // for that.
          homeData = result.data;
          showCompanyInfo();
        } else {
          handleResult(result);
        }
      }

      @Override
      public void onError(String errMsg) {
        showToast(errMsg);
      }

      @Override
      public void onComplete() {

      }
    });
  }

  void showCompanyInfo() {
    if (homeData == null || homeData.institutionMemberDTO == null || homeData.institutionDTO == null) {
      return;
    }
    // The room request is asynchronous, so the header below is filled before the rooms arrive.
    loadLiveRooms();
    // The scroll content is made visible only after complete home data has arrived.
    scrollMain.setVisibility(View.VISIBLE);

    if (!TextUtils.isEmpty(homeData.institutionDTO.headBgUrl)) {
      GlideImageLoader.loadImage(this, ApiUrls.resolveOssUrlWithStyle(homeData.institutionDTO.headBgUrl,
          800), imvHeadTop);
    }
    if (!TextUtils.isEmpty(homeData.institutionMemberDTO.headImgUrl)) {
      GlideImageLoader.loadImage(this, ApiUrls.resolveOssUrlWithStyle(homeData.institutionMemberDTO.headImgUrl,
          150), imvHead);
    }
    tvName.setText(homeData.institutionMemberDTO.nickname);
    // Only gender 1 shows male; every other value, including 0, shows female.
    tvGender.setText(homeData.institutionMemberDTO.gender == 1 ? R.string.str_male : R.string.str_female);
    // Linear search of the configured job types for the member's jobTypeId, taking the first
    // match. With no match or no list, an empty job name is formatted into the label.
    String job = "";
    if (config.institutionMemberJobTypes != null) {
      for (int i = 0; i < config.institutionMemberJobTypes.size(); i++) {
        ConfigBean.DataBean.InstitutionMemberJobTypesBean b = config.institutionMemberJobTypes.get(i);
        if (b.id == homeData.institutionMemberDTO.jobTypeId) {
          job = b.title;
          break;
        }
      }
    }
    tvJobTitle.setText(String.format(getString(R.string.str_cp_job), job));
  }
}
