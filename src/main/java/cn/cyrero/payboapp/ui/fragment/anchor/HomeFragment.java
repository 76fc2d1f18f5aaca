/*
 * Home tab. initViews wires three parts and starts their loads. The search box builds a
 * LiveRoomSearchDto from the last known location and opens the search page with it as JSON. The
 * banner draws from the shared banners list, and the room list shows rooms, a flat list of one
 * header followed by room entries. loadBanner and loadRooms each request their data once and touch
 * the views only while the fragment is still added. Last, a location request stores the
 * coordinates in AppConstants.lastLatLng.
 */
package cn.cyrero.payboapp.ui.fragment.anchor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.HomeLiveRoomAdapter;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.api.ApiCallback;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.bean.other.HomeListBean;
import cn.cyrero.payboapp.bean.request.LiveRoomSearchDto;
import cn.cyrero.payboapp.bean.result.BannerImageBean;
import cn.cyrero.payboapp.bean.result.ListLiveRoomBean;
import cn.cyrero.payboapp.bean.result.LiveRoomBean;
import cn.cyrero.payboapp.ui._base.BaseFragment;
import cn.cyrero.payboapp.ui.activity.home.LiveRoomSearchActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.LocationHelper;

import com.amap.api.maps.model.LatLng;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the banner, the recommended live rooms, and the search entry.
 */
public class HomeFragment extends BaseFragment {

    private Banner banner;
    private HomeLiveRoomAdapter roomAdapter;
    /**
     * Backing list of the room adapter; loadRooms replaces its contents in place so the adapter
     * keeps the same list object.
     */
    private final List<HomeListBean> rooms = new ArrayList<>();
    /**
     * The banner adapter is created on this list.
     */
    private final List<BannerImageBean.DataBean> banners = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(View view) {
        TextView tvSearch = view.findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(v -> {
            // The search page starts with every filter at its default, the region at the located city.
            LiveRoomSearchDto dto = new LiveRoomSearchDto();
            // Without a last location, the dto keeps its defaults and has no area.
            if (LocationHelper.lastLocation != null) {
                dto.gcj02Lat = LocationHelper.lastLocation.getLatitude();
                dto.gcj02Lng = LocationHelper.lastLocation.getLongitude();
                String adCode = LocationHelper.lastLocation.getAdCode();
                // A six-digit code keeps its first four digits and ends in "00": "123456" becomes
                // "123400". A code of any other length, or none, leaves areaCode null.
                dto.areaCode = adCode != null && adCode.length() == 6 ? adCode.substring(0, 4) + "00" : null;
            }
            Bundle bundle = new Bundle();
            bundle.putString("intent_extra_data", GsonUtils.toJson(dto));
            ActivityUtils.startActivity(getContext(), LiveRoomSearchActivity.class, bundle);
        });

        banner = view.findViewById(R.id.banner);
        // The banner is tied to this fragment's lifecycle, and the indicator and adapter are
        // chained onto it.
        banner.addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()))
                .setAdapter(new BannerImageAdapter<BannerImageBean.DataBean>(banners) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerImageBean.DataBean data, int position, int size) {
                        // Each image path goes through resolveOssUrl before Glide loads it.
                        GlideImageLoader.loadImage(holder.itemView.getContext(),
                                ApiUrls.resolveOssUrl(data.imageUrl), holder.imageView);
                    }
                });

        RecyclerView recyRoom = view.findViewById(R.id.recy_room);
        recyRoom.setLayoutManager(new LinearLayoutManager(getContext()));
        // BRVAH's section adapter takes the header layout first, then the item layout.
        roomAdapter = new HomeLiveRoomAdapter(R.layout.lay_main_page_title,
                R.layout.adapter_home_live_room_item, rooms);
        roomAdapter.setOnItemClickListener((adapter, v, position) -> {
            // The position indexes rooms directly, because the adapter was built on that list and
            // the header sits at position 0.
            HomeListBean item = rooms.get(position);
            // Header rows carry no room, so tapping one does nothing.
            if (!item.isHeader() && item.object != null) {
                ActivityUtils.openLiveRoom(getContext(), item.object.roomId, item.object.sessionDate);
            }
        });
        recyRoom.setAdapter(roomAdapter);

        loadBanner();
        loadRooms();
        // The callback only records the coordinates; the search box reads
        // LocationHelper.lastLocation instead.
        LocationHelper.requestLocation(this, location ->
                AppConstants.lastLatLng = new LatLng(location.getLatitude(), location.getLongitude()));
    }

    private void loadBanner() {
        HttpClient.get(getContext(), ApiUrls.getBannerImage(), null, BannerImageBean.class,
                new ApiCallback<BannerImageBean>() {
                    @Override
                    public void onDataLoaded(BannerImageBean bean) {
                        // A response that arrives after the fragment is detached is dropped, so no
                        // view is touched.
                        if (bean == null || !isAdded()) {
                            return;
                        }
                        // Missing data counts as an empty list, which hides the banner.
                        List<BannerImageBean.DataBean> list = bean.data != null ? bean.data : new ArrayList<>();
                        banner.setDatas(list);
                        banner.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                });
    }

    private void loadRooms() {
        HttpClient.get(getContext(), ApiUrls.getRoomRecommend(), null, ListLiveRoomBean.class,
                new ApiCallback<ListLiveRoomBean>() {
                    @Override
                    public void onDataLoaded(ListLiveRoomBean bean) {
                        if (bean == null || !isAdded()) {
                            return;
                        }
                        List<HomeListBean> list = new ArrayList<>();
                        // No rooms means no header either, so an empty response clears the list
                        // completely.
                        if (bean.data != null && !bean.data.isEmpty()) {
                            // Example: three rooms give four entries, the header and then the
                            // rooms in server order.
                            list.add(new HomeListBean(true, "推荐直播间", null));
                            for (LiveRoomBean room : bean.data) {
                                list.add(new HomeListBean(false, null, room));
                            }
                        }
                        rooms.clear();
                        rooms.addAll(list);
                        // The whole list is redrawn because its contents were replaced.
                        roomAdapter.notifyDataSetChanged();
                    }
                });
    }
}
