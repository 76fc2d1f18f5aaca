/*
 * Shows one paged list of the account's own live rooms, either the online ones or those still
 * waiting, chosen by a boolean that newInstance stores as the fragment type and initViews parses
 * back. initViews builds the query, adapter and listeners, then loads page 1. Pull-to-refresh,
 * onResume after a type-7 event, and load-more all go through resetState, which replaces or
 * extends the rooms list. Each finished request stops the spinner and posts a type-8 MessageEvent
 * for the parent tab host.
 */
package cn.cyrero.payboapp.ui.fragment.company;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.CompanyLiveRoomAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.request.QueryMyRoomDto;
import cn.cyrero.payboapp.bean.result.ListLiveRoomSearchBean;
import cn.cyrero.payboapp.bean.result.LiveRoomBean;
import cn.cyrero.payboapp.listener.VisibilityCallback;
import cn.cyrero.payboapp.ui._base.LazyBaseFragment;
import cn.cyrero.payboapp.ui.activity.home.room_create.EditLiveRoomActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 我的直播间
 */
public class LiveRoomChildFragment extends LazyBaseFragment implements VisibilityCallback {

    @BindView(R.id.recy_live_room)
    RecyclerView recyLiveRoom;
    @BindView(R.id.lay_refresh)
    SwipeRefreshLayout layRefresh;
    Unbinder unbinder;
    CompanyLiveRoomAdapter adapter;
    QueryMyRoomDto query;
    /**
     * True for the online list, false for the waiting list; it picks the request URL, the status
     * filter, the empty-view text and the click rule.
     */
    private boolean online;
    /**
     * Holds every loaded page. It is cleared only when a page-1 response succeeds, and the item
     * click position indexes it directly.
     */
    private List<LiveRoomBean> rooms = new ArrayList<>();
    /**
     * Set by a type-7 event and cleared only by a successful page-1 response, so onResume keeps
     * retrying the reload until one succeeds.
     */
    private boolean needRefresh;


    /**
     * Stops the refresh spinner; resetState's onComplete calls this after a request finishes.
     */
    @Override
    public void onShow() {
        if (layRefresh != null && layRefresh.isRefreshing()) {
            layRefresh.setRefreshing(false);
        }
    }

    /**
     * Starts the spinner; reloadFirstPage calls it before asking for page 1. The null check covers
     * calls before binding or after unbind.
     */
    @Override
    public void onHide() {
        if (layRefresh != null && !layRefresh.isRefreshing()) {
            layRefresh.setRefreshing(true);
        }
    }

    @Override
    public void initData() {
        reloadFirstPage();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields; a later onShow or onHide then sees a null layRefresh and
        // does nothing.
        unbinder.unbind();
    }

    @Override
    public void onMoonEvent(MessageEvent messageEvent) {
        super.onMoonEvent(messageEvent);
        if (messageEvent == null) {
            return;
        }
        // Only marks the list stale; the actual reload waits for the next onResume.
        if (messageEvent.businessType == 7) {
            needRefresh=true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            reloadFirstPage();
        }
    }


    /**
     * Requests the page in query.pageIndex, sending the whole query as JSON to the online or
     * waiting URL. Page 1 replaces rooms and later pages append. Example: pageIndex 3 returning 20
     * rooms adds them after the 40 already shown and calls loadMoreComplete.
     */
    void resetState() {
        HttpClient.postJson(
                MyApplication.getInstance(),
                online ? ApiUrls.queryMyRoom() : ApiUrls.queryMyRoomVersion(),
                GsonUtils.toJson(query),
                ListLiveRoomSearchBean.class,
                new ResultCallback<ListLiveRoomSearchBean>() {
                    @Override
                    public void onSuccess(ListLiveRoomSearchBean bean) {
                        if (bean.isCodeSuccess()) {
                            // A successful first page clears the old rooms and the pending refresh
                            // flag before new rows are added.
                            if (query.pageIndex == 1) {
                                needRefresh=false;
                                rooms.clear();
                            }
                            int addSize = 0;
                            // A missing data block adds nothing but still refreshes the adapter
                            // and, on page 1, can still lead to the empty view.
                            if (bean.data != null && bean.data.data != null) {
                                addSize = bean.data.data.size();
                                for (LiveRoomBean room : bean.data.data) {
                                    // Cover URLs are rewritten in place through
                                    // resolveOssUrlWithStyle before the rooms are stored.
                                    room.coverUrl = ApiUrls.resolveOssUrlWithStyle(room.coverUrl, 800);
                                }
                                rooms.addAll(bean.data.data);
                            }
                            // The same rooms list is handed to the adapter every time, after it
                            // has been changed.
                            adapter.setList(rooms);
                            if (query.pageIndex == 1) {
                                if (rooms.size() == 0) {
                                    // Set only for an empty first page; the message text depends
                                    // on which list this is.
                                    adapter.setEmptyView(ActivityUtils.createEmptyView(getContext(), R.mipmap.ic_live_room_empty, getString(online ? R.string.str_lr_room_empty : R.string.str_lr_room_wait_empty), getString(R.string.str_lr_room_empty_add)));
                                }
                            } else {
                                // A page shorter than 20 is treated as the last one. This must
                                // match query.pageSize: 13 items call loadMoreEnd(), 20 call
                                // loadMoreComplete().
                                if (addSize < 20) {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }

                        } else {
                            // A non-success code goes to the base class; the load-more state is
                            // left as it was.
                            handleResult(bean);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                        // A failed first page only shows the toast and keeps the old rows.
                        if (query.pageIndex > 1) {
                            // The failed page is asked for again by the next load-more.
                            query.pageIndex--;
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stops the spinner and posts type 8, the value
                        // LiveRoomFragment.onMoonEvent reacts to by reloading the tab counts.
                        onShow();
                        EventBus.getDefault().post(new MessageEvent(8));
                    }
                }
        );
    }

    /**
     * Resets to page 1 and shows the spinner before requesting, so resetState's page-1 branch
     * clears the old rows on success.
     */
    void reloadFirstPage() {
        query.pageIndex = 1;
        onHide();
        resetState();
    }

    /**
     * The flag travels as the string "true" or "false" through withType; initViews turns it back
     * with Boolean.parseBoolean.
     */
    public static Fragment newInstance(boolean isOnLine) {
        LiveRoomChildFragment liveRoomFragment = new LiveRoomChildFragment();
        liveRoomFragment.withType(isOnLine + "");
        return liveRoomFragment;
    }

    @Override
    protected void initViews(View view) {
        online = Boolean.parseBoolean(getType());
        // The query must exist before initRefreshLayout and initData, since reloadFirstPage and
        // resetState dereference it.
        query = new QueryMyRoomDto();
        // 20 is also the threshold resetState compares each later page's size against.
        query.pageSize = 20;
        query.status = online ? new String[]{"ONLINE"} : new String[]{"CHECK_FAIL","SUBMIT","INIT"};
        unbinder = ButterKnife.bind(this, view);
        ActivityUtils.initRefreshLayout(layRefresh, () -> reloadFirstPage(), 0);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyLiveRoom.setLayoutManager(manager);
        //第一个参数是上下文，第二个值是分割线的方向，第三个值是间隔多少像素，第四个值是颜色
        recyLiveRoom.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(getContext(), 12.0F), getResources().getColor(R.color.app_bg)));
        adapter = new CompanyLiveRoomAdapter();
        adapter.setModifyMode(online);
        // The position indexes rooms, which holds the same rows the adapter shows. Online rooms
        // always open the editor with their roomId; waiting rooms open it only when their status
        // is not 1.
        adapter.setOnItemClickListener((OnItemClickListener) (quickAdapter, itemView, position) -> {
            if (online || rooms.get(position).status != 1) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_extra_data", rooms.get(position).roomId);
                ActivityUtils.startActivity(getActivity(), EditLiveRoomActivity.class, bundle, false);
            }
        });
        // Advances the page before requesting; onError steps it back if that page fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                query.pageIndex++;
                resetState();
            }
        });

        recyLiveRoom.setAdapter(adapter);
        // Page 1 is loaded last, once the adapter and all listeners are in place.
        initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_room_child;
    }
}
