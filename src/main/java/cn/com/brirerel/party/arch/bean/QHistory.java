/*
 * Holds a token, curPage, limit and an optional year in public fields; the private constructor
 * assigns them directly from the nested Builder, and there are no accessors.
 */
package cn.com.brirerel.party.arch.bean;

public class QHistory {
    /**
     * year is a boxed Integer, so it stays null when the builder never sets it, while the int
     * fields curPage and limit default to 0.
     */
    public Integer year;
    public String token;
    public int curPage;
    public int limit;

    private QHistory(Builder builder) {
        token = builder.token;
        curPage = builder.curPage;
        limit = builder.limit;
        year = builder.year;
    }


    public static final class Builder {
        private String token;
        private int curPage;
        private int limit;
        private Integer year;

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

        public Builder withYear(Integer val) {
            year = val;
            return this;
        }

        public QHistory build() {
            return new QHistory(this);
        }
    }
}
