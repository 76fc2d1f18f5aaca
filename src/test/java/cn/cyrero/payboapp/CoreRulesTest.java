/*
 * Checks the rules the app's networking and login state rest on, against a local HttpServer
 * started once for the class. The server records each request's method, raw query, token header
 * and body per path in seen. It answers by path suffix with a success, a failure code, a body that
 * is not JSON, or an HTTP 401. Each test calls HttpClient with a callback that fills an
 * AtomicReference and waits on it with AppHost.waitUntil. clean resets the activity stack, the
 * stored login and seen before every test.
 */
package cn.cyrero.payboapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import cn.cyrero.payboapp.api.ApiCallback;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.ActivityStack;
import cn.cyrero.payboapp.bean.result.BaseResultBean;
import cn.cyrero.payboapp.bean.result.LoginDataBean;
import cn.cyrero.payboapp.ui.activity.common.login.LoginActivity;
import cn.cyrero.payboapp.utils.AppPrefs;

/**
 * The rules the core rests on: AppPrefs' login state, and
 * HttpClient + JsonCallback (+ ApiCallback's success check) on a success, a failure code, a body
 * that does not parse and an HTTP 401.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * An empty activity, pushed on ActivityStack in the 401 test so that its finishing shows the
     * stack was cleared.
     */
    public static class First extends Activity {
    }

    /** What the test server saw of the last request to each path. */
    private static final Map<String, String> seen = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Method, raw query, token header and body are joined by single spaces, with null for
            // a missing query or header. A GET with no body therefore ends in a trailing space.
            seen.put(path, ex.getRequestMethod() + " " + ex.getRequestURI().getRawQuery() + " "
                    + ex.getRequestHeaders().getFirst("token") + " " + body);
            int status = 200;
            String out = "{\"code\":200,\"message\":\"成功\",\"data\":null}";
            if (path.endsWith("/garbled")) {
                out = "<html>";
            } else if (path.endsWith("/fail")) {
                out = "{\"code\":500,\"message\":\"参数错误\",\"data\":null}";
            } else if (path.endsWith("/expired")) {
                status = 401;
                out = "{\"message\":\"登录已失效\"}";
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // The length is the byte count of the UTF-8 text, since the messages hold Chinese
            // characters.
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void clean() {
        // Clearing the stack and the stored login keeps one test's activities and token from
        // leaking into the next.
        ActivityStack.getInstance().finishAll();
        AppPrefs.setLoginData(RuntimeEnvironment.getApplication(), null);
        seen.clear();
    }

    @Test
    public void loginDataOnlyWhileATokenIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        LoginDataBean.DataBean data = new LoginDataBean.DataBean();
        data.accessToken = "token-1";
        AppPrefs.setLoginData(app, data);
        AppPrefs.setToken(app, "token-1");
        assertNotNull(AppPrefs.getLoginData(app));

        // An empty token makes getLoginData return null even though login data is still stored.
        AppPrefs.setToken(app, "");
        assertNull(AppPrefs.getLoginData(app));
    }

    @Test
    public void successIsLoadedWithTheTokenAndTheRequestForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setToken(app, "token-2");
        AtomicReference<BaseResultBean> loaded = new AtomicReference<>();
        Map<String, Object> query = new HashMap<>();
        query.put("id", 7);
        // For GET the query map goes on the URL, and the stored token goes in the token header.
        HttpClient.get(app, base + "get", query, BaseResultBean.class, new ApiCallback<BaseResultBean>() {
            @Override
            public void onDataLoaded(BaseResultBean data) {
                loaded.set(data);
            }
        });
        AppHost.waitUntil(() -> loaded.get() != null);
        assertEquals(200, loaded.get().code);
        assertEquals("GET id=7 token-2 ", seen.get("/get"));

        AtomicReference<String> done = new AtomicReference<>();
        // postJson sends the JSON string unchanged as the body, with no query.
        HttpClient.postJson(app, base + "json", "{\"a\":1}", BaseResultBean.class, callback(done));
        AppHost.waitUntil(() -> done.get() != null);
        assertEquals("POST null token-2 {\"a\":1}", seen.get("/json"));

        done.set(null);
        // put sends the same map as a form body, so the record shows id=7 after the token and a
        // null query.
        HttpClient.put(app, base + "put", query, BaseResultBean.class, callback(done));
        AppHost.waitUntil(() -> done.get() != null);
        assertEquals("PUT null token-2 id=7", seen.get("/put"));
    }

    @Test
    public void failureCodeGoesToShowError() throws Exception {
        AtomicReference<String> error = new AtomicReference<>();
        AtomicReference<BaseResultBean> loaded = new AtomicReference<>();
        // A code other than 200 in the body calls showError with the server's message and never
        // calls onDataLoaded.
        HttpClient.get(base + "fail", BaseResultBean.class, new ApiCallback<BaseResultBean>() {
            @Override
            public void onDataLoaded(BaseResultBean data) {
                loaded.set(data);
            }

            @Override
            public void showError(String message) {
                error.set(message);
            }
        });
        AppHost.waitUntil(() -> error.get() != null);
        assertEquals("参数错误", error.get());
        assertNull(loaded.get());

        // A body that does not parse ends in onError too.
        AtomicReference<String> garbled = new AtomicReference<>();
        // A body that does not parse reaches onError with the fixed text 服务器出错.
        HttpClient.get(RuntimeEnvironment.getApplication(), base + "garbled", null, BaseResultBean.class, callback(garbled));
        AppHost.waitUntil(() -> garbled.get() != null);
        assertEquals("error:服务器出错", garbled.get());
    }

    @Test
    public void http401ReportsTheMessageAndOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setToken(app, "token-3");
        AppPrefs.setLoggedIn(app, true);
        Activity top = Robolectric.buildActivity(First.class).create().get();
        ActivityStack.getInstance().push(top);
        // Drains every start recorded so far, so the next one read comes from the 401 handling.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop earlier starts
        }

        AtomicReference<String> error = new AtomicReference<>();
        HttpClient.get(app, base + "expired", null, BaseResultBean.class, callback(error));
        AppHost.waitUntil(() -> error.get() != null);

        // The 401 reports the body's message, logs out and empties the token. It also finishes the
        // activities on the stack and starts LoginActivity.
        assertEquals("error:登录已失效", error.get());
        assertFalse(AppPrefs.isLoggedIn(app));
        assertEquals("", AppPrefs.getToken(app));
        assertTrue(top.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Records "ok" on success or "error:<message>" on error. */
    private static ResultCallback<BaseResultBean> callback(AtomicReference<String> result) {
        // onComplete records nothing, so only onSuccess or onError sets the value the tests wait
        // on.
        return new ResultCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean data) {
                result.set("ok");
            }

            @Override
            public void onError(String errorMsg) {
                result.set("error:" + errorMsg);
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
