/*
 * Styles the one-click login page as a bottom dialog of height 324 built on a custom action-bar
 * layout, with the privacy box starting unchecked. setupAuthUi first clears earlier layout and
 * view registrations on the helper. It then registers a click listener, the XML layout with its
 * three icons, and the page style. The listener and the icon handlers share agreeChecked: helper
 * click code 700003 reports the checkbox state, and the WeChat and Douyin icons start third-party
 * login only while it is true, showing the agreement toast otherwise. The phone icon opens the
 * login activity with no such check.
 */
package cn.cyrero.payboapp.utils.auth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.ThirdPartyAuthUtils;
import cn.cyrero.payboapp.utils.ToastUtil;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class OneClickAuthPage extends AuthPageBase {
    /**
     * Mirrors the privacy checkbox and is updated only by the 700003 click callback. It starts
     * false, which matches setPrivacyState(false) in the style, so third-party login stays blocked
     * until the user ticks the box.
     */
    private boolean agreeChecked;

    public OneClickAuthPage(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void setupAuthUi() {
        // Because earlier registrations are removed first, calling setupAuthUi again replaces the
        // custom layout and views rather than adding a second set.
        authHelper.hideLoginLoading();
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        int requestedOrientation;
        // API 26 gets SCREEN_ORIENTATION_BEHIND, which follows the activity underneath, and every
        // other version locks to sensor portrait. The chosen value is passed to
        // setScreenOrientation at the end of the style.
        if (Build.VERSION.SDK_INT == 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Every UI event from the helper is logged with its code and JSON payload,
                // whatever the code.
                LogUtils.logDebug("s = " + code + "     S1 = " + jsonObj);
                // Only this code is read, and its payload's isChecked field becomes the new
                // agreement state. A malformed payload or a missing field throws JSONException,
                // which is printed and leaves agreeChecked as it was.
                if ("700003".equals(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObj);
                        agreeChecked = jsonObject.getBoolean("isChecked");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The layout must contain views with the ids imv_phone, imv_wx and imv_dy, because each
        // findViewById result is used at once without a null check.
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_port_dialog_action_bar, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Starts the login activity but leaves the auth page open, unlike the
                        // full-screen page, which quits it afterwards.
                        findViewById(R.id.imv_phone).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 跳转到短信登录页
                                ActivityUtils.startLoginActivity(activity, null, false);
                            }
                        });

                        findViewById(R.id.imv_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The flag is read at click time, so the latest checkbox state
                                // reported to the listener applies.
                                if (agreeChecked) {
                                    ThirdPartyAuthUtils.loginWithWechat(activity);
                                } else {
                                    ToastUtil.show(MyApplication.getInstance(), R.string.str_agree_toast);
                                }
                            }
                        });

                        findViewById(R.id.imv_dy).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (agreeChecked) {
                                    // Uses the same gate as the WeChat icon: without the tick the
                                    // user only sees the agreement toast.
                                    ThirdPartyAuthUtils.loginWithDouyin(activity);
                                } else {
                                    ToastUtil.show(MyApplication.getInstance(), R.string.str_agree_toast);
                                }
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
                .setNavHidden(true)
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
                .setSloganOffsetY(40)
                .setNumberSizeDp(26)
                .setNumberColor(activity.getResources().getColor(R.color.color_1A))
                .setNumFieldOffsetY(0)
                .setLogBtnText(activity.getString(R.string.str_l_one_click_login))
                .setLogBtnTextSizeDp(15)
                .setLogBtnTextColor(activity.getResources().getColor(R.color.white))
                .setLogBtnHeight(42)
                .setLogBtnMarginLeftAndRight(24)
                .setLogBtnBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_ff4171_to_ff0547_radius24_h_selector))
                .setLogBtnOffsetY(66)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setPrivacyMargin(25)
                .setUncheckedImgDrawable(activity.getResources().getDrawable(R.mipmap.ic_agree))
                .setCheckedImgDrawable(activity.getResources().getDrawable(R.mipmap.ic_agree_sel))
                .setAppPrivacyOne(activity.getString(R.string.str_yhxy), ApiUrls.agreementUrl())
                .setAppPrivacyTwo(activity.getString(R.string.str_yszc), ApiUrls.policyUrl())
                .setAppPrivacyColor(ActivityUtils.getColor(R.color.color_999), ActivityUtils.getColor(R.color.color_FD6F6F))
                .setPrivacyTextSize(11)
                .setPrivacyBefore(activity.getString(R.string.str_agree_title))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("bg_white_radius10_top_shape")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setDialogHeight(324)
                .setDialogBottom(true)
                .setScreenOrientation(requestedOrientation)
                .create());
    }
}
