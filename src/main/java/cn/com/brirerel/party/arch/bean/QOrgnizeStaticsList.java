/*
 * Carries the token, department id and year-or-month switch for an organisation statistics query.
 * The constructor is private, so instances come only from the nested Builder, and the public
 * setters still allow changes after build().
 */
package cn.com.brirerel.party.arch.bean;

public class QOrgnizeStaticsList {
    /**
     * token
     */
    private String token;
    /**
     * 机构号
     */
    private String deptId;
    /*
   * 查询条件
	如果为1，表示查询今年突击数，（包括今年总微讨论贴数，及上个月微讨论数）
	如果为0，表示查询今月数量
	*/
    private String isYear;

    /**
     * Copies each builder value in through the setters. A value never set on the builder stays
     * null, including isYear, which then matches neither documented code.
     */
    private QOrgnizeStaticsList(Builder builder) {
        setDeptId(builder.deptId);
        setToken(builder.token);
        setIsYear(builder.isYear);
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsYear() {
        return isYear;
    }

    public void setIsYear(String isYear) {
        this.isYear = isYear;
    }

    public static final class Builder {
        private String deptId;
        private String token;
        private String isYear;

        public Builder withDeptId(String val) {
            deptId = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        /**
         * isYear is a String, so the codes go in as the text "1" or "0", not as numbers. Nothing
         * here rejects other values.
         */
        public Builder withIsYear(String val) {
            isYear = val;
            return this;
        }

        public QOrgnizeStaticsList build() {
            return new QOrgnizeStaticsList(this);
        }
    }

}
