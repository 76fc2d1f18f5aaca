/*
 * Stand-in for XUpdate (com.xuexiang.xupdate): a small replacement written for this project from the
 * app's calls (utils/update/*, UpdatePrompterActivity). The flow runs for real: builder -> the HTTP
 * service (the app's OkHttpUpdateHttp) -> parser -> prompter; download through the HTTP service;
 * install hand-off as an ACTION_VIEW intent for the apk.
 */
package com.xuexiang.xupdate.widget;

import java.io.File;

/** A prompt screen's side of the download. */
public interface IDownloadEventHandler {
    void handleStart();

    void handleProgress(float progress);

    /** true: the apk is handed to the installer. */
    boolean handleCompleted(File file);

    void handleError(Throwable throwable);
}
