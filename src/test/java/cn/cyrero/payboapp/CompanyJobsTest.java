/*
 * Drives the company-side screens end to end under Robolectric. Each test first makes its account
 * and rooms directly on the backend through AppHost, then launches the app logged in with that
 * token. It taps and types through the screens and reads the backend's state back through api to
 * check what was saved. New screens are picked up with nextScreen as they start, and a covered
 * screen's lifecycle is moved by hand: leave pauses it, and back or resume brings it back. Waits
 * go through until, which adds the last toast and dialog to a timeout message. Views are found
 * with shown and all, which only see visible views.
 */
package cn.cyrero.payboapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.cyrero.payboapp.AppHost.api;
import static cn.cyrero.payboapp.AppHost.app;
import static cn.cyrero.payboapp.AppHost.controller;
import static cn.cyrero.payboapp.AppHost.exact;
import static cn.cyrero.payboapp.AppHost.launchLoggedIn;
import static cn.cyrero.payboapp.AppHost.mediaFile;
import static cn.cyrero.payboapp.AppHost.nextScreen;
import static cn.cyrero.payboapp.AppHost.press;
import static cn.cyrero.payboapp.AppHost.returnResult;
import static cn.cyrero.payboapp.AppHost.tapInDialog;
import static cn.cyrero.payboapp.AppHost.tapTab;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import cn.cyrero.payboapp.app.AppEnvConfig;
import cn.cyrero.payboapp.ui.activity.home.LiveRoomDetailsActivity;
import cn.cyrero.payboapp.ui.activity.home.room_create.EditLiveRoomActivity;
import cn.cyrero.payboapp.ui.activity.home.room_create.LiveRoomAddressCreateActivity;
import cn.cyrero.payboapp.ui.activity.home.room_create.LiveRoomAddressMainActivity;
import cn.cyrero.payboapp.ui.activity.home.room_create.LiveRoomBaseInfoActivity;
import cn.cyrero.payboapp.ui.activity.home.room_create.LiveRoomFacilitiesActivity;
import cn.cyrero.payboapp.ui.activity.home.room_create.LiveRoomPhotoActivity;
import cn.cyrero.payboapp.ui.activity.home.room_create.LiveRoomTagsActivity;
import cn.cyrero.payboapp.ui.activity.home.room_create.LiveRoomVideoActivity;
import cn.cyrero.payboapp.ui.activity.my.bankcard.AddBankCardActivity;
import cn.cyrero.payboapp.ui.activity.my.company.EnterpriseAuthActivity;
import cn.cyrero.payboapp.ui.activity.my.expect.MapSelectionActivity;
import cn.cyrero.payboapp.widget.weekcalendar_v.WeekCalendarV;

/**
 * The company side (with the enterprise certification): each runs from the start as a
 * logged-in company (an account made on the backend replacement, then a later launch), through the
 * screens, to its result on the screen and in the backend's state. The room screen that only
 * Android starts is opened by Intent, as its host would, in an app started with that login.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest {

    // ------------------------------------------------------------------ jobs

    /** The live-room tab: counts and lists, and both refreshed after a new room is saved from a history address. */
    @Test
    public void liveRoomTab() throws Exception {
        String token = AppHost.companyAccount("13500000001", "李经理", "星河传媒");
        AppHost.bindCard(token, "13500000001");
        // publishRoom returns the room's id. It is kept to read this first room's detail at the
        // end and check that saving a second room left it untouched.
        String online = AppHost.publishRoom(token, "星河一号直播间");
        Activity main = launchLoggedIn(token);
        // The tab headings carry counts: the one room published above is online, and the waiting
        // count is still zero.
        until(() -> AppHost.shows(main, "已上线（1）") && AppHost.shows(main, "星河一号直播间"));
        assertTrue(AppHost.shows(main, "待上线（0）"));

        // The add button opens the address list that starts the create-room wizard.
        AppHost.tap(main.findViewById(R.id.imv_add));
        Activity addresses = nextScreen();
        assertTrue(addresses instanceof LiveRoomAddressMainActivity);
        // main is covered from here on; pausing it now means the later back(main) resumes it as a
        // returning user would, and the counts asserted after that come from that resume.
        leave(main);
        // The history address 2号楼3层 is picked; the saved room is checked at the end to carry it.
        until(() -> AppHost.shows(addresses, "2号楼3层"));
        AppHost.tap(addresses, "2号楼3层");
        AppHost.tap(addresses, "下一步");
        Activity address = nextScreen();
        assertTrue(address instanceof LiveRoomAddressCreateActivity);
        // Save-and-exit on the address step ends the wizard early: both the address screen and the
        // list under it finish, and the room stays a waiting version instead of being published.
        AppHost.tap(address, "保存并退出");
        until(() -> address.isFinishing() && addresses.isFinishing());

        back(main);
        until(() -> AppHost.shows(main, "待上线（1）") && AppHost.shows(main, "已上线（1）"));
        // Switches to the waiting list and waits until its empty-state text is gone, meaning the
        // new version has been loaded.
        AppHost.tap(main, "待上线（1）");
        until(() -> !AppHost.shows(main, "暂无待上线的直播间"));

        // Exactly one waiting version exists. Its detail must hold the history address with
        // addressFlag set, and the first room keeps status 2 and its name.
        JsonArray waiting = myRooms(token, false);
        assertEquals(1, waiting.size());
        String fresh = waiting.get(0).getAsJsonObject().get("roomId").getAsString();
        JsonObject saved = api("room/version/room-detail", "id=" + fresh, token, null).getAsJsonObject("data");
        assertEquals("2号楼3层", saved.get("detailAddress").getAsString());
        assertTrue(saved.get("addressFlag").getAsBoolean());
        JsonObject first = api("room/version/room-detail", "id=" + online, token, null).getAsJsonObject("data");
        assertEquals(2, first.get("status").getAsInt());
        assertEquals("星河一号直播间", first.get("roomName").getAsString());
    }

    /** The room list's next page after a failed load-more. */
    @Test
    public void liveRoomListPageAfterFailedLoad() throws Exception {
        String token = AppHost.companyAccount("13500000007", "李经理", "星海传媒");
        AppHost.bindCard(token, "13500000007");
        // 21 rooms are one more than the first page of 20. The second page therefore holds exactly
        // one room, and the list reaching 21 proves that page was fetched.
        for (int i = 1; i <= 21; i++) {
            AppHost.publishRoom(token, "星海" + i + "号直播间");
        }
        Activity main = launchLoggedIn(token);
        RecyclerView list = (RecyclerView) shown(main, R.id.recy_live_room);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        until(() -> adapter.getData().size() == 20);

        // the network is down as the second page is asked for; the next load-more asks for it again
        String base = System.getProperty(AppEnvConfig.API_BASE_PROPERTY);
        // The base property points at a local port while the scroll to the last item fires the
        // load-more, so that request fails.
        System.setProperty(AppEnvConfig.API_BASE_PROPERTY, "http://127.0.0.1:1/");
        list.scrollToPosition(adapter.getItemCount() - 1);
        AppHost.idle();
        // The saved base is put back before the next try. Scrolling to the top and then to the end
        // fires load-more again, and it must still fetch the second page rather than skip past it.
        System.setProperty(AppEnvConfig.API_BASE_PROPERTY, base);
        list.scrollToPosition(0);
        AppHost.idle();
        list.scrollToPosition(adapter.getItemCount() - 1);
        until(() -> adapter.getData().size() == 21);
    }

    /** The create-room wizard: a new address through map selection, every step, the real-name gate, then publishing. */
    @Test
    public void createRoomWizard() throws Exception {
        // No card is bound for this account, so the first publish at the end runs into the
        // real-name gate.
        String token = AppHost.companyAccount("13500000002", "李经理", "云帆传媒");
        Activity main = launchLoggedIn(token);
        until(() -> AppHost.shows(main, "已上线（0）"));
        AppHost.tap(main.findViewById(R.id.imv_add));
        Activity addresses = nextScreen();
        leave(main);
        AppHost.tap(addresses, "新建地址");

        Activity address = nextScreen();
        // Location permission is granted before the select-location tap opens the map screen.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.tap(address.findViewById(R.id.tv_select_location));
        Activity map = nextScreen();
        assertTrue(map instanceof MapSelectionActivity);
        until(() -> AppHost.shows(map, "浙江展览馆"));
        AppHost.tap(map, "浙江展览馆");
        AppHost.tap(map, "确定");
        assertTrue(map.isFinishing());
        // returnResult hands the finished map screen's result to the address screen, which then
        // shows the chosen place.
        returnResult(address, map);
        assertTrue(AppHost.shows(address, "浙江展览馆"));
        AppHost.type(address.findViewById(R.id.et_detail), "6楼601室");
        AppHost.tap(address, "下一步（1/5）");
        // Next on the address step first asks for confirmation in a dialog.
        tapInDialog("确认");

        Activity facilities = nextScreen();
        assertTrue(facilities instanceof LiveRoomFacilitiesActivity);
        AppHost.tap(facilities, "主播");
        AppHost.tap(facilities, "补光灯");
        AppHost.tap(facilities, "下一步（2/5）");

        Activity base = nextScreen();
        assertTrue(base instanceof LiveRoomBaseInfoActivity);
        // Each picker dialog is confirmed with its default choice, except the goods categories,
        // where 美妆 is ticked first. The backend check below expects platform code 1 and category
        // 102 from these picks.
        AppHost.tap(base.findViewById(R.id.lay_room_type));
        tapInDialog("确定");
        AppHost.tap(base.findViewById(R.id.lay_platform));
        tapInDialog("确定");
        AppHost.tap(base.findViewById(R.id.lay_goods_categories));
        tapInDialog("美妆");
        tapInDialog("确定");
        AppHost.type(base.findViewById(R.id.et_area), "80");
        AppHost.type(base.findViewById(R.id.et_id), "yunfan01");
        AppHost.type(base.findViewById(R.id.et_live_room_name), "云帆美妆直播间");
        AppHost.type(base.findViewById(R.id.et_live_room_shining), "专业美妆灯光");
        AppHost.tap(base, "下一步（3/5）");

        Activity photos = nextScreen();
        assertTrue(photos instanceof LiveRoomPhotoActivity);
        // Three photos are picked in one go through the add view; the backend later must hold
        // exactly three images.
        AppHost.pick(shown(photos, R.id.widget_lay_img_add), mediaFile("p1.jpg"), mediaFile("p2.jpg"), mediaFile("p3.jpg"));
        AppHost.tap(photos, "下一步（4/5）");

        Activity videos = nextScreen();
        assertTrue(videos instanceof LiveRoomVideoActivity);
        // The empty-add view is looked up again on each round because the list changes after every
        // pick.
        for (int i = 0; i < 2; i++) {
            AppHost.pick(shown(videos, R.id.lay_image_video_empty_add), mediaFile("v" + i + ".mp4"));
        }
        // Each video gets its cover through its own set-cover view; all returns them in layout
        // order, so index i belongs to the i-th video.
        for (int i = 0; i < 2; i++) {
            AppHost.pick(all(videos.getWindow().getDecorView(), R.id.tv_set_video_cover).get(i), mediaFile("c" + i + ".jpg"));
        }
        AppHost.tap(videos, "发布");
        // Publishing without a bound card shows the gate dialog. Going on opens
        // AddBankCardActivity, and the card is then bound on the backend directly rather than
        // through that screen.
        until(() -> dialogShows("去认证"));
        tapInDialog("去认证");
        assertTrue(nextScreen() instanceof AddBankCardActivity);
        AppHost.bindCard(token, "13500000002");

        // The second publish passes the gate. Confirming the success dialog finishes every wizard
        // screen still open.
        AppHost.tap(videos, "发布");
        until(() -> dialogShows("提交成功"));
        tapInDialog("确认");
        assertTrue(videos.isFinishing() && photos.isFinishing() && address.isFinishing());
        back(main);
        until(() -> AppHost.shows(main, "已上线（1）") && AppHost.shows(main, "云帆美妆直播间"));

        // The new room is the only online one, so the first entry's id is its id.
        String id = myRooms(token, true).get(0).getAsJsonObject().get("roomId").getAsString();
        JsonObject r = api("room/version/room-detail", "id=" + id, token, null).getAsJsonObject("data");
        assertEquals(2, r.get("status").getAsInt());
        // gcj02Address carries the map pick and detailAddress the typed text. roles, equipment,
        // platforms and categories carry the codes of the single picks made above.
        assertTrue(r.get("gcj02Address").getAsString().contains("浙江展览馆"));
        assertEquals("6楼601室", r.get("detailAddress").getAsString());
        assertEquals("[\"1\"]", r.get("roles").toString());
        assertEquals("[\"1\"]", r.get("equipment").toString());
        assertEquals("1", r.getAsJsonObject("platforms").get("code").getAsString());
        assertEquals("[\"102\"]", r.get("categories").toString());
        assertEquals(80, r.get("areaCovered").getAsInt());
        assertEquals(3, r.getAsJsonArray("images").size());
        assertEquals(2, r.getAsJsonArray("videos").size());
        // Each video's url and coverUrl must name an object the backend actually stored, so the
        // uploads themselves are checked, not only the references.
        for (JsonElement v : r.getAsJsonArray("videos")) {
            assertTrue(v.toString(), AppHost.backend().storedObjectForTests(v.getAsJsonObject().get("url").getAsString()));
            assertTrue(v.toString(), AppHost.backend().storedObjectForTests(v.getAsJsonObject().get("coverUrl").getAsString()));
        }
    }

    /** Editing a room: preview, offline, a section reopened in edit mode, republishing, and the review message. */
    @Test
    public void editRoom() throws Exception {
        String token = AppHost.companyAccount("13500000003", "李经理", "晨光传媒");
        AppHost.bindCard(token, "13500000003");
        String id = AppHost.publishRoom(token, "晨光直播间");
        Activity main = launchLoggedIn(token);
        until(() -> AppHost.shows(main, "晨光直播间"));
        AppHost.tap(main, "晨光直播间");
        Activity edit = nextScreen();
        assertTrue(edit instanceof EditLiveRoomActivity);
        // The editor now covers main; main is only resumed once the editor finishes after the
        // submit.
        leave(main);
        until(() -> AppHost.shows(edit, "直播间已上线"));

        AppHost.tap(edit, "预览");
        Activity preview = nextScreen();
        // Preview opens LiveRoomDetailsActivity with the preview extra set to true.
        assertTrue(preview instanceof LiveRoomDetailsActivity && preview.getIntent().getBooleanExtra("preview", false));
        until(() -> AppHost.shows(preview, "晨光直播间"));
        // The preview is finished directly, leaving the editor as the screen under test.
        preview.finish();

        // Taking the room offline changes the editor's status line and hides the preview button.
        // It also empties the online list on the backend.
        AppHost.tap(edit, "下线直播间");
        tapInDialog("确认");
        until(() -> AppHost.shows(edit, "直播间信息待完善"));
        assertFalse(AppHost.shows(edit, "预览"));
        assertEquals(0, myRooms(token, true).size());

        // Tapping the room name reopens the base-info section in edit mode, filled with the
        // current name.
        AppHost.tap(edit, "晨光直播间");
        Activity base = nextScreen();
        assertTrue(base instanceof LiveRoomBaseInfoActivity && AppHost.shows(base, "编辑基本信息"));
        assertEquals("晨光直播间", ((EditText) base.findViewById(R.id.et_live_room_name)).getText().toString());
        AppHost.type(base.findViewById(R.id.et_live_room_name), "晨光违规直播间");
        AppHost.tap(base, "保存");
        until(base::isFinishing);
        // The editor was never paused while the section was open, so resume runs it through a full
        // pause and resume. It must then show the saved name.
        resume(edit);
        until(() -> AppHost.shows(edit, "晨光违规直播间"));

        // Submitting finishes the editor. The new name contains 违规, and the review-failure message
        // asserted below quotes that word.
        AppHost.tap(edit, "提交审核");
        until(edit::isFinishing);
        back(main);
        AppHost.tap(main, "待上线（1）");
        until(() -> AppHost.shows(main, "晨光违规直播间"));
        AppHost.tap(main, "晨光违规直播间");
        Activity failed = nextScreen();
        until(() -> AppHost.shows(failed, "直播间信息包含违规内容：违规"));
        assertTrue(AppHost.shows(failed, "审核未通过"));
        // The same id is read because the edit stays on the same room; its status becomes -1 and
        // it keeps the new name.
        JsonObject r = api("room/version/room-detail", "id=" + id, token, null).getAsJsonObject("data");
        assertEquals(-1, r.get("status").getAsInt());
        assertEquals("晨光违规直播间", r.get("roomName").getAsString());
    }

    /** The schedule tab: a room chosen, a day of next week, a session added, edited, copied to the next day and week, deleted. */
    @Test
    public void schedule() throws Exception {
        String token = AppHost.companyAccount("13500000004", "李经理", "远山传媒");
        AppHost.bindCard(token, "13500000004");
        AppHost.publishRoom(token, "远山一号直播间");
        // The second room's id is used for every session read below.
        String second = AppHost.publishRoom(token, "远山二号直播间");
        Activity main = launchLoggedIn(token);
        tapTab(main, "直播排期");
        until(() -> AppHost.shows(main, "远山一号直播间"));
        // Pressing the menu's current title opens a popup window. The second room is picked from
        // the latest popup, after which the title shows it.
        press(exact(main.findViewById(R.id.lay_dropDownMenu), "远山一号直播间"));
        View menu = shadowOf(app()).getLatestPopupWindow().getContentView();
        press(exact(menu, "远山二号直播间"));
        assertNotNull(exact(main.findViewById(R.id.lay_dropDownMenu), "远山二号直播间"));

        WeekCalendarV calendar = main.findViewById(R.id.week_calendarV);
        // tv_next moves the calendar to the next week. The selected day is parsed as an ISO date
        // so the backend reads ask for the same day.
        AppHost.tap(calendar.findViewById(R.id.tv_next));
        LocalDate day = LocalDate.parse(calendar.getTheDayOfSelected());
        until(() -> AppHost.shows(main, "+ 添加场次"));
        AppHost.tap(main, "+ 添加场次");
        Dialog d = ShadowDialog.getLatestDialog();
        // With id -1, all collects every visible WheelView in the dialog, in layout order.
        List<View> wheels = all(d.getWindow().getDecorView(), -1, WheelView.class);
        // Wheel 0 is set to item 10 and wheel 2 to item 12; the list must then show 10:00 - 12:00,
        // and the backend returns the salary as 300.00.
        wheelTo((WheelView) wheels.get(0), 10);
        wheelTo((WheelView) wheels.get(2), 12);
        AppHost.type(d.findViewById(R.id.et_input), "300");
        AppHost.tap(d.findViewById(R.id.tv_save));
        until(() -> AppHost.shows(main, "10:00 - 12:00"));
        assertEquals(List.of("10:00-12:00 300.00"), sessions(token, second, day));

        // Tapping the session reopens the same dialog for editing; saving 350 replaces the salary
        // rather than adding a second session.
        AppHost.tap(main, "10:00 - 12:00");
        Dialog e = ShadowDialog.getLatestDialog();
        AppHost.type(e.findViewById(R.id.et_input), "350");
        AppHost.tap(e.findViewById(R.id.tv_save));
        until(() -> AppHost.shows(main, "350"));
        assertEquals(List.of("10:00-12:00 350.00"), sessions(token, second, day));

        // The order of the copies matters. The asserts below expect the next-day copy first, so
        // the next-week copy carries both day and day+1, ending on day+7 and day+8.
        AppHost.tap(main, "同步到次日");
        tapInDialog("同步");
        AppHost.tap(main, "同步到下周");
        tapInDialog("同步");
        AppHost.tap(main, "10:00 - 12:00");
        // Deleting removes only the selected day's session; all the copies stay.
        tapInDialog("删除场次");
        until(() -> !AppHost.shows(main, "10:00 - 12:00"));
        assertEquals(List.of(), sessions(token, second, day));
        assertEquals(List.of("10:00-12:00 350.00"), sessions(token, second, day.plusDays(1)));
        assertEquals(List.of("10:00-12:00 350.00"), sessions(token, second, day.plusDays(7)));
        assertEquals(List.of("10:00-12:00 350.00"), sessions(token, second, day.plusDays(8)));
    }

    /** Enterprise certification: "+" checks the certificate; a refused one leads to EnterpriseAuthActivity, then creating is open. */
    @Test
    public void enterpriseCertification() throws Exception {
        // The company name contains 违规, and the certificate status read right after sign-up is 3;
        // the refusal reason later quotes that word.
        String token = AppHost.companyAccount("13500000005", "李经理", "违规传媒");
        assertEquals(3, api("institution/get-institution-cert", null, token, null).getAsJsonObject("data").get("certStatus").getAsInt());
        Activity main = launchLoggedIn(token);
        until(() -> AppHost.shows(main, "已上线（0）"));
        AppHost.tap(main.findViewById(R.id.imv_add));
        // The add button checks the certificate first and shows a dialog with the refusal reason
        // instead of opening the address list.
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("企业认证未通过：企业名称包含违规内容：违规"));
        tapInDialog("确认");
        Activity auth = nextScreen();
        assertTrue(auth instanceof EnterpriseAuthActivity);
        // The auth screen loads the earlier name into its input. Waiting for it keeps that load
        // from overwriting the name typed next.
        until(() -> "违规传媒".equals(((EditText) auth.findViewById(R.id.et_input)).getText().toString()));
        AppHost.type(auth.findViewById(R.id.et_input), "正规传媒");
        AppHost.tap(auth, "提交认证");
        until(auth::isFinishing);
        // After submitting, the status is 2 and the stored name is the new one.
        JsonObject cert = api("institution/get-institution-cert", null, token, null).getAsJsonObject("data");
        assertEquals(2, cert.get("certStatus").getAsInt());
        assertEquals("正规传媒", cert.get("name").getAsString());

        // With the certificate no longer refused, the add button goes straight to the address
        // list.
        AppHost.tap(main.findViewById(R.id.imv_add));
        assertTrue(nextScreen() instanceof LiveRoomAddressMainActivity);
    }

    /** LiveRoomTagsActivity opened by Intent in edit mode for a room, as the room editor opens its sections: labels saved on the room. */
    @Test
    public void roomTagsSaved() throws Exception {
        String token = AppHost.companyAccount("13500000006", "李经理", "青禾传媒");
        AppHost.bindCard(token, "13500000006");
        String id = AppHost.publishRoom(token, "青禾直播间");
        // The launch only leaves the login in the app; the tags screen is then started on its own
        // by Intent.
        launchLoggedIn(token);
        // The edit flag and a JSON holding roomId are the extras the room editor passes. The
        // labels are saved in tap order, and the room name must be left as it was.
        Activity tags = AppHost.open(new Intent(app(), LiveRoomTagsActivity.class).putExtra("intent_extra_edit", true)
                .putExtra("intent_extra_data", "{\"roomId\":\"" + id + "\"}"));
        until(() -> AppHost.shows(tags, "活泼搞笑"));
        AppHost.tap(tags, "美妆");
        AppHost.tap(tags, "活泼搞笑");
        // In edit mode tv_next saves the labels and finishes the screen.
        AppHost.tap(tags.findViewById(R.id.tv_next));
        until(tags::isFinishing);
        JsonObject r = api("room/version/room-detail", "id=" + id, token, null).getAsJsonObject("data");
        assertEquals("[\"美妆\",\"活泼搞笑\"]", r.get("labels").toString());
        assertEquals("青禾直播间", r.get("roomName").getAsString());
    }

    // ------------------------------------------------------------------ backend fixtures and reads

    /** The company's rooms on the backend: the online ones, or the waiting versions. */
    private static JsonArray myRooms(String token, boolean online) throws Exception {
        // Online rooms come from room/query-my-room filtered to ONLINE; waiting ones come from the
        // version list filtered to CHECK_FAIL, SUBMIT and INIT. Both answers nest the list under
        // data.data.
        return api(online ? "room/query-my-room" : "room/version/query-my-room", null, token,
                online ? "{\"status\":[\"ONLINE\"]}" : "{\"status\":[\"CHECK_FAIL\",\"SUBMIT\",\"INIT\"]}")
                .getAsJsonObject("data").getAsJsonArray("data");
    }

    /** A room's sessions of one day on the backend, as "start-end salary". */
    private static List<String> sessions(String token, String roomId, LocalDate day) throws Exception {
        // Each session becomes start-end then salary, for example 10:00-12:00 350.00. A day with
        // no sessions gives an empty list, which the delete check relies on.
        List<String> out = new ArrayList<>();
        for (JsonElement e : api("room/session/query-room-day-session", "roomId=" + roomId + "&roomSessionDate=" + day, token, null)
                .getAsJsonArray("data")) {
            JsonObject o = e.getAsJsonObject();
            out.add(o.get("sessionStartDate").getAsString() + "-" + o.get("sessionEndDate").getAsString() + " "
                    + o.get("salaryInHour").getAsString());
        }
        return out;
    }

    // ------------------------------------------------------------------ driving the screens

    /** AppHost.waitUntil, telling on a timeout the last toast and dialog the user saw. */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Only an AssertionError from waitUntil is wrapped, and it stays the cause. A missing
        // toast, or one with no view, is reported as null.
        try {
            AppHost.waitUntil(condition);
        } catch (AssertionError e) {
            Dialog d = ShadowDialog.getLatestDialog();
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            throw new AssertionError(e.getMessage() + "; last toast: " + (toast == null || toast.getView() == null ? null : AppHost.texts(toast.getView()))
                    + "; last dialog: " + (d == null ? null : AppHost.texts(d.getWindow().getDecorView())), e);
        }
    }

    /** The screen is covered by the next one. */
    private static void leave(Activity activity) {
        // The screen is only paused, not stopped, so back can bring it back with a single resume.
        controller(activity).pause();
    }

    /** The screen shows again (its cover finished). */
    private static void back(Activity activity) throws InterruptedException {
        // idle runs the work queued by the resume before the test reads the screen.
        controller(activity).resume();
        AppHost.idle();
    }

    /** A screen that stayed open while another was shown over it. */
    private static void resume(Activity activity) throws InterruptedException {
        // The screen is paused first because leave was never called on it, so it goes through a
        // whole pause and resume.
        controller(activity).pause().resume();
        AppHost.idle();
    }

    /**
     * True only while the latest dialog is still showing and text is among its texts; an older,
     * dismissed dialog does not count.
     */
    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && AppHost.texts(d.getWindow().getDecorView()).contains(text);
    }

    /** The first visible view with this id. */
    private static View shown(Activity activity, int id) {
        // Fails the test, naming the id, when no visible view matches, instead of returning null.
        List<View> found = all(activity.getWindow().getDecorView(), id);
        assertFalse("no view " + id, found.isEmpty());
        return found.get(0);
    }

    /** Moves the wheel to the item as a user drags it. */
    private static void wheelTo(WheelView wheel, int index) {
        // The guess for how far one item moves starts at a seventh of the height, or of 1 when the
        // wheel has no height yet, and is corrected after each drag.
        float unit = Math.max(1, wheel.getHeight()) / 7f;
        // At most 12 drags. For example, from item 0 to 10 with a drag of 10 units that moves the
        // wheel 5 items, unit is doubled for the next drag. A drag that moves nothing also doubles
        // it.
        for (int i = 0; i < 12 && wheel.getCurrentItem() != index; i++) {
            int before = wheel.getCurrentItem();
            int steps = index - before;
            float cy = wheel.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, cy, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, cy - steps * unit, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, cy - steps * unit, 0));
            int moved = wheel.getCurrentItem() - before;
            unit = moved == 0 ? unit * 2 : unit * steps / moved;
        }
        // Fails when 12 drags did not reach the item.
        assertEquals(index, wheel.getCurrentItem());
    }

    /**
     * Any view class matches; only the id and visibility filter.
     */
    private static List<View> all(View root, int id) {
        return all(root, id, View.class);
    }

    /** The visible views below root with this id (-1: any id) and of this type, in layout order. */
    private static List<View> all(View root, int id, Class<?> type) {
        List<View> out = new ArrayList<>();
        // A root that is not visible stops the whole subtree, so children of a hidden parent are
        // never returned.
        if (root == null || root.getVisibility() != View.VISIBLE) return out;
        // The root is added before its children, giving pre-order, which is layout order.
        if ((id == -1 || root.getId() == id) && type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id, type));
        }
        return out;
    }
}
