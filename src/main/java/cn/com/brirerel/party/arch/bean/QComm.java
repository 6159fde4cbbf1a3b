/*
 * Holds a token, a page number and a page size. It is created only through the nested Builder and
 * read through the getters or the public fields.
 */
package cn.com.brirerel.party.arch.bean;

public class QComm {
    public String token;
    /**
     * There are no setters, but the fields are public and not final, so they can still be
     * reassigned. Ints left unset on the Builder default to 0.
     */
    public int curPage;
    public int limit;



    private QComm(Builder builder) {
        token = builder.token;
        curPage = builder.curPage;
        limit = builder.limit;
    }

    public String getToken() {
        return token;
    }

    public int getCurPage() {
        return curPage;
    }

    public int getLimit() {
        return limit;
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

        public QComm build() {
            return new QComm(this);
        }
    }
}
