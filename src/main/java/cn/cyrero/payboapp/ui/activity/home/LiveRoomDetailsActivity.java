/*
 * Shows one live room: its media banner, facts, creator, facilities, roles and description, its
 * bookable dates and day sessions, and its user reviews, and lets the user book a session.
 * initData2 sets up the views, then starts independent requests: room detail (filled in by
 * bindRoomDetail), comment statistics (which trigger loadEvaluations), and, outside preview mode,
 * room dates (which trigger loadDaySessions for the chosen date). Booking is two steps, both gated
 * by the shared bookingInProgress flag: reserveSession fetches a summary and opens a confirm
 * dialog, and its submit button calls submitBooking, whose result dialog reloads the sessions on
 * success. Fields such as roomDetail, selectedDate, roomDates and daySessions are filled by the
 * callbacks and read later by click handlers.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.AnchorDaySessionAdapter;
import cn.cyrero.payboapp.adapter.ImgTextAdapter;
import cn.cyrero.payboapp.adapter.ListItemAdapter;
import cn.cyrero.payboapp.adapter.RecyPersonalTagsAdapter;
import cn.cyrero.payboapp.adapter.RoomDateSessionAdapter;
import cn.cyrero.payboapp.adapter.UserEvaluationAdapter;
import cn.cyrero.payboapp.adapter.VideoImageAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.bean.other.MapAddressBean;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.request.QueryCommentParam;
import cn.cyrero.payboapp.bean.result.AnchorDaySessionBookBean;
import cn.cyrero.payboapp.bean.result.AnchorRoomDaySessionBean;
import cn.cyrero.payboapp.bean.result.CommentStatisticsBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.bean.result.ListCommentBean;
import cn.cyrero.payboapp.bean.result.RoomDateSessionBean;
import cn.cyrero.payboapp.bean.result.RoomDetailBean;
import cn.cyrero.payboapp.listener.ResultListener;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.ui.activity.anchor.AnchorOrderDetailActivity;
import cn.cyrero.payboapp.ui.activity.common.MapActivity;
import cn.cyrero.payboapp.ui.activity.common.homepage.CompanyPersonalActivity;
import cn.cyrero.payboapp.ui.activity.my.bankcard.AddBankCardActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.ShareUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;
import cn.cyrero.payboapp.widget.BaseTitleBar;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.recycler.FlowLayoutManager;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.shehuan.niv.NiceImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Every clickable view registered in initData2 goes through the single onClick switch on view id;
 * list rows use their adapters' own listeners instead.
 */
public class LiveRoomDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_share_room)
    ImageView imvShareRoom;
    @BindView(R.id.imv_follow)
    ImageView imvFollow;
    @BindView(R.id.base_title_bar)
    BaseTitleBar baseTitleBar;
    @BindView(R.id.imv_photo)
    ImageView imvPhoto;
    @BindView(R.id.imv_video)
    ImageView imvVideo;
    @BindView(R.id.tv_video_photo)
    TextView tvVideoPhoto;
    @BindView(R.id.lay_video_photo)
    LinearLayout layVideoPhoto;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lay_banner)
    FrameLayout layBanner;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_platforms)
    TextView tvPlatforms;
    @BindView(R.id.tv_area_categories)
    TextView tvAreaCategories;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lay_map_location)
    FrameLayout layMapLocation;
    @BindView(R.id.imv_head)
    NiceImageView imvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_lable)
    TextView tvNameLable;
    @BindView(R.id.lay_head)
    FrameLayout layHead;
    /**
     * Created anew in each bindRoomDetail call; onClick on the expand text relies on it, and that
     * text only becomes visible after bindRoomDetail has run.
     */
    ImgTextAdapter facilityAdapter;
    @BindView(R.id.recy_facilities)
    RecyclerView recyFacilities;
    @BindView(R.id.tv_facilities_expand)
    TextView tvFacilitiesExpand;
    @BindView(R.id.recy_roles)
    RecyclerView recyRoles;
    @BindView(R.id.tv_room_shining)
    TextView tvRoomShining;
    @BindView(R.id.tv_room_shining_expand)
    TextView tvRoomShiningExpand;
    @BindView(R.id.lay_room_shining)
    LinearLayout layRoomShining;
    @BindView(R.id.tv_evaluation_count)
    TextView tvEvaluationCount;
    @BindView(R.id.recy_evaluation)
    RecyclerView recyEvaluation;
    @BindView(R.id.tv_evaluation_view_all)
    TextView tvEvaluationViewAll;
    @BindView(R.id.scroll_main)
    CustomScrollView scrollMain;
    @BindView(R.id.lay_title)
    RelativeLayout layTitle;
    @BindView(R.id.tv_room_name_top)
    TextView tvRoomNameTop;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recy_room_date)
    RecyclerView recyRoomDate;
    @BindView(R.id.recy_room_child)
    RecyclerView recyRoomChild;
    @BindView(R.id.lay_room_date)
    FrameLayout layRoomDate;
    @BindView(R.id.recy_evaluation_tag)
    RecyclerView recyEvaluationTag;
    @BindView(R.id.lay_evaluation_top)
    FrameLayout layEvaluationTop;
    @BindView(R.id.lay_room_date_top)
    View layRoomDateTop;

    /**
     * The booking confirm dialog from showBookingConfirm, kept so its close button and
     * showBookingResult's dismiss listener can close it.
     */
    private Dialog bookDialog;

    /**
     * Scroll distance, in pixels, over which the title bar fades from clear to opaque white; it is
     * 200dp, not the banner's actual layout height.
     */
    private int bannerHeight;
    /**
     * Null until loadRoomDetail succeeds, so every click handler that reads it checks for null
     * first.
     */
    private RoomDetailBean.DataBean roomDetail;
    private RoomDateSessionAdapter roomDateAdapter;
    /**
     * Date list from loadRoomDates; each item's isSelect flag drives the highlight in
     * roomDateAdapter.
     */
    private List<RoomDateSessionBean.DataBean> roomDates;
    private AnchorDaySessionAdapter daySessionAdapter;
    /**
     * Sessions for selectedDate; the order button handler indexes into it by adapter position, so
     * it must match what daySessionAdapter shows.
     */
    private List<AnchorRoomDaySessionBean.DataBean> daySessions;
    /**
     * May arrive through the intent; loadRoomDates keeps it only if the server's dates contain it,
     * and it is the date sent by loadDaySessions.
     */
    private String selectedDate;
    /**
     * App config loaded in onResume when still null; showBookingConfirm reads its arrangeNotice
     * list and falls back to built-in strings when it is null.
     */
    private ConfigBean.DataBean config;
    /**
     * Videos first, then images, rebuilt by bindRoomDetail; it feeds both the banner and the album
     * screen opened by openAlbum.
     */
    List<StringKeyValueBean> mediaList = new ArrayList<>();
    // 用户评价；
    QueryCommentParam commentQuery = new QueryCommentParam();
    private UserEvaluationAdapter evaluationAdapter;
    /**
     * Full facility list; the grid may show only its first eight until the expand text is tapped.
     */
    List<StringKeyValueBean> facilityList = new ArrayList<>();
    /**
     * Room id from the intent, 0 when the extra is missing; it is the key for every request and
     * navigation in this screen.
     */
    private long roomId;
    private boolean preview;//是否为预览,预览下不能进行操作

    /**
     * True while no booking request is running; reserveSession and submitBooking set it false on
     * entry and back to true in onComplete, so a second tap is ignored while a request is running.
     */
    boolean bookingInProgress = true;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_room_details;
    }

    /**
     * Reads the intent, binds views, sizes the header, wires the scroll fade and every list, then
     * starts loading. Preview mode hides booking, follow and share and skips loading dates.
     */
    @Override
    protected void initData2() {
        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getLongExtra("intent_extra_data", 0);
            // Optional preselected date; loadRoomDates checks it against the server's list before
            // using it.
            if (intent.getExtras().containsKey("intent_extra_data2"))
                selectedDate = getIntent().getStringExtra("intent_extra_data2");
            preview = intent.getBooleanExtra("preview", false);
        }
        bannerHeight = DensityUtils.dpToPx(this, 200);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparent(this);
        imvFollow.setOnClickListener(this);
        imvShareRoom.setOnClickListener(this);
        layVideoPhoto.setOnClickListener(this);
        layMapLocation.setOnClickListener(this);
        tvFacilitiesExpand.setOnClickListener(this);
        tvRoomShiningExpand.setOnClickListener(this);
        tvEvaluationViewAll.setOnClickListener(this);

        // The activity is drawn under a transparent status bar, so the title bar is pushed down by
        // the status bar height to stay below it.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseTitleBar.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;

        FrameLayout.LayoutParams layParams = (FrameLayout.LayoutParams) layBanner.getLayoutParams();
        // Banner is 3:4 of screen width, dividing first: a width of 1080 gives 270 * 3 = 810
        // pixels, and 1081 also gives 810.
        int h = (ScreenUtils.getScreenWidth() / 4) * 3;
        layParams.height = h;

        layParams = (FrameLayout.LayoutParams) tvRoomName.getLayoutParams();
        // Places the room name 20dp above the banner's bottom edge, e.g. 810 - 60 = 750 pixels at
        // a 3x density.
        layParams.topMargin = h - DensityUtils.dpToPx(this, 20);

        baseTitleBar.getLine().setVisibility(View.INVISIBLE);
        baseTitleBar.setTitle("");
        // Starts selected to match the unscrolled state, where the scroll listener keeps the back
        // icon selected while alpha is below 122.
        baseTitleBar.getImvLeftBack().setSelected(true);


        // Fades the title bar in as the page scrolls and swaps the icon states once the bar is
        // about half opaque.
        scrollMain.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if(layTitle == null) return;
            // Alpha is scrollY / bannerHeight * 255: with bannerHeight 600 pixels, scrollY 300
            // gives 127, which is above 122, so follow and share become selected and back does
            // not.
            if (scrollY <= bannerHeight && scrollY >= 0) {
                double f = scrollY;
                f = f / bannerHeight;
                f = f * 255;

                StatusBarUtils.setLightMode(LiveRoomDetailsActivity.this);
                layTitle.setBackgroundColor(Color.argb((int) f, 255, 255, 255));
                tvRoomNameTop.setTextColor(Color.argb((int) f, 51, 51, 51));
                // The room name appears in the bar only once alpha passes 20, about 47 pixels of
                // scroll when bannerHeight is 600.
                tvRoomNameTop.setText(roomDetail != null && f > 20 ? roomDetail.roomName : "");
                baseTitleBar.getImvLeftBack().setSelected(f < 122);
                imvFollow.setSelected(f > 122);
                imvShareRoom.setSelected(f > 122);

            } else if(scrollY > bannerHeight){
                // Past bannerHeight everything is forced to the fully opaque state, since the fade
                // formula would exceed 255 here.
                imvFollow.setSelected(true);
                imvShareRoom.setSelected(true);
                baseTitleBar.getImvLeftBack().setSelected(false);

                StatusBarUtils.setDarkMode(LiveRoomDetailsActivity.this);
                layTitle.setBackgroundColor(Color.rgb(255, 255, 255));
                tvRoomNameTop.setTextColor(Color.rgb(51, 51, 51));

            }
        });

        // Binding the banner to this activity's lifecycle lets it pause and resume with the
        // screen.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(2);

        // Facilities and roles both use a four-column grid with 20dp white row spacing.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyFacilities.setLayoutManager(mLayoutManager);
        recyFacilities.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 20), getResources().getColor(R.color.white)));

        mLayoutManager = new GridLayoutManager(this, 4);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyRoles.setLayoutManager(mLayoutManager);
        recyRoles.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 20), getResources().getColor(R.color.white)));

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyRoomDate.setLayoutManager(mLayoutManager);
        roomDateAdapter = new RoomDateSessionAdapter();
        recyRoomDate.setAdapter(roomDateAdapter);

        // Tapping a date makes it the only selected one, refreshes the strip and the date label,
        // then reloads that date's sessions.
        roomDateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (roomDates != null) {
                    selectedDate = roomDates.get(position).roomSessionDate;
                    if (selectedDate != null) {
                        for (RoomDateSessionBean.DataBean dataBean : roomDates) {
                           // Compares against the tapped date instead of using the position, so
                           // only items with that exact date string stay selected.
                           dataBean.isSelect = dataBean.roomSessionDate != null && dataBean.roomSessionDate.equals(selectedDate);
                        }
                    }
                    roomDateAdapter.setList(roomDates);
                    showSelectedDate();
                    loadDaySessions();
                }
            }
        });

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyRoomChild.setLayoutManager(mLayoutManager);
        recyRoomChild.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 0.5f), getResources().getColor(R.color.color_divider)));
        daySessionAdapter = new AnchorDaySessionAdapter();
        recyRoomChild.setAdapter(daySessionAdapter);
        daySessionAdapter.addChildClickViewIds(R.id.tv_order);
        // Only the order button inside a session row starts a booking, using that row's session
        // id.
        daySessionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_order) {
                //订单预约
                reserveSession(daySessions.get(position).id);
            }
        });

        // Tags wrap like text in a flow layout; two 12dp dividers give both horizontal and
        // vertical gaps.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recyEvaluationTag.setLayoutManager(flowLayoutManager);
        recyEvaluationTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DensityUtils.dpToPx(this, 12), getResources().getColor(R.color.white)));
        recyEvaluationTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 12), getResources().getColor(R.color.white)));

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyEvaluation.setLayoutManager(mLayoutManager);
        recyEvaluation.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 4), getResources().getColor(R.color.white)));
        evaluationAdapter = new UserEvaluationAdapter();
        // Each review image gets a third of the width left after 78dp of padding: a 1080-pixel
        // screen at 3x gives (1080 - 234) / 3 = 282 pixels.
        int sp = 78;
        int imageWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(this, sp)) / 3;
        evaluationAdapter.setImageSize(imageWidth);
        recyEvaluation.setAdapter(evaluationAdapter);

        // In preview the creator header is not clickable, dates are not requested, and every
        // booking, follow and share view is hidden; details and reviews still load.
        if (!preview) {
            layHead.setOnClickListener(this);
            loadRoomDates();
        } else {
            layRoomDateTop.setVisibility(View.GONE);
            recyRoomDate.setVisibility(View.GONE);
            layRoomDate.setVisibility(View.GONE);
            recyRoomChild.setVisibility(View.GONE);
            imvFollow.setVisibility(View.GONE);
            imvShareRoom.setVisibility(View.GONE);
        }
        // 加载数据
        loadRoomDetail();
        // 评价
        loadCommentStatistics();
    }

    /**
     * Both flags are set before super.onCreate so they already hold these values during the base
     * class's creation step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarSet = true;
        fitsWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the map at the room's coordinates, labeled with the address text shown on
            // screen.
            case R.id.lay_map_location:
                if (roomDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_extra_data", GsonUtils.toJson(new MapAddressBean(
                            roomDetail.gcj02Lat, roomDetail.gcj02Lng, getText(tvAddress), getString(R.string.str_room_location))));
                    ActivityUtils.startActivity(this, MapActivity.class, bundle);
                }
                break;
            case R.id.lay_video_photo:
                openAlbum();
                break;
            // The expand text's selected state records whether the description is open: selected
            // means unlimited lines and a close label, unselected means three lines.
            case R.id.tv_room_shining_expand:
                tvRoomShiningExpand.setSelected(!tvRoomShiningExpand.isSelected());
                tvRoomShining.setMaxLines(tvRoomShiningExpand.isSelected() ? Integer.MAX_VALUE : 3);
                tvRoomShiningExpand.setText(tvRoomShiningExpand.isSelected() ? R.string.str_close : R.string.str_expand);
                break;
            case R.id.lay_head:
                 if(roomDetail != null && roomDetail.memberId != null) {
                     Bundle bundle = new Bundle();
                     // The creator's member id is stored as a string and parsed to a long for the
                     // profile screen.
                     bundle.putLong("intent_extra_data", Long.parseLong(roomDetail.memberId));
                     ActivityUtils.startActivity(this, CompanyPersonalActivity.class, bundle);
                 }
                break;
            // Shows the whole facility list and hides the expand text for good, since nothing
            // makes it visible again until bindRoomDetail runs.
            case R.id.tv_facilities_expand:
                tvFacilitiesExpand.setVisibility(View.GONE);
                facilityAdapter.setList(facilityList);
                break;
            case R.id.imv_follow:
                if (roomDetail != null) {
                    // Sends the opposite of the current follow state; the listener ignores the
                    // result, and the icon only changes in onMoonEvent.
                    AppApi.followRoom(this, roomId, !roomDetail.followState, new ResultListener() {
                        @Override
                        public void onSuccess(Object o) {
                        }

                        @Override
                        public void onError(Object o) {
                        }
                    });
                }
                break;
            case R.id.imv_share_room:
                ShareUtils.loadShareRoom(instance, true,roomId);
                break;
            case R.id.tv_evaluation_view_all:
                if (roomDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("intent_extra_data", roomId);
                    // The same target type 2 that showCommentStatistics puts in commentQuery.
                    bundle.putInt("targetBizType", 2);
                    ActivityUtils.startActivity(this, UserEvaluationActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Does nothing when there is no media; otherwise passes the whole list as JSON to the album
     * screen.
     */
    private void openAlbum() {
        if (mediaList != null && mediaList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_extra_data", GsonUtils.toJson(mediaList));
            ActivityUtils.startActivity(this, LiveRoomAlbumActivity.class, bundle);
        }
    }

    /**
     * Video playback in the banner follows the activity's resume, pause and destroy through
     * GSYVideoManager.
     */
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // Loaded once and reused; it is read later when the booking confirm dialog is built.
        if (config == null)
            config = AppConfigUtils.loadConfig(instance);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Updates the follow icon when an event of type 6 carries this room's id in its userId field,
     * compared as a string.
     */
    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        if (event == null) return;
        if (event.businessType == 6 &&
                roomDetail != null && roomDetail.roomId.equals("" + event.userId)) {
            roomDetail.followState = event.flag;
            imvFollow.setImageResource(roomDetail.followState ? R.mipmap.ic_follow_room_r :
                    R.drawable.ic_follow_room_detail_selector);
        }
    }

    /**
     * Fetches the room's bookable dates and picks one to select, then loads that date's sessions.
     */
    private void loadRoomDates() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", roomId);
        HttpClient.post(this, ApiUrls.findRoomDateSession(), params, RoomDateSessionBean.class,
                new ResultCallback<RoomDateSessionBean>() {
                    @Override
                    public void onSuccess(RoomDateSessionBean result) {
                        // Selection order: the date passed in if the list contains it, else the
                        // first date with orderedCount above 0, else the first date. With dates A,
                        // B, C where only B has orders and no date passed in, B is chosen.
                        if (result.isCodeSuccess()) {
                            roomDates = result.data;
                            if (roomDates != null) {
                                if (selectedDate != null) {
                                    boolean select = false;
                                    // 如果传参过来的 selectedDate 需要判断是否存在
                                    for (RoomDateSessionBean.DataBean dataBean : roomDates) {
                                        if (dataBean.roomSessionDate != null && dataBean.roomSessionDate.equals(selectedDate)) {
                                            dataBean.isSelect = true;
                                            select = true;
                                            break;
                                        }
                                    }
                                    // A passed date missing from the list is dropped so the
                                    // fallbacks below can run.
                                    if (!select)
                                        selectedDate = null;
                                } // 有订单的日期显示出来
                                if (selectedDate == null)
                                    for (RoomDateSessionBean.DataBean dataBean : roomDates) {
                                        if (dataBean.orderedCount > 0) {
                                            selectedDate = dataBean.roomSessionDate;
                                            dataBean.isSelect = true;
                                            break;
                                        }
                                    }
                                // An empty list leaves selectedDate null, and loadDaySessions
                                // still runs with a null date.
                                if (selectedDate == null && roomDates.size() != 0) {
                                    selectedDate = roomDates.get(0).roomSessionDate;
                                    roomDates.get(0).isSelect = true;
                                }
                                roomDateAdapter.setList(roomDates);
                                showSelectedDate();
                                loadDaySessions();
                            }
                        } else
                            handleResult(result);
                    }

                    @Override
                    public void onError(String err) {
                        showToast(err);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the sessions for roomId on selectedDate and replaces the list; reservation reads
     * daySessions by position, so both are set from the same result.
     */
    private void loadDaySessions() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("roomSessionDate", selectedDate);
        HttpClient.post(this, ApiUrls.queryAnchorRoomDaySession(), params, AnchorRoomDaySessionBean.class, new ResultCallback<AnchorRoomDaySessionBean>() {
            @Override
            public void onSuccess(AnchorRoomDaySessionBean result) {
                if (result.isCodeSuccess()) {
                    daySessions = result.data;
                    daySessionAdapter.setList(daySessions);
                    // An empty placeholder is attached only when the list is null or empty.
                    if (daySessions == null || daySessions.size() == 0) {
                        daySessionAdapter.setEmptyView(R.layout.lay_room_detail_session_list_empty);
                    }
                } else
                    handleResult(result);
            }

            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A successful response with null data leaves roomDetail unchanged and skips binding, so the
     * scroll view stays as the layout left it.
     */
    private void loadRoomDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", roomId);
        HttpClient.get(this, ApiUrls.getRoomDetail(), params, RoomDetailBean.class, new ResultCallback<RoomDetailBean>() {
            @Override
            public void onSuccess(RoomDetailBean result) {
                if (result.isCodeSuccess()) {
                    if (result.data != null) {
                        roomDetail = result.data;
                        bindRoomDetail();
                    }
                } else
                    handleResult(result);
            }

            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Posts commentQuery as JSON; it must be filled by showCommentStatistics first, since that is
     * where tag, page and target are set.
     */
    void loadEvaluations() {
        String map = GsonUtils.toJson(commentQuery);
        HttpClient.postJson(this, ApiUrls.pageCommentSelective(), map, ListCommentBean.class, new ResultCallback<ListCommentBean>() {
            @Override
            public void onSuccess(ListCommentBean result) {
                if (result.isCodeSuccess()) {
                    // The reviews sit two levels deep; the list hides when either level is null.
                    if (result.data != null && result.data.data != null) {
                        evaluationAdapter.setList(result.data.data);
                        recyEvaluation.setVisibility(View.VISIBLE);
                    } else {
                        recyEvaluation.setVisibility(View.GONE);
                    }
                } else
                    handleResult(result);
            }

            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The statistics response decides the review count, the tag list and, through
     * showCommentStatistics, the first review page.
     */
    void loadCommentStatistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", roomId);
        HttpClient.get(this, ApiUrls.getCommentStatisticsId(), params, CommentStatisticsBean.class, new ResultCallback<CommentStatisticsBean>() {
            @Override
            public void onSuccess(CommentStatisticsBean result) {
                if (result.isCodeSuccess()) {
                    showCommentStatistics(result.data);
                } else
                    handleResult(result);
            }

            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fills every detail section from roomDetail; called after each successful detail load and
     * assumes roomDetail is not null.
     */
    void bindRoomDetail() {
        scrollMain.setVisibility(View.VISIBLE);

        // Cleared first so a repeat bind does not append duplicates.
        mediaList.clear();
        if (roomDetail.videos != null && roomDetail.videos.size() > 0) {
            for (RoomDetailBean.DataBean.VideosBean videosBean : roomDetail.videos) {
                // Video entries use an 800-style cover image and the resolved video URL.
                mediaList.add(new StringKeyValueBean(true, videosBean.title, ApiUrls.resolveOssUrlWithStyle(videosBean.coverUrl, 800), ApiUrls.resolveOssUrl(videosBean.url)));
            }
            imvVideo.setVisibility(View.VISIBLE);
        } else
            imvVideo.setVisibility(View.GONE);

        if (roomDetail.images != null && roomDetail.images.size() > 0) {
            for (RoomDetailBean.DataBean.ImagesBean imagesBean : roomDetail.images) {
                // Image entries reuse one URL twice, with style 800 for the preview and style 0
                // for the full image.
                mediaList.add(new StringKeyValueBean(false, imagesBean.title, ApiUrls.resolveOssUrlWithStyle(imagesBean.url, 800), ApiUrls.resolveOssUrlWithStyle(imagesBean.url, 0), ""));
            }
            imvPhoto.setVisibility(View.VISIBLE);
        } else
            imvPhoto.setVisibility(View.GONE);
        // The badge shows the total count of videos and images together.
        tvVideoPhoto.setText(mediaList.size() + "");
        layVideoPhoto.setVisibility(mediaList.size() > 0 ? View.VISIBLE : View.GONE);
        VideoImageAdapter imageBanner = new VideoImageAdapter(this, mediaList);
        banner.setAdapter(imageBanner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Log.e("aaaaa", "---" + position);
                openAlbum();
            }
        });

        imvFollow.setImageResource(roomDetail.followState ? R.mipmap.ic_follow_room_r :
                R.drawable.ic_follow_room_detail_selector);
        tvRoomName.setText(roomDetail.roomName);
        if (roomDetail.platforms != null)
            tvPlatforms.setText(roomDetail.platforms.name);

        List<String> stringList = new ArrayList<>();
        // First part is the formatted area; the second joins at most three category names with
        // "/", e.g. five categories show only the first three, and both parts join with " | ".
        stringList.add(String.format(getString(R.string.str_lrd_area_categories), roomDetail.areaCovered));
        if (roomDetail.categories != null) {
            List<String> strings = new ArrayList<>();
            for (RoomDetailBean.DataBean.PlatformsBean plBean : roomDetail.categories) {
                strings.add(plBean.name);
            }
            stringList.add(ActivityUtils.join(strings.size() > 3 ? strings.subList(0, 3) : strings, "/"));
        }
        tvAreaCategories.setText(ActivityUtils.join(stringList, " | "));

        // City, zone and street address are joined with no separator, and any empty part is
        // skipped.
        StringBuilder address = new StringBuilder();
        if (!TextUtils.isEmpty(roomDetail.cityName))
            address.append(roomDetail.cityName);
        if (!TextUtils.isEmpty(roomDetail.zoneName))
            address.append(roomDetail.zoneName);
        if (!TextUtils.isEmpty(roomDetail.gcj02Address))
            address.append(roomDetail.gcj02Address);
        tvAddress.setText(address);
        // Without creator info the whole creator header is hidden.
        if (roomDetail.creatorMember != null) {
            if (!TextUtils.isEmpty(roomDetail.creatorMember.avatarurl))
                GlideImageLoader.loadImage(this, ApiUrls.resolveOssUrlWithStyle(roomDetail.creatorMember.avatarurl, 150), imvHead);
            tvName.setText(roomDetail.creatorMember.nickName);
            tvNameLable.setText(roomDetail.creatorMember.position);
        } else
            layHead.setVisibility(View.GONE);

        facilityList.clear();
        if (roomDetail.equipment != null) {
            for (RoomDetailBean.DataBean.PlatformsBean plBean : roomDetail.equipment) {
                StringKeyValueBean bean = new StringKeyValueBean();
                bean.imgUrl = ApiUrls.resolveOssUrlWithStyle(plBean.ext, 150);
                bean.title = plBean.name;
                // A status of 1 marks the facility as selected in the grid.
                bean.isSelect = plBean.status == 1;
                facilityList.add(bean);
            }
        }
        facilityAdapter = new ImgTextAdapter(R.layout.adapter_img_text_v_item);
        // More than eight facilities, two rows of four, shows only the first eight plus the expand
        // text: with ten, eight show until it is tapped.
        if (facilityList.size() > 8) {
            facilityAdapter.setList(facilityList.subList(0, 8));
            tvFacilitiesExpand.setVisibility(View.VISIBLE);
        } else {
            tvFacilitiesExpand.setVisibility(View.GONE);
            facilityAdapter.setList(facilityList);
        }
        recyFacilities.setAdapter(facilityAdapter);

        // Roles are built like facilities but always shown in full.
        List<StringKeyValueBean> roleList = new ArrayList<>();
        if (roomDetail.roles != null) {
            for (RoomDetailBean.DataBean.PlatformsBean plBean : roomDetail.roles) {
                StringKeyValueBean bean = new StringKeyValueBean();
                bean.imgUrl = ApiUrls.resolveOssUrlWithStyle(plBean.ext, 150);
                bean.title = plBean.name;
                bean.isSelect = plBean.status == 1;
                roleList.add(bean);
            }
        }
        ImgTextAdapter adapter = new ImgTextAdapter(R.layout.adapter_img_text_v_item);
        recyRoles.setAdapter(adapter);
        adapter.setList(roleList);

        if (TextUtils.isEmpty(roomDetail.roomShining))
            layRoomShining.setVisibility(View.GONE);
        else {
            layRoomShining.setVisibility(View.VISIBLE);
            tvRoomShining.setText(roomDetail.roomShining);
            // Measures the text at screen width minus 30dp to count its lines before drawing, so
            // the expand control appears only when needed.
            TextPaint paint = tvRoomShining.getPaint();
            StaticLayout staticLayout = new StaticLayout(roomDetail.roomShining, paint, ScreenUtils.getScreenWidth() -
                    DensityUtils.dpToPx(this, 30), Layout.Alignment.ALIGN_NORMAL, 1.0F,
                    0.0F, false);
            int lineCount = staticLayout.getLineCount();
            // Over three lines the text is cut to three and the expand toggle appears; three or
            // fewer hides the toggle.
            if (lineCount > 3) {
                tvRoomShiningExpand.setVisibility(View.VISIBLE);
                tvRoomShining.setMaxLines(3);
            } else
                tvRoomShiningExpand.setVisibility(View.GONE);
        }
    }

    void showSelectedDate() {
        tvDate.setText(selectedDate);
    }

    /**
     * Shows the review count and, when tags exist, builds the tag chips, selects the first tag and
     * loads its first page of three reviews.
     */
    void showCommentStatistics(CommentStatisticsBean.DataBean data) {
        if (data != null) {
            tvEvaluationCount.setText(String.format(getString(R.string.str_lrd_evaluation), data.historyCommentCount));
            if (data.tagStatisticsList != null && data.tagStatisticsList.size() > 0) {
                recyEvaluationTag.setVisibility(View.VISIBLE);

                List<StringKeyValueBean> tagList = new ArrayList<>();
                for (CommentStatisticsBean.DataBean.TagStatisticsListBean bean : data.tagStatisticsList) {
                    StringKeyValueBean valueBean = new StringKeyValueBean();
                    // A tag id of -1 shows only its description; any other tag shows its
                    // description, a space and its value.
                    valueBean.key = bean.tagId != -1 ? bean.desc + " " + bean.value : bean.desc;
                    valueBean.id = bean.tagId;
                    tagList.add(valueBean);
                }
                // The first tag is selected by default and drives the initial query; the list is
                // known to be non-empty here.
                tagList.get(0).isSelect = true;
                commentQuery.tagId = tagList.get(0).id;
                commentQuery.pageIndex = 1;
                commentQuery.pageSize = 3;
                commentQuery.commentBizType = 1;
                commentQuery.targetBizType = 2;
                commentQuery.bizId = roomId;
                loadEvaluations();

                RecyPersonalTagsAdapter tagsAdapter = new RecyPersonalTagsAdapter(R.layout.adapter_live_room_album_tags_item);
                recyEvaluationTag.setAdapter(tagsAdapter);
                // Selecting a tag clears every other selection, refreshes the chips and reloads
                // reviews with only tagId changed, keeping page 1 and size 3.
                tagsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        for (StringKeyValueBean valueBean : tagList) {
                            valueBean.isSelect = false;
                        }
                        tagList.get(position).isSelect = true;
                        tagsAdapter.setList(tagList);

                        commentQuery.tagId = tagList.get(position).id;
                        loadEvaluations();
                    }
                });
                tagsAdapter.setList(tagList);
            } else {
                // No tags means no reviews are requested, so both lists are hidden.
                recyEvaluationTag.setVisibility(View.GONE);
                recyEvaluation.setVisibility(View.GONE);
            }
        } else {
            // Null statistics show a count of 0.
            tvEvaluationCount.setText(String.format(getString(R.string.str_lrd_evaluation), 0)
            );
            recyEvaluationTag.setVisibility(View.GONE);
            recyEvaluation.setVisibility(View.GONE);
        }
    }

    /**
     * First booking step: fetches the session summary and opens the confirm dialog, unless the
     * server answers with one of two codes that send the user elsewhere.
     */
    private void reserveSession(String id) {
        // Ignores the call while any reserve or submit request is running, since both share this
        // flag.
        if (!bookingInProgress)
            return;
        bookingInProgress = false;
        Map<String, Object> params = new HashMap<>();
        params.put("studioSessionId", id);
        HttpClient.get(this, ApiUrls.confirmAnchorInquiryBrief(), params, AnchorDaySessionBookBean.class,
                new ResultCallback<AnchorDaySessionBookBean>() {
                    @Override
                    public void onSuccess(AnchorDaySessionBookBean result) {
                        if (result.isCodeSuccess()) {
                            if (result.data == null)
                                return;
                            // Code 10010 opens PerfectModelCardActivity with mokaRequiredPer; code
                            // 10011 offers a dialog whose confirm button opens
                            // AddBankCardActivity; neither shows the confirm dialog.
                            if (result.data.bizCode == 10010) {
                                Bundle bundle = new Bundle();
                                bundle.putString("intent_extra_data", result.data.mokaRequiredPer);
                                ActivityUtils.startActivity(instance, PerfectModelCardActivity.class, bundle);
                                return;
                            } else if (result.data.bizCode == 10011) {
                                DialogUtils.showButtonsDialog(instance, null, getString(R.string.str_lrd_go_auth_h), getString(R.string.cancel), getString(R.string.str_lrd_go_auth), null,
                                        v -> {
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("fromRoomDetail", true);
                                            ActivityUtils.startActivity(instance, AddBankCardActivity.class, bundle);
                                        });
                                return;
                            }
                            // Any other code proceeds to the confirm dialog with the session id
                            // kept for the submit step.
                            showBookingConfirm(id, result.data);
                        } else
                            handleResult(result);
                    }

                    @Override
                    public void onError(String err) {
                        showToast(err);
                    }

                    @Override
                    public void onComplete() {
                        // Set back here rather than in onSuccess so that errors and early returns
                        // also unlock booking.
                        bookingInProgress = true;
                    }
                });
    }

    /**
     * Second booking step, run from the confirm dialog's save button; it handles codes 10010 and
     * 10011 the same way as reserveSession.
     */
    private void submitBooking(String id) {
        if (!bookingInProgress)
            return;
        bookingInProgress = false;
        Map<String, Object> params = new HashMap<>();
        params.put("nonce", "1");
        params.put("studioSessionId", id);
        HttpClient.post(this, ApiUrls.bookAnchorInquiry(), params, AnchorDaySessionBookBean.class,
                new ResultCallback<AnchorDaySessionBookBean>() {
                    @Override
                    public void onSuccess(AnchorDaySessionBookBean result) {
                        if (result.isCodeSuccess()) {
                            if (result.data == null)
                                return;
                            if (result.data.bizCode == 10010) {
                                Bundle bundle = new Bundle();
                                bundle.putString("intent_extra_data", result.data.mokaRequiredPer);
                                ActivityUtils.startActivity(instance, PerfectModelCardActivity.class, bundle);
                                return;
                            } else if (result.data.bizCode == 10011) {
                                DialogUtils.showButtonsDialog(instance, null, getString(R.string.str_lrd_go_auth_h), getString(R.string.cancel), getString(R.string.str_lrd_go_auth), null,
                                        v -> {
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("fromRoomDetail", true);
                                            ActivityUtils.startActivity(instance, AddBankCardActivity.class, bundle);
                                        });
                                return;
                            }
                            // Any code other than 10012 counts as success, and the result dialog
                            // gets orderStr as the order id.
                            showBookingResult(result.data.bizCode != 10012, result.data.orderStr);
                        } else
                            handleResult(result);
                    }

                    @Override
                    public void onError(String err) {
                        showToast(err);
                    }

                    @Override
                    public void onComplete() {
                        // Unlocks booking after this request ends, whatever its outcome.
                        bookingInProgress = true;
                    }
                });
    }

    /**
     * Builds the bottom confirm sheet: room name, amounts, time, address and notices, with save
     * calling submitBooking for the same session id.
     */
    void showBookingConfirm(String id, AnchorDaySessionBookBean.DataBean data) {
        if (data == null)
            return;
        View view = View.inflate(instance, R.layout.lay_live_room_detail_confirm, null);

        TextView roomName = view.findViewById(R.id.tv_room_name);
        roomName.setText(String.format(getString(R.string.str_lrd_book_name), data.studioName));

        // Reads bookDialog when tapped, which works because the field is set at the end of this
        // method.
        view.findViewById(R.id.imv_close).setOnClickListener(v -> bookDialog.dismiss());

        view.findViewById(R.id.tv_save).setOnClickListener(v -> submitBooking(id));

        RecyclerView recyList = view.findViewById(R.id.recy_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(instance);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);
        ListItemAdapter adapter = new ListItemAdapter(R.layout.adapter_list_room_detail_notice_item);
        recyList.setAdapter(adapter);
        List<StringKeyValueBean> noticeList = new ArrayList<>();
        // Notice lines come from the config's arrangeNotice entries, using each entry's ext text.
        if (config != null && config.arrangeNotice != null) {
            for (ConfigBean.DataBean.ArrangeNoticeBean bean : config.arrangeNotice) {
                noticeList.add(new StringKeyValueBean("", bean.ext, "", ""));
            }
        }
        // With no config notices, three built-in notices are shown instead.
        if (noticeList.size() == 0) {
            noticeList.add(new StringKeyValueBean("", getString(R.string.str_lrd_book_notice1), "", ""));
            noticeList.add(new StringKeyValueBean("", getString(R.string.str_lrd_book_notice2), "", ""));
            noticeList.add(new StringKeyValueBean("", getString(R.string.str_lrd_book_notice3), "", ""));
        }
        adapter.setList(noticeList);

        TextView distributionAmount = view.findViewById(R.id.tv_orderamount);
        TextView depositAmount = view.findViewById(R.id.tv_depositamount);
        TextView livingBetween = view.findViewById(R.id.tv_live_time);
        TextView mapLocation = view.findViewById(R.id.tv_room_address);

        distributionAmount.setText(data.orderAmountStr);
        depositAmount.setText(data.depositAmountStr);
        if (data.stutioSessionInfo != null) {
            livingBetween.setText(data.stutioSessionInfo.livingBetween);
            mapLocation.setText(data.stutioSessionInfo.addrRegion);
            // The address opens the map only when geo data exists; its latitude and longitude are
            // strings parsed to doubles.
            mapLocation.setOnClickListener(v -> {
                if (data.stutioSessionInfo.addrGeo != null) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_extra_data", GsonUtils.toJson(new MapAddressBean(
                                Double.parseDouble(data.stutioSessionInfo.addrGeo.latitude),
                                Double.parseDouble(data.stutioSessionInfo.addrGeo.longitude),
                                data.stutioSessionInfo.addrRegion, getString(R.string.str_room_location))));
                        ActivityUtils.startActivity(this, MapActivity.class, bundle);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Saved so the result dialog can close this sheet when it is dismissed.
        bookDialog = DialogUtils.showDialog(instance, view, Gravity.BOTTOM, true);
    }

    /**
     * Shows the booking outcome in a centered dialog; the OK button is visible only on success and
     * leads to the order details.
     */
    void showBookingResult(boolean success, String orderId) {
        View view = View.inflate(this, R.layout.lay_day_session_book_success, null);
        ImageView status = view.findViewById(R.id.imv_status);
        TextView statusTxt = view.findViewById(R.id.tv_status);
        TextView desc = view.findViewById(R.id.tv_desc);

        status.setImageResource(success ? R.mipmap.ic_success_red : R.mipmap.ic_error_red);
        statusTxt.setText(success ? R.string.str_lrd_book_success : R.string.str_lrd_book_error);
        desc.setText(success ? R.string.str_lrd_book_success_h : R.string.str_lrd_book_error_h);
        // On failure there is no OK button.
        view.findViewById(R.id.tv_ok).setVisibility(success ? View.VISIBLE : View.GONE);

        Dialog dialog = DialogUtils.showDialog(this, view, Gravity.CENTER, true, false, false);
        // Dismisses first, which runs the dismiss listener below, then opens the order detail for
        // orderId.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();

            AnchorOrderDetailActivity.start(instance, 1, orderId, false);
        });

        // However the result dialog closes, the confirm sheet is closed too, and after a success
        // the sessions are reloaded to show the new booking state.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (bookDialog != null && bookDialog.isShowing())
                    bookDialog.dismiss();
                if (success)
                    loadDaySessions();
            }
        });
    }
}
