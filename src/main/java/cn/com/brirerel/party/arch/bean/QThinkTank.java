/*
 * Paged think-tank request with curPage, limit and token, created only through Builder because the
 * constructor is private. Fields left unset on the builder keep Java defaults, 0 or null, and
 * nothing is validated.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 企业智库分页列表请求。
 */
public class QThinkTank {

    private int curPage;
    private int limit;
    private String token;

    private QThinkTank(Builder builder) {
        curPage = builder.curPage;
        limit = builder.limit;
        token = builder.token;
    }

    public static final class Builder {
        private int curPage;
        private int limit;
        private String token;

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

        /**
         * The builder can be reused; each result copies the values present at that call.
         */
        public QThinkTank build() {
            return new QThinkTank(this);
        }
    }
}
