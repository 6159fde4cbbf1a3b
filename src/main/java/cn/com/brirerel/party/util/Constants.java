/*
 * Holds the app's shared constants and nothing else. These are string keys for passing data and
 * storing settings, lowercase mode tags that pick what a list or page shows, integer request and
 * result codes, fixed server and config addresses, share defaults and local download paths. The
 * class has no methods, and every field is static final. Fields with constant initializers are
 * copied into each class that reads them at compile time, so changing one means rebuilding its
 * readers. The JSON media type and the storage paths are built from calls, so they are computed
 * once, when this class is first initialized.
 */
package cn.com.brirerel.party.util;

import android.os.Environment;

import java.io.File;

import okhttp3.MediaType;

/**
 * Declares only static final fields, so callers read them as Constants.NAME without creating an
 * instance.
 */
public class Constants {


    /**
     * 记录页面跳转过程中的Intent flag
     */
    public static final String FLAG = "FLAG";

    /**
     * These three booleans are compile-time constants, so javac leaves out any if-branch guarded
     * by one that is false. Flipping IS_TEST, TEST or IS_MODEL_TEST changes which code is compiled
     * into the classes that test them, not just a value read at runtime.
     */
    public static final boolean IS_TEST = false;
    /**
     * 测试免登陆专用
     */
    public static final boolean TEST = true;
    /**
     * 是否是 模拟测试
     */
    public static final boolean IS_MODEL_TEST = true;
    public static final String ARG_INFO_ENTITY = "arg_info_entity";
    public static final String INFO_ENTITY = "info_entity";

    //app 启动时 用自定义图片
    public static final String INIT = "app_initialize";
    /**
     * The uppercase keys from here on are matched as exact, case-sensitive strings between whoever
     * writes a value and whoever reads it back. Two keys with equal text cannot be told apart. For
     * example, GLOGALBEAN must be read with this same spelling, and READ_OR_, CONTENT and
     * SHARE_PLATFORM_MESSAGE all hold "content".
     */
    public static final String FOCAL_GROUP_BEAN = "FOCAL_GROUP_BEAN";
    public static final String WORK_PLAN_BEAN = "WORK_PLAN_BEAN";
    public static final String GLOGALBEAN = "GLOGALBEAN";
    public static final String USER_BEAN = "user_bean";
    public static final String ORGANIZEBEAN = "ORGANIZEBEAN";
    public static final String NEWSBEAN = "NEWSBEAN";
    public static final String TODOBEAN = "TODOBEAN";
    public static final String MEETINGINFOBEAN = "MEETINGINFOBEAN";
    public static final String MEETINGDETAILBEAN = "MEETINGDETAILBEAN";
    public static final String BLACKLOGBEAN = "BLACKLOGBEAN";
    public static final String NOTICEBEAN = "NOTICEBEAN";
    public static final String DATAS = "datas";
    public static final String ATTACHBEANLIST = "ATTACHBEANLIST";
    public static final String COURSEDETAILBEAN = "COURSEDETAILBEAN";
    public static final String ACTIVITIESDETAILBEAN = "ACTIVITIESDETAILBEAN";
    public static final String ACTIVITIESBEAN = "ACTIVITIESBEAN";
    public static final String FOCAL_GROUP_DETAIL_BEAN = "FOCAL_GROUP_DETAIL_BEAN";
    public static final String CORS_APPRV = "CORS_APPRV";
    public static final String NEWS_APPRV = "NEWS_APPRV";
    public static final String APPROVEQUERY = "APPROVEQUERY";
    public static final String NOTIFICATION_CHECK = "NOTIFICATION_CHECK";
    public static final String PUSH_NOTICE_MESSAGE = "PUSH_NOTICE_MESSAGE";
    public static final String HEART_TALK = "HEART_TALK";
    public static final String HEART_TALK_DETAIL = "HEART_TALK_DETAIL";
    public static final String STUDYNOTES = "STUDYNOTES";
    public static final String IS_FIRST = "IS_FIRST";
    public static final String STUDYNOTE = "STUDYNOTE";
    public static final String KNOWLEDGE_REPO_LGCSN = "KNOWLEDGE_REPO_LGCSN";
    public static final String LGCSN = "LGCSN";
    public static final String DOCINFO = "DOCINFO";
    public static final String TYPE_SELECT_KEY = "type_select_key";
    public static final String SELECT_COURSEWARE_LIST_KEY = "select_courseware_list_key";
    public static final String SELECT_MAN_LIST_KEY = "select_man_list_key";
    public static final String SOURSE_MAN_LIST_KEY = "sourse_man_list_key";
    public static final String MEETING_TYPE = "MEETING_TYPE";
    public static final String CLASS_TAG = "CLASS_TAG";
    public static final String MEETING_EDIT = "MEETING_EDIT";
    public static final String STATE = "STATE";
    public static final String BUSINESS_TYPE = "BUSINESS_TYPE";
    public static final String BUSINESS_MODE = "business_mode";
    public static final String LEARNING_EXPERIENCE_BEAN = "learning_experience_bean";
    public static final String ACTIVITY_EDIT = "ACTIVITY_EDIT";
    public static final String OFFLINE_COURSE_EDIT = "OFFLINE_COURSE_EDIT";
    //    常规流程审批
    public static final String COMMON_APPROVE_QUERY = "COMMON_APPROVE_QUERY"; //常规流程主页
    public static final String COMMON_APPROVE_DETAIL = "COMMON_APPROVE_DETAIL"; //常规流程详情
    //    新闻发布
    public static final String COMMON_NEWS_RELEASE = "COMMON_NEWS_RELEASE"; //新闻发布
    public static final String COMMON_NEWS_DETAIL = "COMMON_NEWS_DETAIL"; //新闻详情
    //    学习记录
    public static final String COMMON_STUDY_NOTES = "COMMON_STUDY_NOTES"; //学习记录
    public static final String COMMON_DOC_PREVIEW = "COMMON_DOC_PREVIEW"; //资料预览
    public static final String COMMON_COURSEWARE_SELECT = "COMMON_COURSEWARE_SELECT";  //课件选择

    /**
     * The five page indices run 0 through 4 with no gaps. A new page would take 5, and reordering
     * them changes which page each existing number selects.
     */
    public static final int FRAGMENT_HOMEPAGE = 0;//首页页面
    public static final int FRAGMENT_MANAGER = 1;//学习管理
    public static final int FRAGMENT_TODO = 2;//待办
    public static final int FRAGMENT_PARTY_AFFAIRS = 3;//党建活动
    public static final int FRAGMENT_SETTING = 4;//设置

    /**
     * 推送消息
     */
    public static final String MESSAGE_RECEIVED_ACTION = "cn.com.brirerel.party.MESSAGE_RECEIVED_ACTION";
    public static final String DATA = "data";

    //guide 引导
    public static final String GUIDE = "_guide_";
    public static final String GUIDE_VERSION = "_guide_version_";
    public static final String GUIDE_DATA = "_guide_data_";


    /**
     * Fixed account and token text for the tourist case. Any comparison against these depends on
     * the exact characters, so they must not be reformatted.
     */
    public static final String TOURIST_ACCOUNT = "10000000000";
    public static final String TOURIST_TOKEN = "token00000000";
    //    我的消息
    public static final String MODEL_NOTICE_ALL = "model_notice_all";//全部 公告 消息
    public static final String MODEL_NOTICE_UNREAD = "model_notice_unread";//未读 公告 消息
    public static final String MODEL_NOTICE_READ = "model_notice_read";//已读 公告 消息
    public static final String MODEL_COURSE_PLAN = "model_course_plan";//课程管理- 课程计划
    public static final String MODEL_COURSE_HISTORY = "model_course_history";// 历史 课程管理
    public static final String MODEL_COURSE_NOW = "model_course_now";//当前 课程
    public static final String MODEL_OFFLINE_COURSE_NOTICE = "model_offline_course_notice";//通知 线下 课程
    public static final String MODEL_OFFLINE_COURSE_PUSH = "model_offline_course_push";//推送 线下 课程
    public static final String MODEL_OFFLINE_COURSE_HISTORY = "model_offline_course_history";//历史 线下 课程
    public static final String MODEL_OFFLINE_COURSE_NOW = "model_offline_course_now";//当前 线下 课程
    public static final String MODEL_OFFLINE_COURSE_BLACKLOGBEAN = "model_offline_course_blacklogbean";//签到 线下 课程
    public static final String MODEL_MEETING_NOTICE = "model_meeting_notice";//通知 会议
    public static final String MODEL_MEETING_PUSH = "model_meeting_push";//推送 会议
    public static final String MODEL_MEETING_HISTORY = "model_meeting_history";//历史 会议
    public static final String MODEL_MEETING_JOIN = "model_meeting_join";//参加 会议
    public static final String MODEL_MEETING_BLACKLOGBEAN = "model_meeting_blacklogbean";//签到 会议

    /**
     * Mode tags are compared as plain strings, so each must stay unique across the whole model_
     * set. The activity tags keep the spelling "activices" in both name and value, and a caller
     * must use it as written.
     */
    public static final String MODEL_ACTIVICES_NOTICE = "model_activices_notice";//通知 党建活动
    public static final String MODEL_ACTIVICES_PUSH = "model_activices_push";// 推送 党建活动
    public static final String MODEL_ACTIVICES_HISTORY = "model_activices_history";//历史 党建活动
    public static final String MODEL_ACTIVICES_HOME = "model_activices_home";//首页 党建活动
    public static final String MODEL_ACTIVICES_BLACKLOGBEAN = "model_activices_blacklogbean";//签到 党建活动
    public static final String MODEL_ACTIVICES_CURRENT = "model_activices_current";//当前 党建活动

    public static final String MODEL_TASK_PENDING = "model_task_pending";//待办任务 党员考核
    public static final String MODEL_TASK_RECENT = "model_task_recent";//近期任务 党员考核
    public static final String MODEL_TASK_FINISHED = "model_task_finished";//完成结果 意见反馈
    public static final String MODEL_TASK_SUBMIT = "model_task_submit";//提交 意见反馈

    //系统首页
    public static final String MODEL_TODO_FINISHED = "model_todo_finished";//已办任务
    public static final String MODEL_TODO_UNFINISHED = "model_todo_unfinished";//待办任务
    public static final String MODEL_NEWS = "model_news";//新闻
    public static final String MODEL_NOT_NEWS = "model_not_news";
    public static final String MODEL_SUPERVISION = "model_supervision";
    //学习管理
    public static final String MODEL_MANAGER = "model_manager";//全部
    public static final String MODEL_KNOWLEDGE = "model_knowledge";//知识库
    public static final String MODEL_STUDY = "model_study";//学习资料
    public static final String MODEL_WORK = "model_work";//工作资料
    //课程
    public static final String MODEL_MY_COURSE = "model_my_course";//我的课程
    public static final String MODEL_ALL_COURSEWARE = "model_all_courseware";//全部课件
    public static final String MODEL_MY_COURSEWARE = "model_my_courseware";//我的课件

    //发布的新闻类型
    public static final String NEWS_MODEL_NEWS = "NEWS";//新闻资讯
    /**
     * Unlike the lowercase model_ tags, these news-type values are uppercase words, and
     * NEWS_MODEL_NOTNEWS mixes case as "NotNEWS". String equality is case-sensitive, so the casing
     * is part of the value. NEWS_MODEL_NEWS holds the same text as the NEWS flag further down, so
     * the two cannot be told apart as keys.
     */
    public static final String NEWS_MODEL_KNOWLEDGE = "KNOWLEDGE";//知识库
    public static final String NEWS_MODEL_SUPERVISION = "SUPERVISION";//督查通报
    public static final String NEWS_MODEL_COURSE = "COURSE";//党校课程
    public static final String NEWS_MODEL_ACT = "ACT";//主题活动
    public static final String NEWS_MODEL_MEETING = "MEETING";//会议
    public static final String NEWS_MODEL_NOTNEWS = "NotNEWS";//不显示新闻

    public static final String EYE = "eye";

    public static final String URL = "url";
    //    标题
    public static final String TITLE = "title";

    //    个人信息
    public static final String HEAD_PORTRAIT_URL = "head_portrait_url";//头像url
    public static final String ACCOUNT = "account";//账号
    public static final String USER_NAME = "username";//姓名
    public static final String USER_PASSWORD = "password";//密码
    public static final String USER_MOBILE = "mobile";//手机号码
    public static final String DEPT_ID = "dept_id";//部门id
    public static final String USER_ID = "user_id";//用户id
    public static final String BROWSE_MODE = "browse_mode";//浏览模式
    public static final String EDIT_MODE = "edit_mode";//编辑模式
    /**
     * Holds "content", the same text as CONTENT and SHARE_PLATFORM_MESSAGE, so a bundle or map
     * that uses two of these as keys keeps only one entry.
     */
    public static final String READ_OR_ = "content";//阅读或评价
    /**
     * STUDY_NOTE is 102, the same number as REQUEST_CODE_SEX and REQUEST_CODE_TWO, so a result
     * handler that switches on the number alone cannot tell these three apart.
     */
    public static final int STUDY_NOTE = 102;//学习笔记

    public static final String COMMITTE = "COMMITTE";
    public static final String MEMBER_ACTION = "action";
    /**
     * Login types are the strings "1" and "2", not ints, so they must be compared with equals
     * rather than ==.
     */
    public static final String LOGIN_TYPE_PASSWORD = "1";//密码登录
    public static final String LOGIN_TYPE_PATTERN = "2";//手势登录
    public static final String MEN = "MEN";//生活  圈
    public static final String CONTENT = "content"; // 内容
    public static final String COURSE_ONLINE = "ONLINE";//线上
    public static final String COURSE_OFFLINE = "OFFLINE"; //线下
    public static final String USER_PASS_VERSION = "user_pass_version";

    public static final String ORGANIZATION_LIST = "organization_list";//党组织列表

    public static final int REQUEST_FORGET = 1;

    /**
     * Two different response field names, "code" and "retCode". Code reading a result must use the
     * one that matches the response it parses.
     */
    public static final String RESULT = "code";
    public static final String RETCODE = "retCode";
    /**
     * OkHttp media type parsed once, at class initialization, from a fixed JSON-with-UTF-8 string.
     * Because it comes from a method call it is not a compile-time constant, and reading it
     * triggers initialization of this class.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static final String USER_TOKEN = "user_token";//用户token
    /**
     * The base address ends with a slash, so appending a relative path that also starts with one
     * would produce a double slash.
     */
    public static final String HOST_PORT = "http://203.0.113.10:8090/m/";  //测试 离线课程 测试环境
    /**
     * GET_GUIDE_URL and GET_BOOT_URL hold identical text, so both names point at the same
     * document.
     */
    public static final String GET_GUIDE_URL = "http://config.example/resources/mobileConfig/educloud/boot/android/boot.json"; //引导页url
    public static final String GET_BOOT_URL = "http://config.example/resources/mobileConfig/educloud/boot/android/boot.json";//启动页url
    public static final String GET_THEME_URL = "http://config.example/resources/mobileConfig/educloud/theme/android/skin_android.json";  //换肤页 url

    /**
     * Theme keys such as "downloaduRL" and "skinMd5Str" match case-sensitively, so their mixed
     * casing must stay exactly as written.
     */
    public static final String THEME_SWITH = "useTheme";//换肤开关
    public static final String THEME_MD5_STR = "skinMd5Str";//md5
    public static final String THEME_DOWNLOAD_URL = "downloaduRL";//下载地址


    public static final String SYNC_OBJ = "sync_obj";
    //分享的标题
    public static final String SHARE_TITLE = "sharetitle";
    //分享的内容
    public static final String SHARE_CONTENT = "sharecontent";
    //分享的链接
    public static final String SHARE_URL = "shareurl";
    //分享的本地图片地址
    public static final String SHARE_LOCAL_IMAGE = "localImage";
    //分享图片的网络地址
    public static final String SHARE_IMAGE_URL = "iamgeUrl";

    //分享的类型  跳转哪个页面
    public static final String SHARE_TYPE = "sharetype";

    //各个页面分享的key 前缀
    public static final String SHARE_BEAN = "ShareBean_";


    /**
     * The camel-case update keys ("versionCode", "minVersionCode", "updateUrl" and so on) differ
     * in style from the snake-case local keys ("local_version", "apk_update_force_flag"). Each
     * must keep its own spelling.
     */
    public static final String APK_UPDATE_VERSION_CODE = "versionCode";
    public static final String APK_UPDATE_VERSION_NAME = "versionName";
    public static final String APK_UPDATE_LOCAL_VERSION = "local_version";
    public static final String APK_UPDATE_MIN_VERSION_CODE = "minVersionCode";
    public static final String APK_UPDATE_FORCE_FLAG = "apk_update_force_flag";
    public static final String APK_UPDATE_VERSION_INFO = "versionInfo";
    public static final String APK_UPDATE_DOWNLOAD_URL = "updateUrl";
    public static final String APK_UPDATE_MD5_CHECK_CODE = "md5CheckCode";
    public static final String APK_UPDATE_NAME_KEY = "apkName";
    public static final String APK_UPDATE_NAME = "hjparty";

    /**
     * The update modes are 0 for forced and 1 for normal. APK_UPDATE_GET_UPDATE_AGAIN below is -1,
     * so all three stay distinct.
     */
    public static final int APK_UPDATE_FORCE_UPDATE = 0;
    public static final int APK_UPDATE_NORMAL_UPDATE = 1;

    public static final int BUFFER_SIZE = 1024;
    /**
     * Concatenating two constants is still a compile-time constant. With APK_UPDATE_NAME as
     * "hjparty", this is "hjparty.apk", and renaming APK_UPDATE_NAME changes the file name
     * everywhere.
     */
    public static final String APK_NAME = APK_UPDATE_NAME + ".apk";
    /**
     * Built at class initialization from Environment.getExternalStorageDirectory(), so it is not
     * inlined and reflects the device. With external storage at /storage/emulated/0, it becomes
     * /storage/emulated/0/Download/hjparty.apk.
     */
    public static final String APK_UPDATE_LOCAL_PATH = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + APK_NAME;
    /**
     * The same prefix as APK_UPDATE_LOCAL_PATH without APK_NAME, ending in a separator. Appending
     * APK_NAME to it reproduces the full path.
     */
    public static final String APK_UPDATE_LOCAL_DIR = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator;
    /**
     * Sits directly under the external storage root, not under Download, and ends with a separator
     * so file names can be appended as they are.
     */
    public static final String GUIDE_LOCAL_DIR = Environment.getExternalStorageDirectory() + File.separator + "Guide" + File.separator;
    public static final int APK_UPDATE_GET_UPDATE_AGAIN = -1;

    public final static String MESSAGE = "MESSAGE";
    public final static String COURSEWAREBEAN = "COURSEWAREBEAN";
    public final static String COURSEWAREDETAILBEAN = "COURSEWAREDETAILBEAN";
    public final static String COURSEBEAN = "COURSEBEAN";
    public final static String COURSEPLAN = "COURSEPLAN";

    /**
     * 全局消息 flag
     */
    public static final String NEWS = "NEWS";
    /**
     * 头像设置
     */
    public static final int REQUEST_CODE_CAMERA = 121;
    /**
     * Photo sources use 120 for a local pick and 121 for the camera. REQUEST_CODE_CROP, further
     * down, is 122, so these three stay distinct.
     */
    public static final int REQUEST_CODE_LOCAL = 120;
    /**
     * 编辑个人信息
     */
    public static final int REQUEST_CODE_COMMENT = 300;
    /**
     * 重置
     */
    public static final int REQUEST_CODE_REMARK = 100;
    /**
     * The profile-field codes run 101 to 105. Several of them equal other codes in this class, for
     * example 101 equals REQUEST_CODE_ONE, RESULT_CODE_ONE and ABSENT_MORE.
     */
    public static final int REQUEST_CODE_NICKNAME = 101;//昵称
    public static final int REQUEST_CODE_SEX = 102;//性别
    public static final int REQUEST_CODE_PHONE = 103;//电话
    public static final int REQUEST_CODE_EMAIL = 104;//邮件
    public static final int REQUEST_CODE_QQ = 105;//QQ
    /**
     * REQUEST_CODE_ONE and RESULT_CODE_ONE are both 101, the same as REQUEST_CODE_NICKNAME. TWO
     * and THREE equal the SEX and PHONE codes.
     */
    public static final int REQUEST_CODE_ONE = 101;
    public static final int RESULT_CODE_ONE = 101;
    public static final int REQUEST_CODE_TWO = 102;
    public static final int REQUEST_CODE_THREE = 103;
    /**
     * Organization selection pairs request 1001 with result 1002, a range apart from the small
     * codes above.
     */
    public static final int REQUEST_CODE_ORGANIZATION = 1001;//选择组织
    public static final int RESULT_CODE_ORGANIZATION = 1002;

    /**
     * 跳转到设置的界面
     */
    public static final int REQUEST_CODE_SETTING = 204;
    /**
     * 记录学习视频类型
     */
    public static final String _PRJ_VIDEO = "_prj_video";
    /**
     * 记录学习视频的 宽,高
     */
    public static final String _VIDEO_WIDTH = "_video_width";
    public static final String _VIDEO_HEIGHT = "_video_height";
    /**
     * 记录上一级传递到学习页的 当前页位置
     */
    public static final String _PRJ = "_prj";
    /**
     * 记录上一级传递到学习页的 数据库 PrjModelPOJO
     */
    public static final String _MODEL_POJO = "_model_pojo";
    /**
     * 记录上一级传递到学习页的 当前图片 DocInfoPOJO内容数组点击量
     */
    public static final String _DOC_INFO = "_doc_info";
    /**
     * 记录上一级传递到学习页的 当前 图片的id
     */
    public static final String _PRJ_ID = "_prj_id";
    /**
     * 最大的评论字数
     */
    public static final int MAX_TEXT_SIZE = 2000;

    /**
     * 存放用户信息key值
     */
    public static final String USER_ENTERPRISE = "enterprise";

    /**
     * android
     */
    public static final int REQUEST_CODE_CHOOSE = 106;
    /**
     * 105 and 104 are also REQUEST_CODE_QQ and REQUEST_CODE_EMAIL. Any handler receiving both
     * kinds must tell them apart by something other than the number.
     */
    public static final int READ_WRITE_REQUESTCODE = 105;//0 读写
    public static final int CAMERA_REQUESTCODE = 104;//1 相机
    public static final int REQUEST_RECORD_AUDIO = 208;//音频采集
    /**
     * Media recording uses 206, and audio permission uses 208, further up. Settings uses 204, so
     * these three stay apart.
     */
    public static final int REQUEST_CODE_MEDIA_RECORD = 206;
    public static final int REQUEST_CODE_CROP = 122;

    //启动页
    public static final String BOOT_VERSION = "_boot_version_";
    /**
     * Boot keys use the same underscore-wrapped form as the guide keys, but with different words,
     * so the two never collide.
     */
    public static final String BOOT_DATA = "_boot_data_";
    public static final String COMPILE_TIME = "";

    public static final String DEVICE_TYPE_PHONE = "1";

    //验证码类型
    public static final String CONFIRM_CODE_LOGIN = "1"; //验证码-登录
    /**
     * The code types are the strings "1", "3" and "4". There is no "2" in this set, so the values
     * cannot be read as positions.
     */
    public static final String CONFIRM_CODE_REG = "3";  //注册
    public static final String CONFIRM_CODE_FOGET = "4";   //忘记

    /**
     * Action names are short lowercase words. They pair by meaning with the confirm-code types
     * above, but that link is not recorded anywhere in this class.
     */
    public static final String ACTION_LOGIN = "login";  //操作分类-登录
    public static final String ACTION_REG = "reg";   //注册
    public static final String ACTION_FORGET = "forget";   //忘记

    /**
     * A relative path with no leading slash and a trailing slash. The root it hangs under is
     * chosen by whichever code joins it.
     */
    public static final String PATH_IMAGELOAD_CACHE = "cn.com.brirerel.party/imageload/";

    public static final String PLUGS = "插件测试";

    //整体分享
    public static final String  SHARE_PLATFORM_WEIXIN="weixin";
    /**
     * Share platform tags are plain lowercase words. The message tag reuses "content", the same
     * text as CONTENT.
     */
    public static final String  SHARE_PLATFORM_CIRCLE="circle";
    public static final String  SHARE_PLATFORM_QQ="qq";
    public static final String  SHARE_PLATFORM_ZONE="zone";
    public static final String  SHARE_PLATFORM_MESSAGE="content";
    public static final String  SHARE_PLATFORM_SINA="sina";
    public static final String  mobileQQ = "com.tencent.mobileqq";//qq包名
    public static final String  mobileWechat = "com.tencent.mm";//微信包名
    /**
     * SHARE_CONTENT_DESC and SHARE_CONTENT_DEFAULT_VALUE hold the same text, so changing one does
     * not change the other.
     */
    public static final String SHARE_CONTENT_DESC="支部在线";
    public static final String  RESULT_CONTENT="result_content";
    public static final String SHARE_CONTENT_DEFAULT_VALUE="支部在线";
    public static final String SHARE_TITLE_DEFAULT_VALUE="欢迎使用支部在线!";
    public static final String SHARE_URL_DEFAULT_VALUE="https://app.example";
    public static final String SHARE_IMAGE_URL_DEFAULT_VALUE="https://app.example/hjparty/image/57x57.png";

    //更新地址
    public static final  String GET_UPDATE_URL = "https://app.example/hjparty/apk/update.json";
    // 专题资源库
    public static final String THINK_TANK_LGCSN = "THINK_TANK_LGCSN";
    public static final String SUPERIOR_FILES_LGCSN = "SUPERIOR_FILES_LGCSN";

    /**
     * ATTEND_MORE is 100 and ABSENT_MORE is 101, numbers also used by REQUEST_CODE_REMARK and
     * REQUEST_CODE_NICKNAME.
     */
    public final static int ABSENT_MORE = 101;
    public final static int ATTEND_MORE = 100;

    /**
     * Attendance kinds are uppercase words. ATTEND_CONTENT is "CONTENT", unlike the lowercase
     * "content" key above, and the two differ only by case.
     */
    public final static String ATTEND_CONTENT = "CONTENT";
    public final static String ATTEND_LIVE = "LIVE";



    public static final String MODEL_APPROVE_FROM_ME = "model_approve_from_me";  //发起审批
    public static final String MODEL_APPROVE_WITH_ME = "model_approve_with_me";  //我的审批

    /**
     * Selection modes are 0 for single and 1 for multiple, compared as ints rather than strings.
     */
    public static  final int TYPE_SELECT_SINGLE = 0;

    public static  final int TYPE_SELECT_MULTIPLE = 1;
}
