/*
 * Carries seven public fields, the ints type, curPage and limit and the strings token, mtngType,
 * busiTpcd and deptId, filled only through the nested Builder because the constructor is private.
 */
package cn.com.brirerel.party.arch.bean;

public class QMeetingList {

    /**
     * All three ints default to 0 when their with methods are skipped, so a zero type, curPage or
     * limit can't be told apart from an unset one.
     */
    public int type;
    public String token;
    public int curPage;
    public int limit;
    public String mtngType;
    public String busiTpcd;
    public String deptId;

    private QMeetingList(Builder builder) {
        type = builder.type;
        token = builder.token;
        curPage = builder.curPage;
        limit = builder.limit;
        mtngType = builder.mtngType;
        busiTpcd = builder.busiTpcd;
        deptId = builder.deptId;
    }


    public static final class Builder {
        private int type;
        private String token;
        private int curPage;
        private int limit;
        private String mtngType;
        private String busiTpcd;
        private String deptId;

        public Builder withType(int val) {
            type = val;
            return this;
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

        public Builder withMtngType(String val) {
            mtngType = val;
            return this;
        }

        public Builder withBusiTpcd(String val) {
            busiTpcd = val;
            return this;
        }

        public Builder withDeptId(String val) {
            deptId = val;
            return this;
        }

        /**
         * Reusable builder: each build copies the current values into a new object; the fields
         * stay public, so the result can still be changed afterwards.
         */
        public QMeetingList build() {
            return new QMeetingList(this);
        }
    }
}
