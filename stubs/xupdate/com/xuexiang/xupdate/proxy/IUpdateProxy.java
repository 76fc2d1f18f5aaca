/*
 * Stand-in for XUpdate (com.xuexiang.xupdate): a small replacement written for this project from the
 * app's calls (utils/update/*, UpdatePrompterActivity). The flow runs for real: builder -> the HTTP
 * service (the app's OkHttpUpdateHttp) -> parser -> prompter; download through the HTTP service;
 * install hand-off as an ACTION_VIEW intent for the apk.
 */
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/** The running update, as the prompter sees it. */
public interface IUpdateProxy {
    Context getContext();

    void startDownload(@NonNull UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    void cancelDownload();

    void recycle();
}
