/*
 * Paged request for a branch's member list, built from token, limit, page and deptId through
 * Builder. limit, page and deptId are ints and default to 0 when the matching with-method is not
 * called, so callers must set all three; token defaults to null.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 支部党员分页列表请求。
 */
public class QDeptUserList {

    private String token;
    private int limit;
    private int page;
    private int deptId;

    private QDeptUserList(Builder builder) {
        token = builder.token;
        limit = builder.limit;
        page = builder.page;
        deptId = builder.deptId;
    }

    public static final class Builder {
        private String token;
        private int limit;
        private int page;
        private int deptId;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withLimit(int val) {
            limit = val;
            return this;
        }

        public Builder withPage(int val) {
            page = val;
            return this;
        }

        public Builder withDeptId(int val) {
            deptId = val;
            return this;
        }

        /**
         * Copies the builder's current values; later builder calls do not change an object already
         * built.
         */
        public QDeptUserList build() {
            return new QDeptUserList(this);
        }
    }
}
