/*
 * Paged work-plan request filtered by year, built from curPage, limit, token and year through
 * Builder. The year is a String stored as given, with no parsing, so its format is whatever the
 * caller supplies. An unset year stays null.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 工作计划分页列表请求，按年份过滤。
 */
public class QWorkPlanList {

    private int curPage;
    private int limit;
    private String token;
    private String year;

    private QWorkPlanList(Builder builder) {
        curPage = builder.curPage;
        limit = builder.limit;
        token = builder.token;
        year = builder.year;
    }

    public static final class Builder {
        private int curPage;
        private int limit;
        private String token;
        private String year;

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

        public Builder withYear(String val) {
            year = val;
            return this;
        }

        /**
         * Creates a new instance per call from the builder's current values.
         */
        public QWorkPlanList build() {
            return new QWorkPlanList(this);
        }
    }
}
