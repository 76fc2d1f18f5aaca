/*
 * Stand-in for OkHttpUtils (com.zhy:okhttputils): a small replacement written for this project from
 * the app's calls (utils/update/OkHttpUpdateHttp); it runs the requests through OkHttp 3 and hands
 * the results to the callbacks on the main thread.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public abstract RequestCall build();
}
