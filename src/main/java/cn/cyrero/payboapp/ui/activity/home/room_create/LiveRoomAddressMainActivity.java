/*
 * Lists the user's past live-room addresses, with one selectable at a time, and forwards the
 * choice to LiveRoomAddressCreateActivity. initData2 binds the views, sets up the list and its
 * click handling, and then starts loadAddresses. That call fills addressList from the server. Item
 * clicks toggle the isSelect flags in addressList, and updateNextState scans those flags to pick
 * selectedAddress and enable next. The create button opens the create screen with no address,
 * while next passes the selected address as JSON.
 */
package cn.cyrero.payboapp.ui.activity.home.room_create;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.LiveRoomAddressListAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpCallback;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.LiveRoomAddressBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomAddressMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.recy_address)
    RecyclerView recyAddress;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private Bundle nextBundle;
    private LiveRoomAddressListAdapter addressAdapter;
    /**
     * The list the adapter shows and the source of truth for selection. Items are mutated in place
     * by the click handler.
     */
    private List<LiveRoomAddressBean.DataBean> addressList = new ArrayList<LiveRoomAddressBean.DataBean>();
    /**
     * Set by updateNextState to the first item flagged isSelect, and serialized by the next
     * button.
     */
    private LiveRoomAddressBean.DataBean selectedAddress;

    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        titleBar.getLine().setVisibility(View.INVISIBLE);

        tvCreate.setSelected(true);
        tvCreate.setOnClickListener(this);
        tvNext.setSelected(true);
        tvNext.setOnClickListener(this);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyAddress.setLayoutManager(lm);
        recyAddress.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(this, 0.5f), getResources().getColor(R.color.color_divider)));
        addressAdapter = new LiveRoomAddressListAdapter();
        recyAddress.setAdapter(addressAdapter);
        // Only one address can be selected; tapping the selected one clears it
        addressAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            // Example: with three items and item 1 selected, tapping 1 leaves all false, while
            // tapping 2 sets only item 2 true.
            int size = addressList.size();
            for (int i = 0; i < size ; i++) {
                LiveRoomAddressBean.DataBean item = addressList.get(i);
                if (position == i) {
                    item.isSelect = !item.isSelect;
                } else {
                    item.isSelect = false;
                }
            }
            // The whole list is redrawn because clearing the other items can change any row.
            adapter.notifyDataSetChanged();
            updateNextState();
        });

        // Runs on the still-empty list, so next starts disabled.
        updateNextState();
        loadAddresses();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_room_address_main;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_create:
                ActivityUtils.startActivity(this, LiveRoomAddressCreateActivity.class , null);
                break;

            case R.id.tv_next:
                // The selection is passed under intent_extra_address, which the create screen
                // parses into its address data. Without an edit flag, that screen opens in create
                // mode.
                if (selectedAddress != null) {
                    nextBundle = new Bundle();
                    nextBundle.putString("intent_extra_address", GsonUtils.toJson(selectedAddress));
                    ActivityUtils.startActivity(this, LiveRoomAddressCreateActivity.class , nextBundle);
                }
                break;
        }
    }

    void loadAddresses() {
        HttpClient.get(MyApplication.getInstance(), ApiUrls.queryHistoryAddressList(), null, LiveRoomAddressBean.class, new HttpCallback<LiveRoomAddressBean>() {
            @Override
            public void onSuccess(LiveRoomAddressBean result) {
                // Items are appended to addressList, and the adapter is then given that same list.
                // A non-success code goes to handleResult instead.
                if (result.isCodeSuccess()) {
                    if (result.data != null) {
                        addressList.addAll(result.data);
                    }
                    addressAdapter.setList(addressList);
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

    /**
     * Starts false and stops at the first item flagged isSelect, so at most one item sets
     * selectedAddress per scan.
     */
    void updateNextState() {
        boolean enable = false;
        for (LiveRoomAddressBean.DataBean item : addressList) {
            if (item.isSelect) {
                selectedAddress = item;
                enable = true;
                break;
            }
        }
        tvNext.setEnabled(enable);
    }
}
