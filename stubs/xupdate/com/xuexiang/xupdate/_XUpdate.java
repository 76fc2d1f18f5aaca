/*
 * Stand-in for XUpdate (com.xuexiang.xupdate): a small replacement written for this project from the
 * app's calls (utils/update/*, UpdatePrompterActivity). The flow runs for real: builder -> the HTTP
 * service (the app's OkHttpUpdateHttp) -> parser -> prompter; download through the HTTP service;
 * install hand-off as an ACTION_VIEW intent for the apk.
 */
package com.xuexiang.xupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xupdate.entity.DownloadEntity;

import java.io.File;

/** Internal state and steps shared by the update flow. */
public final class _XUpdate {
    private static final String TAG = "XUpdate";

    public static final int CHECK_NET_REQUEST = 2000;
    public static final int CHECK_UPDATING = 2003;
    public static final int CHECK_NO_NEW_VERSION = 2004;
    public static final int CHECK_JSON_EMPTY = 2005;
    public static final int CHECK_PARSE = 2006;
    public static final int DOWNLOAD_FAILED = 4000;
    public static final int DOWNLOAD_PERMISSION_DENIED = 4001;
    public static final int INSTALL_FAILED = 5000;

    private static boolean sIsPrompterShow;

    private _XUpdate() {
    }

    /** Whether an update prompt is on screen; no new check starts while it is. */
    public static void setIsPrompterShow(boolean isShow) {
        sIsPrompterShow = isShow;
    }

    public static boolean isPrompterShow() {
        return sIsPrompterShow;
    }

    public static void onUpdateError(int errorCode) {
        onUpdateError(errorCode, null);
    }

    public static void onUpdateError(int errorCode, String message) {
        String text = describe(errorCode) + (TextUtils.isEmpty(message) ? "" : ": " + message);
        if (errorCode == CHECK_NO_NEW_VERSION) {
            Log.i(TAG, "[" + errorCode + "] " + text);
        } else {
            Log.e(TAG, "[" + errorCode + "] " + text);
        }
    }

    private static String describe(int code) {
        switch (code) {
            case CHECK_NET_REQUEST: return "查询更新失败";
            case CHECK_UPDATING: return "正在进行版本更新";
            case CHECK_NO_NEW_VERSION: return "已经是最新版本";
            case CHECK_JSON_EMPTY: return "版本信息为空";
            case CHECK_PARSE: return "版本信息解析失败";
            case DOWNLOAD_FAILED: return "新版本下载失败";
            case DOWNLOAD_PERMISSION_DENIED: return "文件存储权限被拒绝，无法下载新版本";
            case INSTALL_FAILED: return "新版本安装失败";
            default: return "版本更新出错";
        }
    }

    /** Hands the apk to the system installer: an ACTION_VIEW intent with the apk's file uri. */
    public static boolean startInstallApk(Context context, File apkFile, DownloadEntity downloadEntity) {
        if (apkFile == null || !apkFile.exists()) {
            onUpdateError(INSTALL_FAILED, "apk文件不存在");
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            onUpdateError(INSTALL_FAILED, e.getMessage());
            return false;
        }
    }
}
