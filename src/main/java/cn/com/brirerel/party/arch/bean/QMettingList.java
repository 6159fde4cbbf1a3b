/*
 * Paged meeting-list request holding a token, a page number and a page size, constructed only
 * through Builder. Unset int fields stay 0 and an unset token stays null; the builder checks none
 * of them.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 会议列表请求。
 */
public class QMettingList {

    private String token;
    private int curPage;
    private int limit;

    private QMettingList(Builder builder) {
        token = builder.token;
        curPage = builder.curPage;
        limit = builder.limit;
    }

    public static final class Builder {
        private String token;
        private int curPage;
        private int limit;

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

        /**
         * A builder can be reused; each build captures its current values.
         */
        public QMettingList build() {
            return new QMettingList(this);
        }
    }
}
