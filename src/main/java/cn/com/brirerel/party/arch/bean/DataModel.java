/*
 * Wraps any payload in an object tagged with an int type code, so a consumer can switch on type
 * and cast object accordingly; the long list of TYPE_ constants supplies those codes. The
 * constructor is private, so instances come only from the nested Builder, which copies every
 * builder field into the model, and fields never set keep Java defaults (0, null, false). Several
 * fields stay public and mutable after building, while position, peopleType and the update flag
 * are reached through accessors.
 */
package cn.com.brirerel.party.arch.bean;

public class DataModel<T> {

    /**
     * No two TYPE_ constants here share a value, so a switch over them can use each as its own
     * case; the values are not declared in numeric order, so check the whole list for a free
     * number before adding one.
     */
    public static final int TYPE_HOLDER_NEWS_MODEL0 = 100;
    public static final int TYPE_HOLDER_NEWS_MODEL1 = 101;

    public static final int TYPE_HOLDER_NOTICE0 = 110;
    public static final int TYPE_HOLDER_NOTICE1 = 111;

    public static final int TYPE_HOLDER_MY_COURSE_ONLINE = 120;
    public static final int TYPE_HOLDER_MY_COURSE_OFFLINE = 121;
    public static final int TYPE_HOLDER_ALL_COURSE = 122;

    public static final int TYPE_HOLDER_BLACKLOG_TYPE_ITEM = 130;

    public static final int TYPE_WORK_TAB_ITEM = 140;
    public static final int TYPE_WORK_TAB_HEADER = 141;
    public static final int TYPE_ITEM_HEADER = 142;

    public static final int TYPE_WORK_TABS = 143;

    public static final int TYPE_HOLDER_ORGANIZE = 150;
    public static final int TYPE_HOLDER_ORGANIZE_LEAF = 151;
    /**
     * TYPE_COMMITTE (172) and TYPE_TYPE_SHOW (171) sit in the 15x block but take values from the
     * 170 run shared with TYPE_ORGNIZE_PARTY_INFOR_ITEM, TYPE_MEETING and TYPE_ACTIVITIES, so
     * position in the file does not show which numbers are taken.
     */
    public static final int TYPE_COMMITTE=172;
    public static final int TYPE_TYPE_SHOW=171;

    public static final int TYPE_ORGNIZE_DETAIL_BANNER = 160;
    public static final int TYPE_ORGNIZE_DETAIL_CONTENT = 161;
    public static final int TYPE_ORGNIZE_DETAIL_WORKBENCH = 162;
    public static final int TYPE_ORGNIZE_DETAIL_STATICS = 164;
    public static final int TYPE_ORGNIZE_DETAIL_CHART = 165;
    public static final int TYPE_ORGNIZE_PARTY_INFOR_ITEM = 170;
    public static final int TYPE_ORGNIZE_DETAIL_DYNAMIC = 166;
    public static final int TYPE_ORGNIZE_DETAIL_DYNAMIC_ITEM = 167;
    public static final int TYPE_ORGNIZE_DETAIL_STATICS_ITEM = 168;
    public static final int TYPE_ORGNIZE_DETAIL_CHART_ITEM = 169;

    public static final int TYPE_COURSE_DETAIL_HEADER = 310;
    public static final int TYPE_COURSE_DETAIL_CONTENT = 311;
    public static final int TYPE_COURSE_DETAIL_CONTENT_COURSEWARE_ITEM = 312;
    public static final int TYPE_COURSE_DETAIL_PROGRESS = 313;
    public static final int TYPE_COURSE_DETAIL_PROGRESS_COURSEWARE_ITEM = 314;
    public static final int TYPE_COURSE_DETAIL_COURSEWARE_ITEM_VIDEO = 315;
    public static final int TYPE_COURSE_DETAIL_STUDY_NOTE = 316;

    public static final int TYPE_COURSE_TYPE = 320;

    public static final int TYPE_ITEM_NEWS_DETAIL_HEADER = 330;
    public static final int TYPE_ITEM_NEWS_DETAIL_IMGS = 331;
    public static final int TYPE_ITEM_NEWS_DETAIL_IMGS_ITEM = 332;

    //通知详情
    public static final int TYPE_ITEM_NOTICE_DETAIL_HEADER = 427;
    /**
     * The notice detail codes 427 to 429 continue the 4xx run used by meeting, news and picture
     * items further down, not the 33x news detail block beside them.
     */
    public static final int TYPE_ITEM_NOTICE_DETAIL_IMGS = 428;
    public static final int TYPE_ITEM_NOTICE_DETAIL_FILE = 429;

    public static final int TYPE_ITEM_FOCAL_GROUP_HEADER_ITEM = 333;

    public static final int TYPE_MEET_INFO = 350;
    public static final int TYPE_MEET_TYPE = 351;
    public static final int TYPE_MEET_CONTENT = 352;
    //会议通知
    public static final int TYPE_MEETING = 173;
    //活动通知
    public static final int TYPE_ACTIVITIES = 174;
    //会议安排
    public static final int TYPE_MEETING_HEADER = 225;
    //会议类型
    public static final int TYPE_MEETING_TYPE = 226;
    //会议主持人
    public static final int TYPE_MEETING_SPEAKER = 227;
    //会议记录人
    public static final int TYPE_MEETING_RECODER = 228;
    //会议添加主持人
    public static final int TYPE_MEETING_SELECT_MAN = 409;
    //活动安排
    public static final int TYPE_ACTIVITIES_HEADER = 220;
    //活动类型
    public static final int TYPE_ACTIVITIES_TYPE = 221;
    //活动详情
    public static final int TYPE_ACTIVITIES_HEADER_PREVIEW = 267;
    //活动类型预览
    public static final int TYPE_ACTIVITIES_TYPE_PREVIEW = 266;
    public static final int TYPE_CONTENT_PREVIEW = 265;
    //活动更多headImgs
    public static final int TYPE_ACTIVITIES_PICS = 419;

    public static final int TYPE_PICS_LIST = 416;

    public static final int TYPE_PICS_PREVIEW = 268;
    public static final int TYPE_PICS_PREVIEW2 = 269;
    //展示部门用户
    public static final int TYPE_MAN_DEPT_USER = 271;
    //预览单个用户
    public static final int TYPE_MAN_SINGLE_PREVIEW = 272;
    //预览多个用户
    public static final int TYPE_MAN_MULTIPLE_PREVIEW = 273;
    //主持人
    public static final int TYPE_MAN_HOST = 274;
    //应参加人
    public static final int TYPE_MEETING_JOIN = 401;
    //出席记录
    public static final int TYPE_MAN_RECODER = 275;
    //组成人员内容-应参会人员
    public static final int TYPE_MAN_ATTENDANT = 276;
    //必须参加人员/邀请人员
    public static final int TYPE_MAN_PART = 270;
    //必须参加人员
    public static final int TYPE_MAN_ALL_ATTENDANT = 279;

    public static final int TYPE_MEETING_MAN_PART = 404;
    //缺席人员
    public static final int TYPE_MEETING_MAN_ABSENCE_PART = 405;
    //会议图片
    public static final int TYPE_MEETING_PICS = 406;
    //会议类型
    public static final int TYPE_MEETING_MEETING_TYPE_CHECKED = 408;
    //类型列表
    public static final int TYPE_TYPE_LIST = 407;

    //列表预览人员
    public static final int TYPE_MAN_LIST_PREVIEW = 262;

    public static final int TYPE_VIDEO_ITEM = 423;
    //研讨记录
    public static final int TYPE_RECORD_CONTENT = 415;

    public static final int TYPE_NEWS_RELEASE_ITEM = 240;

    //待办活动
    public static final int TYPE_TODO_ACTIVITIES_REC_ITEM = 203;

    //会议列表
    public static final int TYPE_MEETING_HISTORY = 402;
    //已参加列表
    public static final int TYPE_USER_HISTORY_ITEM = 400;

    //学习记录-创建学习记录名称
    public static final int TYPE_LEARN_CREATE_NAME_HEADER = 280;
    public static final int TYPE_LEARN_CREATE_COURSEWARE_LIST = 282;

    //学习记录 学习日期
    public static final int TYPE_LEARN_CREATE_DATE_HEADER = 281;

    //学习记录 不必须参加人员
    public static final int TYPE_MAN_NO_ATTENDANT = 278;

    //课件
    public static final int TYPE_HOLDER_COURSEWARE = 290;
    public static final int TYPE_HOLDER_COURSEWARE_SELECT = 291;


    //新闻标题和内容
    public static final int TYPE_NEWS_TITLE_AND_CONTENT = 410;
    //新闻回顾列表
    public static final int TYPE_NEWS_REVIEW = 412;
    public static final int TYPE_NEWS_REVIEW_ITEM = 414;
    //新闻回顾图片列表
    public static final int TYPE_NEWS_PICS = 411;

    public static final int TYPE_PIC_ITEM = 413;
    public static final int TYPE_PIC_ADD = 425;

    public static final int TYPE_STUDY_NOTE = 424;
    public static final int TYPE_STUDY_NOTE_COMMENT_ITEM = 426;

    //课件列表item
    public static final int TYPE_COURSEWARE_LIST_ITEM = 300;

    //课件列表课件
    public static final int TYPE_COURSEWARE_ITEM = 501;

    //课件列表-课件名称
    public static final int TYPE_COURSEWARE_NAME = 502;

    //课件列表-授课老师
    public static final int TYPE_TEACHER_NAME = 503;

    //课件列表-课程类型
    public static final int TYPE_COURSEWARE_TYPE = 504;

    public static final int TYPE_COURSEWARE_HEAD = 500;

    public static final int TYPE_COURSEWARE_INTRA = 600;

    public static final int TYPE_USER_REPORT_ITEM = 700;

    //视频轮播
    public static final int TYPE_VIDEO_LIST = 506;

    /**
     * The flag behind these accessors is false unless the Builder's withIsUpdate sets it or
     * setUpdate is called later.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    private boolean isUpdate;

    //公共常量
    public static final int TYPE_GLOBAL_SPLITTER = 1000;
    /**
     * The shared codes are not declared in order: 1007 and 1009 appear here, 1008 further down,
     * and TYPE_NO_WIFI and TYPE_UNKNOWN take 998 and 999, just below the 1000 range.
     */
    public static final int TYPE_GLOBAL_SPLITTER_1 = 1007;
    public static final int TYPE_GLOBAL_SPLITTER_2 = 1009;
    public static final int TYPE_EMPTY = 1001;
    public static final int TYPE_SEARCH_EMPTY = 1002;
    public static final int TYPE_LOAD_MORE = 1003;
    public static final int TYPE_LOAD_FINISHED = 1004;

    public static final int TYPE_SPACE = 1005;
    public static final int TYPE_GLOBAL_SPLITTER_FA = 1008;
    public static final int TYPE_COMMON_REASON = 1006;
    public static final int TYPE_NO_WIFI = 998;
    public static final int TYPE_UNKNOWN = 999;
    public static final int TYPE_FOCAL_GROUP_BEAN = 860;

    //组织部门
    public static final int TYPE_ORGANIZE_DANGZU = 870;
    public static final int TYPE_ORGANIZE_DANGWEI = 871;
    public static final int TYPE_ORGANIZE_ZHIBU = 872;

    public static final int TYPE_PARTY_C_PARTY_R = 880;
    public static final int TYPE_TALK_HEART = 881;
    public static final int TYPE_SUPER_FILE = 882;
    public static final int TYPE_THINK_REPORT = 883;

    //智库
    public static final int TYPE_THINK_TANK_BEAN = 900;

    //关于模块
    public static final int TYPE_ABOUT_HEADER = 850;
    public static final int TYPE_ABOUT_PROJECT_HEADER = 851;
    public static final int TYPE_ABOUT_PROJECT_ITEM = 852;
    public static final int TYPE_ABOUT_LINK = 853;
    public static final int TYPE_ABOUT_WECHAT = 854;
    public static final int TYPE_ENTERPRISE_ITEM=855;

    //人员列表
    public static final int TYPE_MAN_LIST = 417;
    //人员列表
    public static final int TYPE_MAN_LIST_ITEM = 418;
    //人员
    public static final int TYPE_MAN_ITEM = 403;

    //线上课程
    public static final int TYPE_COURSE_NOW_ONLINE = 421;
    //线下课程
    public static final int TYPE_COURSE_NOW_OFFLINE = 422;

    //工作台-待办
    public static final int TYPE_TODO_COURSE_OFFLINE_ITEM = 204;

    //离线课件
    public static final int TYPE_OFFLINE_COURSE = 2001;

    //线下课程
    public static final int TYPE_OFFLINE_COURSE_HEADER = 222;
    /**
     * Offline course codes span several ranges: the header and speaker use 222 and 223, info,
     * content and the speaker preview use 360 to 362, and TYPE_OFFLINE_PICS uses 420.
     */
    public static final int TYPE_OFFLINE_COURSE_INFO = 360;
    public static final int TYPE_OFFLINE_COURSE_CONTENT = 361;
    public static final int TYPE_OFFLINE_PICS = 420;
    public static final int TYPE_OFFLINE_COURSE_SPEAKER = 223;
    public static final int TYPE_OFFLINE_COURSE_SPEAKER_PREVIEW = 362;

    //审核
    public static final int TYPE_APPROVE_DETAIL_HEADER = 250;
    public static final int TYPE_APPROVE_DETAIL_FLOW = 251;
    public static final int TYPE_APPROVE_DETAIL_FLOW_SINGLE = 252;
    public static final int TYPE_APPROVE_DETAIL_FLOW_MULTI = 253;
    public static final int TYPE_HOLDER_APPROVE_QUERY = 230;

    //研修计划
    public static final int TYPE_WORK_PLAN_HEADER = 370;
    public static final int TYPE_WORK_PLAN_DIRECTOR = 371;
    public static final int TYPE_WORK_PLAN_SUBJECT = 372;

    //工作计划
    public static final int TYPE_HOLDER_WORK_PLAN = 181;
    public static final int TYPE_HOLDER_ACTIVITIES = 180;

    //待办-研讨评析/通知课件/学习记录
    public static final int TYPE_TODO_COURSE_ASSESS_ITEM = 200;
    //创建研讨
    public static final int TYPE_TODO_CONFERENCE_REC_ITEM = 201;
    public static final int TYPE_TODO_NEWS_ASSESS_ITEM = 202;
    //创建学习笔记
    public static final int TYPE_TODO_STUDY_NOTE_ITEM = 205;
    //评析列表
    public static final int TYPE_TODO_ASSESS_AGAIN_ITEM = 206;

    public static final int TYPE_TODO_TASK_ITEM = 207;

    /**
     * 0 when the Builder never sets a type; 0 matches none of the constants above, whose smallest
     * value is 100, so such a model reaches only the default branch of a switch over these codes.
     */
    public int type;

    //每个数据对象自带一个type和object,方便适配器绑定
    public Object object;

    /**
     * Second payload slot, set through extra or withExtra; like object it holds the caller's
     * reference, not a copy, so changes to that instance are visible here.
     */
    public Object extra;
    /**
     * Secondary int code, 0 unless set; nothing in this class ties its value to type.
     */
    public int subtype;

    /**
     * Free boolean copied from the Builder, false by default.
     */
    public boolean aBoolean;

    public String getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

    /**
     * String tag copied from the Builder; null unless mode(String) was called.
     */
    public String mode;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Set only through setPosition or withPosition; 0 by default, so an unset position looks the
     * same as one set to 0.
     */
    private int position;

    private String peopleType;

    /**
     * Copies all nine builder fields, routing position, peopleType and the update flag through
     * their setters and the rest by direct assignment; adding a field to Builder means adding its
     * copy here too, or it is silently dropped.
     */
    private DataModel(Builder builder) {
        mode = builder.mode;
        type = builder.type;
        object = builder.object;
        extra = builder.extra;
        subtype = builder.subtype;
        aBoolean = builder.aBoolean;
        setPosition(builder.position);
        setPeopleType(builder.peopleType);
        setUpdate(builder.isUpdate);
    }

    /**
     * Its first six fields are public, so callers may assign them directly instead of chaining; a
     * Builder can be reused, and each build then produces a new model sharing the same object and
     * extra references.
     */
    public static class Builder {
        public String mode;
        public int type;
        public int subtype;
        public Object object;
        public Object extra;
        public boolean aBoolean;

        private int position;
        private String peopleType;
        private boolean isUpdate;

        /**
         * Each setter returns this for chaining; plain and with-prefixed pairs such as type and
         * withType write the same field, so the later call wins, e.g. type(100) then withType(101)
         * builds a model whose type is 101.
         */
        public Builder mode(String mode) {
            this.mode = mode;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder subtype(int val) {
            subtype = val;
            return this;
        }

        public Builder object(Object val) {
            object = val;
            return this;
        }

        public Builder extra(Object val) {
            extra = val;
            return this;
        }

        public Builder aBoolean(boolean val) {
            aBoolean = val;
            return this;
        }

        /**
         * Same as build(): both return a new raw DataModel from the current builder state, so
         * either name may be used.
         */
        public DataModel builder() {
            return new DataModel(this);
        }

        public Builder withType(int val) {
            type = val;
            return this;
        }

        public Builder withObject(Object val) {
            object = val;
            return this;
        }

        public Builder withExtra(Object val) {
            extra = val;
            return this;
        }

        public Builder withSubtype(int val) {
            subtype = val;
            return this;
        }

        public Builder withABoolean(boolean val) {
            aBoolean = val;
            return this;
        }

        public Builder withPosition(int val) {
            position = val;
            return this;
        }

        public Builder withPeopleType(String val) {
            peopleType = val;
            return this;
        }

        public Builder withIsUpdate(boolean val) {
            isUpdate = val;
            return this;
        }

        /**
         * Builds from whatever the fields hold now; calling it twice without changes gives two
         * distinct models with equal field values.
         */
        public DataModel build() {
            return new DataModel(this);
        }
    }
}
