/*
 * Lets the user pick between the anchor and company identities and submits the choice through
 * AppApi.loadBizStatus. initData2 binds the views, lays out the header and title bar, and leaves
 * tvGo disabled. Each layout click calls selectIdentity, which records the choice in two ways: the
 * visibility of the check images and the selected state of the two layouts. When tvGo is pressed,
 * onClick reads the selected state of layAnchor, not the images, and passes it to the API call.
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
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;

/**
 * 入驻身份
 */
public class ChooseIdentityActivity extends BaseActivity implements View.OnClickListener {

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

    /**
     * @param isAnchor true=达人 false=企业
     */
    private void selectIdentity(boolean isAnchor) {
        imvAnchorSel.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        imvCompanySel.setVisibility(isAnchor ? View.GONE : View.VISIBLE);
        // The selected flags are what onClick reads when tvGo is pressed; the check images only
        // display the choice.
        layAnchor.setSelected(isAnchor);
        layCompany.setSelected(!isAnchor);
        tvGo.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags are set before super.onCreate; moving them after that call would mean any
        // use of them inside the base onCreate sees the old values.
        statusBarSet = true;// 状态栏设置
        fitsWindows = false;// 填充状态栏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_identity;
    }

    @Override
    protected void initData2() {
        // Binding must come before the @BindView fields are touched below.
        ButterKnife.bind(this);
        StatusBarUtils.setDarkText(this);
        StatusBarUtils.setTransparent(this);
        // bg
        imvBg.getLayoutParams().height = ScreenUtils.getScreenWidth() * 384 / 750;
        // title-bar
        ((LinearLayout.LayoutParams) titleBar.getLayoutParams()).topMargin = ScreenUtils.getStatusBarHeight(this);
        // The header and title bar are sized as in the other identity screens, and the title bar's
        // divider and text are hidden.
        titleBar.getLine().setVisibility(View.INVISIBLE);
        titleBar.setTitle("");
        // view
        layAnchor.setOnClickListener(this);
        layCompany.setOnClickListener(this);
        tvGo.setOnClickListener(this);
        // Disabled until a pick is made. Before any pick both layouts are unselected, which would
        // read as the company option.
        tvGo.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_anchor:
                selectIdentity(true);
                break;
            case R.id.lay_company:
                selectIdentity(false);
                break;
            case R.id.tv_go:
                // api
                boolean isAnchor = layAnchor.isSelected();
                AppApi.loadBizStatus(instance, isAnchor, false, new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onError(Object error) {

                    }
                });
                break;
        }
    }
}
