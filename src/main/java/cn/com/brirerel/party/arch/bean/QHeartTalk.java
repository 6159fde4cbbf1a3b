/*
 * Holds a token, a deptId and two ints, curPage and limit. The constructor is private, so new
 * instances come only from the nested Builder, and the constructor copies each builder value
 * through the matching setter.
 */
package cn.com.brirerel.party.arch.bean;

public class QHeartTalk {
    private String token;
    /**
     * curPage, limit and deptId are public and also have accessors, so they can be read or changed
     * directly without the setters.
     */
    public int curPage;
    public int limit;

    public String deptId;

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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    private QHeartTalk(Builder builder) {
        setToken(builder.token);
        setCurPage(builder.curPage);
        setLimit(builder.limit);
        setDeptId(builder.deptId);
    }


    public static final class Builder {
        private String token;
        private int curPage;
        private int limit;
        private String deptId;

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

        public Builder withDeptId(String val) {
            deptId = val;
            return this;
        }

        /**
         * No value is checked; unset ints stay 0 and unset strings stay null.
         */
        public QHeartTalk build() {
            return new QHeartTalk(this);
        }
    }
}
