package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 待办Bean对象
 */
public class TodoBean implements Serializable {

    /**
     * 会议通知
     */
    public static final int TODO_CONFERENCE_REC = 256;
    /**
     * 线上活动
     */
    public static final int TODO_ACTIVITIES_REC = 0x101;
    /**
     * 线下讲座
     */
    public static final int TODO_LECTURE_OFFLINE = 0x102;
    /**
     * 线下讲座评价
     */
    public static final int TODO_LECTURE_ASSESS = 0x103;
    /**
     * 新闻活动
     */
    public static final int TODO_NEWS_ASSESS = 0x104;
    /**
     * 学习笔记
     */
    public static final int TODO_STUDY_NOTES = 0x105;

    /**
     * 审批
     */
    public static final int TODO_APPROV_AGAIN = 0x106;

    /**
     * Pins the serial version so stored entries stay readable after compatible changes.
     */
    private static final long serialVersionUID = -5489652248050337730L;

    private String icon;
    private String name;
    private String summy;
    private String date;
    private int type;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getSummy() {
        return summy;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    /**
     * Private and copy-only, which together with the missing setters keeps each field fixed after
     * build().
     */
    private TodoBean(Builder builder) {
        this.icon = builder.icon;
        this.name = builder.name;
        this.summy = builder.summy;
        this.date = builder.date;
        this.type = builder.type;
    }

    public final static class Builder {
        private String icon;
        private String name;
        private String summy;
        private String date;
        private int type;

        public Builder() {
        }

        /**
         * Seeds every field from an existing entry; a call such as new
         * Builder(row).withDate(d).build() yields a changed copy while row keeps its old date.
         */
        public Builder(TodoBean row) {
            this.icon = row.getIcon();
            this.name = row.getName();
            this.summy = row.getSummy();
            this.date = row.getDate();
            this.type = row.getType();
        }

        public Builder withIcon(String val) {
            icon = val;
            return this;
        }

        public Builder withName(String val) {
            name = val;
            return this;
        }

        public Builder withSummy(String val) {
            summy = val;
            return this;
        }

        public Builder withDate(String val) {
            date = val;
            return this;
        }

        public Builder withType(int val) {
            type = val;
            return this;
        }

        public TodoBean build() {
            return new TodoBean(this);
        }
    }
}
