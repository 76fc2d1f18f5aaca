// Stand-in for the app's backend, written for this project: its in-memory state (accounts, identities,
// rooms, sessions, comments, inquiries and orders, payments) and the dictionaries read from data.json.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class State {

    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    // ---------------------------------------------------------------- entities

    static final class Member {
        long id;
        String mobile;
        String password;
        String openKey;
        int bizTypeId;
        Anchor anchor;
        Institution inst;
        JsonObject self = new JsonObject();
        boolean selfSaved;
        String imPassword;
        JsonObject auth;
        String regId;
    }

    static final class Anchor {
        long id;
        Member m;
        JsonObject d = new JsonObject();
        JsonObject intent;
        boolean partSaved;
    }

    static final class Institution {
        long id;
        Member admin;
        JsonObject d = new JsonObject();
        int certStatus;
        String certReason;
    }

    static final class Room {
        long id;
        Institution inst;
        Member creator;
        JsonObject v = new JsonObject();
        JsonObject live;
        String status = "INIT";
        String checkMsg;
        final Set<Long> followers = new HashSet<>();
        final List<Session> sessions = new ArrayList<>();
        long createdAt;
    }

    static final class Session {
        long id;
        Room room;
        LocalDate date;
        LocalTime start;
        LocalTime end;
        double salary;
        Deal deal;
        boolean lived;

        long startMs() {
            return date.atTime(start).atZone(ZONE).toInstant().toEpochMilli();
        }

        long endMs() {
            LocalDate d = end.isAfter(start) ? date : date.plusDays(1);
            return d.atTime(end).atZone(ZONE).toInstant().toEpochMilli();
        }

        double hours() {
            return (endMs() - startMs()) / 3600000.0;
        }
    }

    static final class Comment {
        long id;
        long bizId;
        String nick;
        String contents;
        int star;
        List<String> imgs = new ArrayList<>();
        long time;
    }

    /** An inquiry (询单) and, once the institution pays for it, its order. */
    static final class Deal {
        String inquiryStr;
        String orderStr;
        Session session;
        Room room;
        Anchor anchor;
        Institution inst;
        double amount;
        double deposit;
        long createdAt;
        int inqStatus = 1;
        String inqTip = "待机构确认";
        long orderAt;
        boolean instPaid;
        long instPaidAt;
        boolean pledgePaid;
        long pledgePaidAt;
        boolean dealt;
        long dealtAt;
        int refundStatus;
        String refundReason;
        long refundReqAt;
        long refundAt;
        boolean cancelled;
        String cancelTip;
        long cancelAt;
    }

    /** A prepared payment: kind 1 = the institution pays the order, kind 2 = the anchor pays the pledge. */
    static final class Payment {
        String id;
        Deal deal;
        int kind;
        boolean applied;
    }

    static final class Sms {
        String code;
        long sentAt;
    }

    // ---------------------------------------------------------------- state

    final JsonObject data;
    final JsonObject rules;
    final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<Long, Anchor> anchors = new LinkedHashMap<>();
    final Map<Long, Institution> insts = new LinkedHashMap<>();
    final Map<Long, Room> rooms = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Deal> deals = new ArrayList<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();

    State() {
        try (InputStream in = State.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IllegalStateException("stub/backend/data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        rules = data.getAsJsonObject("rules");
        seed();
    }

    long id() {
        return ++nextId;
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static String stamp(long ms) {
        return ms <= 0 ? "" : LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE).format(STAMP);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String yuan(double v) {
        return "¥" + money(v);
    }

    static String week(LocalDate d) {
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        return names[d.getDayOfWeek().getValue() - 1];
    }

    static LocalDate weekStart(LocalDate d) {
        return d.minusDays(d.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** Copies each key that is present and not JSON null. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            JsonElement e = from.get(k);
            if (e != null && !e.isJsonNull()) to.add(k, e.deepCopy());
        }
    }

    /** The last word of rules.reviewBlockedWords that the text contains; null if none. */
    String blockedWord(String text) {
        String blocked = null;
        for (JsonElement w : rules.getAsJsonArray("reviewBlockedWords")) {
            if (text.contains(w.getAsString())) blocked = w.getAsString();
        }
        return blocked;
    }

    // ---------------------------------------------------------------- accounts

    Member memberByToken(String token) {
        if (token == null) return null;
        Long id = tokens.get(token);
        return id == null ? null : members.get(id);
    }

    Member memberByMobile(String mobile) {
        for (Member m : members.values()) if (mobile.equals(m.mobile)) return m;
        return null;
    }

    Member newMember(String mobile) {
        Member m = new Member();
        m.id = id();
        m.mobile = mobile;
        m.imPassword = randomToken().substring(0, 12);
        members.put(m.id, m);
        return m;
    }

    String login(Member m) {
        String t = randomToken();
        tokens.put(t, m.id);
        return t;
    }

    Anchor anchorOf(Member m) {
        if (m.anchor == null) {
            Anchor a = new Anchor();
            a.id = id();
            a.m = m;
            m.anchor = a;
            anchors.put(a.id, a);
        }
        return m.anchor;
    }

    /** Anchor info is ready once the basic part and the intent are saved; company info once the member profile and the institution exist. */
    boolean infoReady(Member m, int bizTypeId) {
        if (bizTypeId == 1) return m.anchor != null && m.anchor.partSaved && m.anchor.intent != null;
        if (bizTypeId == 2) return m.selfSaved && m.inst != null;
        return false;
    }

    boolean bound(Member m) {
        return m.auth != null && m.auth.get("status").getAsInt() == 4;
    }

    int completePct(Anchor a) {
        JsonObject d = a.d;
        int n = 0;
        if (!blank(s(d, "headImgUrl"))) n++;
        if (!blank(s(d, "nickname"))) n++;
        if (num(d, "gender") > 0) n++;
        if (!blank(s(d, "cityName"))) n++;
        if (a.intent != null) n++;
        if (!blank(s(d, "name"))) n++;
        if (!blank(s(d, "birthdayStr"))) n++;
        if (num(d, "bodyHeight") > 0 && num(d, "bodyWeight") > 0) n++;
        if (!blank(s(d, "introduce"))) n++;
        if (arr(d, "photos").size() > 0) n++;
        return n * 10;
    }

    int completePct(Institution i) {
        JsonObject d = i.d;
        String[] keys = {"name", "headImgUrl", "headBgUrl", "introduce", "address", "fansNumberCode", "anchorNumberCode"};
        int n = 0;
        for (String k : keys) if (!blank(s(d, k))) n++;
        if (num(d, "establishYear") > 0) n++;
        if (arr(d, "photos").size() > 0) n++;
        if (arr(d, "videos").size() > 0) n++;
        return n * 10;
    }

    String imName(Member m, int bizTypeId) {
        return (bizTypeId == 2 ? "c" : "a") + m.id;
    }

    // ---------------------------------------------------------------- dictionaries

    JsonArray dict(String name) {
        return data.getAsJsonObject("config").getAsJsonArray(name);
    }

    String dictName(String dict, String code) {
        if (code == null) return null;
        for (JsonElement e : dict(dict)) {
            JsonObject o = e.getAsJsonObject();
            String c = o.has("code") ? s(o, "code") : s(o, "id");
            if (code.equals(c)) return o.has("name") ? s(o, "name") : s(o, "title");
        }
        return null;
    }

    String labelName(String group, String code) {
        for (JsonElement g : data.getAsJsonArray("anchorLabels")) {
            JsonObject go = g.getAsJsonObject();
            if (group != null && !group.equals(s(go, "code"))) continue;
            for (JsonElement it : arr(go, "items")) {
                if (code.equals(s(it.getAsJsonObject(), "code"))) return s(it.getAsJsonObject(), "name");
            }
        }
        return code;
    }

    // ---------------------------------------------------------------- rooms and comments

    List<Comment> commentsOf(long bizId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (c.bizId == bizId) out.add(c);
        out.sort((a, b) -> Long.compare(b.time, a.time));
        return out;
    }

    double stars(long bizId) {
        List<Comment> cs = commentsOf(bizId);
        if (cs.isEmpty()) return 0;
        double sum = 0;
        for (Comment c : cs) sum += c.star;
        return Math.round(sum / cs.size() * 10) / 10.0;
    }

    boolean sessionOpen(Session x) {
        return x.deal == null && !x.lived && x.startMs() > now();
    }

    /** Session state as the app reads it: 0 open, 1 booked, 2 not bookable, 3 expired, 4 lived. */
    int sessionStatus(Session x) {
        if (x.lived) return 4;
        if (x.deal != null) return 1;
        if (x.startMs() <= now()) return 3;
        if (x.room.live == null) return 2;
        return 0;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    List<Session> sessionsOn(Room room, LocalDate date) {
        List<Session> out = new ArrayList<>();
        for (Session x : room.sessions) if (x.date.equals(date)) out.add(x);
        out.sort((a, b) -> a.start.compareTo(b.start));
        return out;
    }

    /** One row of a room list (LiveRoomBean), from the published copy or, for version lists, the working version. */
    JsonObject roomRow(Room r, boolean version, Member viewer, double lat, double lng, LocalDate playDate) {
        JsonObject d = version || r.live == null ? r.v : r.live;
        JsonObject o = new JsonObject();
        o.addProperty("roomId", String.valueOf(r.id));
        o.addProperty("roomName", s(d, "roomName"));
        double rl = num(d, "gcj02Lat"), rg = num(d, "gcj02Lng");
        o.addProperty("distance", (lat != 0 || lng != 0) && (rl != 0 || rg != 0)
                ? String.valueOf(Math.round(distance(lat, lng, rl, rg))) : "");
        o.addProperty("gcj02Lat", rl);
        o.addProperty("gcj02Lng", rg);
        for (String k : new String[]{"zoneName", "cityName", "areaCode", "provinceName", "detailAddress"}) o.addProperty(k, s(d, k));
        JsonArray images = arr(d, "images");
        o.addProperty("coverUrl", images.size() > 0 ? s(images.get(0).getAsJsonObject(), "url") : null);
        JsonArray videos = arr(d, "videos");
        o.addProperty("videoUrl", videos.size() > 0 ? s(videos.get(0).getAsJsonObject(), "url") : null);
        JsonArray cats = new JsonArray();
        for (JsonElement c : arr(d, "categories")) {
            String n = dictName("roomIndustry", c.getAsString());
            cats.add(n != null ? n : c.getAsString());
        }
        o.add("categories", cats);
        List<Comment> cs = commentsOf(r.id);
        o.addProperty("comment", cs.isEmpty() ? null : cs.get(0).contents);
        o.addProperty("avatarurl", r.inst != null ? s(r.inst.d, "headImgUrl") : null);
        Session first = null;
        double min = minSalary(r, playDate);
        long now = now();
        for (Session x : r.sessions) {
            if (playDate != null ? !x.date.equals(playDate) : x.startMs() <= now) continue;
            if (!sessionOpen(x)) continue;
            if (first == null || x.startMs() < first.startMs()) first = x;
        }
        o.addProperty("sessionDate", playDate != null ? playDate.format(DAY) : first != null ? first.date.format(DAY) : null);
        if (version) {
            o.addProperty("status", statusNumber(r.status));
        } else {
            boolean onAir = false;
            for (Session x : r.sessions) if (x.deal != null && x.startMs() <= now && x.endMs() > now) onAir = true;
            o.addProperty("status", onAir ? 1 : 0);
        }
        o.addProperty("salaryInHour", min < 0 ? null : money(min));
        o.addProperty("followState", viewer != null && r.followers.contains(viewer.id));
        o.addProperty("starLevel", stars(r.id));
        return o;
    }

    /** The lowest open salary of a room (on playDate, or from now on); -1 when it has none. */
    double minSalary(Room r, LocalDate playDate) {
        double min = -1;
        for (Session x : r.sessions) {
            if (playDate != null && !x.date.equals(playDate)) continue;
            if (!sessionOpen(x)) continue;
            if (min < 0 || x.salary < min) min = x.salary;
        }
        return min;
    }

    static int statusNumber(String status) {
        switch (status) {
            case "ONLINE": return 2;
            case "CHECK_FAIL": return -1;
            case "SUBMIT": return 1;
            default: return 0;
        }
    }

    static JsonObject page(List<JsonObject> rows, int pageIndex, int pageSize) {
        JsonObject o = new JsonObject();
        o.add("data", slice(rows, pageIndex, pageSize));
        return o;
    }

    /** One page of rows (index from 1, size 20 by default). */
    static JsonArray slice(List<JsonObject> rows, int pageIndex, int pageSize) {
        if (pageIndex < 1) pageIndex = 1;
        if (pageSize < 1) pageSize = 20;
        JsonArray list = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < rows.size() && i < pageIndex * pageSize; i++) list.add(rows.get(i));
        return list;
    }

    static <T> List<T> filter(Iterable<T> in, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : in) if (p.test(t)) out.add(t);
        return out;
    }

    // ---------------------------------------------------------------- deals

    Deal deal(String str) {
        if (str == null) return null;
        for (Deal d : deals) if (str.equals(d.inquiryStr) || str.equals(d.orderStr)) return d;
        return null;
    }

    long confirmDeadline(Deal d) {
        return d.createdAt + (long) (rules.get("inquiryConfirmHours").getAsDouble() * 3600000);
    }

    long pledgeDeadline(Deal d) {
        return d.instPaidAt + (long) (rules.get("pledgeHours").getAsDouble() * 3600000);
    }

    static double amount(Session x) {
        return Math.round(x.salary * x.hours() * 100) / 100.0;
    }

    double deposit(double amount) {
        return Math.round(amount * rules.get("pledgeRate").getAsDouble() * 100) / 100.0;
    }

    void free(Deal d) {
        if (d.session != null && d.session.deal == d) d.session.deal = null;
    }

    /** Closes an open inquiry (status 3 with its tip); an order made from it is cancelled as well. */
    void closeInquiry(Deal d, String inqTip, String cancelTip) {
        d.inqStatus = 3;
        d.inqTip = inqTip;
        if (d.orderStr != null) {
            d.cancelled = true;
            d.cancelTip = cancelTip;
            d.cancelAt = now();
        }
        free(d);
    }

    /** Applies the time rules: unconfirmed inquiries and unpaid pledges expire. Runs before every request. */
    void sweep() {
        long now = now();
        for (Deal d : deals) {
            if (d.cancelled || d.inqStatus == 3) continue;
            if (d.inqStatus == 1 && !d.instPaid && now > confirmDeadline(d)) {
                closeInquiry(d, "机构未在规定时间内确认，询单已超时", "机构未按时支付，订单已取消");
            } else if (d.instPaid && !d.pledgePaid && d.refundStatus == 0 && now > pledgeDeadline(d)) {
                d.cancelled = true;
                d.cancelTip = "主播未按时支付履约押金，订单已取消";
                d.cancelAt = now;
                d.refundStatus = 3;
                d.refundAt = now;
                free(d);
            }
        }
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        JsonObject seed = data.getAsJsonObject("seed");
        for (JsonElement e : arr(seed, "institutions")) {
            JsonObject o = e.getAsJsonObject();
            Member m = newMember(s(o, "mobile"));
            m.password = s(o, "password");
            m.bizTypeId = 2;
            m.self = o.getAsJsonObject("member").deepCopy();
            m.selfSaved = true;
            Institution inst = new Institution();
            inst.id = id();
            inst.admin = m;
            inst.d = o.getAsJsonObject("institution").deepCopy();
            inst.certStatus = 2;
            inst.d.add("photos", new JsonArray());
            inst.d.add("videos", new JsonArray());
            m.inst = inst;
            insts.put(inst.id, inst);
            for (JsonElement re : arr(o, "rooms")) {
                JsonObject ro = re.getAsJsonObject().deepCopy();
                Room r = new Room();
                r.id = id();
                r.inst = inst;
                r.creator = m;
                r.createdAt = now();
                JsonArray sessions = arr(ro, "sessions");
                JsonArray cs = arr(ro, "comments");
                ro.remove("sessions");
                ro.remove("comments");
                ro.addProperty("roomId", String.valueOf(r.id));
                ro.addProperty("memberId", String.valueOf(m.id));
                ro.addProperty("institutionId", String.valueOf(inst.id));
                r.v = ro;
                r.live = ro.deepCopy();
                r.status = "ONLINE";
                rooms.put(r.id, r);
                for (JsonElement se : sessions) {
                    JsonObject so = se.getAsJsonObject();
                    Session x = new Session();
                    x.id = id();
                    x.room = r;
                    x.date = today().plusDays(so.get("dayOffset").getAsInt());
                    x.start = LocalTime.parse(s(so, "start"), HM);
                    x.end = LocalTime.parse(s(so, "end"), HM);
                    x.salary = num(so, "salary");
                    r.sessions.add(x);
                }
                for (JsonElement ce : cs) {
                    JsonObject co = ce.getAsJsonObject();
                    Comment c = new Comment();
                    c.id = id();
                    c.bizId = r.id;
                    c.nick = s(co, "nick");
                    c.contents = s(co, "contents");
                    c.star = co.get("star").getAsInt();
                    for (JsonElement img : arr(co, "imgs")) c.imgs.add(img.getAsString());
                    c.time = now() - co.get("daysAgo").getAsLong() * 86400000L;
                    comments.add(c);
                }
            }
        }
        for (JsonElement e : arr(seed, "anchors")) {
            JsonObject o = e.getAsJsonObject();
            Member m = newMember(s(o, "mobile"));
            m.password = s(o, "password");
            m.bizTypeId = 1;
            Anchor a = anchorOf(m);
            a.d = o.getAsJsonObject("anchor").deepCopy();
            a.partSaved = true;
            a.intent = o.getAsJsonObject("intent").deepCopy();
        }
    }
}
