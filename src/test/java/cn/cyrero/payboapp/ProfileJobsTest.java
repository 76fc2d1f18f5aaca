/*
 * Drives the profile and My-tab screens under Robolectric and checks the results shown on screen,
 * in toasts and in the backend's account records. Each test makes an account with anchorAccount or
 * companyAccount, whose result is the token that launchLoggedIn stores before the app starts.
 * Screens are worked with AppHost taps, typing, pick of media files, and returnResult, which hands
 * an InputActivity's result back to the form that opened it. Results are read from backend()
 * helpers such as accountForTests, storedObjectForTests, bindingForTests and feedbackForTests.
 * Each test uses its own mobile number, so no two tests share an account.
 */
package cn.cyrero.payboapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.cyrero.payboapp.AppHost.anchorAccount;
import static cn.cyrero.payboapp.AppHost.api;
import static cn.cyrero.payboapp.AppHost.app;
import static cn.cyrero.payboapp.AppHost.backend;
import static cn.cyrero.payboapp.AppHost.comeBack;
import static cn.cyrero.payboapp.AppHost.companyAccount;
import static cn.cyrero.payboapp.AppHost.launchLoggedIn;
import static cn.cyrero.payboapp.AppHost.mediaFile;
import static cn.cyrero.payboapp.AppHost.nextScreen;
import static cn.cyrero.payboapp.AppHost.pick;
import static cn.cyrero.payboapp.AppHost.returnResult;
import static cn.cyrero.payboapp.AppHost.tapInDialog;
import static cn.cyrero.payboapp.AppHost.tapTab;
import static cn.cyrero.payboapp.AppHost.toast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.util.List;

import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui.activity.common.WebActivity;
import cn.cyrero.payboapp.ui.activity.common.register.PersonalTagsActivity;
import cn.cyrero.payboapp.ui.activity.home.UserEvaluationActivity;
import cn.cyrero.payboapp.ui.activity.my.expect.MyExpectationActivity;
import cn.cyrero.payboapp.ui.activity.my.modelcard.EditAnchorHpActivity;
import cn.cyrero.payboapp.ui.activity.my.modelcard.EditLiveExperienceActivity;

/**
 * Profiles and the My tab: each runs from the start with a
 * stored login (an account made on the backend replacement, then a later launch), through the
 * screens, to its result on the screen and in the backend's state. The profile screens that only
 * Android starts are opened by Intent, as their host would, in an app started with that login.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    // ------------------------------------------------------------------ jobs

    /** Anchor: completion banner, bank-card state, menu; contact us dials the configured phone. */
    @Test
    public void myTabAnchor() throws Exception {
        // The third argument false is what the completion banner and 未绑定 below are checked
        // against.
        Activity main = launchLoggedIn(anchorAccount("13300000001", "测试主播0001", false));
        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "完善度"));
        assertTrue(AppHost.shows(main, "完善模特卡"));
        assertTrue(AppHost.shows(main, "未绑定"));
        assertTrue(AppHost.shows(main, "我的收藏"));
        assertTrue(AppHost.shows(main, "切换为商家"));

        // The permission is granted beforehand, so the 是 answer leads straight to a call intent
        // that getNextStartedActivity can read.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppHost.tap(main, "联系我们");
        tapInDialog("是");
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The expected number is read from the same config endpoint, taking the first
        // customerPhone entry's ext, rather than fixed in the test.
        String phone = api("util/dictionary/get-config-all", null, null, null).getAsJsonObject("data")
                .getAsJsonArray("customerPhone").get(0).getAsJsonObject().get("ext").getAsString();
        assertEquals("tel:" + phone, call.getDataString());
    }

    /** Company: the member's name and job title, bank-card state, menu; the header opens the member profile, saved to the backend. */
    @Test
    public void myTabCompanyAndMemberProfile() throws Exception {
        String mobile = "13300000002";
        Activity main = launchLoggedIn(companyAccount(mobile, "王经理0002", "测试传媒0002"));
        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "王经理0002"));
        assertTrue(AppHost.shows(main, "负责人"));
        assertTrue(AppHost.shows(main, "未绑定"));
        assertTrue(AppHost.shows(main, "切换为主播"));
        assertTrue(AppHost.shows(main, "意见反馈"));

        // The header area opens the member profile form.
        AppHost.tap(main.findViewById(R.id.lay_user_info));
        Activity info = nextScreen();
        // The nickname field is filled asynchronously, so this waits for the account's current
        // name before typing over it.
        AppHost.waitUntil(() -> "王经理0002".equals(text(info, R.id.et_nickname)));
        AppHost.type(info.findViewById(R.id.et_nickname), "赵总监");
        AppHost.tap(info, "保存");
        AppHost.waitUntil(info::isFinishing);
        // A company member's nickname is stored under the account's "self" object, looked up by
        // mobile.
        assertEquals("赵总监", backend().accountForTests(mobile).getAsJsonObject("self").get("nickname").getAsString());
        // Back on the main screen the tab must reload and show the new name.
        comeBack(main);
        AppHost.waitUntil(() -> AppHost.shows(main, "赵总监"));
    }

    /** The head background uploaded and saved; a base-info field edited through InputActivity and saved. */
    @Test
    public void modelCardHeadBackgroundAndBaseInfo() throws Exception {
        String mobile = "13300000003";
        // The third argument true, unlike the false used in the other model-card tests, is the
        // only difference in how this account is made.
        Activity hp = openModelCard(launchLoggedIn(anchorAccount(mobile, "测试主播0003", true)));

        // Picking an image for the header top uploads and saves it at once; the URL saved in
        // headBgUrl must point to an object the backend holds.
        pick(hp.findViewById(R.id.imv_head_top), mediaFile("bg.jpg"));
        AppHost.waitUntil(() -> "保存成功".equals(toast()));
        String bg = anchorState(mobile).get("headBgUrl").getAsString();
        assertTrue(bg, backend().storedObjectForTests(bg));

        AppHost.tap(hp.findViewById(R.id.tv_user_info_edit));
        Activity form = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(form, "测试主播0003"));
        // Tapping the current nickname in the form opens the text input screen for that field.
        AppHost.tap(form, "测试主播0003");
        Activity input = nextScreen();
        AppHost.type(input.findViewById(R.id.et_input), "新昵称");
        AppHost.tap(input.findViewById(R.id.tv_save));
        // The input's result is delivered to the form by hand, and the form must show the new
        // value before it is saved.
        returnResult(form, input);
        assertTrue(AppHost.shows(form, "新昵称"));
        AppHost.tap(form.findViewById(R.id.tv_save));
        AppHost.waitUntil(form::isFinishing);
        // The nickname change reaches the backend only after the form's own save, not after the
        // input screen's.
        assertEquals("新昵称", anchorState(mobile).get("nickname").getAsString());
        comeBack(hp);
        AppHost.waitUntil(() -> AppHost.shows(hp, "新昵称"));
    }

    /** Three photos, then a video with a cover (refused without one), uploaded and saved. */
    @Test
    public void modelCardPhotosAndVideo() throws Exception {
        String mobile = "13300000004";
        Activity hp = openModelCard(launchLoggedIn(anchorAccount(mobile, "测试主播0004", false)));

        // Three photos are picked in one go; all three saved URLs must be stored objects.
        AppHost.tap(hp.findViewById(R.id.tv_image_photo_add));
        Activity photos = nextScreen();
        pick(photos.findViewById(R.id.widget_lay_img_add), mediaFile("p1.jpg"), mediaFile("p2.jpg"), mediaFile("p3.jpg"));
        AppHost.tap(photos.findViewById(R.id.tv_save));
        AppHost.waitUntil(photos::isFinishing);
        JsonArray saved = anchorState(mobile).getAsJsonArray("photos");
        assertEquals(3, saved.size());
        for (JsonElement e : saved) assertTrue(backend().storedObjectForTests(e.getAsJsonObject().get("url").getAsString()));

        comeBack(hp);
        AppHost.tap(hp.findViewById(R.id.tv_image_video_add));
        Activity videos = nextScreen();
        pick(videos.findViewById(R.id.lay_image_video_empty_add), mediaFile("v1.mp4"));
        AppHost.tap(videos.findViewById(R.id.tv_save));
        // Saving a video without a cover is refused with a toast naming the first video, and the
        // screen stays open.
        assertEquals("请为第1个视频设置封面", toast());
        pick(videos.findViewById(R.id.tv_set_video_cover), mediaFile("cover.jpg"));
        AppHost.tap(videos.findViewById(R.id.tv_save));
        AppHost.waitUntil(videos::isFinishing);
        JsonObject v = anchorState(mobile).getAsJsonArray("videos").get(0).getAsJsonObject();
        assertTrue(backend().storedObjectForTests(v.get("url").getAsString()));
        assertTrue(backend().storedObjectForTests(v.get("coverUrl").getAsString()));
        comeBack(hp);
        // Once a video exists, the model card's video action reads 编辑.
        AppHost.waitUntil(() -> "编辑".equals(text(hp, R.id.tv_image_video_add)));
    }

    /** The tags and carrying capacity in edit mode, then the home-page preview with its reviews. */
    @Test
    public void modelCardCapacityAndPreview() throws Exception {
        String mobile = "13300000005";
        Activity hp = openModelCard(launchLoggedIn(anchorAccount(mobile, "测试主播0005", false)));

        AppHost.tap(hp.findViewById(R.id.tv_live_tag_add));
        Activity tags = nextScreen();
        // The tags screen opens with 专业讲解 listed and a carrying count of 10 already filled in;
        // both are awaited before editing.
        AppHost.waitUntil(() -> AppHost.shows(tags, "专业讲解") && "10".equals(text(tags, R.id.et_carrying_count)));
        AppHost.tap(tags, "专业讲解");
        AppHost.type(tags.findViewById(R.id.et_carrying_count), "25");
        AppHost.tap(tags.findViewById(R.id.tv_save));
        AppHost.waitUntil(tags::isFinishing);
        JsonObject intent = anchorState(mobile).getAsJsonObject("intent");
        assertEquals(25, intent.get("takeGoodsNumber").getAsInt());
        // The saved labels are checked as serialized JSON text that must contain s2 after 专业讲解 was
        // tapped.
        assertTrue(intent.get("labels").toString(), intent.get("labels").toString().contains("s2"));

        comeBack(hp);
        // The model card shows the saved count as 带货场次25场.
        AppHost.waitUntil(() -> AppHost.shows(hp, "带货场次25场"));
        AppHost.tap(hp.findViewById(R.id.tv_preview));
        Activity page = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(page, "测试主播0005") && AppHost.shows(page, "专业讲解"));
        // A new anchor has no reviews, so the preview's review heading shows 0.
        AppHost.waitUntil(() -> AppHost.shows(page, "个人评价（0）"));
        AppHost.tap(page, "查看全部");
        assertEquals(UserEvaluationActivity.class, nextScreen().getClass());
    }

    /** The company banner opens the home page; base info (intro and name via InputActivity) and photos saved; the preview shows them. */
    @Test
    public void companyHomePage() throws Exception {
        String mobile = "13300000006";
        Activity main = launchLoggedIn(companyAccount(mobile, "王经理0006", "测试传媒0006"));
        tapTab(main, "我的");
        // The completion banner appears only after the tab loads; its button opens the company
        // home page editor.
        AppHost.waitUntil(() -> main.findViewById(R.id.lay_perfect_hp).isShown());
        AppHost.tap(main.findViewById(R.id.tv_perfect_hp));
        Activity hp = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(hp, "测试传媒0006"));

        AppHost.tap(hp.findViewById(R.id.tv_user_info_edit));
        Activity form = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(form, "测试传媒0006"));
        // The intro and the company name each open an input screen whose result returnResult hands
        // back to the form; both reach the backend only with the form's save.
        AppHost.tap(form.findViewById(R.id.tv_profile_edit));
        Activity input = nextScreen();
        AppHost.type(input.findViewById(R.id.et_input), "专注美妆直播");
        AppHost.tap(input.findViewById(R.id.tv_save));
        returnResult(form, input);
        AppHost.tap(form.findViewById(R.id.lay_company_name));
        Activity name = nextScreen();
        AppHost.type(name.findViewById(R.id.et_input), "新星传媒0006");
        AppHost.tap(name.findViewById(R.id.tv_save));
        returnResult(form, name);
        AppHost.tap(form.findViewById(R.id.tv_save));
        AppHost.waitUntil(form::isFinishing);
        // The company's name and intro are stored in the account's "institution" object, which is
        // looked up by mobile.
        JsonObject institution = backend().accountForTests(mobile).getAsJsonObject("institution");
        assertEquals("专注美妆直播", institution.get("introduce").getAsString());
        assertEquals("新星传媒0006", institution.get("name").getAsString());

        comeBack(hp);
        AppHost.tap(hp.findViewById(R.id.tv_photo_add));
        Activity photos = nextScreen();
        pick(photos.findViewById(R.id.widget_lay_img_add), mediaFile("c1.jpg"), mediaFile("c2.jpg"), mediaFile("c3.jpg"));
        AppHost.tap(photos.findViewById(R.id.tv_save));
        AppHost.waitUntil(photos::isFinishing);
        // The three company photos are saved in the same "institution" object.
        assertEquals(3, backend().accountForTests(mobile).getAsJsonObject("institution").getAsJsonArray("photos").size());

        comeBack(hp);
        AppHost.tap(hp.findViewById(R.id.tv_preview));
        Activity page = nextScreen();
        // The preview must show the name and intro that were just saved.
        AppHost.waitUntil(() -> AppHost.shows(page, "新星传媒0006") && AppHost.shows(page, "专注美妆直播"));
    }

    /** The settings show the phone and version and open the legal pages; the phone is changed with an SMS code. */
    @Test
    public void settingsAndChangePhone() throws Exception {
        String mobile = "13300000007";
        String token = anchorAccount(mobile, "测试主播0007", false);
        Activity main = launchLoggedIn(token);
        tapTab(main, "我的");
        // The settings entry is the indicator view in the view of fragment 3 of MainActivity's
        // fragments list.
        AppHost.tap(((MainActivity) main).fragments.get(3).getView().findViewById(R.id.imv_indicator));
        Activity settings = nextScreen();
        assertTrue(AppHost.shows(settings, mobile));
        assertTrue(AppHost.shows(settings, "v" + BuildConfig.VERSION_NAME));
        // Each pair holds a settings label and the url extra that its WebActivity must receive.
        String[][] pages = {{"用户协议", ApiUrls.agreementUrl()}, {"隐私政策", ApiUrls.policyUrl()}, {"关于我们", ApiUrls.webBaseUrl()}};
        for (String[] page : pages) {
            AppHost.tap(settings, page[0]);
            Activity web = nextScreen();
            assertEquals(WebActivity.class, web.getClass());
            assertEquals(page[1], web.getIntent().getStringExtra("url"));
        }

        AppHost.tap(settings, "更换手机号");
        Activity change = nextScreen();
        AppHost.type(change.findViewById(R.id.et_phone), "12300000017");
        AppHost.tap(change.findViewById(R.id.tv_get_code));
        // A number starting 123 is refused with a toast before any code is sent.
        assertEquals("请输入正确的手机号", toast());
        AppHost.type(change.findViewById(R.id.et_phone), "13300000017");
        AppHost.tap(change.findViewById(R.id.tv_get_code));
        // The sent message groups the 11 digits as 3, 4 and 4, for example 133 0000 0017.
        AppHost.waitUntil(() -> AppHost.shows(change, "验证码已发送至 133 0000 0017"));
        // The code is the first six-digit text in the latest dialog; if there is none, "none" is
        // typed, which does not match.
        String code = AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                .filter(t -> t.matches("\\d{6}")).findFirst().orElse("none");
        AppHost.type(change.findViewById(R.id.et_code), code);
        // Typing the code alone completes the change; no extra tap is needed.
        AppHost.waitUntil(change::isFinishing);
        assertEquals("手机号更换成功", toast());
        // The account is looked up by token here rather than by the old mobile.
        assertEquals("13300000017", backend().accountForTests(token).get("mobile").getAsString());
        comeBack(settings);
        assertTrue(AppHost.shows(settings, "13300000017"));
    }

    /** No card yet; the form's checks (ID number, card, phone); a valid binding saved and shown, and the My tab says bound. */
    @Test
    public void realNameAndBankCard() throws Exception {
        String mobile = "13300000008";
        Activity main = launchLoggedIn(anchorAccount(mobile, "测试主播0008", false));
        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "未绑定"));
        AppHost.tap(main, "我的银行卡");
        Activity cards = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(cards, "暂未绑定银行卡"));
        AppHost.tap(cards.findViewById(R.id.tv_add));
        Activity add = nextScreen();
        // The form is filled in full with an ID number that is later replaced only in its last
        // digit, so the first save must fail on the ID number alone.
        AppHost.typeForm(add, R.id.lay_name, "林测试");
        AppHost.typeForm(add, R.id.lay_cert_number, "110101199003074515");
        AppHost.typeForm(add, R.id.lay_bank_card, "6222021234567890123");
        AppHost.typeForm(add, R.id.lay_phone, "13300000008");
        AppHost.tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入正确的身份证号", toast());
        AppHost.typeForm(add, R.id.lay_cert_number, "110101199003074514");
        // A card number starting with 0 is refused, and the save fails on the card field.
        AppHost.typeForm(add, R.id.lay_bank_card, "0222021234567890123");
        AppHost.tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入正确的银行卡号", toast());
        AppHost.typeForm(add, R.id.lay_bank_card, "6222021234567890123");
        // A 10-digit phone is refused, and the save fails on the phone field.
        AppHost.typeForm(add, R.id.lay_phone, "1330000000");
        AppHost.tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入正确的手机号", toast());
        AppHost.typeForm(add, R.id.lay_phone, "13300000008");
        AppHost.tap(add.findViewById(R.id.tv_save));
        AppHost.waitUntil(add::isFinishing);
        // The binding is read by mobile and must hold the corrected card and ID numbers.
        JsonObject bound = backend().bindingForTests(mobile);
        assertEquals("6222021234567890123", bound.get("cardId").getAsString());
        assertEquals("110101199003074514", bound.get("certId").getAsString());

        comeBack(cards);
        // The card list shows the last four digits of the card, with the holder's name masked
        // after the first character.
        AppHost.waitUntil(() -> AppHost.shows(cards, "尾号0123"));
        assertTrue(AppHost.shows(cards, "持卡人：林**"));
        assertTrue(AppHost.shows(cards, "中国工商银行"));
        comeBack(main);
        // After returning, the My tab's card state must change from 未绑定 to 已绑定.
        AppHost.waitUntil(() -> AppHost.shows(main, "已绑定"));
    }

    /** Feedback text with two photos, uploaded and saved. */
    @Test
    public void feedbackWithPhotos() throws Exception {
        String mobile = "13300000009";
        Activity main = launchLoggedIn(companyAccount(mobile, "王经理0009", "测试传媒0009"));
        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "意见反馈"));
        AppHost.tap(main, "意见反馈");
        Activity form = nextScreen();
        AppHost.type(form.findViewById(R.id.et_input), "希望增加夜间场次筛选");
        // The counter counts characters: the ten characters typed give 10/200.
        assertTrue(AppHost.shows(form, "10/200"));
        pick(form.findViewById(R.id.widget_lay_img_add), mediaFile("f1.jpg"), mediaFile("f2.jpg"));
        AppHost.tap(form.findViewById(R.id.tv_save));
        AppHost.waitUntil(form::isFinishing);
        assertEquals("保存成功", toast());
        // Exactly one feedback entry is stored for this mobile, with its text and both photo URLs.
        List<JsonObject> sent = backend().feedbackForTests(mobile);
        assertEquals(1, sent.size());
        assertEquals("希望增加夜间场次筛选", sent.get(0).get("content").getAsString());
        JsonArray photos = sent.get(0).getAsJsonArray("photos");
        assertEquals(2, photos.size());
        for (JsonElement e : photos) assertTrue(backend().storedObjectForTests(e.getAsJsonObject().get("url").getAsString()));
    }

    /** EditLiveExperienceActivity opened by Intent: a new experience (job, months, a photo) saved; opened with it, deleted. */
    @Test
    public void liveExperienceSavedThenDeleted() throws Exception {
        String mobile = "13300000010";
        String token = anchorAccount(mobile, "测试主播0010", false);
        launchLoggedIn(token);
        // Opened without an extra, the screen makes a new experience.
        Activity add = AppHost.open(new Intent(app(), EditLiveExperienceActivity.class));
        AppHost.type(add.findViewById(R.id.et_company_name), "星河传媒");
        // Each of the three fields opens a picker dialog that is accepted as it first shows,
        // giving the job title 主播 and the current month, formatted as yyyy-MM, for both dates.
        for (int field : new int[]{R.id.tv_job_title, R.id.tv_start_date, R.id.tv_end_date}) {
            AppHost.tap(add.findViewById(field));
            tapInDialog("确定");
        }
        AppHost.type(add.findViewById(R.id.et_work_achievement), "单场带货十万");
        pick(add.findViewById(R.id.widget_lay_img_add), mediaFile("e1.jpg"));
        AppHost.tap(add.findViewById(R.id.tv_save));
        AppHost.waitUntil(add::isFinishing);
        JsonObject saved = anchorState(mobile).getAsJsonArray("experiences").get(0).getAsJsonObject();
        assertEquals("星河传媒", saved.get("company").getAsString());
        assertEquals("主播", saved.get("jobTitle").getAsString());
        assertEquals(YearMonth.now().toString(), saved.get("startDateStr").getAsString());
        assertEquals(YearMonth.now().toString(), saved.get("endDateStr").getAsString());
        assertTrue(backend().storedObjectForTests(saved.getAsJsonArray("photos").get(0).getAsJsonObject().get("url").getAsString()));

        // The saved experience is read back from the home-data endpoint and passed as JSON in
        // intent_extra_data, which opens the screen on that entry.
        JsonElement listed = api("anchor/get-anchor-my-home-data", null, token, null).getAsJsonObject("data")
                .getAsJsonObject("anchorDTO").getAsJsonArray("experiences").get(0);
        Activity edit = AppHost.open(new Intent(app(), EditLiveExperienceActivity.class).putExtra("intent_extra_data", listed.toString()));
        assertEquals("星河传媒", text(edit, R.id.et_company_name));
        AppHost.tap(edit, "删除此经历");
        AppHost.waitUntil(edit::isFinishing);
        // Deleting removes the only experience, which leaves the array empty.
        assertEquals(0, anchorState(mobile).getAsJsonArray("experiences").size());
    }

    /** PersonalTagsActivity opened by Intent from the settings (fromEdit): two labels picked and saved on the anchor. */
    @Test
    public void personalTagsSaved() throws Exception {
        String mobile = "13300000011";
        launchLoggedIn(anchorAccount(mobile, "测试主播0011", false));
        // Opened with fromEdit true; the tags load asynchronously, so the test waits for one of
        // them before tapping.
        Activity tags = AppHost.open(new Intent(app(), PersonalTagsActivity.class).putExtra("fromEdit", true));
        AppHost.waitUntil(() -> AppHost.shows(tags, "专业讲解"));
        AppHost.tap(tags, "美妆");
        AppHost.tap(tags, "专业讲解");
        // The counter shows the number of picked labels out of 9.
        assertTrue(AppHost.shows(tags, "2/9"));
        AppHost.tap(tags.findViewById(R.id.tv_save));
        AppHost.waitUntil(tags::isFinishing);
        assertEquals("保存成功", toast());
        // Labels are saved as names, in the order they were tapped.
        assertEquals("[\"美妆\",\"专业讲解\"]", anchorState(mobile).get("labels").toString());
    }

    /** MyExpectationActivity opened by Intent: the saved wage shows, and saving it keeps the saved GMV and count. */
    @Test
    public void expectationShownAndSaved() throws Exception {
        String mobile = "13300000012";
        launchLoggedIn(anchorAccount(mobile, "测试主播0012", false));
        // The screen loads the saved expectation; the save is made without any edit.
        Activity expectation = AppHost.open(new Intent(app(), MyExpectationActivity.class));
        AppHost.waitUntil(() -> "200-500元/小时".equals(text(expectation, R.id.tv_hourly_wage)));
        AppHost.tap(expectation.findViewById(R.id.tv_save));
        AppHost.waitUntil(expectation::isFinishing);
        JsonObject intent = anchorState(mobile).getAsJsonObject("intent");
        // Saving unchanged must keep the GMV and count that the account already had.
        assertEquals(20000, intent.get("maxGmv").getAsInt());
        assertEquals(10, intent.get("takeGoodsNumber").getAsInt());
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject anchorState(String mobile) throws Exception {
        // The anchor's part of the backend account record, looked up by mobile.
        return backend().accountForTests(mobile).getAsJsonObject("anchor");
    }

    /** My tab, then its model-card row: the anchor's EditAnchorHpActivity once it has loaded. */
    private static Activity openModelCard(Activity main) throws Exception {
        // Waits for the model-card row before tapping it, and returns the editor once its info
        // edit button is shown, which means its data has loaded.
        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "我的模卡"));
        AppHost.tap(main, "我的模卡");
        Activity hp = nextScreen();
        assertEquals(EditAnchorHpActivity.class, hp.getClass());
        AppHost.waitUntil(() -> hp.findViewById(R.id.tv_user_info_edit).isShown());
        return hp;
    }

    /**
     * An EditText passes too, since it is a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
