// Stands in for the app's backend API of course plans, online and offline courses, study notes and points.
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
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

/** Courses ("courses", id lgcSn, asked for as lgnSn; _particis: ids of the users who take it) of a branch (_deptId): the plan lists, details, saves and deletes. */
final class ApiCourse {
    private ApiCourse() {
    }

    static void routes(Map<String, Api.Handler> m) {
        m.put("api/party/getCourseList", ApiCourse::courseList);
        m.put("api/party/getMyCoursePlanList", r -> {
            String me = s(me(r), "userId");
            return ok(page(sortDesc(S.list("courses", c -> c.getAsJsonArray("_particis").contains(new JsonPrimitive(me))), "publTime"), r));
        });
        m.put("api/party/queryCourseDetail", ApiCourse::detail);
        m.put("api/party/uploadStudyNote", ApiCourse::uploadStudyNote);
        m.put("api/party/getStudyNote", r -> {
            String me = s(me(r), "userId");
            JsonObject note = new JsonObject();
            for (JsonObject n : S.list("studyNotes", n -> me.equals(s(n, "userId")) && s(n, "courseId").equals(r.str("id")))) {
                note.add("id", n.get("courseId"));
                note.add("content", n.get("experi"));
                note.add("pics", n.get("pics"));
            }
            return ok(note);
        });
        m.put("api/party/deleteCourse", r -> {
            me(r);
            found(S.get("courses", "lgcSn", r.str("lgnSn")), "该课程不存在");
            S.delete("courses", "lgcSn", r.str("lgnSn"));
            return ok(null);
        });
    }

    /** type 1: courses not yet ended, 2: ended ones, else all; of the deptId asked or the caller's branch. */
    private static JsonObject courseList(Req r) {
        String dept = r.str("deptId") != null ? r.str("deptId") : s(me(r), "deptId");
        int type = r.num("type", 0);
        long now = System.currentTimeMillis();
        List<JsonObject> courses = S.list("courses", c -> dept.equals(s(c, "_deptId"))
                && (type == 1 ? c.get("endTime").getAsLong() >= now : type != 2 || c.get("endTime").getAsLong() < now));
        return ok(page(sortDesc(courses, "publTime"), r));
    }

    /** The course with its takers (particiList): each one's progress and study note (experi). */
    private static JsonObject detail(Req r) {
        me(r);
        JsonObject c = found(S.get("courses", "lgcSn", r.str("lgnSn")), "该课程不存在");
        JsonArray men = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("_particis")) {
            JsonObject u = S.get("users", "userId", id.getAsString());
            JsonObject man = new JsonObject();
            man.add("userId", u.get("userId"));
            man.add("userName", u.get("realName"));
            man.add("realName", u.get("realName"));
            man.add("process", c.has("_progress") ? c.getAsJsonObject("_progress").get(id.getAsString()) : null);
            for (JsonObject n : S.list("studyNotes", n -> c.get("lgcSn").getAsString().equals(s(n, "courseId")) && id.getAsString().equals(s(n, "userId")))) {
                man.add("experi", n.get("experi"));
            }
            men.add(man);
        }
        c.add("particiList", men);
        return ok(pub(c));
    }

    /** The caller's note (experi, pics) on course id: a new one, or the caller's earlier one changed. */
    private static JsonObject uploadStudyNote(Req r) {
        String me = s(me(r), "userId");
        found(S.get("courses", "lgcSn", r.str("id")), "该课程不存在");
        JsonObject note = new JsonObject();
        for (JsonObject n : S.list("studyNotes", n -> me.equals(s(n, "userId")) && s(n, "courseId").equals(r.str("id")))) {
            note.add("lgcSn", n.get("lgcSn"));
        }
        note.addProperty("courseId", r.str("id"));
        note.addProperty("userId", me);
        note.addProperty("experi", r.str("content"));
        note.add("pics", r.body.has("pics") ? r.body.get("pics") : new JsonArray());
        note.addProperty("publTime", System.currentTimeMillis());
        S.save("studyNotes", "lgcSn", note);
        return ok(null);
    }
}
