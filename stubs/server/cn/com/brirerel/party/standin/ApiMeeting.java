// Stands in for the backend's meeting paths (the backend cannot be had).
package cn.com.brirerel.party.standin;

import static cn.com.brirerel.party.standin.Api.S;
import static cn.com.brirerel.party.standin.Api.me;
import static cn.com.brirerel.party.standin.Api.ok;
import static cn.com.brirerel.party.standin.Api.page;
import static cn.com.brirerel.party.standin.Api.s;
import static cn.com.brirerel.party.standin.Api.sortDesc;

import com.google.gson.JsonObject;

import java.util.List;

import java.util.Map;

/**
 * Meetings ("meetings", by lgcSn) of a branch (busiTpcd MEETING, with a mtngType) or of the
 * committee (busiTpcd COMMITTE); people and pictures are kept as for activities. Type 1 lists the
 * meetings not yet ended, type 2 the ended ones.
 */
final class ApiMeeting {

    static void routes(Map<String, Api.Handler> m) {
        m.put("api/meeting/getMeetingList", r -> {
            JsonObject user = me(r);
            String dept = r.str("deptId") == null ? s(user, "deptId") : r.str("deptId");
            String busi = r.str("busiTpcd");
            String type = r.str("mtngType");
            boolean ended = r.num("type", 1) == 2;
            long now = System.currentTimeMillis();
            List<JsonObject> list = sortDesc(S.list("meetings", x -> (dept.equals(s(x, "deptId")) || "COMMITTE".equals(busi))
                    && (busi == null || busi.isEmpty() || busi.equals(s(x, "busiTpcd")))
                    && (type == null || type.isEmpty() || type.equals(s(x, "mtngType")))
                    && (x.get("endTime").getAsLong() < now) == ended), "startTime");
            for (JsonObject x : list) {
                x.add("hostName", ApiActivities.name(x.get("_organizer")));
                x.add("recoder", ApiActivities.name(x.get("_recoder")));
            }
            return ok(page(list, r));
        });
        m.put("api/meeting/uploadMeeting", r -> ApiActivities.publish(r, "meetings", "会议发布成功"));
        m.put("api/meeting/getMeetingDetail", r -> ok(ApiActivities.detail(Api.found(S.get("meetings", "lgcSn", r.str("lgcSn")), "该会议不存在"))));
        // The app deletes meetings and, from the activity list, activities through this path.
        m.put("api/meeting/deleteMeeting", r -> {
            me(r);
            return S.delete("meetings", "lgcSn", r.str("lgnSn")) ? Api.fail(0, "删除成功") : ApiActivities.delete(r);
        });
    }
}
