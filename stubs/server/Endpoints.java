// Part of the stand-in for the app's server: one small handler per Api endpoint, working on the tables in Store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

abstract class Endpoints extends Store {

    static final String PHONE = "^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$";
    static final List<String> POST_TYPES = Arrays.asList("help", "activity", "friend", "share", "advice", "lease", "secondGoods", "poorApply");
    static final String[] POST_KEYS = {"comId", "title", "remarks", "linkMan", "linkPhone", "lat", "lon", "address", "typeId",
            "age", "wechat", "qq", "areaId", "areaNum", "imgs", "video", "videoImg"};
    static final String[] COMMUNITY_MENU = {"communityProfile", "neighborhood", "smallArea", "headlines", "work", "publicActivity", "poor",
            "volunteer", "secretary", "complaint"};
    static final String[] COMMUNITY_IMGS = {"mutualHelp", "eventInvitation", "marriageSeeking", "oldYang", "rentService", "life",
            "communityPublicity", "happyCommunity"};
    /** 我的发布各分类：返回字段、表、筛选值 */
    static final String[][] RELEASE_KINDS = {{"volunteer", "people", "volunteer"}, {"difficulty", "people", "difficulty"},
            {"help", "posts", "help"}, {"activity", "posts", "activity"}, {"friend", "posts", "friend"}, {"share", "posts", "share"},
            {"advice", "posts", "advice"}, {"lease", "posts", "lease"}, {"secondGoods", "posts", "secondGoods"},
            {"poorApply", "posts", "poorApply"}, {"seeks", "marriages", ""}, {"peopleShop", "shops", "便民服务"},
            {"nearbyShop", "shops", "附近商家"}, {"studyShop", "shops", "教育培训"}, {"job", "jobs", "job"}, {"recruit", "jobs", "recruit"}};

    final Map<String, H> routes = new HashMap<>();
    /** 手机号 -> 发给它的服务器时间（秒） */
    final Map<String, String> stamps = new HashMap<>();
    /** 手机号 -> {验证码, 发出毫秒} */
    final Map<String, String[]> codes = new HashMap<>();
    final Random rnd = new SecureRandom();

    abstract void smsSent(String phone, String code);

    void on(String path, H h) {
        routes.put(path, h);
    }

    void routes() {
        // ---------------- 系统 ----------------
        on("system/code", r -> ok(arr(map(where("systemCodes", o -> s(o, "codeKey").equals(r.p("codeKey"))), o -> pick(o, "codeValue")))));
        on("system/baseData", r -> {
            List<JsonObject> rows = where("baseData", o -> s(o, "dataType").equals(r.p("dataType")));
            List<JsonObject> level = new ArrayList<>(rows);
            level.removeIf(o -> depth(rows, o) != r.i("level", 1));
            return ok(arr(map(level, o -> pick(o, "id", "name"))));
        });
        on("system/tree", r -> {
            boolean area = r.p("dataType").equals("area");
            List<JsonObject> rows = area ? t("areas") : where("baseData", o -> s(o, "dataType").equals(r.p("dataType")));
            return ok(tree(rows, o -> depth(rows, o) == r.i("level", 1), area ? 3 : 2));
        });
        on("system/area/all", r -> ok(arr(map(t("areas"), o -> {
            JsonObject v = pick(o, "id", "name", "upId", "lat", "lon");
            v.addProperty("upName", s(find("areas", s(o, "upId")), "name"));
            return v;
        }))));
        on("system/version", r -> {
            JsonObject v = cfg.getAsJsonObject("appVersion");
            boolean newer = !s(v, "apkFile").isEmpty() && compareVersion(s(v, "version"), r.p("version")) > 0;
            return obj("resultState", "1", "msg", "成功", "update", newer ? "Yes" : "No", "new_version", s(v, "version"),
                    "apk_file_url", newer ? r.p("_base") + s(v, "apkFile") : "", "update_log", s(v, "log"));
        });
        on("system/timestamp", r -> {
            String phone = r.need("phone", "手机号不能为空");
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            stamps.put(phone, stamp);
            return obj("resultState", 1, "msg", "成功", "data", stamp);
        });
        on("file/upload", r -> {
            if (r.files.isEmpty()) throw new Fail("没有收到文件");
            return obj("resultState", 1, "msg", "上传成功", "data", String.join(",", r.files));
        });
        on("push/token", r -> {
            r.user().addProperty("pushToken", r.p("pushToken"));
            return done("成功");
        });

        // ---------------- 用户 ----------------
        on("user/msgCode", r -> {
            String phone = r.need("account", "手机号不能为空");
            if (!phone.matches(PHONE)) throw new Fail("手机号格式错误");
            String stamp = stamps.remove(phone);
            if (stamp == null || System.currentTimeMillis() / 1000 - Long.parseLong(stamp) > 300 || !signed(phone, stamp, r.p("secret")))
                throw new Fail("签名错误，请重新获取验证码");
            String code = String.format("%06d", rnd.nextInt(1000000));
            codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
            smsSent(phone, code);
            return obj("resultState", 1, "msg", "验证码已发送");
        });
        on("user/login", r -> {
            String phone = r.need("account", "手机号不能为空");
            checkCode(phone, r.need("msgCode", "验证码不能为空"));
            JsonObject u = first("users", o -> s(o, "account").equals(phone));
            if (u == null) {
                u = insert("users", obj("account", phone, "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                        "sex", 0, "birthday", "", "headImg", "", "balance", 0, "vip", 0));
                if (d(cfg, "newUserBalance") > 0) wallet(u, d(cfg, "newUserBalance"), "新用户赠送福币", "gift", "");
            }
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            JsonObject v = pick(u, "account", "birthday", "sex", "nickname", "headImg", "token");
            v.addProperty("userId", s(u, "id"));
            v.addProperty("balance", (int) d(u, "balance"));
            return okI(v);
        });
        on("user/info", r -> okI(obj("balance", money(d(r.user(), "balance")))));
        on("user/update", r -> {
            JsonObject u = r.user();
            copyIn(r, u, "birthday", "nickname", "headImg");
            if (r.has("sex")) u.addProperty("sex", r.i("sex", 0));
            return done("保存成功");
        });
        on("user/vip", r -> ok(obj("vip", i(r.user(), "vip"))));
        on("user/payCode", r -> {
            String code = "PAY" + r.uid() + randomDigits(12);
            r.user().addProperty("payCode", code);
            return obj("resultState", "1", "msg", code);
        });
        on("user/payPassword", r -> {
            JsonObject u = r.user();
            checkCode(s(u, "account"), r.need("msgCode", "验证码不能为空"));
            String pas = r.need("payPas", "密码不能为空");
            if (!pas.matches("\\d{6}")) throw new Fail("密码必须由6位数字组成");
            u.addProperty("payPas", md5(pas));
            return done("修改成功");
        });
        on("user/money/list", r -> asInt(page(r, newest(where("money", o -> s(o, "userId").equals(r.uid()) && is(o, "state", r.p("state")))),
                o -> pick(o, "quota", "info", "createTime", "type", "objId"))));
        on("user/exchangeCode/list", r -> page(r, newest(where("exchangeCodes", o -> s(o, "userId").equals(r.uid()))), o -> {
            JsonObject v = pick(o, "activityName", "endTime", "changeStr", "state");
            if (i(o, "state") == 2 && s(o, "endTime").compareTo(now()) < 0) v.addProperty("state", 0);
            return v;
        }));
        on("user/family/list", r -> {
            JsonObject u = r.user();
            return obj("resultState", 1, "msg", "成功", "otherData", pick(u, "nickname", "account"),
                    "data", arr(map(where("family", o -> s(o, "userId").equals(s(u, "id"))), o -> pick(o, "name", "phone", "relation"))));
        });
        on("user/family/save", r -> {
            JsonObject u = r.user();
            String name = r.need("name", "姓名不能为空"), rel = r.need("relation", "关系不能为空"), phone = r.need("phone", "手机号不能为空");
            if (phone.equals(s(u, "account"))) throw new Fail("不能添加自己");
            if (first("family", o -> s(o, "userId").equals(s(u, "id")) && s(o, "phone").equals(phone)) != null) throw new Fail("该成员已添加");
            checkCode(phone, r.need("msgCode", "验证码不能为空"));
            insert("family", obj("userId", s(u, "id"), "name", name, "relation", rel, "phone", phone));
            return done("添加成功");
        });
        on("user/address/list", r -> ok(arr(map(addresses(r.uid()), Endpoints::addressView))));
        on("user/address/save", r -> {
            String uid = r.uid();
            JsonObject a = r.p("id").isEmpty() ? null : mine(r, "addresses", "地址不存在");
            boolean onlyDefault = a != null && !r.has("linkMan");
            if (!onlyDefault) {
                r.need("linkMan", "名称不能为空");
                r.need("linkPhone", "联系方式不能为空");
                r.need("area", "地区不能为空");
                r.need("address", "详细地址不能为空");
                if (a == null) a = insert("addresses", obj("userId", uid, "isDefault", 0));
                copyIn(r, a, "linkMan", "linkPhone", "address", "area", "street", "community", "smallArea", "areaId");
                a.addProperty("sex", r.i("sex", 0));
            }
            if (r.i("isDefault", 0) == 1 || addresses(uid).size() == 1)
                for (JsonObject o : addresses(uid)) o.addProperty("isDefault", o == a ? 1 : 0);
            else a.addProperty("isDefault", 0);
            return done("保存成功");
        });
        on("user/address/delete", r -> {
            t("addresses").remove(mine(r, "addresses", "地址不存在"));
            List<JsonObject> rest = addresses(r.uid());
            if (!rest.isEmpty() && i(rest.get(0), "isDefault") == 0) rest.get(0).addProperty("isDefault", 1);
            return done("删除成功");
        });
        on("user/feedback/save", r -> {
            r.need("content", "具体描述不能为空");
            copyIn(r, insert("feedback", obj("userId", r.uid())), "content", "linkMan", "linkPhone", "imgs");
            return done("提交成功");
        });
        on("user/collect/list", r -> page(r, newest(where("collects", o -> s(o, "userId").equals(r.uid())
                && (r.p("type").isEmpty() || kind(find("goods", s(o, "goodsId"))).equals(r.p("type"))))), o -> {
            JsonObject g = find("goods", s(o, "goodsId"));
            JsonObject v = pick(g, "goodsName", "price", "sales", "typeNames", "goodsType");
            v.addProperty("img", s(g, "firstImg"));
            v.addProperty("goodsId", s(g, "id"));
            return v;
        }));
        on("user/collect/toggle", r -> {
            String uid = r.uid();
            JsonObject g = need("goods", r.need("goodsId", "商品信息错误"), "商品已下架");
            JsonObject c = first("collects", o -> s(o, "userId").equals(uid) && s(o, "goodsId").equals(s(g, "id")));
            if (c != null) {
                t("collects").remove(c);
                return done("已取消收藏");
            }
            insert("collects", obj("userId", uid, "goodsId", s(g, "id")));
            return done("收藏成功");
        });

        // ---------------- 消息 ----------------
        on("message/unreadCount", r -> obj("resultState", "1", "msg", "成功", "data", unread(r.uid())));
        on("message/list", r -> {
            List<JsonObject> rows = newest(where("messages", o -> s(o, "userId").equals(r.uid()) && is(o, "type", r.p("type"))));
            JsonObject out = page(r, rows, o -> pick(o, "createTime", "content", "fkId"));
            for (JsonObject o : rows) o.addProperty("read", 1);
            return out;
        });
        on("notice/list", r -> page(r, newest(where("notices", o -> is(o, "comId", r.p("comId")))), o -> pick(o, "id", "name", "img", "endTime")));
        on("notice/info", r -> {
            JsonObject n = need("notices", r.p("id"), "公告不存在");
            return ok(obj("title", s(n, "name"), "content", s(n, "content")));
        });

        // ---------------- 首页 / 站点 ----------------
        on("home/page", r -> {
            String com = r.p("communityId"), st = r.p("stationId"), now = now();
            JsonObject c = find("areas", com);
            JsonObject sk = first("skills", o -> atStation(o, st) && s(o, "endTime").compareTo(now) > 0);
            return ok(obj("community", c == null ? null : communityBean(c),
                    "sysBanner", arr(map(where("banners", o -> s(o, "comId").isEmpty()), o -> pick(o, "img", "objType", "content"))),
                    "comBanner", arr(map(where("banners", o -> !com.isEmpty() && s(o, "comId").equals(com)), o -> pick(o, "img", "objType", "content"))),
                    "skill", sk == null ? null : pick(sk, "id", "endTime"),
                    "goodsActivity", pick(cfg.getAsJsonObject("goodsActivity"), "name", "img"),
                    "isHaveDraw", drawOpen(r.user) ? 1 : 0,
                    "noReadNum", r.user == null ? 0 : unread(s(r.user, "id")),
                    "comNotice", arr(map(where("notices", o -> is(o, "comId", com)), o -> pick(o, "id", "name"))),
                    "comActivity", arr(map(where("articles", o -> s(o, "type").equals("benefit") && is(o, "upId", com)), o -> pick(o, "id", "name"))),
                    "thirdType", arr(map(t("serviceTypes"), o -> {
                        JsonObject v = pick(o, "id", "menuName", "img");
                        v.addProperty("menuIcon", 0);
                        return v;
                    })),
                    "articleWeeks", arr(map(t("weekArticles"), o -> pick(o, "id", "img", "week", "content"))),
                    "vipActivity", arr(map(where("articles", o -> s(o, "type").equals("vip") && is(o, "upId", st)), o -> pick(o, "id", "img")))));
        });
        on("station/default", r -> {
            JsonObject st = first("stations", o -> i(o, "isDefault") == 1);
            if (st == null) throw new Fail("未获取到站点数据");
            return ok(stationView(st));
        });
        on("station/list", r -> {
            List<JsonObject> rows = new ArrayList<>(t("stations"));
            if (!r.p("lat").isEmpty() && !r.p("lon").isEmpty()) {
                double lat = num(r.p("lat")), lon = num(r.p("lon"));
                rows.sort(Comparator.comparingDouble(o -> Math.pow(d(o, "lat") - lat, 2) + Math.pow((d(o, "lon") - lon) * Math.cos(Math.toRadians(lat)), 2)));
            }
            return page(r, rows, Endpoints::stationView);
        });
        on("home/service/list", r -> page(r, where("homeServices", o -> is(o, "typeId", r.p("typeId"))), o -> {
            JsonObject v = pick(o, "icon", "name", "hyperlink");
            if (!s(o, "hyperlink").startsWith("http")) v.addProperty("hyperlink", r.p("_base") + s(o, "hyperlink"));
            return v;
        }));
        on("home/volume", r -> {
            JsonObject u = r.user(), ga = cfg.getAsJsonObject("goodsActivity");
            if (!drawOpen(u)) throw new Fail("你已领取过或活动已结束");
            insert("exchangeCodes", obj("userId", s(u, "id"), "activityId", s(ga, "id"), "activityName", s(ga, "name"),
                    "changeStr", randomDigits(10), "endTime", s(ga, "codeEndTime"), "state", 2));
            return done("领取成功");
        });

        // ---------------- 社区 ----------------
        on("community/area/info", r -> ok(communityInfo(r.p("id"))));
        on("community/info", r -> ok(communityInfo(r.p("id"))));
        on("community/member/list", r -> page(r, where("people", o -> s(o, "type").equals(r.p("type")) && is(o, "comId", r.p("comId"))
                && i(o, "auditState") == 1), this::personView));
        on("community/smallArea/list", r -> page(r, where("areas", o -> i(o, "level") == 6 && is(o, "upId", r.p("comId"))), o -> {
            JsonObject v = pick(o, "id", "name", "content", "propertyInfo");
            v.addProperty("image", img(o, "image"));
            return v;
        }));
        on("community/apply/self", r -> page(r, newest(where("people", o -> s(o, "userId").equals(r.uid()) && is(o, "type", r.p("type"))
                && is(o, "comId", r.p("comId")))), this::personView));
        on("community/apply/save", r -> {
            String uid = r.uid(), type = r.need("type", "类型不能为空");
            if (!type.equals("volunteer") && !type.equals("difficulty")) throw new Fail("类型错误");
            r.need("name", "姓名不能为空");
            r.need("phone", "联系电话不能为空");
            JsonObject a;
            if (!r.p("id").isEmpty()) a = mine(r, "people", "申请不存在");
            else if (type.equals("volunteer") && first("people", o -> s(o, "userId").equals(uid) && s(o, "type").equals(type) && i(o, "auditState") == 2) != null)
                throw new Fail("审核中，请耐心等待");
            else a = insert("people", obj("userId", uid, "type", type));
            copyIn(r, a, "comId", "name", "nation", "politicsFace", "phone", "remarks", "headImg", "address");
            if (r.has("sex")) a.addProperty("sex", r.i("sex", 0));
            if (r.has("age")) a.addProperty("age", r.i("age", 0));
            a.addProperty("auditState", 2);
            a.addProperty("auditRemark", "");
            return done("提交成功，请等待审核");
        });

        // ---------------- 文章 / 点赞 / 评论 / 报名 ----------------
        on("article/list", r -> page(r, newest(where("articles", o -> s(o, "type").equals(r.p("type")) && is(o, "upId", r.p("upId"))
                && is(o, "area", r.p("area")))), o -> articleView(o, r.user)));
        on("article/info", r -> {
            JsonObject a = need("articles", r.p("id"), "内容不存在");
            a.addProperty("browseNum", i(a, "browseNum") + 1);
            JsonObject v = articleView(a, r.user);
            v.addProperty("communityName", s(find("areas", s(a, "upId")), "name"));
            return ok(v);
        });
        on("article/enroll", r -> enroll(r, need("articles", r.p("id"), "活动不存在"), "endTime"));
        on("release/enroll", r -> enroll(r, need("posts", r.p("id"), "活动不存在"), "activityTime"));
        on("article/enroll/list", r -> {
            List<JsonObject> rows = newest(where("enrolls", o -> s(o, "objId").equals(r.p("id"))));
            JsonObject out = page(r, rows, o -> {
                JsonObject u = find("users", s(o, "userId"));
                return obj("img", s(u, "headImg"), "name", s(u, "nickname"));
            });
            out.getAsJsonObject("data").getAsJsonObject("otherData").addProperty("total", String.valueOf(rows.size()));
            return out;
        });
        on("like/toggle", r -> {
            String uid = r.uid();
            JsonObject o = target(r.p("id"));
            JsonObject l = first("likes", x -> s(x, "objId").equals(s(o, "id")) && s(x, "userId").equals(uid));
            if (l != null) {
                t("likes").remove(l);
                o.addProperty("likeNum", Math.max(0, i(o, "likeNum") - 1));
                return done("已取消点赞");
            }
            insert("likes", obj("objId", s(o, "id"), "userId", uid, "type", r.p("type")));
            o.addProperty("likeNum", i(o, "likeNum") + 1);
            return done("点赞成功");
        });
        on("forward/add", r -> {
            JsonObject o = target(r.p("id"));
            o.addProperty("forwardNum", i(o, "forwardNum") + 1);
            return done("成功");
        });
        on("comment/list", r -> page(r, newest(where("comments", o -> s(o, "objId").equals(r.p("id")) && s(o, "upId").equals("0"))), o -> {
            JsonObject v = by(o, pick(o, "id", "content", "createTime"));
            v.addProperty("sex", i(find("users", s(o, "userId")), "sex"));
            List<JsonObject> sons = newest(where("comments", c -> s(c, "upId").equals(s(o, "id"))));
            Collections.reverse(sons);
            v.add("sonList", arr(map(sons, c -> by(c, pick(c, "content", "createTime")))));
            return v;
        }));
        on("comment/save", r -> {
            String uid = r.uid(), content = r.need("content", "内容不能为空");
            JsonObject o = target(r.need("objId", "内容不存在"));
            String up = r.p("upId").isEmpty() ? "0" : r.p("upId");
            if (!up.equals("0")) {
                JsonObject parent = need("comments", up, "评论不存在");
                if (!s(parent, "upId").equals("0")) up = s(parent, "upId");
            }
            insert("comments", obj("objId", s(o, "id"), "upId", up, "userId", uid, "content", content));
            o.addProperty("commentNum", i(o, "commentNum") + 1);
            return done("评论成功");
        });

        // ---------------- 发布（互助、活动、交友、资源、投诉、租售、闲置、扶贫申请） ----------------
        on("release/list", r -> page(r, newest(where("posts", o -> i(o, "auditState") == 1 && is(o, "comId", r.p("comId"))
                && is(o, "type", r.p("type")) && is(o, "typeId", r.p("typeId")))), o -> postView(o, r.user)));
        on("release/info", r -> {
            JsonObject p = need("posts", r.p("id"), "内容不存在");
            p.addProperty("browseNum", i(p, "browseNum") + 1);
            return ok(postView(p, r.user));
        });
        on("release/save", r -> {
            String type = r.need("type", "类型不能为空");
            if (!POST_TYPES.contains(type)) throw new Fail("类型错误");
            JsonObject p = r.p("id").isEmpty() ? insert("posts", obj("userId", r.uid(), "type", type, "likeNum", 0, "browseNum", 0, "commentNum", 0))
                    : mine(r, "posts", "内容不存在");
            copyIn(r, p, POST_KEYS);
            // 活动时间按日期时间保存：只给日期时为当天 00:00:00
            if (r.has("aTime")) p.addProperty("activityTime", r.p("aTime").length() == 10 ? r.p("aTime") + " 00:00:00" : r.p("aTime"));
            if (r.has("sex")) p.addProperty("sex", r.i("sex", 0));
            if (r.has("price")) p.addProperty("price", num(r.p("price")));
            // 表单没有联系电话时（如房屋租售），留发布人的账号手机号
            if (s(p, "linkPhone").isEmpty()) p.addProperty("linkPhone", s(r.user(), "account"));
            p.addProperty("auditState", 2);
            p.addProperty("auditRemark", "");
            return done("提交成功，请等待审核");
        });
        on("release/mine", r -> page(r, newest(where("posts", o -> s(o, "userId").equals(r.uid()) && is(o, "type", r.p("type"))
                && is(o, "auditState", r.p("auditState")))), o -> postView(o, r.user)));
        on("release/delete", r -> {
            t("posts").remove(mine(r, "posts", "内容不存在"));
            return done("删除成功");
        });
        on("release/status", r -> {
            String uid = r.uid();
            JsonObject data = new JsonObject();
            for (String[] k : RELEASE_KINDS) {
                Map<Integer, Integer> count = new java.util.TreeMap<>();
                for (JsonObject o : where(k[1], o -> s(o, "userId").equals(uid) && (k[2].isEmpty()
                        || (k[1].equals("shops") ? settledName(o) : s(o, "type")).equals(k[2]))))
                    count.merge(i(o, "auditState"), 1, Integer::sum);
                JsonArray list = new JsonArray();
                count.forEach((state, n) -> list.add(obj("num", n, "auditState", state)));
                if (list.size() > 0) data.add(k[0], list);
            }
            return obj("resultState", "1", "msg", "成功", "data", data.size() > 0 ? data : null);
        });

        // ---------------- 征婚 ----------------
        on("marriage/list", r -> page(r, newest(where("marriages", o -> i(o, "auditState") == 1 && is(o, "comId", r.p("comId")))), o -> by(o, o.deepCopy())));
        on("marriage/mine", r -> page(r, newest(where("marriages", o -> s(o, "userId").equals(r.uid()) && is(o, "auditState", r.p("auditState")))),
                o -> by(o, o.deepCopy())));
        on("marriage/save", r -> {
            JsonObject m = r.p("id").isEmpty() ? insert("marriages", obj("userId", r.uid())) : mine(r, "marriages", "内容不存在");
            copyIn(r, m, "comId", "age", "height", "position", "income", "wechat", "qq", "declaration", "content", "imgs");
            if (r.has("sex")) m.addProperty("sex", r.i("sex", 0));
            m.addProperty("auditState", 2);
            m.addProperty("auditRemark", "");
            return done("提交成功，请等待审核");
        });
        on("marriage/delete", r -> {
            t("marriages").remove(mine(r, "marriages", "内容不存在"));
            return done("删除成功");
        });

        // ---------------- 招聘求职 ----------------
        on("job/list", r -> page(r, newest(where("jobs", o -> i(o, "auditState") == 1 && is(o, "type", r.p("type")))), this::jobView));
        on("job/mine", r -> page(r, newest(where("jobs", o -> s(o, "userId").equals(r.uid()) && is(o, "type", r.p("type"))
                && is(o, "auditState", r.p("auditState")))), this::jobView));
        on("job/info", r -> {
            JsonObject j = need("jobs", r.p("id"), "信息获取异常");
            j.addProperty("browseNum", i(j, "browseNum") + 1);
            return ok(jobView(j));
        });
        on("job/save", r -> {
            String type = r.need("type", "类型不能为空");
            if (!type.equals("job") && !type.equals("recruit")) throw new Fail("类型错误");
            JsonObject j = r.p("id").isEmpty() ? insert("jobs", obj("userId", r.uid(), "type", type, "browseNum", 0)) : mine(r, "jobs", "内容不存在");
            copyIn(r, j, "linkMan", "position", "monthMoney", "linkPhone", "content", "age", "headImg", "area", "address", "lat", "lon");
            j.addProperty("auditState", 2);
            j.addProperty("auditRemark", "");
            return done("提交成功，请等待审核");
        });
        on("job/delete", r -> {
            t("jobs").remove(mine(r, "jobs", "内容不存在"));
            return done("删除成功");
        });

        // ---------------- 商家 ----------------
        on("shop/list", r -> page(r, newest(where("shops", o -> i(o, "auditState") == 1 && is(o, "comId", r.p("comId"))
                && is(o, "shopType", r.p("shopType")) && (s(o, "shopName") + s(o, "remarks")).contains(r.p("search")))), this::shopView));
        on("shop/info", r -> {
            JsonObject sh = need("shops", r.p("id"), "数据异常");
            sh.addProperty("browseNum", i(sh, "browseNum") + 1);
            return ok(shopView(sh));
        });
        on("shop/browse", r -> {
            JsonObject sh = need("shops", r.p("id"), "数据异常");
            sh.addProperty("consultNum", i(sh, "consultNum") + 1);
            return done("成功");
        });
        on("shop/save", r -> {
            r.need("shopName", "商家名称不能为空");
            JsonObject sh = r.p("id").isEmpty() ? insert("shops", obj("userId", r.uid(), "browseNum", 0, "consultNum", 0)) : mine(r, "shops", "内容不存在");
            copyIn(r, sh, "comId", "shopName", "linkPhone", "address", "settledType", "shopType", "remarks", "imgs", "firstImg");
            sh.addProperty("lat", num(r.p("lat")));
            sh.addProperty("lon", num(r.p("lon")));
            sh.addProperty("auditState", 2);
            sh.addProperty("auditRemark", "");
            return done("提交成功，请等待审核");
        });
        on("shop/mine", r -> page(r, newest(where("shops", o -> s(o, "userId").equals(r.uid()) && is(o, "auditState", r.p("auditState"))
                && (r.p("search").isEmpty() || settledName(o).equals(r.p("search"))))), this::shopView));
        on("shop/delete", r -> {
            t("shops").remove(mine(r, "shops", "内容不存在"));
            return done("删除成功");
        });

        // ---------------- 租用 ----------------
        on("rent/list", r -> page(r, where("rents", o -> atStation(o, r.p("stationId"))), JsonObject::deepCopy));
        on("rent/submit", r -> {
            String uid = r.uid();
            JsonObject rent = need("rents", r.p("id"), "服务不存在");
            if (i(rent, "surplus") <= 0) throw new Fail("已经租完了");
            rent.addProperty("surplus", i(rent, "surplus") - 1);
            rent.addProperty("rentNum", i(rent, "rentNum") + 1);
            insert("rentBookings", obj("userId", uid, "rentId", s(rent, "id")));
            return done("预约成功");
        });

        // ---------------- 商品 / 购物车 ----------------
        on("goods/list", r -> page(r, where("goods", o -> s(o, "goodsType").equals(r.p("goodsType")) && atStation(o, r.p("stationId"))
                && is(o, "activityId", r.p("activityId")) && s(o, "goodsName").contains(r.p("search"))), g -> goodsView(g, r.user)));
        on("goods/classify", r -> {
            Map<String, Map<String, JsonArray>> tree = new LinkedHashMap<>();
            for (JsonObject g : where("goods", o -> s(o, "goodsType").equals(r.p("goodsType")) && atStation(o, r.p("stationId")))) {
                String[] c = (s(g, "category").isEmpty() ? "全部" : s(g, "category")).split("/");
                tree.computeIfAbsent(c[0], k -> new LinkedHashMap<>()).computeIfAbsent(c[c.length - 1], k -> new JsonArray()).add(goodsView(g, r.user));
            }
            JsonArray out = new JsonArray();
            tree.forEach((name, sons) -> {
                JsonArray sonList = new JsonArray();
                sons.forEach((son, list) -> sonList.add(obj("name", son, "goodsList", list)));
                out.add(obj("name", name, "sonList", sonList));
            });
            return ok(out);
        });
        on("goods/info", r -> ok(goodsView(need("goods", r.p("id"), "商品已下架"), r.user)));
        on("cart/list", r -> page(r, where("cart", o -> s(o, "userId").equals(r.uid()) && is(o, "kind", r.p("type"))
                && is(o, "stationId", r.p("stationId"))), this::cartView));
        on("cart/add", r -> {
            String uid = r.uid();
            JsonObject g = find("goods", r.p("goodsId")), p = product(g, r.p("productId"));
            if (p == null) throw new Fail("商品已下架");
            boolean update = !r.p("id").isEmpty();
            JsonObject c = update ? mine(r, "cart", "购物车商品不存在")
                    : first("cart", o -> s(o, "userId").equals(uid) && s(o, "productId").equals(s(p, "id")) && s(o, "stationId").equals(r.p("stationId")));
            int num = update || c == null ? r.i("num", 1) : i(c, "num") + r.i("num", 1);
            if (num <= 0) throw new Fail("数量不能少于1个");
            if (num > i(p, "num")) throw new Fail("不能超过最大库存");
            if (c == null) c = insert("cart", obj("userId", uid, "goodsId", s(g, "id"), "productId", s(p, "id"),
                    "stationId", r.p("stationId"), "kind", kind(g)));
            c.addProperty("num", num);
            return done("已添加到购物车");
        });
        on("cart/delete", r -> {
            String uid = r.uid();
            Set<String> ids = new HashSet<>(Arrays.asList(r.need("ids", "你还没有选择商品").split(",")));
            t("cart").removeIf(o -> s(o, "userId").equals(uid) && ids.contains(s(o, "id")));
            return done("删除成功");
        });

        // ---------------- 订单 / 支付 ----------------
        H confirm = r -> {
            List<Line> ls = lines(r);
            check(ls, r.user());
            double goods = sum(ls), fee = fee(r.p("type"), goods);
            JsonArray prods = new JsonArray();
            for (Line l : ls)
                prods.add(obj("img", l.img(), "goodsName", s(l.g, "goodsName"), "norms", s(l.p, "norms"), "price", d(l.p, "price"),
                        "num", String.valueOf(l.num), "productId", s(l.p, "id")));
            List<JsonObject> addr = addresses(r.uid());
            return ok(obj("address", addr.isEmpty() ? null : addressView(addr.get(0)), "product", prods, "isDisFee", fee == 0 ? 1 : 0,
                    "fullDisFee", isGoods(r.p("type")) ? d(cfg.getAsJsonObject("delivery"), "fullDisFee") : 0, "disFee", fee,
                    "totalMoney", round(goods + fee), "balanceSaveMoney", "0.00"));
        };
        on("order/confirm/goods", confirm);
        on("order/confirm/cart", confirm);
        on("order/pay", r -> {
            JsonObject u = r.user();
            String way = payWay(r.p("payType"));
            List<Line> ls = lines(r);
            check(ls, u);
            JsonObject addr = find("addresses", r.p("addressId"));
            if (addr == null || !s(addr, "userId").equals(s(u, "id"))) throw new Fail("请添加收货地址");
            for (Line l : ls) if (s(l.g, "goodsType").equals("fb") && !way.equals("balance")) throw new Fail("福币商品只能使用福币支付");
            double goods = sum(ls), fee = fee(r.p("type"), goods), total = round(goods + fee);
            if (way.equals("balance")) checkBalance(u, r.p("payPas"), total);
            JsonArray og = new JsonArray();
            for (Line l : ls) {
                og.add(obj("img", l.img(), "goodsName", s(l.g, "goodsName"), "norm", s(l.p, "norms"), "price", d(l.p, "price"),
                        "num", String.valueOf(l.num), "goodsId", s(l.g, "id"), "productId", s(l.p, "id")));
                l.p.addProperty("num", i(l.p, "num") - l.num);
            }
            JsonObject o = insert("orders", obj("userId", s(u, "id"), "orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + newId(),
                    "type", isGoods(r.p("type")) ? "goods" : "service", "state", 1, "payWay", "", "payTime", "", "receiveTime", "",
                    "refundReason", "", "linkMan", s(addr, "linkMan"), "linkPhone", s(addr, "linkPhone"),
                    "address", (s(addr, "area") + " " + s(addr, "street") + s(addr, "community") + s(addr, "smallArea") + s(addr, "address")).trim(),
                    "totalMoney", total, "disFee", fee, "payMoney", total, "remarks", r.p("remark"), "stationId", r.p("stationId"),
                    "staffName", "", "staffPhone", "", "orderGoods", og));
            Set<String> carIds = new HashSet<>(Arrays.asList(r.p("carIds").split(",")));
            t("cart").removeIf(c -> s(c, "userId").equals(s(u, "id")) && carIds.contains(s(c, "id")));
            return pay(o, u, way);
        });
        on("order/repay", r -> {
            JsonObject u = r.user(), o = mine(r, "orders", "订单不存在");
            if (i(o, "state") != 1) throw new Fail("订单状态已变化");
            String way = payWay(r.p("payWay"));
            for (JsonElement e : o.getAsJsonArray("orderGoods"))
                if (s(find("goods", s(e.getAsJsonObject(), "goodsId")), "goodsType").equals("fb") && !way.equals("balance"))
                    throw new Fail("福币商品只能使用福币支付");
            if (r.has("remarks")) o.addProperty("remarks", r.p("remarks"));
            if (way.equals("balance")) checkBalance(u, r.p("payPas"), d(o, "payMoney"));
            return pay(o, u, way);
        });
        on("order/list", r -> {
            Set<String> states = new HashSet<>(Arrays.asList(r.p("state").split(",")));
            return page(r, newest(where("orders", o -> s(o, "userId").equals(r.uid()) && is(o, "type", r.p("type"))
                    && (r.p("state").isEmpty() || states.contains(s(o, "state"))))), JsonObject::deepCopy);
        });
        on("order/info", r -> ok(mine(r, "orders", "订单不存在").deepCopy()));
        on("order/cancel", r -> {
            JsonObject o = mine(r, "orders", "订单不存在");
            if (i(o, "state") != 1) throw new Fail("订单状态已变化，不能取消");
            o.addProperty("state", 0);
            for (JsonElement e : o.getAsJsonArray("orderGoods")) {
                JsonObject line = e.getAsJsonObject(), p = product(find("goods", s(line, "goodsId")), s(line, "productId"));
                if (p != null) p.addProperty("num", i(p, "num") + i(line, "num"));
            }
            msg(r.uid(), msgType(o), "订单" + s(o, "orderNo") + "已取消", s(o, "id"));
            return done("订单已取消");
        });
        on("order/receive", r -> {
            JsonObject o = mine(r, "orders", "订单不存在");
            if (i(o, "state") != 2 && i(o, "state") != 3) throw new Fail("订单状态已变化");
            o.addProperty("state", 4);
            o.addProperty("receiveTime", now());
            msg(r.uid(), msgType(o), "订单" + s(o, "orderNo") + "已完成", s(o, "id"));
            return done(s(o, "type").equals("goods") ? "已确认收货" : "服务已完成");
        });
    }

    // ---------------- 审核（没有后台：测试或运维直接调用） ----------------

    /** 把一条待审核的发布/申请/入驻/职位/征婚设为通过(1)或不通过(0)，并给发布人一条审核消息 */
    public synchronized boolean audit(String id, int state, String remark) {
        for (String table : new String[]{"posts", "marriages", "jobs", "shops", "people"}) {
            JsonObject o = find(table, id);
            if (o == null) continue;
            o.addProperty("auditState", state);
            o.addProperty("auditRemark", remark == null ? "" : remark);
            if (!s(o, "userId").isEmpty())
                msg(s(o, "userId"), "audit", "你提交的“" + title(o) + "”" + (state == 1 ? "已通过审核" : "未通过审核：" + o.get("auditRemark").getAsString()), id);
            return true;
        }
        return false;
    }

    /** 后台看到的一张表（如用户反馈），JSON 数组 */
    public synchronized String rows(String table) {
        return G.toJson(t(table));
    }

    // ---------------- 订单小工具 ----------------

    /** 下单的一行：商品、规格、数量 */
    static class Line {
        JsonObject g, p;
        int num;

        String img() {
            return s(p, "img").isEmpty() ? s(g, "firstImg") : s(p, "img");
        }
    }

    /** productList（[{productId,num}]）优先，否则 carIds 指的购物车行 */
    List<Line> lines(Req r) {
        List<Line> out = new ArrayList<>();
        if (!r.p("productList").isEmpty()) {
            for (JsonElement e : G.fromJson(r.p("productList"), JsonArray.class)) {
                Line l = new Line();
                String pid = s(e.getAsJsonObject(), "productId");
                l.g = first("goods", g -> product(g, pid) != null);
                l.p = product(l.g, pid);
                l.num = i(e.getAsJsonObject(), "num");
                out.add(l);
            }
        } else {
            Set<String> ids = new HashSet<>(Arrays.asList(r.p("carIds").split(",")));
            for (JsonObject c : where("cart", o -> s(o, "userId").equals(r.uid()) && ids.contains(s(o, "id")))) {
                Line l = new Line();
                l.g = find("goods", s(c, "goodsId"));
                l.p = product(l.g, s(c, "productId"));
                l.num = i(c, "num");
                out.add(l);
            }
        }
        if (out.isEmpty()) throw new Fail("商品信息错误");
        return out;
    }

    void check(List<Line> ls, JsonObject u) {
        for (Line l : ls) {
            if (l.p == null) throw new Fail("商品已下架");
            if (l.num <= 0) throw new Fail("商品数量必须大于0");
            if (!s(l.g, "endTime").isEmpty() && s(l.g, "endTime").compareTo(now()) < 0) throw new Fail(s(l.g, "goodsName") + "的活动已结束");
            if (l.num > i(l.p, "num")) throw new Fail(s(l.g, "goodsName") + "库存不足");
            if (s(l.g, "goodsType").equals("limit") && (l.num > 1 || bought(u, l.g) > 0)) throw new Fail("你已经买过了不能再买");
        }
    }

    static double sum(List<Line> ls) {
        double total = 0;
        for (Line l : ls) total += d(l.p, "price") * l.num;
        return round(total);
    }

    /** 商品订单不满包邮额收配送费，服务订单不收 */
    double fee(String type, double goods) {
        JsonObject c = cfg.getAsJsonObject("delivery");
        return !isGoods(type) || goods >= d(c, "fullDisFee") ? 0 : d(c, "disFee");
    }

    static boolean isGoods(String orderType) {
        return orderType.isEmpty() || orderType.equals("goods");
    }

    static String payWay(String way) {
        if (!Arrays.asList("balance", "wechat", "alipay").contains(way)) throw new Fail("请选择支付方式");
        return way;
    }

    void checkBalance(JsonObject u, String payPas, double total) {
        if (s(u, "payPas").isEmpty()) throw new Fail("请先设置支付密码");
        if (!md5(payPas).equals(s(u, "payPas"))) throw new Fail("支付密码错误");
        if (d(u, "balance") < total) throw new Fail("福币余额不足");
    }

    /** 福币当场付清；微信/支付宝回支付参数，订单保持待付款（msg 为订单 id） */
    JsonObject pay(JsonObject o, JsonObject u, String way) {
        if (way.equals("balance")) {
            wallet(u, -d(o, "payMoney"), "订单支付", s(o, "type").equals("goods") ? "goodsOrder" : "serviceOrder", s(o, "id"));
            o.addProperty("state", 2);
            o.addProperty("payWay", way);
            o.addProperty("payTime", now());
            for (JsonElement e : o.getAsJsonArray("orderGoods")) {
                JsonObject g = find("goods", s(e.getAsJsonObject(), "goodsId"));
                if (g != null) g.addProperty("sales", i(g, "sales") + i(e.getAsJsonObject(), "num"));
            }
            msg(s(u, "id"), msgType(o), "订单" + s(o, "orderNo") + "已支付成功", s(o, "id"));
            return done("支付成功");
        }
        JsonObject c = cfg.getAsJsonObject("pay");
        Object data;
        if (way.equals("wechat")) {
            // The prepay id is built here from the order number and random digits, while in WeChat
            // Pay the app's prepayid is the one WeChat's unified-order request returns, so these
            // parameters are never registered with WeChat.
            JsonObject p = obj("appid", s(c, "wxAppId"), "noncestr", randomDigits(16), "package", "Sign=WXPay", "partnerid", s(c, "wxPartnerId"),
                    "prepayid", "wx" + s(o, "orderNo") + randomDigits(6), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder b = new StringBuilder();
            for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) b.append(k).append('=').append(s(p, k)).append('&');
            p.addProperty("sign", md5(b + "key=" + s(c, "payKey")).toUpperCase());
            data = p;
        } else {
            String biz = obj("out_trade_no", s(o, "orderNo"), "total_amount", money(d(o, "payMoney")), "subject", "订单" + s(o, "orderNo"),
                    "product_code", "QUICK_MSECURITY_PAY").toString();
            // Alipay's app-pay order string carries a sign_type and is signed with the merchant's
            // RSA or RSA2 private key. This stub adds no sign_type and signs with an MD5 of the
            // query joined to payKey.
            String q = "app_id=" + enc(s(c, "alipayAppId")) + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                    + enc(now()) + "&version=1.0";
            data = q + "&sign=" + md5(q + s(c, "payKey"));
        }
        return obj("resultState", "1", "msg", s(o, "id"), "data", data, "otherData", obj("balance", 0));
    }

    static String msgType(JsonObject order) {
        return s(order, "type").equals("goods") ? "order" : "service";
    }

    /** 该用户买过（未取消的订单里）这件商品的数量 */
    int bought(JsonObject u, JsonObject g) {
        int n = 0;
        if (u == null) return 0;
        for (JsonObject o : where("orders", o -> s(o, "userId").equals(s(u, "id")) && i(o, "state") != 0))
            for (JsonElement e : o.getAsJsonArray("orderGoods")) if (s(e.getAsJsonObject(), "goodsId").equals(s(g, "id"))) n += i(e.getAsJsonObject(), "num");
        return n;
    }

    static JsonObject product(JsonObject g, String productId) {
        if (g != null) for (JsonElement p : g.getAsJsonArray("product")) if (s(p.getAsJsonObject(), "id").equals(productId)) return p.getAsJsonObject();
        return null;
    }

    static String kind(JsonObject g) {
        String t = s(g, "goodsType");
        return t.isEmpty() ? "" : t.equals("memberService") || t.equals("lifeService") ? "service" : "goods";
    }

    // ---------------- 账户小工具 ----------------

    /** 福币变动：改余额、记明细（state 1 收入 / 2 支出）、发钱包消息 */
    void wallet(JsonObject u, double amount, String info, String type, String objId) {
        u.addProperty("balance", round(d(u, "balance") + amount));
        JsonObject m = insert("money", obj("userId", s(u, "id"), "quota", money(Math.abs(amount)), "info", info, "type", type,
                "objId", objId, "state", amount >= 0 ? "1" : "2"));
        msg(s(u, "id"), "wallet", info + (amount >= 0 ? " +" : " -") + money(Math.abs(amount)) + "福币", s(m, "id"));
    }

    void msg(String uid, String type, String content, String fkId) {
        insert("messages", obj("userId", uid, "type", type, "content", content, "fkId", fkId, "read", 0));
    }

    int unread(String uid) {
        return where("messages", o -> s(o, "userId").equals(uid) && i(o, "read") == 0).size();
    }

    boolean signed(String phone, String stamp, String secret) {
        for (JsonElement salt : cfg.getAsJsonArray("signSalts"))
            if (md5(phone + stamp + salt.getAsString()).equalsIgnoreCase(secret)) return true;
        return false;
    }

    void checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() - Long.parseLong(c[1]) > 10 * 60_000L) throw new Fail("验证码错误或已过期");
        codes.remove(phone);
    }

    boolean drawOpen(JsonObject u) {
        JsonObject ga = cfg.getAsJsonObject("goodsActivity");
        return u != null && s(ga, "endTime").compareTo(now()) > 0
                && first("exchangeCodes", o -> s(o, "userId").equals(s(u, "id")) && s(o, "activityId").equals(s(ga, "id"))) == null;
    }

    List<JsonObject> addresses(String uid) {
        List<JsonObject> rows = where("addresses", o -> s(o, "userId").equals(uid));
        rows.sort(Comparator.comparingInt(o -> -i(o, "isDefault")));
        return rows;
    }

    String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    // ---------------- 视图 ----------------

    static JsonObject addressView(JsonObject o) {
        return pick(o, "id", "linkMan", "linkPhone", "address", "area", "street", "community", "smallArea", "areaId", "sex", "isDefault");
    }

    static JsonObject stationView(JsonObject o) {
        return pick(o, "id", "name", "address", "img", "lat", "lon", "communityId");
    }

    /** 发布人昵称/头像（行里自带的优先，系统发布的没有 userId） */
    JsonObject by(JsonObject row, JsonObject v) {
        JsonObject u = find("users", s(row, "userId"));
        if (s(v, "nickname").isEmpty()) v.addProperty("nickname", u == null ? s(row, "nickname") : s(u, "nickname"));
        if (s(v, "headImg").isEmpty()) v.addProperty("headImg", u == null ? s(row, "headImg") : s(u, "headImg"));
        return v;
    }

    JsonObject postView(JsonObject o, JsonObject me) {
        JsonObject v = by(o, o.deepCopy());
        v.addProperty("userType", s(o, "userId").isEmpty() ? "admin" : "user");
        String[] imgs = s(o, "imgs").isEmpty() ? new String[0] : s(o, "imgs").split(",");
        v.addProperty("fileType", !s(o, "video").isEmpty() ? "video" : imgs.length > 0 ? "img" : "noMedia");
        v.addProperty("img", !s(o, "videoImg").isEmpty() ? s(o, "videoImg") : imgs.length > 0 ? imgs[0] : "");
        v.addProperty("smallAreaName", s(find("areas", s(o, "areaId")), "name"));
        JsonObject type = find("baseData", s(o, "typeId"));
        v.addProperty("typeName", type == null ? s(o, "typeId") : s(type, "name"));
        if (!o.has("content")) v.addProperty("content", s(o, "remarks"));
        if (!o.has("agencyFee")) v.addProperty("agencyFee", "0");
        return mark(v, o, me);
    }

    JsonObject articleView(JsonObject o, JsonObject me) {
        JsonObject v = mark(o.deepCopy(), o, me);
        v.addProperty("isAppointment", i(v, "isEnroll"));
        return v;
    }

    /** 当前用户是否点过赞、报过名 */
    JsonObject mark(JsonObject v, JsonObject o, JsonObject me) {
        String uid = s(me, "id");
        v.addProperty("isLike", first("likes", x -> s(x, "objId").equals(s(o, "id")) && s(x, "userId").equals(uid)) != null ? 1 : 0);
        v.addProperty("isEnroll", first("enrolls", x -> s(x, "objId").equals(s(o, "id")) && s(x, "userId").equals(uid)) != null ? 1 : 0);
        return v;
    }

    JsonObject enroll(Req r, JsonObject o, String deadline) {
        String uid = r.uid();
        if (!s(o, deadline).isEmpty() && s(o, deadline).compareTo(now()) < 0) throw new Fail("报名已截止");
        if (first("enrolls", x -> s(x, "objId").equals(s(o, "id")) && s(x, "userId").equals(uid)) != null) throw new Fail("你已报名");
        insert("enrolls", obj("objId", s(o, "id"), "userId", uid));
        msg(uid, "signUp", "你已成功报名：" + title(o), s(o, "id"));
        return done("报名成功");
    }

    JsonObject target(String id) {
        JsonObject o = find("articles", id);
        if (o == null) o = find("posts", id);
        if (o == null) throw new Fail("内容不存在");
        return o;
    }

    JsonObject personView(JsonObject o) {
        JsonObject v = o.deepCopy();
        if (!o.has("content")) v.addProperty("content", s(o, "remarks"));
        return v;
    }

    JsonObject jobView(JsonObject o) {
        JsonObject v = by(o, o.deepCopy());
        v.addProperty("addressInfo", s(o, "area") + s(o, "address"));
        v.addProperty("sex", i(find("users", s(o, "userId")), "sex"));
        return v;
    }

    String settledName(JsonObject shop) {
        return s(find("baseData", s(shop, "settledType")), "name");
    }

    JsonObject shopView(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("shopTypeName", s(find("baseData", s(o, "shopType")), "name"));
        v.addProperty("settledTypeName", settledName(o));
        v.addProperty("img", s(o, "firstImg"));
        if (!o.has("content")) v.addProperty("content", s(o, "remarks"));
        return v;
    }

    JsonObject goodsView(JsonObject g, JsonObject me) {
        JsonObject v = g.deepCopy();
        v.remove("category");
        int total = 0;
        for (JsonElement p : g.getAsJsonArray("product")) total += i(p.getAsJsonObject(), "num");
        v.addProperty("totalNum", total);
        v.addProperty("num", total);
        v.addProperty("limitByNum", s(g, "goodsType").equals("limit") ? bought(me, g) : 0);
        v.addProperty("isCollection", me != null && first("collects", o -> s(o, "userId").equals(s(me, "id")) && s(o, "goodsId").equals(s(g, "id"))) != null ? 1 : 0);
        return v;
    }

    JsonObject cartView(JsonObject c) {
        JsonObject g = find("goods", s(c, "goodsId")), p = product(g, s(c, "productId"));
        JsonObject v = pick(c, "id", "goodsId", "productId", "num");
        v.addProperty("isDel", p == null ? 1 : 0);
        v.addProperty("price", d(p, "price"));
        v.addProperty("goodsName", s(g, "goodsName"));
        v.addProperty("norms", s(p, "norms"));
        v.addProperty("goodsType", s(g, "goodsType"));
        v.addProperty("img", s(p, "img").isEmpty() ? s(g, "firstImg") : s(p, "img"));
        return v;
    }

    JsonObject communityBean(JsonObject c) {
        JsonObject v = pick(c, "id", "name");
        for (String k : COMMUNITY_IMGS) v.addProperty(k, img(c, k));
        return v;
    }

    /** 社区信息：名称、简介、上级街道/区/市/省，以及社区页各菜单的图 */
    JsonObject communityInfo(String id) {
        JsonObject c = need("areas", id, "未获取到社区信息");
        JsonObject street = find("areas", s(c, "upId")), area = find("areas", s(street, "upId")), city = find("areas", s(area, "upId"));
        JsonObject v = pick(c, "name", "content");
        v.addProperty("streetId", s(c, "upId"));
        v.addProperty("area", s(area, "name"));
        v.addProperty("city", s(city, "name"));
        v.addProperty("province", s(find("areas", s(city, "upId")), "name"));
        for (String k : COMMUNITY_MENU) v.addProperty(k, img(c, k));
        return v;
    }

    /** 种子里没给的图用占位图地址（/img/ 由服务器画成纯色 PNG） */
    static String img(JsonObject o, String k) {
        return s(o, k).isEmpty() ? "img/" + k + ".png" : s(o, k);
    }

    static String title(JsonObject o) {
        for (String k : new String[]{"name", "title", "goodsName", "shopName", "serviceName", "position", "declaration", "remarks"})
            if (!s(o, k).isEmpty()) return s(o, k);
        return "";
    }

    static boolean atStation(JsonObject o, String stationId) {
        return s(o, "stationId").isEmpty() || stationId.isEmpty() || s(o, "stationId").equals(stationId);
    }

    /** 树里的层级：没有上级的是 1 */
    static int depth(List<JsonObject> rows, JsonObject o) {
        int depth = 1;
        for (String up = s(o, "upId"); !up.isEmpty(); depth++) {
            JsonObject parent = null;
            for (JsonObject x : rows) if (s(x, "id").equals(up)) parent = x;
            if (parent == null) break;
            up = s(parent, "upId");
        }
        return depth;
    }

    static JsonArray tree(List<JsonObject> rows, Predicate<JsonObject> roots, int levels) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            if (!roots.test(o)) continue;
            JsonObject n = pick(o, "id", "name", "icon");
            n.add("sonList", levels > 1 ? tree(rows, c -> s(c, "upId").equals(s(o, "id")), levels - 1) : new JsonArray());
            out.add(n);
        }
        return out;
    }

    static JsonObject asInt(JsonObject reply) {
        reply.addProperty("resultState", 1);
        return reply;
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int c = Integer.compare(k < x.length ? (int) num(x[k]) : 0, k < y.length ? (int) num(y[k]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
