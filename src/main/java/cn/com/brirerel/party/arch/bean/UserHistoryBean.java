/*
 * Holds one history entry for a user (ids, type codes, title, creation time) plus two flags,
 * isFirst and isEnd. Instances are made through the nested Builder, whose build() hands the staged
 * values to a private constructor that assigns each field directly. The public setters still allow
 * changes afterwards. Unset builder fields arrive as false, 0 or null.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class UserHistoryBean implements Serializable {


    /**
     * Pins the serial version so stored entries keep deserializing after compatible edits.
     */
    private static final long serialVersionUID = -251444757484428021L;
    /**
     * The accessors isFirst()/setFirst and isEnd()/setEnd follow the JavaBean boolean rule, so
     * bean introspection sees properties named first and end, while the fields themselves are
     * named isFirst and isEnd. Mappings by field name and mappings by accessor therefore use
     * different keys.
     */
    private boolean isFirst;
    private boolean isEnd;
    private String busId;
    private String busiTpcd;
    private long createTime;
    private int id;
    private String mtngType;
    private String title;
    private int userId;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getBusiTpcd() {
        return busiTpcd;
    }

    public void setBusiTpcd(String busiTpcd) {
        this.busiTpcd = busiTpcd;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMtngType() {
        return mtngType;
    }

    public void setMtngType(String mtngType) {
        this.mtngType = mtngType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Assigns fields directly rather than through the setters, so any logic added to a setter will
     * not run when a bean is built.
     */
    private UserHistoryBean(Builder builder) {
        this.isFirst = builder.isFirst;
        this.isEnd = builder.isEnd;
        this.busId = builder.busId;
        this.busiTpcd = builder.busiTpcd;
        this.createTime = builder.createTime;
        this.id = builder.id;
        this.mtngType = builder.mtngType;
        this.title = builder.title;
        this.userId = builder.userId;
    }

    /**
     * A reusable staging area: each with-method replaces one value and returns this builder, and
     * each build() snapshots the current values into a new bean.
     */
    public final static class Builder {
        private boolean isFirst;
        private boolean isEnd;
        private String busId;
        private String busiTpcd;
        private long createTime;
        private int id;
        private String mtngType;
        private String title;
        private int userId;

        public Builder() {
        }

        /**
         * The with-names keep the Is prefix (withIsFirst, withIsEnd), unlike the bean's setFirst
         * and setEnd.
         */
        public Builder withIsFirst(boolean val) {
            isFirst = val;
            return this;
        }

        public Builder withIsEnd(boolean val) {
            isEnd = val;
            return this;
        }

        public Builder withBusId(String val) {
            busId = val;
            return this;
        }

        public Builder withBusiTpcd(String val) {
            busiTpcd = val;
            return this;
        }

        public Builder withCreateTime(long val) {
            createTime = val;
            return this;
        }

        public Builder withId(int val) {
            id = val;
            return this;
        }

        public Builder withMtngType(String val) {
            mtngType = val;
            return this;
        }

        public Builder withTitle(String val) {
            title = val;
            return this;
        }

        public Builder withUserId(int val) {
            userId = val;
            return this;
        }

        /**
         * Performs no validation; a builder with nothing set yields both flags false, both ints 0
         * and every string null.
         */
        public UserHistoryBean build() {
            return new UserHistoryBean(this);
        }
    }
}
