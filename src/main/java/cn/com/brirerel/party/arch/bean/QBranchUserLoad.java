/*
 * Holds a token, a page number, a page size and a deptTp code. It is built through the nested
 * Builder, whose values the private constructor stores through the public setters. Those setters
 * stay available for later changes.
 */
package cn.com.brirerel.party.arch.bean;

public class QBranchUserLoad {

    /**
     * token : <token>
     * curPage : 1
     * limit : 10
     * deptTp : BRD
     */

    private String token;
    /**
     * curPage and limit are ints. If withCurPage or withLimit is skipped they become 0; the
     * Builder does not fill in the sample's 1 and 10.
     */
    private int curPage;
    private int limit;
    private String deptTp;

    private QBranchUserLoad(Builder builder) {
        setToken(builder.token);
        setCurPage(builder.curPage);
        setLimit(builder.limit);
        setDeptTp(builder.deptTp);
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

    public String getDeptTp() {
        return deptTp;
    }

    public void setDeptTp(String deptTp) {
        this.deptTp = deptTp;
    }

    public static final class Builder {
        private String token;
        private int curPage;
        private int limit;
        private String deptTp;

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

        public Builder withDeptTp(String val) {
            deptTp = val;
            return this;
        }

        /**
         * No range check is done, so negative or zero page values pass through unchanged.
         */
        public QBranchUserLoad build() {
            return new QBranchUserLoad(this);
        }
    }


}
