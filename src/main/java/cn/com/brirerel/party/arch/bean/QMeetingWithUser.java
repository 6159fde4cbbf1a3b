/*
 * Holds five ints (type, orgId, userId, curPage and limit) and two strings (token and mtngTopic),
 * all public and assigned by the private constructor straight from the nested Builder.
 */
package cn.com.brirerel.party.arch.bean;

public class QMeetingWithUser {
    /**
     * Because they are primitives, the int fields can never be null; any the builder left alone
     * come out as 0.
     */
    public int type;
    public int orgId;
    public int userId;
    public int curPage;
    public int limit;
    public String token;
    public String mtngTopic;
    private QMeetingWithUser(Builder builder) {
        type = builder.type;
        orgId = builder.orgId;
        userId = builder.userId;
        curPage = builder.curPage;
        limit = builder.limit;
        token = builder.token;
        mtngTopic = builder.mtngTopic;
    }


    public static final class Builder {
        private int type;
        private int orgId;
        private int userId;
        private int curPage;
        private int limit;
        private String token;
        private String mtngTopic;

        public Builder withType(int val) {
            type = val;
            return this;
        }

        public Builder withOrgId(int val) {
            orgId = val;
            return this;
        }

        public Builder withUserId(int val) {
            userId = val;
            return this;
        }

        public Builder withCurPage(int val) {
            curPage = val;
            return this;
        }

        public Builder withLimit(int val) {
            limit = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withMtngTopic(String val) {
            mtngTopic = val;
            return this;
        }

        /**
         * No field is required or checked; the builder can be called again after changes to make
         * another, independent object.
         */
        public QMeetingWithUser build() {
            return new QMeetingWithUser(this);
        }
    }
}
