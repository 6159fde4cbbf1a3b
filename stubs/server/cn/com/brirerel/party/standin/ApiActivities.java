// Stands in for the backend's branch activity paths and its file upload (the backend cannot be had).
package cn.com.brirerel.party.standin;

import static cn.com.brirerel.party.standin.Api.S;
import static cn.com.brirerel.party.standin.Api.found;
import static cn.com.brirerel.party.standin.Api.me;
import static cn.com.brirerel.party.standin.Api.ok;
import static cn.com.brirerel.party.standin.Api.page;
import static cn.com.brirerel.party.standin.Api.pub;
import static cn.com.brirerel.party.standin.Api.s;
import static cn.com.brirerel.party.standin.Api.sortDesc;

import cn.com.brirerel.party.standin.StandInServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * Activities ("activities", by lgcSn) of a branch: people are kept as user ids (_organizer,
 * _recoder, _attend, _noAttend) and pictures as "files" lgcSns (_pics, _livePics), and are given
 * out as the beans the app reads. Type 1 lists the activities not yet ended, type 2 the ended ones.
 */
final class ApiActivities {

    static void routes(Map<String, Api.Handler> m) {
        m.put("api/activity/getActivityList", r -> {
            String dept = r.str("deptId") == null ? s(me(r), "deptId") : r.str("deptId");
            long now = System.currentTimeMillis();
            boolean ended = r.num("type", 1) == 2;
            java.util.List<JsonObject> list = sortDesc(S.list("activities", a -> dept.equals(s(a, "deptId"))
                    && (a.get("endTime").getAsLong() < now) == ended), "startTime");
            for (JsonObject a : list) {
                a.add("host", name(a.get("_organizer")));
                a.add("recoder", name(a.get("_recoder")));
            }
            return ok(page(list, r));
        });
        m.put("api/activity/getActivityDetail", r -> ok(detail(found(S.get("activities", "lgcSn", r.str("lgnSn")), "该活动不存在"))));
        m.put("api/activity/publishActivity", r -> publish(r, "activities", "发布成功"));
        // Meeting and offline course records share this path (ApiCourse, registered before).
        Api.Handler course = m.get("api/activity/updateActivity");
        m.put("api/activity/updateActivity", r -> {
            String table = S.get("meetings", "lgcSn", r.str("id")) != null ? "meetings" : "activities";
            if (course != null && S.get(table, "lgcSn", r.str("id")) == null) {
                return course.handle(r);
            }
            found(S.get(table, "lgcSn", r.str("id")), "该活动不存在");
            JsonObject a = new JsonObject();
            a.addProperty("lgcSn", r.str("id"));
            a.addProperty("isUpdate", true);
            a.addProperty("mtngRecord", r.str("content"));
            a.add("_noAttend", ids(r.str("noAttendList")));
            a.add("_livePics", ids(r.str("picList")));
            S.save(table, "lgcSn", a);
            return Api.fail(0, "保存成功");
        });
        m.put("api/activity/deleteActivity", ApiActivities::delete);
    }

    /** The app's delete of an activity from its list goes through the meeting delete path. */
    static JsonObject delete(Req r) {
        me(r);
        if (!S.delete("activities", "lgcSn", r.str("lgnSn"))) {
            throw new Api.Fail(1, "该活动不存在");
        }
        return Api.fail(0, "删除成功");
    }

    /** Saves an activity or meeting as sent by the create screens. */
    static JsonObject publish(Req r, String table, String msg) throws ParseException {
        JsonObject user = me(r);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonObject a = new JsonObject();
        for (String k : new String[] {"lgcSn", "mtngTopic", "busiTpcd", "mtngWhere", "mtngCntn", "mtngType"}) {
            a.addProperty(k, r.str(k));
        }
        a.addProperty("startTime", f.parse(r.str("startTime")).getTime());
        a.addProperty("endTime", f.parse(r.str("endTime")).getTime());
        a.add("deptId", user.get("deptId"));
        a.add("publId", user.get("userId"));
        a.addProperty("publTime", System.currentTimeMillis());
        a.addProperty("_organizer", r.num("organizer", 0));
        a.addProperty("_recoder", r.num("recoder", 0));
        a.add("_attend", ids(r.str("attachList")));
        a.add("_pics", ids(r.str("picList")));
        S.save(table, "lgcSn", a);
        return Api.fail(0, msg);
    }

    /** An activity or meeting with its people and pictures, as the app's detail beans. */
    static JsonObject detail(JsonObject a) {
        JsonObject d = pub(a);
        d.add("host", man(a.get("_organizer")));
        d.add("recoder", man(a.get("_recoder")));
        JsonArray all = men(a.getAsJsonArray("_attend"));
        JsonArray absent = men(a.getAsJsonArray("_noAttend"));
        JsonArray attend = new JsonArray();
        for (JsonElement m : all) {
            if (!absent.contains(m)) {
                attend.add(m);
            }
        }
        d.add("allAttendList", all);
        d.add("attendList", attend);
        d.add("noAttendList", absent);
        d.addProperty("attendTotal", attend.size());
        d.addProperty("noAttendTotal", absent.size());
        JsonArray pics = new JsonArray();
        pics(pics, a.getAsJsonArray("_pics"), "CONTENT");
        pics(pics, a.getAsJsonArray("_livePics"), "LIVE");
        d.add("picList", pics);
        return d;
    }

    private static void pics(JsonArray out, JsonArray ids, String tpcd) {
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject f = S.get("files", "lgcSn", id.getAsString());
            if (f != null) {
                f.addProperty("atchPicTpcd", tpcd);
                out.add(f);
            }
        }
    }

    /** Ids sent as a JSON array (or nothing). */
    static JsonArray ids(String json) {
        return json == null ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    static JsonArray men(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonElement m = man(id);
            if (!m.isJsonNull()) {
                out.add(m);
            }
        }
        return out;
    }

    /** A user as the app's ManBean, or JSON null. */
    static JsonElement man(JsonElement id) {
        JsonObject u = id == null ? null : S.get("users", "userId", id.getAsString());
        return u == null ? com.google.gson.JsonNull.INSTANCE : Api.person(u);
    }

    static JsonElement name(JsonElement id) {
        JsonElement m = man(id);
        return m.isJsonNull() ? m : m.getAsJsonObject().get("realName");
    }
}
