/*
 * Stand-in for OkHttpUtils (com.zhy:okhttputils): a small replacement written for this project from
 * the app's calls (utils/update/OkHttpUpdateHttp); it runs the requests through OkHttp 3 and hands
 * the results to the callbacks on the main thread.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        RequestBody body = RequestBody.create(mediaType, content == null ? "" : content);
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(body);
        return new RequestCall(builder.build());
    }
}
