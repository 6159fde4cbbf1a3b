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

import java.text.ParseException;
import java.text.SimpleDateFormat;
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
            List<JsonObject> mine = S.list("courses", c -> c.getAsJsonArray("_particis").contains(new JsonPrimitive(me)));
            // each with the caller's own progress (process), as the detail's particiList holds it
            mine.forEach(c -> c.add("process", c.has("_progress") ? c.getAsJsonObject("_progress").get(me) : null));
            return ok(page(sortDesc(mine, "publTime"), r));
        });
        m.put("api/party/queryCourseDetail", ApiCourse::detail);
        m.put("api/party/uploadStudyNote", ApiCourse::uploadStudyNote);
        m.put("api/party/getStudyNote", r -> {
            String me = s(me(r), "userId");
            JsonObject note = new JsonObject();
            for (JsonObject n : S.list("studyNotes", n -> me.equals(s(n, "userId")) && r.str("id").equals(s(n, "courseId")))) {
                note.add("id", n.get("courseId"));
                note.add("content", n.get("experi"));
                note.add("pics", n.get("pics"));
            }
            return ok(note);
        });
        // a course's notes; their comments and likes are ApiNews' "discuss"
        m.put("api/party/getStudyNoteList", ApiCourse::studyNoteList);
        m.put("api/party/addOnlineCourse", r -> {
            JsonObject c = newCourse(r, "ONLINE");
            JsonArray media = new JsonArray();
            for (JsonElement id : r.body.getAsJsonArray("mediasList")) {
                JsonObject w = found(S.get("coursewares", "lgcSn", id.getAsString()), "该课件不存在");
                JsonObject one = new JsonObject();
                one.add("mediaId", w.get("lgcSn"));
                one.add("mediaName", w.get("corsNm"));
                one.add("mediaDetail", w.get("corsIntro"));
                one.add("urls", new JsonArray());
                media.add(one);
            }
            c.add("mediaList", media);
            c.addProperty("startTime", System.currentTimeMillis());
            S.save("courses", "lgcSn", c);
            return saved("发布成功");
        });
        m.put("api/party/addOffCourse", r -> {
            S.save("courses", "lgcSn", offline(r, newCourse(r, "OFFLINE")));
            return saved("发起党课成功");
        });
        m.put("api/party/updateOfflineCourse", r -> {
            JsonObject c = offline(r, newCourse(r, "OFFLINE"));
            c.add("lgcSn", found(S.get("courses", "lgcSn", r.str("lgcSn")), "该课程不存在").get("lgcSn"));
            S.save("courses", "lgcSn", c);
            return saved("修改成功");
        });
        // The record (党课纪要) of an offline course: its text, live pictures and absentees.
        m.put("api/activity/updateActivity", r -> {
            me(r);
            JsonObject c = found(S.get("courses", "lgcSn", r.str("id")), "该课程不存在");
            c.addProperty("mtngRecord", r.str("content"));
            c.addProperty("isUpdate", true);
            JsonArray pics = c.has("picUrls") ? c.getAsJsonArray("picUrls") : new JsonArray();
            pics.addAll(files(r.body.getAsJsonArray("picList"), "LIVE"));
            c.add("picUrls", pics);
            JsonArray absent = new JsonArray();
            for (JsonElement id : r.body.getAsJsonArray("noAttendList")) {
                absent.add(man(id.getAsString()));
            }
            c.add("noAttendList", absent);
            S.save("courses", "lgcSn", c);
            return saved("提交成功");
        });
        m.put("api/party/deleteCourse", r -> {
            me(r);
            found(S.get("courses", "lgcSn", r.str("lgnSn")), "该课程不存在");
            S.delete("courses", "lgcSn", r.str("lgnSn"));
            return ok(null);
        });
    }

    /** A course of the caller's branch from the posted name, end time ("yyyy-MM-dd HH:mm:ss") and takers (attachList). */
    private static JsonObject newCourse(Req r, String type) {
        JsonObject me = me(r);
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("mtngTopic", r.str("mtngTopic"));
        c.addProperty("mtngSt", "PUBLISHED");
        c.addProperty("endTime", time(r.str("endTime")));
        c.addProperty("publTime", System.currentTimeMillis());
        c.add("publId", me.get("userId"));
        JsonObject publisher = new JsonObject();
        publisher.add("pubId", me.get("userId"));
        publisher.add("userName", me.get("realName"));
        c.add("publisher", publisher);
        c.add("_deptId", me.get("deptId"));
        c.add("_particis", r.body.getAsJsonArray("attachList"));
        return c;
    }

    /** The offline fields: start, place, speaker, organizer, content, recorder (recoderId) and pictures (picList). */
    private static JsonObject offline(Req r, JsonObject c) {
        c.addProperty("startTime", time(r.str("startTime")));
        for (String key : new String[] {"mtngWhere", "speaker", "organizer", "mtngCntn"}) {
            c.addProperty(key, r.str(key));
        }
        c.add("recoder", man(r.str("recoderId")));
        c.add("picUrls", files(r.body.getAsJsonArray("picList"), "CONTENT"));
        return c;
    }

    private static JsonObject man(String userId) {
        JsonObject u = found(S.get("users", "userId", userId), "该用户不存在");
        JsonObject man = new JsonObject();
        man.add("userId", u.get("userId"));
        man.add("realName", u.get("realName"));
        return man;
    }

    /** The uploaded files of the ids, as pictures of the kind (atchPicTpcd). */
    private static JsonArray files(JsonArray ids, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject f = pub(found(S.get("files", "lgcSn", id.getAsString()), "附件不存在"));
            f.addProperty("atchPicTpcd", kind);
            out.add(f);
        }
        return out;
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    private static JsonObject saved(String msg) {
        JsonObject o = ok(null);
        o.addProperty("msg", msg);
        return o;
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

    /** The course with its takers (particiList): each one's progress and study note (experi); those not absent are its attendList. */
    private static JsonObject detail(Req r) {
        me(r);
        JsonObject c = found(S.get("courses", "lgcSn", r.str("lgnSn")), "该课程不存在");
        JsonArray men = new JsonArray();
        JsonArray attend = new JsonArray();
        JsonArray absent = new JsonArray();
        for (JsonElement man : c.has("noAttendList") ? c.getAsJsonArray("noAttendList") : new JsonArray()) {
            absent.add(man.getAsJsonObject().get("userId"));
        }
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
            if (!absent.contains(u.get("userId"))) {
                attend.add(man);
            }
        }
        c.add("particiList", men);
        c.add("attendList", attend);
        return ok(pub(c));
    }

    /** The caller's note (experi, pics) on course id: a new one, or the caller's earlier one changed. */
    private static JsonObject uploadStudyNote(Req r) {
        String me = s(me(r), "userId");
        found(S.get("courses", "lgcSn", r.str("id")), "该课程不存在");
        JsonObject note = new JsonObject();
        for (JsonObject n : S.list("studyNotes", n -> me.equals(s(n, "userId")) && r.str("id").equals(s(n, "courseId")))) {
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

    /** The notes on the course of the path, each with its comments and likes (PRAISE) and whether the caller likes it. */
    private static JsonObject studyNoteList(Req r) {
        String me = s(me(r), "userId");
        JsonArray out = new JsonArray();
        for (JsonObject n : sortDesc(S.list("studyNotes", n -> r.arg.equals(s(n, "courseId"))), "publTime")) {
            JsonObject u = S.get("users", "userId", s(n, "userId"));
            JsonObject o = new JsonObject();
            o.add("lgcSn", n.get("lgcSn"));
            o.add("prtpntSn", u.get("userId"));
            o.add("prtpntName", u.get("realName"));
            o.add("experi", n.get("experi"));
            o.add("modifyTime", n.get("publTime"));
            List<JsonObject> said = S.list("discuss", d -> s(n, "lgcSn").equals(s(d, "busiSn")));
            int praises = 0;
            for (JsonObject d : said) {
                if ("PRAISE".equals(s(d, "discussTpcd"))) {
                    praises++;
                    if (me.equals(s(d, "createBy"))) {
                        o.addProperty("isPraise", "1");
                        o.add("praiseSn", d.get("lgcSn"));
                    }
                }
            }
            o.addProperty("praiseCount", praises);
            o.add("list", Api.listData(said).get("list"));
            out.add(o);
        }
        return ok(out);
    }
}
