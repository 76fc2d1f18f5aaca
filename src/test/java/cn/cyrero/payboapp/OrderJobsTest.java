/*
 * Drives the order and payment flows of both account sides through the app's screens under
 * Robolectric, checking each result on screen and in the Backend's deal records. Each test first
 * calls sides() to make a company with a published room and an anchor. It then uses Sides.book,
 * companyPays and anchorPaysPledge to move bookings into the wanted state. Those calls go through
 * call(), which switches the stored token in AppPrefs before each request. The test then launches
 * the app as one side and finds tabs, rows and badges with page, row and badge. Backend's paid
 * flag is static state shared by all tests: Sides.paid sets it only around one query, some tests
 * leave it true, and the @After method resets it.
 */
package cn.cyrero.payboapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.cyrero.payboapp.AppHost.app;
import static cn.cyrero.payboapp.AppHost.exact;
import static cn.cyrero.payboapp.AppHost.first;
import static cn.cyrero.payboapp.AppHost.launchLoggedIn;
import static cn.cyrero.payboapp.AppHost.nextScreen;
import static cn.cyrero.payboapp.AppHost.press;
import static cn.cyrero.payboapp.AppHost.tapInDialog;
import static cn.cyrero.payboapp.AppHost.tapTab;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.ui.activity.anchor.AnchorAppointOrderDetailActivity;
import cn.cyrero.payboapp.ui.activity.anchor.AnchorOrderDetailActivity;
import cn.cyrero.payboapp.ui.activity.anchor.PayActivity;
import cn.cyrero.payboapp.ui.activity.anchor.PayResultActivity;
import cn.cyrero.payboapp.ui.activity.chat.ChatActivity;
import cn.cyrero.payboapp.ui.activity.company.CompanyOrderActivity;
import cn.cyrero.payboapp.ui.activity.company.CompanyOrderDetailActivity;
import cn.cyrero.payboapp.ui.activity.company.CompanyRefundActivity;
import cn.cyrero.payboapp.utils.AppPrefs;
import stub.backend.Backend;

/**
 * Orders and payment on both sides, each run from the start (a stored login and a launch) to its
 * result on the screen and in the backend replacement's state. The orders come from an anchor's
 * booking of a company's session, made beforehand through the app's own HttpClient calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderJobsTest {

    /**
     * Tab titles shared by the anchor's order tab and CompanyOrderActivity; tests assert that each
     * one exists under magic_indicator and switch tabs by pressing the matching title.
     */
    private static final String[] TABS = {"全部", "待确认", "待付款", "待直播", "待评价", "售后"};

    /** The system's permission prompt: started by the app's screens, but none of the app's own. */
    private static final String PERMISSION_PROMPT = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Runs after every test so a test that left the paid flag true (anchorPaysPledge,
     * companyPaysAndRejectsInquiries) cannot make the next test's payment queries report paid.
     */
    @After
    public void billingAnswersUnpaid() {
        // False is also the value Sides.paid restores, so every test starts with payments reported
        // unpaid.
        Backend.setPaidForTests(false);
    }

    /** Anchor orders tab: six tabs and badges, the inquiry countdown, an inquiry's detail and cancelling it, approving a refund, an order's detail. */
    @Test
    public void anchorOrdersTab() throws Exception {
        // Index 1 with two days: the day-1 session stays an open inquiry, and the day-2 session
        // becomes a paid order that the company then cancels, which gives the 售后 tab its entry.
        Sides s = sides(1, 2);
        String inquiry = s.book(1);
        String order = s.companyPays(s.book(2));
        // A fresh random requestId is sent on each run; the cancel is made as the company, before
        // the anchor's app is launched.
        call(s.company, "JSON", "api/v1/institution/ord/orders/" + order + "/cancel", "{\"requestId\":\"" + UUID.randomUUID() + "\"}");

        Activity main = launchLoggedIn(s.anchor);
        tapTab(main, "订单");
        // Badges load asynchronously, so this polls until both show 1: the cancelled order under
        // 售后 and the day-1 inquiry under 待确认.
        AppHost.waitUntil(() -> "1".equals(badge(main, "售后")) && "1".equals(badge(main, "待确认")));
        for (String t : TABS) assertNotNull(t, exact(main.findViewById(R.id.magic_indicator), t));
        // badge returns "" when the count view is hidden, so this asserts that 待付款 shows no badge
        // at all.
        assertEquals("", badge(main, "待付款"));

        press(exact(main.findViewById(R.id.magic_indicator), "待确认"));
        // The page and its rows are built after the tab switch, so this polls until the day-1 row
        // is laid out (page returns null before that).
        AppHost.waitUntil(() -> row(page(main), s.day(1)) != null);
        TextView count = (TextView) row(page(main), s.day(1)).findViewById(R.id.count_time);
        String before = count.getText().toString();
        // The countdown must read as two digits, 时, two digits, 分; the fixed width is what lets
        // the later string comparison act as a time comparison.
        assertTrue(before, before.matches("\\d\\d时\\d\\d分"));
        // Advances the main looper's clock by just over one minute and runs the ticks due in that
        // time, so the minute field must drop, for example from 23时59分 to 23时58分, which compares
        // lower as a string.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(before + " -> " + count.getText(), count.getText().toString().compareTo(before) < 0);

        AppHost.tap(row(page(main), s.day(1)));
        Activity inquiryDetail = nextScreen();
        assertTrue(inquiryDetail instanceof AnchorOrderDetailActivity);
        AppHost.waitUntil(() -> AppHost.shows(inquiryDetail, "已提交预约，等待机构确认"));
        AppHost.tap(inquiryDetail, "取消预约");
        tapInDialog("仍然取消");
        AppHost.waitUntil(() -> AppHost.shows(inquiryDetail, "主播已取消"));
        // Cancelling from the detail page is recorded as inqStatus 3, the same value that a
        // company rejection produces in companyPaysAndRejectsInquiries.
        assertEquals(3, state(inquiry).get("inqStatus"));

        press(exact(main.findViewById(R.id.magic_indicator), "售后"));
        AppHost.waitUntil(() -> row(page(main), s.day(2)) != null);
        AppHost.tap(exact(row(page(main), s.day(2)), "同意退款"));
        // Approving the refund from the 售后 row moves the order's refundStatus to 3, after which
        // the 售后 badge must disappear.
        AppHost.waitUntil(() -> (int) state(order).get("refundStatus") == 3);
        AppHost.waitUntil(() -> "".equals(badge(main, "售后")));

        AppHost.tap(row(page(main), s.day(2)));
        Activity orderDetail = nextScreen();
        assertTrue(orderDetail instanceof AnchorOrderDetailActivity);
        // The order detail must show both the order string returned by companyPays and the
        // refunded state.
        AppHost.waitUntil(() -> AppHost.shows(orderDetail, order) && AppHost.shows(orderDetail, "已退款"));
    }

    /** The anchor pays the pledge with Alipay: the billing stand-in answers unpaid, so the pay page stays; once paid, PayResultActivity. */
    @Test
    public void anchorPaysPledge() throws Exception {
        // Index 2 with one day: the company has paid, so the order now waits for the anchor's
        // pledge.
        Sides s = sides(2, 1);
        String order = s.companyPays(s.book(1));
        // Registers a package with that name in the shadow PackageManager, so any check for an
        // installed Alipay finds it.
        installApp("com.eg.android.AlipayGphone");

        Activity main = launchLoggedIn(s.anchor);
        tapTab(main, "订单");
        AppHost.waitUntil(() -> row(page(main), s.day(1)) != null);
        AppHost.tap(row(page(main), s.day(1)));
        Activity detail = nextScreen();
        AppHost.waitUntil(() -> AppHost.shows(detail, "支付保证金"));
        AppHost.tap(detail, "支付保证金");

        // The pay page is launched by intent from the detail; nextStarted skips permission prompts
        // and AppHost.open starts the activity from that intent.
        Activity pay = AppHost.open(nextStarted());
        assertTrue(pay instanceof PayActivity);
        assertTrue(AppHost.shows(pay, "80.00"));
        AppHost.tap(pay, "确认支付");
        // Confirming with Alipay must start an intent whose data URI uses the alipays scheme.
        Intent alipay = nextStarted();
        assertEquals("alipays", alipay.getData().getScheme());

        // Returning to the pay page makes it query the payment; with the paid flag false nothing
        // is started, the page stays open and pledgePaid stays false.
        AppHost.comeBack(pay);
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals(false, state(order).get("pledgePaid"));

        // With the flag now true, the same return must lead to PayResultActivity and mark the
        // pledge as paid.
        Backend.setPaidForTests(true);
        AppHost.comeBack(pay);
        Activity result = nextScreen();
        assertTrue(result instanceof PayResultActivity);
        assertTrue(AppHost.shows(result, "支付成功"));
        assertEquals(true, state(order).get("pledgePaid"));
    }

    /** The anchor's order rows: cancelling an inquiry asks, cancels and reloads the list; the pledge opens the pay page. */
    @Test
    public void anchorOrderRows() throws Exception {
        // Index 5 with two days: day 1 stays an inquiry and day 2 is paid by the company, so the
        // list holds one row of each kind.
        Sides s = sides(5, 2);
        String inquiry = s.book(1);
        s.companyPays(s.book(2));

        Activity main = launchLoggedIn(s.anchor);
        tapTab(main, "订单");
        AppHost.waitUntil(() -> row(page(main), s.day(1)) != null && row(page(main), s.day(2)) != null);
        // The row's own pledge button must open PayActivity with the same 80.00 amount that the
        // detail page shows.
        AppHost.tap(exact(row(page(main), s.day(2)), "支付保证金"));
        Activity pay = nextScreen();
        assertTrue(pay instanceof PayActivity);
        assertTrue(AppHost.shows(pay, "80.00"));

        AppHost.tap(exact(row(page(main), s.day(1)), "取消预约"));
        tapInDialog("仍然取消");
        AppHost.waitUntil(() -> (int) state(inquiry).get("inqStatus") == 3);
        // Waiting until the cancel button is gone from the day-1 row checks that the list reloaded
        // after the cancel, not only that the backend changed.
        AppHost.waitUntil(() -> exact(row(page(main), s.day(1)), "取消预约") == null);
    }

    /** Company orders from the My tab's badges: six tabs, a refund applied for from the list, and the detail's refund, pay, chat, cancel and confirm. */
    @Test
    public void companyOrders() throws Exception {
        // Index 3 with four days: day 1 is paid by both sides (live), day 2 is also paid by both
        // (refund from the list), day 3 is paid only by the company (refund from the detail), and
        // day 4 gets a payment that is never completed (unpaid).
        Sides s = sides(3, 4);
        String live = s.companyPays(s.book(1));
        s.anchorPaysPledge(live);
        String listRefund = s.companyPays(s.book(2));
        s.anchorPaysPledge(listRefund);
        String pageRefund = s.companyPays(s.book(3));
        // This is the same payment request that companyPays sends, but without Sides.paid, so the
        // deal exists with its order string while its payment stays open.
        String unpaid = call(s.company, "JSON", "api/v1/institution/ord/inquiries/payment",
                "{\"requestId\":\"r\",\"orderStr\":\"" + s.book(4) + "\",\"payType\":1}").getAsJsonObject().get("orderStr").getAsString();

        Activity main = launchLoggedIn(s.company);
        tapTab(main, "我的");
        // Both counters on the My tab must reach 2 before the test taps 待付款, which opens
        // CompanyOrderActivity.
        AppHost.waitUntil(() -> exact(main.findViewById(R.id.tv_paid_num), "2") != null && exact(main.findViewById(R.id.tv_live_num), "2") != null);
        AppHost.tap(main, "待付款");
        Activity orders = nextScreen();
        assertTrue(orders instanceof CompanyOrderActivity);
        for (String t : TABS) assertNotNull(t, exact(orders.findViewById(R.id.magic_indicator), t));
        AppHost.waitUntil(() -> row(page(orders), s.day(3)) != null && row(page(orders), s.day(4)) != null);

        // Opening the day-3 detail and choosing the first refund reason in the dialog, then typing
        // a description, must save refundReason as the reason and the text joined by a full-width
        // colon, and close the refund page.
        Activity detail = openDetail(orders, s.day(3));
        AppHost.tap(detail, "申请退款");
        Activity refund = nextScreen();
        assertTrue(refund instanceof CompanyRefundActivity);
        AppHost.tap(refund.findViewById(R.id.tv_reason));
        tapInDialog("确定");
        AppHost.type((EditText) refund.findViewById(R.id.et_desc), "改期");
        AppHost.tap(refund, "提交申请");
        AppHost.waitUntil(() -> "直播计划调整：改期".equals(state(pageRefund).get("refundReason")) && refund.isFinishing());

        Activity unpaidDetail = openDetail(orders, s.day(4));
        AppHost.tap(unpaidDetail, "去支付");
        // 去支付 opens a choice dialog; 预付工资 leads to PayActivity for 400.00.
        tapInDialog("预付工资");
        Activity pay = nextScreen();
        assertTrue(pay instanceof PayActivity);
        assertTrue(AppHost.shows(pay, "400.00"));
        AppHost.tap(unpaidDetail, "联系主播");
        // Only the started intent is checked; nextStarted takes it off the queue, so ChatActivity
        // is never opened.
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());
        AppHost.tap(unpaidDetail, "取消订单");
        tapInDialog("仍然取消");
        // The cancel dialog's 仍然取消 button must mark the unpaid deal as cancelled.
        AppHost.waitUntil(() -> (boolean) state(unpaid).get("cancelled"));

        press(exact(orders.findViewById(R.id.magic_indicator), "待直播"));
        AppHost.waitUntil(() -> row(page(orders), s.day(2)) != null);
        AppHost.tap(exact(row(page(orders), s.day(2)), "申请退款"));
        // Applying for a refund from the 待直播 row must set refundStatus to 1 on the day-2 order.
        AppHost.waitUntil(() -> (int) state(listRefund).get("refundStatus") == 1);
        Activity liveDetail = openDetail(orders, s.day(1));
        AppHost.tap(liveDetail, "确认完成");
        tapInDialog("确认");
        // 确认完成 on the detail page, confirmed in its dialog, must mark the live order as dealt.
        AppHost.waitUntil(() -> (boolean) state(live).get("dealt"));
    }

    /** The company's order rows: 去支付 confirms in the dialog and opens the pay page; 确认完成 confirms, completes and reloads. */
    @Test
    public void companyOrderRows() throws Exception {
        // Index 6 with two days: day 1 is live (paid by both sides) and day 2 has an open payment,
        // as in companyOrders.
        Sides s = sides(6, 2);
        String live = s.companyPays(s.book(1));
        s.anchorPaysPledge(live);
        // Payment is created but not completed, so day 2 appears under 待付款.
        call(s.company, "JSON", "api/v1/institution/ord/inquiries/payment", "{\"requestId\":\"r\",\"orderStr\":\"" + s.book(2) + "\",\"payType\":1}");

        Activity main = launchLoggedIn(s.company);
        tapTab(main, "我的");
        AppHost.tap(main, "待付款");
        Activity orders = nextScreen();
        AppHost.waitUntil(() -> row(page(orders), s.day(2)) != null);
        AppHost.tap(exact(row(page(orders), s.day(2)), "去支付"));
        tapInDialog("预付工资");
        Activity pay = nextScreen();
        assertTrue(pay instanceof PayActivity);
        assertTrue(AppHost.shows(pay, "400.00"));

        press(exact(orders.findViewById(R.id.magic_indicator), "待直播"));
        AppHost.waitUntil(() -> row(page(orders), s.day(1)) != null);
        AppHost.tap(exact(row(page(orders), s.day(1)), "确认完成"));
        tapInDialog("确认");
        AppHost.waitUntil(() -> (boolean) state(live).get("dealt"));
        // After completion the day-1 row must leave the 待直播 page, which shows that the list
        // reloaded.
        AppHost.waitUntil(() -> row(page(orders), s.day(1)) == null);
    }

    /** The company pays an inquiry's deposit with Alipay, then WeChat (the billing stand-in answers unpaid, then paid), and rejects another inquiry. */
    @Test
    public void companyPaysAndRejectsInquiries() throws Exception {
        // Index 4 with two days: both sessions stay inquiries, so the 待确认 counter is 2.
        Sides s = sides(4, 2);
        String paid = s.book(1);
        String rejected = s.book(2);
        installApp("com.eg.android.AlipayGphone");

        Activity main = launchLoggedIn(s.company);
        tapTab(main, "我的");
        AppHost.waitUntil(() -> exact(main.findViewById(R.id.tv_confirmed_num), "2") != null);
        AppHost.tap(main, "待确认");
        Activity orders = nextScreen();
        AppHost.waitUntil(() -> row(page(orders), s.day(2)) != null);

        AppHost.tap(exact(row(page(orders), s.day(2)), "拒绝"));
        // Rejecting is recorded as inqStatus 3 and the row must drop out of the list.
        AppHost.waitUntil(() -> (int) state(rejected).get("inqStatus") == 3);
        AppHost.waitUntil(() -> row(page(orders), s.day(2)) == null);

        AppHost.tap(exact(row(page(orders), s.day(1)), "支付押金"));
        tapInDialog("预付工资");
        Activity pay = AppHost.open(nextStarted());
        assertTrue(pay instanceof PayActivity);
        AppHost.tap(pay, "确认支付");
        assertEquals("alipays", nextStarted().getData().getScheme());
        // Returning after the Alipay intent starts nothing, because the paid flag is still false.
        AppHost.comeBack(pay);
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // Snapshot taken before the WeChat attempt; its lastPayment is compared later to detect
        // the new payment.
        Map<String, Object> deal = state(paid);
        assertNotNull(deal.get("orderStr"));
        assertEquals(false, deal.get("instPaid"));
        // After the Alipay attempt the inquiry keeps inqStatus 1 with an order string set and
        // instPaid false.
        assertEquals(1, deal.get("inqStatus"));

        // WeChat: the pay mini program answers through WXEntryActivity with the payment it was opened for
        installApp("com.tencent.mm");
        AppHost.tap(pay, "微信");
        Thread.sleep(1000); // the pay button takes one tap a second
        AppHost.tap(pay, "确认支付");
        // Polls until the backend's lastPayment differs from the snapshot, meaning that the WeChat
        // attempt created a new payment.
        AppHost.waitUntil(() -> !deal.get("lastPayment").equals(state(paid).get("lastPayment")));
        // The mini program's answer carries that payment in extMsg, and AppHost.fromWechat
        // delivers it to the app.
        WXLaunchMiniProgram.Resp answer = new WXLaunchMiniProgram.Resp();
        answer.extMsg = (String) state(paid).get("lastPayment");
        AppHost.fromWechat(answer);
        AppHost.idle();
        // While the paid flag is false, the WeChat answer must not move the app on: nothing starts
        // and the pay page stays open.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(pay.isFinishing());
        Backend.setPaidForTests(true);
        // With the flag true, the same answer must close the pay page and open
        // CompanyOrderDetailActivity, with instPaid now true.
        AppHost.fromWechat(answer);
        Activity detail = nextScreen();
        assertTrue(detail instanceof CompanyOrderDetailActivity);
        assertTrue(pay.isFinishing());
        assertEquals(true, state(paid).get("instPaid"));
    }

    /** AnchorAppointOrderDetailActivity opened by Intent with an inquiry, as its host would: cancelling asks, cancels it and closes the page. */
    @Test
    public void anchorAppointDetailCancels() throws Exception {
        // Index 7 with one day gives a single inquiry; the room name checked below is the one
        // sides() published for index 7.
        Sides s = sides(7, 1);
        String inquiry = s.book(1);
        // Only the login is stored here, with no main screen launched, before the detail activity
        // is started from its Intent.
        AppHost.storeLogin(s.anchor);
        Activity detail = AppHost.open(new Intent(app(), AnchorAppointOrderDetailActivity.class).putExtra("extra_order_id", inquiry));
        AppHost.waitUntil(() -> AppHost.shows(detail, "已提交预约，等待机构确认") && AppHost.shows(detail, "订单测试直播间7"));
        AppHost.tap(detail, "取消预约");
        tapInDialog("仍然取消");
        // Here a successful cancel closes the page instead of updating it, so the test waits for
        // isFinishing.
        AppHost.waitUntil(detail::isFinishing);
        assertEquals(3, state(inquiry).get("inqStatus"));
    }

    // ------------------------------------------------------------------ the two sides of a booking

    /**
     * A company with a published room and one session a day on the next days, and an anchor whose
     * model card and bank card pass the booking gates. Phone numbers 1340000NN02 / 1340000NN01.
     */
    private static Sides sides(int n, int days) throws Exception {
        // Each index n yields a company number and an anchor number with n as two digits between a
        // fixed prefix and a 02 or 01 suffix, so tests with different n never share accounts.
        Sides s = new Sides();
        String c = String.format("1340000%02d02", n);
        s.company = AppHost.companyAccount(c, "赵经理", "订单传媒" + n);
        AppHost.bindCard(s.company, c);
        String[] dates = new String[days];
        // Fills dates with day(1) through day(days); for example days 2 gives tomorrow and the day
        // after, one session each for publishRoom.
        for (int d = 1; d <= days; d++) dates[d - 1] = s.day(d);
        s.roomId = AppHost.publishRoom(s.company, "订单测试直播间" + n, dates);

        String a = String.format("1340000%02d01", n);
        s.anchor = AppHost.anchorAccount(a, "订单主播" + n, true);
        AppHost.bindCard(s.anchor, a);
        return s;
    }

    /**
     * Holds the two account tokens used by call and launchLoggedIn, plus the room id that book
     * queries.
     */
    private static final class Sides {
        String anchor;
        String company;
        String roomId;

        String day(int d) {
            // ISO yyyy-MM-dd date d days after today, matching the dates published in sides().
            return LocalDate.now().plusDays(d).toString();
        }

        /** The anchor books the session of day d (the app's confirm and book calls); returns the inquiry's string. */
        String book(int d) throws Exception {
            // Looks up the sessions of the room on that date and takes the first session's id;
            // sides() publishes one session a day.
            String id = call(anchor, "FORM", "room/session/query-anchor-room-day-session", map("roomId", roomId, "roomSessionDate", day(d)))
                    .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
            // The booking check must answer bizCode 2000 before the book request is sent; any
            // other value fails the test here.
            assertEquals(2000, call(anchor, "GET", "api/v1/anchor/ord/inquiries/brief/confirm", map("studioSessionId", id))
                    .getAsJsonObject().get("bizCode").getAsInt());
            // A fresh random nonce is sent for each booking; the inquiry's orderStr is returned
            // for later steps.
            return call(anchor, "FORM", "api/v1/anchor/ord/inquiries/book", map("nonce", UUID.randomUUID().toString(), "studioSessionId", id))
                    .getAsJsonObject().get("orderStr").getAsString();
        }

        /** The company pays for the inquiry (the billing stand-in flipped to paid for this); returns the order's string. */
        String companyPays(String inquiry) throws Exception {
            // The response carries params.id, which paid() queries, and the orderStr of the deal
            // that results.
            JsonObject p = call(company, "JSON", "api/v1/institution/ord/inquiries/payment",
                    "{\"requestId\":\"r\",\"orderStr\":\"" + inquiry + "\",\"payType\":1}").getAsJsonObject();
            paid(company, p);
            return p.get("orderStr").getAsString();
        }

        void anchorPaysPledge(String order) throws Exception {
            paid(anchor, call(anchor, "JSON", "api/v1/anchor/ord/orders/" + order + "/payment/pledge", "{\"requestId\":\"r\",\"payType\":1}")
                    .getAsJsonObject());
        }

        /**
         * Sets the paid flag only for the duration of one pay/web/query on the prepared payment's
         * id, so the query records the payment; the finally block resets the flag even when call
         * fails its assertion.
         */
        private static void paid(String token, JsonObject prepared) throws Exception {
            Backend.setPaidForTests(true);
            try {
                call(token, "FORM", "pay/web/query", map("id", prepared.getAsJsonObject("params").get("id").getAsString()));
            } finally {
                Backend.setPaidForTests(false);
            }
        }
    }

    /** One request through the app's HttpClient as the given account; returns the answer's data, failing unless its code is 200. */
    @SuppressWarnings("unchecked")
    private static JsonElement call(String token, String verb, String path, Object body) throws Exception {
        // Called for its effect on the Backend before any request; its result is not used.
        AppHost.backend();
        // HttpClient sends as whichever token is stored, so each call switches account; a null
        // token is stored as an empty string.
        AppPrefs.setToken(app(), token == null ? "" : token);
        String url = ApiUrls.baseUrl() + path;
        // Holds the JsonObject from onSuccess or the message from onError; the wait below ends on
        // whichever arrives first.
        AtomicReference<Object> answer = new AtomicReference<>();
        ResultCallback<JsonObject> callback = new ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                answer.set(data);
            }

            @Override
            public void onError(String errorMsg) {
                answer.set(errorMsg);
            }

            @Override
            public void onComplete() {
            }
        };
        // GET and FORM expect a Map body, JSON and any other verb a String; any unrecognised verb
        // is sent with putJson.
        if ("GET".equals(verb)) HttpClient.get(url, (Map<String, ?>) body, JsonObject.class, callback);
        else if ("FORM".equals(verb)) HttpClient.post(url, (Map<String, ?>) body, JsonObject.class, callback);
        else if ("JSON".equals(verb)) HttpClient.postJson(url, (String) body, JsonObject.class, callback);
        else HttpClient.putJson(app(), url, (String) body, JsonObject.class, callback);
        AppHost.waitUntil(() -> answer.get() != null);
        Object a = answer.get();
        // Fails with the path and the raw answer when onError ran or the code is not 200.
        assertTrue(path + ": " + a, a instanceof JsonObject && ((JsonObject) a).get("code").getAsInt() == 200);
        // Gson returns null for an absent data member, and callers go straight on to read members
        // of the value returned.
        return ((JsonObject) a).get("data");
    }

    /**
     * Builds a map from alternating keys and values; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Wraps the checked exception in AssertionError so the method can be called inside waitUntil
     * lambdas.
     */
    private static Map<String, Object> state(String orderStr) {
        try {
            return AppHost.backend().dealForTests(orderStr);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // ------------------------------------------------------------------ driving the screens

    /** The next intent the app starts, past the system's permission prompts. */
    private static Intent nextStarted() throws Exception {
        // peek leaves an intent queued while getNextStartedActivity removes it; permission prompts
        // are removed and skipped, and the loop waits again until an intent of the app's own
        // arrives.
        while (true) {
            AppHost.waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent i = shadowOf(app()).getNextStartedActivity();
            if (!PERMISSION_PROMPT.equals(i.getAction())) return i;
        }
    }

    /**
     * Opens the company order detail for the row with that date and waits until the detail shows
     * the date, which means its data has loaded.
     */
    private static Activity openDetail(Activity orders, String day) throws Exception {
        AppHost.tap(row(page(orders), day));
        Activity detail = nextScreen();
        assertTrue(detail instanceof CompanyOrderDetailActivity);
        AppHost.waitUntil(() -> AppHost.shows(detail, day));
        return detail;
    }

    /**
     * Adds a minimal PackageInfo, with only the package name set, to Robolectric's package
     * manager.
     */
    private static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The page of the order tabs' pager that is shown now. */
    private static View page(Activity activity) {
        // The pager is the first ViewPager2 under the tab indicator's parent; child 0 of a
        // ViewPager2 is its inner RecyclerView, whose holder for the current item is the page on
        // screen.
        ViewPager2 pager = first((View) activity.findViewById(R.id.magic_indicator).getParent(), ViewPager2.class);
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        // Null until the current page is bound; row then also returns null, so callers keep
        // polling.
        return holder == null ? null : holder.itemView;
    }

    /** The list row (a child of a RecyclerView) that shows the text, or null. */
    private static View row(View root, String text) {
        // Walks up from the view that shows the text until the parent is a RecyclerView, which
        // gives the list item itself; this returns null when root is null or the text is not
        // found.
        View v = root == null ? null : AppHost.contains(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The badge of an order tab: its count, or "" while hidden. */
    private static String badge(Activity activity, String title) {
        // The count view sits beside the tab title in the same parent; it is read as "" while not
        // VISIBLE.
        View name = exact(activity.findViewById(R.id.magic_indicator), title);
        TextView count = ((View) name.getParent()).findViewById(R.id.tv_count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }
}
