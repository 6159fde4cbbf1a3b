// Stands in for the app's backend API (the backend cannot be had): one handler per path that net/HttpUtil calls.
package cn.com.brirerel.party.standin;

import cn.com.brirerel.party.standin.StandInServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths the stand-in server answers, each a small handler over the Store, and the reply shapes
 * the app parses: {"code":0,"msg":"success","data":...}, pages as
 * {currPage,totalPage,pageSize,totalCount,list}. Fields starting with "_" are the server's own
 * (password, recipients, assignee) and never leave it.
 */
final class Api {
    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A refusal the app shows: a non-zero code with its msg. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Store S = StandInServer.STORE;
    private static final List<String> OFFICER_ROLES = Arrays.asList("BRANCH_SECRETARY", "BRANCH_AFFAIR",
            "COMMITTE_SECRETARY", "COMMITTE_MEMBER", "COMMITTE_AFFAIR");

    /** Path (after the base address's "/m/", or the whole path for other hosts) to handler. */
    static Map<String, Handler> routes() {
        Map<String, Handler> m = new HashMap<String, Handler>();
        // start: boot/guide page, dictionaries, configuration
        m.put("resources/mobileConfig/educloud/boot/android/boot.json", r -> S.obj("boot"));
        m.put("api/dict/getAll", r -> ok(listData(S.list("dicts", null))));
        m.put("api/config/list", r -> ok(listData(S.list("configs", null))));
        // account
        m.put("api/login", Api::login);
        m.put("api/userInfo", r -> ok(pub(me(r))));
        m.put("api/pcparticipantsrecod/globalParameter", Api::globalParameter);
        // home tab: news and notices
        m.put("api/pcnews/newsList", Api::newsList);
        m.put("api/pcnews/myNewsList", r -> {
            String me = s(me(r), "userId");
            return ok(page(sortDesc(S.list("news", n -> me.equals(s(n, "publId"))), "publTime"), r));
        });
        m.put("api/pcnews/newsInfo", r -> {
            JsonObject news = pub(found(S.get("news", "lgcSn", r.str("lgcSn")), "该新闻不存在"));
            if (!news.has("urlList")) {
                news.add("urlList", new JsonArray()); // a news without pictures has an empty list
            }
            return ok(news);
        });
        m.put("api/pcnews/notiList", Api::notiList);
        // to-do tab
        m.put("api/gtasks/list", Api::todoTypes);
        m.put("api/gtasks/getListByType", r -> {
            String me = s(me(r), "userId");
            String type = r.str("type");
            return ok(page(sortDesc(S.list("todos", t -> me.equals(s(t, "_userId")) && type != null
                    && type.equalsIgnoreCase(ApiTodo.group(t))), "pubTime"), r));
        });
        // organisation tab
        m.put("sys/sysdept/deptList", Api::deptList);
        m.put("sys/sysuser/validateWatchDept", Api::validateWatchDept);
        m.put("sys/sysuser/userListByMinDept", Api::userListByMinDept);
        ApiTodo.routes(m);
        ApiAccount.routes(m);
        ApiLibrary.routes(m);
        ApiCourseware.routes(m);
        ApiOrganization.routes(m);
        ApiUpdate.routes(m);
        ApiReports.routes(m);
        ApiTask.routes(m);
        ApiNews.routes(m);
        ApiCourse.routes(m);
        ApiActivities.routes(m);
        ApiMeeting.routes(m);
        return m;
    }

    // ---- handlers -------------------------------------------------------------------------

    private static JsonObject login(Req r) {
        String account = r.str("mobile");
        JsonObject user = null;
        for (JsonObject u : S.list("users", u -> account != null
                && (account.equals(s(u, "mobile")) || account.equals(s(u, "username"))))) {
            user = u;
        }
        if (user == null || !String.valueOf(s(user, "_password")).equals(r.str("password"))) {
            throw new Fail(1, "用户名或密码错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", S.newToken(user.get("userId").getAsInt()));
        // An instant 7 days ahead in ms: still in the future if read as seconds or as a duration.
        data.addProperty("expire", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        data.add("platId", user.get("platId"));
        data.add("platList", listData(S.list("platforms", null)).get("list"));
        return ok(data);
    }

    private static JsonObject globalParameter(Req r) {
        String me = s(me(r), "userId");
        int unread = S.list("notices", n -> visibleTo(n, me) && !has(n.getAsJsonArray("_readBy"), me)).size();
        List<JsonObject> todos = S.list("todos", t -> me.equals(s(t, "_userId")));
        boolean task = false;
        for (JsonObject t : todos) {
            task |= "TASK".equals(s(t, "type"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("unreadCount", unread);
        data.addProperty("todo", !todos.isEmpty());
        data.addProperty("task", task);
        return ok(data);
    }

    /** Published news of one newsTpcd; "NotNEWS" is every organisation type (not NEWS, KNOWLEDGE, SUPERVISION). */
    private static JsonObject newsList(Req r) {
        String tp = r.str("newsTpcd");
        List<JsonObject> news = S.list("news", n -> "COMPLT".equals(s(n, "publStcd")) && (tp == null || tp.isEmpty()
                || (tp.equals("NotNEWS") ? !Arrays.asList("NEWS", "KNOWLEDGE", "SUPERVISION").contains(s(n, "newsTpcd"))
                : tp.equalsIgnoreCase(s(n, "newsTpcd")))));
        news = sortDesc(news, "publTime");
        news.sort(Comparator.comparing((JsonObject n) -> !"1".equals(s(n, "isTop"))));
        return ok(page(news, r));
    }

    /** Notices sent to the caller (or to everyone), each with the caller's isRead "0"/"1"; isRead filters. */
    private static JsonObject notiList(Req r) {
        JsonObject user = user(r);
        String me = user == null ? null : s(user, "userId");
        String isRead = r.str("isRead");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject n : S.list("notices", n -> visibleTo(n, me))) {
            String read = has(n.getAsJsonArray("_readBy"), me) ? "1" : "0";
            if (isRead == null || isRead.isEmpty() || isRead.equals(read)) {
                n.addProperty("isRead", read);
                out.add(n);
            }
        }
        return ok(page(sortDesc(out, "publTime"), r));
    }

    /** One entry per to-do type the caller has: the newest item's title (and the count) and time. */
    private static JsonObject todoTypes(Req r) {
        String me = s(me(r), "userId");
        Map<String, List<JsonObject>> byType = new LinkedHashMap<String, List<JsonObject>>();
        for (JsonObject t : sortDesc(S.list("todos", t -> me.equals(s(t, "_userId"))), "pubTime")) {
            byType.computeIfAbsent(ApiTodo.group(t), k -> new ArrayList<JsonObject>()).add(t);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byType.entrySet()) {
            JsonObject newest = e.getValue().get(0);
            int n = e.getValue().size();
            JsonObject o = new JsonObject();
            o.addProperty("type", e.getKey());
            o.addProperty("title", s(newest, "title") + (n > 1 ? " 等" + n + "项" : ""));
            o.add("time", newest.get("pubTime"));
            out.add(o);
        }
        return ok(out);
    }

    /** The whole organisation tree, with members counted from the users held. */
    private static JsonObject deptList(Req r) {
        List<JsonObject> users = S.list("users", null);
        JsonArray out = new JsonArray();
        for (JsonObject d : S.list("depts", null)) {
            String id = s(d, "deptId");
            int members = 0;
            for (JsonObject u : users) {
                members += id.equals(s(u, "deptId")) || id.equals(s(u, "highDeptId")) ? 1 : 0;
            }
            d.addProperty("members", members);
            d.addProperty("nodeNum", S.list("depts", c -> id.equals(s(c, "parentId"))).size());
            out.add(pub(d));
        }
        return ok(out);
    }

    /** data true when the caller may open the department: its own, or any one for officers. */
    private static JsonObject validateWatchDept(Req r) {
        JsonObject user = me(r);
        String deptId = r.str("deptId");
        boolean officer = false;
        for (JsonElement role : user.getAsJsonArray("roleTpList")) {
            officer |= OFFICER_ROLES.contains(role.getAsString());
        }
        boolean may = S.get("depts", "deptId", deptId) != null && (officer || deptId.equals(s(user, "deptId")));
        return ok(new JsonPrimitive(may));
    }

    /** The members of the caller's branch (deptTp BRANCH) or of its committee (deptTp COMMITTE). */
    private static JsonObject userListByMinDept(Req r) {
        JsonObject user = me(r);
        String key = "COMMITTE".equalsIgnoreCase(r.str("deptTp")) ? "highDeptId" : "deptId";
        String dept = s(user, key);
        List<JsonObject> men = new ArrayList<JsonObject>();
        for (JsonObject u : S.list("users", u -> dept.equals(s(u, key)))) {
            men.add(person(u));
        }
        return ok(page(men, r));
    }

    /** A user as a row of the app's people lists. */
    static JsonObject person(JsonObject u) {
        JsonObject man = new JsonObject();
        man.add("userId", u.get("userId"));
        man.add("userName", u.get("realName"));
        man.add("realName", u.get("realName"));
        man.add("profile", u.get("profile"));
        man.add("picUrl", u.get("profile"));
        man.add("posName", u.get("roleName"));
        man.add("roleName", u.get("roleName"));
        return man;
    }

    // ---- helpers for handlers ---------------------------------------------------------------

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** The logged-in caller (by token), or null. */
    static JsonObject user(Req r) {
        Integer id = S.userOf(r.token());
        return id == null ? null : S.get("users", "userId", String.valueOf(id));
    }

    /** The logged-in caller; refuses the call without a valid token. */
    static JsonObject me(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return u;
    }

    static JsonObject found(JsonObject item, String missing) {
        if (item == null) {
            throw new Fail(1, missing);
        }
        return item;
    }

    /** A copy without the server's own "_" fields. */
    static JsonObject pub(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue());
            }
        }
        return copy;
    }

    /** {"list":[...]} */
    static JsonObject listData(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject o : items) {
            list.add(pub(o));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** One page of items, as the request asks (curPage/page, limit/pageSize; 1 and 10 by default). */
    static JsonObject page(List<JsonObject> items, Req r) {
        int page = Math.max(1, r.num("curPage", r.num("page", r.num("currPage", 1))));
        int size = r.num("limit", r.num("pageSize", 10));
        size = size > 0 ? size : 10;
        int from = Math.min(items.size(), (page - 1) * size);
        JsonObject data = listData(items.subList(from, Math.min(items.size(), from + size)));
        data.addProperty("currPage", page);
        data.addProperty("pageSize", size);
        data.addProperty("totalCount", items.size());
        data.addProperty("totalPage", (items.size() + size - 1) / size);
        return data;
    }

    /** Newest first by a time field. */
    static List<JsonObject> sortDesc(List<JsonObject> items, String timeKey) {
        items.sort(Comparator.comparing((JsonObject o) -> o.has(timeKey) ? o.get(timeKey).getAsLong() : 0L).reversed());
        return items;
    }

    /** A field as text (numbers as their digits), or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean has(JsonArray ids, String id) {
        if (ids != null && id != null) {
            for (JsonElement e : ids) {
                if (e.getAsString().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Notices without "_to" go to everyone; others to the listed users only. */
    private static boolean visibleTo(JsonObject notice, String userId) {
        return !notice.has("_to") || has(notice.getAsJsonArray("_to"), userId);
    }
}
