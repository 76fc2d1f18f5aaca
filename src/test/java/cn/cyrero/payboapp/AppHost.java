package cn.cyrero.payboapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.cyrero.payboapp.app.AppEnvConfig;
import stub.backend.Backend;

/**
 * The app's host for the start command and the tests: the backend replacement on loopback, the
 * activities that the app starts created in turn under Robolectric, and a user's taps and typing.
 * Each screen that opens is printed: its class, title and the texts it shows.
 */
public final class AppHost {

    private static Backend backend;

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
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    public static Activity open(Intent intent) throws Exception {
        backend();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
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
}
