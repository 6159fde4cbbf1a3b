/*
 * Paging query parameters: a type, a token, the current page, a page size and a department id.
 * They are held in public fields with no accessors and filled only through the nested Builder.
 * Nothing checks the page or limit range, so unset values stay 0.
 */
package cn.com.brirerel.party.arch.bean;

public class QActivityList {
    public int type;
    public String token;
    public int curPage;
    public int limit;
    /**
     * A String here, while other beans in this package hold the department id as an int; callers
     * must convert it.
     */
    public String deptId;

    public static final class Builder {
        private int type;
        private String token;
        private int curPage;
        private int limit;
        private String deptId;

        public Builder() {
        }

        public Builder withType(int val) {
            type = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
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

        public Builder withDeptId(String val) {
            deptId = val;
            return this;
        }

        /**
         * Returns a new object from the builder's current values on each call.
         */
        public QActivityList build() {
            return new QActivityList(this);
        }
    }

    /**
     * Plain field copy; the public fields can still be changed after building.
     */
    private QActivityList(Builder builder) {
        type = builder.type;
        token = builder.token;
        curPage = builder.curPage;
        limit = builder.limit;
        deptId = builder.deptId;
    }
}
