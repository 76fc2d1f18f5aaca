/*
 * Styles a full-screen version of the auth page over the custom_full_port layout. The navigation
 * bar is shown, and the privacy checkbox, logo and switch-account entry are hidden. Orientation is
 * chosen the same way as on the one-click page. The phone icon opens the login activity and then
 * closes the auth page with quitLoginPage, while the WeChat and Douyin icons only show a short
 * toast naming the icon. Unlike the one-click page, it registers no UI click listener, keeps no
 * agreement state and does not call hideLoginLoading.
 */
package cn.cyrero.payboapp.utils.auth;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.utils.ActivityUtils;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class SmsSwitchAuthPage extends AuthPageBase {

    public SmsSwitchAuthPage(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void setupAuthUi() {
        // Clearing the helper's earlier custom layout and views first stops repeated setup from
        // stacking a second set of icons on the page.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        int requestedOrientation;
        // Follows the same rule as the one-click page: API 26 follows the activity behind, and all
        // other versions lock to sensor portrait. The value reaches setScreenOrientation at the
        // end of the style.
        if (Build.VERSION.SDK_INT == 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // The full-screen layout must provide imv_phone, imv_wx and imv_dy, since each lookup is
        // dereferenced immediately.
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The order matters: the login activity is started first, and then
                        // quitLoginPage closes the auth page on top of it.
                        findViewById(R.id.imv_phone).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //TODO 一键登录页面，点击其他方式登录按钮的回调
                                ActivityUtils.startLoginActivity(activity, null, false);
                                authHelper.quitLoginPage();
                            }
                        });

                        findViewById(R.id.imv_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Shows the text "imv_wx" as a short toast through the application
                                // context. No login is attempted and no agreement is checked here.
                                Toast.makeText(appContext, "imv_wx", Toast.LENGTH_SHORT).show();
                            }
                        });

                        findViewById(R.id.imv_dy).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Behaves like the WeChat icon, but the toast shows the text
                                // "imv_dy".
                                Toast.makeText(appContext, "imv_dy", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).build());

        // 自定义授权页面样式
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setStatusBarColor(Color.WHITE)
                .setLightColor(true)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setWebViewStatusBarColor(Color.WHITE)
                .setNavHidden(false)
                .setNavReturnImgDrawable(activity.getResources().getDrawable(R.mipmap.ic_close))
                .setNavColor(activity.getResources().getColor(R.color.white))
                .setNavText("")
                .setNavTextSizeDp(16)
                .setNavTextColor(activity.getResources().getColor(R.color.color_1A))
                .setWebNavColor(activity.getResources().getColor(R.color.white))
                .setWebNavTextSizeDp(16)
                .setWebNavTextColor(activity.getResources().getColor(R.color.color_1A))
                .setSloganHidden(false)
                .setSloganTextSizeDp(12)
                .setSloganTextColor(activity.getResources().getColor(R.color.color_B2B2B2))
                .setNumberSizeDp(26)
                .setNumberColor(activity.getResources().getColor(R.color.color_1A))
                .setLogBtnText(activity.getString(R.string.str_l_one_click_login))
                .setLogBtnTextSizeDp(15)
                .setLogBtnTextColor(activity.getResources().getColor(R.color.white))
                .setLogBtnHeight(42)
                .setLogBtnMarginLeftAndRight(24)
                .setLogBtnBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_ff4171_to_ff0547_radius24_h_selector))
                .setPrivacyState(false)
                .setCheckboxHidden(true)
                .setAppPrivacyOne(activity.getString(R.string.str_yhxy), ApiUrls.agreementUrl())
                .setAppPrivacyTwo(activity.getString(R.string.str_yszc), ApiUrls.policyUrl())
                .setAppPrivacyColor(ActivityUtils.getColor(R.color.color_999), ActivityUtils.getColor(R.color.color_FD6F6F))
                .setPrivacyTextSize(11)
                .setPrivacyBefore(activity.getString(R.string.str_agree_title))
                .setLogoHidden(true)
                .setSwitchAccHidden(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("mytel_app_launcher")
                .setScreenOrientation(requestedOrientation)
                .create());
    }
}
