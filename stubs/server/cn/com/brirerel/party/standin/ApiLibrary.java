// Stands in for the app's backend API (the backend cannot be had): knowledge repository, think tank and superior files.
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
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** Lists (paged, newest first) and details by lgcSn of the tables knowledge, thinkTanks and superiorFiles. */
final class ApiLibrary {
    private ApiLibrary() {
    }

    static void routes(Map<String, Api.Handler> m) {
        m.put("api/pcknowledge/list", r -> ok(page(ofTypes("knowledge", r.body.getAsJsonArray("typeList"), r), r)));
        m.put("api/pcknowledge/infoByKnowledgeType", r -> {
            JsonArray out = new JsonArray();
            ofTypes("knowledge", r.body.getAsJsonArray("knowledgeType"), r).forEach(k -> out.add(pub(k)));
            return ok(out);
        });
        m.put("api/pcknowledge/info", r -> detail("knowledge", r, "该知识不存在"));
        m.put("api/pcenterpriseintelli/list", r -> ok(page(ofTypes("thinkTanks", null, r), r)));
        m.put("api/pcenterpriseintelli/info", r -> detail("thinkTanks", r, "该智库不存在"));
        m.put("api/pcsuperiorfile/list", r -> ok(page(ofTypes("superiorFiles", null, r), r)));
        m.put("api/pcsuperiorfile/info", r -> detail("superiorFiles", r, "该文件不存在"));
        // an attachment under the file prefix (config file_prefix): the bytes uploaded to its path, else its record's text
        m.put("files", r -> {
            JsonObject o = S.get("uploads", "atchPath", r.arg);
            if (o == null) {
                JsonObject record = S.anywhere(a -> a.has("atchPath") && s(a, "atchPath").replaceFirst("^/+", "").equals(r.arg));
                if (record == null) {
                    throw new Api.Fail(404, "no file " + r.arg);
                }
                o = new JsonObject();
                o.addProperty("_bytes", Base64.getEncoder().encodeToString(pub(record).toString().getBytes(StandardCharsets.UTF_8)));
            }
            return o;
        });
    }

    /** Items of the table, newest first, of the given knowlgType codes (all for none). */
    private static List<JsonObject> ofTypes(String table, JsonArray types, Req r) {
        me(r);
        return sortDesc(S.list(table, k -> types == null || types.size() == 0
                || types.contains(k.get("knowlgType"))), "createTime");
    }

    /** The item whose lgcSn ends the path. */
    private static JsonObject detail(String table, Req r, String missing) {
        me(r);
        return ok(pub(found(S.get(table, "lgcSn", r.arg), missing)));
    }
}
