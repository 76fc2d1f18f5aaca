/*
 * Changes the account's mobile number in two steps shown on the same screen. In the phone step,
 * input is formatted as groups of 3, 4 and 4 digits, and the get-code button is enabled at 13
 * characters. sendVerificationCode then requests an SMS code, swaps layPhone for layCode and
 * starts a 60-second resend countdown. When the code input reports completion, changePhone runs
 * with the stored phone and that code. The back key and goBack return from the code step to the
 * phone step, and leave the screen only when no code has been sent.
 */
package cn.cyrero.payboapp.ui.activity.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppEnvConfig;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.StringBean;
import cn.cyrero.payboapp.listener.ResultListener;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.DialogUtils;
import cn.cyrero.payboapp.utils.PhoneUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;
import cn.cyrero.payboapp.widget.PasswordInputView;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.lay_clear)
    FrameLayout layClear;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.lay_phone)
    LinearLayout layPhone;

    @BindView(R.id.tv_phone_show)
    TextView tvPhoneShow;

    @BindView(R.id.et_code)
    PasswordInputView etCode;

    @BindView(R.id.tv_code_error)
    TextView tvCodeError;

    @BindView(R.id.lay_code)
    LinearLayout layCode;

    @BindView(R.id.tv_reget_code)
    TextView tvRegetCode;

    /**
     * True while the code step is showing; goBack reads it to choose between returning to the
     * phone step and leaving.
     */
    private boolean codeSent;

    /**
     * rawPhone keeps the spaced form for display in the code step; phone is the digits-only form
     * sent to the server.
     */
    private String phone, rawPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);

        tvGetCode.setSelected(isTablet);

        tvGetCode.setOnClickListener(this);
        tvRegetCode.setOnClickListener(this);

        layClear.setOnClickListener(this);

        // The watcher rewrites etPhone itself, so every edit passes through its spacing rules.
        etPhone.addTextChangedListener(phoneTextWatcher);

        etCode.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputComplete(String password) {
                ScreenUtils.hideKeyboard(etCode);
                // Submission starts as soon as the code input reports completion, with no separate
                // confirm button.
                changePhone(password);
            }

            @Override
            public void onTextChange() {
                tvCodeError.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reget_code:
                sendVerificationCode();
                break;
            case R.id.lay_clear:
                etPhone.setText("");
                break;
            case R.id.tv_get_code:
                rawPhone = etPhone.getText().toString();
                // Strips the formatting spaces, so "123 4567 8901" becomes "12345678901".
                phone = rawPhone.replaceAll(" ", "");

                if (TextUtils.isEmpty(phone)) {
                    // An empty field shows the input's hint as the prompt.
                    showToast(etPhone.getHint().toString());
                    return;
                }

                if (!PhoneUtils.isValidPhone(phone)) {
                    showToast(R.string.str_right_input_phone);
                    return;
                }

                sendVerificationCode();
                break;
        }
    }

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cleared text needs no formatting.
            if (s == null || s.length() == 0) return;

            StringBuilder sb = new StringBuilder();
            // Rebuilds the text, keeping spaces only at indexes 3 and 8 and inserting one whenever
            // the built string reaches length 4 or 9; typing 1381 yields "138 1".
            for (int i = 0; i < s.length(); i++) {
                if (i != 3 && i != 8 && s.charAt(i) == ' ') continue;
                else {
                    sb.append(s.charAt(i));
                    if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }

            // setText below fires this watcher again; the rebuilt text then equals s, so this
            // check stops the recursion.
            if (!sb.toString().equals(s.toString())) {
                // Recomputes the cursor. After typing the 4th digit of 1381, start is 3 and before
                // is 0, and sb has a space at 3, so the cursor goes to 5, just after the digit
                // that was pushed right.
                int index = start + 1;
                if (sb.charAt(start) == ' ') {
                    if (before == 0) index++;
                    else index--;
                } else {
                    // When one character was replaced or removed and no space sits at start, the
                    // cursor lands at start.
                    if (before == 1) index--;
                }

                etPhone.setText(sb.toString());
                etPhone.setSelection(index);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text size is 15 while the field is empty and 19 once digits are entered.
            etPhone.setTextSize(s.length() == 0 ?  15 : 19);

            // 13 characters means 11 digits plus the two inserted spaces.
            tvGetCode.setEnabled(s.length() == 13);
        }
    };

    public void sendVerificationCode() {
        // The resend button can reach here before any phone was accepted; without a phone, no
        // request is sent.
        if (TextUtils.isEmpty(phone)) return;

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);

        HttpClient.requestParams(this, ApiUrls.sendChangeMobileSmsCode(), params, StringBean.class, new ResultCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean result) {
                if (result.isCodeSuccess()) {
                    // Clears any earlier code so a resent code is typed fresh.
                    etCode.setText("");
                    ScreenUtils.showKeyboard(etCode);

                    codeSent = true;
                    // Resend stays disabled until the countdown finishes or a later request fails.
                    tvRegetCode.setEnabled(false);
                    if (AppEnvConfig.isOnline()) { // 线上环境
                        showToast(R.string.getVerificationCode_success);
                    } else {// 测试环境显示验证码
                        DialogUtils.showConfirmDialog(instance, result.data, "", null, null);
                    }
                    countDownTimer.start();

                    // 显示验证码
                    layPhone.setVisibility(View.GONE);
                    layCode.setVisibility(View.VISIBLE);
                    // Shows the number in its spaced form within the sent-to message.
                    tvPhoneShow.setText(String.format(getString(R.string.str_pl_code_send_phone), rawPhone));
                } else {
                    tvRegetCode.setEnabled(true);

                    showToast(TextUtils.isEmpty(result.message) ? getString(R.string.getVerificationCode_failed) : result.message);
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
     * 倒计时按钮
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns milliseconds into whole seconds, so 59500 ms shows as 59.
            tvRegetCode.setText(String.format(getString(R.string.str_pl_code_send), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            tvRegetCode.setEnabled(true);
            tvRegetCode.setText(R.string.str_pl_code_resend);
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on key release and consumed, so it always goes through goBack's step
        // logic.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            goBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void goBack() {
        if (codeSent) {
            ScreenUtils.hideKeyboard(etCode);

            codeSent = false;
            // Stops the countdown so it no longer updates the resend button after returning to the
            // phone step.
            countDownTimer.cancel();

            layPhone.setVisibility(View.VISIBLE);
            layCode.setVisibility(View.GONE);
        } else super.goBack();
    }

    private void changePhone(String code) {
        Map<String, Object> params = new HashMap<>();
        // Sends phone as stored by the last get-code tap, paired with the entered code.
        params.put("mobile", phone);
        params.put("code", code);

        HttpClient.requestParams(this, ApiUrls.changeMobileNumber(), params, BaseResultBean.class, new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (result.isCodeSuccess()) {
                    // The screen closes only after loginCyreRo reports success.
                    AppApi.loginCyreRo(instance, true, new ResultListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            showToast(R.string.str_cp_success);
                            finish();
                        }

                        @Override
                        public void onError(Object obj) {

                        }
                    });
                } else {
                    // Rejections show inline under the code input; onTextChange hides the
                    // message again.
                    tvCodeError.setText(TextUtils.isEmpty(result.message) ? getString(R.string.request_error) : result.message);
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

    @Override
    public void onDestroy() {
        // Cancelling first keeps onTick and onFinish from touching views after the activity is
        // destroyed.
        countDownTimer.cancel();

        super.onDestroy();
    }
}
