package cn.cyrero.payboapp.utils.update;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.utils.GsonUtils;

import com.xuexiang.xupdate.g.e_2;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 基于OkHttp实现的版本更新网络请求
 */
public class OkHttpUpdateHttp implements e_2 {


    private boolean useJson;

    public OkHttpUpdateHttp() {
        this(false);
    }

    public OkHttpUpdateHttp(boolean isPost) {
        this.useJson = isPost;
    }

    @Override
    public void a(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final a callBack) {
        f.c.a.a.b.d().a(url)
                .a(toStringParams(params))
                .a()
                .b(new f.c.a.a.e.d_2() {
                    @Override
                    public void a(Call call, Exception e, int id) {
                        callBack.onError(e);
                    }

                    @Override
                    public void a(String response, int id) {
                        callBack.onSuccess(response);
                    }
                });
    }

    @Override
    public void b(@NonNull String url, @NonNull Map<String, Object> params, @NonNull a callBack) {
        (useJson
                ? f.c.a.a.b.j().a(url).b(GsonUtils.toJson(params)).a(MediaType.parse("application/json; charset=utf-8")).a()
                : f.c.a.a.b.h().a(url).a(toStringParams(params)).a())
                .b(new f.c.a.a.e.d_2() {
                    @Override
                    public void a(Call call, Exception e, int id) {
                        callBack.onError(e);
                    }

                    @Override
                    public void a(String response, int id) {
                        callBack.onSuccess(response);
                    }
                });
    }

    @Override
    public void a(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final b callback) {
        f.c.a.a.b.d().a(url).a((Object) url).a().b(new f.c.a.a.e.c_2(path, fileName) {
            @Override
            public void a(float progress, long total, int id) {
                callback.a(progress, total);
            }

            @Override
            public void a(File response, int id) {
                callback.a(response);
            }

            @Override
            public void a(Request request, int id) {
                super.a(request, id);
                callback.onStart();
            }

            @Override
            public void a(Call call, Exception e, int id) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void a(@NonNull String url) {
        f.c.a.a.b.e().a(url);
    }

    /**
     * 将Map<String, Object> 转换为 Map<String, String>
     *
     * @param params params
     * @return Map<String, String>
     */
    private Map<String, String> toStringParams(Map<String, Object> params) {
        Map<String, String> stringParams = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            stringParams.put(entry.getKey(), entry.getValue().toString());
        }
        return stringParams;
    }

}
