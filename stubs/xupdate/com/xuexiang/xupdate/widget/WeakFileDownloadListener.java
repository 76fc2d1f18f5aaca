/*
 * Stand-in for XUpdate (com.xuexiang.xupdate): a small replacement written for this project from the
 * app's calls (utils/update/*, UpdatePrompterActivity). The flow runs for real: builder -> the HTTP
 * service (the app's OkHttpUpdateHttp) -> parser -> prompter; download through the HTTP service;
 * install hand-off as an ACTION_VIEW intent for the apk.
 */
package com.xuexiang.xupdate.widget;

import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.lang.ref.WeakReference;

/** Forwards download events to a prompt screen without keeping it alive. */
public class WeakFileDownloadListener implements OnFileDownloadListener {
    private final WeakReference<IDownloadEventHandler> mRef;

    public WeakFileDownloadListener(IDownloadEventHandler handler) {
        mRef = new WeakReference<>(handler);
    }

    @Override
    public void onStart() {
        IDownloadEventHandler h = mRef.get();
        if (h != null) {
            h.handleStart();
        }
    }

    @Override
    public void onProgress(float progress, long total) {
        IDownloadEventHandler h = mRef.get();
        if (h != null) {
            h.handleProgress(progress);
        }
    }

    @Override
    public boolean onCompleted(File file) {
        IDownloadEventHandler h = mRef.get();
        return h == null || h.handleCompleted(file);
    }

    @Override
    public void onError(Throwable throwable) {
        IDownloadEventHandler h = mRef.get();
        if (h != null) {
            h.handleError(throwable);
        }
    }
}
