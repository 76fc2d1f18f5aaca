package cn.cyrero.payboapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.cyrero.payboapp.AppHost.anchorAccount;
import static cn.cyrero.payboapp.AppHost.api;
import static cn.cyrero.payboapp.AppHost.app;
import static cn.cyrero.payboapp.AppHost.bindCard;
import static cn.cyrero.payboapp.AppHost.companyAccount;
import static cn.cyrero.payboapp.AppHost.exact;
import static cn.cyrero.payboapp.AppHost.first;
import static cn.cyrero.payboapp.AppHost.publishRoom;
import static cn.cyrero.payboapp.AppHost.returnResult;
import static cn.cyrero.payboapp.AppHost.storeLogin;
import static cn.cyrero.payboapp.AppHost.tapTab;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui.activity.anchor.AnchorOrderDetailActivity;
import cn.cyrero.payboapp.ui.activity.chat.ChatActivity;
import cn.cyrero.payboapp.ui.activity.common.SplashActivity;
import cn.cyrero.payboapp.ui.activity.common.UpdatePrompterActivity;
import cn.cyrero.payboapp.ui.activity.common.WebActivity;
import cn.cyrero.payboapp.ui.activity.my.expect.MapSelectionActivity;
import cn.cyrero.payboapp.utils.SpUtils;

/**
 * Chat, the app update and notices: each runs from the start with a stored login
 * (an account made on the backend replacement, then a later launch), through the screens, to its
 * result on the screen and in the backend's (or the chat stand-in's) state.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatUpdateNoticeTest {

    /** A new install: the chat stand-in keeps its logged-in user in the JVM, Robolectric resets the app's data. */
    @Before
    @After
    public void freshChatClient() {
        EMClient.getInstance().logout(false, null);
    }

    // ------------------------------------------------------------------ jobs

    /** News tab: IM login, empty layout, an incoming message gives the badge and a row, the row opens the chat; after the server ends the session, the next start logs in again. */
    @Test
    @SuppressWarnings("unchecked")
    public void newsTab() throws Exception {
        String token = anchorAccount("13200000001", "主播0001", true);
        String other = imName(companyAccount("13200000002", "王经理0002", "聊天传媒0002"));
        ActivityController<MainActivity> mc = launchMain(token);
        MainActivity main = mc.get();
        String me = imName(token);
        AppHost.waitUntil(() -> me.equals(EMClient.getInstance().getCurrentUser()));

        tapTab(main, "消息");
        assertTrue(AppHost.shows(main, "暂无消息"));
        assertEquals(Arrays.asList("消息"), AppHost.texts(tab(main, 1)));

        receive(other, me, "你好，明天的场次还约吗？");
        AppHost.idle();
        assertEquals(Arrays.asList("消息", "1"), AppHost.texts(tab(main, 1)));
        assertFalse(AppHost.shows(main, "暂无消息"));
        assertTrue(AppHost.shows(main, "你好，明天的场次还约吗？"));

        AppHost.tap(main, "你好，明天的场次还约吗？");
        ActivityController<? extends Activity> chat = openStarted();
        assertTrue(chat.get() instanceof ChatActivity);
        assertTrue(AppHost.shows(chat.get(), other));
        assertTrue(AppHost.shows(chat.get(), "你好，明天的场次还约吗？"));

        // back to the list: read now, the badge goes
        chat.get().finish();
        chat.pause().stop().destroy();
        mc.pause().resume();
        AppHost.idle();
        assertEquals(Arrays.asList("消息"), AppHost.texts(tab(main, 1)));
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());

        // the chat server ends the session (206: logged in on another device); the next start logs in again
        Field listeners = EMClient.class.getDeclaredField("connectionListeners");
        listeners.setAccessible(true);
        for (EMConnectionListener listener : (List<EMConnectionListener>) listeners.get(EMClient.getInstance())) {
            listener.onDisconnected(206);
        }
        assertEquals("", EMClient.getInstance().getCurrentUser());
        launchMain(token);
        AppHost.waitUntil(() -> me.equals(EMClient.getInstance().getCurrentUser()));
    }

    /** From an order: the company's IM name from the backend, then text, a picture and a location (map screen). */
    @Test
    public void chatFromOrder() throws Exception {
        String companyToken = companyAccount("13200000004", "王经理0004", "聊天传媒0004");
        bindCard(companyToken, "13200000004");
        String room = "聊天测试直播间" + System.nanoTime() % 10000;
        String day = LocalDate.now().plusDays(1).toString();
        String roomId = publishRoom(companyToken, room, day);
        long sessionId = api("room/session/query-room-day-session", "roomId=" + roomId + "&roomSessionDate=" + day, companyToken, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsLong();
        String token = anchorAccount("13200000003", "主播0003", true);
        bindCard(token, "13200000003");
        api("api/v1/anchor/ord/inquiries/book", "nonce=n" + sessionId + "&studioSessionId=" + sessionId, token, null);

        ActivityController<MainActivity> mc = launchMain(token);
        MainActivity main = mc.get();
        tapTab(main, "订单");
        AppHost.waitUntil(() -> AppHost.shows(main, room));
        AppHost.tap(main, "订单金额");
        ActivityController<? extends Activity> detail = openStarted();
        assertTrue(detail.get() instanceof AnchorOrderDetailActivity);
        AppHost.waitUntil(() -> AppHost.shows(detail.get(), "联系机构"));
        AppHost.tap(exact(detail.get().getWindow().getDecorView(), "联系机构"));

        ActivityController<? extends Activity> cc = openStarted();
        Activity chat = cc.get();
        assertTrue(chat instanceof ChatActivity);
        String company = imName(companyToken);
        assertTrue(AppHost.shows(chat, company));

        // text
        first(chat.getWindow().getDecorView(), EditText.class).setText("您好，我是预约的主播");
        AppHost.tap(exact(chat.getWindow().getDecorView(), "发送"));
        // a picture from the gallery
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.PickActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(pick, gallery);
        AppHost.tap(exact(chat.getWindow().getDecorView(), "+"));
        AppHost.tap(exact(chat.getWindow().getDecorView(), "相册"));
        Intent asked = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        Uri photo = Uri.parse("content://com.example.gallery.files/photo/7.jpg");
        shadowOf(app().getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(photo));
        AppHost.idle();
        // a location from the map screen
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.tap(exact(chat.getWindow().getDecorView(), "位置"));
        Activity map = AppHost.open(shadowOf(app()).getNextStartedActivity());
        assertTrue(map instanceof MapSelectionActivity);
        AppHost.waitUntil(() -> AppHost.shows(map, "武林广场"));
        AppHost.tap(map, "武林广场");
        AppHost.tap(map, "确定");
        assertTrue(map.isFinishing());
        returnResult(chat, map);

        assertTrue(AppHost.shows(chat, "您好，我是预约的主播"));
        assertTrue(AppHost.shows(chat, "[图片]"));
        assertTrue(AppHost.shows(chat, "武林广场"));

        // the list shows the conversation with its last message
        cc.pause().stop().destroy();
        detail.pause().stop().destroy();
        mc.pause().resume();
        tapTab(main, "消息");
        AppHost.idle();
        assertTrue(AppHost.shows(main, company));
        assertTrue(AppHost.shows(main, "[位置]"));

        // the company's side of the chat server holds the three messages
        EMClient.getInstance().logout(false, null);
        EMClient.getInstance().login(company, "x", null);
        assertEquals(3, EMClient.getInstance().chatManager().getConversation(imName(token)).getAllMessages().size());
    }

    /** A newer, skippable version: the prompt opens on resume, "skip" keeps it quiet afterwards. */
    @Test
    public void updateSkipped() throws Exception {
        String token = anchorAccount("13200000005", "主播0005", true);
        try {
            AppHost.backend().setLatestVersionForTests("1.1.0", 2, false, "");
            ActivityController<MainActivity> mc = launchMain(token);
            ActivityController<? extends Activity> pc = openStarted();
            Activity prompt = pc.get();
            assertTrue(prompt instanceof UpdatePrompterActivity);
            assertTrue(AppHost.shows(prompt, "V1.1.0"));
            assertTrue(AppHost.shows(prompt, "修复已知问题"));
            AppHost.tap(prompt, "忽略此版本");
            assertTrue(prompt.isFinishing());
            pc.pause().stop().destroy();
            assertEquals("1.1.0", SpUtils.getString(app(), "key_update_version", ""));

            // the next resume asks again, and the skipped version stays quiet
            mc.pause().resume();
            settle();
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                assertFalse(String.valueOf(i.getComponent()).contains("UpdatePrompterActivity"));
            }
        } finally {
            AppHost.backend().setLatestVersionForTests("1.0.0", 1, false, "");
        }
    }

    /** A forced version: no skip, back does nothing; "upgrade" downloads the apk and hands it to the installer. */
    @Test
    public void updateForced() throws Exception {
        String token = anchorAccount("13200000006", "主播0006", true);
        byte[] apk = "paybo-apk-1.2.0".getBytes(StandardCharsets.UTF_8);
        String url = put("app/paybo-1.2.0.apk", apk);
        ActivityController<? extends Activity> pc = null;
        try {
            AppHost.backend().setLatestVersionForTests("1.2.0", 3, true, url);
            launchMain(token);
            pc = openStarted();
            Activity prompt = pc.get();
            assertTrue(prompt instanceof UpdatePrompterActivity);
            assertTrue(AppHost.shows(prompt, "V1.2.0"));
            assertFalse(AppHost.shows(prompt, "忽略此版本"));
            // the main screen asks for the permission to install from this source
            assertNotNull(AppHost.contains(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "需要打开允许来自此来源"));
            prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(prompt.isFinishing());

            AppHost.tap(prompt, "立即升级");
            AppHost.waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent install = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File file = new File(Uri.parse(install.getDataString()).getPath());
            if (!file.exists()) {
                file = new File(app().getExternalCacheDir(), "xupdate/1.2.0/paybo-1.2.0.apk");
            }
            assertTrue(Arrays.equals(apk, Files.readAllBytes(file.toPath())));
            assertTrue(AppHost.shows(prompt, "安装"));
            assertFalse(prompt.isFinishing());
        } finally {
            AppHost.backend().setLatestVersionForTests("1.0.0", 1, false, "");
            if (pc != null) {
                pc.get().finish();
                pc.pause().stop().destroy();
            }
        }
    }

    /** Notifications off: the prompt shows once a day and leads to the system settings. */
    @Test
    public void notificationPrompt() throws Exception {
        String token = anchorAccount("13200000007", "主播0007", true);
        shadowOf(app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        launchMain(token);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(AppHost.texts(d.getWindow().getDecorView()).contains("开启消息通知提醒"));
        AppHost.tap(exact(d.getWindow().getDecorView(), "确认"));
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // a later launch the same day: no prompt
        int shown = ShadowDialog.getShownDialogs().size();
        launchMain(token);
        for (Dialog x : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertFalse(AppHost.texts(x.getWindow().getDecorView()).contains("开启消息通知提醒"));
        }
    }

    /** A launch that carries a notice link: the splash passes it on, the main screen opens its page. */
    @Test
    public void noticeFromSplash() throws Exception {
        String token = anchorAccount("13200000008", "主播0008", true);
        storeLogin(token);
        String link = "http://127.0.0.1:" + AppHost.backend().port() + "/notice/1.html";
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        launch.setData(Uri.parse(link));
        assertTrue(AppHost.open(launch) instanceof SplashActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        ActivityController<? extends Activity> main = openStarted();
        assertTrue(main.get() instanceof MainActivity);
        ActivityController<? extends Activity> web = openStarted();
        assertTrue(web.get() instanceof WebActivity);
        WebView view = first(web.get().getWindow().getDecorView(), WebView.class);
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ helpers

    /** Waits out the app's HTTP calls when nothing on screen shows that they have answered. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) AppHost.idle();
    }

    /** A message from another user of the chat server to this one, as the server delivers it. */
    private static void receive(String from, String to, String text) {
        EMMessage m = EMMessage.createTxtSendMessage(text, to);
        m.setFrom(from);
        EMClient.getInstance().chatManager().sendMessage(m);
    }

    private static String imName(String token) throws Exception {
        return api("hx/users/get/user-info", null, token, null).getAsJsonObject("data").get("username").getAsString();
    }

    /** Puts a file into the backend's object store (as a release upload does); returns its download address. */
    private static String put(String key, byte[] body) throws Exception {
        String address = "http://127.0.0.1:" + AppHost.backend().port() + "/" + key;
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/vnd.android.package-archive");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body);
        }
        assertEquals(200, c.getResponseCode());
        return address;
    }

    /** The stored login of an earlier session, then a launch: the splash logs in with the token and opens main. */
    @SuppressWarnings("unchecked")
    private static ActivityController<MainActivity> launchMain(String token) throws Exception {
        return (ActivityController<MainActivity>) AppHost.controller(AppHost.launchLoggedIn(token));
    }

    /** Waits for the app to start a screen, then opens the one of its own started last (system screens are skipped). */
    private static ActivityController<? extends Activity> openStarted() throws Exception {
        return AppHost.controller(AppHost.nextScreen());
    }

    private static View tab(Activity main, int index) {
        return ((ViewGroup) main.findViewById(R.id.rg_content)).getChildAt(index);
    }

}
