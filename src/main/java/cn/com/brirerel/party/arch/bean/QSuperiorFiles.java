/*
 * Paged request for superior-level files with curPage, limit and token, built through Builder.
 * Unset page values are 0 and an unset token is null; no field can be read back.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 上级文件分页列表请求。
 */
public class QSuperiorFiles {

    private int curPage;
    private int limit;
    private String token;

    private QSuperiorFiles(Builder builder) {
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
         * Returns a new object each time, built from the builder's current values.
         */
        public QSuperiorFiles build() {
            return new QSuperiorFiles(this);
        }
    }
}
