/*
 * Paged report query with a token, a year flag and a page position. It is built through the
 * Builder, and its public fields are read directly.
 */
package cn.com.brirerel.party.arch.bean;

public class QReport {
    public String token;
    public int isYear;
    public int curPage;
    public int limit;

    /**
     * The int fields default to 0 when their with-method is skipped, so an unset isYear, curPage
     * or limit goes out as 0. No range check is made here.
     */
    private QReport(Builder builder) {
        this.isYear = builder.isYear;
        this.token = builder.token;
        this.curPage = builder.curPage;
        this.limit = builder.limit;
    }

    public static final class Builder {
        private int isYear;
        private String token;
        private int curPage;
        private int limit;

        public Builder withIsYear(int val) {
            isYear = val;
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

        public QReport build() {
            return new QReport(this);
        }
    }
}
