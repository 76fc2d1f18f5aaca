package cn.cyrero.payboapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.cyrero.payboapp.AppHost.api;
import static cn.cyrero.payboapp.AppHost.app;
import static cn.cyrero.payboapp.AppHost.backend;
import static cn.cyrero.payboapp.AppHost.launchLoggedIn;
import static cn.cyrero.payboapp.AppHost.login;
import static cn.cyrero.payboapp.AppHost.nextScreen;
import static cn.cyrero.payboapp.AppHost.returnResult;
import static cn.cyrero.payboapp.AppHost.tapInDialog;
import static cn.cyrero.payboapp.AppHost.tapTab;
import static cn.cyrero.payboapp.AppHost.toast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.ui.MainActivity;
import cn.cyrero.payboapp.ui.activity.common.WebActivity;
import cn.cyrero.payboapp.ui.activity.home.UserEvaluationActivity;
import cn.cyrero.payboapp.ui.activity.my.modelcard.EditAnchorHpActivity;
import cn.cyrero.payboapp.widget.FormNormal;

/**
 * Profiles and the My tab (jobs 11, 12, 21, 23, 30, 31, 33, 34): each runs from the start with a
 * stored login (an account made on the backend replacement, then a later launch), through the
 * screens, to its result on the screen and in the backend's state.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    // ------------------------------------------------------------------ jobs

    /** Job 33, anchor: completion banner, bank-card state, menu; contact us dials the configured phone. */
    @Test
    public void myTabAnchor() throws Exception {
        Activity main = launchLoggedIn(anchor("13300000001", false));
        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "完善度"));
        assertTrue(AppHost.shows(main, "完善模特卡"));
        assertTrue(AppHost.shows(main, "未绑定"));
        assertTrue(AppHost.shows(main, "我的收藏"));
        assertTrue(AppHost.shows(main, "切换为商家"));

        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppHost.tap(main, "联系我们");
        tapInDialog("是");
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        String phone = api("util/dictionary/get-config-all", null, null, null).getAsJsonObject("data")
                .getAsJsonArray("customerPhone").get(0).getAsJsonObject().get("ext").getAsString();
        assertEquals("tel:" + phone, call.getDataString());
    }

    /** Jobs 33 and 31, company: the member's name and job title, bank-card state, menu; the header opens the member profile, saved to the backend. */
    @Test
    public void myTabCompanyAndMemberProfile() throws Exception {
        String mobile = "13300000002";
        Activity main = launchLoggedIn(company(mobile));
        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "王经理0002"));
        assertTrue(AppHost.shows(main, "负责人"));
        assertTrue(AppHost.shows(main, "未绑定"));
        assertTrue(AppHost.shows(main, "切换为主播"));
        assertTrue(AppHost.shows(main, "意见反馈"));

        AppHost.tap(main.findViewById(R.id.lay_user_info));
        Activity info = nextScreen();
        AppHost.waitUntil(() -> "王经理0002".equals(text(info, R.id.et_nickname)));
        AppHost.type(info.findViewById(R.id.et_nickname), "赵总监");
        AppHost.tap(info, "保存");
        AppHost.waitUntil(info::isFinishing);
        assertEquals("赵总监", backend().accountForTests(mobile).getAsJsonObject("self").get("nickname").getAsString());
        returnTo(main);
        AppHost.waitUntil(() -> AppHost.shows(main, "赵总监"));
    }

    /** Job 21: the head background uploaded and saved; a base-info field edited through InputActivity and saved. */
    @Test
    public void modelCardHeadBackgroundAndBaseInfo() throws Exception {
        String mobile = "13300000003";
        Activity hp = openModelCard(launchLoggedIn(anchor(mobile, true)));

        tapForPicker(hp.findViewById(R.id.imv_head_top));
        pick(hp, image("bg"));
        AppHost.waitUntil(() -> "保存成功".equals(toast()));
        String bg = anchorState(mobile).get("headBgUrl").getAsString();
        assertTrue(bg, backend().storedObjectForTests(bg));

        AppHost.tap(hp.findViewById(R.id.tv_user_info_edit));
        Activity form = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(form, "测试主播0003"));
        AppHost.tap(form, "测试主播0003");
        Activity input = nextScreen();
        AppHost.type(input.findViewById(R.id.et_input), "新昵称");
        AppHost.tap(input.findViewById(R.id.tv_save));
        returnResult(form, input);
        assertTrue(AppHost.shows(form, "新昵称"));
        AppHost.tap(form.findViewById(R.id.tv_save));
        AppHost.waitUntil(form::isFinishing);
        assertEquals("新昵称", anchorState(mobile).get("nickname").getAsString());
        returnTo(hp);
        AppHost.waitUntil(() -> AppHost.shows(hp, "新昵称"));
    }

    /** Job 21: three photos, then a video with a cover (refused without one), uploaded and saved. */
    @Test
    public void modelCardPhotosAndVideo() throws Exception {
        String mobile = "13300000004";
        Activity hp = openModelCard(launchLoggedIn(anchor(mobile, false)));

        AppHost.tap(hp.findViewById(R.id.tv_image_photo_add));
        Activity photos = nextScreen();
        tapForPicker(photos.findViewById(R.id.widget_lay_img_add));
        pick(photos, image("p1"), image("p2"), image("p3"));
        AppHost.tap(photos.findViewById(R.id.tv_save));
        AppHost.waitUntil(photos::isFinishing);
        JsonArray saved = anchorState(mobile).getAsJsonArray("photos");
        assertEquals(3, saved.size());
        for (JsonElement e : saved) assertTrue(backend().storedObjectForTests(e.getAsJsonObject().get("url").getAsString()));

        returnTo(hp);
        AppHost.tap(hp.findViewById(R.id.tv_image_video_add));
        Activity videos = nextScreen();
        tapForPicker(videos.findViewById(R.id.lay_image_video_empty_add));
        pick(videos, video("v1"));
        AppHost.tap(videos.findViewById(R.id.tv_save));
        assertEquals("请为第1个视频设置封面", toast());
        tapForPicker(videos.findViewById(R.id.tv_set_video_cover));
        pick(videos, image("cover"));
        AppHost.tap(videos.findViewById(R.id.tv_save));
        AppHost.waitUntil(videos::isFinishing);
        JsonObject v = anchorState(mobile).getAsJsonArray("videos").get(0).getAsJsonObject();
        assertTrue(backend().storedObjectForTests(v.get("url").getAsString()));
        assertTrue(backend().storedObjectForTests(v.get("coverUrl").getAsString()));
        returnTo(hp);
        AppHost.waitUntil(() -> "编辑".equals(text(hp, R.id.tv_image_video_add)));
    }

    /** Job 21: the tags and carrying capacity in edit mode, then the home-page preview with its reviews and share board. */
    @Test
    public void modelCardCapacityAndPreview() throws Exception {
        String mobile = "13300000005";
        Activity hp = openModelCard(launchLoggedIn(anchor(mobile, false)));

        AppHost.tap(hp.findViewById(R.id.tv_live_tag_add));
        Activity tags = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(tags, "专业讲解") && "10".equals(text(tags, R.id.et_carrying_count)));
        AppHost.tap(tags, "专业讲解");
        AppHost.type(tags.findViewById(R.id.et_carrying_count), "25");
        AppHost.tap(tags.findViewById(R.id.tv_save));
        AppHost.waitUntil(tags::isFinishing);
        JsonObject intent = anchorState(mobile).getAsJsonObject("intent");
        assertEquals(25, intent.get("takeGoodsNumber").getAsInt());
        assertTrue(intent.get("labels").toString(), intent.get("labels").toString().contains("s2"));

        returnTo(hp);
        AppHost.waitUntil(() -> AppHost.shows(hp, "带货场次25场"));
        AppHost.tap(hp.findViewById(R.id.tv_preview));
        Activity page = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(page, "测试主播0005") && AppHost.shows(page, "专业讲解"));
        AppHost.waitUntil(() -> AppHost.shows(page, "个人评价（0）"));
        AppHost.tap(page, "查看全部");
        assertEquals(UserEvaluationActivity.class, nextScreen().getClass());
        returnTo(page);
        AppHost.tap(page.findViewById(R.id.widget_imv_share));
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapInDialog("微信好友");
        assertEquals("您还未安装微信客户端", toast());
    }

    /** Job 30: the company banner opens the home page; base info (intro via InputActivity) and photos saved; the preview shows them. */
    @Test
    public void companyHomePage() throws Exception {
        String mobile = "13300000006";
        Activity main = launchLoggedIn(company(mobile));
        tapTab(main, "我的");
        AppHost.waitUntil(() -> main.findViewById(R.id.lay_perfect_hp).isShown());
        AppHost.tap(main.findViewById(R.id.tv_perfect_hp));
        Activity hp = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(hp, "测试传媒0006"));

        AppHost.tap(hp.findViewById(R.id.tv_user_info_edit));
        Activity form = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(form, "测试传媒0006"));
        AppHost.tap(form.findViewById(R.id.tv_profile_edit));
        Activity input = nextScreen();
        AppHost.type(input.findViewById(R.id.et_input), "专注美妆直播");
        AppHost.tap(input.findViewById(R.id.tv_save));
        returnResult(form, input);
        AppHost.tap(form.findViewById(R.id.tv_save));
        AppHost.waitUntil(form::isFinishing);
        assertEquals("专注美妆直播", backend().accountForTests(mobile).getAsJsonObject("institution").get("introduce").getAsString());

        returnTo(hp);
        AppHost.tap(hp.findViewById(R.id.tv_photo_add));
        Activity photos = nextScreen();
        tapForPicker(photos.findViewById(R.id.widget_lay_img_add));
        pick(photos, image("c1"), image("c2"), image("c3"));
        AppHost.tap(photos.findViewById(R.id.tv_save));
        AppHost.waitUntil(photos::isFinishing);
        assertEquals(3, backend().accountForTests(mobile).getAsJsonObject("institution").getAsJsonArray("photos").size());

        returnTo(hp);
        AppHost.tap(hp.findViewById(R.id.tv_preview));
        Activity page = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(page, "测试传媒0006") && AppHost.shows(page, "专注美妆直播"));
    }

    /** Jobs 11 and 12: the settings show the phone and version and open the legal pages; the phone is changed with an SMS code. */
    @Test
    public void settingsAndChangePhone() throws Exception {
        String mobile = "13300000007";
        String token = anchor(mobile, false);
        Activity main = launchLoggedIn(token);
        tapTab(main, "我的");
        AppHost.tap(((MainActivity) main).fragments.get(3).getView().findViewById(R.id.imv_indicator));
        Activity settings = nextScreen();
        assertTrue(AppHost.shows(settings, mobile));
        assertTrue(AppHost.shows(settings, "v" + BuildConfig.VERSION_NAME));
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
        assertEquals("请输入正确的手机号", toast());
        AppHost.type(change.findViewById(R.id.et_phone), "13300000017");
        AppHost.tap(change.findViewById(R.id.tv_get_code));
        AppHost.waitUntil(() -> AppHost.shows(change, "验证码已发送至 133 0000 0017"));
        String code = AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                .filter(t -> t.matches("\\d{6}")).findFirst().orElse("none");
        AppHost.type(change.findViewById(R.id.et_code), code);
        AppHost.waitUntil(change::isFinishing);
        assertEquals("手机号更换成功", toast());
        assertEquals("13300000017", backend().accountForTests(token).get("mobile").getAsString());
        returnTo(settings);
        assertTrue(AppHost.shows(settings, "13300000017"));
    }

    /** Job 23: no card yet; the form's checks (ID number, card, phone); a valid binding saved and shown, and the My tab says bound. */
    @Test
    public void realNameAndBankCard() throws Exception {
        String mobile = "13300000008";
        Activity main = launchLoggedIn(anchor(mobile, false));
        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "未绑定"));
        AppHost.tap(main, "我的银行卡");
        Activity cards = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(cards, "暂未绑定银行卡"));
        AppHost.tap(cards.findViewById(R.id.tv_add));
        Activity add = nextScreen();
        typeForm(add, R.id.lay_name, "林测试");
        typeForm(add, R.id.lay_cert_number, "110101199003074515");
        typeForm(add, R.id.lay_bank_card, "6222021234567890123");
        typeForm(add, R.id.lay_phone, "13300000008");
        AppHost.tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入正确的身份证号", toast());
        typeForm(add, R.id.lay_cert_number, "110101199003074514");
        typeForm(add, R.id.lay_bank_card, "0222021234567890123");
        AppHost.tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入正确的银行卡号", toast());
        typeForm(add, R.id.lay_bank_card, "6222021234567890123");
        typeForm(add, R.id.lay_phone, "1330000000");
        AppHost.tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入正确的手机号", toast());
        typeForm(add, R.id.lay_phone, "13300000008");
        AppHost.tap(add.findViewById(R.id.tv_save));
        AppHost.waitUntil(add::isFinishing);
        JsonObject bound = backend().bindingForTests(mobile);
        assertEquals("6222021234567890123", bound.get("cardId").getAsString());
        assertEquals("110101199003074514", bound.get("certId").getAsString());

        returnTo(cards);
        AppHost.waitUntil(() -> AppHost.shows(cards, "尾号0123"));
        assertTrue(AppHost.shows(cards, "持卡人：林**"));
        assertTrue(AppHost.shows(cards, "中国工商银行"));
        returnTo(main);
        AppHost.waitUntil(() -> AppHost.shows(main, "已绑定"));
    }

    /** Job 34: feedback text with two photos, uploaded and saved. */
    @Test
    public void feedbackWithPhotos() throws Exception {
        String mobile = "13300000009";
        Activity main = launchLoggedIn(company(mobile));
        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "意见反馈"));
        AppHost.tap(main, "意见反馈");
        Activity form = nextScreen();
        AppHost.type(form.findViewById(R.id.et_input), "希望增加夜间场次筛选");
        assertTrue(AppHost.shows(form, "10/200"));
        tapForPicker(form.findViewById(R.id.widget_lay_img_add));
        pick(form, image("f1"), image("f2"));
        AppHost.tap(form.findViewById(R.id.tv_save));
        AppHost.waitUntil(form::isFinishing);
        assertEquals("保存成功", toast());
        List<JsonObject> sent = backend().feedbackForTests(mobile);
        assertEquals(1, sent.size());
        assertEquals("希望增加夜间场次筛选", sent.get(0).get("content").getAsString());
        JsonArray photos = sent.get(0).getAsJsonArray("photos");
        assertEquals(2, photos.size());
        for (JsonElement e : photos) assertTrue(backend().storedObjectForTests(e.getAsJsonObject().get("url").getAsString()));
    }

    // ------------------------------------------------------------------ helpers

    private static long lastPicker;

    private static JsonObject anchorState(String mobile) throws Exception {
        return backend().accountForTests(mobile).getAsJsonObject("anchor");
    }

    /** An anchor account on the backend; full = every field the base-info form requires. Returns the token. */
    private static String anchor(String mobile, boolean full) throws Exception {
        String token = login(mobile);
        api("member/switch-biz-type", "bizTypeId=1", token, null);
        api("anchor/save-anchor-info-part", null, token, "{\"headImgUrl\":\"oss://1/seed/anchor-1.jpg\",\"nickname\":\"测试主播"
                + mobile.substring(7) + "\",\"gender\":2,\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\",\"zoneName\":\"西湖区\",\"areaCode\":\"330106\"}");
        api("anchor/save-anchor-intent", null, token, "{\"labels\":[{\"groupCode\":\"category\",\"code\":[\"c1\"]}],"
                + "\"hourlyWageCode\":\"3\",\"maxGmv\":20000,\"takeGoodsNumber\":10}");
        if (full) {
            api("anchor/save-anchor-info", null, token, "{\"name\":\"林测试\",\"birthdayStr\":\"1999-01-02\",\"bodyHeight\":165,"
                    + "\"bodyWeight\":50,\"maritalStatusId\":1,\"hometownProvinceName\":\"浙江省\",\"hometownCityName\":\"杭州市\","
                    + "\"hometownZoneName\":\"西湖区\",\"introduce\":\"两年带货经验\"}");
        }
        return token;
    }

    /** A company account on the backend: the member profile and the institution. Returns the token. */
    private static String company(String mobile) throws Exception {
        String token = login(mobile);
        api("member/switch-biz-type", "bizTypeId=2", token, null);
        api("institution/save-self-info", null, token, "{\"nickname\":\"王经理" + mobile.substring(7)
                + "\",\"headImgUrl\":\"oss://1/seed/member-1.jpg\",\"gender\":1,\"jobTypeId\":1}");
        api("institution/create-institution-info", null, token, "{\"name\":\"测试传媒" + mobile.substring(7)
                + "\",\"certPicUrl\":\"oss://1/seed/cert-1.jpg\",\"gcj02Lat\":30.27,\"gcj02Lng\":120.13,"
                + "\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\",\"zoneName\":\"西湖区\",\"address\":\"文一路1号\"}");
        return token;
    }

    /** My tab, then its model-card row: the anchor's EditAnchorHpActivity once it has loaded. */
    private static Activity openModelCard(Activity main) throws Exception {
        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "我的模卡"));
        AppHost.tap(main, "我的模卡");
        Activity hp = nextScreen();
        assertEquals(EditAnchorHpActivity.class, hp.getClass());
        AppHost.waitUntil(() -> hp.findViewById(R.id.tv_user_info_edit).isShown());
        return hp;
    }

    /** The user comes back to this screen from the one above it. */
    private static void returnTo(Activity activity) throws InterruptedException {
        AppHost.controller(activity).pause().stop().restart().start().resume();
        AppHost.idle();
    }

    /** Taps a view that opens the gallery (PictureSelector); its guard ignores a second opening within 800 ms. */
    private static void tapForPicker(View view) throws InterruptedException {
        long wait = lastPicker + 850 - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        AppHost.tap(view);
        Intent gallery = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no gallery opened", gallery);
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        lastPicker = System.currentTimeMillis();
    }

    /** The user picks these files in the gallery: its result goes to the listener the app gave it, then the screen below comes back. */
    private static void pick(Activity under, File... files) throws InterruptedException {
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setSize(f.length());
            boolean video = f.getName().endsWith(".mp4");
            m.setMimeType(video ? "video/mp4" : "image/jpeg");
            if (video) m.setDuration(15000);
            picked.add(m);
        }
        PictureSelectionConfig.listener.onResult(picked);
        returnTo(under);
    }

    private static File image(String name) throws Exception {
        return file(name + ".jpg");
    }

    private static File video(String name) throws Exception {
        return file(name + ".mp4");
    }

    private static File file(String name) throws Exception {
        File f = new File(app().getCacheDir(), name);
        Files.write(f.toPath(), ("profile-test " + name).getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void typeForm(Activity activity, int id, String value) {
        AppHost.type(((FormNormal) activity.findViewById(id)).getEtValue(), value);
    }

}
