/*
 * Stand-in for OkHttpUtils (com.zhy:okhttputils): a small replacement written for this project from
 * the app's calls (utils/update/OkHttpUpdateHttp); it runs the requests through OkHttp 3 and hands
 * the results to the callbacks on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Called on the calling thread before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** Called on the main thread after onResponse or onError. */
    public void onAfter(int id) {
    }

    /** Progress, 0..1, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }

    /** A response that isn't 2xx goes to onError. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    /** Runs on OkHttp's worker thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    public static final Callback CALLBACK_DEFAULT = new Callback() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };
}
