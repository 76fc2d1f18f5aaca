package cn.cyrero.payboapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.cyrero.payboapp.app.AppEnvConfig;
import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui.activity.common.SplashActivity;
import cn.cyrero.payboapp.utils.AppPrefs;
import cn.cyrero.payboapp.wxapi.WXEntryActivity;
import stub.backend.Backend;

/**
 * The app's host for the start command and the tests: the backend replacement on loopback, the
 * activities that the app starts created in turn under Robolectric, and a user's taps and typing.
 * Each screen that opens is printed: its class, title and the texts it shows.
 */
public final class AppHost {

    private static Backend backend;
    /** The controller of each screen opened since the last launch, for leaving it and coming back. */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private AppHost() {
    }

    /** Starts the backend replacement once and points the app's API base at it. */
    public static Backend backend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty(AppEnvConfig.API_BASE_PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        }
        return backend;
    }

    /** Opens the launcher activity that the manifest names. */
    public static Activity launch() throws Exception {
        backend();
        controllers.clear();
        // A new start of the app: the screens of earlier runs, never destroyed, no longer hear its events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    public static Activity open(Intent intent) throws Exception {
        backend();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        controllers.put(activity, controller);
        idle();
        print(activity);
        return activity;
    }

    /** Lets the clock run for the given time, then opens the activity that was started last, or returns null. */
    public static Activity next(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Intent started = null;
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Robolectric hands back the newest first; system intents (permission prompts) have no screen
            if (started == null && i.getComponent() != null) {
                started = i;
            }
        }
        return started == null ? null : open(started);
    }

    /** Waits for the app to start a screen (after its HTTP answer), then opens the one of its own started last. */
    public static Activity nextScreen() throws Exception {
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return next(0);
    }

    /** The stored login of an earlier session: consent given, the token kept. */
    public static void storeLogin(String token) {
        AppPrefs.setAgreeUse(app(), true);
        AppPrefs.setToken(app(), token);
        AppPrefs.setLoggedIn(app(), true);
    }

    /** The stored login, then a launch: the splash logs in with the token and opens main. */
    public static Activity launchLoggedIn(String token) throws Exception {
        storeLogin(token);
        check(launch() instanceof SplashActivity, "the launcher is not the splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Activity main = nextScreen();
        check(main instanceof MainActivity, "after the splash: " + main);
        return main;
    }

    /** The controller of a screen opened here. */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        ActivityController<? extends Activity> c = controllers.get(activity);
        check(c != null, "not opened here: " + activity);
        return c;
    }

    /** The result a finished screen set, handed to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) throws InterruptedException {
        check(finished.isFinishing(), finished + " has not finished");
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** WeChat hands its answer to the app's WXEntryActivity, which opens; returns it. */
    public static Activity fromWechat(BaseResp answer) throws Exception {
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = extras;
        MMessageActV2.send(app(), args);
        Activity entry = next(0);
        check(entry instanceof WXEntryActivity, "WeChat's answer opened " + entry);
        return entry;
    }

    /** Runs the main looper until the condition holds, waiting for the app's HTTP calls. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Gives the app's pending HTTP calls time to answer. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible view that shows the text. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" on " + activity.getClass().getSimpleName()
                    + ": " + texts(activity.getWindow().getDecorView()));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static void tap(View view) throws InterruptedException {
        view.performClick();
        idle();
    }

    /** Taps the view, or the clickable view it sits in. */
    public static void press(View view) throws InterruptedException {
        check(view != null, "no view to tap");
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the visible view below root whose text is exactly this. */
    public static void tapIn(View root, String text) throws InterruptedException {
        View view = exact(root, text);
        check(view != null, "no \"" + text + "\" in " + (root == null ? null : texts(root)));
        press(view);
    }

    /** Taps a tab of main's bottom bar. */
    public static void tapTab(Activity main, String title) throws InterruptedException {
        tapIn(main.findViewById(R.id.rg_content), title);
    }

    /** Taps the button of the dialog shown last. */
    public static void tapInDialog(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        check(dialog != null, "no dialog");
        tapIn(dialog.getWindow().getDecorView(), text);
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView tv = toast.getView() == null ? null : toast.getView().findViewById(R.id.custom_toast_tv);
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void type(EditText field, String text) {
        field.setText(text);
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible TextView below root whose text is exactly this, or null. */
    public static TextView exact(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = exact(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type at or below root. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View root, List<String> out) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof TextView) {
            String s = ((TextView) root).getText().toString().trim();
            if (!s.isEmpty()) {
                out.add(s.replace('\n', ' '));
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static void print(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName() + " | title: " + activity.getTitle());
        System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** One call to the backend replacement (GET, or POST of a JSON body); fails unless the envelope says 200. */
    public static JsonObject api(String path, String query, String token, String json) throws Exception {
        URL url = new URL("http://127.0.0.1:" + backend().port() + "/" + path + (query == null ? "" : "?" + query));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (json != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        JsonObject o = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        check(o.get("code").getAsInt() == 200, path + ": " + o);
        return o;
    }

    /** Signs in on the backend with an SMS code, as an earlier session did; returns the token. */
    public static String login(String mobile) throws Exception {
        String code = api("login/send-login-sms-code", "mobile=" + mobile, null, null).get("data").getAsString();
        return api("login/login-via-sms-code", "mobile=" + mobile + "&code=" + code, null, null)
                .getAsJsonObject("data").get("accessToken").getAsString();
    }

    private static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
