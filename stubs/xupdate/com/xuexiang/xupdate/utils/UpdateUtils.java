/*
 * Stand-in for XUpdate (com.xuexiang.xupdate): a small replacement written for this project from the
 * app's calls (utils/update/*, UpdatePrompterActivity). The flow runs for real: builder -> the HTTP
 * service (the app's OkHttpUpdateHttp) -> parser -> prompter; download through the HTTP service;
 * install hand-off as an ACTION_VIEW intent for the apk.
 */
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

public final class UpdateUtils {
    private UpdateUtils() {
    }

    /** The app's own cache: <external cache or cache>/xupdate. */
    public static String getDefaultCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, "xupdate").getAbsolutePath();
    }

    /** The apk's name: the last segment of the download url, or "temp.apk". */
    public static String getApkNameByDownloadUrl(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return "temp.apk";
        }
        String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.endsWith(".apk") ? name : "temp.apk";
    }

    /** <cache dir>/<version name>/<apk name>. */
    public static File getApkFileByUpdateEntity(UpdateEntity updateEntity) {
        String cacheDir = updateEntity.getApkCacheDir();
        if (TextUtils.isEmpty(cacheDir) && XUpdate.getContext() != null) {
            cacheDir = getDefaultCacheDir(XUpdate.getContext());
            updateEntity.setApkCacheDir(cacheDir);
        }
        return new File(new File(cacheDir, String.valueOf(updateEntity.getVersionName())),
                getApkNameByDownloadUrl(updateEntity.getDownloadUrl()));
    }

    /** No update names an md5 here, so a file on disk is never known to be whole: always false. */
    public static boolean isApkDownloaded(UpdateEntity updateEntity) {
        return false;
    }

    /** true when the apk goes to the app's own storage, which needs no storage permission. */
    public static boolean isPrivateApkCacheDir(UpdateEntity updateEntity) {
        Context context = XUpdate.getContext();
        String dir = getApkFileByUpdateEntity(updateEntity).getAbsolutePath();
        if (context == null) {
            return false;
        }
        File[] privateRoots = {context.getExternalCacheDir(), context.getCacheDir(),
                context.getExternalFilesDir(null), context.getFilesDir()};
        for (File root : privateRoots) {
            if (root != null && root.getParentFile() != null
                    && dir.startsWith(root.getParentFile().getAbsolutePath() + File.separator)) {
                return true;
            }
        }
        return false;
    }
}
