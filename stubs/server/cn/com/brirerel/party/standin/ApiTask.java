// Stands in for the app's backend API (the backend cannot be had): task assignment and my tasks.
package cn.com.brirerel.party.standin;

import static cn.com.brirerel.party.standin.Api.S;
import static cn.com.brirerel.party.standin.Api.found;
import static cn.com.brirerel.party.standin.Api.me;
import static cn.com.brirerel.party.standin.Api.ok;
import static cn.com.brirerel.party.standin.Api.page;
import static cn.com.brirerel.party.standin.Api.s;
import static cn.com.brirerel.party.standin.Api.sortDesc;

import cn.com.brirerel.party.standin.StandInServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tasks ("tasks": lgcSn, mtngTopic, mtngCntn, endTime, publId, publTime, _depts: target dept ids,
 * _pics: picture lgcSns) and their completions ("taskCompletions": lgcSn, _task, userId, deptId,
 * content, _pics). A task is finished for its publisher once every target branch has a
 * completion; it is submitted for a member once the member has written one. A new task gives each
 * target branch's secretary a TASK to-do, which goes once someone of that branch has written a completion.
 */
final class ApiTask {
    private ApiTask() {
    }

    static void routes(Map<String, Api.Handler> m) {
        m.put("api/task/getDeptList", r -> {
            String dept = s(me(r), "deptId");
            JsonArray out = new JsonArray();
            for (JsonObject d : S.list("depts", d -> dept.equals(s(d, "parentId")))) {
                JsonObject o = new JsonObject();
                o.add("deptId", d.get("deptId"));
                o.add("name", d.get("name"));
                out.add(o);
            }
            return ok(out);
        });
        m.put("api/task/getTaskList", r -> {
            String me = s(me(r), "userId");
            boolean finished = r.num("type", 1) == 2;
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject t : sortDesc(S.list("tasks", t -> me.equals(s(t, "publId"))), "publTime")) {
                if (doneDepts(t).size() == t.getAsJsonArray("_depts").size() == finished) {
                    t.add("allDept", names(t.getAsJsonArray("_depts")));
                    out.add(t);
                }
            }
            return ok(page(out, r));
        });
        m.put("api/task/deleteTask", r -> {
            me(r);
            if (!S.delete("tasks", "lgcSn", r.str("lgnSn"))) {
                throw new Api.Fail(1, "该任务不存在");
            }
            return done("删除成功");
        });
        m.put("api/task/info", r -> ok(detail(found(S.get("tasks", "lgcSn", r.arg), "该任务不存在"))));
        m.put("api/task/saveTask", ApiTask::save);
        m.put("api/task/editTask", ApiTask::save);
        m.put("api/task/getCompletion", r -> {
            me(r);
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : sortDesc(S.list("taskCompletions", c -> r.str("lgcSn").equals(s(c, "_task"))), "createTime")) {
                c.add("deptName", S.get("depts", "deptId", s(c, "deptId")).get("name"));
                JsonArray pics = new JsonArray();
                for (JsonElement p : pics(c)) {
                    pics.add(p.getAsJsonObject().get("atchPath"));
                }
                c.add("picList", pics);
                out.add(c);
            }
            return ok(page(out, r));
        });
        m.put("api/task/getMyTaskByType", r -> {
            JsonObject user = me(r);
            boolean submitted = r.num("type", 1) == 2;
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject t : sortDesc(S.list("tasks", t -> t.getAsJsonArray("_depts").contains(user.get("deptId"))), "publTime")) {
                JsonObject mine = mine(t, user);
                if ((mine != null) == submitted) {
                    t.add("userName", S.get("users", "userId", s(t, "publId")).get("realName"));
                    t.add("experi", mine == null ? null : mine.get("content"));
                    out.add(t);
                }
            }
            return ok(page(out, r));
        });
        m.put("api/task/getMyComletion", r -> {
            JsonObject mine = mine(found(S.get("tasks", "lgcSn", r.arg), "该任务不存在"), me(r));
            JsonObject o = mine == null ? new JsonObject() : Api.pub(mine);
            o.add("picList", mine == null ? new JsonArray() : pics(mine));
            return ok(o);
        });
        m.put("api/task/writeCompletionStatus", r -> {
            JsonObject user = me(r);
            JsonObject task = found(S.get("tasks", "lgcSn", r.str("lgcSn")), "该任务不存在");
            JsonObject c = mine(task, user);
            c = c == null ? new JsonObject() : c;
            c.add("_task", task.get("lgcSn"));
            c.add("userId", user.get("userId"));
            c.add("deptId", user.get("deptId"));
            c.addProperty("createTime", System.currentTimeMillis());
            for (JsonObject t : S.list("todos", t -> "TASK".equals(s(t, "type")) && s(task, "lgcSn").equals(s(t, "lgcsn"))
                    && s(user, "deptId").equals(s(S.get("users", "userId", s(t, "_userId")), "deptId")))) {
                S.delete("todos", "id", s(t, "id"));
            }
            return complete(c, r);
        });
        m.put("api/task/editCompletion", r -> complete(found(S.get("taskCompletions", "lgcSn", r.str("lgcSn")), "该记录不存在"), r));
    }

    private static JsonObject save(Req r) throws ParseException {
        JsonObject user = me(r);
        JsonObject t = new JsonObject();
        String lgcSn = r.str("lgcSn");
        if (lgcSn != null && !lgcSn.isEmpty()) {
            t.add("lgcSn", found(S.get("tasks", "lgcSn", lgcSn), "该任务不存在").get("lgcSn"));
        } else {
            t.add("publId", user.get("userId"));
            t.addProperty("publTime", System.currentTimeMillis());
        }
        t.addProperty("mtngTopic", r.str("mtngTopic"));
        t.addProperty("mtngCntn", r.str("mtngCntn"));
        t.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.str("endTime")).getTime());
        JsonArray depts = new JsonArray();
        for (JsonElement d : r.body.getAsJsonArray("attachList")) {
            depts.add(d.getAsInt());
        }
        t.add("_depts", depts);
        t.add("_pics", r.body.has("picList") ? r.body.get("picList") : new JsonArray());
        JsonObject saved = S.save("tasks", "lgcSn", t);
        JsonObject todo = new JsonObject();
        ApiTodo.fill(todo, user, saved.get("lgcSn"), t.get("mtngTopic"));
        todo.addProperty("type", "TASK");
        todo.addProperty("busiTpcd", "TASK");
        todo.add("mtngTopic", t.get("mtngTopic"));
        todo.add("cause", t.get("mtngCntn"));
        todo.add("endTime", t.get("endTime"));
        // A new task (not an edit) gives its branches' secretaries its to-do.
        for (JsonElement d : lgcSn == null || lgcSn.isEmpty() ? depts : new JsonArray()) {
            for (JsonObject secretary : ApiTodo.secretaries(d.getAsString(), user)) {
                todo.add("_userId", secretary.get("userId"));
                S.save("todos", "id", todo);
            }
        }
        return done("保存成功");
    }

    private static JsonObject complete(JsonObject c, Req r) {
        c.addProperty("content", r.str("content"));
        c.add("_pics", r.body.has("picList") ? r.body.get("picList") : new JsonArray());
        S.save("taskCompletions", "lgcSn", c);
        return done("提交成功");
    }

    private static JsonObject detail(JsonObject t) {
        JsonObject d = Api.pub(t);
        d.add("allDept", depts(t.getAsJsonArray("_depts")));
        d.add("compeleteDept", depts(doneDepts(t)));
        d.add("picList", pics(t));
        d.add("fileList", new JsonArray());
        return d;
    }

    /** The target branches that have a completion. */
    private static JsonArray doneDepts(JsonObject t) {
        JsonArray done = new JsonArray();
        for (JsonObject c : S.list("taskCompletions", c -> s(t, "lgcSn").equals(s(c, "_task")))) {
            if (!done.contains(c.get("deptId"))) {
                done.add(c.get("deptId"));
            }
        }
        return done;
    }

    private static JsonObject mine(JsonObject task, JsonObject user) {
        List<JsonObject> l = S.list("taskCompletions", c -> s(task, "lgcSn").equals(s(c, "_task")) && s(user, "userId").equals(s(c, "userId")));
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonArray depts(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = new JsonObject();
            o.add("deptId", id);
            o.add("deptName", S.get("depts", "deptId", id.getAsString()).get("name"));
            out.add(o);
        }
        return out;
    }

    private static JsonArray names(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement d : depts(ids)) {
            out.add(d.getAsJsonObject().get("deptName"));
        }
        return out;
    }

    /** The uploaded files named by _pics, as attachments. */
    private static JsonArray pics(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement sn : o.has("_pics") ? o.getAsJsonArray("_pics") : new JsonArray()) {
            out.add(found(S.get("files", "lgcSn", sn.getAsString()), "附件不存在"));
        }
        return out;
    }

    private static JsonObject done(String msg) {
        JsonObject o = ok(null);
        o.addProperty("msg", msg);
        return o;
    }
}
