/*
 * Drives the app's start, consent, login, registration, identity-switch and logout flows under
 * Robolectric. Each test begins from a launch or an Intent, then checks both the screens shown and
 * the account records the stub Backend keeps. The static AppHost helpers launch activities, tap
 * views by text, type and pick media files. The private helpers here chain into routes: toLogin
 * leads to toPhoneLogin, on which smsLogin and passwordLogin build, and personalInfo builds on
 * smsLogin. Because setUp pauses the main Choreographer, every step moves the main looper's clock
 * through frames, await or go, and await also polls in real time because HTTP answers arrive on
 * other threads.
 */
package cn.cyrero.payboapp;

import static cn.cyrero.payboapp.AppHost.anchorAccount;
import static cn.cyrero.payboapp.AppHost.exact;
import static cn.cyrero.payboapp.AppHost.first;
import static cn.cyrero.payboapp.AppHost.idle;
import static cn.cyrero.payboapp.AppHost.mediaFile;
import static cn.cyrero.payboapp.AppHost.pick;
import static cn.cyrero.payboapp.AppHost.returnResult;
import static cn.cyrero.payboapp.AppHost.shows;
import static cn.cyrero.payboapp.AppHost.tap;
import static cn.cyrero.payboapp.AppHost.toast;
import static cn.cyrero.payboapp.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xuexiang.xupdate.XUpdate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.douyinapi.DouYinEntryActivity;
import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui.activity.common.WebActivity;
import cn.cyrero.payboapp.ui.activity.common.WelcomeActivity;
import cn.cyrero.payboapp.ui.activity.common.chooseidentity.ChooseIdentity1Activity;
import cn.cyrero.payboapp.ui.activity.common.chooseidentity.ChooseIdentity2Activity;
import cn.cyrero.payboapp.ui.activity.common.chooseidentity.ChooseIdentityActivity;
import cn.cyrero.payboapp.ui.activity.common.login.LoginActivity;
import cn.cyrero.payboapp.ui.activity.common.login.PhoneLoginActivity;
import cn.cyrero.payboapp.ui.activity.common.register.CarryingCapacityActivity;
import cn.cyrero.payboapp.ui.activity.common.register.CompanyInfoActivity;
import cn.cyrero.payboapp.ui.activity.common.register.PersonalInfoActivity;
import cn.cyrero.payboapp.ui.activity.my.expect.AddressEditActivity;
import cn.cyrero.payboapp.ui.activity.my.SwitchIdentityActivity;
import cn.cyrero.payboapp.ui.activity.my.expect.MapSelectionActivity;
import cn.cyrero.payboapp.utils.AppPrefs;
import stub.backend.Backend;

/**
 * The start, sign-in, registration and identity jobs, each driven from the start through the
 * screens, checked on the screen and in the backend replacement. Phone numbers 1370000xxxx.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    /**
     * The stub server, taken from AppHost in setUp; its accountForTests and storedObjectForTests
     * let a test read what the app sent, looked up by token or by mobile number.
     */
    private Backend backend;
    /**
     * Used both for the preference reads and writes and, through shadowOf, to see which activity
     * the app asked to start next.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.backend();
        app = RuntimeEnvironment.getApplication();
        // The login screen's list scrolls without end; frames run only when the clock is moved on.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /** The privacy prompt on a first launch; its links; declining; agreeing. */
    @Test
    public void firstLaunchAsksForConsent() throws Exception {
        // No consent is stored yet, so the splash shows the privacy prompt instead of counting
        // down.
        Activity splash = AppHost.launch();
        assertTrue(shows(splash, "用户协议与隐私政策"));
        tap(splash, "不同意");
        assertTrue(splash.isFinishing());
        // Declining stores nothing, which is why the second launch below shows the prompt again.
        assertFalse(AppPrefs.isAgreeUse(app));

        splash = AppHost.launch();
        // The two policy links are clickable spans inside this one text view, not separate views,
        // so they are reached through tapLink.
        TextView desc = splash.findViewById(R.id.tv_desc);
        tapLink(desc, "《用户协议》");
        // getNextStartedActivity consumes the intent, so the next call returns the one started by
        // the second link.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiUrls.agreementUrl(), web.getStringExtra("url"));
        tapLink(desc, "《隐私政策》");
        web = shadowOf(app).getNextStartedActivity();
        assertEquals(ApiUrls.policyUrl(), web.getStringExtra("url"));
        // Opening the intent for real checks that the web screen renders the page and does not
        // only receive its url.
        assertTrue(shows(AppHost.open(web), "隐私政策"));

        // The update library must not hold the application as its context before consent; the
        // check after agreeing shows that agreeing is what sets it.
        assertNotSame(app, XUpdate.getContext());
        tap(splash, "同意并继续");
        assertTrue(AppPrefs.isAgreeUse(app));
        assertSame(app, XUpdate.getContext());
        // Agreeing leads straight to the welcome guide, so no extra clock time is needed before it
        // starts.
        Activity welcome = go(0);
        assertTrue(welcome instanceof WelcomeActivity);
        // The dictionaries came from the backend during the start.
        assertTrue(cn.cyrero.payboapp.utils.SpUtils.get(app, "key_config_data", "").contains("nicknames"));
    }

    /** Not logged in: after the splash delay the guide, then login; one-click auth falls back to phone login. */
    @Test
    public void notLoggedInShowsGuideThenLogin() throws Exception {
        // Consent is stored beforehand, so the splash skips the prompt and only waits out its
        // delay.
        AppPrefs.setAgreeUse(app, true);
        Activity splash = AppHost.launch();
        // With go moving the clock forward each time, nothing has started at 2000 ms and the
        // welcome screen has started by 3500 ms, so the splash delay lies between them.
        assertNull(go(2000));
        Activity welcome = go(1500);
        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(shows(welcome, "找直播间"));
        ViewPager pager = welcome.findViewById(R.id.vp_guide);
        // Pages through indices 1 to 3, running frames after each change so the pager lays out the
        // new page before the button on the last one is tapped.
        for (int i = 1; i < 4; i++) {
            pager.setCurrentItem(i);
            frames();
        }
        tap(welcome, "立即体验");
        Activity login = go(0);
        assertTrue(login instanceof LoginActivity);
        assertTrue(welcome.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_bottom).getVisibility());
        // The phone icon on the login screen is the way into phone login that the later tests also
        // use.
        tap(login.findViewById(R.id.imv_phone));
        assertTrue(go(0) instanceof PhoneLoginActivity);
    }

    /** SMS code (countdown, code shown in the test environment), a bad number, a wrong code; password login. */
    @Test
    public void phoneLoginWithCodeOrPassword() throws Exception {
        Activity phone = toPhoneLogin();
        EditText number = phone.findViewById(R.id.et_phone);
        // Seven digits is too short, so the code request is refused with a toast and no dialog
        // appears.
        type(number, "1370000");
        tap(phone, "获取验证码");
        assertEquals("请输入正确的手机号", toast());

        type(number, "13700000001");
        // The field formats the number into groups of 3, 4 and 4 digits separated by spaces while
        // it is typed.
        assertEquals("137 0000 0001", number.getText().toString());
        // Ticks the agreement before the real request, as every login path in this class does.
        tap(phone.findViewById(R.id.imv_agree));
        tap(phone, "获取验证码");
        String code = codeFromDialog();
        assertEquals(6, code.length());
        assertTrue(shows(phone, "验证码已发送至 137 0000 0001"));
        // After two seconds of clock time the resend label shows a running countdown and stays
        // disabled until the countdown ends.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        TextView resend = phone.findViewById(R.id.tv_reget_code);
        assertTrue(resend.getText().toString().endsWith("秒后重新获取"));
        assertFalse(resend.isEnabled());

        EditText codeField = phone.findViewById(R.id.et_code);
        // wrong changes only the last character, so the code has the right length but is rejected;
        // the error label appears only after the answer arrives, hence the await.
        type(codeField, wrong(code));
        TextView error = phone.findViewById(R.id.tv_code_error);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", error.getText().toString());
        // Set before the correct code is typed, so the login that follows can bind this push id to
        // its new token.
        AppPrefs.setJpushRegistrationId(app, "push-1");
        type(codeField, code);
        // peekStarted does not consume the intent, so go can still open the screen once it is
        // there.
        await(() -> peekStarted() != null);
        assertTrue(go(0) instanceof ChooseIdentityActivity);
        // The token the app stored after login is the key that finds the new account in the
        // backend.
        JsonObject account = backend.accountForTests(AppPrefs.getToken(app));
        assertEquals("13700000001", account.get("mobile").getAsString());
        // the push id is bound with the new login's token at once
        await(() -> "\"push-1\"".equals(backend.accountForTests("13700000001").get("regId").toString()));

        // A second login with the seeded account replaces the session; that account has complete
        // information, so main opens instead of the identity choice.
        passwordLogin();
        Activity main = go(0);
        assertTrue(main instanceof MainActivity);
        assertTrue(AppPrefs.isLoggedIn(app));
        assertEquals("13900000001", backend.accountForTests(AppPrefs.getToken(app)).get("mobile").getAsString());
    }

    /** A first login chooses anchor; the anchor profile, then the carrying capacity, then main. */
    @Test
    public void firstLoginRegistersAnAnchor() throws Exception {
        // A new number with the anchor identity leads to the personal-info page with a suggested
        // nickname.
        Activity info = personalInfo("13700000011", "我是达人");
        EditText nickname = info.findViewById(R.id.et_nickname);
        // Replaces the suggested nickname; the name is read only after this, so the stored
        // nickname must match whichever one is shown at submit time.
        tap(info, "换一个");
        // The picked image has to be uploaded; storedObjectForTests checks that its url names a
        // stored object.
        pick(info.findViewById(R.id.imv_head_portrait), mediaFile("head.jpg"));
        // This choice is stored as gender 1, while the company test's choice is stored as 2.
        tap(info, "男");
        View city = info.findViewById(R.id.lay_city);
        // The click is repeated on each poll until a wheel picker is showing, so the wait still
        // ends if an early click opens nothing.
        await(() -> {
            city.performClick();
            return pickerShowing();
        });
        // Row 0 of the first wheel gives the text checked on the next line and, in the backend,
        // zone 东城区 with area code 110101.
        pickInDialog(0);
        assertTrue(shows(info, "北京市 北京市 东城区"));
        // Captured only after the last nickname change.
        String name = nickname.getText().toString();
        tap(info, "下一步");
        await(() -> peekStarted() != null);
        Activity capacity = go(0);
        assertTrue(capacity instanceof CarryingCapacityActivity);
        assertTrue(info.isFinishing());

        // The tag list fills only after its data arrives, so the test waits for the first tag
        // before tapping any.
        await(() -> shows(capacity, "服装"));
        frames();
        // The three tags tapped here are checked at the end as label ids in the stored intent.
        for (String tag : new String[]{"服装", "美妆", "专业讲解"}) {
            tap(capacity, tag);
            frames();
        }
        // The first "下一步" moves to the experience page on the same screen; only "确认" submits.
        tap(capacity, "下一步");
        assertTrue(shows(capacity, "直播经验"));
        tap(capacity.findViewById(R.id.tv_hourly_wage));
        // Row 2 of the wage picker; the stored wage is not checked.
        pickInDialog(2);
        type(capacity.findViewById(R.id.et_carrying_count), "30");
        type(capacity.findViewById(R.id.et_gmv), "50000");
        tap(capacity, "确认");
        await(() -> peekStarted() != null);
        Activity main = go(0);
        assertTrue(main instanceof MainActivity);
        // The anchor's main screen has "订单" but no "直播排期", which the company's main screen shows.
        assertTrue(shows(main, "订单") && !shows(main, "直播排期"));

        JsonObject account = backend.accountForTests("13700000011");
        // Anchor registration stores business type 1; the company flow stores 2.
        assertEquals(1, account.get("bizTypeId").getAsInt());
        assertTrue(account.get("anchorReady").getAsBoolean());
        JsonObject anchor = account.getAsJsonObject("anchor");
        assertEquals(name, anchor.get("nickname").getAsString());
        assertEquals(1, anchor.get("gender").getAsInt());
        assertEquals("东城区", anchor.get("zoneName").getAsString());
        assertEquals("110101", anchor.get("areaCode").getAsString());
        assertTrue(backend.storedObjectForTests(anchor.get("headImgUrl").getAsString()));
        JsonObject intent = anchor.getAsJsonObject("intent");
        assertEquals(30, intent.get("takeGoodsNumber").getAsInt());
        // maxGmv is read as a double, so it is compared with a tolerance.
        assertEquals(50000, intent.get("maxGmv").getAsDouble(), 0.001);
        String labels = intent.get("labels").toString();
        assertTrue(labels, labels.contains("\"c1\"") && labels.contains("\"c2\"") && labels.contains("\"s2\""));
    }

    /** A first login chooses company; the member profile, then the company (map and address), then main. */
    @Test
    public void firstLoginRegistersACompany() throws Exception {
        Activity info = personalInfo("13700000021", "我是企业");
        EditText nickname = info.findViewById(R.id.et_nickname);
        // Typing replaces the suggested nickname, so the stored name is known in advance.
        type(nickname, "王主管");
        pick(info.findViewById(R.id.imv_head_portrait), mediaFile("head.jpg"));
        tap(info, "女");
        tap(info.findViewById(R.id.lay_city));
        // Row 1 of the city wheel; unlike the anchor test, the resulting place is not checked.
        pickInDialog(1);
        // For the company identity the profile page ends with "保存" and leads to the company form,
        // not to carrying capacity.
        tap(info, "保存");
        await(() -> peekStarted() != null);
        Activity company = go(0);
        assertTrue(company instanceof CompanyInfoActivity);

        type(company.findViewById(R.id.et_company_name), "晨星文化");
        pick(company.findViewById(R.id.imv_business_license), mediaFile("license.jpg"));
        // Choosing a location opens the map screen, whose result comes back to the company form
        // through returnResult.
        tap(company.findViewById(R.id.tv_select_location));
        Activity map = go(0);
        assertTrue(map instanceof MapSelectionActivity);
        // The user allows location in the system prompt.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(map).getLastRequestedPermission();
        // The map screen must ask for location permission as soon as it opens.
        assertNotNull(ask);
        // Granting on the shadow alone does not call the activity back, so the result is also
        // delivered by hand.
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        map.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        androidx.recyclerview.widget.RecyclerView pois = map.findViewById(R.id.recy_poi);
        // The list of nearby places fills asynchronously after the permission result; the first
        // entry is then chosen.
        await(() -> pois.getChildCount() > 0);
        tap(pois.getChildAt(0));
        tap(map, "确定");
        returnResult(company, map);
        TextView location = company.findViewById(R.id.tv_select_location);
        assertTrue(location.length() > 0);
        // Tapping the filled location again opens the address editor, prefilled with the chosen
        // address.
        tap(location);
        Activity address = go(0);
        assertTrue(address instanceof AddressEditActivity);
        EditText input = address.findViewById(R.id.et_input);
        // The suffix is appended to the prefilled text so the final address can be recognised in
        // both the screen and the backend.
        type(input, input.getText() + " 8号楼");
        tap(address.findViewById(R.id.tv_save));
        returnResult(company, address);
        assertTrue(location.getText().toString().endsWith(" 8号楼"));
        tap(company, "提交");
        await(() -> peekStarted() != null);
        Activity main = go(0);
        assertTrue(main instanceof MainActivity);
        assertTrue(shows(main, "直播排期"));

        JsonObject account = backend.accountForTests("13700000021");
        assertEquals(2, account.get("bizTypeId").getAsInt());
        assertTrue(account.get("companyReady").getAsBoolean());
        assertEquals("王主管", account.getAsJsonObject("self").get("nickname").getAsString());
        assertEquals(2, account.getAsJsonObject("self").get("gender").getAsInt());
        // Only checks that some job type was stored, not which one.
        assertTrue(account.getAsJsonObject("self").get("jobTypeId").getAsInt() > 0);
        JsonObject inst = account.getAsJsonObject("institution");
        assertEquals("晨星文化", inst.get("name").getAsString());
        assertTrue(inst.get("address").getAsString().endsWith(" 8号楼"));
        // A non-zero latitude shows that the map's coordinates reached the backend together with
        // the address.
        assertTrue(inst.get("gcj02Lat").getAsDouble() != 0);
        assertTrue(backend.storedObjectForTests(inst.get("certPicUrl").getAsString()));
    }

    /** With a stored login, a later launch logs in by its token and opens main after the splash delay; back twice leaves. */
    @Test
    public void laterLaunchLogsInByItself() throws Exception {
        // The first login stores the token that the later launch is expected to reuse.
        passwordLogin();
        assertTrue(go(0) instanceof MainActivity);
        String token = AppPrefs.getToken(app);

        // A second launch in the same test: consent and the stored login remain in preferences, so
        // no prompt appears.
        Activity splash = AppHost.launch();
        assertFalse(shows(splash, "用户协议与隐私政策"));
        // Nothing has started at 2500 ms; 600 ms more passes the splash delay, and the await
        // covers the token login's answer.
        assertNull(go(2500));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        await(() -> peekStarted() != null);
        Activity main = go(0);
        assertTrue(main instanceof MainActivity);
        // Logging in by the stored token keeps the token and does not issue a new one.
        assertEquals(token, AppPrefs.getToken(app));
        assertEquals("13900000001", backend.accountForTests(token).get("mobile").getAsString());

        // back twice within three seconds leaves the app: main closes and nothing starts again
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出应用", toast());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        // Leaving must not start any other screen, such as login.
        assertNull(go(0));
    }

    /** WeChat and Douyin: the request goes to the SDK; the code that comes back logs in through login-via-token. */
    @Test
    public void weChatAndDouyinLogin() throws Exception {
        Activity login = toLogin();
        // Without the agreement ticked, the third-party login is refused before the SDK is
        // reached.
        tap(login.findViewById(R.id.imv_wx));
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        tap(login.findViewById(R.id.imv_agree));
        tap(login.findViewById(R.id.imv_wx));
        // No WeChat app here: the SDK says so; then WeChat's answer reaches the entry activity.
        assertEquals("您还未安装微信客户端", toast());
        // Builds the answer the WeChat SDK would deliver; the backend stores the code with a
        // "wxopen:" prefix as the account's open key.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-13700000041";
        // fromWechat hands the answer to the app's entry activity, which has to pass the code on
        // and finish.
        Activity entry = AppHost.fromWechat(resp);
        frames();
        assertTrue(entry.isFinishing());
        await(() -> peekStarted() != null);
        assertTrue(go(0) instanceof ChooseIdentityActivity);
        assertEquals("wxopen:wx-code-13700000041", backend.accountForTests(AppPrefs.getToken(app)).get("openKey").getAsString());

        // The Douyin request starts no activity here, so its answer is built and delivered by
        // hand.
        tap(login.findViewById(R.id.imv_dy));
        assertNull(peekStarted());
        Intent answer = new Intent(app, DouYinEntryActivity.class);
        // The extras use the SDK's own keys: an auth response with error code 0 and the code the
        // backend later prefixes with "dyopen:".
        answer.putExtra(DouYinOpenApiFactory.KEY_TYPE, Authorization.TYPE_AUTH_RESPONSE);
        answer.putExtra(DouYinOpenApiFactory.KEY_ERROR_CODE, 0);
        answer.putExtra(DouYinOpenApiFactory.KEY_AUTH_CODE, "dy-code-13700000042");
        entry = AppHost.open(answer);
        assertTrue(entry.isFinishing());
        await(() -> peekStarted() != null);
        assertTrue(go(0) instanceof ChooseIdentityActivity);
        assertEquals("dyopen:dy-code-13700000042", backend.accountForTests(AppPrefs.getToken(app)).get("openKey").getAsString());
    }

    /** Issue item 8: switch identity from the My tab; the company side isn't ready, so its registration runs. */
    @Test
    public void switchToAnIdentityThatIsNotReady() throws Exception {
        // Seeds an anchor account in the backend and returns its token for a launch that is
        // already logged in.
        String token = anchorAccount("13700000051", "小林", false);
        Activity main = launchLoggedIn(token);
        tap(main, "我的");
        // The My tab's content loads asynchronously, so the switch entry is awaited before it is
        // tapped.
        await(() -> shows(main, "切换身份"));
        tap(main, "切换身份");
        Activity switcher = go(0);
        assertTrue(switcher instanceof SwitchIdentityActivity);
        assertTrue(shows(switcher, "主播身份"));
        tap(switcher, "切换为商家");
        await(() -> peekStarted() != null);
        Activity info = go(0);
        assertTrue(info instanceof PersonalInfoActivity);
        // "职位" and "保存" mark the company-member version of the personal-info page, as in the
        // company registration test.
        assertTrue(shows(info, "职位") && shows(info, "保存"));
        // Switching closes both main and the switcher, so back cannot return to the old identity's
        // screens.
        assertTrue(main.isFinishing() && switcher.isFinishing());
        // The switch keeps the same token; only the backend's business type changes, to 2, while
        // the company stays not ready.
        assertEquals(token, AppPrefs.getToken(app));
        JsonObject account = backend.accountForTests(token);
        assertEquals(2, account.get("bizTypeId").getAsInt());
        assertFalse(account.get("companyReady").getAsBoolean());
    }

    /** Issue item 10: log out from settings: the local login and IM end, and login shows again. */
    @Test
    public void logOutFromSettings() throws Exception {
        String token = anchorAccount("13700000061", "小林", false);
        // The IM user id is the account id with an "a" in front.
        String imUser = "a" + backend.accountForTests(token).get("id").getAsString();
        Activity main = launchLoggedIn(token);
        // Opening the messages tab is what logs the IM client in, so the test waits until the IM
        // user matches.
        tap(main, "消息");
        await(() -> imUser.equals(EMClient.getInstance().getCurrentUser()));
        tap(main, "我的");
        // Reads fragment 3 from main's list of fragments, the My tab, and taps its indicator to
        // open settings.
        tap(((MainActivity) main).fragments.get(3).getView().findViewById(R.id.imv_indicator));
        Activity settings = go(0);
        tap(settings, "退出登录");
        Activity login = go(0);
        assertTrue(login instanceof LoginActivity);
        assertTrue(main.isFinishing() && settings.isFinishing());
        // Logging out leaves the token as an empty string and clears the logged-in flag and the
        // business type.
        assertEquals("", AppPrefs.getToken(app));
        assertFalse(AppPrefs.isLoggedIn(app));
        assertEquals(0, AppPrefs.getBizTypeId(app));
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        // The backend no longer maps the old token to an account, which shows that logout reached
        // the server.
        await(() -> backend.accountForTests(token) == null);
    }

    /** ChooseIdentity1Activity opened by Intent with a login's token, as its host would; then ChooseIdentity2Activity keeps the token and opens main. */
    @Test
    public void chooseIdentityScreensKeepTheToken() throws Exception {
        String token = anchorAccount("13700000071", "小禾", false);
        AppPrefs.setAgreeUse(app, true);
        // Opened directly with the token in the "accessToken" extra, bypassing splash and login.
        Activity first = AppHost.open(new Intent(app, ChooseIdentity1Activity.class).putExtra("accessToken", token));
        frames();
        // The enter button stays disabled until an identity is chosen.
        assertFalse(first.findViewById(R.id.tv_go).isEnabled());
        tap(first, "我是达人");
        tap(first, "进入");
        Activity second = go(0);
        assertTrue(second instanceof ChooseIdentity2Activity);
        assertTrue(shows(second, "我是主播，来这里找直播工作"));
        // The token is not yet stored while the second screen is showing; it is written only when
        // that screen opens main.
        assertEquals("", AppPrefs.getToken(app));
        tap(second, "我是主播，去找直播间");
        Activity main = go(0);
        assertTrue(main instanceof MainActivity);
        assertEquals(token, AppPrefs.getToken(app));
        assertTrue(AppPrefs.isLoggedIn(app));
        assertTrue(first.isFinishing() && second.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** A first SMS login that chooses the identity: the personal-info page, its nickname suggested. */
    private Activity personalInfo(String mobile, String identity) throws Exception {
        // A number never seen before leads from the code login to the identity choice.
        Activity choose = smsLogin(mobile);
        tap(choose, identity);
        tap(choose, "进入");
        await(() -> peekStarted() != null);
        Activity info = go(0);
        assertTrue(info instanceof PersonalInfoActivity);
        // Waits until the suggested nickname has been filled in, since it arrives from the
        // backend.
        await(() -> ((EditText) info.findViewById(R.id.et_nickname)).length() > 0);
        return info;
    }
    /** The stored login of an earlier session, then a launch: after the splash, main. */
    private Activity launchLoggedIn(String token) throws Exception {
        // Writes the three preferences a previous session would leave, so the launch takes the
        // token-login path.
        AppPrefs.setAgreeUse(app, true);
        AppPrefs.setToken(app, token);
        AppPrefs.setLoggedIn(app, true);
        AppHost.launch();
        // 3100 ms passes the splash delay that laterLaunchLogsInByItself brackets between 2500 and
        // 3100 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100));
        await(() -> peekStarted() != null);
        Activity main = go(0);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** Password login of the seeded anchor (it has a password and complete information); the app starts the next screen. */
    private void passwordLogin() throws Exception {
        // Does not call go, so the caller decides which screen it expects; 13900000001 with 123456
        // is the seeded account.
        Activity phone = toPhoneLogin();
        type(phone.findViewById(R.id.et_phone), "13900000001");
        // Switches the same screen to password mode, which reveals the password field and its own
        // login button.
        tap(phone, "密码登录");
        type(phone.findViewById(R.id.et_pwd), "123456");
        tap(phone.findViewById(R.id.imv_agree));
        tap(phone.findViewById(R.id.tv_login_pwd));
        await(() -> peekStarted() != null);
    }

    /** Phone login with an SMS code, read from the dialog the test environment shows; returns the next screen. */
    private Activity smsLogin(String mobile) throws Exception {
        // Used only with new numbers, so the screen it returns is the identity choice.
        Activity phone = toPhoneLogin();
        type(phone.findViewById(R.id.et_phone), mobile);
        tap(phone.findViewById(R.id.imv_agree));
        tap(phone, "获取验证码");
        String code = codeFromDialog();
        type(phone.findViewById(R.id.et_code), code);
        await(() -> peekStarted() != null);
        return go(0);
    }

    /** Lets a few frames pass (the main looper's choreographer is paused in these tests). */
    private static void frames() throws Exception {
        // 100 ms of clock at roughly 16 ms a frame lets several paused frames run; idle then
        // drains what they posted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        idle();
    }

    private static boolean pickerShowing() {
        // Only the most recent dialog counts, so a leftover picker from an earlier step could
        // satisfy this check.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && first(d.getWindow().getDecorView(), WheelView.class) != null;
    }

    /** Turns the first wheel of the picker dialog to the row, then taps its confirm button. */
    private static void pickInDialog(int row) throws Exception {
        assertTrue(pickerShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the first wheel is turned; any other wheels keep the rows they show, so in the city
        // picker the later wheels follow row 0.
        first(d.getWindow().getDecorView(), WheelView.class).setCurrentItem(row);
        // exact finds the view whose text equals "确定", not one that merely contains it.
        View ok = exact(d.getWindow().getDecorView(), "确定");
        assertNotNull(ok);
        ok.performClick();
        idle();
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds (HTTP answers arrive on
     * other threads). Moving the clock lets a pending layout pass run, which lifts its barrier.
     */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // A real-time limit of 15 seconds; each round moves the looper by one 16 ms frame and then
        // sleeps 20 ms so background threads can deliver.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The last toast usually says why the app stopped, so it goes into the failure
                // message.
                throw new AssertionError("timed out waiting; last toast: " + toast());
            }
            Thread.sleep(20);
        }
    }

    /** Opens the screen started last (after the clock ran for the time), then lets its first frames pass. */
    private static Activity go(long millis) throws Exception {
        // Returns null when nothing has started by then, which the tests assert to prove a delay
        // has not yet run out.
        Activity activity = AppHost.next(millis);
        if (activity != null) {
            frames();
        }
        return activity;
    }

    /** Launch with consent given, wait out the splash, pass the guide, open phone login. */
    private Activity toLogin() throws Exception {
        AppPrefs.setAgreeUse(app, true);
        AppHost.launch();
        // 3100 ms passes the splash delay, so the welcome guide has started.
        Activity welcome = go(3100);
        ViewPager pager = welcome.findViewById(R.id.vp_guide);
        // Jumps straight to the last page, where "立即体验" is tapped.
        pager.setCurrentItem(3);
        frames();
        tap(welcome, "立即体验");
        return go(0);
    }

    /**
     * Goes on from the login screen to phone login through the phone icon.
     */
    private Activity toPhoneLogin() throws Exception {
        Activity login = toLogin();
        tap(login.findViewById(R.id.imv_phone));
        return go(0);
    }

    private Intent peekStarted() {
        // Unlike go, this leaves the intent in place, so it can serve as a wait condition.
        return shadowOf(app).peekNextStartedActivity();
    }

    /**
     * Changes only the last character: "123456" becomes "123457" and "123459" becomes "123450", so
     * the result always differs from the code.
     */
    private static String wrong(String code) {
        char last = code.charAt(code.length() - 1);
        return code.substring(0, code.length() - 1) + (last == '9' ? '0' : (char) (last + 1));
    }

    /** The code that the test environment shows in a dialog; the dialog is closed. */
    private String codeFromDialog() throws Exception {
        // A missing dialog usually comes with a refusal toast, so the timeout is rethrown with the
        // toast and the latest dialog.
        try {
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } catch (AssertionError e) {
            throw new AssertionError("no code dialog; toast: " + toast() + " dialog: " + ShadowDialog.getLatestDialog(), e);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The test environment shows the code itself as the dialog title.
        String code = ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
        // Closed here, so a later check of ShadowDialog.getLatestDialog finds the dialog as
        // closed.
        dialog.findViewById(R.id.tv_ok).performClick();
        idle();
        return code;
    }

    /** Taps the link span that covers the text, as LinkMovementMethod does for a touch on it. */
    private static void tapLink(TextView view, String text) throws Exception {
        // Cast because the link text is built from spans; a plain string would fail here.
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(text);
        assertTrue(text, at >= 0);
        // Takes the first clickable span overlapping the text's range and calls it directly, with
        // no touch events.
        ClickableSpan[] spans = spanned.getSpans(at, at + text.length(), ClickableSpan.class);
        assertTrue(text, spans.length > 0);
        spans[0].onClick(view);
        idle();
    }
}
