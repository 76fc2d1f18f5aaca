/*
 * Gets a single device location through the AMap location client and caches it. All state is
 * static and shared: one client, its options and lastLocation. requestLocation answers from
 * lastLocation when it is set; otherwise startLocation lazily creates the client, checks the
 * fine-location permission, installs a listener and starts. The first successful fix stops the
 * client, is stored and is passed to the callback. destroyClient releases the client, and the next
 * start builds a new one.
 */
package cn.cyrero.payboapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

import cn.cyrero.payboapp.app.MyApplication;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.permissions.PermissionChecker;

public class LocationHelper {

    /**
     * 定位
     */
    private static AMapLocationClient locationClient=null;
    /**
     * 客户端参数设置中定位模式和定位间隔
     */
    public static AMapLocationClientOption clientOption=null;
    /**
     * Set only by a successful fix and never cleared here, so once set every requestLocation
     * returns it without using the client, even after destroyClient.
     */
    public static AMapLocation lastLocation = null;


    /**
     * The 2-second interval matters little, because the listener stops the client after the first
     * successful fix.
     */
    public static void init(Context context) {
        locationClient = new AMapLocationClient(context);
        clientOption = new AMapLocationClientOption();
        /**
         *定位模式设置为高精度模式，Battery_Saving为低功耗模式，可根据自己需求修改
         */
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /**
         *下面的示例为配置定位间隔为2秒
         */
        clientOption.setInterval(2000L);
        /**
         * 设置定位参数
         */

        locationClient.setLocationOption(clientOption);
    }

    /**
     * A cached location is delivered at once on the calling thread; a fresh fix arrives later
     * through the listener.
     */
    public static void requestLocation(Activity activity, LocationCallback locationListener) {
        if (lastLocation == null) {
            LocationHelper.startLocation(activity, locationListener);
        } else if(locationListener != null){
            locationListener.onLocated(lastLocation);
        }
    }

    public static void requestLocation(Fragment fragment, LocationCallback locationListener) {
        if (lastLocation == null) {
            LocationHelper.startLocation(fragment, locationListener);
        }else if (locationListener!= null){
            locationListener.onLocated(lastLocation);
        }
    }

    public static void startLocation(Activity activity,LocationCallback locationListener) {
        // Lazy creation uses the application instance rather than the activity as the client's
        // context.
        if (locationClient == null) {
            init(MyApplication.getInstance());
        }
        // Below API 23 (Android 6.0) neither branch runs, so no location is requested and the
        // callback never fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)){
                /**
                 * 设置定位监听
                 */
                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        // Results with a non-success error code are ignored, and the client keeps
                        // running at the configured interval until a success or destroyClient.
                        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            LogUtils.logDebug("定位成功---\n" + location.toString());
                            // Stopping on the first success gives one fix per start; a later
                            // startLocation starts the client again with a new listener.
                            locationClient.stopLocation();
                            lastLocation = location;
                            if (locationListener != null) {
                                locationListener.onLocated(location);
                            }
                        }
                    }
                });
                /**
                 * 开始定位
                 */
                locationClient.startLocation();
            } else {
                // The permission result goes to the activity with request code 3. The callback is
                // not kept, so the caller must call again once the permission is granted.
                PermissionChecker.requestPermissions(activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 3);
            }
        }
    }

    public static void startLocation(Fragment fragment,LocationCallback locationListener) {
        if (locationClient == null) {
            init(MyApplication.getInstance());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(PermissionChecker.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)){
                /**
                 * 设置定位监听
                 */
                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            LogUtils.logDebug("定位成功---\n" + location.toString());
                            locationClient.stopLocation();
                            lastLocation = location;
                            if (locationListener != null) {
                                locationListener.onLocated(location);
                            }
                        }
                    }
                });
                /**
                 * 开始定位
                 */
                locationClient.startLocation();
            } else {
                // Same as the activity path but through PermissionHelper, so the result with
                // request code 3 reaches the fragment.
                PermissionHelper.requestFragmentPermissions(fragment, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 3);
            }
        }
    }

    /**
     * Clearing the listener before onDestroy stops any late result from reaching it. Nulling the
     * field makes the next startLocation create a new client, while lastLocation and clientOption
     * are left as they are.
     */
    public static void destroyClient() {
        if (null != locationClient) {
            locationClient.setLocationListener(null);
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public interface LocationCallback {
        void onLocated(AMapLocation data);
    }
}
