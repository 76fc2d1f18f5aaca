// Stand-in for the app's backend, written for this project: login and SMS codes, members and both
// identities, anchor and institution profiles, real-name binding, dictionaries, uploads, IM, share, version.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.UUID;

import static stub.backend.Backend.refuse;
import static stub.backend.State.arr;
import static stub.backend.State.blank;
import static stub.backend.State.copy;
import static stub.backend.State.num;
import static stub.backend.State.s;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Backend b) {
        State s = b.s;

        // ------------------------------------------------------------ login

        b.on("login/send-login-sms-code", false, r -> sendCode(s, "login", mobile(r)));
        b.on("login/send-change-mobile-sms-code", true, r -> {
            String mobile = mobile(r);
            State.Member other = s.memberByMobile(mobile);
            if (other != null && other != r.me) throw refuse("该手机号已被其他账号使用");
            if (other == r.me) throw refuse("新手机号不能与当前手机号相同");
            return sendCode(s, "change", mobile);
        });
        b.on("login/login-via-sms-code", false, r -> {
            String mobile = mobile(r);
            checkCode(s, "login", mobile, r.need("code", "请输入验证码"));
            State.Member m = s.memberByMobile(mobile);
            if (m == null) m = s.newMember(mobile);
            return loginData(s, m, s.login(m));
        });
        b.on("login/login-in-password", false, r -> {
            String mobile = mobile(r);
            String password = r.need("password", "请输入密码");
            State.Member m = s.memberByMobile(mobile);
            if (m == null) throw refuse("账号不存在，请使用验证码登录");
            if (m.password == null) throw refuse("该账号未设置密码，请使用验证码登录");
            if (!m.password.equals(password)) throw refuse("密码错误");
            return loginData(s, m, s.login(m));
        });
        b.on("login/login-via-token", false, r -> {
            String token = r.str("token");
            String platform = r.need("platform", "缺少登录方式");
            if ("cyrero".equals(platform)) {
                State.Member m = s.memberByToken(token);
                if (m == null) throw new Backend.Refusal(401, "登录已失效，请重新登录");
                return loginData(s, m, token);
            }
            if (!platform.matches("wxopen|dyopen|dypns|wxapp")) throw refuse("不支持的登录方式");
            if (blank(token)) throw refuse("登录凭证无效");
            String key = platform + ":" + token;
            State.Member m = null;
            for (State.Member x : s.members.values()) if (key.equals(x.openKey)) m = x;
            if (m == null) {
                m = s.newMember(null);
                m.openKey = key;
            }
            return loginData(s, m, s.login(m));
        });

        // ------------------------------------------------------------ member

        b.on("member/switch-biz-type", true, r -> {
            int biz = r.integer("bizTypeId", 0);
            if (biz != 1 && biz != 2) throw refuse("身份类型错误");
            r.me.bizTypeId = biz;
            if (biz == 1) s.anchorOf(r.me);
            String token = r.token();
            return loginData(s, r.me, token);
        });
        b.on("member/logout", false, r -> {
            String t = r.token();
            if (t != null) s.tokens.remove(t);
            return null;
        });
        b.on("member/change-mobile-number", true, r -> {
            String mobile = mobile(r);
            checkCode(s, "change", mobile, r.need("code", "请输入验证码"));
            State.Member other = s.memberByMobile(mobile);
            if (other != null && other != r.me) throw refuse("该手机号已被其他账号使用");
            r.me.mobile = mobile;
            return null;
        });
        b.on("member/get-member-auth-bind-info-by-member-id", true, r -> {
            JsonObject o = new JsonObject();
            JsonObject a = r.me.auth;
            o.addProperty("name", a == null ? null : s(a, "name"));
            o.addProperty("bankName", a == null ? null : bankName(s, s(a, "cardId")));
            o.addProperty("bankUrl", (String) null);
            o.addProperty("cardTypeName", a == null ? null : s.dictName("cardType", "1"));
            o.addProperty("cardId", a == null ? null : s(a, "cardId"));
            o.add("memberAuthBindInfoDTO", a == null ? null : a.deepCopy());
            return o;
        });
        b.on("member/real-name-and-bind-card", true, r -> {
            String name = r.need("name", "请输入真实姓名");
            String certType = r.str("certType") == null ? "00" : r.str("certType");
            if (s.dictName("certType", certType) == null) throw refuse("证件类型错误");
            String certId = r.need("certId", "请输入证件号码").toUpperCase();
            if ("00".equals(certType) && !certId.matches("\\d{17}[0-9X]")) throw refuse("证件号码格式不正确");
            String cardId = r.need("cardId", "请输入银行卡号").replace(" ", "");
            if (!cardId.matches("\\d{12,19}")) throw refuse("银行卡号格式不正确");
            String phone = r.need("phoneNumber", "请输入预留手机号");
            if (!phone.matches("1\\d{10}")) throw refuse("手机号格式不正确");
            JsonObject a = new JsonObject();
            a.addProperty("name", name);
            a.addProperty("cardId", cardId);
            a.addProperty("certId", certId);
            a.addProperty("phoneNumber", phone);
            a.addProperty("status", 4);
            r.me.auth = a;
            JsonObject o = new JsonObject();
            o.addProperty("authStatus", true);
            o.addProperty("bindStatus", true);
            return o;
        });
        b.on("member/save-member-feed-back", true, r -> {
            JsonObject o = r.obj();
            if (blank(s(o, "content"))) throw refuse("请输入反馈内容");
            JsonObject f = o.deepCopy();
            f.addProperty("memberId", r.me.id);
            f.addProperty("createdAt", State.stamp(State.now()));
            s.feedback.add(f);
            return null;
        });

        // ------------------------------------------------------------ util

        b.on("util/dictionary/get-config-all", false, r -> s.data.getAsJsonObject("config").deepCopy());
        b.on("util/dictionary/get-config-anchor-labels", false, r -> s.data.getAsJsonArray("anchorLabels").deepCopy());
        b.on("util/banner/get-banner-image", false, r -> s.data.getAsJsonArray("banners").deepCopy());
        b.on("util/app/version/get-latest-version", false, r -> {
            JsonObject v = s.data.getAsJsonObject("version");
            boolean update = r.str("versionCode") != null && v.get("versionCode").getAsInt() > r.integer("versionCode", 0);
            JsonObject o = new JsonObject();
            o.addProperty("update", update);
            o.addProperty("force", update && v.get("force").getAsBoolean());
            o.addProperty("version", s(v, "version"));
            o.addProperty("title", s(v, "title"));
            o.addProperty("downloadUrl", s(v, "downloadUrl"));
            return o;
        });
        b.on("util/file/get-oss-upload-settings", true, r -> {
            int count = r.integer("fileCount", 1);
            if (count < 1 || count > 20) throw refuse("文件数量错误");
            String day = LocalDate.now(State.ZONE).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            String type = blank(r.str("fileType")) ? "" : r.str("fileType").replaceAll("[^A-Za-z0-9]", "") + "/";
            String prefix = s.rules.get("ossUrlPrefix").getAsString();
            JsonArray pics = new JsonArray();
            JsonArray videos = new JsonArray();
            for (int i = 0; i < count; i++) {
                String id = UUID.randomUUID().toString().replace("-", "");
                pics.add(path(prefix, "pic/" + type + day + "/" + id + ".jpg"));
                videos.add(path(prefix, "video/" + type + day + "/" + id + ".mp4"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("bucketName", s.rules.get("bucketName").getAsString());
            o.add("picPaths", pics);
            o.add("videoPaths", videos);
            return o;
        });
        b.on("util/file/oss-access-credential", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("accessKeyId", "STS.standin" + r.me.id);
            o.addProperty("accessKeySecret", s.randomToken());
            o.addProperty("securityToken", s.randomToken());
            o.addProperty("expiration", Instant.ofEpochMilli(State.now() + 3600000L).toString());
            return o;
        });
        b.on("util/file/pic-uploaded", true, r -> {
            r.need("ossUrl", "缺少图片地址");
            return null;
        });
        b.on("api/v1/ums/app/bind", true, r -> {
            r.me.regId = r.need("regId", "缺少注册ID");
            return null;
        });

        // ------------------------------------------------------------ anchor

        b.on("anchor/get-anchor", true, r -> {
            State.Anchor a = s.anchors.get(r.lng("id", -1));
            if (a == null) throw new Backend.Refusal(404, "主播不存在");
            return anchorView(s, a);
        });
        b.on("anchor/get-mine", true, r -> anchorView(s, s.anchorOf(r.me)));
        b.on("anchor/get-anchor-my-home-data", true, r -> {
            State.Anchor a = s.anchorOf(r.me);
            JsonObject o = new JsonObject();
            o.addProperty("completePct", String.valueOf(s.completePct(a)));
            o.addProperty("certBindStatus", s.bound(r.me) ? 4 : 0);
            o.add("anchorDTO", anchorView(s, a));
            return o;
        });
        b.on("anchor/save-anchor-info", true, r -> {
            State.Anchor a = s.anchorOf(r.me);
            JsonObject in = r.obj();
            if (in.has("nickname") && blank(s(in, "nickname"))) throw refuse("昵称不能为空");
            copy(in, a.d, "headImgUrl", "nickname", "name", "birthdayStr", "gender", "bodyWeight", "bodyHeight",
                    "maritalStatusId", "areaCode", "zoneName", "cityName", "provinceName", "hometownZoneName",
                    "hometownCityName", "hometownProvinceName", "introduce", "graduatedSchool", "educationId");
            return null;
        });
        b.on("anchor/save-anchor-info-part", true, r -> {
            State.Anchor a = s.anchorOf(r.me);
            JsonObject in = r.obj();
            if (blank(s(in, "headImgUrl"))) throw refuse("请上传头像");
            if (blank(s(in, "nickname"))) throw refuse("请输入昵称");
            int g = (int) num(in, "gender");
            if (g != 1 && g != 2) throw refuse("请选择性别");
            copy(in, a.d, "headImgUrl", "nickname", "gender", "zoneName", "cityName", "provinceName", "areaCode");
            if (!blank(s(in, "hourlyWageCode"))) {
                if (a.intent == null) a.d.addProperty("hourlyWageCode", s(in, "hourlyWageCode"));
                else a.intent.addProperty("hourlyWageCode", s(in, "hourlyWageCode"));
            }
            a.partSaved = true;
            return null;
        });
        b.on("anchor/save-anchor-labels", true, r -> {
            JsonArray labels = new JsonArray();
            for (JsonElement e : r.arr()) labels.add(e.getAsString());
            s.anchorOf(r.me).d.add("labels", labels);
            return null;
        });
        b.on("anchor/get-anchor-intent", true, r -> {
            State.Anchor a = s.anchorOf(r.me);
            JsonObject o = a.intent == null ? new JsonObject() : a.intent.deepCopy();
            if (!o.has("hourlyWageCode")) o.addProperty("hourlyWageCode", s(a.d, "hourlyWageCode"));
            if (!o.has("labels")) o.add("labels", new JsonArray());
            return o;
        });
        b.on("anchor/save-anchor-intent", true, r -> {
            State.Anchor a = s.anchorOf(r.me);
            JsonObject in = r.obj();
            JsonArray labels = new JsonArray();
            if (in.has("labels") && in.get("labels").isJsonArray()) {
                labels = in.getAsJsonArray("labels").deepCopy();
            } else if (a.intent != null) {
                labels = arr(a.intent, "labels").deepCopy();
            }
            String wage = s(in, "hourlyWageCode");
            if (blank(wage)) throw refuse("请选择期望时薪");
            if (s.dictName("hourSalary", wage) == null) throw refuse("期望时薪不在可选范围内");
            if (num(in, "takeGoodsNumber") < 0 || num(in, "maxGmv") < 0) throw refuse("请输入正确的数值");
            JsonObject intent = new JsonObject();
            intent.add("labels", labels);
            intent.addProperty("hourlyWageCode", wage);
            intent.addProperty("maxGmv", num(in, "maxGmv"));
            intent.addProperty("takeGoodsNumber", (int) num(in, "takeGoodsNumber"));
            a.intent = intent;
            return null;
        });
        b.on("anchor/save-anchor-photos", true, r -> {
            s.anchorOf(r.me).d.add("photos", media(s, r.arr(), false));
            return null;
        });
        b.on("anchor/save-anchor-videos", true, r -> {
            s.anchorOf(r.me).d.add("videos", media(s, r.arr(), true));
            return null;
        });
        b.on("anchor/save-anchor-experience", true, r -> {
            State.Anchor a = s.anchorOf(r.me);
            JsonObject in = r.obj();
            if (blank(s(in, "company"))) throw refuse("请输入公司名称");
            if (blank(s(in, "jobTitle"))) throw refuse("请输入职位");
            JsonArray list = arr(a.d, "experiences");
            JsonObject e = null;
            String id = s(in, "id");
            if (!blank(id) && !"0".equals(id)) {
                for (JsonElement x : list) if (id.equals(s(x.getAsJsonObject(), "id"))) e = x.getAsJsonObject();
                if (e == null) throw new Backend.Refusal(404, "经历不存在");
            } else {
                e = new JsonObject();
                e.addProperty("id", String.valueOf(s.id()));
                list.add(e);
            }
            e.addProperty("anchorId", a.id);
            copy(in, e, "jobTitle", "company", "startDateStr", "endDateStr", "introduce", "photos");
            a.d.add("experiences", list);
            return null;
        });
        b.on("anchor/delete-anchor-experience", true, r -> {
            State.Anchor a = s.anchorOf(r.me);
            String id = r.need("id", "缺少经历ID");
            JsonArray list = arr(a.d, "experiences");
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(s(list.get(i).getAsJsonObject(), "id"))) {
                    list.remove(i);
                    return null;
                }
            }
            throw new Backend.Refusal(404, "经历不存在");
        });
        b.on("anchor/save-anchor-head-bg-url", true, r -> {
            s.anchorOf(r.me).d.addProperty("headBgUrl", r.need("url", "请上传背景图"));
            return null;
        });

        // ------------------------------------------------------------ institution

        b.on("institution/get-institution", true, r -> instView(institution(s, r.lng("id", -1))));
        b.on("institution/get-mine", true, r -> instView(mine(r)));
        b.on("institution/get-my-home-data", true, r -> {
            JsonObject o = new JsonObject();
            State.Institution i = r.me.inst;
            o.addProperty("completePct", String.valueOf(i == null ? 0 : s.completePct(i)));
            o.add("institutionMemberDTO", memberView(r.me));
            o.addProperty("certStatus", i == null ? 0 : i.certStatus);
            o.addProperty("certBindStatus", s.bound(r.me) ? 4 : 0);
            o.addProperty("isAdmin", i != null && i.admin == r.me);
            return o;
        });
        b.on("institution/get-other-home-data", true, r -> {
            long id = r.lng("id", -1);
            State.Member m = s.members.get(id);
            State.Institution i = m != null ? m.inst : null;
            if (i == null) throw new Backend.Refusal(404, "机构不存在");
            JsonObject o = new JsonObject();
            o.add("institutionDTO", instView(i));
            o.add("institutionMemberDTO", memberView(m));
            return o;
        });
        b.on("institution/get-institution-member-self-info", true, r -> {
            State.Member m = s.members.get(r.lng("id", -1));
            return memberView(m != null ? m : r.me);
        });
        b.on("institution/save-self-info", true, r -> {
            JsonObject in = r.obj();
            if (blank(s(in, "headImgUrl"))) throw refuse("请上传头像");
            if (blank(s(in, "nickname"))) throw refuse("请输入昵称");
            int g = (int) num(in, "gender");
            if (g != 1 && g != 2) throw refuse("请选择性别");
            if (num(in, "jobTypeId") <= 0) throw refuse("请选择职位");
            copy(in, r.me.self, "nickname", "headImgUrl", "gender", "jobTypeId");
            r.me.selfSaved = true;
            JsonObject o = new JsonObject();
            o.addProperty("institutionReady", r.me.inst != null);
            return o;
        });
        b.on("institution/create-institution-info", true, r -> {
            JsonObject in = r.obj();
            if (r.me.inst != null) throw refuse("您已创建机构");
            if (blank(s(in, "name"))) throw refuse("请输入机构名称");
            if (blank(s(in, "certPicUrl"))) throw refuse("请上传营业执照");
            if (num(in, "gcj02Lat") == 0 && num(in, "gcj02Lng") == 0) throw refuse("请选择机构地址");
            State.Institution i = new State.Institution();
            i.id = s.id();
            i.admin = r.me;
            copy(in, i.d, "name", "certPicUrl", "gcj02Lat", "gcj02Lng", "provinceName", "cityName", "zoneName", "address");
            i.d.addProperty("headImgUrl", s(r.me.self, "headImgUrl"));
            i.d.add("photos", new JsonArray());
            i.d.add("videos", new JsonArray());
            reviewCert(s, i);
            s.insts.put(i.id, i);
            r.me.inst = i;
            return null;
        });
        b.on("institution/save-institution-info", true, r -> {
            copy(r.obj(), mine(r).d, "name", "headImgUrl", "zoneName", "cityName", "provinceName", "gcj02Lng", "gcj02Lat",
                    "establishYear", "anchorNumberCode", "fansNumberCode", "labels", "address", "introduce", "brands");
            return null;
        });
        b.on("institution/save-institution-photos", true, r -> {
            mine(r).d.add("photos", media(s, r.arr(), false));
            return null;
        });
        b.on("institution/save-institution-videos", true, r -> {
            mine(r).d.add("videos", media(s, r.arr(), true));
            return null;
        });
        b.on("institution/save-head-bg-url", true, r -> {
            mine(r).d.addProperty("headBgUrl", r.need("url", "请上传背景图"));
            return null;
        });
        b.on("institution/get-institution-cert", true, r -> certView(mine(r)));
        b.on("institution/update-institution-cert", true, r -> {
            State.Institution i = mine(r);
            JsonObject in = r.obj();
            if (blank(s(in, "name"))) throw refuse("请输入机构名称");
            if (blank(s(in, "certPicUrl"))) throw refuse("请上传营业执照");
            copy(in, i.d, "name", "certPicUrl");
            reviewCert(s, i);
            return null;
        });

        // ------------------------------------------------------------ IM and share

        b.on("hx/users/get/user-info", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("username", s.imName(r.me, r.me.bizTypeId));
            o.addProperty("password", r.me.imPassword);
            return o;
        });
        b.on("hx/users/get/user-info/by/biz", true, r -> {
            int biz = r.integer("bizTypeId", 0);
            State.Member m = s.members.get(r.lng("memberId", -1));
            if (m == null && biz == 1) {
                State.Anchor a = s.anchors.get(r.lng("bizId", -1));
                m = a == null ? null : a.m;
            }
            if (m == null && biz == 2) {
                State.Institution i = s.insts.get(r.lng("bizId", -1));
                m = i == null ? null : i.admin;
            }
            if (m == null) throw new Backend.Refusal(404, "用户不存在");
            return s.imName(m, biz == 0 ? m.bizTypeId : biz);
        });
        b.on("group/noauth/share/room/share-room-link", false, r -> {
            State.Room room = s.rooms.get(r.lng("id", -1));
            if (room == null || room.live == null) throw new Backend.Refusal(404, "直播间不存在或已下线");
            JsonObject o = new JsonObject();
            o.addProperty("shareLink", "http://" + r.host + "/share/room/" + room.id);
            o.addProperty("title", s(room.live, "roomName"));
            o.addProperty("introduce", s(room.live, "roomShining"));
            JsonArray images = new JsonArray();
            for (JsonElement e : arr(room.live, "images")) images.add(s(e.getAsJsonObject(), "url"));
            o.add("images", images);
            return o;
        });
        b.on("group/noauth/share/anchor/share-anchor-link", false, r -> {
            State.Anchor a = s.anchors.get(r.lng("id", -1));
            if (a == null) throw new Backend.Refusal(404, "主播不存在");
            JsonObject o = new JsonObject();
            o.addProperty("shareLink", "http://" + r.host + "/share/anchor/" + a.id);
            o.addProperty("title", s(a.d, "nickname"));
            o.addProperty("introduce", s(a.d, "introduce"));
            JsonArray images = new JsonArray();
            if (!blank(s(a.d, "headImgUrl"))) images.add(s(a.d, "headImgUrl"));
            for (JsonElement e : arr(a.d, "photos")) images.add(s(e.getAsJsonObject(), "url"));
            o.add("images", images);
            return o;
        });
    }

    // ---------------------------------------------------------------- helpers

    private static String mobile(Backend.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw refuse("手机号格式不正确");
        return mobile;
    }

    private static String sendCode(State s, String purpose, String mobile) {
        String key = purpose + ":" + mobile;
        State.Sms old = s.sms.get(key);
        long now = State.now();
        if (old != null && now - old.sentAt < s.rules.get("smsResendSeconds").getAsLong() * 1000) {
            throw refuse("验证码发送过于频繁，请稍后再试");
        }
        State.Sms x = new State.Sms();
        x.code = s.randomDigits(6);
        x.sentAt = now;
        s.sms.put(key, x);
        return x.code;
    }

    private static void checkCode(State s, String purpose, String mobile, String code) {
        String key = purpose + ":" + mobile;
        State.Sms x = s.sms.get(key);
        if (x == null) throw refuse("请先获取验证码");
        if (State.now() - x.sentAt > s.rules.get("smsTtlSeconds").getAsLong() * 1000) {
            s.sms.remove(key);
            throw refuse("验证码已过期，请重新获取");
        }
        if (!x.code.equals(code.trim())) throw refuse("验证码错误");
        s.sms.remove(key);
    }

    private static JsonObject loginData(State s, State.Member m, String token) {
        JsonObject o = new JsonObject();
        String bizId = "";
        if (m.bizTypeId == 1 && m.anchor != null) bizId = String.valueOf(m.anchor.id);
        if (m.bizTypeId == 2 && m.inst != null) bizId = String.valueOf(m.inst.id);
        o.addProperty("bizId", bizId);
        o.addProperty("infoReady", s.infoReady(m, m.bizTypeId));
        o.addProperty("accessToken", token);
        o.addProperty("memberId", String.valueOf(m.id));
        o.addProperty("mobileNumber", m.mobile);
        o.addProperty("bizTypeId", m.bizTypeId);
        return o;
    }

    private static JsonObject path(String prefix, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("ossUrl", prefix + key);
        return o;
    }

    private static JsonArray media(State s, JsonArray in, boolean video) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (video) {
                if (blank(s(o, "url"))) throw refuse("视频尚未上传完成");
                if (num(o, "id") == 0) o.addProperty("id", s.id());
            }
            out.add(o);
        }
        return out;
    }

    private static String bankName(State s, String cardId) {
        for (JsonElement e : s.data.getAsJsonArray("banks")) {
            String bin = s(e.getAsJsonObject(), "bin");
            if (cardId != null && cardId.startsWith(bin)) return s(e.getAsJsonObject(), "name");
        }
        return null;
    }

    private static JsonObject anchorView(State s, State.Anchor a) {
        JsonObject o = a.d.deepCopy();
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("memberId", String.valueOf(a.m.id));
        for (String k : new String[]{"photos", "videos"}) if (!o.has(k)) o.add(k, new JsonArray());
        if (a.intent != null) {
            JsonObject in = new JsonObject();
            JsonArray names = new JsonArray();
            for (JsonElement e : arr(a.intent, "labels")) {
                JsonObject g = e.getAsJsonObject();
                for (JsonElement c : arr(g, "code")) names.add(s.labelName(s(g, "groupCode"), c.getAsString()));
            }
            in.addProperty("hourlyWageCode", s(a.intent, "hourlyWageCode"));
            in.add("resultStringLabels", names);
            in.addProperty("maxGmv", num(a.intent, "maxGmv"));
            in.addProperty("takeGoodsNumber", (int) num(a.intent, "takeGoodsNumber"));
            o.add("intent", in);
        }
        return o;
    }

    private static State.Institution institution(State s, long id) {
        State.Institution i = s.insts.get(id);
        if (i == null) throw new Backend.Refusal(404, "机构不存在");
        return i;
    }

    private static State.Institution mine(Backend.Req r) {
        if (r.me.inst == null) throw new Backend.Refusal(404, "请先完善机构信息");
        return r.me.inst;
    }

    private static JsonObject instView(State.Institution i) {
        JsonObject o = i.d.deepCopy();
        o.addProperty("id", String.valueOf(i.id));
        return o;
    }

    private static JsonObject memberView(State.Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("memberId", String.valueOf(m.id));
        o.addProperty("nickname", s(m.self, "nickname"));
        o.addProperty("headImgUrl", s(m.self, "headImgUrl"));
        o.addProperty("gender", (int) num(m.self, "gender"));
        o.addProperty("jobTypeId", (int) num(m.self, "jobTypeId"));
        return o;
    }

    /** The certificate review: a name with a blocked word is refused (3) with the reason, any other is approved (2). */
    private static void reviewCert(State s, State.Institution i) {
        String blocked = s.blockedWord(s(i.d, "name"));
        i.certStatus = blocked != null ? 3 : 2;
        i.certReason = blocked != null ? "企业名称包含违规内容：" + blocked : null;
    }

    private static JsonObject certView(State.Institution i) {
        JsonObject o = new JsonObject();
        o.addProperty("name", s(i.d, "name"));
        o.addProperty("certStatus", i.certStatus);
        o.addProperty("certPicUrl", s(i.d, "certPicUrl"));
        o.addProperty("institutionId", String.valueOf(i.id));
        o.addProperty("certDecisionReason", i.certReason);
        return o;
    }
}
