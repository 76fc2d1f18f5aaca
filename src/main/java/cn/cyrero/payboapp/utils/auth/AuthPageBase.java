/*
 * Holds the activity, its application context and a PhoneNumberAuthHelper for subclasses, which
 * style the helper's authorization page in setupAuthUi. createPage ignores pageType and always
 * builds a OneClickAuthPage. updateScreenSize fills the dp-based screenWidth and screenHeight
 * fields from the display size and the requested orientation. createSmsSwitchView builds a centred
 * text link that a subclass can add to its page.
 */
package cn.cyrero.payboapp.utils.auth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class AuthPageBase {
    public Context appContext;
    public Activity activity;
    public PhoneNumberAuthHelper authHelper;

    /**
     * Both values are in dp and are written only by updateScreenSize, so they stay 0 until it
     * runs.
     */
    public int screenWidth;
    public int screenHeight;

    public static AuthPageBase createPage(int pageType, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new OneClickAuthPage(activity, authHelper);
    }

    public AuthPageBase(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    public abstract void setupAuthUi();

    /**
     * Empty hook that subclasses can override to release resources; the base class holds nothing
     * that needs freeing.
     */
    public void onRelease() {

    }

    /**
     * 判断横竖屏并校准
     */
    protected void updateScreenSize(int setRequestedOrientation) {

        int deviceWidth = DensityUtils.pxToDp(appContext, ScreenUtils.getScreenWidth());
        int deviceHeight = DensityUtils.pxToDp(appContext, ScreenUtils.getScreenHeight());

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        // 3 is ActivityInfo.SCREEN_ORIENTATION_BEHIND, the value the subclasses pass on API 26, so
        // the activity's own requested orientation is used instead. Any value that is neither a
        // landscape nor a portrait constant keeps the display's actual rotation.
        if (setRequestedOrientation == 3) {
            setRequestedOrientation = activity.getRequestedOrientation();
        }
        if (setRequestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                setRequestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                setRequestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            rotation = Surface.ROTATION_270;
        }
        if (setRequestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                setRequestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT ||
                setRequestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = Surface.ROTATION_0;
        }

        // Example: with 360 by 780 dp reported, a landscape request forces ROTATION_270 and gives
        // screenWidth 360, screenHeight 780; a portrait request forces ROTATION_0 and swaps them
        // to 780 and 360.
        switch (rotation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                this.screenWidth = deviceWidth;
                this.screenHeight = deviceHeight;
                break;

            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                this.screenWidth = deviceHeight;
                this.screenHeight = deviceWidth;
                break;
        }
    }

    protected View createSmsSwitchView(int offsetBottomDp) {
        TextView textView = new TextView(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .WRAP_CONTENT, DensityUtils.dpToPx(activity, 50.0F));
        // offsetBottomDp becomes the top margin, converted from dp to px, inside a RelativeLayout
        // parent. The view is 50 dp tall and as wide as its text.
        layoutParams.setMargins(0, DensityUtils.dpToPx(appContext, offsetBottomDp), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textView.setText("切换到短信登录页面");
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
}
