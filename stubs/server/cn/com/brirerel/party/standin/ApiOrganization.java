// Stands in for the app's backend API (the backend cannot be had): a branch's details, dynamics, statistics, members and the work plans.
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

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Branch details come from "depts", dynamics from "deptDynamics", statistics count the dynamics
 * against the targets of "deptWorkTargets", the member chart and member details from "users",
 * work plans from "workPlans" (those of the caller's branch); the reminder is the caller's noticeStatus.
 */
final class ApiOrganization {
    private ApiOrganization() {
    }

    static void routes(Map<String, Api.Handler> m) {
        // Without a deptId, the caller's own organisation.
        m.put("sys/sysuser/getMyDeptInfo", r -> ok(pub(found(S.get("depts", "deptId",
                r.str("deptId") == null ? s(me(r), "deptId") : r.str("deptId")), "该组织不存在"))));
        m.put("api/busiplat/getBranchBanner", r -> ok(list(S.list("branchBanners", b -> s(b, "deptId").equals(r.arg)))));
        m.put("sys/sysuser/getMyDeptDynamic", r -> ok(page(dynamics(r.str("deptId")), r)));
        m.put("sys/sysuser/getMyDeptWorkCount", ApiOrganization::workCount);
        m.put("sys/sysuser/queryClassification", ApiOrganization::classification);
        m.put("sys/sysuser/getMyDeptAllUser", ApiOrganization::deptUsers);
        m.put("sys/sysuser/info", ApiOrganization::userInfo);
        m.put("api/pcplans/list", r -> {
            String dept = s(me(r), "deptId");
            String year = r.str("year");
            return ok(page(S.list("workPlans", p -> dept.equals(s(p, "deptId"))
                    && (year == null || year.isEmpty() || year.equals(s(p, "year")))), r));
        });
        m.put("api/pcplans/info", r -> ok(pub(found(S.get("workPlans", "lgcSn", r.arg), "该工作计划不存在"))));
        m.put("api/pcplans/updateStatus", r -> {
            JsonObject user = me(r);
            user.addProperty("noticeStatus", Integer.parseInt(r.arg));
            S.save("users", "userId", user);
            return ok(null);
        });
    }

    private static List<JsonObject> dynamics(String deptId) {
        return sortDesc(S.list("deptDynamics", d -> s(d, "deptId").equals(deptId)), "createTime");
    }

    /** Per target of the branch (halved for the half-year, isYear 2): how many of its dynamics are of that kind. */
    private static JsonObject workCount(Req r) {
        List<JsonObject> done = dynamics(r.str("deptId"));
        JsonArray out = new JsonArray();
        for (JsonObject t : S.list("deptWorkTargets", t -> s(t, "deptId").equals(r.str("deptId")))) {
            int count = 0;
            for (JsonObject d : done) {
                count += s(t, "busiTpcd").equals(s(d, "busiTpcd")) && String.valueOf(s(t, "mtngType")).equals(String.valueOf(s(d, "mtngType"))) ? 1 : 0;
            }
            t.addProperty("count", count);
            t.addProperty("total", "2".equals(r.str("isYear")) ? (t.get("total").getAsInt() + 1) / 2 : t.get("total").getAsInt());
            out.add(pub(t));
        }
        return ok(out);
    }

    /** The branch's members by composition, education, years in the party and age. */
    private static JsonObject classification(Req r) {
        List<JsonObject> users = S.list("users", u -> s(u, "deptId").equals(r.str("deptId")));
        JsonObject data = new JsonObject();
        data.add("partySize", count(users, u -> "1".equals(s(u, "partyStatus")) ? "正式党员" : "预备党员"));
        data.add("education", count(users, u -> dict("EDUCATION", s(u, "education"))));
        data.add("partyAge", count(users, u -> years(u.get("partyTime").getAsLong()) < 10 ? "10年以下" : "10年及以上"));
        data.add("age", count(users, u -> u.has("birthday") ? (years(u.get("birthday").getAsLong()) < 35 ? "35岁以下" : "35岁及以上") : null));
        return ok(data);
    }

    private static JsonObject deptUsers(Req r) {
        me(r);
        List<JsonObject> men = new java.util.ArrayList<JsonObject>();
        for (JsonObject u : S.list("users", u -> s(u, "deptId").equals(r.str("deptId")))) {
            men.add(ApiActivities.man(u.get("userId")).getAsJsonObject());
        }
        return ok(page(men, r));
    }

    private static JsonObject userInfo(Req r) {
        me(r);
        JsonObject u = found(S.get("users", "userId", r.str("userId")), "该用户不存在");
        JsonObject dept = S.get("depts", "deptId", s(u, "deptId"));
        JsonObject info = new JsonObject();
        info.add("realName", u.get("realName"));
        info.addProperty("sexName", dict("sex", s(u, "sex")));
        info.addProperty("nationName", dict("NATION", s(u, "nation")));
        info.addProperty("educationName", dict("EDUCATION", s(u, "education")));
        info.add("birthday", u.get("birthday"));
        info.add("mobile", u.get("mobile"));
        info.add("email", u.get("email"));
        info.add("partyTime", u.get("partyTime"));
        info.addProperty("deptName", dept == null ? "" : s(dept, "name"));
        info.add("posName", u.get("roleName"));
        return ok(info);
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(o -> a.add(pub(o)));
        return a;
    }

    private static JsonArray count(List<JsonObject> users, Function<JsonObject, String> key) {
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (JsonObject u : users) {
            String k = key.apply(u);
            if (k != null) {
                counts.merge(k, 1, Integer::sum);
            }
        }
        JsonArray a = new JsonArray();
        counts.forEach((name, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("count", n);
            a.add(o);
        });
        return a;
    }

    private static String dict(String type, String code) {
        for (JsonObject d : S.list("dicts", d -> type.equals(s(d, "type")) && String.valueOf(code).equals(s(d, "code")))) {
            return s(d, "value");
        }
        return "";
    }

    private static long years(long since) {
        return (System.currentTimeMillis() - since) / (365L * 24 * 3600 * 1000);
    }
}
