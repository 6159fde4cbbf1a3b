// Stands in for the app's backend API (the backend cannot be had): the approval flows behind the to-do list.
package cn.com.brirerel.party.standin;

import static cn.com.brirerel.party.standin.Api.S;
import static cn.com.brirerel.party.standin.Api.found;
import static cn.com.brirerel.party.standin.Api.me;
import static cn.com.brirerel.party.standin.Api.ok;
import static cn.com.brirerel.party.standin.Api.person;
import static cn.com.brirerel.party.standin.Api.s;

import cn.com.brirerel.party.standin.Api.Fail;
import cn.com.brirerel.party.standin.StandInServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Approval flows ("flows": instcSn, busiSn of the item, _submitter, status, nodes with one approver
 * each) and the to-do items they give the approvers ("todos" with the flow's instcSn and nodeSn).
 */
final class ApiTodo {
    static void routes(Map<String, Api.Handler> m) {
        m.put("api/flowinstance/approveFlow", ApiTodo::approveFlow);
        m.put("api/flowinstance/cancelFlow", ApiTodo::cancelFlow);
        m.put("api/flowinstance/selectAprvUsers", ApiTodo::approvers);
        m.put("api/flowinstance/queryFlowAprvMap", ApiTodo::flowMap);
    }

    /** The to-do group of an item: "_type" where the item's own type differs (REJEC_RECHECK). */
    static String group(JsonObject todo) {
        return todo.has("_type") ? s(todo, "_type") : s(todo, "type");
    }

    /** The caller passes (PASS) or rejects with a reason (NOPASS) its to-do item of a flow. */
    private static JsonObject approveFlow(Req r) {
        JsonObject user = me(r);
        String me = s(user, "userId");
        String instcSn = r.str("instcSn");
        String stcd = r.str("aprvStcd");
        String opn = r.str("aprvOpn") == null ? "" : r.str("aprvOpn");
        JsonObject todo = null;
        for (JsonObject t : S.list("todos", t -> me.equals(s(t, "_userId")) && instcSn != null && instcSn.equals(s(t, "instcSn")))) {
            todo = t;
        }
        found(todo, "该待办已处理或已撤销");
        if ("NOPASS".equals(stcd) && opn.isEmpty()) {
            throw new Fail(1, "请填写不通过的原因");
        }
        JsonObject flow = found(S.get("flows", "instcSn", instcSn), "审批流程不存在");
        long now = System.currentTimeMillis();
        for (JsonElement e : flow.getAsJsonArray("nodes")) {
            JsonObject node = e.getAsJsonObject();
            if (me.equals(s(node, "aprvId"))) {
                node.addProperty("aprvStcd", stcd);
                node.addProperty("aprvOpn", opn);
                node.addProperty("crtTm", now);
            }
        }
        boolean pass = "PASS".equals(stcd);
        flow.addProperty("status", pass ? "COMPLT" : "REJECT");
        S.save("flows", "instcSn", flow);
        S.delete("todos", "id", s(todo, "id"));
        JsonObject news = S.get("news", "lgcSn", s(flow, "busiSn"));
        if (news != null) {
            news.addProperty("publStcd", pass ? "COMPLT" : "REJECT");
            S.save("news", "lgcSn", news);
        }
        JsonObject courseware = S.get("coursewares", "lgcSn", s(flow, "busiSn"));
        if (courseware != null) {
            courseware.addProperty("flowStatus", pass ? "COMPLT" : "REJECT");
            S.save("coursewares", "lgcSn", courseware);
        }
        if (!pass) {
            JsonObject again = new JsonObject();
            again.add("_userId", flow.get("_submitter"));
            again.addProperty("_type", "REJEC_RECHECK");
            again.addProperty("type", news != null ? "NEWS_APPRV" : "CORS_APPRV");
            again.add("id", flow.get("busiSn"));
            again.add("lgcsn", flow.get("busiSn"));
            again.add("instcSn", flow.get("instcSn"));
            again.add("title", flow.get("title"));
            again.addProperty("cause", opn);
            again.add("name", flow.get("publcName"));
            again.add("dept", S.get("depts", "deptId", s(user, "deptId")).get("name"));
            again.addProperty("pubTime", now);
            S.save("todos", "id", again);
        }
        JsonObject o = ok(null);
        o.addProperty("msg", pass ? "审批通过" : "已驳回");
        return o;
    }

    /** The submitter withdraws its flow (instcSn in the path): its to-do items go. */
    private static JsonObject cancelFlow(Req r) {
        String me = s(me(r), "userId");
        JsonObject flow = found(S.get("flows", "instcSn", r.arg), "审批流程不存在");
        if (!me.equals(s(flow, "_submitter"))) {
            throw new Fail(1, "只能撤销本人发起的审批");
        }
        if ("CANCEL".equals(s(flow, "status"))) {
            throw new Fail(1, "该审批已撤销");
        }
        flow.addProperty("status", "CANCEL");
        S.save("flows", "instcSn", flow);
        for (JsonObject t : S.list("todos", t -> r.arg.equals(s(t, "instcSn")))) {
            S.delete("todos", "id", s(t, "id"));
        }
        return ok(null);
    }

    /** The secretaries who approve what the caller submits. */
    private static JsonObject approvers(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject u : officers(me(r))) {
            out.add(person(u));
        }
        return ok(out);
    }

    /** The secretaries of the user's branch but the user, or else those of the committee above it. */
    private static List<JsonObject> officers(JsonObject user) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (String dept : new String[] {s(user, "deptId"), s(user, "highDeptId")}) {
            if (found.isEmpty()) {
                found = secretaries(dept, user);
            }
        }
        return found;
    }

    /** The secretaries of a department but the user. */
    static List<JsonObject> secretaries(String dept, JsonObject user) {
        return S.list("users", u -> dept.equals(s(u, "deptId")) && !s(user, "userId").equals(s(u, "userId"))
                && u.getAsJsonArray("roleTpList").toString().contains("SECRETARY"));
    }

    /** Sends the user's item (lgcSn, title) for approval: a flow with a step and a to-do per officer. */
    static void publish(JsonObject user, String busiTbl, JsonObject item, JsonObject todo) {
        long now = System.currentTimeMillis();
        fill(todo, user, item.get("lgcSn"), item.get("title"));
        JsonObject flow = new JsonObject();
        flow.addProperty("busiTbl", busiTbl);
        flow.add("busiSn", item.get("lgcSn"));
        flow.add("title", item.get("title"));
        flow.add("_submitter", user.get("userId"));
        flow.add("publcName", user.get("realName"));
        flow.addProperty("status", "APRVING");
        flow.addProperty("crtTm", now);
        String instcSn = s(S.save("flows", "instcSn", flow), "instcSn");
        JsonArray nodes = new JsonArray();
        for (JsonObject officer : officers(user)) {
            JsonObject node = new JsonObject();
            node.addProperty("lgcSn", instcSn + "-" + (nodes.size() + 1));
            node.addProperty("nodeName", s(officer, "roleName") + "审批");
            node.addProperty("aprvId", s(officer, "userId"));
            node.add("aprvName", officer.get("realName"));
            node.addProperty("grpSn", 1);
            node.addProperty("aprvStcd", "");
            node.addProperty("recvStcd", "02");
            node.addProperty("aprvOpn", "");
            node.addProperty("crtTm", now);
            nodes.add(node);
            JsonObject t = todo.deepCopy();
            t.add("id", item.get("lgcSn")); // the app opens a to-do's item by its id
            t.add("_userId", officer.get("userId"));
            t.addProperty("instcSn", instcSn);
            t.add("nodeSn", node.get("lgcSn"));
            S.save("todos", "id", t);
        }
        flow.addProperty("instcSn", instcSn);
        flow.add("nodes", nodes);
        S.save("flows", "instcSn", flow);
    }

    /** A to-do's common fields: the item it opens (lgcSn, title), and the user who sends it now. */
    static void fill(JsonObject todo, JsonObject user, JsonElement lgcSn, JsonElement title) {
        todo.add("title", title);
        todo.add("lgcsn", lgcSn);
        todo.add("publId", user.get("userId"));
        todo.add("name", user.get("realName"));
        todo.add("publName", user.get("realName"));
        todo.add("dept", S.get("depts", "deptId", s(user, "deptId")).get("name"));
        todo.add("organization", todo.get("dept"));
        todo.addProperty("pubTime", System.currentTimeMillis());
    }

    /** The approval steps of the flow of an item (its busiSn in the path), or of a flow by instcSn. */
    private static JsonObject flowMap(Req r) {
        JsonObject flow = null;
        for (JsonObject f : S.list("flows", f -> r.arg != null && (r.arg.equals(s(f, "busiSn")) || r.arg.equals(s(f, "instcSn"))))) {
            flow = f;
        }
        found(flow, "暂无审批记录");
        JsonObject data = Api.pub(flow);
        data.remove("nodes");
        data.add("lgcSn", flow.get("instcSn"));
        data.add("flowNodeEntityList", flow.get("nodes"));
        return ok(data);
    }
}
