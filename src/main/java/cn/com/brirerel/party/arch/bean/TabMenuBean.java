/*
 * Describes one icon menu entry as a serializable object: a drawable resource id, an int id, a
 * display name and a redpoint flag. Entries are assembled through the nested Builder, and build()
 * passes its four values into the private constructor. The class also defines twenty-four int
 * constants in the 0x100 to 0x123 range. The four instance fields are public and not final, so
 * they can be changed directly after building.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * tab图标菜单
 */

public class TabMenuBean implements Serializable {
    private static final long serialVersionUID = 1248732406629776108L;
    /**
     * All twenty-four codes are distinct. A new code must avoid every value already used here so
     * that comparisons against id stay unambiguous.
     */
    public static final int WORK_ZHIKU = 0x101; //专题知库
    public static final int WORK_ACTIVITY = 0x100; //活动式党日
    public static final int WORK_COURSEWARE_UPLOAD = 0x110; //授课件上传
    public static final int WORK_DANGWEI = 0x112; //党委动态
    public static final int WORK_TODO = 0x113; //代办
    public static final int WORK_DUES = 0x104; //党费管理
    public static final int WORK_MANAGER = 0x103; //部务会
    public static final int ZHONGXINZU = 0x105; //中心组
    public static final int WORK_CONVERSATION = 0x102; //日常谈心谈话
    public static final int WORK_NOTIFICATION_CENTER = 0x106; //通知中心
    public static final int WORK_PARTY_LECTURE = 0x107; //中心组学习
    public static final int WORK_PLAN = 0x108; //党支部工作计划
    public static final int WORK_TALK = 0x109; //书记讲党课
    public static final int WORK_NEWS = 0x111; //发展党员
    public static final int WORK_MY_TASK = 0x122; //我的任务
    public static final int WORK_TEST = 0x123; //每日一题
    public static final int WORK_KNOWNDAGE = 0x121; //知识库
    public static final int WORK_PARTY_COURSE = 0x120; //党员微课
    public static final int WORK_CONFERENCE_1 = 0x114; //三会一课
    public static final int WORK_CONFERENCE_2 = 0x115; //三会一课
    public static final int WORK_CONFERENCE_3 = 0x116; //三会一课
    public static final int WORK_STUDY_POINT = 0x117;  //学习要点
    public static final int WORK_THINK_REPORT = 0x118;  //思想汇报
    public static final int WORK_HIGH_LEVEL_FILE = 0x119;  //上级要求

    /**
     * These fields are public and mutable. Only drawable_id, id and name have getters, so redpoint
     * is read directly.
     */
    public int drawable_id;
    public int id;
    public String name;
    /**
     * Starts false, and the private constructor then overwrites it with the builder's value, which
     * also defaults to false.
     */
    public boolean redpoint = false;


    public int getDrawable_id() {
        return drawable_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    private TabMenuBean(Builder builder) {
        drawable_id = builder.drawable_id;
        id = builder.id;
        name = builder.name;
        redpoint = builder.redpoint;
    }

    public static final class Builder {
        private int drawable_id;
        private int id;
        private String name;
        private boolean redpoint;

        public Builder() {
        }

        /**
         * Copies drawable_id, id and name from an existing entry through its getters. redpoint is
         * not read from the entry and starts false unless withRedpoint is called.
         */
        public Builder(TabMenuBean copy) {
            this.drawable_id = copy.getDrawable_id();
            this.id = copy.getId();
            this.name = copy.getName();
        }

        public Builder withDrawable_id(int val) {
            drawable_id = val;
            return this;
        }

        public Builder withId(int val) {
            id = val;
            return this;
        }

        public Builder withName(String val) {
            name = val;
            return this;
        }

        public Builder withRedpoint(boolean val) {
            redpoint = val;
            return this;
        }

        /**
         * Creates a new entry from the current values on each call, so one builder can produce
         * several entries.
         */
        public TabMenuBean build() {
            return new TabMenuBean(this);
        }
    }
}
