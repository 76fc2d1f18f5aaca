package cn.cyrero.payboapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styles. There are four behaviours: a colour, a transparent bar drawn over the
 * content, a translucent bar, and dark or light icons; the other names are aliases used by the
 * screens.
 */
public class StatusBarUtils {

    /* ---------------------------------------------------------------- colour */

    /**
     * @param colorRes a colour resource id
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    /* ---------------------------------------------------------------- transparent */

    /**
     * Content is laid out behind a fully transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void init(Activity activity) {
        setTransparent(activity);
    }

    /* ---------------------------------------------------------------- translucent */

    /**
     * Content is laid out behind a semi-transparent status bar.
     */
    public static void setTranslucent(Activity activity) {
        if (activity == null) return;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setTranslucentStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    /* ---------------------------------------------------------------- icons */

    /**
     * @param dark true: dark icons and text, for a light bar; false: light icons, for a dark or
     *             image background
     */
    private static void setDarkIcons(Activity activity, boolean dark) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setDarkIcons(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setLightIcons(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void setDarkText(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setDarkStatusBarText(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setDarkMode(Activity activity) {
        setDarkIcons(activity, true);
    }

    /** Android's "light status bar": a light bar with dark icons. */
    public static void setLightStatusBar(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setDarkIcons(activity, true);
    }

    /** Title bar scrolled to solid white: dark icons. */
    public static void setStatusBarOverTitle(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setSolidTitleMode(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void applyDefaultStyle(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setLightMode(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void setLightStatusBarText(Activity activity) {
        setDarkIcons(activity, false);
    }

    /** Status bar over a header image: light icons. */
    public static void setStatusBarOverImage(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void setTransparentTitleMode(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void applyHomeStyle(Activity activity) {
        setDarkIcons(activity, false);
    }

    /** The app's default: transparent bar with dark icons. */
    public static void applyStatusBar(Activity activity) {
        setTransparent(activity);
        setDarkIcons(activity, true);
    }
}
