/*
 * Adapts the update library's network interface onto OkHttpUtils, and hands each outcome back
 * through the callback passed in. GET and POST return the response body as text. POST sends either
 * form fields or a JSON body, chosen by a flag fixed at construction. Downloads are written to
 * path plus file name with progress reports, and each is tagged with its own URL so cancelDownload
 * can stop it by that same URL.
 */
package cn.cyrero.payboapp.utils.update;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.utils.GsonUtils;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 基于OkHttp实现的版本更新网络请求
 */
public class OkHttpUpdateHttp implements IUpdateHttpService {


    /**
     * Set once per instance. When true, asyncPost serializes params to JSON as the body; when
     * false, it posts them as form fields. GET ignores it.
     */
    private boolean useJson;

    /**
     * With no argument, posts are form-encoded.
     */
    public OkHttpUpdateHttp() {
        this(false);
    }

    public OkHttpUpdateHttp(boolean isPost) {
        this.useJson = isPost;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callBack) {
        // Parameters become strings and are sent as the query; the error or the body text goes
        // straight to the caller's callback.
        OkHttpUtils.get().url(url)
                .params(toStringParams(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onSuccess(response);
                    }
                });
    }

    /**
     * Both branches attach the same callbacks and differ only in the body: UTF-8 JSON of the raw
     * map, or string-valued form fields.
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {
        (useJson
                ? OkHttpUtils.postString().url(url).content(GsonUtils.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                : OkHttpUtils.post().url(url).params(toStringParams(params)).build())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onSuccess(response);
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final DownloadCallback callback) {
        // The URL tag is what cancelDownload matches. onBefore fires onStart after the base setup,
        // inProgress forwards progress and total, and the saved File goes to onSuccess.
        OkHttpUtils.get().url(url).tag((Object) url).build().execute(new FileCallBack(path, fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onSuccess(response);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                callback.onStart();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        // Cancels every request tagged with this URL, which includes the download tagged in
        // download.
        OkHttpUtils.getInstance().cancelTag(url);
    }

    /**
     * 将Map<String, Object> 转换为 Map<String, String>
     *
     * @param params params
     * @return Map<String, String>
     */
    private Map<String, String> toStringParams(Map<String, Object> params) {
        // The TreeMap holds the keys in sorted order. Each value must be non-null, because
        // toString is called on it.
        Map<String, String> stringParams = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            stringParams.put(entry.getKey(), entry.getValue().toString());
        }
        return stringParams;
    }

}
