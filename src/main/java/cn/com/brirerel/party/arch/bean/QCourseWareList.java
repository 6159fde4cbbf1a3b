/*
 * Holds a token, a page number and a page size in public fields with getters only. The values come
 * from the nested Builder through the private constructor.
 */
package cn.com.brirerel.party.arch.bean;

public class QCourseWareList {
    public String token;
    /**
     * Ints left unset default to 0 and an unset token to null. With no setters, any later change
     * goes through the public fields.
     */
    public int curPage;
    public int limit;

    private QCourseWareList(Builder builder) {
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

        public QCourseWareList build() {
            return new QCourseWareList(this);
        }
    }
}
