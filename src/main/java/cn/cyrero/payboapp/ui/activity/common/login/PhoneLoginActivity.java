/*
 * Handles phone-number login by SMS code or by password. The phone field is regrouped 3-4-4 as the
 * user types. A get-code click checks the number and the agreement box and requests a code. On
 * success it swaps the phone and password rows for the code row and starts a 60-second resend
 * countdown. Filling the code box submits a code login, while the password link switches the same
 * screen into password mode. Back leaves password mode first, then code entry, and only then the
 * screen, driven by the pwdLoginMode and codeSent flags.
 */
package cn.cyrero.payboapp.ui.activity.common.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppEnvConfig;
import cn.cyrero.payboapp.bean.result.LoginDataBean;
import cn.cyrero.payboapp.bean.result.StringBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.PhoneUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;
import cn.cyrero.payboapp.widget.BaseTitleBar;
import cn.cyrero.payboapp.widget.PasswordInputView;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.base_title_bar)
    BaseTitleBar baseTitleBar;
    @BindView(R.id.imv_bg)
    ImageView imvBg;
    @BindView(R.id.imv_top1)
    ImageView imvTop1;
    @BindView(R.id.imv_top2)
    ImageView imvTop2;
    @BindView(R.id.lay_phone)
    LinearLayout layPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.lay_clear)
    FrameLayout layClear;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.lay_pwd)
    LinearLayout layPwd;
    @BindView(R.id.lay_code)
    LinearLayout layCode;
    @BindView(R.id.tv_login_pwd)
    TextView tvLoginPwd;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.lay_login_pwd)
    FrameLayout layLoginPwd;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.tv_yszc)
    TextView tvYszc;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.imv_agree)
    ImageView imvAgree;
    @BindView(R.id.et_code)
    PasswordInputView etCode;
    @BindView(R.id.tv_phone_show)
    TextView tvPhoneShow;
    @BindView(R.id.tv_reget_code)
    TextView tvRegetCode;
    @BindView(R.id.tv_code_error)
    TextView tvCodeError;
    /**
     * Number with spaces stripped, set by the login and get-code clicks and sent in every request.
     */
    private String phoneNumber;
    /**
     * Number as displayed, with group spaces, used in the code-sent message.
     */
    private String phoneInput;
    /**
     * True once a code has been sent, so back returns to phone entry instead of leaving.
     */
    private boolean codeSent;
    private boolean showBottomBar = true;
    /**
     * Must be set before togglePwdMode, which reads it to choose the visible controls.
     */
    private boolean pwdLoginMode = false;
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text needs no grouping; afterTextChanged still resets the font size.
            if (s == null || s.length() == 0) {
                return;
            }
            // 手机号按 3-4-4 分组显示，并修正光标位置
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                // Rebuilds the text, keeping whatever sits at index 3 and 8 and dropping other
                // spaces. It then inserts a space before the char that brings the length to 4 or
                // 9. Trace: for "1381", the '1' at index 3 is appended and sb "1381" has length 4,
                // so a space goes in to give "138 1".
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    sb.append(s.charAt(i));
                    if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            // setText re-enters this method, and the second pass finds the text already grouped
            // and stops here.
            if (!sb.toString().equals(s.toString())) {
                // Moves the cursor past an inserted space when typing and back over it when
                // deleting. For "1381", start is 3, before is 0 and sb.charAt(3) is a space, so
                // index becomes 5, the end of "138 1".
                int index = start + 1;
                if (sb.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else if (before == 1) {
                    index--;
                }
                etPhone.setText(sb.toString());
                etPhone.setSelection(index);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 15 while the hint shows, 19 once digits are present.
            etPhone.setTextSize(s.length() == 0 ? 15 : 19);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarSet = true;
        fitsWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this);

        // Defaults to true when the extra is absent.
        showBottomBar = getIntent().getBooleanExtra("intent_extra_data", true);

        // The status bar was made transparent above, so the title bar is pushed down by the status
        // bar's height.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ((RelativeLayout.LayoutParams) baseTitleBar.getLayoutParams()).topMargin = statusBarHeight;
        baseTitleBar.getLine().setVisibility(View.INVISIBLE);
        baseTitleBar.setTitle("");

        tvLoginPwd.setOnClickListener(this);
        layLoginPwd.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvRegetCode.setOnClickListener(this);
        layClear.setOnClickListener(this);
        tvYhxy.setOnClickListener(this);
        tvYszc.setOnClickListener(this);
        imvAgree.setOnClickListener(this);

        if(!showBottomBar){
            layBottom.setVerticalGravity(View.GONE);
        }

        etPhone.addTextChangedListener(phoneTextWatcher);

        // A full code hides the keyboard and submits it, and any edit hides the previous error.
        etCode.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputComplete(String sms) {
                ScreenUtils.hideSoftInput(etCode);
                loginWithCode(sms);
            }

            @Override
            public void onTextChange() {
                tvCodeError.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key release is handled and consumed, so each back press goes through goBack
        // instead of the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            goBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void goBack() {
        // Password mode is left first, then code entry, then the screen.
        if(pwdLoginMode){
            pwdLoginMode = false;
            togglePwdMode();
        }else if (codeSent) {
            ScreenUtils.hideSoftInput(etCode);
            // Restores the close icon that sendVerificationCode swapped for a back arrow. It also
            // stops the countdown before showing the phone and password rows again.
            imvLeftBack.setImageResource(R.mipmap.ic_close);
            codeSent = false;
            countDownTimer.cancel();
            layPhone.setVisibility(View.VISIBLE);
            layPwd.setVisibility(View.VISIBLE);
            layCode.setVisibility(View.GONE);
        } else {
            super.goBack();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_pwd:
                // Checks in order: a non-empty number, a valid mobile format, a non-empty
                // password, then the agreement box.
                phoneInput = getInputText(etPhone);
                phoneNumber = phoneInput.replaceAll(" ","");
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(etPhone.getHint().toString());
                    return;
                } else if (!PhoneUtils.isMobile(phoneNumber)) {
                    showToastRes(R.string.str_right_input_phone);
                    return;
                }
                    String pwdStr = getInputText(etPwd);
                    if(TextUtils.isEmpty(pwdStr)){
                        showToast(etPwd.getHint().toString());
                    }else if (imvAgree.isSelected()) {
                        loginWithPassword(pwdStr);
                    } else {
                        showToast(getString(R.string.str_agree_toast));
                    }
                break;
            case R.id.tv_get_code:
                // Stored here so a later resend reuses the same number.
                phoneInput = getInputText(etPhone);
                phoneNumber = phoneInput.replaceAll(" ","");
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(etPhone.getHint().toString());
                    return;
                } else if (!PhoneUtils.isMobile(phoneNumber)) {
                    showToastRes(R.string.str_right_input_phone);
                    return;
                } else if (imvAgree.isSelected()) {
                    sendVerificationCode();
                } else {
                    showToast(getString(R.string.str_agree_toast));
                }
                break;
            case R.id.tv_reget_code:
                // Reuses the number from the last get-code click and skips the agreement check,
                // which that click already passed.
                sendVerificationCode();
                break;
            case R.id.lay_clear:
                // The watcher skips grouping on empty text, and the font drops back to 15.
                etPhone.setText("");
                break;
            case R.id.lay_login_pwd:
                pwdLoginMode = true;
                togglePwdMode();
                break;
            case R.id.imv_agree:
                imvAgree.setSelected(!imvAgree.isSelected());
                break;
            case R.id.tv_yhxy:
                ActivityUtils.startWebView(this, ApiUrls.agreementUrl(), getString(R.string.title_yhxy));
                break;
            case R.id.tv_yszc:
                ActivityUtils.startWebView(this, ApiUrls.policyUrl(), getString(R.string.title_yszc));
                break;

        }
    }

    /**
     * Counts 60 s in 1 s ticks, and each tick shows whole seconds left: 42,300 ms shows 42. The
     * finish re-enables resend.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvRegetCode.setText(String.format(getString(R.string.str_pl_code_send), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            tvRegetCode.setEnabled(true);
            tvRegetCode.setText(R.string.str_pl_code_resend);
        }
    };

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick updates views after destruction.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public void sendVerificationCode() {
        // Without a stored number no request is sent.
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("mobile", phoneNumber);
        HttpClient.g(this, ApiUrls.sendLoginSmsCode(), mapParams, StringBean.class, new ResultCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean response) {
                if (response.isCodeSuccess()) {
                    // Clears and focuses the code box and switches the back icon. Setting codeSent
                    // lets back undo this step, and resend stays disabled until the countdown
                    // ends.
                    etCode.setText("");
                    ScreenUtils.showSoftInput(etCode);
                    imvLeftBack.setImageResource(R.mipmap.back_common);
                    codeSent = true;
                    tvRegetCode.setEnabled(false);
                    // Online builds show a toast; other builds show response.data in a confirm
                    // dialog.
                    if (AppEnvConfig.isOnline()) {
                        showToastRes(R.string.getVerificationCode_success);
                    } else {
                        DialogUtils.showConfirmDialog(instance, response.data, "", null, null);
                    }
                    countDownTimer.start();
                    layPhone.setVisibility(View.GONE);
                    layPwd.setVisibility(View.GONE);
                    layCode.setVisibility(View.VISIBLE);
                    tvPhoneShow.setText(String.format(getString(R.string.str_pl_code_send_phone), phoneInput));
                } else {
                    // A rejected request or a network error re-enables resend so the user can
                    // retry.
                    tvRegetCode.setEnabled(true);
                    showToast(TextUtils.isEmpty(response.message) ?
                            getString(R.string.getVerificationCode_failed) : response.message);
                }
            }

            @Override
            public void onError(String error) {
                tvRegetCode.setEnabled(true);
                showToast(error);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 验证码登录
     */
    private void loginWithCode(String smsCode) {
        // Success with data hands off to handleLoginSuccess, and success without data does
        // nothing. A rejected code shows an inline message that the next edit of the code box
        // hides.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("mobile", phoneNumber);
        mapParams.put("code", smsCode);
        HttpClient.g(this, ApiUrls.loginViaSmsCode(), mapParams, LoginDataBean.class,
                new ResultCallback<LoginDataBean>() {
                    @Override
                    public void onSuccess(LoginDataBean ret) {
                        if (ret.isCodeSuccess()) {
                            if (ret.data != null) {
                                ActivityUtils.handleLoginSuccess(instance, ret.data);
                            }
                        } else {
                            tvCodeError.setText(!TextUtils.isEmpty(ret.message) ? ret.message : getString(R.string.request_error));
                            tvCodeError.setVisibility(View.VISIBLE);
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

    /**
     * 密码登录
     */
    private void loginWithPassword(String smsCode) {
        // smsCode is sent under the "password" key. Rejections go to the inherited handleResult
        // rather than an inline message.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("mobile", phoneNumber);
        mapParams.put("password", smsCode);
        HttpClient.g(this, ApiUrls.loginInPassword(), mapParams, LoginDataBean.class,
                new ResultCallback<LoginDataBean>() {
                    @Override
                    public void onSuccess(LoginDataBean ret) {
                        if (ret.isCodeSuccess()) {
                            if (ret.data != null) {
                                ActivityUtils.handleLoginSuccess(instance, ret.data);
                            }
                        } else {
                            handleResult(ret);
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


    /**
     * With pwdLoginMode true, hides the get-code button and the password link and shows the
     * password field and its login button; false reverses this.
     */
    void togglePwdMode(){
        tvGetCode.setVisibility(pwdLoginMode?View.GONE:View.VISIBLE);
        layLoginPwd.setVisibility(pwdLoginMode?View.GONE:View.VISIBLE);
        etPwd.setVisibility(pwdLoginMode?View.VISIBLE:View.GONE);
        tvLoginPwd.setVisibility(pwdLoginMode?View.VISIBLE:View.GONE);
    }
}
