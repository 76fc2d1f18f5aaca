/*
 * Shows the rooms the user follows as a two-column grid with pull-to-refresh and paged load-more,
 * and lets each card toggle its follow state or open its room. refresh resets pageIndex to 1
 * before calling loadData, while load-more raises pageIndex first, so both paths share liveRooms,
 * pageIndex and queryDto. onHide starts the refresh spinner and onShow, run when a request
 * completes, stops it. Follow changes that arrive as events of business type 6 are written into
 * the loaded rooms.
 */
package cn.cyrero.payboapp.ui.activity.my;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.LiveRoomAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.request.QueryPageDto;
import cn.cyrero.payboapp.bean.result.ListLiveRoomSearchBean;
import cn.cyrero.payboapp.bean.result.LiveRoomBean;
import cn.cyrero.payboapp.listener.VisibilityCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements VisibilityCallback {

    @BindView(R.id.recy_live_room)
    RecyclerView recyLiveRoom;
    @BindView(R.id.lay_refresh)
    SwipeRefreshLayout layRefresh;

    private LiveRoomAdapter adapter;
    /**
     * Backing list for the adapter; page 1 replaces its contents, later pages append, and click
     * positions index straight into it.
     */
    private List<LiveRoomBean> liveRooms = new ArrayList<>();

    /**
     * Page to request next; it is raised before a load-more and stepped back when that page fails,
     * so a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Request body posted by loadData; initData2 replaces it and sets the page size of 20 that
     * also decides when paging ends.
     */
    private QueryPageDto queryDto = new QueryPageDto();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_collection;
    }

    /**
     * Starts the refresh spinner unless it already spins; the null check covers calls made before
     * the views are bound.
     */
    @Override
    public void onHide() {
        if (layRefresh != null) {
            if (!layRefresh.isRefreshing()) {
                layRefresh.setRefreshing(true);
            }
        }
    }

    /**
     * Binds the views first, since every later step uses layRefresh, recyLiveRoom or the adapter,
     * and ends by loading page 1.
     */
    @Override
    protected void initData2() {
        ButterKnife.bind(this);

        queryDto = new QueryPageDto();
        queryDto.pageIndex = 1;
        queryDto.pageSize = 20;
        // Hands refresh to the layout setup, so the layout's refresh action reloads from page 1.
        ActivityUtils.setupRefreshLayout(layRefresh, this::refresh, 0);

        LinearLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyLiveRoom.setLayoutManager(manager);

        // 12dp dividers in the background color, in both directions, leave even gaps between
        // cards.
        recyLiveRoom.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL,
                DensityUtils.dpToPx(this, 12), getResources().getColor(R.color.app_bg)));
        recyLiveRoom.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL,
                DensityUtils.dpToPx(this, 12), getResources().getColor(R.color.app_bg)));

        adapter = new LiveRoomAdapter(R.layout.adapter_home_live_room_item);
        adapter.setHideStarInfo(true);
        int[] childViews = {R.id.v_follow_bottom};
        adapter.addChildClickViewIds(childViews);

        adapter.setOnItemChildClickListener((OnItemChildClickListener) (adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.v_follow_bottom:
                    LogUtils.logDebug("----" + i);
                    LiveRoomBean liveRoomBean = liveRooms.get(i);
                    // roomId is a string; parseLong throws NumberFormatException if it is not a
                    // whole number.
                    long roomId = Long.parseLong(liveRoomBean.roomId);
                    // Requests the opposite of the current followState; FollowCallback ignores the
                    // reply, and in this class followState changes only through onMoonEvent or a
                    // reload.
                    AppApi.followRoom(instance, roomId, !liveRoomBean.followState, new FollowCallback(this));
                    break;
            }
        });
        adapter.setOnItemClickListener((OnItemClickListener) (adapter, view, i) -> {
            if (liveRooms.get(i) != null) {
                ActivityUtils.openLiveRoom(instance, liveRooms.get(i).roomId, liveRooms.get(i).sessionDate);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance before loading; loadData steps pageIndex back if this page fails.
                pageIndex += 1;
                loadData();
            }
        });
        recyLiveRoom.setAdapter(adapter);
        refresh();
    }

    /**
     * Applies business type 6 events: a room whose roomId equals the event's userId as text takes
     * event.flag as its followState, e.g. userId 42 matches roomId "42".
     */
    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        if (event == null) return;

        if (event.businessType == 6) {
            for (LiveRoomBean bean : liveRooms) {
                if (bean.roomId.equals("" + event.userId)) {
                    bean.followState = event.flag;
                }
                // setList sits inside the loop, so it runs once per room and not at all when the
                // list is empty.
                adapter.setList(liveRooms);
            }
        }
    }

    /**
     * Fetches page pageIndex of followed rooms and merges it into liveRooms; callers set pageIndex
     * before calling.
     */
    void loadData() {
        queryDto.pageIndex = pageIndex;
        // Location is sent only when known; otherwise queryDto keeps whatever coordinates it held.
        if (AppConstants.lastLatLng != null) {
            queryDto.gcj02Lat = AppConstants.lastLatLng.latitude;
            queryDto.gcj02Lng = AppConstants.lastLatLng.longitude;
        }
        String url = ApiUrls.queryFollowRoom();
        HttpClient.postRequest(MyApplication.getInstance(), url, GsonUtils.toJson(queryDto),
                ListLiveRoomSearchBean.class, new ResultCallback<ListLiveRoomSearchBean>() {
                    @Override
                    public void onSuccess(ListLiveRoomSearchBean result) {
                        if (result.isCodeSuccess()) {
                            // Page 1 replaces the list, so a refresh drops rooms loaded from later
                            // pages.
                            if (pageIndex == 1) {
                                liveRooms.clear();
                            }
                            // Rooms in this reply, 0 when data or its list is missing; load-more
                            // uses it to detect the last page.
                            int dataSize = 0;
                            if (result.data != null) {
                                if (result.data.data != null) {
                                    dataSize = result.data.data.size();
                                    for (LiveRoomBean roomBean : result.data.data) {
                                        // Each room is rewritten before display: distance is
                                        // formatted, and image URLs are resolved at 800 for covers
                                        // and 150 for avatars.
                                        roomBean.distance = ActivityUtils.formatDistance(roomBean.distance);
                                        roomBean.coverUrl = ApiUrls.resolveOssUrlWithStyle(roomBean.coverUrl, 800);
                                        roomBean.avatarurl = ApiUrls.resolveOssUrlWithStyle(roomBean.avatarurl, 150);
                                    }
                                    liveRooms.addAll(result.data.data);
                                }
                            }
                            adapter.setList(liveRooms);
                            // Page 1 only sets the background and the empty view; later pages
                            // report to the load-more module.
                            if (pageIndex == 1) {
                                if (liveRooms.size() == 0) {
                                    layRefresh.setBackgroundResource(R.color.white);
                                    adapter.setEmptyView(ActivityUtils.createEmptyView(instance,
                                            R.mipmap.ic_collection_list_empty, "",
                                            "", 112));
                                } else {
                                    layRefresh.setBackgroundResource(R.color.app_bg);
                                }
                            } else {
                                // A short page ends paging: with pageSize 20, a page of 13 rooms
                                // calls loadMoreEnd, while a full page of 20 calls
                                // loadMoreComplete and allows another load.
                                if (dataSize < queryDto.pageSize) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            handleResult(result);
                            // Step back so the next load-more asks for the same page; page 1 has
                            // nothing to roll back.
                            if (pageIndex > 1) {
                                pageIndex -= 1;
                                adapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                        // A transport error rolls the page back too, e.g. a failed page 3 returns
                        // pageIndex to 2, but the module is told complete rather than fail.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stops the spinner that refresh started.
                        MyCollectionActivity.this.onShow();
                    }
                });
    }

    /**
     * Shows the spinner, resets to page 1 and loads; initData2 and the refresh layout both route
     * here.
     */
    void refresh() {
        onHide();
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onShow() {
        if (layRefresh != null) {
            if (layRefresh.isRefreshing()) {
                layRefresh.setRefreshing(false);
            }
        }
    }
}
