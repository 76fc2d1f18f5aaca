/*
 * Shows the user's current identity and offers a switch to the other one. isTablet selects the
 * business icon and text with a switch-to-anchor label; otherwise the anchor versions with a
 * switch-to-business label are shown. The switch button shows a loading indicator and calls
 * AppApi.loadBizStatus, whose callback hides it on success and error alike; the back button just
 * finishes.
 */
package cn.cyrero.payboapp.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.AppApi;

// 跳转到另一个身份
public class SwitchIdentityActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_identity)
    ImageView imvIdentity;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_back)
    TextView tvBack;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_switch_identity;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        // The title bar line is made invisible rather than gone, so it still takes its space.
        titleBar.getLine().setVisibility(View.INVISIBLE);

        tvSwitch.setSelected(isTablet);
        tvSwitch.setOnClickListener(this);
        tvBack.setSelected(isTablet);
        tvBack.setOnClickListener(this);

        imvIdentity.setImageResource(isTablet ? R.mipmap.ic_si_business
                : R.mipmap.ic_si_anchor);
        tvSwitch.setText(isTablet ? R.string.str_m_switch_anchor
                : R.string.str_m_switch_business);
        tvIdentity.setText(isTablet ? R.string.str_business_identity
                : R.string.str_anchor_identity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_switch:
                // The indicator stays up until one of the callback methods below runs.
                showDefaultLoading();
                AppApi.loadBizStatus(instance, isTablet, true, new ResultCallback() {
                    @Override
                    public void onError(Object error) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        hideLoading();
                    }
                });
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
