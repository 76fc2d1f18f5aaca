// Stand-in for the app's backend, written for this project: inquiries (bookings of a session), the orders
// made from them, their counts and countdowns, refunds, and the payment preparation and query (billing
// stand-in: a payment query answers unpaid unless Backend.setPaidForTests(true)).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stub.backend.Backend.refuse;
import static stub.backend.State.arr;
import static stub.backend.State.money;
import static stub.backend.State.s;
import static stub.backend.State.stamp;
import static stub.backend.State.yuan;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(Backend b) {
        State s = b.s;

        // ------------------------------------------------------------ booking (anchor)

        b.on("api/v1/anchor/ord/inquiries/brief/confirm", true, r -> {
            State.Session x = bookable(s, r);
            JsonObject o = gate(s, r.me);
            if (o != null) return o;
            if (!s.sessionOpen(x)) throw refuse("该场次已被预约或已结束");
            return brief(s, x, null);
        });
        b.on("api/v1/anchor/ord/inquiries/book", true, r -> {
            State.Session x = bookable(s, r);
            JsonObject o = gate(s, r.me);
            if (o != null) return o;
            if (!s.sessionOpen(x)) {
                JsonObject f = brief(s, x, null);
                f.addProperty("bizCode", 10012);
                return f;
            }
            State.Deal d = new State.Deal();
            d.inquiryStr = "XD" + serial(s);
            d.session = x;
            d.room = x.room;
            d.anchor = s.anchorOf(r.me);
            d.inst = x.room.inst;
            d.amount = State.amount(x);
            d.deposit = s.deposit(d.amount);
            d.createdAt = State.now();
            x.deal = d;
            s.deals.add(d);
            return brief(s, x, d);
        });
        b.on("api/v1/anchor/ord/inquiries/cancel", true, r -> {
            State.Deal d = anchorDeal(s, r, r.need("orderStr", "缺少订单号"));
            if (d.inqStatus != 1 || d.instPaid) throw refuse("当前询单不可取消");
            s.closeInquiry(d, "主播已取消", "主播已取消询单");
            return null;
        });

        // ------------------------------------------------------------ lists, counts, details

        b.onPattern("api/v1/anchor/ord/orders/(-1|1|2|3|4)/list", true, r -> {
            int status = Integer.parseInt(r.group(1));
            List<JsonObject> rows = new ArrayList<>();
            for (State.Deal d : newestFirst(s)) {
                if (!mineAsAnchor(r, d)) continue;
                boolean order = d.orderStr != null && d.instPaid;
                if (order && (status == -1 || orderStatus(d) == status)) rows.add(row(s, d, true, true));
                else if (!order && status == -1) rows.add(row(s, d, true, false));
            }
            return page(r, rows);
        });
        b.onPattern("api/v1/anchor/ord/inquiries/(1|2|3)/list", true, r -> {
            int status = Integer.parseInt(r.group(1));
            List<JsonObject> rows = new ArrayList<>();
            for (State.Deal d : newestFirst(s)) if (mineAsAnchor(r, d) && d.inqStatus == status) rows.add(row(s, d, true, false));
            return page(r, rows);
        });
        b.onPattern("api/v1/institution/ord/orders/(-1|1|2|3|4)/list", true, r -> {
            int status = Integer.parseInt(r.group(1));
            List<JsonObject> rows = new ArrayList<>();
            for (State.Deal d : newestFirst(s)) {
                if (!mineAsInstitution(r, d)) continue;
                boolean order = d.orderStr != null;
                if (order && (status == -1 || orderStatus(d) == status)) rows.add(row(s, d, false, true));
                else if (!order && status == -1) rows.add(row(s, d, false, false));
            }
            return page(r, rows);
        });
        b.onPattern("api/v1/institution/ord/inquiries/(1|-1)/list", true, r -> {
            int status = Integer.parseInt(r.group(1));
            List<JsonObject> rows = new ArrayList<>();
            for (State.Deal d : newestFirst(s)) {
                if (mineAsInstitution(r, d) && (status == -1 || d.inqStatus == status)) rows.add(row(s, d, false, false));
            }
            return page(r, rows);
        });
        b.on("api/v1/anchor/ord/orders/count/eachstatus", true, r -> {
            List<State.Deal> mine = State.filter(s.deals, d -> mineAsAnchor(r, d) && d.orderStr != null && d.instPaid);
            return counts(mine);
        });
        b.on("api/v1/institution/ord/orders/count/eachstatus", true, r -> {
            List<State.Deal> mine = State.filter(s.deals, d -> mineAsInstitution(r, d) && d.orderStr != null);
            return counts(mine);
        });
        b.on("api/v1/anchor/ord/inquiries/count/eachstatus", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("pendingConfirm", String.valueOf(State.filter(s.deals, d -> mineAsAnchor(r, d) && d.inqStatus == 1).size()));
            return o;
        });
        b.on("api/v1/institution/ord/inquiries/count/eachstatus", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("pendingConfirm", String.valueOf(State.filter(s.deals, d -> mineAsInstitution(r, d) && d.inqStatus == 1).size()));
            return o;
        });
        b.onPattern("api/v1/anchor/ord/inquiries/([^/]+)", true, r -> row(s, anchorDeal(s, r, r.group(1)), true, false));
        b.onPattern("api/v1/anchor/ord/orders/([^/]+)", true, r -> {
            State.Deal d = anchorDeal(s, r, r.group(1));
            return row(s, d, true, r.group(1).equals(d.orderStr));
        });
        b.onPattern("api/v1/institution/ord/inquiries/([^/]+)", true, r -> row(s, instDeal(s, r, r.group(1)), false, false));
        b.onPattern("api/v1/institution/ord/orders/([^/]+)", true, r -> {
            State.Deal d = instDeal(s, r, r.group(1));
            return row(s, d, false, r.group(1).equals(d.orderStr));
        });

        // ------------------------------------------------------------ institution actions

        b.on("api/v1/institution/ord/inquiries/reject", true, r -> {
            State.Deal d = instDeal(s, r, r.need("orderStr", "缺少订单号"));
            if (d.inqStatus != 1 || d.instPaid) throw refuse("当前询单不可拒绝");
            s.closeInquiry(d, "机构已拒绝", "机构已拒绝询单");
            return null;
        });
        b.onPattern("api/v1/institution/ord/orders/([^/]+)/cancel", true, r -> {
            State.Deal d = instDeal(s, r, r.group(1));
            if (d.orderStr == null || !r.group(1).equals(d.orderStr)) throw new Backend.Refusal(404, "订单不存在");
            if (d.cancelled) throw refuse("订单已取消");
            if (d.dealt) throw refuse("订单已完成，无法取消");
            if (d.refundStatus != 0) throw refuse("退款申请已提交");
            if (!d.instPaid) {
                s.closeInquiry(d, "机构已取消", "机构已取消订单");
            } else {
                d.refundStatus = 1;
                d.refundReason = r.str("reason");
                d.refundReqAt = State.now();
            }
            return null;
        });
        b.onPattern("api/v1/institution/ord/orders/([^/]+)/deal", true, r -> {
            State.Deal d = instDeal(s, r, r.group(1));
            if (orderStatus(d) != 2) throw refuse("当前订单不可确认完成");
            d.dealt = true;
            d.dealtAt = State.now();
            d.session.lived = true;
            return null;
        });
        b.onPattern("api/v1/anchor/ord/orders/([^/]+)/approveCancel", true, r -> {
            State.Deal d = anchorDeal(s, r, r.group(1));
            if (d.refundStatus != 1) throw refuse("当前订单没有待处理的退款申请");
            d.refundStatus = 3;
            d.refundAt = State.now();
            s.free(d);
            return null;
        });

        // ------------------------------------------------------------ payment

        b.on("api/v1/institution/ord/inquiries/payment", true, r ->
                prepare(s, payForInquiry(s, instDeal(s, r, r.need("orderStr", "缺少订单号"))), 1));
        b.onPattern("api/v1/institution/ord/orders/([^/]+)/payment", true, r ->
                prepare(s, payForOrder(instDeal(s, r, r.group(1))), 1));
        b.onPattern("api/v1/anchor/ord/orders/([^/]+)/payment/pledge", true, r ->
                prepare(s, payPledge(anchorDeal(s, r, r.group(1))), 2));
        b.on("api/v1/ord/payment/preapre/app", true, r -> {
            String str = r.need("orderStr", "缺少订单号");
            if (r.me.bizTypeId == 2) {
                State.Deal d = instDeal(s, r, str);
                return prepare(s, str.equals(d.inquiryStr) && d.orderStr == null ? payForInquiry(s, d) : payForOrder(d), 1);
            }
            return prepare(s, payPledge(anchorDeal(s, r, str)), 2);
        });
        b.on("pay/web/query", true, r -> {
            State.Payment p = s.payments.get(r.need("id", "缺少支付单号"));
            if (p == null) throw new Backend.Refusal(404, "支付记录不存在");
            if (!p.applied) {
                if (!Backend.paid()) throw refuse("支付未完成");
                long now = State.now();
                if (p.kind == 1 && !p.deal.instPaid) {
                    p.deal.instPaid = true;
                    p.deal.instPaidAt = now;
                    p.deal.inqStatus = 2;
                    p.deal.inqTip = "机构已确认";
                } else if (p.kind == 2 && !p.deal.pledgePaid) {
                    p.deal.pledgePaid = true;
                    p.deal.pledgePaidAt = now;
                }
                p.applied = true;
            }
            return payView(p);
        });
    }

    // ---------------------------------------------------------------- rules

    private static State.Session bookable(State s, Backend.Req r) {
        if (r.me.bizTypeId != 1) throw refuse("请切换为主播身份后预约");
        long id = r.lng("studioSessionId", -1);
        for (State.Room room : s.rooms.values()) {
            for (State.Session x : room.sessions) {
                if (x.id != id) continue;
                if (room.live == null) throw refuse("直播间已下线");
                if (room.inst != null && room.inst.admin == r.me) throw refuse("不能预约自己机构的直播间");
                return x;
            }
        }
        throw new Backend.Refusal(404, "场次不存在");
    }

    /** The booking gates: 10010 when the model card is below the required completeness, 10011 without real name and bank card. */
    private static JsonObject gate(State s, State.Member m) {
        int required = s.rules.get("mokaRequiredPer").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("mokaRequiredPer", String.valueOf(required));
        if (s.completePct(s.anchorOf(m)) < required) {
            o.addProperty("bizCode", 10010);
            return o;
        }
        if (!s.bound(m)) {
            o.addProperty("bizCode", 10011);
            return o;
        }
        return null;
    }

    private static JsonObject brief(State s, State.Session x, State.Deal d) {
        double amount = d != null ? d.amount : State.amount(x);
        double deposit = d != null ? d.deposit : s.deposit(amount);
        JsonObject o = new JsonObject();
        o.addProperty("bizCode", 2000);
        o.addProperty("orderAmount", money(amount));
        o.addProperty("orderAmountStr", yuan(amount));
        o.addProperty("depositAmount", money(deposit));
        o.addProperty("depositAmountStr", yuan(deposit));
        o.addProperty("studioId", String.valueOf(x.room.id));
        o.addProperty("studioName", s(x.room.live, "roomName"));
        o.addProperty("orderStr", d == null ? null : d.inquiryStr);
        o.addProperty("mokaRequiredPer", s.rules.get("mokaRequiredPer").getAsString());
        o.add("stutioSessionInfo", sessionInfo(s, x));
        return o;
    }

    private static JsonObject sessionInfo(State s, State.Session x) {
        JsonObject room = x.room.live != null ? x.room.live : x.room.v;
        JsonObject o = new JsonObject();
        o.addProperty("livingBetween", livingBetween(x));
        String region = "";
        for (String k : new String[]{"provinceName", "cityName", "zoneName", "gcj02Address", "detailAddress"}) {
            if (s(room, k) != null) region += s(room, k);
        }
        o.addProperty("addrRegion", region);
        JsonObject geo = new JsonObject();
        geo.addProperty("latitude", String.valueOf(State.num(room, "gcj02Lat")));
        geo.addProperty("longitude", String.valueOf(State.num(room, "gcj02Lng")));
        o.add("addrGeo", geo);
        JsonArray req = new JsonArray();
        for (com.google.gson.JsonElement e : arr(room, "roles")) {
            String n = s.dictName("roomRoles", e.getAsString());
            if (n != null) req.add("岗位：" + n);
        }
        req.add("时薪：" + yuan(x.salary) + "/小时");
        o.add("requirements", req);
        return o;
    }

    private static String livingBetween(State.Session x) {
        return x.date.format(State.DAY) + " " + x.start.format(State.HM) + "-" + x.end.format(State.HM)
                + (x.end.isAfter(x.start) ? "" : "(次日)");
    }

    private static String serial(State s) {
        return LocalDateTime.now(State.ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + s.id();
    }

    private static int orderStatus(State.Deal d) {
        if (d.cancelled) return 5;
        if (d.refundStatus != 0) return 4;
        if (!d.instPaid || !d.pledgePaid) return 1;
        if (!d.dealt) return 2;
        return 3;
    }

    private static String orderTip(State.Deal d, boolean anchorSide) {
        switch (orderStatus(d)) {
            case 5: return d.cancelTip;
            case 4: return d.refundStatus == 1 ? (anchorSide ? "机构申请退款，待处理" : "退款处理中") : "已退款";
            case 1:
                if (!d.instPaid) return "待机构支付";
                return anchorSide ? "待支付履约押金" : "待主播支付押金";
            case 2: return "待直播";
            default: return "待评价";
        }
    }

    private static boolean mineAsAnchor(Backend.Req r, State.Deal d) {
        return r.me.anchor != null && d.anchor == r.me.anchor;
    }

    private static boolean mineAsInstitution(Backend.Req r, State.Deal d) {
        return r.me.inst != null && d.inst == r.me.inst;
    }

    private static State.Deal anchorDeal(State s, Backend.Req r, String str) {
        State.Deal d = s.deal(str);
        if (d == null || !mineAsAnchor(r, d)) throw new Backend.Refusal(404, "订单不存在");
        return d;
    }

    private static State.Deal instDeal(State s, Backend.Req r, String str) {
        State.Deal d = s.deal(str);
        if (d == null || !mineAsInstitution(r, d)) throw new Backend.Refusal(404, "订单不存在");
        return d;
    }

    private static List<State.Deal> newestFirst(State s) {
        List<State.Deal> out = new ArrayList<>(s.deals);
        out.sort((a, b) -> Long.compare(Math.max(b.createdAt, b.orderAt), Math.max(a.createdAt, a.orderAt)));
        return out;
    }

    private static JsonArray page(Backend.Req r, List<JsonObject> rows) {
        int ps = r.integer("ps", 20), pn = r.integer("pn", 1);
        return State.slice(rows, pn, ps);
    }

    private static JsonObject counts(List<State.Deal> mine) {
        int[] n = new int[6];
        for (State.Deal d : mine) {
            int st = orderStatus(d);
            if (st == 4 && d.refundStatus != 1) continue;
            n[st]++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("pendingPay", String.valueOf(n[1]));
        o.addProperty("pengdingLive", String.valueOf(n[2]));
        o.addProperty("pengdingComment", String.valueOf(n[3]));
        o.addProperty("refund", String.valueOf(n[4]));
        return o;
    }

    private static long secondsUntil(long deadline) {
        return Math.max(0, (deadline - State.now()) / 1000);
    }

    /** One inquiry or order as both sides' list items and detail screens read it. */
    private static JsonObject row(State s, State.Deal d, boolean anchorSide, boolean asOrder) {
        JsonObject room = d.room.live != null ? d.room.live : d.room.v;
        JsonObject o = new JsonObject();
        o.addProperty("orderStr", asOrder ? d.orderStr : d.inquiryStr);
        o.addProperty("orderType", asOrder ? 1 : 0);
        o.addProperty("customerOrderType", asOrder ? 2 : 1);
        o.addProperty("studioId", String.valueOf(d.room.id));
        o.addProperty("studioName", s(room, "roomName"));
        o.addProperty("mechAvatar", s(d.inst.d, "headImgUrl"));
        o.addProperty("anchorAvatar", s(d.anchor.d, "headImgUrl"));
        o.addProperty("anchorName", s(d.anchor.d, "nickname"));
        o.addProperty("contactBizId", String.valueOf(anchorSide ? d.inst.id : d.anchor.id));
        o.addProperty("contactMemberId", String.valueOf(anchorSide ? d.inst.admin.id : d.anchor.m.id));
        o.addProperty("contactAble", !d.cancelled);
        o.addProperty("bookedAt", stamp(d.createdAt));
        o.addProperty("createdAt", stamp(asOrder ? d.orderAt : d.createdAt));
        o.addProperty("livingBetween", livingBetween(d.session));
        o.add("stutioSessionInfo", sessionInfo(s, d.session));
        o.addProperty("orderAmount", money(d.amount));
        o.addProperty("orderAmountStr", yuan(d.amount));
        o.addProperty("depositAmount", money(d.deposit));
        o.addProperty("depositAmountStr", yuan(d.deposit));
        o.addProperty("appealAble", false);
        o.addProperty("appealFlag", 0);
        o.addProperty("commentAble", false);
        o.addProperty("commentFlag", 0);
        if (!asOrder) {
            boolean pending = d.inqStatus == 1;
            o.addProperty("clientOrderStatus", d.inqStatus);
            o.addProperty("clientOrderStatusTip", d.inqTip);
            o.addProperty("clientOrderDetailTip", pending ? (anchorSide ? "已提交预约，等待机构确认" : "主播已预约，请在规定时间内确认") : d.inqTip);
            o.addProperty("confirmExpireInSeconds", pending ? secondsUntil(s.confirmDeadline(d)) : 0);
            o.addProperty("anchorPledgeExpireInSeconds", 0);
            o.addProperty("institutionRewardExpireInSeconds", 0);
            o.addProperty("cancelAble", anchorSide && pending);
            o.addProperty("cancelFlag", d.inqStatus == 3 ? 1 : 0);
            o.addProperty("shouldPay", !anchorSide && pending);
            o.addProperty("payFlag", d.instPaid ? 1 : 0);
            return o;
        }
        int st = orderStatus(d);
        o.addProperty("clientOrderStatus", st);
        o.addProperty("clientOrderStatusTip", orderTip(d, anchorSide));
        o.addProperty("clientOrderDetailTip", orderTip(d, anchorSide));
        o.addProperty("confirmExpireInSeconds", 0);
        o.addProperty("anchorPledgeExpireInSeconds", st == 1 && d.instPaid && !d.pledgePaid
                ? secondsUntil(s.pledgeDeadline(d)) : 0);
        o.addProperty("institutionRewardExpireInSeconds", st == 1 && !d.instPaid
                ? secondsUntil(s.confirmDeadline(d)) : 0);
        o.addProperty("shouldPay", st == 1 && (anchorSide ? d.instPaid && !d.pledgePaid : !d.instPaid));
        o.addProperty("payFlag", (anchorSide ? d.pledgePaid : d.instPaid) ? 1 : 0);
        o.addProperty("payedAt", stamp(anchorSide ? d.pledgePaidAt : d.instPaidAt));
        o.addProperty("payedAmountStr", d.instPaid ? yuan(d.amount) : null);
        o.addProperty("pendingPayAmountStr", !d.instPaid && !d.cancelled ? yuan(d.amount) : null);
        o.addProperty("pendingAssetsAmountStr", d.instPaid && !d.dealt && st != 5 && d.refundStatus == 0 ? yuan(d.amount) : null);
        o.addProperty("cancelAble", !anchorSide && (st == 1 || st == 2));
        o.addProperty("cancelFlag", d.cancelled ? 1 : 0);
        o.addProperty("cancelAt", stamp(d.cancelAt));
        o.addProperty("refundAble", !anchorSide && d.instPaid && !d.dealt && !d.cancelled && d.refundStatus == 0);
        o.addProperty("refundStatus", d.refundStatus);
        o.addProperty("refundFlag", d.refundStatus == 3 ? 1 : 0);
        o.addProperty("refundHandFlag", d.refundStatus == 3 ? 1 : 0);
        o.addProperty("shouldHanleRefund", anchorSide && d.refundStatus == 1);
        o.addProperty("reqRefundAmountStr", d.refundStatus != 0 ? yuan(d.amount) : null);
        o.addProperty("refundAmount", d.refundStatus == 3 ? money(d.amount) : null);
        o.addProperty("refundAmountStr", d.refundStatus == 3 ? yuan(d.amount) : null);
        o.addProperty("refundAt", stamp(d.refundAt));
        o.addProperty("requestRefundAt", stamp(d.refundReqAt));
        o.addProperty("refundReason", d.refundReason);
        o.addProperty("refundDesc", d.refundStatus == 0 ? null : d.refundStatus == 1 ? "等待主播处理" : "退款已原路退回");
        o.addProperty("settleAble", !anchorSide && st == 2);
        o.addProperty("settleFlag", d.dealt ? 1 : 0);
        o.addProperty("realDealtAmountStr", d.dealt ? yuan(d.amount) : null);
        o.addProperty("realDealtAt", stamp(d.dealtAt));
        o.addProperty("realDepositAmount", (String) null);
        o.addProperty("realDepositAmountStr", (String) null);
        return o;
    }

    private static JsonObject payView(State.Payment p) {
        JsonObject o = new JsonObject();
        o.addProperty("prepareId", p.id);
        o.addProperty("orderStr", p.deal.orderStr);
        JsonObject params = new JsonObject();
        params.addProperty("id", p.id);
        JsonObject expend = new JsonObject();
        expend.addProperty("pay_info", "standin-pay-" + p.id);
        params.add("expend", expend);
        o.add("params", params);
        return o;
    }

    private static JsonObject prepare(State s, State.Deal d, int kind) {
        State.Payment p = new State.Payment();
        p.id = "PAY" + serial(s);
        p.deal = d;
        p.kind = kind;
        s.payments.put(p.id, p);
        return payView(p);
    }

    /** The institution confirms an inquiry by paying for it: the order is made now, and stays unpaid until the payment is confirmed. */
    private static State.Deal payForInquiry(State s, State.Deal d) {
        if (d.inqStatus != 1) throw refuse("当前询单不可支付");
        if (d.orderStr == null) {
            d.orderStr = "DD" + serial(s);
            d.orderAt = State.now();
        }
        return d;
    }

    private static State.Deal payForOrder(State.Deal d) {
        if (d.orderStr == null) throw refuse("请先确认询单");
        if (d.cancelled) throw refuse("订单已取消");
        if (d.instPaid) throw refuse("订单已支付");
        return d;
    }

    private static State.Deal payPledge(State.Deal d) {
        if (d.orderStr == null || !d.instPaid) throw refuse("机构尚未确认订单");
        if (d.cancelled || d.refundStatus != 0) throw refuse("订单已取消");
        if (d.pledgePaid) throw refuse("履约押金已支付");
        return d;
    }
}
