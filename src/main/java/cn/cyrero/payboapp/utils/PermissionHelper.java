/*
 * Subclass of the picture library's PermissionChecker that adds a permission request routed
 * through a Fragment's requestPermissions.
 */
package cn.cyrero.payboapp.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.permissions.PermissionChecker;

/**
 * 权限请求工具类
 */
public class PermissionHelper extends PermissionChecker {
    public static void requestFragmentPermissions(Fragment fragment, @NonNull String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
