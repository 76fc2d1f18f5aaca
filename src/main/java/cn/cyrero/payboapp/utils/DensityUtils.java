package cn.cyrero.payboapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import cn.cyrero.payboapp.app.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DensityUtils {

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return A int value to represent px equivalent to dp depending on device density.
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. At
        // density 1.5, 7dp is 10.5 + 0.5, which becomes 11.
        return (int) (dp * getDensity(context) + 0.5F);
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     *
     * @param px A value in px (pixels) unit. Which we need to convert into dp
     * @return A int value to represent dp equivalent to px value
     */
    public static int pxToDp(Context context, float px) {
        return (int) (px / getDensity(context) + 0.5F);
    }

    /**
     * This method converts device specific pixels to sp unit.
     *
     * @param px A value in px (pixels) unit. Which we need to convert into sp
     * @return A int value to represent sp based on the current DisplayMetrics and the px.
     */
    public static int pxToSp(Context context, float px) {
        // The sp conversions use scaledDensity, which follows the user's font size setting. The dp
        // conversions use density, which does not.
        return (int) (px / getScaledDensity(context) + 0.5F);
    }

    /**
     * This method converts sp unit to equivalent device specific value in pixels.
     *
     * @param sp A value in sp (Scaled pixels) unit. Which we need to convert into pixels
     * @return A int value to represent sp based
     * on the current DisplayMetrics and the specified value in pixels.
     */
    public static int spToPx(Context context, float sp) {
        return (int) (sp * getScaledDensity(context) + 0.5F);
    }

    /**
     * 获取设备的缩放系数
     */
    private static float getDensity(Context context) {
        // A null context falls back to the application instance. Display metrics come from its
        // resources.
        if (context == null) context = MyApplication.getInstance();
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取设备的字体缩放系数
     */
    private static float getScaledDensity(Context context) {
        if (context == null) context = MyApplication.getInstance();
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 根据url返回图片对象
     */
    public static Drawable loadDrawableFromUrl(String urlString) {
        Drawable drawable = null;
        try {
            URL url = new URL(urlString);
            try (InputStream in = url.openStream()) {
                drawable = Drawable.createFromStream(in, "image.jpg");
            }
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }
        return drawable;
    }
}
