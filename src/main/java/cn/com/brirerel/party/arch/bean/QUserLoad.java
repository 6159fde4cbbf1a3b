/*
 * Paged user list request with a token, a page number, a page size and a filter type string. The
 * Builder stages the four values, and build() passes them through the private constructor's
 * setters. The getters and setters then serve any later reads or changes.
 */
package cn.com.brirerel.party.arch.bean;

public class QUserLoad {
    /**
     * token
     */
    private String token;
    /**
     * 页码
     */
    private int curPage;
    /**
     * 每页数量
     */
    private int limit;
    /**
     * 搜索过滤类型
     */
    private String userFilterType;

    /**
     * curPage and limit are ints, so any not set on the builder arrive as 0. No lower bound or
     * maximum is enforced here, so a negative page or limit passes through unchanged.
     */
    private QUserLoad(Builder builder) {
        setToken(builder.token);
        setCurPage(builder.curPage);
        setLimit(builder.limit);
        setUserFilterType(builder.userFilterType);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getUserFilterType() {
        return userFilterType;
    }

    public void setUserFilterType(String userFilterType) {
        this.userFilterType = userFilterType;
    }

    public static final class Builder {
        private String token;
        private int curPage;
        private int limit;
        private String userFilterType;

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
         * userFilterType is free text. Values that are not recognised are not rejected here.
         */
        public Builder withUserFilterType(String val) {
            userFilterType = val;
            return this;
        }

        public QUserLoad build() {
            return new QUserLoad(this);
        }
    }

}
