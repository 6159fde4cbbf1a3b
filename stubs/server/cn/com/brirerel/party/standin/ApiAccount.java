// Stands in for the backend's account paths (the backend cannot be had): passwords, SMS codes, personal info,
// uploads, feedback, platforms, history and work report.
package cn.com.brirerel.party.standin;

import static cn.com.brirerel.party.standin.Api.S;
import static cn.com.brirerel.party.standin.Api.me;
import static cn.com.brirerel.party.standin.Api.ok;
import static cn.com.brirerel.party.standin.Api.s;

import cn.com.brirerel.party.standin.StandInServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Account paths. Tests read what the server holds through held(). */
public final class ApiAccount {
    private static final Random RANDOM = new Random();
    /** Report rows: history busiTpcd to the app's report code (5 = news published, counted from "news"). */
    private static final String[][] REPORT = {{"MEETING", "1"}, {"ACTIVITY", "2"}, {"ONLINE", "3"}, {"OFFLINE", "4"}};

    private ApiAccount() {
    }

    static void routes(Map<String, Api.Handler> m) {
        m.put("api/tsms/sendCode", ApiAccount::sendCode);
        m.put("api/tsms/changePassword", ApiAccount::resetPassword);
        m.put("sys/sysuser/updatePassword", ApiAccount::changePassword);
        m.put("sys/sysuser/update", ApiAccount::updateUser);
        m.put("sys/feedback/add", r -> {
            JsonObject f = new JsonObject();
            f.add("userId", me(r).get("userId"));
            f.addProperty("content", r.str("content"));
            f.add("pics", r.body.get("pics"));
            f.addProperty("createTime", System.currentTimeMillis());
            S.save("feedbacks", "id", f);
            return msg("感谢您的反馈");
        });
        m.put("sys/sysuser/queryMyPlat", r -> ok(Api.listData(platforms(me(r))).get("list")));
        Api.Handler login = m.get("api/login");
        m.put("api/login", r -> platLogin(r, login.handle(r)));
        m.put("sys/sysuser/queryMyCourse", r -> {
            String me = s(me(r), "userId");
            return ok(Api.page(Api.sortDesc(S.list("userHistory", h -> me.equals(s(h, "userId"))), "createTime"), r));
        });
        m.put("sys/sysuser/getWork", ApiAccount::report);
    }

    /** A field of the held item of table whose key reads as value, or null: what the server holds, for tests. */
    public static String held(String table, String key, String value, String field) {
        JsonObject o = S.get(table, key, value);
        return o == null ? null : s(o, field);
    }

    private static JsonObject sendCode(Req r) {
        String mobile = r.str("mobileNumber");
        Api.found(S.get("users", "mobile", mobile), "该手机号未注册");
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
        S.save("smsCodes", "mobile", sms);
        return msg("验证码已发送");
    }

    private static JsonObject resetPassword(Req r) {
        String code = held("smsCodes", "mobile", r.str("mobile"), "code");
        if (code == null || !code.equals(r.str("code"))) {
            throw new Api.Fail(1, "验证码错误");
        }
        S.delete("smsCodes", "mobile", r.str("mobile"));
        S.save("users", "userId", field(S.get("users", "mobile", r.str("mobile")), "_password", new JsonPrimitive(r.str("password"))));
        return msg("密码重置成功");
    }

    private static JsonObject changePassword(Req r) {
        JsonObject user = me(r);
        if (!String.valueOf(s(user, "_password")).equals(r.str("password"))) {
            throw new Api.Fail(1, "原密码错误");
        }
        S.save("users", "userId", field(user, "_password", new JsonPrimitive(r.str("newPassword"))));
        return msg("密码修改成功");
    }

    /** Saves the caller's own fields that the request carries (no id, password or role changes). */
    private static JsonObject updateUser(Req r) {
        JsonObject user = me(r);
        JsonObject changed = new JsonObject();
        changed.add("userId", user.get("userId"));
        for (String k : new String[] {"realName", "sex", "nation", "education", "partyTime", "email", "profile"}) {
            if (r.body.has(k) && !r.body.get(k).isJsonNull()) {
                changed.add(k, r.body.get(k));
            }
        }
        S.save("users", "userId", changed);
        return msg("保存成功");
    }

    /** The platforms the user may enter: those without "_users" and those listing the user. */
    private static List<JsonObject> platforms(JsonObject user) {
        String me = s(user, "userId");
        return S.list("platforms", p -> !p.has("_users") || p.getAsJsonArray("_users").contains(new JsonPrimitive(Integer.parseInt(me))));
    }

    /** A login naming a platform makes it the user's default platform. */
    private static JsonObject platLogin(Req r, JsonObject reply) {
        int plat = r.num("platId", 0);
        if (plat > 0 && reply.get("code").getAsInt() == 0) {
            JsonObject user = S.get("users", "userId", String.valueOf(S.userOf(s(reply.getAsJsonObject("data"), "token"))));
            boolean mine = false;
            for (JsonObject p : platforms(user)) {
                mine |= p.get("lgcSn").getAsInt() == plat;
            }
            if (!mine) {
                throw new Api.Fail(1, "您不属于该平台");
            }
            S.save("users", "userId", field(user, "platId", new JsonPrimitive(plat)));
            reply.getAsJsonObject("data").addProperty("platId", plat);
        }
        return reply;
    }

    /** The caller's counts per report row: history entries by type, and news published. */
    private static JsonObject report(Req r) {
        JsonObject user = me(r);
        String me = s(user, "userId");
        JsonArray rows = new JsonArray();
        for (String[] row : REPORT) {
            rows.add(row(row[1], S.list("userHistory", h -> me.equals(s(h, "userId")) && row[0].equals(s(h, "busiTpcd"))).size()));
        }
        rows.add(row("5", S.list("news", n -> me.equals(s(n, "publId"))).size()));
        return ok(rows);
    }

    private static JsonObject row(String code, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("busiTpcd", code);
        o.addProperty("count", count);
        return o;
    }

    /** A change of one field of the user item. */
    private static JsonObject field(JsonObject item, String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("userId", item.get("userId"));
        o.add(key, value);
        return o;
    }

    private static JsonObject msg(String msg) {
        JsonObject o = ok(null);
        o.addProperty("msg", msg);
        return o;
    }
}
