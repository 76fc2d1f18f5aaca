/*
 * Shows a paged, filterable list of live rooms. A search DTO passed in as JSON, or an empty one,
 * seeds the date, category and name fields. Every filter control (the calendar, the category
 * picker, the search key, and the region, sort and hourly-wage drop-down tabs) writes into that
 * one searchDto and calls reload(). reload() resets to page 1, starts the refresh spinner and
 * calls loadRooms(), which posts searchDto as JSON and then replaces or extends rooms before
 * handing the list to the adapter. A rising request number lets only the latest request's
 * callbacks touch the list, the page counter or the spinner.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.ListItemAdapter;
import cn.cyrero.payboapp.adapter.LiveRoomAdapter;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.CityBean;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.other.MonthTimeEntity;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.request.LiveRoomSearchDto;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.bean.result.ListLiveRoomSearchBean;
import cn.cyrero.payboapp.bean.result.LiveRoomBean;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.listener.MonthTimeCallback;
import cn.cyrero.payboapp.listener.VisibilityCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DateUtils;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.CalendarDialogHelper;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AreaDataLoader;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sss.simpleDropMenu.SimpleDropMenu;
import com.sss.simpleDropMenu.bean.TabMenuBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 直播间-搜索&筛选列表
 */
public class LiveRoomSearchActivity extends BaseActivity implements View.OnClickListener, VisibilityCallback, TextView.OnEditorActionListener {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.et_live_room_name)
    EditText etLiveRoomName;
    @BindView(R.id.tv_go_search)
    TextView tvGoSearch;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.lay_dropDownMenu)
    SimpleDropMenu layDropDownMenu;
    @BindView(R.id.recy_live_room)
    RecyclerView recyLiveRoom;
    @BindView(R.id.lay_refresh)
    SwipeRefreshLayout layRefresh;

    /**
     * 日期选择
     */
    private Dialog dateDialog;
    /**
     * 所选日期
     */
    private Date selectedDate;
    /**
     * 所选日期
     */
    private MonthTimeEntity.DayTimeEntity selectedDay;
    /**
     * 直播间类型&选填-栏目配置
     */
    private ConfigBean.DataBean config;
    /**
     * Holds every filter and paging value sent to the server; filter handlers edit it and
     * loadRooms() reads it, so it must exist before initDropMenu() and reload() run in initData2.
     */
    private LiveRoomSearchDto searchDto;
    LiveRoomAdapter roomAdapter;
    /**
     * The list given to the adapter; positions from adapter clicks index into it, so it must stay
     * in step with what the adapter shows.
     */
    private List<LiveRoomBean> rooms = new ArrayList<>();
    /**
     * 1-based page number for the next request.
     */
    private int pageIndex = 1;
    /**
     * Counts requests sent; each loadRooms() call takes the next value, and callbacks holding an
     * older value return without effect. For example, if a filter change sends request 5 while
     * request 4 is still in flight, request 4's reply is dropped.
     */
    private int requestSeq;

    @Override
    protected void initData2() {
        // Views are bound first because everything below uses them.
        ButterKnife.bind(this);
        // The search state arrives as JSON under intent_extra_data; without it the search starts
        // from an empty DTO.
        if (null != getIntent().getExtras() && getIntent().getExtras().containsKey("intent_extra_data")) {
            searchDto = GsonUtils.fromJson(getIntent().getStringExtra("intent_extra_data"), LiveRoomSearchDto.class);
        } else {
            searchDto = new LiveRoomSearchDto();
        }
        // A positive playDateLong means a date filter was passed in; only selectedDate and the
        // label are restored here, while selectedDay is set only from the calendar.
        if (searchDto.playDateLong > 0) {
            selectedDate = new Date(searchDto.playDateLong);
            tvDate.setText(DateUtils.formatWithPattern("MM.dd", selectedDate));
        }
        tvCategory.setText(searchDto.goodsCategoriesText);
        etLiveRoomName.setText(searchDto.roomName);
        // Forced to 20 whatever the extra held; the load-more check in loadRooms() compares the
        // page size against the same 20.
        searchDto.pageSize = 20;
        config = AppConfigUtils.loadConfig(this);

        tvDate.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        tvGoSearch.setVisibility(View.GONE);
        //自定义横线
        titleBar.getLine().setVisibility(View.INVISIBLE);
        etLiveRoomName.setOnEditorActionListener(this);
        // The name box opens the keyword page, whose result (request code 4) comes back below.
        etLiveRoomName.setOnClickListener(v ->
                startActivityForResult(new Intent(this, LiveRoomNameSearchActivity.class), 4));
        // Pull-to-refresh restarts from page 1 through reload().
        ActivityUtils.initRefreshLayout(layRefresh,
                () -> reload(), 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyLiveRoom.setLayoutManager(layoutManager);
        recyLiveRoom.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 8.0F),
                getResources().getColor(R.color.app_bg)));
        roomAdapter = new LiveRoomAdapter();
        roomAdapter.addChildClickViewIds(new int[]{R.id.v_follow_bottom});
        // The follow request sends the opposite of the room's current followState; roomId must be
        // numeric text, since it is parsed as a long.
        roomAdapter.setOnItemChildClickListener((OnItemChildClickListener) (adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.v_follow_bottom:
                    LogUtils.logDebug("----" + position);
                    LiveRoomBean liveRoomBean = rooms.get(position);
                    long cameraId = Long.parseLong(liveRoomBean.roomId);
                    AppApi.followRoom(instance, cameraId, !liveRoomBean.followState, new LiveRoomSearchCallback(this));
                    break;
            }
        });

        roomAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            if (rooms.get(position) != null) {
                ActivityUtils.openLiveRoom(instance, rooms.get(position).roomId,
                        rooms.get(position).sessionDate);
            }
        });
        roomAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request is sent. reload() sets it back
                // to 1, and a failed later page steps it back by one.
                pageIndex++;
                loadRooms();
            }
        });
        recyLiveRoom.setAdapter(roomAdapter);

        // The drop menu is built before the first load; its tab order of region, sort and hourly
        // wage fixes the indexes 0, 1 and 2 that the menus use to relabel their tabs.
        initDropMenu();
        reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the box text is set here; the search runs when the user presses the search key,
        // because loadRooms() reads the box for page 1.
        if (resultCode == RESULT_OK && requestCode == 4) {
            String roomName = data.getStringExtra("intent_extra_data");
            etLiveRoomName.setText(roomName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                dateDialog = CalendarDialogHelper.showCalendarDialog(this,
                        selectedDay, true, new MonthTimeCallback() {
                            @Override
                            public void onDaySelected(MonthTimeEntity monthTimeEntity,
                                                      MonthTimeEntity.DayTimeEntity dayTimeEntity,
                                                      BaseQuickAdapter adapter) {
                                // The chosen day sets both forms of the date: millis to restore
                                // the label, and the yyyy-MM-dd string that loadRooms() sends as
                                // playDate.
                                selectedDay = dayTimeEntity;
                                searchDto.playDateLong = selectedDay.getTimeInMillis();
                                selectedDate = new Date(searchDto.playDateLong);
                                searchDto.playDate = DateUtils.formatWithPattern("yyyy-MM-dd", selectedDate);
                                tvDate.setText(DateUtils.formatWithPattern("MM.dd", selectedDate));
                                dateDialog.dismiss();
                                reload();
                            }

                            @Override
                            public void onRefresh() {
                                selectedDay = null;
                                searchDto.playDateLong = 0;
                                selectedDate = null;
                                searchDto.playDate = null;
                                tvDate.setText("");
                                reload();
                            }
                        });
                break;
            case R.id.tv_category:
                // The picker gets the current options; on a pick the name becomes the label and
                // goodsCategoriesText, and the code becomes categoryId, which is what the server
                // receives.
                AppConfigUtils.showRoomIndustryPicker(this, config,
                        searchDto.optionGoodsCategories, "", (catetory, optionGoodsCategories) -> {
                            searchDto.optionGoodsCategories = optionGoodsCategories;
                            tvCategory.setText(catetory.name);
                            searchDto.goodsCategoriesText = catetory.name;
                            searchDto.categoryId = catetory.code;
                            reload();
                        });
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a search; returning false leaves the event
        // unconsumed, so default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ScreenUtils.hideKeyboard((View) etLiveRoomName);
            reload();
        }
        return false;
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        if (null == event) {
            return;
        }
        // For business type 6, the room whose roomId equals the event's userId as text takes the
        // event's flag as its followState, so rows reflect follow changes made elsewhere.
        switch (event.businessType) {
            case 6:
                for (LiveRoomBean room : rooms) {
                    if (room.roomId.equals("" + event.userId)) {
                        room.followState = event.flag;
                    }
                    roomAdapter.setList(rooms);
                }
                break;
        }
    }

    /**
     * 加载直播间列表
     */
    void loadRooms() {
        searchDto.pageIndex = pageIndex;
        // Page and request id are captured now, because pageIndex and requestSeq may change before
        // the callback runs.
        final int requestPage = pageIndex;
        final int requestId = ++requestSeq;
        // The search box is read when page 1 is requested, so later pages keep the same name.
        if (requestPage == 1) {
            searchDto.roomName = getText(etLiveRoomName);
        }
        Map<String, Object> datas = new HashMap<>();
        datas.put("pageIndex", searchDto.pageIndex);
        datas.put("pageSize", searchDto.pageSize);
        datas.put("gcj02Lat", searchDto.gcj02Lat);
        datas.put("gcj02Lng", searchDto.gcj02Lng);
        datas.put("areaCode", searchDto.areaCode);
        datas.put("categoryId", searchDto.categoryId);
        datas.put("overallSortId", searchDto.overallSort);
        datas.put("playDate", searchDto.playDate);
        datas.put("roomName", searchDto.roomName);

        // -1 stands for no bound, so salary keys are sent only when set; 0 counts as a bound.
        if (searchDto.hourSalaryMin >= 0) {
            datas.put("hourSalaryMin", searchDto.hourSalaryMin);
        }
        if (searchDto.hourSalaryMax >= 0) {
            datas.put("hourSalaryMax", searchDto.hourSalaryMax);
        }
        String params = GsonUtils.toJson(datas);
        HttpClient.request(
                MyApplication.getInstance(),
                ApiUrls.searchRooms(), params,
                ListLiveRoomSearchBean.class, new ResultCallback<ListLiveRoomSearchBean>() {
                    @Override
                    public void onSuccess(ListLiveRoomSearchBean result) {
                        // A reply to a superseded request is ignored so that it cannot overwrite
                        // newer results.
                        if (requestId != requestSeq) {
                            return;
                        }
                        if (result.isCodeSuccess()) {
                            // Page 1 replaces the list and later pages append to it; with no data
                            // the count stays 0.
                            if (requestPage == 1) {
                                rooms.clear();
                            }
                            int count = 0;
                            if (result.data != null && result.data.data != null) {
                                count = result.data.data.size();
                                for (LiveRoomBean liveRoomBean : result.data.data) {
                                    // Distance and both image URLs are rewritten in place before
                                    // adding, using 800 for covers and 150 for avatars.
                                    liveRoomBean.distance = ActivityUtils.formatDistance(liveRoomBean.distance);
                                    liveRoomBean.coverUrl = ApiUrls.resolveOssUrlWithStyle(liveRoomBean.coverUrl, 800);
                                    liveRoomBean.avatarurl = ApiUrls.resolveOssUrlWithStyle(liveRoomBean.avatarurl, 150);
                                }
                                rooms.addAll(result.data.data);
                            }
                            roomAdapter.setList(rooms);
                            // For page 1 the only step here is setting the empty view when no
                            // rooms came back. Later pages end paging when fewer than 20 rooms
                            // arrive: 13 rooms on page 3 calls loadMoreEnd(), while a full 20
                            // calls loadMoreComplete() so that scrolling can request page 4.
                            if (requestPage == 1) {
                                if (rooms.size() == 0) {
                                    roomAdapter.setEmptyView(R.layout.lay_list_empty);
                                }
                            } else {
                                if (count < 20) {
                                    roomAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    roomAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            // On a non-success code the list is left as it was and a later page is
                            // stepped back.
                            if (requestPage > 1) {
                                pageIndex--;
                                roomAdapter.getLoadMoreModule().loadMoreFail();
                            }
                            handleResult(result);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (requestId != requestSeq) {
                            return;
                        }
                        // For a later page, pageIndex is stepped back so that the next load-more
                        // asks for the same page again.
                        showToast(msg);
                        if (requestPage > 1) {
                            pageIndex--;
                            roomAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only the latest request stops the spinner, so an older reply can't hide
                        // progress for a request that is still running.
                        if (requestId == requestSeq) {
                            onShow();
                        }
                    }
                }
        );
    }

    /**
     * 创建地区下拉框
     */
    View createRegionMenu() {
        // Options are the children of the area code current when the menu is built; with no area
        // code the menu is empty.
        List<StringKeyValueBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(searchDto.areaCode)) {
            List<CityBean> areaList = AreaDataLoader.getAreaChildren(LiveRoomSearchActivity.this,
                    searchDto.areaCode, true);
            if (areaList != null) {
                for (CityBean areaBean : areaList) {
                    list.add(new StringKeyValueBean(areaBean.name, null, null,
                            areaBean.code));
                }
            }
        }
        RecyclerView recyclerView = ActivityUtils.createListMenu(this, list);
        ListItemAdapter listItemAdapter = (ListItemAdapter) recyclerView.getAdapter();

        listItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Marks only the tapped row as selected, closes the menu, shows the choice on tab
                // 0 and narrows the search to that child area code.
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    list.get(i).isSelect = position == i;
                }
                listItemAdapter.notifyDataSetChanged();
                layDropDownMenu.closeMenu();
                LinearLayout tabMenuView = (LinearLayout) ActivityUtils.getTabMenuView(layDropDownMenu, 0);
                if (null != tabMenuView) {
                    TextView title = (TextView) tabMenuView.getChildAt(0);
                    title.setText(list.get(position).key);
                }
                searchDto.areaCode = list.get(position).code;
                reload();
            }
        });

        return recyclerView;
    }

    /**
     * 创建时薪
     */
    View createHourSalaryMenu() {
        View view = LayoutInflater.from(this).inflate(R.layout
                .lay_room_search_hour_salary, null, false);
        EditText minEt = view.findViewById(R.id.et_input_min);
        EditText maxEt = view.findViewById(R.id.et_input_max);
        ActivityUtils.applyInputStyle(minEt, AppConstants.INPUT_STYLE);
        ActivityUtils.applyInputStyle(maxEt, AppConstants.INPUT_STYLE);

        //提交
        view.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            layDropDownMenu.closeMenu();
            LinearLayout tabMenuView = (LinearLayout) ActivityUtils.getTabMenuView(layDropDownMenu, 2);
            String minS = getText(minEt);
            String maxS = getText(maxEt);
            boolean isEmpty1 = TextUtils.isEmpty(minS);
            boolean isEmpty2 = TextUtils.isEmpty(maxS);
            // Both boxes empty clears both bounds to -1 and restores the tab's default title.
            if (isEmpty1 && isEmpty2) {
                searchDto.hourSalaryMin = -1;
                searchDto.hourSalaryMax = -1;
                if (null != tabMenuView) {
                    TextView title = (TextView) tabMenuView.getChildAt(0);
                    title.setText(R.string.str_hourly_wage);
                }
            } else {
                int min = isEmpty1 ? -1 : Integer.parseInt(minS);
                int max = isEmpty2 ? -1 : Integer.parseInt(maxS);
                // With one box empty, only the other bound is set and the title shows the raw
                // text; for example, min 30 with an empty max shows 30-.
                if (isEmpty1 || isEmpty2) {
                    searchDto.hourSalaryMin = isEmpty1 ? -1 : min;
                    searchDto.hourSalaryMax = isEmpty2 ? -1 : max;
                    if (null != tabMenuView) {
                        TextView title = (TextView) tabMenuView.getChildAt(0);
                        title.setText(minS + "-" + maxS);
                    }
                } else {
                    // When both boxes are filled, the bounds are ordered so min is the smaller. If
                    // min is not below max, the boxes and the title are swapped too: min 80 and
                    // max 50 sends 50 and 80 and shows 50-80. Equal values swap onto themselves.
                    boolean needSwitch = min < max;
                    searchDto.hourSalaryMin = needSwitch ? min : max;
                    searchDto.hourSalaryMax = needSwitch ? max : min;
                    if (!needSwitch) {
                        maxEt.setText(minS);
                        minEt.setText(maxS);
                        if (null != tabMenuView) {
                            TextView title = (TextView) tabMenuView.getChildAt(0);
                            title.setText(maxS + "-" + minS);
                        }
                    } else {
                        if (null != tabMenuView) {
                            TextView title = (TextView) tabMenuView.getChildAt(0);
                            title.setText(minS + "-" + maxS);
                        }
                    }
                }
            }
            reload();
        });
        return view;
    }

    /**
     * 创建排序下拉框
     */
    View createSortMenu() {
        List<StringKeyValueBean> list = new ArrayList<>();
        // Sort options come from the loaded config; with no config or no overallSort the menu is
        // empty.
        if (config != null && config.overallSort != null) {
            for (ConfigBean.DataBean.OverallSortBean sortBean : config.overallSort) {
                list.add(new StringKeyValueBean(sortBean.name, null, null, sortBean.code));
            }
        }
        RecyclerView recyclerView = ActivityUtils.createListMenu(this, list);
        ListItemAdapter listItemAdapter = (ListItemAdapter) recyclerView.getAdapter();

        listItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    list.get(i).isSelect = position == i;
                }
                listItemAdapter.notifyDataSetChanged();
                layDropDownMenu.closeMenu();
                LinearLayout tabMenuView = (LinearLayout) ActivityUtils.getTabMenuView(layDropDownMenu, 1);
                if (null != tabMenuView) {
                    TextView title = (TextView) tabMenuView.getChildAt(0);
                    title.setText(list.get(position).key);
                }
                // The code is stored as overallSort and goes to the server under the key
                // overallSortId.
                searchDto.overallSort = list.get(position).code;
                reload();
            }
        });

        return recyclerView;
    }


    void initDropMenu() {
        //下拉view
        List<View> popupViews = new ArrayList<>();
        popupViews.add(createRegionMenu());

        popupViews.add(createSortMenu());
        popupViews.add(createHourSalaryMenu());
        List<TabMenuBean> tabMenuBeans = new ArrayList<>();
        tabMenuBeans.add(new TabMenuBean(getString(R.string.str_region), true));
        tabMenuBeans.add(new TabMenuBean(getString(R.string.str_sort), true));
        tabMenuBeans.add(new TabMenuBean(getString(R.string.str_hourly_wage), true));
        // Views and tab titles are matched by position.
        layDropDownMenu.setDropDownMenu(tabMenuBeans, popupViews, null);
        //设置下拉菜单弹出状态的监听
        layDropDownMenu.setOnDropDownMenuCallBack(new SimpleDropMenu.OnDropDownMenuCallBack() {

            @Override
            public void onDropDownMenuShow(int index, boolean isShowing) {
            }

            @Override
            public void onTabMenuClick(int menuPosition, String tabMenuViewString) {

            }
        });
    }

    /**
     * 重新加载
     */
    void reload() {
        // Resetting to page 1 makes loadRooms() reread the name box and replace the list rather
        // than append to it.
        pageIndex = 1;
        onHide();
        loadRooms();
    }

    @Override
    public void onShow() {
        // Stops the swipe spinner; the null check covers a refresh view that is not bound.
        if (null != layRefresh && layRefresh.isRefreshing()) {
            layRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onHide() {
        // Starts the swipe spinner if it is not already running.
        if (null != layRefresh && !layRefresh.isRefreshing()) {
            layRefresh.setRefreshing(true);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_room_search;
    }
}
