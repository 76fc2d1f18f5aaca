/*
 * Shows a four-way identity picker and passes the chosen result on to ChooseIdentity2Activity.
 * onCreate sets two status bar flags before calling super. initData2 binds the views, sizes the
 * header and title bar, and wires the click handlers; tvGo starts disabled. A click on one of the
 * four layouts calls selectIdentity, which shows that option's check image and enables tvGo. The
 * selection is held only in the visibility of those check images, and onClick reads it back when
 * tvGo is pressed.
 */
package cn.cyrero.payboapp.ui.activity.common.chooseidentity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;

/**
 * 入驻身份1
 */
public class ChooseIdentity1Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_bg)
    ImageView imvBg;
    @BindView(R.id.imv_anchor_sel)
    ImageView imvAnchorSel;
    @BindView(R.id.lay_anchor)
    RelativeLayout layAnchor;
    @BindView(R.id.imv_company_sel)
    ImageView imvCompanySel;
    @BindView(R.id.lay_company)
    RelativeLayout layCompany;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.imv_mcn_sel)
    ImageView imvMcnSel;
    @BindView(R.id.lay_mcn)
    RelativeLayout layMcn;
    @BindView(R.id.imv_brand_side_sel)
    ImageView imvBrandSideSel;
    @BindView(R.id.lay_brand_side)
    RelativeLayout layBrandSide;

    /**
     * Read from the launch intent and forwarded unchanged to the next screen; it is null if the
     * extra was not supplied.
     */
    private String accessToken;

    /**
     * @param type 1=达人 2=企业 3=MCN 4=品牌方
     */
    private void selectIdentity(int type) {
        // Exactly one check image becomes visible for types 1 to 4; any other value hides all four
        // but still enables tvGo.
        imvAnchorSel.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        imvCompanySel.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        imvMcnSel.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        imvBrandSideSel.setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        // Nothing disables the button again, so after the first pick it stays enabled.
        tvGo.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags are assigned before super.onCreate; moving them after that call would mean
        // any use of them inside the base onCreate sees the old values.
        statusBarSet = true;// 状态栏设置
        fitsWindows = false;// 填充状态栏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_identity1;
    }

    @Override
    protected void initData2() {
        // Binding must come before any access to the @BindView fields below, which are null until
        // then.
        ButterKnife.bind(this);
        StatusBarUtils.setDarkText(this);
        StatusBarUtils.setTransparent(this);
        accessToken = getIntent().getStringExtra("accessToken");
        // bg
        imvBg.getLayoutParams().height = ScreenUtils.getScreenWidth() * 384 / 750;
        // title-bar
        ((LinearLayout.LayoutParams) titleBar.getLayoutParams()).topMargin = ScreenUtils.getStatusBarHeight(this);
        // The header image gets a 750:384 aspect ratio from the screen width, for example 1080 px
        // wide gives 1080 * 384 / 750 = 552 px after integer division. The title bar is pushed
        // below the status bar because the window is transparent. Here its divider and title text
        // are hidden.
        titleBar.getLine().setVisibility(View.INVISIBLE);
        titleBar.setTitle("");
        // view
        layAnchor.setOnClickListener(this);
        layCompany.setOnClickListener(this);
        layMcn.setOnClickListener(this);
        layBrandSide.setOnClickListener(this);
        tvGo.setOnClickListener(this);
        // Starts disabled so that tvGo cannot be pressed before one of the four options has been
        // chosen.
        tvGo.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_anchor:
                selectIdentity(1);
                break;// 达人
            case R.id.lay_company:
                selectIdentity(2);
                break;// 企业
            case R.id.lay_mcn:
                selectIdentity(3);
                break;// MCN
            case R.id.lay_brand_side:
                selectIdentity(4);
                break;// 品牌方
            case R.id.tv_go:
                Bundle bundle = new Bundle();
                bundle.putString("accessToken", accessToken);
                // True only for option 1. Options 2, 3 and 4 all send false, so the next screen
                // sees them as the same case.
                bundle.putBoolean("isAnchor", imvAnchorSel.getVisibility() == View.VISIBLE);
                ActivityUtils.startActivity(this, ChooseIdentity2Activity.class, bundle, false);
                break;
        }
    }

}
