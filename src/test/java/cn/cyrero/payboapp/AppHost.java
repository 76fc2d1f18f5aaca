package cn.cyrero.payboapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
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
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import cn.cyrero.payboapp.widget.FormNormal;
import cn.cyrero.payboapp.wxapi.WXEntryActivity;
import stub.backend.Backend;

/**
 * The app's host for the start command and the tests: the backend replacement on loopback, the
 * activities that the app starts created in turn under Robolectric, and a user's taps and typing.
 * Each screen that opens is printed: its class, title and the texts it shows.
 */
public final class AppHost {

    private static Backend backend;
    /** When the gallery was opened last. */
    private static long lastPicker;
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

    /** The user comes back to this screen from the one above it (restart() runs onStart as well). */
    public static void comeBack(Activity activity) throws InterruptedException {
        controller(activity).pause().stop().restart().resume();
        idle();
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
        View view = contains(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" on " + activity.getClass().getSimpleName()
                    + ": " + texts(activity.getWindow().getDecorView()));
        }
        press(view);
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

    /** Text typed into the field of a form row (FormNormal). */
    public static void typeForm(Activity activity, int row, String text) {
        type(((FormNormal) activity.findViewById(row)).getEtValue(), text);
    }

    public static boolean shows(Activity activity, String text) {
        return contains(activity.getWindow().getDecorView(), text) != null;
    }

    /** The visible TextView below root whose text contains this, or null. */
    public static View contains(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = contains(group.getChildAt(i), text);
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

    /** A tap on the view opens the gallery (PictureSelector), the user picks these files there, and the screen comes back. */
    public static void pick(View opener, File... files) throws InterruptedException {
        // the library ignores a second opening within 800 ms
        long wait = lastPicker + 850 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        tap(opener);
        Intent gallery = shadowOf(app()).getNextStartedActivity();
        check(gallery != null && gallery.getComponent().getClassName().startsWith("com.luck.picture.lib."),
                "no gallery opened: " + gallery);
        lastPicker = System.currentTimeMillis();
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setSize(f.length());
            boolean video = f.getName().endsWith(".mp4");
            m.setMimeType(video ? "video/mp4" : "image/jpeg");
            if (video) {
                m.setDuration(15000);
            }
            picked.add(m);
        }
        PictureSelectionConfig.listener.onResult(picked);
        Context screen = opener.getContext();
        while (!(screen instanceof Activity)) {
            screen = ((ContextWrapper) screen).getBaseContext();
        }
        comeBack((Activity) screen);
    }

    /** A small file in the app's cache, as the gallery hands it over (".mp4": a video, else a picture). */
    public static File mediaFile(String name) throws Exception {
        File f = new File(app().getCacheDir(), name);
        Files.write(f.toPath(), ("media " + name).getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** An anchor account made on the backend, registration done (model card at 50%); full: every base-info field too. Returns the token. */
    public static String anchorAccount(String mobile, String nickname, boolean full) throws Exception {
        String token = login(mobile);
        api("member/switch-biz-type", "bizTypeId=1", token, null);
        api("anchor/save-anchor-info-part", null, token, "{\"headImgUrl\":\"oss://1/seed/anchor-1.jpg\",\"nickname\":\"" + nickname
                + "\",\"gender\":2,\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\",\"zoneName\":\"西湖区\",\"areaCode\":\"330106\"}");
        api("anchor/save-anchor-intent", null, token, "{\"labels\":[{\"groupCode\":\"category\",\"code\":[\"c1\"]}],"
                + "\"hourlyWageCode\":\"3\",\"maxGmv\":20000,\"takeGoodsNumber\":10}");
        if (full) {
            api("anchor/save-anchor-info", null, token, "{\"name\":\"林测试\",\"birthdayStr\":\"1999-01-02\",\"bodyHeight\":165,"
                    + "\"bodyWeight\":50,\"maritalStatusId\":1,\"hometownProvinceName\":\"浙江省\",\"hometownCityName\":\"杭州市\","
                    + "\"hometownZoneName\":\"西湖区\",\"introduce\":\"两年带货经验\"}");
        }
        return token;
    }

    /** A company account made on the backend: the member profile and the institution. Returns the token. */
    public static String companyAccount(String mobile, String nickname, String institution) throws Exception {
        String token = login(mobile);
        api("member/switch-biz-type", "bizTypeId=2", token, null);
        api("institution/save-self-info", null, token, "{\"nickname\":\"" + nickname
                + "\",\"headImgUrl\":\"oss://1/seed/member-1.jpg\",\"gender\":1,\"jobTypeId\":1}");
        api("institution/create-institution-info", null, token, "{\"name\":\"" + institution
                + "\",\"certPicUrl\":\"oss://1/seed/cert-1.jpg\",\"gcj02Lat\":30.27,\"gcj02Lng\":120.13,"
                + "\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\",\"zoneName\":\"西湖区\",\"address\":\"文一路1号\"}");
        return token;
    }

    /** The account's real name and bank card, bound on the backend. */
    public static void bindCard(String token, String mobile) throws Exception {
        api("member/real-name-and-bind-card", null, token, "{\"name\":\"林测试\",\"certType\":\"00\",\"certId\":\"11010519491231002X\","
                + "\"cardId\":\"6222021234567890123\",\"phoneNumber\":\"" + mobile + "\"}");
    }

    /** A complete room of the company, published, with a session 10:00-12:00 at 200 an hour on each day given. Returns its id. */
    public static String publishRoom(String token, String name, String... days) throws Exception {
        String id = api("room/version/modify-room", null, token, "{\"roomName\":\"" + name + "\",\"roomType\":\"1\",\"roles\":[\"1\"],"
                + "\"equipment\":[\"1\",\"2\"],\"categories\":[\"101\"],\"platforms\":{\"code\":\"1\",\"accountId\":\"acc01\"},"
                + "\"areaCovered\":100,\"roomShining\":\"设备齐全\",\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\","
                + "\"zoneName\":\"西湖区\",\"areaCode\":\"330106\",\"gcj02Lat\":30.2775,\"gcj02Lng\":120.1306,"
                + "\"gcj02Address\":\"文三路100号\",\"detailAddress\":\"2号楼3层\",\"images\":[{\"url\":\"oss://1/seed/room-1a.jpg\"}],"
                + "\"videos\":[]}").get("data").getAsString();
        api("room/version/submit-room", "id=" + id, token, null);
        if (days.length > 0) {
            api("room/session/save-room-session-info", null, token, "{\"roomId\":" + id + ",\"roomDates\":[\""
                    + String.join("\",\"", days) + "\"],\"salaryInHour\":200,\"sessionStartDate\":\"10:00\",\"sessionEndDate\":\"12:00\"}");
        }
        return id;
    }

    private static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
