// Stands in for the app's backend API (the backend cannot be had): courseware lists, detail, delete, save and progress.
package cn.com.brirerel.party.standin;

import static cn.com.brirerel.party.standin.Api.S;
import static cn.com.brirerel.party.standin.Api.found;
import static cn.com.brirerel.party.standin.Api.me;
import static cn.com.brirerel.party.standin.Api.ok;
import static cn.com.brirerel.party.standin.Api.page;
import static cn.com.brirerel.party.standin.Api.pub;
import static cn.com.brirerel.party.standin.Api.s;
import static cn.com.brirerel.party.standin.Api.sortDesc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The table coursewares (by lgcSn; "_userId" is the uploader) and courseProgress (what was watched). */
final class ApiCourseware {
    private ApiCourseware() {
    }

    static void routes(Map<String, Api.Handler> m) {
        m.put("api/pccourseware/listByPass", r -> {
            me(r);
            return ok(page(sortDesc(S.list("coursewares", c -> "COMPLT".equals(s(c, "flowStatus"))), "publTime"), r));
        });
        m.put("api/pccourseware/listBySelf", r -> {
            String me = s(me(r), "userId");
            return ok(page(sortDesc(S.list("coursewares", c -> me.equals(s(c, "_userId"))), "publTime"), r));
        });
        m.put("api/pccourseware/info", r -> {
            me(r);
            return ok(pub(found(S.get("coursewares", "lgcSn", r.str("lgcSn")), "该课件不存在")));
        });
        // body: ["lgcSn", ...]
        m.put("api/pcattach/delete", r -> {
            String me = s(me(r), "userId");
            for (JsonElement id : JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject c = found(S.get("coursewares", "lgcSn", id.getAsString()), "该课件不存在");
                if (!me.equals(s(c, "_userId"))) {
                    throw new Api.Fail(1, "只能删除自己的课件");
                }
                S.delete("coursewares", "lgcSn", id.getAsString());
            }
            return Api.fail(0, "删除成功");
        });
        // Kept as the caller's and sent for approval, with the uploaded files (ids) as its attachments.
        m.put("api/pccourseware/saveCourse", r -> {
            JsonObject c = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject user = me(r);
            c.addProperty("_userId", s(user, "userId"));
            c.addProperty("lgcSn", "CW" + (100 + S.list("coursewares", null).size()));
            c.addProperty("flowStatus", "APRVING");
            c.addProperty("publTime", System.currentTimeMillis());
            JsonArray attachs = new JsonArray();
            for (JsonElement id : c.remove("ids").getAsJsonArray()) {
                attachs.add(found(S.get("files", "lgcSn", id.getAsString()), "附件不存在"));
            }
            c.add("attachs", attachs);
            c.remove("token");
            JsonObject item = new JsonObject();
            item.add("lgcSn", c.get("lgcSn"));
            item.add("title", c.get("corsNm"));
            JsonObject todo = JsonParser.parseString("{\"type\":\"COURSE_CHECK\",\"busiTpcd\":\"CORS_APPRV\"}").getAsJsonObject();
            todo.add("teacher", c.get("teacher"));
            ApiTodo.publish(user, "PC_COURSEWARE", item, todo);
            return ok(S.save("coursewares", "lgcSn", c));
        });
        m.put("api/party/updateProcess", r -> {
            JsonObject p = new JsonObject();
            p.addProperty("_userId", s(me(r), "userId"));
            p.addProperty("lgcSn", r.str("lgcSn"));
            p.addProperty("corsSn", r.str("corsSn"));
            S.save("courseProgress", "id", p);
            return ok(null);
        });
    }
}
