/*
 * Runs the first login screen. After binding its views it sets up a PhoneNumberAuthHelper, builds
 * the auth page through AuthPageBase and requests a login token, which opens the one-tap phone
 * auth page. The TokenResultListener built in initAuthHelper routes the outcome. A token goes to
 * AppApi.loginByPlatform, a user close finishes the activity, and any other failure closes the
 * page and slides in the bottom bar of other login options. Those options start the phone, WX or
 * DY flows, and WX and DY auth codes return as MessageEvents handled in onMoonEvent.
 * initAuthHelper must run before createPage and startLoginToken, because both use the helper and
 * listener it creates.
 */
package cn.cyrero.payboapp.ui.activity.common.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.LoginAdapter;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.enums.LoginPlatformEnum;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;
import cn.cyrero.payboapp.utils.ThirdPartyAuthUtils;
import cn.cyrero.payboapp.utils.auth.AuthPageBase;
import cn.cyrero.payboapp.widget.recycler.ScrollLinearLayoutManager;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.socialize.UMShareAPI;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_phone)
    ImageView imvPhone;
    @BindView(R.id.imv_wx)
    ImageView imvWx;
    @BindView(R.id.imv_dy)
    ImageView imvDy;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.tv_yszc)
    TextView tvYszc;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.imv_agree)
    ImageView imvAgree;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Slides layBottom up from one own-height below its final place. It is built in initData2 and
     * started only by showBottomLayout.
     */
    TranslateAnimation bottomSlideAnimation;
    /**
     * Created in initAuthHelper and fetched again in startLoginToken with the same listener. Its
     * listener is detached in onDestroy.
     */
    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    private AuthPageBase authManager;
    private int loginType;
    /**
     * Last auth code received from a WX or DY event. A null message leaves the earlier value in
     * place.
     */
    private String authCode;
    /**
     * Blocks a second WX login while one is pending. A code event that starts a login clears it,
     * and event type 2 sets it again.
     */
    private boolean wxLoginAvailable = true;
    /**
     * Same guard for DY logins: cleared when event type 3 starts one, set again by event type 4.
     */
    private boolean dyLoginAvailable = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarSet = true;
        fitsWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData2() {
        // Binding must come first, since every view field used below is filled here.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this);

        mRecyclerView.setLayoutManager(new ScrollLinearLayoutManager(this));
        mRecyclerView.setAdapter(new LoginAdapter());
        mRecyclerView.smoothScrollToPosition(1073741823);

        imvPhone.setOnClickListener(this);
        imvWx.setOnClickListener(this);
        imvDy.setOnClickListener(this);
        tvYhxy.setOnClickListener(this);
        tvYszc.setOnClickListener(this);
        imvAgree.setOnClickListener(this);

        // X stays at 0 of the parent, and Y goes from 1.0 to 0.0 of the view's own height. A 200
        // px bar therefore starts 200 px lower and rises into place over 300 ms.
        bottomSlideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        bottomSlideAnimation.setDuration(300);
        bottomSlideAnimation.setInterpolator(new LinearInterpolator());//不停顿
        bottomSlideAnimation.setStartTime(0L);
        bottomSlideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Logs the bar's final height, converted to dp, once the slide finishes.
                int pxheight = layBottom.getHeight();
                LogUtils.logDebug("--" + DensityUtils.pxToDp(instance, pxheight));
            }
        });

        // Order matters here: the listener and helper must exist before the page is created and
        // the token is requested.
        initAuthHelper("YOUR_AUTH_SDK_INFO");
        authManager = AuthPageBase.createPage(loginType, this, authHelper);
        startLoginToken();
    }

    /**
     * Re-fetches the helper with tokenListener and applies the page UI from authManager. It then
     * asks for a token with a 5000 ms timeout and shows a loading indicator until a listener
     * callback hides it.
     */
    private void startLoginToken() {
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authManager.setupAuthUi();
        authHelper.getLoginToken(this, 5000);
        showLoading("正在唤起授权页");
    }

    /**
     * Builds the listener that handles every token result, then gets the helper bound to it. It
     * also turns on the SDK reporter's logging and sets the SDK info string.
     */
    public void initAuthHelper(String authSdkInfo) {
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                hideLoading();
                try {
                    // Code 600001 is logged as the auth page opening. Code 600000 carries the
                    // token, which is passed to the DY_PNS platform login. Other codes are
                    // ignored, and a parse failure is only printed.
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    if ("600001".equals(tokenRet.getCode())) {
                        LogUtils.logLong(getLocalClassName(), "唤起授权页成功：" + ret);
                    } else if ("600000".equals(tokenRet.getCode())) {
                        LogUtils.logLong(getLocalClassName(), "获取token成功");
                        AppApi.loginByPlatform(instance, LoginPlatformEnum.DY_PNS, tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String ret) {
                // Code 700000 means the user closed the page, so the activity finishes. Any other
                // failure closes the auth page and reveals the other login options.
                LogUtils.logLong(getLocalClassName(), "获取token失败：" + ret);
                hideLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    if ("700000".equals(tokenRet.getCode())) {
                        //用户关闭授权页
                        finish();
                    } else {
                        //其他状态，退出授权页并显示底部登录方式
                        authHelper.quitLoginPage();
                        showBottomLayout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };

        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(authSdkInfo);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so UMShareAPI can complete the third-party auth it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);

        if (event == null) {
            return;
        }

        // Types 1 and 3 carry WX and DY auth codes and start a login only when the matching flag
        // allows it. Types 2 and 4 reopen those flags, and type 5 hides the auth page's loading
        // state. Other types are ignored.
        switch (event.businessType) {
            case 1:
                if(event.getMessage()!=null){
                    authCode = event.getMessage();
                }
                if(wxLoginAvailable){
                    wxLoginAvailable = false;
                    AppApi.loginByPlatform(instance, LoginPlatformEnum.WX_OPEN, authCode);
                }
                break;
            case 2:
                wxLoginAvailable = true;
                break;
            case 3:
                if(event.getMessage()!=null){
                    authCode = event.getMessage();
                }
                if(dyLoginAvailable){
                    dyLoginAvailable = false;
                    AppApi.loginByPlatform(instance, LoginPlatformEnum.DY_OPEN, authCode);
                }
                break;
            case 4:
                dyLoginAvailable = true;
                break;
            case 5:
                authHelper.hideLoginLoading();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Overwrites the stored token with an empty string each time this screen comes to the
        // foreground.
        AppPrefs.setToken(this, "");
    }

    @Override
    public void onDestroy() {
        // Detaches the listener before closing the auth page, so it is no longer attached when the
        // page is quit.
        if (authHelper != null) {
            authHelper.setAuthListener(null);
            authHelper.quitLoginPage();
        }
        super.onDestroy();
        // Releases what UMShareAPI holds for this activity, after the base teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Phone login opens without the agreement check that WX and DY require.
            case R.id.imv_phone:
                ActivityUtils.startPhoneLogin(this, null, false);
                break;
            case R.id.imv_wx:
                // The selected state of imvAgree acts as the agreement checkbox, toggled in the
                // imv_agree case below.
                if (imvAgree.isSelected()) {
                    ThirdPartyAuthUtils.loginWithWechat(instance);
                } else {
                    showToast(getString(R.string.str_agree_toast));
                }
                break;
            case R.id.imv_dy:
                if (imvAgree.isSelected()) {
                    ThirdPartyAuthUtils.loginWithDouyin(instance);
                } else {
                    showToast(getString(R.string.str_agree_toast));
                }
                break;
            case R.id.tv_yhxy:
                ActivityUtils.startWebView(this, ApiUrls.agreementUrl(), getString(R.string.title_yhxy));
                break;
            case R.id.tv_yszc:
                ActivityUtils.startWebView(this, ApiUrls.policyUrl(), getString(R.string.title_yszc));
                break;
            case R.id.imv_agree:
                imvAgree.setSelected(!imvAgree.isSelected());
                break;
        }
    }

    /**
     * Uses the inherited enabled flag, so the bar is shown and animated at most once. After this
     * method clears the flag, later failures do nothing unless something sets it back.
     */
    private void showBottomLayout() {
        if (enabled) {
            layBottom.setVisibility(View.VISIBLE);
            layBottom.startAnimation(bottomSlideAnimation);
            enabled = false;
        }
    }
}
