/*
 * Stand-in for XUpdate (com.xuexiang.xupdate): a small replacement written for this project from the
 * app's calls (utils/update/*, UpdatePrompterActivity). The flow runs for real: builder -> the HTTP
 * service (the app's OkHttpUpdateHttp) -> parser -> prompter; download through the HTTP service;
 * install hand-off as an ACTION_VIEW intent for the apk.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

/** Global settings (set once from the Application) and the entry to a version check. */
public class XUpdate {

    private static volatile XUpdate sInstance;

    private Application mContext;
    final Map<String, Object> mParams = new TreeMap<>();
    IUpdateHttpService mIUpdateHttpService;

    public static XUpdate get() {
        if (sInstance == null) {
            synchronized (XUpdate.class) {
                if (sInstance == null) {
                    sInstance = new XUpdate();
                }
            }
        }
        return sInstance;
    }

    public void init(Application application) {
        mContext = application;
    }

    /** A parameter sent with every version check. */
    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    public static Context getContext() {
        return get().mContext;
    }

    /** Starts configuring a version check. */
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
