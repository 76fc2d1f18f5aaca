/*
 * Supplies the shared lifecycle for the app's screens. onCreate logs the class name and colours
 * the status bar unless statusBarSet is true. It then pushes the activity onto ActivityStack and
 * registers it with EventBus. Next it either calls initWithoutLayout or inflates a layout and
 * binds ButterKnife views, then builds the loading dialog and wires the title bar. It ends by
 * calling the subclass's initData2. onDestroy undoes the EventBus registration, the binding and
 * the stack entry. Touch dispatch hides the keyboard for taps outside the focused EditText and
 * swallows fast repeated taps. A BaseResultBean reply with code 401 is routed to
 * ActivityUtils.handleUnauthorized.
 */
package cn.cyrero.payboapp.ui._base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.app.ActivityStack;
import cn.cyrero.payboapp.bean.other.MessageEvent;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.utils.LoadingDialog;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.StatusBarUtils;
import cn.cyrero.payboapp.utils.ToastUtil;
import cn.cyrero.payboapp.utils.TypeId;
import cn.cyrero.payboapp.widget.BaseTitleBar;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    public String toastText = "";
    public BaseActivity instance = null;
    public boolean enabled = true;
    /**
     * Starts true and is cleared in onPause, set again in onResume.
     */
    protected boolean resumed = true;
    protected boolean immersive = true;
    /**
     * Must already be true when onCreate runs, for example from a field initializer, to skip the
     * default status bar colouring.
     */
    protected boolean statusBarSet = false;
    /**
     * Applied to the layout root right after setContentView; ignored on the full-screen path.
     */
    protected boolean fitsWindows = true;
    protected ImageView imvLeftBack;
    protected TextView tvTitle;
    protected ImageView imvShare;
    protected ImageView imvCollect;
    protected TextView tvRightText;
    protected BaseTitleBar titleBar;
    private ViewGroup rootGroup;
    protected List<StringKeyValueBean> keyValues = new ArrayList<>();
    protected boolean hideKeyboardOnTouch = true;
    /**
     * Holds a colour resource id rather than a colour value; left at 0 it becomes
     * R.color.color_statusbar_bg in onCreate.
     */
    protected int statusBarColor;
    public String simpleName;
    protected boolean isTablet;
    protected int requestCode = 200;
    protected Unbinder unbinder;
    private LoadingDialog loadingDialog;

    protected void onCollectClick() {
    }

    protected void onShareClick() {
    }

    protected void onRightTextClick() {
    }

    /**
     * Targets the first child of android.R.id.content, which is the layout root set by
     * setContentView. It must run after that call, because before it there is no child and nothing
     * changes.
     */
    private void applyFitsSystemWindows(boolean fitsWindows) {
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        if (null != rootView) {
            View content = rootView.getChildAt(0);
            if (null != content && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                content.setFitsSystemWindows(fitsWindows);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Action 0 is ACTION_DOWN, so both checks run once per gesture.
        if (ev.getAction() == 0) {
            if (hideKeyboardOnTouch) {
                final View view = getCurrentFocus();
                // isOutsideEditText returns false for a null or non-EditText focus, so view is
                // non-null when hideKeyboard gets its token.
                if (isOutsideEditText(view, ev)) {
                    hideKeyboard(view.getWindowToken());
                }
            }
            // Returning true consumes the down event, so no view sees the repeated tap's gesture.
            if (ActivityUtils.isFastDoubleClick(0.5)) {
                LogUtils.logLong(simpleName, "dispatchTouchEvent ---> isFastDoubleClick");
                return true;//跳过后续事件处理, 防止多次点击
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getLayoutId() {
        TypeId typeId = getClass().getAnnotation(TypeId.class);
        return typeId.value();
    }

    protected void goBack() {
        finish();
    }

    /**
     * Looks for R.id.base_title_bar in the inflated layout; without it every bar field stays null,
     * which both setTitle overloads tolerate. A non-empty activity title is copied onto the bar,
     * and the four clicks go to overridable hooks, with back defaulting to finish.
     */
    public void initTitleBar() {
        titleBar = findViewById(R.id.base_title_bar);
        if (titleBar != null) {
            imvLeftBack = titleBar.getImvLeftBack();
            tvTitle = titleBar.getTvTitle();
            imvShare = titleBar.getImvShare();
            imvCollect = titleBar.getImvCollect();
            tvRightText = titleBar.getTvRightText();

            if (!TextUtils.isEmpty(getTitle())) {
                titleBar.setTitle(getTitle());
            }

            titleBar.setLayLeftBackClickListener(v -> goBack());
            titleBar.setImvCollectClickListener(v -> onCollectClick());
            titleBar.setImvShareClickListener(v -> onShareClick());
            titleBar.setTvRightTextClickListener(v -> onRightTextClick());
        }
    }

    public boolean isTablet() {
        // A business type id of 2 counts as tablet; onCreate caches the result in the isTablet
        // field.
        return (AppPrefs.getBizTypeId(this) == 2);
    }

    public boolean isLoggedIn() {
        return AppPrefs.isLoggedIn(this);
    }

    public void showDefaultLoading() {
        showLoading(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //log
        simpleName = this.getClass().getSimpleName();
        LogUtils.logLong(this.getClass().getName(), "classSimpleName = " + simpleName);

        if (statusBarColor == 0) {
            statusBarColor = R.color.color_statusbar_bg;
        }

        // 状态栏设置颜色
        if (!statusBarSet) {
            StatusBarUtils.setStatusBarColor(this, statusBarColor);
            StatusBarUtils.setTransparentStatusBar(this);
        }

        instance = this;

        //add stack
        ActivityStack.getInstance().push(this);

        // EventBus requires a @Subscribe method on the registered object; onMoonEvent provides one
        // for every subclass.
        EventBus.getDefault().register(this);

        // The full-screen path skips setContentView, window fitting and ButterKnife, so unbinder
        // stays null; onDestroy checks for that.
        if (isFullScreen()) {
            initWithoutLayout();
        } else {
            // A positive id from getLayoutResId wins. Returning 0 or less falls back to the
            // @TypeId annotation.
            setContentView(getLayoutResId() > 0 ? getLayoutResId() : getLayoutId());
            applyFitsSystemWindows(fitsWindows); //setContentView 后设置
            unbinder = ButterKnife.bind(this);
        }

        // Created before initData2 so subclasses can call showLoading from it; showLoading or
        // hideLoading before this line would find a null dialog.
        loadingDialog = new LoadingDialog(this);
        isTablet = isTablet();

        // The title bar is looked up only after the layout exists, and initData2 runs last so it
        // sees bound views, the bar and the dialog.
        initTitleBar();
        initData2();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        //remove stack
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * Only logs; subclasses override it to react. Delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        LogUtils.logLong(getClass().getName(), "onMoonEvent--");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        resumed = true;
        // Hook runs after analytics and the resumed flag are updated.
        onResumed();
    }

    public void onResumed() {
    }

    @Override
    public void setTitle(int titleId) {

        super.setTitle(titleId);
        if (tvTitle != null) {
            tvTitle.setText(titleId);
        }
    }

    /**
     * Before initTitleBar binds tvTitle, only the activity title changes. initTitleBar later
     * copies that title onto the bar.
     */
    @Override
    public void setTitle(CharSequence title) {

        super.setTitle(title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }


    /**
     * Uses the application context; any exception is printed and swallowed, so a failed toast
     * never interrupts the caller.
     */
    public void showToast(String text) {
        try {
            ToastUtil.show(getApplicationContext(), text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(int resId) {
        try {
            ToastUtil.show(getApplicationContext(), getString(resId));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showLoading(String message) {
        loadingDialog.show(message);
    }

    public void showLoading() {
        showDefaultLoading();
    }

    public void showToastRes(int resId) {
        showToast(resId);
    }

    public void hideLoading() {
        loadingDialog.hide();
    }

    protected abstract int getLayoutResId();

    protected abstract void initData2();

    /**
     * Returning true means initWithoutLayout must supply the content itself.
     */
    protected boolean isFullScreen() {
        return false;
    }

    protected void initWithoutLayout() {
    }

    public int dpToPx(int dp) {
        return ActivityUtils.dpToPx(this, dp);
    }


    public void handleResult(BaseResultBean baseResultBean) {
        handleResult(baseResultBean, true);
    }

    /**
     * Returns true and shows the toast only for an empty, non-null view; a null view counts as not
     * empty.
     */
    public boolean checkEmptyText(TextView textView, int resId) {
        if ((textView != null) && TextUtils.isEmpty(textView.getText())) {
            showToast(resId);
            return true;
        }
        return false;
    }

    public String getText(TextView textView) {
        if (textView != null)
            return textView.getText().toString();
        return null;
    }

    public String getInputText(EditText editText) {
        return getText(editText);
    }

    /**
     * A 401 triggers handleUnauthorized and the message is still shown when showMessage is true.
     * Example: code 401 with message "x" gives both.
     */
    public void handleResult(BaseResultBean baseResultBean, boolean showMessage) {
        if (baseResultBean == null)
            return;

        if (baseResultBean.code == 401) {
            ActivityUtils.handleUnauthorized(this);
        }

        if (showMessage && !TextUtils.isEmpty(baseResultBean.message)) {
            showToast(baseResultBean.message);
        }
    }

    /**
     * Compares the event's coordinates with the view's window rectangle using strict inequalities,
     * so a point on an edge counts as outside. Example: an EditText at (100, 200) sized 300x80 is
     * inside only for 100<x<400 and 200<y<280, so a tap at (50, 250) hides the keyboard.
     */
    private boolean isOutsideEditText(View view, MotionEvent event) {
        boolean outside = false;
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !((event.getX() > left && event.getX() < right) && (event.getY() > top && event.getY() < bottom));
        }
        return outside;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
