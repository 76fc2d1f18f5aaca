/*
 * Stand-in for OkHttpUtils (com.zhy:okhttputils): a small replacement written for this project from
 * the app's calls (utils/update/OkHttpUpdateHttp); it runs the requests through OkHttp 3 and hands
 * the results to the callbacks on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

public class RequestCall {
    private final Request request;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Call buildCall() {
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        return call;
    }

    /** onBefore runs on the calling thread, the rest on the main thread once OkHttp answers. */
    public void execute(Callback callback) {
        buildCall();
        if (callback != null) {
            callback.onBefore(request, 0);
        }
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public Call getCall() {
        return call;
    }
}
