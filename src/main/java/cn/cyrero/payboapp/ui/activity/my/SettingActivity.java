/*
 * Settings screen that binds five rows and a logout button and routes their clicks in onClick to a
 * phone-change screen, web pages or logout. It also shows the app version. The mobile number is
 * read from stored login data in onResume rather than once in initData2, so it shows what is
 * stored each time the screen comes to the front.
 */
package cn.cyrero.payboapp.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.bean.result.LoginDataBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.widget.FormNormal;

// 设置
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lay_change_phone)
    FormNormal layChangePhone;
    @BindView(R.id.lay_yhxy)
    FormNormal layYhxy;
    @BindView(R.id.lay_yszc)
    FormNormal layYszc;
    @BindView(R.id.lay_about_us)
    FormNormal layAboutUs;
    @BindView(R.id.lay_version)
    FormNormal layVersion;
    @BindView(R.id.tv_logout)
    TextView tvLogout;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);

        // The logout button's selected state follows isTablet, the flag SwitchIdentityActivity
        // uses to choose the business identity.
        tvLogout.setSelected(isTablet);

        layChangePhone.setOnClickListener(this);
        layYhxy.setOnClickListener(this);
        layYszc.setOnClickListener(this);
        layAboutUs.setOnClickListener(this);
        tvLogout.setOnClickListener(this);

        // Version name shown with a "v" prefix.
        layVersion.setText("v" + ScreenUtils.getVersionName());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_change_phone: // 更换手机号
                ActivityUtils.startActivity(this, ChangePhoneActivity.class,
                        null, false);
                break;
            case R.id.lay_yhxy: // 用户协议
                ActivityUtils.openWebView(this, ApiUrls.agreementUrl(),
                        getString(R.string.title_yhxy));
                break;
            case R.id.lay_yszc: // 隐私政策
                ActivityUtils.openWebView(this, ApiUrls.policyUrl(),
                        getString(R.string.title_yszc));
                break;
            case R.id.lay_about_us: // 关于我们
                // About us opens the web base page with an empty title.
                ActivityUtils.openWebView(this, ApiUrls.webBaseUrl(),
                        "");
                break;
            case R.id.tv_logout:
                AppApi.logout(this);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginDataBean.DataBean user = AppPrefs.getLoginData(this);
        // Without stored login data the row keeps its previous text.
        if (user != null) {
            layChangePhone.setText(user.mobileNumber);
        }
    }
}
