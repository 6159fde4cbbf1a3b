// Stands in for the backend's meeting paths (the backend cannot be had).
package cn.com.brirerel.party.standin;

import static cn.com.brirerel.party.standin.Api.S;
import static cn.com.brirerel.party.standin.Api.me;

import java.util.Map;

/** Meetings ("meetings", by lgcSn). */
final class ApiMeeting {

    static void routes(Map<String, Api.Handler> m) {
        // The app deletes meetings and, from the activity list, activities through this path.
        m.put("api/meeting/deleteMeeting", r -> {
            me(r);
            return S.delete("meetings", "lgcSn", r.str("lgnSn")) ? Api.fail(0, "删除成功") : ApiActivities.delete(r);
        });
    }
}
