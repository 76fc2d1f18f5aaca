// Stand-in for the app's backend, written for this project: live rooms (versions, review, publishing,
// follow, search), their sessions by date, and comments with their statistics.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stub.backend.Backend.refuse;
import static stub.backend.State.arr;
import static stub.backend.State.blank;
import static stub.backend.State.copy;
import static stub.backend.State.num;
import static stub.backend.State.s;

final class RoomRoutes {

    private RoomRoutes() {
    }

    static void register(Backend b) {
        State s = b.s;

        // ------------------------------------------------------------ published rooms

        b.on("room/search-rooms", true, r -> {
            double lat = r.dbl("gcj02Lat", 0), lng = r.dbl("gcj02Lng", 0);
            LocalDate playDate = blank(r.str("playDate")) ? null : date(r.str("playDate"));
            String area = r.str("areaCode"), category = r.str("categoryId"), name = r.str("roomName");
            double min = r.dbl("hourSalaryMin", -1), max = r.dbl("hourSalaryMax", -1);
            List<State.Room> found = new ArrayList<>();
            for (State.Room room : s.rooms.values()) {
                if (room.live == null) continue;
                if (!blank(name) && (s(room.live, "roomName") == null || !s(room.live, "roomName").contains(name.trim()))) continue;
                if (!blank(area) && !areaMatches(area, s(room.live, "areaCode"))) continue;
                if (!blank(category) && !contains(arr(room.live, "categories"), category)) continue;
                double salary = s.minSalary(room, playDate);
                if (playDate != null && salary < 0) continue;
                if ((min >= 0 || max >= 0) && salary < 0) continue;
                if (min >= 0 && salary < min) continue;
                if (max >= 0 && salary > max) continue;
                found.add(room);
            }
            sortRooms(s, found, r.str("overallSortId"), lat, lng, playDate);
            List<JsonObject> rows = new ArrayList<>();
            for (State.Room room : found) rows.add(s.roomRow(room, false, r.me, lat, lng, playDate));
            return State.page(rows, r.integer("pageIndex", 1), r.integer("pageSize", 20));
        });
        b.on("room/room-recommend", true, r -> {
            double lat = r.dbl("gcj02Lat", 0), lng = r.dbl("gcj02Lng", 0);
            List<State.Room> found = State.filter(s.rooms.values(), x -> x.live != null && s.minSalary(x, null) >= 0);
            sortRooms(s, found, "1", lat, lng, null);
            JsonArray out = new JsonArray();
            for (int i = 0; i < found.size() && i < 10; i++) out.add(s.roomRow(found.get(i), false, r.me, lat, lng, null));
            return out;
        });
        b.on("room/room-detail", true, r -> {
            State.Room room = room(s, r.lng("id", -1));
            boolean owner = room.inst != null && room.inst == r.me.inst;
            JsonObject d = room.live != null ? room.live : owner ? room.v : null;
            if (d == null) throw new Backend.Refusal(404, "直播间已下线");
            return roomDetail(s, room, d, r.me);
        });
        b.on("room/room-toggle-follow", true, r -> {
            State.Room room = room(s, r.lng("roomId", -1));
            int followed = r.integer("followed", -1);
            if (followed == 1) {
                if (room.live == null) throw refuse("直播间已下线");
                room.followers.add(r.me.id);
            } else if (followed == 0) {
                room.followers.remove(r.me.id);
            } else {
                throw refuse("参数错误：followed");
            }
            return null;
        });
        b.on("room/query-follow-room", true, r -> {
            double lat = r.dbl("gcj02Lat", 0), lng = r.dbl("gcj02Lng", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (State.Room room : s.rooms.values()) {
                if (room.live != null && room.followers.contains(r.me.id)) rows.add(s.roomRow(room, false, r.me, lat, lng, null));
            }
            return State.page(rows, r.integer("pageIndex", 1), r.integer("pageSize", 20));
        });
        b.on("room/query-room-by-institution", true, r -> {
            double lat = r.dbl("gcj02Lat", 0), lng = r.dbl("gcj02Lng", 0);
            State.Institution inst = s.insts.get(r.lng("institutionId", -1));
            if (inst == null) throw new Backend.Refusal(404, "机构不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (State.Room room : s.rooms.values()) {
                if (room.inst == inst && room.live != null) rows.add(s.roomRow(room, false, r.me, lat, lng, null));
            }
            return State.page(rows, r.integer("pageIndex", 1), r.integer("pageSize", 20));
        });

        // ------------------------------------------------------------ my rooms and versions

        b.on("room/query-history-address-list", true, r -> {
            JsonArray out = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (State.Room room : myRooms(s, r)) {
                JsonObject v = room.v;
                if (num(v, "gcj02Lat") == 0 && num(v, "gcj02Lng") == 0) continue;
                if (!seen.add(s(v, "gcj02Address") + "|" + s(v, "detailAddress"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("roomId", String.valueOf(room.id));
                for (String k : new String[]{"gcj02Lat", "gcj02Lng", "provinceName", "cityName", "zoneName", "areaCode",
                        "gcj02Address", "detailAddress"}) {
                    if (v.has(k)) o.add(k, v.get(k).deepCopy());
                }
                out.add(o);
            }
            return out;
        });
        b.on("room/query-my-room", true, r -> {
            Set<String> status = statuses(r);
            List<JsonObject> rows = new ArrayList<>();
            for (State.Room room : myRooms(s, r)) {
                boolean online = room.live != null;
                if (status.isEmpty() ? online : status.contains(online ? "ONLINE" : room.status)) {
                    rows.add(s.roomRow(room, false, r.me, r.dbl("gcj02Lat", 0), r.dbl("gcj02Lng", 0), null));
                }
            }
            return State.page(rows, r.integer("pageIndex", 1), r.integer("pageSize", 20));
        });
        b.on("room/version/query-my-room", true, r -> {
            Set<String> status = statuses(r);
            List<JsonObject> rows = new ArrayList<>();
            for (State.Room room : myRooms(s, r)) {
                if (status.isEmpty() ? !"ONLINE".equals(room.status) : status.contains(room.status)) {
                    rows.add(s.roomRow(room, true, r.me, r.dbl("gcj02Lat", 0), r.dbl("gcj02Lng", 0), null));
                }
            }
            return State.page(rows, r.integer("pageIndex", 1), r.integer("pageSize", 20));
        });
        b.on("room/version/query-my-room-count", true, r -> {
            int online = 0, select = 0;
            for (State.Room room : myRooms(s, r)) {
                if (room.live != null) online++;
                if (!"ONLINE".equals(room.status)) select++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("onlineCount", online);
            o.addProperty("selectCount", select);
            return o;
        });
        b.on("room/version/room-detail", true, r -> {
            State.Room room = myRoom(s, r, r.lng("id", -1));
            JsonObject o = room.v.deepCopy();
            o.addProperty("roomId", String.valueOf(room.id));
            o.addProperty("status", State.statusNumber(room.status));
            o.addProperty("checkMsg", room.checkMsg);
            boolean[] flags = flags(room.v);
            o.addProperty("basisFlag", flags[0]);
            o.addProperty("addressFlag", flags[1]);
            o.addProperty("equipmentFlag", flags[2]);
            o.addProperty("imageFlag", flags[3]);
            o.addProperty("videoFlag", flags[4]);
            return o;
        });
        b.on("room/version/modify-room", true, r -> {
            if (r.me.inst == null) throw refuse("请先完善机构信息");
            JsonObject in = r.obj();
            String id = s(in, "roomId");
            State.Room room;
            if (blank(id)) {
                room = new State.Room();
                room.id = s.id();
                room.inst = r.me.inst;
                room.creator = r.me;
                room.createdAt = State.now();
                room.v.addProperty("roomId", String.valueOf(room.id));
                room.v.addProperty("memberId", String.valueOf(r.me.id));
                room.v.addProperty("institutionId", String.valueOf(r.me.inst.id));
                s.rooms.put(room.id, room);
            } else {
                room = myRoom(s, r, parse(id));
            }
            copy(in, room.v, "roomName", "roomType", "roles", "zoneName", "provinceName", "cityName", "areaCode",
                    "gcj02Address", "images", "videos", "communityName", "detailAddress", "roomShining", "categories", "labels",
                    "equipment", "platforms");
            for (String k : new String[]{"gcj02Lat", "gcj02Lng", "areaCovered"}) {
                if (num(in, k) != 0) room.v.add(k, in.get(k).deepCopy());
            }
            if (blank(s(room.v, "roomName")) && s(in, "roomName") != null) throw refuse("请输入直播间名称");
            room.status = "INIT";
            room.checkMsg = null;
            return String.valueOf(room.id);
        });
        b.on("room/version/submit-room", true, r -> {
            State.Room room = myRoom(s, r, r.lng("id", -1));
            if (r.me.auth == null) throw new Backend.Refusal(10010, "请先完成实名认证");
            if (!s.bound(r.me)) throw new Backend.Refusal(10011, "请先绑定银行卡");
            boolean[] f = flags(room.v);
            String[] names = {"基础信息", "地址", "设施", "图片", "视频"};
            StringBuilder missing = new StringBuilder();
            for (int i = 0; i < 4; i++) if (!f[i]) missing.append(missing.length() > 0 ? "、" : "").append(names[i]);
            if (missing.length() > 0) throw refuse("请先完善直播间信息：" + missing);
            if ("ONLINE".equals(room.status)) throw refuse("直播间已上线");
            String blocked = s.blockedWord(s(room.v, "roomName") + " " + s(room.v, "roomShining"));
            if (blocked != null) {
                room.status = "CHECK_FAIL";
                room.checkMsg = "直播间信息包含违规内容：" + blocked;
            } else {
                room.status = "ONLINE";
                room.checkMsg = null;
                room.live = room.v.deepCopy();
            }
            return null;
        });
        b.on("room/version/upd-room-status", true, r -> {
            State.Room room = myRoom(s, r, r.lng("roomId", -1));
            if (r.integer("operation", -1) != 0) throw refuse("不支持的操作");
            if (room.live == null) throw refuse("直播间未上线");
            room.live = null;
            room.status = "INIT";
            return null;
        });

        // ------------------------------------------------------------ sessions

        b.on("room/session/find-room-date-session", true, r -> {
            State.Room room = room(s, r.lng("id", -1));
            List<LocalDate> dates = new ArrayList<>();
            for (State.Session x : room.sessions) {
                if (!x.date.isBefore(State.today()) && !dates.contains(x.date)) dates.add(x.date);
            }
            dates.sort(Comparator.naturalOrder());
            JsonArray out = new JsonArray();
            for (LocalDate d : dates) {
                int ordered = 0;
                for (State.Session x : s.sessionsOn(room, d)) if (x.deal != null || x.lived) ordered++;
                JsonObject o = new JsonObject();
                o.addProperty("roomSessionDate", d.format(State.DAY));
                o.addProperty("orderedCount", ordered);
                o.addProperty("weekFormat", State.week(d));
                out.add(o);
            }
            return out;
        });
        b.on("room/session/query-anchor-room-day-session", true, r -> {
            State.Room room = room(s, r.lng("roomId", -1));
            LocalDate d = date(r.need("roomSessionDate", "请选择日期"));
            JsonArray out = new JsonArray();
            for (State.Session x : s.sessionsOn(room, d)) {
                JsonObject o = session(s, x);
                o.addProperty("salaryInHour", x.salary);
                out.add(o);
            }
            return out;
        });
        b.on("room/session/query-room-day-session", true, r -> {
            State.Room room = myRoom(s, r, r.lng("roomId", -1));
            LocalDate d = date(r.need("roomSessionDate", "请选择日期"));
            JsonArray out = new JsonArray();
            for (State.Session x : s.sessionsOn(room, d)) {
                JsonObject o = session(s, x);
                o.addProperty("salaryInHour", State.money(x.salary));
                out.add(o);
            }
            return out;
        });
        b.on("room/session/query-my-room", true, r -> {
            JsonArray out = new JsonArray();
            for (State.Room room : myRooms(s, r)) {
                if (blank(s(room.v, "roomName"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("roomId", String.valueOf(room.id));
                o.addProperty("roomName", s(room.v, "roomName"));
                out.add(o);
            }
            return out;
        });
        b.on("room/session/save-room-session-info", true, r -> {
            JsonObject in = r.obj();
            State.Room room = myRoom(s, r, (long) num(in, "roomId"));
            double salary = num(in, "salaryInHour");
            if (salary <= 0) throw refuse("请输入时薪");
            LocalTime start = time(s(in, "sessionStartDate")), end = time(s(in, "sessionEndDate"));
            if (start.equals(end)) throw refuse("开始时间与结束时间不能相同");
            JsonArray dates = arr(in, "roomDates");
            if (dates.size() == 0) throw refuse("请选择日期");
            List<LocalDate> days = new ArrayList<>();
            for (JsonElement e : dates) {
                LocalDate d = date(e.getAsString());
                if (d.isBefore(State.today())) throw refuse("不能为过去的日期安排场次");
                days.add(d);
            }
            for (LocalDate d : days) place(s, room, d, start, end, salary, true);
            for (LocalDate d : days) place(s, room, d, start, end, salary, false);
            return null;
        });
        b.on("room/session/delete-room-session", true, r -> {
            State.Room room = myRoom(s, r, r.lng("roomId", -1));
            long id = r.lng("id", -1);
            for (State.Session x : room.sessions) {
                if (x.id != id) continue;
                if (x.deal != null || x.lived) throw refuse("该场次已被预约，无法删除");
                room.sessions.remove(x);
                return null;
            }
            throw new Backend.Refusal(404, "场次不存在");
        });
        b.on("room/session/syn-room-session-to-next-day", true, r -> sync(s, r, false));
        b.on("room/session/syn-room-session-to-next-week", true, r -> sync(s, r, true));

        // ------------------------------------------------------------ comments

        Backend.Handler stats = r -> {
            long id = r.m != null ? parse(r.group(1)) : r.lng("id", -1);
            List<State.Comment> cs = s.commentsOf(id);
            JsonObject o = new JsonObject();
            o.addProperty("historyCommentCount", cs.size());
            JsonArray tags = new JsonArray();
            if (!cs.isEmpty()) {
                for (JsonElement e : s.data.getAsJsonArray("commentTags")) {
                    int tag = e.getAsJsonObject().get("tagId").getAsInt();
                    int n = State.filter(cs, c -> tagMatches(c, tag)).size();
                    if (tag != -1 && n == 0) continue;
                    JsonObject t = new JsonObject();
                    t.addProperty("tagId", tag);
                    t.addProperty("desc", s(e.getAsJsonObject(), "desc"));
                    t.addProperty("value", n);
                    tags.add(t);
                }
            }
            o.add("tagStatisticsList", tags);
            return o;
        };
        b.on("comment/get-comment-statistics-id", true, stats);
        b.onPattern("comment/get-comment-statistics-id/(\\d+)", true, stats);
        b.on("comment/page-comment-selective", true, r -> {
            long bizId = r.lng("bizId", -1);
            int tag = r.integer("tagId", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (State.Comment c : s.commentsOf(bizId)) {
                if (!tagMatches(c, tag)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(c.id));
                o.addProperty("nick", c.nick);
                o.addProperty("headImg", (String) null);
                o.addProperty("time", State.stamp(c.time));
                o.addProperty("contents", c.contents);
                o.addProperty("averageStar", State.money(c.star));
                JsonArray imgs = new JsonArray();
                for (String i : c.imgs) imgs.add(i);
                o.add("imgs", imgs);
                o.add("videos", new JsonArray());
                rows.add(o);
            }
            return State.page(rows, r.integer("pageIndex", 1), r.integer("pageSize", 20));
        });
    }

    // ---------------------------------------------------------------- helpers

    private static long parse(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            throw refuse("参数错误：id");
        }
    }

    private static LocalDate date(String v) {
        try {
            return LocalDate.parse(v.trim().length() > 10 ? v.trim().substring(0, 10) : v.trim(), State.DAY);
        } catch (DateTimeParseException | NullPointerException e) {
            throw refuse("日期格式错误");
        }
    }

    /** Accepts "HH:mm" (what the schedule screen sends). */
    private static LocalTime time(String v) {
        if (blank(v)) throw refuse("请选择时间");
        try {
            return LocalTime.parse(v.trim(), State.HM);
        } catch (DateTimeParseException e) {
            throw refuse("时间格式错误");
        }
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (v.equals(e.getAsString())) return true;
        return false;
    }

    /** Region codes: a province (xx0000) or city (xxxx00) code matches every district below it. */
    private static boolean areaMatches(String filter, String code) {
        if (code == null) return false;
        String f = filter.trim();
        while (f.length() > 2 && f.endsWith("00")) f = f.substring(0, f.length() - 2);
        return code.startsWith(f);
    }

    private static void sortRooms(State s, List<State.Room> rooms, String sort, double lat, double lng, LocalDate playDate) {
        Comparator<State.Room> byDistance = Comparator.comparingDouble(x -> lat == 0 && lng == 0 ? 0
                : State.distance(lat, lng, num(x.live, "gcj02Lat"), num(x.live, "gcj02Lng")));
        Comparator<State.Room> byStars = Comparator.comparingDouble(x -> -s.stars(x.id));
        if ("2".equals(sort)) rooms.sort(byDistance);
        else if ("3".equals(sort)) rooms.sort(Comparator.comparingDouble(x -> -s.minSalary(x, playDate)));
        else if ("4".equals(sort)) rooms.sort(byStars);
        else rooms.sort(byStars.thenComparing(byDistance).thenComparing(x -> -x.createdAt));
    }

    private static State.Room room(State s, long id) {
        State.Room room = s.rooms.get(id);
        if (room == null) throw new Backend.Refusal(404, "直播间不存在");
        return room;
    }

    private static List<State.Room> myRooms(State s, Backend.Req r) {
        if (r.me.inst == null) return new ArrayList<>();
        return State.filter(s.rooms.values(), x -> x.inst == r.me.inst);
    }

    private static State.Room myRoom(State s, Backend.Req r, long id) {
        State.Room room = room(s, id);
        if (room.inst == null || room.inst != r.me.inst) throw new Backend.Refusal(403, "无权操作该直播间");
        return room;
    }

    private static Set<String> statuses(Backend.Req r) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : arr(r.obj(), "status")) out.add(e.getAsString());
        return out;
    }

    /** Which wizard sections are complete: basics, address, facilities, images, videos. */
    private static boolean[] flags(JsonObject v) {
        JsonObject pf = v.has("platforms") && v.get("platforms").isJsonObject() ? v.getAsJsonObject("platforms") : null;
        boolean basis = !blank(s(v, "roomName")) && !blank(s(v, "roomType")) && num(v, "areaCovered") > 0
                && pf != null && !blank(s(pf, "code")) && arr(v, "categories").size() > 0 && !blank(s(v, "roomShining"));
        boolean address = (num(v, "gcj02Lat") != 0 || num(v, "gcj02Lng") != 0) && !blank(s(v, "detailAddress"));
        boolean equipment = arr(v, "roles").size() > 0 || arr(v, "equipment").size() > 0;
        return new boolean[]{basis, address, equipment, arr(v, "images").size() > 0, arr(v, "videos").size() > 0};
    }

    private static JsonObject roomDetail(State s, State.Room room, JsonObject d, State.Member viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", String.valueOf(room.id));
        o.addProperty("roomName", s(d, "roomName"));
        o.addProperty("memberId", String.valueOf(room.creator.id));
        o.addProperty("followState", room.followers.contains(viewer.id));
        for (String k : new String[]{"areaCovered", "cityName", "zoneName", "gcj02Address", "gcj02Lat", "gcj02Lng", "roomShining"}) {
            if (d.has(k)) o.add(k, d.get(k).deepCopy());
        }
        o.add("images", arr(d, "images").deepCopy());
        o.add("videos", arr(d, "videos").deepCopy());
        JsonObject pf = d.has("platforms") && d.get("platforms").isJsonObject() ? d.getAsJsonObject("platforms") : null;
        if (pf != null) {
            JsonObject p = new JsonObject();
            String code = s(pf, "code");
            p.addProperty("name", s.dictName("roomPlatform", code) != null ? s.dictName("roomPlatform", code) : s(pf, "name"));
            p.addProperty("ext", s(pf, "accountId"));
            p.addProperty("status", 1);
            o.add("platforms", p);
        }
        o.add("categories", choices(s, "roomIndustry", arr(d, "categories"), true));
        o.add("equipment", choices(s, "roomEquipments", arr(d, "equipment"), false));
        o.add("roles", choices(s, "roomRoles", arr(d, "roles"), false));
        JsonObject creator = new JsonObject();
        creator.addProperty("avatarurl", s(room.creator.self, "headImgUrl"));
        creator.addProperty("nickName", s(room.creator.self, "nickname"));
        creator.addProperty("position", s.dictName("institutionMemberJobTypes", String.valueOf((int) num(room.creator.self, "jobTypeId"))));
        o.add("creatorMember", creator);
        return o;
    }

    /** A dictionary as {name, ext, status}: status 1 marks the room's choices; onlyChosen leaves the rest out. */
    private static JsonArray choices(State s, String dict, JsonArray chosen, boolean onlyChosen) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.dict(dict)) {
            JsonObject it = e.getAsJsonObject();
            boolean on = contains(chosen, s(it, "code"));
            if (onlyChosen && !on) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", s(it, "name"));
            o.addProperty("ext", s(it, "ext"));
            o.addProperty("status", on ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private static JsonObject session(State s, State.Session x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(x.id));
        o.addProperty("sessionStartDate", x.start.format(State.HM));
        o.addProperty("sessionEndDate", x.end.format(State.HM));
        o.addProperty("sessionStatusId", s.sessionStatus(x));
        return o;
    }

    /**
     * Puts a session on a day; unbooked sessions it overlaps are replaced, a booked one refuses it.
     * With check set it only tests, so a multi-day save is all or nothing.
     */
    private static void place(State s, State.Room room, LocalDate d, LocalTime start, LocalTime end, double salary, boolean check) {
        State.Session n = new State.Session();
        n.room = room;
        n.date = d;
        n.start = start;
        n.end = end;
        n.salary = salary;
        if (n.startMs() <= State.now()) throw refuse("不能为已过去的时间安排场次");
        List<State.Session> overlapping = new ArrayList<>();
        for (State.Session x : room.sessions) {
            if (x.startMs() < n.endMs() && n.startMs() < x.endMs()) overlapping.add(x);
        }
        for (State.Session x : overlapping) {
            if (x.deal != null || x.lived) throw refuse(d.format(State.DAY) + " 该时段已有被预约的场次");
        }
        if (check) return;
        room.sessions.removeAll(overlapping);
        n.id = s.id();
        room.sessions.add(n);
    }

    private static Object sync(State s, Backend.Req r, boolean week) {
        State.Room room = myRoom(s, r, r.lng("roomId", -1));
        LocalDate day = date(r.need("roomSessionDate", "请选择日期"));
        List<State.Session> source = new ArrayList<>();
        if (week) {
            LocalDate from = State.weekStart(day);
            for (State.Session x : room.sessions) if (!x.date.isBefore(from) && x.date.isBefore(from.plusDays(7))) source.add(x);
        } else {
            source.addAll(s.sessionsOn(room, day));
        }
        if (source.isEmpty()) throw refuse(week ? "本周没有可同步的场次" : "当天没有可同步的场次");
        int shift = week ? 7 : 1;
        for (State.Session x : source) place(s, room, x.date.plusDays(shift), x.start, x.end, x.salary, true);
        for (State.Session x : source) place(s, room, x.date.plusDays(shift), x.start, x.end, x.salary, false);
        return null;
    }

    private static boolean tagMatches(State.Comment c, int tag) {
        switch (tag) {
            case 1: return c.star >= 4;
            case 2: return c.star == 3;
            case 3: return c.star <= 2;
            case 4: return !c.imgs.isEmpty();
            default: return true;
        }
    }
}
