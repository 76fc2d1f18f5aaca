package cn.cyrero.payboapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sss.simpleDropMenu.SimpleDropMenu;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.ListItemAdapter;
import cn.cyrero.payboapp.app.ActivityStack;
import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.bean.result.LoginDataBean;
import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui.activity.common.InputActivity;
import cn.cyrero.payboapp.ui.activity.common.WebActivity;
import cn.cyrero.payboapp.ui.activity.common.WelcomeActivity;
import cn.cyrero.payboapp.ui.activity.common.chooseidentity.ChooseIdentityActivity;
import cn.cyrero.payboapp.ui.activity.common.homepage.AnchorHpActivity;
import cn.cyrero.payboapp.ui.activity.common.homepage.CompanyHpActivity;
import cn.cyrero.payboapp.ui.activity.common.login.LoginActivity;
import cn.cyrero.payboapp.ui.activity.common.login.PhoneLoginActivity;
import cn.cyrero.payboapp.ui.activity.common.register.PersonalInfoActivity;
import cn.cyrero.payboapp.ui.activity.home.LiveRoomDetailsActivity;
import cn.cyrero.payboapp.ui.activity.my.company.EditCompanyBaseInfoActivity;
import cn.cyrero.payboapp.ui.activity.my.company.EditCompanyHpActivity;
import cn.cyrero.payboapp.ui.activity.my.modelcard.EditAnchorHpActivity;
import cn.cyrero.payboapp.ui.activity.my.modelcard.EditBaseInfoActivity;
import cn.cyrero.payboapp.widget.PageEmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Navigation between the screens (with the extras each screen reads), the routing after login,
 * and small view helpers shared by the screens.
 */
public class ActivityUtils {

    private static final String EXTRA_DATA = "intent_extra_data";

    /* ================================================================ navigation */

    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        startActivity(context, cls, extras, false);
    }

    /**
     * @param finishCurrent finish {@code context} (when it is an activity) after starting
     */
    public static void startActivity(Context context, Class<?> cls, Bundle extras, boolean finishCurrent) {
        if (context == null) return;
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        launch(context, intent);
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void start(Activity activity, Class<?> cls, Bundle extras) {
        startActivity(activity, cls, extras, false);
    }

    public static void launchActivity(Activity activity, Class<?> cls, Bundle extras) {
        startActivity(activity, cls, extras, false);
    }

    private static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /* ---------------------------------------------------------------- live rooms */

    private static long parseId(String id) {
        try {
            return TextUtils.isEmpty(id) ? 0 : Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Live room details; sessionDate (yyyy-MM-dd) preselects a day when given.
     */
    public static void openLiveRoom(Context context, String roomId, String sessionDate) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_DATA, parseId(roomId));
        if (sessionDate != null) {
            bundle.putString("intent_extra_data2", sessionDate);
        }
        startActivity(context, LiveRoomDetailsActivity.class, bundle);
    }

    /**
     * Live room details of a room of the signed-in company; preview shows it as others will see it.
     */
    public static void startActivity(Activity activity, String roomId, Bundle extras, boolean preview) {
        Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
        bundle.putLong(EXTRA_DATA, parseId(roomId));
        bundle.putBoolean("preview", preview);
        startActivity(activity, LiveRoomDetailsActivity.class, bundle);
    }

    public static void openStudio(Context context, String studioId) {
        openLiveRoom(context, studioId, null);
    }

    public static void startStudio(Activity activity, String studioId) {
        openLiveRoom(activity, studioId, null);
    }

    /* ---------------------------------------------------------------- profile pages */

    /**
     * The signed-in user's editable home page: the anchor model card or the company page.
     */
    public static void startIdentityPage(Context context, boolean isAnchor) {
        startIdentityPage(context, isAnchor, null);
    }

    public static void startIdentityPage(Context context, boolean isAnchor, Bundle extras) {
        startActivity(context, isAnchor ? EditAnchorHpActivity.class : EditCompanyHpActivity.class, extras);
    }

    public static void openModelCard(Context context, boolean isAnchor) {
        startIdentityPage(context, isAnchor, null);
    }

    /**
     * Base information form of the anchor or of the company.
     */
    public static void toUserInfoEdit(Activity activity, boolean isAnchor, Bundle extras) {
        startActivity(activity, isAnchor ? EditBaseInfoActivity.class : EditCompanyBaseInfoActivity.class, extras);
    }

    /**
     * Public home page of an anchor or a company, by id.
     */
    public static void toAnchorHomePage(Activity activity, boolean isAnchor, long bizId) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_DATA, bizId);
        startActivity(activity, isAnchor ? AnchorHpActivity.class : CompanyHpActivity.class, bundle);
    }

    /**
     * Public home page of an anchor or a company; extras carry its id under intent_extra_data.
     */
    public static void startCompanyActivity(Activity activity, boolean isAnchor, Bundle extras) {
        startActivity(activity, isAnchor ? AnchorHpActivity.class : CompanyHpActivity.class, extras);
    }

    /* ---------------------------------------------------------------- text input and web */

    /**
     * InputActivity for one text field; the text comes back in onActivityResult under
     * intent_extra_data.
     *
     * @param maxLength 0 for no limit
     */
    public static void openEditActivity(Activity activity, String title, String text, String hint, int maxLength, int requestCode) {
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        intent.putExtra("hint", hint);
        if (maxLength > 0) {
            intent.putExtra("maxLen", maxLength);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startEditTextActivity(Activity activity, String title, String text, String hint, int maxLength, int requestCode) {
        openEditActivity(activity, title, text, hint, maxLength, requestCode);
    }

    /**
     * InputActivity without a length limit (it has a single plain-text field, so inputType only
     * says the text is plain).
     */
    public static void startEditActivity(Activity activity, String title, String text, String hint, int inputType, int requestCode) {
        openEditActivity(activity, title, text, hint, 0, requestCode);
    }

    public static void openWebPage(Activity activity, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        startActivity(activity, WebActivity.class, bundle);
    }

    public static void openWebView(Activity activity, String url, String title) {
        openWebPage(activity, url, title);
    }

    public static void startWebView(Activity activity, String url, String title) {
        openWebPage(activity, url, title);
    }

    public static void destroyWebView(WebView webView) {
        if (webView == null) return;
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    /* ================================================================ login routing */

    /**
     * Login page (SMS or password).
     *
     * @param showBottomBar whether the page shows the other sign-in methods
     */
    public static void startPhoneLogin(Activity activity, Bundle extras, boolean showBottomBar) {
        Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
        bundle.putBoolean(EXTRA_DATA, showBottomBar);
        startActivity(activity, PhoneLoginActivity.class, bundle);
    }

    public static void startLoginActivity(Activity activity, Bundle extras, boolean showBottomBar) {
        startPhoneLogin(activity, extras, showBottomBar);
    }

    /**
     * First page for a user who is not logged in.
     */
    public static void openAppStartPage(Activity activity, boolean finishCurrent) {
        startActivity(activity, WelcomeActivity.class, null, finishCurrent);
    }

    /**
     * After a login: stores the login data, then opens main when the user's information is
     * complete; otherwise the registration of the chosen identity, or the identity choice when
     * none is chosen yet.
     */
    public static void handleLoginSuccess(Activity activity, LoginDataBean.DataBean data) {
        navigateToMain(activity, data, true);
    }

    public static void navigateToMain(Activity activity, LoginDataBean.DataBean data) {
        navigateToMain(activity, data, true);
    }

    /**
     * @param checkInfo false opens main whatever infoReady says
     */
    public static void navigateToMain(Activity activity, LoginDataBean.DataBean data, boolean checkInfo) {
        if (activity == null || data == null) return;
        AppPrefs.setLoginData(activity, data);
        if (!checkInfo || data.infoReady) {
            startMain(activity);
        } else if (data.bizTypeId == 1 || data.bizTypeId == 2) {
            navigateToBizType(activity, data.bizTypeId == 1);
        } else {
            startActivity(activity, ChooseIdentityActivity.class, null);
        }
    }

    public static void navigateToMain(Activity activity) {
        startMain(activity);
    }

    public static void startMainActivity(Context context) {
        startMain(context);
    }

    /**
     * Opens the main screen as the only screen. Reaching it means the user is logged in.
     */
    public static void startMain(Context context) {
        if (context == null) return;
        if (!TextUtils.isEmpty(AppPrefs.getToken(context))) {
            AppPrefs.setLoggedIn(context, true);
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Registration form of the identity: anchor (isPersonal) or company.
     */
    public static void navigateToBizType(Activity activity, boolean isPersonal) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_DATA, isPersonal);
        startActivity(activity, PersonalInfoActivity.class, bundle);
    }

    /**
     * Logs the user out locally (login data and IM state) and shows the login page as the only
     * screen.
     */
    public static void clearLoginState(Activity activity) {
        Context context = activity != null ? activity : MyApplication.getInstance();
        AppPrefs.setLoginData(context, null);
        AppPrefs.setCompanyImStatus(0);
        AppPrefs.setAnchorImStatus(0);
        if (activity instanceof LoginActivity) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ActivityStack.getInstance().finishAll();
    }

    /** HTTP 401: the session has expired. */
    public static void toLogin(Activity activity) {
        clearLoginState(activity);
    }

    /** Result code 401: the session has expired. */
    public static void handleUnauthorized(Activity activity) {
        clearLoginState(activity);
    }

    /* ================================================================ system */

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            openAppSettings(activity);
        }
    }

    private static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Tells the user that a permission was refused and offers the app's settings page.
     *
     * @param permissionName e.g. 定位
     */
    public static void showPermissionTip(Activity activity, String permissionName) {
        DialogUtils.showConfirmDialog(activity, "权限提示",
                "未获得" + permissionName + "权限，请在设置中开启", null, v -> openAppSettings(activity));
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                return value == null ? null : String.valueOf(value);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static long lastClickTime;

    /**
     * True when called again within {@code seconds} of the last call that returned false.
     */
    public static synchronized boolean isFastDoubleClick(double seconds) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < seconds * 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /* ================================================================ resources and text */

    public static int getColor(int colorRes) {
        return getColor(MyApplication.getInstance(), colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context != null ? context : MyApplication.getInstance(), colorRes);
    }

    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    /**
     * Distance in metres as shown in room lists: "850m", "1.2km"; blank or unparsable input is
     * returned unchanged.
     */
    public static String formatDistance(String meters) {
        if (TextUtils.isEmpty(meters)) return meters;
        double value;
        try {
            value = Double.parseDouble(meters);
        } catch (NumberFormatException e) {
            return meters;
        }
        if (value < 1000) {
            return ((long) value) + "m";
        }
        return String.format(Locale.CHINA, "%.1fkm", value / 1000);
    }

    public static String join(List<String> items, String separator) {
        if (items == null || items.isEmpty()) return "";
        return TextUtils.join(separator, items);
    }

    private static final Random RANDOM = new Random();

    /**
     * One of the configured nicknames, "" when there are none.
     */
    public static String randomNickname(List<String> nicknames) {
        if (nicknames == null || nicknames.isEmpty()) return "";
        return nicknames.get(RANDOM.nextInt(nicknames.size()));
    }

    /**
     * The text as HTML, every occurrence of keyword wrapped in a font tag of the colour.
     */
    public static String highlightKeyword(String text, String keyword, String color) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) return text;
        return text.replace(keyword, "<font color='" + color + "'>" + keyword + "</font>");
    }

    public static String highlightText(String text, String keyword, String color) {
        return highlightKeyword(text, keyword, color);
    }

    /* ================================================================ input limits */

    /**
     * Limits the field to maxLength characters (no limit for 0 or less); other filters stay.
     */
    public static void setMaxLength(EditText editText, int maxLength) {
        if (editText == null) return;
        List<InputFilter> filters = new ArrayList<>();
        for (InputFilter filter : editText.getFilters()) {
            if (!(filter instanceof InputFilter.LengthFilter)) {
                filters.add(filter);
            }
        }
        if (maxLength > 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }

    public static void limitInput(EditText editText, int maxLength) {
        setMaxLength(editText, maxLength);
    }

    public static void limitInputLength(EditText editText, int maxLength) {
        setMaxLength(editText, maxLength);
    }

    public static void setInputFilter(EditText editText, int maxLength) {
        setMaxLength(editText, maxLength);
    }

    public static void setInputFilterLimited(EditText editText, int maxLength) {
        setMaxLength(editText, maxLength);
    }

    public static void applyInputLimit(EditText editText, int maxLength) {
        setMaxLength(editText, maxLength);
    }

    public static void applyInputRule(EditText editText, int maxLength) {
        setMaxLength(editText, maxLength);
    }

    public static void setupInputLimit(EditText editText, int maxLength) {
        setMaxLength(editText, maxLength);
    }

    /**
     * @param inputType an android.text.InputType value
     */
    public static void applyInputStyle(EditText editText, int inputType) {
        if (editText != null) {
            editText.setInputType(inputType);
        }
    }

    public static void setupInputLimit(EditText editText, int maxLength, int inputType) {
        applyInputStyle(editText, inputType);
        setMaxLength(editText, maxLength);
    }

    public static void setupInput(EditText editText, int maxLength, int inputType) {
        setupInputLimit(editText, maxLength, inputType);
    }

    public static void setInputLimit(EditText editText, int inputType, int maxLength) {
        setupInputLimit(editText, maxLength, inputType);
    }

    /* ================================================================ views */

    /**
     * Pull-to-refresh in the app colour.
     *
     * @param offsetDp distance in dp the spinner is pulled down to; 0 keeps the default
     */
    public static void initRefreshLayout(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener, int offsetDp) {
        if (layout == null) return;
        Context context = layout.getContext();
        layout.setColorSchemeColors(getColor(context, AppPrefs.getBizTypeId(context) == 2 ? R.color.color_blue : R.color.color_red));
        if (offsetDp > 0) {
            layout.setProgressViewOffset(false, 0, DensityUtils.dpToPx(context, offsetDp));
        }
        layout.setOnRefreshListener(listener);
    }

    public static void setRefreshListener(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener, int offsetDp) {
        initRefreshLayout(layout, listener, offsetDp);
    }

    public static void setupRefreshLayout(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener, int offsetDp) {
        initRefreshLayout(layout, listener, offsetDp);
    }

    public static void initSwipeRefresh(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener, int offsetDp) {
        initRefreshLayout(layout, listener, offsetDp);
    }

    /**
     * Empty-list view: picture, title and description.
     */
    public static View createEmptyView(Context context, int imageRes, String title, String desc) {
        PageEmptyView view = new PageEmptyView(context);
        view.setImgResource(imageRes);
        view.setTitle(title);
        view.setDesc(desc);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * @param topPaddingDp space above the picture in dp
     */
    public static View createEmptyView(Context context, int imageRes, String title, String desc, int topPaddingDp) {
        View view = createEmptyView(context, imageRes, title, desc);
        ((PageEmptyView) view).setTopPadding(DensityUtils.dpToPx(context, topPaddingDp));
        return view;
    }

    /**
     * A drop-down menu list: a RecyclerView whose adapter is a ListItemAdapter over the items.
     */
    public static RecyclerView createListMenu(Activity activity, List<StringKeyValueBean> items) {
        return createRecyclerViewMenu(activity, items);
    }

    public static RecyclerView createRecyclerViewMenu(Context context, List<StringKeyValueBean> items) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setBackgroundColor(getColor(context, R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ListItemAdapter adapter = new ListItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(items);
        return recyclerView;
    }

    /**
     * The tab at index of a drop-down menu: a LinearLayout holding the title TextView and the
     * arrow. Null when there is no such tab.
     */
    public static LinearLayout getTabView(SimpleDropMenu dropMenu, int index) {
        if (dropMenu == null) return null;
        LinearLayout tabs = dropMenu.getTabMenuView();
        return index >= 0 && index < tabs.getChildCount() ? (LinearLayout) tabs.getChildAt(index) : null;
    }

    public static View getTabMenuView(SimpleDropMenu dropMenu, int index) {
        return getTabView(dropMenu, index);
    }
}
