/*
 * Paged request for branch news holding token, a string deptId, curPage and limit, created through
 * Builder. None of the fields has a getter. The page fields default to 0 and the string fields to
 * null when their with-method is skipped.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 支部动态分页列表请求。
 */
public class QOrgnizeDynamicList {

    private String token;
    private String deptId;
    private int curPage;
    private int limit;

    private QOrgnizeDynamicList(Builder builder) {
        token = builder.token;
        deptId = builder.deptId;
        curPage = builder.curPage;
        limit = builder.limit;
    }

    public static final class Builder {
        private String token;
        private String deptId;
        private int curPage;
        private int limit;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withDeptId(String val) {
            deptId = val;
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

        /**
         * Each call creates a separate object from the builder's current state.
         */
        public QOrgnizeDynamicList build() {
            return new QOrgnizeDynamicList(this);
        }
    }
}
