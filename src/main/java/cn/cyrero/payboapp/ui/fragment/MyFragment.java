/*
 * Shows the "my" tab, whose layout, menu and data source switch on the isTablet flag. When
 * isTablet is true it loads institution home data plus order counts; otherwise it loads anchor
 * home data. initData runs each time the fragment becomes user-visible, and again on resume while
 * it is visible. Each successful load stores its data bean and then calls resetState, which
 * rebuilds the menu from that bean. Menu taps pass an item's type code to handleMenuAction. The
 * contact-us entry goes through a dialog, a CALL_PHONE check or request (code 2, handled in
 * onRequestPermissionsResult), and finally callCustomerService.
 */
package cn.cyrero.payboapp.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.MyItemAdapter;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.other.MyItemBean;
import cn.cyrero.payboapp.bean.result.AnchorAppointOrderCountBean;
import cn.cyrero.payboapp.bean.result.AnchorMyHomeDataBean;
import cn.cyrero.payboapp.bean.result.AnchorOrderCountBean;
import cn.cyrero.payboapp.bean.result.ConfigBean;
import cn.cyrero.payboapp.bean.result.MyHomeDataBean;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.api.ApiCallback;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.enums.CollapsingToolbarLayoutState;
import cn.cyrero.payboapp.ui._base.LazyBaseFragment;
import cn.cyrero.payboapp.ui.activity.common.register.PersonalInfoActivity;
import cn.cyrero.payboapp.ui.activity.company.CompanyOrderActivity;
import cn.cyrero.payboapp.ui.activity.my.FeedbackActivity;
import cn.cyrero.payboapp.ui.activity.my.MyCollectionActivity;
import cn.cyrero.payboapp.ui.activity.my.MyScheduleActivity;
import cn.cyrero.payboapp.ui.activity.my.SettingActivity;
import cn.cyrero.payboapp.ui.activity.my.SwitchIdentityActivity;
import cn.cyrero.payboapp.ui.activity.my.bankcard.MyBankCardActivity;
import cn.cyrero.payboapp.ui.activity.my.company.EnterpriseAuthActivity;
import cn.cyrero.payboapp.ui.activity.my.expect.MyExpectationActivity;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.PermissionHelper;
import cn.cyrero.payboapp.widget.CustomScrollView;
import cn.cyrero.payboapp.widget.MainPageTitle;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的
 */
public class MyFragment extends LazyBaseFragment implements View.OnClickListener {

    @BindView(R.id.imv_1)
    ImageView imv1;
    @BindView(R.id.imv_bg)
    ImageView imvBg;
    @BindView(R.id.imv_head)
    NiceImageView imvHead;
    @BindView(R.id.lay_company_order)
    LinearLayout layCompanyOrder;
    @BindView(R.id.lay_perfect_hp)
    RelativeLayout layPerfectHp;
    @BindView(R.id.lay_refund_after_sales)
    FrameLayout layRefundAfterSales;
    @BindView(R.id.lay_title)
    MainPageTitle layTitle;
    @BindView(R.id.lay_to_be_confirmed)
    FrameLayout layToBeConfirmed;
    @BindView(R.id.lay_to_be_evaluated)
    FrameLayout layToBeEvaluated;
    @BindView(R.id.lay_to_be_live)
    FrameLayout layToBeLive;
    @BindView(R.id.lay_to_be_paid)
    FrameLayout layToBePaid;
    @BindView(R.id.lay_user_info)
    LinearLayout layUserInfo;
    @BindView(R.id.recy_my_item)
    RecyclerView recyMyItem;
    @BindView(R.id.scroll_main)
    CustomScrollView scrollMain;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address0)
    TextView tvAddress0;
    @BindView(R.id.tv_confirmed_num)
    TextView tvConfirmedNum;
    @BindView(R.id.tv_evaluated_num)
    TextView tvEvaluatedNum;
    @BindView(R.id.tv_live_num)
    TextView tvLiveNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_paid_num)
    TextView tvPaidNum;
    @BindView(R.id.tv_perfect_hp)
    TextView tvPerfectHp;
    @BindView(R.id.tv_refund_after_sales_num)
    TextView tvRefundAfterSalesNum;
    @BindView(R.id.v_address0)
    View vAddress0;

    /**
     * Last title-bar state applied by the scroll listener; it starts null, so the first event at
     * either end always applies its colours.
     */
    private CollapsingToolbarLayoutState toolbarState;
    private int statusBarHeight;
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque; set in
     * initViews.
     */
    private int collapseThreshold;
    /**
     * Menu rows, cleared and refilled by resetState; the item click listener indexes this list by
     * adapter position.
     */
    private List<MyItemBean> items = new ArrayList<>();
    private MyItemAdapter adapter;
    /**
     * Filled only on the non-isTablet path by a successful anchor home-data load; null until then.
     */
    private AnchorMyHomeDataBean.DataBean anchorHomeData;
    /**
     * Filled only on the isTablet path by a successful institution home-data load; null until
     * then.
     */
    private MyHomeDataBean.DataBean myHomeData;
    private ConfigBean.DataBean configData;
    /**
     * Set by onUserVisible and cleared by onUserInvisible, so onResume reloads data only while the
     * tab is shown.
     */
    private boolean visible;
    Unbinder unbinder;

    /**
     * Handled in handleMenuAction; the model-card row built in resetState uses the same code, 1.
     */
    private final int actionSwitchMode = 1;


    private final int actionAnchorInfo = 101;
    /**
     * 机构企业认证
     */
    private final int actionEnterpriseAuth = 103;
    /**
     * 机构账号管理
     */
    private final int actionAccountManage = 104;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViews(View view) {
        // Read first because callCustomerService needs the customer phone list and the institution
        // load needs the job-type titles.
        configData = AppConfigUtils.loadConfig(getContext());
        unbinder = ButterKnife.bind(this, view);
        statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        // Height is screen width scaled by a ratio; multiplying before the integer division keeps
        // precision, e.g. width 1080 gives 1080*500/750 = 720 px, or 1080*324/750 = 466 px when
        // isTablet.
        imvBg.getLayoutParams().height = ScreenUtils.getScreenWidth() * (isTablet ? 324 : 500) / 750;
        // The fade distance is twice the status bar height, e.g. a 72 px status bar gives a
        // threshold of 144 px.
        collapseThreshold = statusBarHeight * 2;
        ((LinearLayout.LayoutParams) layUserInfo.getLayoutParams()).topMargin = statusBarHeight + DensityUtils.dpToPx(getContext(), 52.0F);
        // The title is padded by the status bar height. The user-info block above is pushed down
        // by that height plus 52 dp, so it starts below the title bar.
        layTitle.setTopPadding(statusBarHeight);

        layUserInfo.setOnClickListener(this);
        layTitle.getImvIndicator().setOnClickListener(this);
        tvPerfectHp.setOnClickListener(this);
        layToBeConfirmed.setOnClickListener(this);
        layToBePaid.setOnClickListener(this);
        layToBeLive.setOnClickListener(this);
        layToBeEvaluated.setOnClickListener(this);
        layRefundAfterSales.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyMyItem.setLayoutManager(linearLayoutManager);
        adapter = new MyItemAdapter();
        // position indexes items, which resetState fills in the same order it hands to the
        // adapter, so the tapped row's type code reaches handleMenuAction.
        adapter.setOnItemClickListener((OnItemClickListener) (baseAdapter, view1, position) -> {
            handleMenuAction(items.get(position).type);
        });
        recyMyItem.setAdapter(adapter);

        scrollMain.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // The scroll callback can still fire after onDestroyView has unbound the views
            // (ButterKnife nulls them), so it stops here.
            if (layTitle == null) {
                return;
            }
            // At the top the bar is fully transparent and the title is hidden.
            if (scrollY <= 0) {
                layTitle.getTvTitle().setVisibility(View.GONE);
                if (toolbarState != CollapsingToolbarLayoutState.EXPANDED) {
                    toolbarState = CollapsingToolbarLayoutState.EXPANDED;
                    layTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                }
            } else {
                layTitle.getTvTitle().setVisibility(View.VISIBLE);
                // The state checks only suppress repeated colour sets at the two ends. The middle
                // band sets colours on every event and marks toolbarState intermediate, so either
                // end applies its colours again.
                if (scrollY > collapseThreshold) {
                    if (toolbarState != CollapsingToolbarLayoutState.COLLAPSED) {
                        layTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        layTitle.getTvTitle().setTextColor(Color.argb(255, 0x1A, 0x1A, 0x1A));
                        toolbarState = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    toolbarState = CollapsingToolbarLayoutState.INTERNEDIATE;
                    // Opacity grows linearly with scroll, e.g. with a threshold of 144 and scrollY
                    // 72, alpha is 0.5, giving 127 for both the background and the text; at
                    // exactly 144 this branch still runs and gives 255.
                    double alpha = scrollY / (double) collapseThreshold;
                    layTitle.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
                    layTitle.getTvTitle().setTextColor(Color.argb((int) (alpha * 255), 0x1A, 0x1A, 0x1A));
                }
            }
        });

        // With isTablet the order strip becomes visible, the address row hides, and the
        // background, prompt and setting icon switch.
        if (isTablet) {
            layCompanyOrder.setVisibility(View.VISIBLE);
            tvPerfectHp.setSelected(true);
            tvAddress0.setVisibility(View.GONE);
            vAddress0.setVisibility(View.GONE);
            imvBg.setImageResource(R.mipmap.ic_my_bg0);
            imv1.setImageResource(R.mipmap.ic_perfect_go0);
            tv1.setText(R.string.str_m_go_perfect_hint2);
            layTitle.setImvIndicatorImageResource(R.mipmap.ic_my_user_setting_c);
        }
        // Builds the default menu at once; both data beans are still null here, so the bank-card
        // row shows its hint and the completion banner stays hidden.
        resetState();
    }

    /**
     * Rebuilds the whole menu and the completion banner from the current data bean. Clearing first
     * keeps repeated calls, one after each load, from stacking rows. Type codes 8, 1, 9, 4, 5 and
     * 6 are the cases handleMenuAction acts on.
     */
    void resetState() {
        items.clear();
        if (isTablet) {
            if (myHomeData != null) {
                boolean isAdmin = myHomeData.isAdmin;
            }

            // Bank-card subtitle shows the success text only when certBindStatus is 4; any other
            // value, or no data yet, shows the hint.
            items.add(new MyItemBean(8, R.mipmap.ic_my_bank_card_c, R.string.str_m_bank_card, getString(myHomeData == null || myHomeData.certBindStatus != 4 ? R.string.str_m_bank_card_hint : R.string.str_m_bank_card_success), false));
            // Banner is shown only when completePct is present and is not the exact string "100".
            layPerfectHp.setVisibility(myHomeData != null && myHomeData.completePct != null && !myHomeData.completePct.equals("100") ? View.VISIBLE : View.GONE);

        } else {
            layPerfectHp.setVisibility(anchorHomeData != null && anchorHomeData.completePct != null && !anchorHomeData.completePct.equals("100") ? View.VISIBLE : View.GONE);
            String completePct = "";
            // Builds the model-card subtitle, e.g. completePct "80" becomes "80%", is put into the
            // progress format, and that substring is highlighted; with no data, or at 100, the
            // subtitle stays empty.
            if (anchorHomeData != null && anchorHomeData.completePct != null && !anchorHomeData.completePct.equals("100")) {
                completePct = anchorHomeData.completePct + "%";
                completePct = ActivityUtils.highlightText(String.format(
                        getString(R.string.str_m_model_card_progress), completePct), completePct, AppConstants.highlightColor);
            }
            items.add(new MyItemBean(8, R.mipmap.ic_my_bank_card, R.string.str_m_bank_card, getString(anchorHomeData == null || anchorHomeData.certBindStatus != 4 ? R.string.str_m_bank_card_hint : R.string.str_m_bank_card_success), false));
            items.add(new MyItemBean(1, R.mipmap.ic_my_personal_info, R.string.str_m_model_card, completePct, false));
            items.add(new MyItemBean(9, R.mipmap.ic_my_collection, R.string.str_m_collection, "", true));

        }
        // Icon follows the isTablet field, while the subtitle text is chosen by isTablet().
        items.add(new MyItemBean(4, isTablet ? R.mipmap.ic_my_switch_identity_c : R.mipmap.ic_my_switch_identity, R.string.str_m_switch_identity, getString(isTablet() ? R.string.str_m_switch_anchor : R.string.str_m_switch_business), false));
        items.add(new MyItemBean(5, isTablet ? R.mipmap.ic_my_contact_us_c : R.mipmap.ic_my_contact_us, R.string.str_m_contact_us, "", false));
        items.add(new MyItemBean(6, isTablet ? R.mipmap.ic_my_feedback_c : R.mipmap.ic_my_feedback, R.string.str_m_feedback, "", false));
        // The adapter is handed the list only after every row is added.
        adapter.setList(items);
    }

    /**
     * Starts the home-data request for the current side; results arrive asynchronously and update
     * the header and then the menu through resetState.
     */
    @Override
    public void initData() {
        LogUtils.logLong("ddd", "my->lazyLoad");
        if (isTablet) {

            HttpClient.requestWithActivity(getActivity(), ApiUrls.getInstitutionMyHomeData(), null, MyHomeDataBean.class, new ResultCallback<MyHomeDataBean>() {
                @Override
                public void onSuccess(MyHomeDataBean result) {
                    // Responses whose code is not a success go to handleResult; a success with
                    // null data changes nothing.
                    if (result.isCodeSuccess()) {
                        if (result.data != null) {
                            myHomeData = result.data;
                            if (!TextUtils.isEmpty(myHomeData.institutionMemberDTO.headImgUrl)) {
                                // The avatar URL is resolved with size 150 before loading; an
                                // empty URL leaves the current image.
                                String headImgUrl = ApiUrls.resolveOssUrlWithStyle(myHomeData.institutionMemberDTO.headImgUrl, 150);
                                GlideImageLoader.loadImage(getContext(),
                                        headImgUrl, imvHead);
                            }
                            layTitle.getTvTitle().setText(myHomeData.institutionMemberDTO.nickname);
                            tvName.setText(myHomeData.institutionMemberDTO.nickname);
                            // tvAddress gets the title of the first job type whose id matches;
                            // with no match or no config the old text stays.
                            if (configData != null && configData.institutionMemberJobTypes != null) {
                                for (ConfigBean.DataBean.InstitutionMemberJobTypesBean jobType : configData.institutionMemberJobTypes) {
                                    if (jobType.id == myHomeData.institutionMemberDTO.jobTypeId) {
                                        tvAddress.setText(jobType.title);
                                        break;
                                    }
                                }
                            }
                            // Rebuilds the menu so the bank-card subtitle and banner reflect the
                            // new data.
                            resetState();
                        }
                    } else {
                        handleResult(result);
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(String message) {
                    showToast(message);
                }
            });

            // Order counts are requested alongside the home data, not after it, so the two
            // responses may arrive in either order.
            loadOrderCounts();

        } else {

            HttpClient.requestWithActivity(getActivity(), ApiUrls.getAnchorMyHomeData(), null, AnchorMyHomeDataBean.class, new ResultCallback<AnchorMyHomeDataBean>() {
                @Override
                public void onSuccess(AnchorMyHomeDataBean result) {
                    if (result.isCodeSuccess()) {
                        if (result.data != null) {
                            // Data is stored before the view check, so a later resetState still
                            // sees it even if the view was destroyed meanwhile.
                            anchorHomeData = result.data;
                            if (layTitle == null) {
                                return;
                            }
                            fillAnchorProfile();
                            resetState();
                        }
                    } else {

                        handleResult(result);
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(String message) {
                    showToast(message);
                }
            });

        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        visible = false;
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        LogUtils.logLong("ddd", "my->onVisible");
        visible = true;
        // Each time the tab becomes visible the data is fetched again.
        initData();
    }

    @Override
    public void onClick(View view) {

        Bundle bundle;
        switch (view.getId()) {
            // With isTablet the personal-info page opens with both extras set; otherwise the
            // identity page opens.
            case R.id.lay_user_info:
                if (isTablet) {
                    bundle = new Bundle();
                    bundle.putBoolean("intent_extra_data", false);
                    bundle.putBoolean("fromTabMy", true);
                    ActivityUtils.startActivity(getActivity(), PersonalInfoActivity.class, bundle);
                } else {
                    ActivityUtils.startIdentityPage(getActivity(), true, null);
                }

                break;
            case R.id.imv_indicator:
                ActivityUtils.startActivity(getActivity(), SettingActivity.class, null, false);
                break;
            case R.id.tv_perfect_hp:
                ActivityUtils.startIdentityPage((Context) getActivity(), !isTablet);
                break;
            case R.id.lay_to_be_confirmed:
                // Each order badge opens the order screen with its own value, 1 to 5, in the
                // layout order confirmed, paid, live, evaluated, refund.
                CompanyOrderActivity.start(context, 1);
                break;
            case R.id.lay_to_be_paid:
                CompanyOrderActivity.start(context, 2);
                break;
            case R.id.lay_to_be_live:
                CompanyOrderActivity.start(context, 3);
                break;
            case R.id.lay_to_be_evaluated:
                CompanyOrderActivity.start(context, 4);
                break;
            case R.id.lay_refund_after_sales:
                CompanyOrderActivity.start(context, 5);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, bound view fields are null, which is why the network and scroll
        // callbacks check layTitle or tvPaidNum.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.logDebug(MyFragment.class.getName() + "  ------ requestCode = " + requestCode);
        switch (requestCode) {
            // Code 2 is the request code used by requestCallPermission; only the first result is
            // checked, and a denial shows a toast.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callCustomerService();
                } else {
                    showToast(R.string.call_phone_rejected);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logLong("ddd", "my->onResume");
        // Resuming reloads only while the tab is visible, so a hidden tab does not fetch.
        if (visible) {
            initData();
        }
    }

    /**
     * Fills the header from anchorDTO; nothing changes if either bean is null.
     */
    void fillAnchorProfile() {
        if (anchorHomeData != null && anchorHomeData.anchorDTO != null) {
            if (!TextUtils.isEmpty(anchorHomeData.anchorDTO.headImgUrl)) {
                String headImgUrl = ApiUrls.resolveOssUrlWithStyle(anchorHomeData.anchorDTO.headImgUrl, 150);
                GlideImageLoader.loadImage(this, headImgUrl, imvHead);
            }
            layTitle.getTvTitle().setText(anchorHomeData.anchorDTO.nickname);
            tvName.setText(anchorHomeData.anchorDTO.nickname);

            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(anchorHomeData.anchorDTO.cityName)) {
                sb.append(anchorHomeData.anchorDTO.cityName);
            }
            if (!TextUtils.isEmpty(anchorHomeData.anchorDTO.zoneName)) {
                sb.append(anchorHomeData.anchorDTO.zoneName);
            }
            // City and zone are joined with no separator; if both are empty the address is
            // cleared.
            tvAddress.setText(sb);
        }
    }

    /**
     * Dispatches a menu type code; codes with no case do nothing, and the bundle is never filled.
     */
    void handleMenuAction(int action) {
        Bundle bundle = new Bundle();
        switch (action) {
            case actionSwitchMode:
                ActivityUtils.startIdentityPage((Context) getActivity(), true);
                break;
            case 2:
                ActivityUtils.startActivity(getContext(), MyExpectationActivity.class, null);
                break;
            case 9:
                ActivityUtils.startActivity(getContext(), MyCollectionActivity.class, null);
                break;
            case 3:
                ActivityUtils.startActivity(getActivity(), MyScheduleActivity.class, null, false);
                break;
            case 4:
                ActivityUtils.startActivity(getActivity(), SwitchIdentityActivity.class, null, false);
                break;
            case 5:
                // The dialog's no button does nothing; yes goes on to the permission check before
                // calling.
                DialogUtils.showButtonsDialog(getContext(), "", getString(R.string.call_phone_confirm),
                        getString(R.string.str_no), getString(R.string.str_yes), v -> {

                        }, v -> requestCallPermission());
                break;
            case 6:
                ActivityUtils.startActivity(getActivity(), FeedbackActivity.class, null, false);
                break;
            case 7:
                showToast("推广佣金");
                break;
            case 8:
                ActivityUtils.startActivity(getActivity(), MyBankCardActivity.class, null);
                break;
            case actionEnterpriseAuth:
                // Opens enterprise auth only when the institution certStatus is 3; otherwise the
                // tap is ignored.
                if (myHomeData != null && myHomeData.certStatus == 3) {
                    ActivityUtils.startActivity(getContext(), EnterpriseAuthActivity.class, null);
                }
                break;
            case actionAnchorInfo:
                ActivityUtils.startIdentityPage((Context) getActivity(), false);
                break;
            case actionAccountManage:
                showToast("账号管理");
                break;
            case 102:
                showToast("公司我的期望");
                break;
        }
    }

    /**
     * Calls right away when CALL_PHONE is granted; otherwise requests it with code 2, and
     * onRequestPermissionsResult calls once it is granted.
     */
    private void requestCallPermission() {
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)) {
            callCustomerService();
        } else {
            // 没有拨打电话的权限时申请权限
            PermissionHelper.requestFragmentPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 2);
        }
    }

    /**
     * Dials the first configured customer number with ACTION_CALL and a tel: URI; if config, the
     * list or its first ext is missing, nothing happens.
     */
    private void callCustomerService() {
        if (configData != null && configData.customerPhone != null && configData.customerPhone.size() > 0) {
            if (!TextUtils.isEmpty(configData.customerPhone.get(0).ext)) {
                Uri uri = Uri.parse(WebView.SCHEME_TEL + configData.customerPhone.get(0).ext);
                Intent i = new Intent(Intent.ACTION_CALL);
                i.setData(uri);
                startActivity(i);
            }
        }
    }


    /**
     * Shows a badge only for a positive integer, e.g. "3" shows 3, while "0" or an empty string
     * hides it. A non-numeric value throws inside parseInt and is caught, leaving visibility
     * unchanged.
     */
    public void setCountText(TextView tv, String value) {
        try {
            if (!TextUtils.isEmpty(value) && Integer.parseInt(value) > 0) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(value);
            } else {
                tv.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends two independent count requests with empty parameters: inquiry counts fill the
     * confirmed badge, and order counts fill the other four.
     */
    private void loadOrderCounts() {

        HttpClient.request(ApiUrls.countInstitutionInquiriesByStatus(), new HashMap(), AnchorAppointOrderCountBean.class, new ApiCallback<AnchorAppointOrderCountBean>() {
            @Override
            public void onDataLoaded(AnchorAppointOrderCountBean result) {
                AnchorAppointOrderCountBean.Data data = result.getData();
                if (data != null) {
                    setCountText(tvConfirmedNum, data.getPendingConfirm());
                }
            }
        });
        HttpClient.request(ApiUrls.countInstitutionOrdersByStatus(), new HashMap(), AnchorOrderCountBean.class, new ApiCallback<AnchorOrderCountBean>() {
            @Override
            public void onDataLoaded(AnchorOrderCountBean result) {
                AnchorOrderCountBean.Data data = result.getData();
                // tvPaidNum is checked because the view may have been unbound before this response
                // arrives.
                if (data != null && tvPaidNum != null) {
                    setCountText(tvPaidNum, data.getPendingPay());
                    setCountText(tvLiveNum, data.getPengdingLive());
                    setCountText(tvEvaluatedNum, data.getPengdingComment());
                    setCountText(tvRefundAfterSalesNum, data.getRefund());

                }
            }
        });
    }


}
