/*
 * Hosts two tabs in a ViewPager2, the online and the waiting LiveRoomChildFragment lists, under
 * header labels that show each list's room count. Label clicks move the pager and onPageSelected
 * restyles the labels, so the pager decides which tab is selected. Counts are fetched when the
 * fragment becomes user-visible, on resume and on each type-8 MessageEvent, which the child lists
 * post after their requests. The add button first checks certification and only then may open
 * LiveRoomAddressMainActivity.
 */
package cn.cyrero.payboapp.ui.fragment.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.result.InstitutionCertInfoBean;
import cn.cyrero.payboapp.bean.result.MyRoomCountBean;
import cn.cyrero.payboapp.ui._base.LazyBaseFragment;
import cn.cyrero.payboapp.ui.activity.home.room_create.LiveRoomAddressMainActivity;
import cn.cyrero.payboapp.ui.activity.my.company.EnterpriseAuthActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.widget.MainPageTitle;

import org.jetbrains.annotations.NotNull;

public class LiveRoomFragment extends LazyBaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_waiting_line)
    TextView tvWaitingLine;
    @BindView(R.id.lay_title)
    MainPageTitle layTitle;
    Unbinder unbinder;
    @BindView(R.id.lay_btn)
    LinearLayout layBtn;
    @BindView(R.id.imv_add)
    ImageView imvAdd;
    @BindView(R.id.vp_room)
    ViewPager2 vpRoom;
    /**
     * Mirrors the pager's current page, 0 for online and 1 for waiting; only onPageSelected writes
     * it.
     */
    private int tabIndex = 0;

    @Override
    public void initData() {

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
        // Refreshes the counts each time this fragment becomes visible to the user.
        loadRoomCount();
    }

    @Override
    public void onClick(View v) {
        // Label clicks only move the pager; the style change follows from onPageSelected.
        switch (v.getId()) {
            case R.id.tv_online:
                vpRoom.setCurrentItem(0);
                break;
            case R.id.tv_waiting_line:
                vpRoom.setCurrentItem(1);
                break;
            case R.id.imv_add:
                // The add button goes through the certification check rather than opening a screen
                // directly.
                resetState();
                return;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onMoonEvent(MessageEvent messageEvent) {
        super.onMoonEvent(messageEvent);
        if (messageEvent == null) {
            return;
        }
        // Type 8 is posted by LiveRoomChildFragment after its list requests, so the counts follow
        // list reloads.
        if (messageEvent.businessType == 8) {
            loadRoomCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRoomCount();
    }

    /**
     * Blocks overlapping certification requests: false while one is in flight, set back to true in
     * onComplete.
     */
    boolean canCheckCert = true;

    /**
     * Asks for certification info and branches on certStatus: 1 shows an information dialog, 2
     * opens LiveRoomAddressMainActivity, 3 shows a confirm dialog whose confirm opens
     * EnterpriseAuthActivity; any other value, or null data, does nothing. A tap while a request
     * is pending is ignored.
     */
    void resetState() {
        if (canCheckCert) {
            canCheckCert = false;
            AppApi.getCertInfo(getActivity(), new ResultCallback<InstitutionCertInfoBean>() {
                @Override
                public void onSuccess(InstitutionCertInfoBean bean) {
                    if (bean.isCodeSuccess()) {
                        if (bean.data != null) {
                            if (bean.data.certStatus == 1) {
                                DialogUtils.showButtonsDialog(getContext(), null, getString(R.string.str_lr_certstatus1), null, getString(R.string.commit2), null, null);
                            } else if (bean.data.certStatus == 2) {
                                ActivityUtils.startActivity(getActivity(), LiveRoomAddressMainActivity.class, null, false);
                            } else if (bean.data.certStatus == 3) {
                                // certDecisionReason is formatted into the dialog message.
                                DialogUtils.showConfirmDialog(getContext(), null, String.format(getString(R.string.str_lr_certstatus3), bean.data.certDecisionReason), null, view -> ActivityUtils.launchActivity(getActivity(), EnterpriseAuthActivity.class, null));
                            }
                        }
                    } else {
                        handleResult(bean);
                    }

                }

                @Override
                public void onError(String error) {
                    showToast(error);
                }

                @Override
                public void onComplete() {
                    // The gate is reopened here rather than in onSuccess or onError.
                    canCheckCert = true;
                }
            });
        }
    }

    /**
     * The selected tab gets 19sp bold text and the selected state, the other 15sp plain text;
     * one-argument setTextSize uses sp units.
     */
    void updateTabStyle() {
        if (tabIndex == 0) {
            tvOnline.setTextSize(19);
            tvWaitingLine.setTextSize(15);
            tvOnline.setSelected(true);
            tvOnline.getPaint().setFakeBoldText(true);
            tvWaitingLine.setSelected(false);
            tvWaitingLine.getPaint().setFakeBoldText(false);
        } else {
            tvOnline.setTextSize(15);
            tvWaitingLine.setTextSize(19);
            tvOnline.setSelected(false);
            tvOnline.getPaint().setFakeBoldText(false);
            tvWaitingLine.setSelected(true);
            tvWaitingLine.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Fetches both counts with no parameters; a successful response with data sends onlineCount to
     * the online label and selectCount to the waiting label.
     */
    void loadRoomCount() {
        HttpClient.request(
                MyApplication.getInstance(),
                ApiUrls.queryMyRoomVersionCount(),
                null,
                MyRoomCountBean.class,
                new ResultCallback<MyRoomCountBean>() {
                    @Override
                    public void onSuccess(MyRoomCountBean bean) {
                        if (bean.isCodeSuccess()) {
                            if (bean.data != null) {
                                showCounts(bean.data.onlineCount, bean.data.selectCount);
                            }
                        } else {
                            handleResult(bean);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    protected void initViews(View view) {
        // Binding must come first, since every following line uses a bound view.
        unbinder = ButterKnife.bind(this, view);
        tvOnline.setOnClickListener(this);
        tvWaitingLine.setOnClickListener(this);
        imvAdd.setOnClickListener(this);
        // Pads the title bar by the status bar height.
        layTitle.setTopPadding(ScreenUtils.getStatusBarHeight(getContext()));
        updateTabStyle();
        // The labels show 0 until the first count request returns.
        showCounts(0, 0);
        // Keeps tabIndex and the label style in step with swipes as well as label clicks.
        vpRoom.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabIndex = position;
                updateTabStyle();
            }
        });
        // FragmentStateAdapter(this) ties the child lists to this fragment's child FragmentManager
        // and lifecycle. Because getItemCount returns 2, only positions 0 and 1 reach
        // createFragment: 0 builds the online list and 1 the waiting list.
        vpRoom.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @NotNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return LiveRoomChildFragment.newInstance(true);
                } else {
                    return LiveRoomChildFragment.newInstance(false);
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
    }


    /**
     * Each format string receives one int count.
     */
    void showCounts(int online, int wait) {
        tvOnline.setText(String.format(getString(R.string.str_lr_online), online));
        tvWaitingLine.setText(String.format(getString(R.string.str_lr_waiting_line), wait));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_room;
    }
}
