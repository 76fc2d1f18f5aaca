/*
 * Drives the app under Robolectric the way an anchor would, through AppHost. Each test makes its
 * own account on the backend over HTTP, stores the token, launches the app and waits until main
 * shows. It then taps and types, running the main looper until the expected texts appear. The
 * checks cover both what the views show and the backend's state, read through its ForTests
 * queries. Each test uses a different mobile number. The backend that AppHost.backend() starts
 * once serves the whole run, so this keeps one test's follows, cards and bookings out of
 * another's.
 */
package cn.cyrero.payboapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.cyrero.payboapp.AppHost.api;
import static cn.cyrero.payboapp.AppHost.app;
import static cn.cyrero.payboapp.AppHost.exact;
import static cn.cyrero.payboapp.AppHost.first;
import static cn.cyrero.payboapp.AppHost.returnResult;
import static cn.cyrero.payboapp.AppHost.tapIn;
import static cn.cyrero.payboapp.AppHost.tapTab;
import static cn.cyrero.payboapp.AppHost.toast;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.contrarywind.view.WheelView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Map;

import cn.cyrero.payboapp.adapter.LiveRoomAdapter;
import cn.cyrero.payboapp.ui.activity.anchor.AnchorOrderDetailActivity;
import cn.cyrero.payboapp.ui.activity.common.MapActivity;
import cn.cyrero.payboapp.ui.activity.common.homepage.AnchorHpActivity;
import cn.cyrero.payboapp.ui.activity.common.homepage.CompanyPersonalActivity;
import cn.cyrero.payboapp.ui.activity.home.LiveRoomAlbumActivity;
import cn.cyrero.payboapp.ui.activity.home.LiveRoomDetailsActivity;
import cn.cyrero.payboapp.ui.activity.home.LiveRoomNameSearchActivity;
import cn.cyrero.payboapp.ui.activity.home.LiveRoomSearchActivity;
import cn.cyrero.payboapp.ui.activity.home.PerfectModelCardActivity;
import cn.cyrero.payboapp.ui.activity.home.UserEvaluationActivity;
import cn.cyrero.payboapp.ui.activity.my.MyCollectionActivity;
import cn.cyrero.payboapp.ui.activity.my.bankcard.AddBankCardActivity;
import cn.cyrero.payboapp.ui.activity.my.modelcard.EditAnchorHpActivity;
import cn.cyrero.payboapp.utils.SpUtils;
import stub.backend.Backend;

/**
 * The anchor side: home, room search, room details, follow, share and booking. Each
 * runs from the start as a logged-in anchor (an account made on the backend replacement, then a
 * later launch that logs in with the stored token), through the screens, on the rooms of the
 * backend's seeded institution, to its result on the screen and in the backend's state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AnchorJobsTest {

    /**
     * Found on screens by their text, so these must match the names of the seeded institution's
     * rooms exactly.
     */
    private static final String ROOM1 = "星光服装实景直播间";
    private static final String ROOM2 = "星光美食直播间";

    // ------------------------------------------------------------------ jobs

    @Test
    public void homeShowsBannerAndRecommendedRooms() throws Exception {
        Activity main = launchAnchor("13600000001");
        // The home lists fill only after their HTTP answers, so this polls the looper; after 15 s
        // it fails with an AssertionError.
        AppHost.waitUntil(() -> AppHost.shows(main, ROOM1) && AppHost.shows(main, ROOM2));
        assertTrue(AppHost.shows(main, "推荐直播间"));
        Banner banner = main.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.getRealCount());

        // AppHost.tap clicks the first visible TextView containing the text, or its nearest
        // clickable ancestor. next(0) then opens the activity that click started.
        AppHost.tap(main, ROOM2);
        Activity details = AppHost.next(0);
        assertTrue(details instanceof LiveRoomDetailsActivity);
        // The platform name arrives with the details' own HTTP answer, so waiting for it means the
        // page has loaded.
        AppHost.waitUntil(() -> AppHost.shows(details, "快手"));
        assertTrue(AppHost.shows(details, ROOM2));
    }

    @Test
    public void searchFiltersRoomsAndKeepsKeywords() throws Exception {
        Activity main = launchAnchor("13600000002");
        AppHost.tap(main, "搜索直播间");
        Activity search = AppHost.next(0);
        assertTrue(search instanceof LiveRoomSearchActivity);
        // Both seeded rooms are listed and the refresh spinner has stopped.
        AppHost.waitUntil(() -> rooms(search, true, true));

        // hourly wage 800-1000 and paging by 20: another company's 21 rooms at 900/h, the 21st on the next page
        String company = AppHost.companyAccount("13600000009", "王经理", "翻页传媒");
        AppHost.bindCard(company, "13600000009");
        // 21 rooms with one page of 20: the first page holds 20, and the 21st appears only after
        // the list loads its next page. Each room gets its own latitude, 30.28 + i × 0.001 (i = 1
        // gives 30.281, i = 21 gives 30.301). Each has one session tomorrow at 900 an hour, which
        // lies inside the 800–1000 range.
        for (int i = 1; i <= 21; i++) {
            // modify-room returns the new room's id in data, and submit-room submits that version,
            // in the same order as AppHost.publishRoom.
            String id = api("room/version/modify-room", null, company, "{\"roomName\":\"翻页直播间" + i + "\",\"roomType\":\"1\","
                    + "\"areaCovered\":50,\"platforms\":{\"code\":\"1\",\"name\":\"抖音\"},\"categories\":[\"105\"],"
                    + "\"roomShining\":\"家居好物\",\"gcj02Lat\":" + (30.28 + i * 0.001) + ",\"gcj02Lng\":120.16,"
                    + "\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\",\"zoneName\":\"滨江区\",\"areaCode\":\"330108\","
                    + "\"detailAddress\":\"1层\",\"roles\":[\"1\"],\"images\":[{\"url\":\"oss://1/seed/room-2a.jpg\"}]}")
                    .get("data").getAsString();
            api("room/version/submit-room", "id=" + id, company, null);
            api("room/session/save-room-session-info", null, company, "{\"roomId\":" + id + ",\"roomDates\":[\""
                    + LocalDate.now().plusDays(1) + "\"],\"salaryInHour\":900,\"sessionStartDate\":\"08:00\",\"sessionEndDate\":\"09:00\"}");
        }
        // The tab whose text is exactly the label is tapped. After a range is chosen the tab shows
        // that range, which is why the tab is tapped later as "800-1000".
        tapIn(search.findViewById(R.id.lay_dropDownMenu), "时薪");
        // The menu opens a PopupWindow whose content view holds the min and max inputs and the
        // commit button.
        View wage = latestPopup().getContentView();
        ((EditText) wage.findViewById(R.id.et_input_min)).setText("800");
        ((EditText) wage.findViewById(R.id.et_input_max)).setText("1000");
        AppHost.tap(wage.findViewById(R.id.tv_commit));
        RecyclerView list = search.findViewById(R.id.recy_live_room);
        LiveRoomAdapter adapter = (LiveRoomAdapter) list.getAdapter();
        // Neither seeded room is in the range, so the list is exactly the first page of 20.
        AppHost.waitUntil(() -> rooms(search, false, false) && adapter.getData().size() == 20);
        // Showing the last row makes the adapter load more; a size of 21 proves the second page
        // was fetched and appended.
        list.scrollToPosition(adapter.getItemCount() - 1);
        AppHost.waitUntil(() -> adapter.getData().size() == 21);
        // Back to the top, because firstRoom later reads the first laid-out row.
        list.scrollToPosition(0);

        // the wage range cleared
        tapIn(search.findViewById(R.id.lay_dropDownMenu), "800-1000");
        // The menu opened a fresh popup, so it is looked up again. Empty min and max clear the
        // range, and both seeded rooms come back.
        wage = latestPopup().getContentView();
        ((EditText) wage.findViewById(R.id.et_input_min)).setText("");
        ((EditText) wage.findViewById(R.id.et_input_max)).setText("");
        AppHost.tap(wage.findViewById(R.id.tv_commit));
        AppHost.waitUntil(() -> rooms(search, true, true));

        // region: the districts of the located city (Hangzhou); 西湖区 holds only the fashion room
        tapIn(search.findViewById(R.id.lay_dropDownMenu), "区域");
        // The district list comes from the located city, which depends on the location grant in
        // launchLoggedIn.
        tapIn(latestPopup().getContentView(), "西湖区");
        AppHost.waitUntil(() -> rooms(search, true, false));
        tapIn(search.findViewById(R.id.lay_dropDownMenu), "西湖区");
        // After a district is picked, the tab shows that district, and "全部" in its popup lifts the
        // region filter.
        tapIn(latestPopup().getContentView(), "全部");
        AppHost.waitUntil(() -> rooms(search, true, true));

        // date: in three days only the food room has a session; then the date is cleared
        AppHost.tap(search.findViewById(R.id.tv_date));
        // The date dialog shows several months, so the day is tapped inside the block of its own
        // month.
        tapCalendarDay(LocalDate.now().plusDays(3));
        AppHost.waitUntil(() -> rooms(search, false, true));
        // The date label uses two-digit month, a dot, then two-digit day.
        assertEquals(LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("MM.dd")),
                ((TextView) search.findViewById(R.id.tv_date)).getText().toString());
        AppHost.tap(search.findViewById(R.id.tv_date));
        // Tapping the date label again reopens the dialog, and its clear button removes the date
        // filter.
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清除");
        AppHost.waitUntil(() -> rooms(search, true, true));

        // sort: by rating the fashion room leads, by hourly wage the 900/h rooms; then pull to refresh
        assertEquals(ROOM1, firstRoom(list));
        tapIn(search.findViewById(R.id.lay_dropDownMenu), "排序");
        tapIn(latestPopup().getContentView(), "时薪最高");
        // Sorting by wage puts a 900/h room before the seeded ones.
        AppHost.waitUntil(() -> firstRoom(list).startsWith("翻页直播间"));
        // The sort tab now carries the chosen option as its title.
        assertNotNull(exact(search.findViewById(R.id.lay_dropDownMenu), "时薪最高"));
        SwipeRefreshLayout refresh = search.findViewById(R.id.lay_refresh);
        pull(refresh);
        // The refresh must not reset the sort: a 900/h room still leads.
        AppHost.waitUntil(() -> !refresh.isRefreshing() && firstRoom(list).startsWith("翻页直播间"));

        // keyword through the keyword page, which keeps it in its history
        AppHost.tap(search.findViewById(R.id.et_live_room_name));
        Activity names = AppHost.next(0);
        assertTrue(names instanceof LiveRoomNameSearchActivity);
        AppHost.type(names.findViewById(R.id.et_search), "美食");
        AppHost.tap(names, "搜索");
        // The keyword page's result is handed to the search screen by AppHost.returnResult. It
        // first checks that the keyword page has finished.
        returnResult(search, names);
        EditText box = search.findViewById(R.id.et_live_room_name);
        assertEquals("美食", box.getText().toString());
        // The history is kept in SpUtils as a JSON array of keywords.
        assertEquals("[\"美食\"]", SpUtils.get(app(), "key_search_history_keyword", ""));
        // Filling in the returned keyword leaves the list as it was; only the keyboard search
        // below narrows it.
        assertTrue(firstRoom(list).startsWith("翻页直播间"));
        // the box takes typing, and its keyboard search searches
        assertTrue(box.requestFocus());
        // onEditorAction runs the box's editor-action listener, as pressing the keyboard's search
        // key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> rooms(search, false, true));
        AppHost.tap(search.findViewById(R.id.et_live_room_name));
        Activity again = AppHost.next(0);
        assertTrue(AppHost.shows(again, "历史搜索"));
        AppHost.tap(again, "美食");
        // Tapping a history entry sets it as the page's result under "intent_extra_data"; here
        // only that extra is checked.
        assertEquals("美食", shadowOf(again).getResultIntent().getStringExtra("intent_extra_data"));

        // category 服装 together with the keyword 美食: nothing is left
        AppHost.tap(search.findViewById(R.id.tv_category));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first WheelView in the dialog is the category wheel, and item 0 is chosen before
        // confirming.
        first(picker, WheelView.class).setCurrentItem(0);
        tapIn(picker, "确定");
        // No room matches both the category and the keyword, and the category label shows the
        // choice.
        AppHost.waitUntil(() -> rooms(search, false, false) && AppHost.shows(search, "服装"));
    }

    @Test
    public void roomDetailsLeadToAlbumMapReviewsAndCompany() throws Exception {
        Activity details = openRoomFromHome(launchAnchor("13600000003"), ROOM1);
        // Passing s as the message names the missing text when a check fails.
        for (String s : new String[]{"抖音", "面积120㎡ | 服装/美妆", "杭州市西湖区文三路100号", "李经理", "负责人",
                "自有服装工厂", "直播间评价（2）", "场地专业，沟通顺畅。"}) {
            assertTrue(s, AppHost.shows(details, s));
        }
        // facilities and roles: the room's own are marked among all
        View decor = details.getWindow().getDecorView();
        // Every facility and role is shown; the room's own are enabled views and the rest are
        // disabled.
        for (String s : new String[]{"补光灯", "声卡", "提词器", "主播", "场控"}) assertTrue(s, exact(decor, s).isEnabled());
        for (String s : new String[]{"绿幕", "副播", "运营"}) assertFalse(s, exact(decor, s).isEnabled());
        assertEquals("2", ((TextView) details.findViewById(R.id.tv_video_photo)).getText().toString());
        // the dates, each with its sessions
        RecyclerView dates = details.findViewById(R.id.recy_room_date);
        // At least two dates are needed, because the second date is tapped below.
        assertTrue(dates.getChildCount() >= 2);
        AppHost.tap(dates.getChildAt(0));
        AppHost.waitUntil(() -> AppHost.shows(details, "10:00 - 12:00") && AppHost.shows(details, "19:00 - 22:00"));
        // The first date is tomorrow, shown in ISO form (year-month-day).
        assertEquals(LocalDate.now().plusDays(1).toString(), ((TextView) details.findViewById(R.id.tv_date)).getText().toString());
        AppHost.tap(dates.getChildAt(1));
        AppHost.waitUntil(() -> AppHost.shows(details, "14:00 - 16:00"));
        // Picking another date replaces the session rows rather than adding to them.
        assertFalse(AppHost.shows(details, "10:00 - 12:00"));

        AppHost.tap(details.findViewById(R.id.lay_video_photo));
        Activity album = AppHost.next(0);
        assertTrue(album instanceof LiveRoomAlbumActivity);

        // the map, and its navigation intent to an installed map app
        ComponentName mapApp = new ComponentName("com.example.maps", "com.example.maps.Navigate");
        // An activity with a VIEW filter for geo: URIs is registered so the package manager can
        // resolve the navigation intent.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(mapApp);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(mapApp, geo);
        AppHost.tap(details.findViewById(R.id.lay_map_location));
        Activity map = AppHost.next(0);
        assertTrue(map instanceof MapActivity);
        AppHost.tap(map.findViewById(R.id.lay_navigation));
        // The started intent is taken without opening a screen for it.
        Intent nav = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The geo URI begins with the coordinates of the fashion room's address.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("geo:30.2775,120.1306?q="));

        // "查看全部" opens the full list of reviews, which holds more than the details page shows.
        AppHost.tap(details, "查看全部");
        Activity reviews = AppHost.next(0);
        assertTrue(reviews instanceof UserEvaluationActivity);
        AppHost.waitUntil(() -> AppHost.shows(reviews, "设备齐全，下次还来。"));
        assertTrue(AppHost.shows(reviews, "场地专业，沟通顺畅。"));

        // The header opens the company's page, which lists both seeded rooms.
        AppHost.tap(details.findViewById(R.id.lay_head));
        Activity company = AppHost.next(0);
        assertTrue(company instanceof CompanyPersonalActivity);
        AppHost.waitUntil(() -> AppHost.shows(company, ROOM1) && AppHost.shows(company, ROOM2));
        assertTrue(AppHost.shows(company, "李经理"));
        AppHost.tap(company, ROOM2);
        Activity other = AppHost.next(0);
        assertTrue(other instanceof LiveRoomDetailsActivity);
        AppHost.waitUntil(() -> AppHost.shows(other, "快手"));
    }

    @Test
    public void followRoomAndSeeItInCollection() throws Exception {
        String mobile = "13600000004";
        Backend backend = AppHost.backend();
        Activity main = launchAnchor(mobile);
        Activity details = openRoomFromHome(main, ROOM1);
        AppHost.tap(details.findViewById(R.id.imv_follow));
        // The follow is sent over HTTP, so the test polls the backend until it records the room.
        AppHost.waitUntil(() -> backend.followedRoomsForTests(mobile).contains(ROOM1));

        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "我的收藏"));
        AppHost.tap(main, "我的收藏");
        Activity collection = AppHost.next(0);
        assertTrue(collection instanceof MyCollectionActivity);
        AppHost.waitUntil(() -> AppHost.shows(collection, ROOM1));
        // Only the followed room is in the collection.
        assertFalse(AppHost.shows(collection, ROOM2));
        View follow = collection.findViewById(R.id.imv_follow);
        assertTrue(follow.isSelected());

        // unfollow from the collection
        AppHost.tap(collection.findViewById(R.id.v_follow_bottom));
        // The view is looked up on every poll because the list may have rebound its row.
        AppHost.waitUntil(() -> !collection.findViewById(R.id.imv_follow).isSelected());
        // The backend's follow list is empty again after the unfollow.
        assertEquals(Collections.emptyList(), backend.followedRoomsForTests(mobile));
    }

    @Test
    public void shareRoomAndAnchorPage() throws Exception {
        Activity main = launchAnchor("13600000005");
        Activity details = openRoomFromHome(main, ROOM1);
        AppHost.tap(details.findViewById(R.id.imv_share_room));
        // The share dialog shows up only after a wait, so the test polls until its texts include
        // the WeChat friend option.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微信好友"));
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        // WeChat isn't installed under Robolectric, so sharing ends in this toast.
        assertEquals("您还未安装微信客户端", toast());

        // the anchor's own page: My → model card → preview → share
        ShadowToast.reset();
        tapTab(main, "我的");
        AppHost.waitUntil(() -> AppHost.shows(main, "我的模卡"));
        AppHost.tap(main, "我的模卡");
        Activity card = AppHost.next(0);
        assertTrue(card instanceof EditAnchorHpActivity);
        AppHost.tap(card, "预览主页");
        Activity page = AppHost.next(0);
        assertTrue(page instanceof AnchorHpActivity);
        // The current dialog is remembered so the wait below can tell when the share dialog
        // replaces it.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.tap(page.findViewById(R.id.widget_imv_share));
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朋友圈");
        // Toasts were reset before this part, so this toast comes from the anchor page's share.
        assertEquals("您还未安装微信客户端", toast());
    }

    @Test
    public void bookSession() throws Exception {
        String mobile = "13600000006";
        // Without full, the model card stays at 50%, under the 60 that booking needs.
        String token = AppHost.anchorAccount(mobile, "主播" + mobile.substring(7), false);
        Activity details = openRoomFromHome(launchLoggedIn(token), ROOM1);

        // the model card is below the required completeness
        tapBookable(details);
        // The gate is decided from an HTTP answer, so this waits until a screen is started.
        Activity perfect = AppHost.nextScreen();
        assertTrue(perfect instanceof PerfectModelCardActivity);
        assertTrue(AppHost.shows(perfect, "预约该直播间需要模卡完善度达到60"));

        // model card completed, no bank card yet
        api("anchor/save-anchor-info", null, token, "{\"name\":\"林测试\",\"birthdayStr\":\"1999-01-02\","
                + "\"bodyHeight\":165,\"bodyWeight\":50,\"introduce\":\"两年带货经验\"}");
        // The saved details raise the card's completeness. The dialog shown before is kept so the
        // bank-card gate dialog can be told apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        tapBookable(details);
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        // "去认证" leads to binding a bank card.
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证");
        assertTrue(AppHost.next(0) instanceof AddBankCardActivity);

        // bank card bound: the confirm sheet books the inquiry
        AppHost.bindCard(token, mobile);
        Dialog gate = ShadowDialog.getLatestDialog();
        // The session's time is kept so its row can be found again after booking.
        String time = tapBookable(details);
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != gate);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHost.texts(sheet).contains("预约直播间：" + ROOM1));
        assertTrue(AppHost.texts(sheet).contains("预约提交后需等待机构确认，机构确认前可随时取消。"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tapIn(sheet, "确认预约");
        // Confirming replaces the sheet with a result dialog.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHost.texts(result).contains("预约成功"));
        tapIn(result, "查看订单");
        Activity order = AppHost.next(0);
        assertTrue(order instanceof AnchorOrderDetailActivity);
        // The order screen gets the order string as an extra, and the backend's deal for it must
        // exist with inqStatus 1.
        String orderStr = order.getIntent().getStringExtra("extra_order_str");
        Map<String, Object> deal = AppHost.backend().dealForTests(orderStr);
        assertNotNull(orderStr, deal);
        assertEquals(1, deal.get("inqStatus"));
        // The order screen loads the room name from the backend before showing it.
        AppHost.waitUntil(() -> AppHost.shows(order, ROOM1));
        // the booked session is no longer bookable
        AppHost.waitUntil(() -> sessionButton(details, time) != null && "已预约".equals(sessionButton(details, time).getText().toString()));
    }

    // ------------------------------------------------------------------ helpers

    /** The shown list of the search screen holds the fashion room / the food room, or not. */
    private static boolean rooms(Activity search, boolean room1, boolean room2) {
        // A list that is still refreshing may hold old rows, so it never counts as a match.
        RecyclerView list = search.findViewById(R.id.recy_live_room);
        return !((SwipeRefreshLayout) search.findViewById(R.id.lay_refresh)).isRefreshing()
                && (exact(list, ROOM1) != null) == room1 && (exact(list, ROOM2) != null) == room2;
    }

    /** The name shown on the list's first row. */
    private static String firstRoom(RecyclerView list) {
        // Child 0 is the first laid-out row. The result is "" when the list is empty or the row
        // has no name view.
        TextView name = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.tv_name);
        return name == null ? "" : name.getText().toString();
    }

    private static Activity openRoomFromHome(Activity main, String room) throws Exception {
        AppHost.waitUntil(() -> AppHost.shows(main, room));
        AppHost.tap(main, room);
        Activity details = AppHost.next(0);
        assertTrue(details instanceof LiveRoomDetailsActivity);
        // The test waits until session rows exist, so later lookups by time or button find them.
        AppHost.waitUntil(() -> AppHost.shows(details, room) && ((RecyclerView) details.findViewById(R.id.recy_room_child)).getChildCount() > 0);
        return details;
    }

    /** Taps the first bookable session of the room (another date when the shown one has none); returns its time. */
    private static String tapBookable(Activity details) throws Exception {
        RecyclerView dates = details.findViewById(R.id.recy_room_date);
        // There are childCount + 1 passes. Pass 0 checks the date already shown, and pass d (d ≥
        // 1) checks the date tapped at the end of pass d − 1. With 3 dates, pass 3 checks the
        // third date and then stops.
        for (int d = 0; d <= dates.getChildCount(); d++) {
            RecyclerView sessions = details.findViewById(R.id.recy_room_child);
            for (int i = 0; i < sessions.getChildCount(); i++) {
                TextView order = sessions.getChildAt(i).findViewById(R.id.tv_order);
                // Only an enabled button reading exactly "预约" counts, so booked or closed sessions
                // are skipped.
                if (order != null && order.isEnabled() && "预约".equals(order.getText().toString())) {
                    String time = ((TextView) sessions.getChildAt(i).findViewById(R.id.tv_time)).getText().toString();
                    AppHost.tap(order);
                    return time;
                }
            }
            // Every date has been tried; the loop stops without tapping past the last one.
            if (d == dates.getChildCount()) break;
            AppHost.tap(dates.getChildAt(d));
        }
        // The failure lists every visible text to show what the page held.
        throw new AssertionError("no bookable session: " + AppHost.texts(details.getWindow().getDecorView()));
    }

    /**
     * Finds the order button of the row whose time text matches, or returns null when no such row
     * is laid out.
     */
    private static TextView sessionButton(Activity details, String time) {
        RecyclerView sessions = details.findViewById(R.id.recy_room_child);
        for (int i = 0; i < sessions.getChildCount(); i++) {
            View row = sessions.getChildAt(i);
            TextView t = row.findViewById(R.id.tv_time);
            if (t != null && time.equals(t.getText().toString())) return row.findViewById(R.id.tv_order);
        }
        return null;
    }

    private static PopupWindow latestPopup() {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        // Fails at once when no popup has opened, rather than failing later on a null.
        assertNotNull("no popup", p);
        return p;
    }

    private static void tapCalendarDay(LocalDate day) throws InterruptedException {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Month headers read like "yyyy年MM月". Their parent holds that month's days, so a day
        // number repeated in another month is not tapped.
        View month = exact(dialog, day.format(DateTimeFormatter.ofPattern("yyyy年MM月")));
        assertNotNull("month of " + day, month);
        tapIn((View) month.getParent(), String.valueOf(day.getDayOfMonth()));
    }

    /** A pull on the list: SwipeRefreshLayout calls its listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, after refreshing is set as a drag would set it.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        // Gives the refresh's HTTP calls time to answer.
        AppHost.idle();
    }

    private static Activity launchAnchor(String mobile) throws Exception {
        // The nickname ends with the last four digits: "13600000001".substring(7) is "0001".
        return launchLoggedIn(AppHost.anchorAccount(mobile, "主播" + mobile.substring(7), false));
    }

    /** The stored login of an earlier session, then a launch: the splash logs in with the token and opens main. */
    private static Activity launchLoggedIn(String token) throws Exception {
        // location was allowed on an earlier run (home locates the anchor: the search's region)
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // AppHost.launchLoggedIn stores the login, launches the splash, lets 3.1 s pass and
        // returns main, failing if either screen is of another class.
        return AppHost.launchLoggedIn(token);
    }
}
