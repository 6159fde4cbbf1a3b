// Stands in for the app's backend API (the backend cannot be had): think reports, heart talks, focal-group study, file upload.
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

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * Think reports ("thinkReports"), heart talks ("heartTalks") and focal-group sessions
 * ("focalGroups"), keyed by lgcSn, with their attachments from the uploaded "files". The
 * server's own "_deptId" is the writer's branch, for the organisation screens' browse mode.
 */
final class ApiReports {
    private ApiReports() {
    }

    static void routes(Map<String, Api.Handler> m) {
        m.put("api/pcthinkingreport/list", r -> list("thinkReports", r, "createTime", o -> mine(o, r, "createBy")));
        m.put("api/pcthinkingreport/info", r -> ok(detail("thinkReports", r.arg)));
        m.put("api/pcthinkingreport/saveOrUpdate", r -> save("thinkReports", r, "writeTime", "createByNm"));
        m.put("api/pcthinkingreport/delete", r -> delete("thinkReports", r));
        m.put("api/pctalk/list", r -> list("heartTalks", r, "talkTime",
                o -> mine(o, r, "createBy") || mine(o, r, "talkPerson") || mine(o, r, "talkObject")));
        m.put("api/pctalk/info", r -> ok(detail("heartTalks", r.arg)));
        m.put("api/pctalk/saveOrUpdate", ApiReports::saveTalk);
        m.put("api/pctalk/delete", r -> delete("heartTalks", r));
        m.put("api/pccentrestudy/list", r -> list("focalGroups", r, "createTime", o -> s(me(r), "highDeptId").equals(s(o, "deptId"))));
        m.put("api/pccentrestudy/info", r -> ok(detail("focalGroups", r.arg)));
        m.put("api/pccentrestudy/save", r -> save("focalGroups", r, "studyTime", "createByName"));
        m.put("api/pccentrestudy/saveOrUpdate", r -> save("focalGroups", r, "studyTime", "createByName"));
        m.put("api/pccentrestudy/delete", r -> delete("focalGroups", r));
    }

    /** A multipart file: kept as a file record whose lgcSn the saves attach. */
    /** In browse mode (a deptId) the branch's items, else the caller's own. */
    private static JsonObject list(String table, Req r, String time, java.util.function.Predicate<JsonObject> mine) {
        String dept = r.str("deptId");
        return ok(page(sortDesc(S.list(table, o -> dept == null || dept.isEmpty() ? mine.test(o) : dept.equals(s(o, "_deptId"))), time), r));
    }

    private static boolean mine(JsonObject o, Req r, String key) {
        return s(me(r), "userId").equals(s(o, key));
    }

    private static JsonObject detail(String table, String lgcSn) {
        return pub(found(S.get(table, "lgcSn", lgcSn), "该记录不存在"));
    }

    /** New (no lgcSn) or edited item from the posted fields; a "yyyy-MM-dd" time field becomes ms. */
    private static JsonObject save(String table, Req r, String timeKey, String nameKey) throws ParseException {
        JsonObject user = me(r);
        JsonObject item = r.body.deepCopy();
        item.remove("token");
        String lgcSn = s(item, "lgcSn");
        if (lgcSn != null && !lgcSn.isEmpty()) {
            found(S.get(table, "lgcSn", lgcSn), "该记录不存在");
        } else {
            item.add("createBy", user.get("userId"));
            item.add(nameKey, user.get("realName"));
            item.addProperty("createTime", System.currentTimeMillis());
            item.add("deptId", user.get("highDeptId"));
            item.add("_deptId", user.get("deptId"));
        }
        if (s(item, timeKey) != null) {
            item.addProperty(timeKey, new SimpleDateFormat("yyyy-MM-dd").parse(s(item, timeKey)).getTime());
        }
        JsonArray attach = new JsonArray();
        if (item.has("attachs")) {
            for (JsonElement sn : item.remove("attachs").getAsJsonArray()) {
                attach.add(found(S.get("files", "lgcSn", sn.getAsString()), "附件不存在"));
            }
        }
        item.add("attach", attach);
        S.save(table, "lgcSn", item);
        return done("保存成功");
    }

    /** A talk also names the two people talked with. */
    private static JsonObject saveTalk(Req r) throws ParseException {
        for (String key : new String[] {"talkPerson", "talkObject"}) {
            JsonObject man = S.get("users", "userId", r.str(key));
            if (man != null) {
                r.body.add(key + "Nm", man.get("realName"));
            }
        }
        return save("heartTalks", r, "talkTime", "createByNm");
    }

    /** The body is a JSON array of lgcSns. */
    private static JsonObject delete(String table, Req r) {
        me(r);
        for (JsonElement sn : JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)).getAsJsonArray()) {
            if (!S.delete(table, "lgcSn", sn.getAsString())) {
                throw new Api.Fail(1, "该记录不存在");
            }
        }
        return done("删除成功");
    }

    private static JsonObject done(String msg) {
        JsonObject o = ok(null);
        o.addProperty("msg", msg);
        return o;
    }
}
