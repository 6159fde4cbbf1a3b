/*
 * Holds an int type, a page number, a page size and a deptId, and carries no token. The nested
 * Builder collects the values, and build() passes them to the private constructor, which sets each
 * one through its public setter.
 */
package cn.com.brirerel.party.arch.bean;

public class QCoursePlanList {
    /**
     * type, curPage and limit are primitives, so any one left unset on the Builder becomes 0;
     * deptId left unset becomes null.
     */
    private int type;
    private int curPage;
    private int limit;
    private String deptId;

    private QCoursePlanList(Builder builder) {
        setType(builder.type);
        setCurPage(builder.curPage);
        setLimit(builder.limit);
        setDeptId(builder.deptId);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public static final class Builder {
        private int type;
        private int curPage;
        private int limit;
        private String deptId;

        public Builder() {
        }

        public Builder withType(int val) {
            type = val;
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
         * No checks are made on the values. Each call creates a new instance from the Builder's
         * current state.
         */
        public QCoursePlanList build() {
            return new QCoursePlanList(this);
        }
    }
}
