package cn.cyrero.payboapp.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.cyrero.payboapp.app.MyApplication;
import cn.cyrero.payboapp.utils.AppPrefs;

import java.util.Map;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * All app requests, performed by xUtils. Responses are parsed into the bean class by JsonCallback
 * and handed to the ResultCallback (which may be null).
 * <p>
 * Every request carries the login token from AppPrefs in the {@value #TOKEN_HEADER} header.
 * The operations are GET with query parameters, POST form, POST JSON, PUT form and PUT JSON; the
 * other names are aliases of these.
 */
public class HttpClient {

    private static final String TOKEN_HEADER = "token";

    /**
     * Nothing is kept between requests: each one reads the token stored when it is sent, so a
     * login or logout counts at once.
     */
    public static void reset(Context context) {
    }

    private static RequestParams newParams(String url) {
        RequestParams params = new RequestParams(url);
        String t = AppPrefs.getToken(MyApplication.getInstance());
        if (!TextUtils.isEmpty(t)) {
            params.addHeader(TOKEN_HEADER, t);
        }
        return params;
    }

    /* ------------------------------------------------------------------ operations */

    /** GET with the map's entries as query parameters (null values are left out). */
    public static <T> void get(Context context, String url, Map<String, ?> query, Class<T> type, ResultCallback<T> callback) {
        RequestParams params = newParams(url);
        if (query != null) {
            for (Map.Entry<String, ?> e : query.entrySet()) {
                if (e.getValue() != null) {
                    params.addQueryStringParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        x.http().get(params, new JsonCallback<>(context, url, type, callback));
    }

    /** POST (or PUT) with the map's entries as an url-encoded form. */
    private static <T> void form(HttpMethod method, Context context, String url, Map<String, ?> form, Class<T> type, ResultCallback<T> callback) {
        RequestParams params = newParams(url);
        if (form != null) {
            for (Map.Entry<String, ?> e : form.entrySet()) {
                if (e.getValue() != null) {
                    params.addBodyParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        x.http().request(method, params, new JsonCallback<>(context, url, type, callback));
    }

    /** POST (or PUT) with a JSON body. */
    private static <T> void json(HttpMethod method, Context context, String url, String json, Class<T> type, ResultCallback<T> callback) {
        RequestParams params = newParams(url);
        params.setAsJsonContent(true);
        params.setBodyContent(json == null ? "" : json);
        x.http().request(method, params, new JsonCallback<>(context, url, type, callback));
    }

    /**
     * Blocking GET that returns the raw body; for worker threads only.
     */
    public static String getSync(String url) throws Throwable {
        return x.http().getSync(newParams(url), String.class);
    }

    /* ------------------------------------------------------------------ GET */

    public static <T> void get(String url, Map<String, ?> query, Class<T> type, ResultCallback<T> callback) {
        get(null, url, query, type, callback);
    }

    public static <T> void get(String url, Class<T> type, ResultCallback<T> callback) {
        get(null, url, null, type, callback);
    }

    public static <T> void g(Context context, String url, Map<String, ?> query, Class<T> type, ResultCallback<T> callback) {
        get(context, url, query, type, callback);
    }

    public static <T> void getPath(Context context, String url, Map<String, ?> query, Class<T> type, ResultCallback<T> callback) {
        get(context, url, query, type, callback);
    }

    public static <T> void requestWithParams(Context context, String url, Map<String, ?> query, Class<T> type, ResultCallback<T> callback) {
        get(context, url, query, type, callback);
    }

    public static <T> void requestParams(Context context, String url, Map<String, ?> query, Class<T> type, ResultCallback<T> callback) {
        get(context, url, query, type, callback);
    }

    public static <T> void requestWithActivity(Activity activity, String url, Map<String, ?> query, Class<T> type, ResultCallback<T> callback) {
        get(activity, url, query, type, callback);
    }

    public static <T> void request(String url, Map<String, ?> query, Class<T> type, ResultCallback<T> callback) {
        get(null, url, query, type, callback);
    }

    public static <T> void request(String url, Class<T> type, ResultCallback<T> callback) {
        get(null, url, null, type, callback);
    }

    /**
     * A String body is sent as POST JSON; a map (or null) as GET query parameters.
     */
    @SuppressWarnings("unchecked")
    public static <T> void request(Context context, String url, Object body, Class<T> type, ResultCallback<T> callback) {
        if (body instanceof String) {
            postJson(context, url, (String) body, type, callback);
        } else {
            get(context, url, (Map<String, ?>) body, type, callback);
        }
    }

    /* ------------------------------------------------------------------ POST form */

    public static <T> void post(Context context, String url, Map<String, ?> form, Class<T> type, ResultCallback<T> callback) {
        form(HttpMethod.POST, context, url, form, type, callback);
    }

    public static <T> void post(String url, Map<String, ?> form, Class<T> type, ResultCallback<T> callback) {
        form(HttpMethod.POST, null, url, form, type, callback);
    }

    public static <T> void postForm(Context context, String url, Map<String, ?> form, Class<T> type, ResultCallback<T> callback) {
        form(HttpMethod.POST, context, url, form, type, callback);
    }

    /* ------------------------------------------------------------------ POST JSON */

    public static <T> void postJson(Context context, String url, String json, Class<T> type, ResultCallback<T> callback) {
        json(HttpMethod.POST, context, url, json, type, callback);
    }

    public static <T> void postJson(String url, String json, Class<T> type, ResultCallback<T> callback) {
        json(HttpMethod.POST, null, url, json, type, callback);
    }

    public static <T> void post(Context context, String url, String json, Class<T> type, ResultCallback<T> callback) {
        postJson(context, url, json, type, callback);
    }

    public static <T> void post(String url, String json, Class<T> type, ResultCallback<T> callback) {
        postJson(null, url, json, type, callback);
    }

    public static <T> void requestJson(Context context, String url, String json, Class<T> type, ResultCallback<T> callback) {
        postJson(context, url, json, type, callback);
    }

    public static <T> void requestWithJson(Context context, String url, String json, Class<T> type, ResultCallback<T> callback) {
        postJson(context, url, json, type, callback);
    }

    public static <T> void postRequest(Context context, String url, String json, Class<T> type, ResultCallback<T> callback) {
        postJson(context, url, json, type, callback);
    }

    public static <T> void a(Context context, String url, String json, Class<T> type, ResultCallback<T> callback) {
        postJson(context, url, json, type, callback);
    }

    /* ------------------------------------------------------------------ PUT */

    public static <T> void put(Context context, String url, Map<String, ?> form, Class<T> type, ResultCallback<T> callback) {
        form(HttpMethod.PUT, context, url, form, type, callback);
    }

    public static <T> void putJson(Context context, String url, String json, Class<T> type, ResultCallback<T> callback) {
        json(HttpMethod.PUT, context, url, json, type, callback);
    }
}
