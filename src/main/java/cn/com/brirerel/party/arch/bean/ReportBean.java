/*
 * Pairs a business type code with an integer count. It is built through the Builder and then read
 * or changed through its public fields.
 */
package cn.com.brirerel.party.arch.bean;

public class ReportBean {
    public String busiTpcd;
    public int count;

    private ReportBean(Builder builder) {
        busiTpcd = builder.busiTpcd;
        count = builder.count;
    }

    public static final class Builder {
        private String busiTpcd;
        private int count;

        public Builder withBusiTpcd(String val) {
            busiTpcd = val;
            return this;
        }

        /**
         * An unset count is 0, which cannot be told apart from a real count of zero.
         */
        public Builder withCount(int val) {
            count = val;
            return this;
        }

        public ReportBean build() {
            return new ReportBean(this);
        }
    }

}
