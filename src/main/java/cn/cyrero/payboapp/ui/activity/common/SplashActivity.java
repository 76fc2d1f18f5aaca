/*
 * Runs the launch screen, which fetches app config and then enters the app. If consent is already
 * stored, the SDKs are initialised and a Handler calls enterApp after 3000 ms. Otherwise a panel
 * with links to the user agreement and the privacy policy asks for consent first. Agreeing
 * initialises the SDKs, enters the app and stores consent, while declining finishes the activity.
 * An instance that is not the task root finishes at once.
 */
package cn.cyrero.payboapp.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.listener.ResultCallback;
import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppApi;
import cn.cyrero.payboapp.utils.AppConfigUtils;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.utils.TaskHelper;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.lay_use_app)
    LinearLayout layUseApp;


    /**
     * It is created only when the activity is the task root. A back press clears its pending
     * messages, which cancels the delayed entry.
     */
    private Handler splashHandler;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    /**
     * Turns the whole agreement label into one clickable span that opens the agreement URL as a
     * web page. showPrivacyPrompt calls it twice, and each call returns a new string.
     */
    private SpannableString buildUserAgreementSpan() {
        SpannableString spanUserAgreement = new SpannableString(getString(R.string.str_yhxy));
        spanUserAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityUtils.openWebPage(instance, ApiUrls.agreementUrl(), getString(R.string.title_yhxy));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // This runs after the default link styling, replacing its color and removing the
                // underline.
                ds.setColor(getResources().getColor(R.color.color_red));
                ds.setUnderlineText(false);
            }
        }, 0, spanUserAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanUserAgreement;
    }

    /**
     * Works like buildUserAgreementSpan, but for the privacy policy label and URL.
     */
    private SpannableString buildPrivacySpan() {
        SpannableString spanPrivacy = new SpannableString(getString(R.string.str_yszc));
        spanPrivacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityUtils.openWebPage(instance, ApiUrls.policyUrl(), getString(R.string.title_yszc));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_red));
                ds.setUnderlineText(false);
            }
        }, 0, spanPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanPrivacy;
    }

    /**
     * Without a stored login, the start page opens instead. With one, MainActivity is started here
     * only when openNoticePage is true, and login errors are ignored.
     */
    private void enterApp() {
        if (isLoggedIn()) {
            Intent enterIntent = new Intent(SplashActivity.this, MainActivity.class);

            boolean openNoticePage = TaskHelper.transferNoticeData(this, enterIntent);
            AppApi.loginCyreRo(instance, openNoticePage, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    if (openNoticePage) {
                        startActivity(enterIntent);
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        } else {
            ActivityUtils.openAppStartPage(instance, true);
        }
    }

    private void showPrivacyPrompt() {
        layUseApp.setVisibility(View.VISIBLE);

        tvCancel.setOnClickListener(v -> {
            finish();
        });
        // The SDKs are initialised before enterApp runs. The consent flag saved afterwards makes
        // later launches skip this prompt and take the delayed path in initData2.
        tvOk.setOnClickListener(v -> {
            MyApplication.initSdks();
            layUseApp.setVisibility(View.GONE);
            enterApp();
            AppPrefs.setAgreeUse(this, true);
        });

        // The text is built in this order: the first description, the agreement link, str_he, the
        // privacy link, the second description, and then the two links again joined by str_he.
        SpannableString preS1 = new SpannableString(getString(R.string.str_privacy_desc));
        SpannableString preS2 = new SpannableString(getString(R.string.str_privacy_desc2));
        // A transparent highlight hides the colored box that TextView draws behind a tapped link.
        tvDesc.setHighlightColor(getResources().getColor(R.color.transparent));
        tvDesc.append(preS1);
        tvDesc.append(buildUserAgreementSpan());
        tvDesc.append(new SpannableString(getString(R.string.str_he)));
        tvDesc.append(buildPrivacySpan());
        tvDesc.append(preS2);
        tvDesc.append(buildUserAgreementSpan());
        tvDesc.append(new SpannableString(getString(R.string.str_he)));
        tvDesc.append(buildPrivacySpan());
        // LinkMovementMethod lets the ClickableSpans respond to taps. Without it the links are
        // drawn but do nothing.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The class is static and holds only weak references, so a pending delayed message does not
     * keep the activity alive. If either reference has been cleared when the message arrives,
     * nothing happens and enterApp is not called.
     */
    private static class SplashHandler extends Handler {
        private final WeakReference<Context> contextRef;
        private final WeakReference<SplashActivity> activityRef;

        public SplashHandler(Context context, SplashActivity splashActivity) {
            contextRef = new WeakReference<>(context);
            activityRef = new WeakReference<>(splashActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Context context = contextRef.get();
            SplashActivity splashActivity = activityRef.get();
            if (context == null || splashActivity == null) {
                return;
            }
            splashActivity.enterApp();
            super.handleMessage(msg);
        }
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        if (isTaskRoot()) {
            // The config fetch starts on every root launch, whether or not consent has been given.
            AppConfigUtils.fetchConfig(null);
            AppConfigUtils.loadAnchorLabels(MyApplication.getInstance(), null);
            splashHandler = new SplashHandler(this, this);
            if (AppPrefs.isAgreeUse(this)) {
                MyApplication.initSdks();
                splashHandler.sendEmptyMessageDelayed(0, 3000);
            } else {
                showPrivacyPrompt();
            }

        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event clears the queue, not key repeats. The key event is still
        // passed on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            splashHandler.removeCallbacksAndMessages(null);
        }
        return super.onKeyDown(keyCode, event);
    }

}
