/*
 * Holds a token, a page number and a page size in public fields without getters. It is built only
 * through the nested Builder.
 */
package cn.com.brirerel.party.arch.bean;

public class QFocalGroup {
    public String token;
    public int curPage;
    public int limit;

    private QFocalGroup(Builder builder) {
        token = builder.token;
        curPage = builder.curPage;
        limit = builder.limit;
    }

    public static final class Builder {
        private String token;
        private int curPage;
        private int limit;

        public Builder() {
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

        /**
         * Each call creates a new instance; unset ints become 0 and an unset token becomes null.
         * Callers then read or change the public fields directly.
         */
        public QFocalGroup build() {
            return new QFocalGroup(this);
        }
    }
}
