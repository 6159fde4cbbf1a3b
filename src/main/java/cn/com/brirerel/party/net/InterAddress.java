/*
 * Holds the server endpoint paths the app calls, as string constants grouped by feature: login and
 * user, news and notices, tasks, study groups, knowledge base, reports, courses and courseware,
 * organisation records, activities, meetings, approvals and flows, comments, uploads and feedback.
 * Each value is a relative path with no scheme or host, starting with one of the prefixes "api/",
 * "sys/" or "bim/". A few entries differ from that shape: one path starts with a slash, three end
 * with a slash, and some names share the same path. Anyone who joins these paths to a base
 * address, or who edits them, needs to account for those cases.
 */
package cn.com.brirerel.party.net;

/**
 * Only static final fields are declared, so the class serves purely as a namespace for the
 * constants and holds no state.
 */
public class InterAddress {
    /**
     * The "bim/" prefix is used only by user-account, company, suggestion and component entries in
     * this class. Most other endpoints are under "api/" or "sys/".
     */
    public static final String HTTP_GET_VERIFY_CODE = "bim/sys_user/get_mobile_validate_code";//获取验证码
    public static final String HTTP_GET_VERIFY_CODE_REG = "bim/sys_user/register/mobile_code";//获取注册验证码
    public static final String HTTP_GET_USER_INFO = "api/userInfo";//获取用户信息
    public static final String HTTP_LOGIN_USER = "api/login"; //登陆
    /**
     * A separate constant, HTTP_UPDATE_VERSION, also concerns updates, but it points at a
     * different path under "bim/".
     */
    public static final String HTTP_UPDATE_URL = "api/pcversion/findOne";//获取更新地址
    public static final String HTTP_GET_BACKLOG = "api/gtasks/list";//获取待办事项
    public static final String HTTP_GET_BACKLOG_TYPE = "api/gtasks/getListByType";//按类型获取待办事项
    public static final String HTTP_GET_GLOBAL_PARAMS = "api/pcparticipantsrecod/globalParameter";//获取服务器参数信息

    public static final String HTTP_GET_COMMON_DICTS = "api/dict/getAll";//获取全部字典信息
    public static final String HTTP_GET_CONFIG = "api/config/list";//获取全部配置信息
    public static final String HTTP_GET_MY_NEWS = "api/pcnews/myNewsList";// 获取个人发布新闻
    public static final String HTTP_GET_GENERAL_NEWS = "api/pcnews/newsList"; // 获取新闻列表
    public static final String HTTP_GET_NEWS_DETAIL = "api/pcnews/newsInfo"; // 获取新闻详情
    public static final String HTTP_UPLOAD_NEWS = "api/pcnews/uploadNews"; // 上传新闻
    public static final String HTTP_NEWS_DELETE = "api/pcnews/delete";//删除新闻

    public static final String HTTP_GET_NOTICES_LIST = "api/pcnews/notiList";//消息公告列表
    /**
     * This constant has no path content, unlike its neighbours.
     */
    public static final String HTTP_IS_REGISTERED = "";
    public static final String HTTP_NOTICE_DETAIL = "api/notice/info";//消息公告详情
    public static final String HTTP_SEND_VERIFY_CODE = "api/tsms/sendCode";//发送验证码
    public static final String HTTP_SET_DEFAULT_COMPANY = "bim/sys_user/set_default_company";//设置默认企业
    public static final String HTTP_RESET_PASSWORD = "api/tsms/changePassword";//重置密码
    public static final String HTTP_GET_MY_HISTORY = "sys/sysuser/queryMyCourse";//获取网培历程
    public static final String HTTP_MY_TASK = "api/task/getMyTaskByType";//获取我的任务列表（根据状态）

    public static final String HTTP_GET_ENTERPRISE_LIST = "sys/sysuser/queryMyPlat";//获取企业列表

    public static final String HTTP_IDEA_FEEDBACK = "bim/sys_user/suggestion/insert";//提交建议反馈
    public static final String HTTP_UPDATE_VERSION = "bim/sys_component/update";//更新版本
    //我的任务
    public static final String HTTP_MY_TASK_DETAIL = "api/task/getMyComletion";//我的任务_返回完形填空
    /**
     * The deprecated name carries the same path as HTTP_MY_TASK_CREATE just below, so code moving
     * off it can switch names without the request target changing.
     */
    @Deprecated
    public static final String HTTP_SUBMIT_TASK_STATUS = "api/task/writeCompletionStatus";//提交任务状态
    /**
     * The path is identical to HTTP_SUBMIT_TASK_STATUS, and the two names differ only in meaning.
     */
    public static final String HTTP_MY_TASK_CREATE = "api/task/writeCompletionStatus";//创建完型填空
    public static final String HTTP_MY_TASK_EDIT = "api/task/editCompletion";//编辑我的任务(完型填写)
    /**
     * This path lies under "api/pcmeetingmulti/", apart from the "api/meeting/" paths of the
     * meeting group further down.
     */
    public static final String HTTP_GET_ALL_METTING = "api/pcmeetingmulti/getAllMeeting";// 获取所有三会一课数据

    public static final String HTTP_GET_FOCAL_GROUPS = "api/pccentrestudy/list";//获取系统推送-中心组学习列表
    public static final String HTTP_GET_FOCAL_GROUP_DETAIL = "api/pccentrestudy/info";//获取系统推送-中心组学习详情
    public static final String HTTP_FOCAL_GROUP_UPDATE = "api/pccentrestudy/saveOrUpdate";//中心组学习更新
    public static final String HTTP_FOCAL_GROUP_DELETE = "api/pccentrestudy/delete";//中心组学习删除
    public static final String HTTP_FOCAL_GROUP_SAVE = "api/pccentrestudy/save";//中心组学习保存

    public static final String HTTP_KNOWLEDGE_REPOSITORY = "api/pcknowledge/list";//知识库列表
    public static final String HTTP_KNOWLEDGE_REPOSITORY_DETAIL = "api/pcknowledge/info";//知识库详情
    /**
     * The three knowledge-base entries all share the "api/pcknowledge/" prefix and differ only in
     * the last segment.
     */
    public static final String HTTP_KNOWLEDGE_INFOBYKNOWLEDGETYPE = "api/pcknowledge/infoByKnowledgeType";//获取知识库信息根据知识库类别

    public static final String HTTP_HEART_TALK = "api/pctalk/list";//心语列表
    public static final String HTTP_HEART_TALK_DETAIL = "api/pctalk/info";//心语详情
    public static final String HTTP_HEART_TALK_CREATE = "api/pctalk/saveOrUpdate";//心语_创建
    public static final String HTTP_HEART_TALK_DELETE = "api/pctalk/delete";//心语_删除

    public static final String HTTP_TASK_PUBLISHI = "api/task/getTaskList";//任务指派列表
    public static final String HTTP_TASK_PUBLISHI_DETAIL = "api/task/info";//任务指派详情
    public static final String HTTP_TASK_PUBLISHI_CREATE = "api/task/saveTask";//任务指派_创建[发布]
    public static final String HTTP_TASK_PUBLISHI_EDIT = "api/task/editTask";//任务指派_编辑
    public static final String HTTP_TASK_PUBLISHI_DELETE = "api/task/deleteTask";//任务指派_删除
    /**
     * Despite the TASK_PUBLISHI prefix, this entry calls "getCompletion" under "api/task/", next
     * to the "getMyComletion" path used by HTTP_MY_TASK_DETAIL.
     */
    public static final String HTTP_TASK_PUBLISHI_FINISH = "api/task/getCompletion";//获取完型填空列表[完成列表]

    public static final String HTTP_THINK_REPORT = "api/pcthinkingreport/list";//思想汇报列表
    public static final String HTTP_THINK_REPORT_DETAIL = "api/pcthinkingreport/info";//思想汇报详情
    public static final String HTTP_THINK_REPORT_CREATE = "api/pcthinkingreport/saveOrUpdate";//思想汇报_创建、更新
    public static final String HTTP_THINK_REPORT_DELETE = "api/pcthinkingreport/delete";//思想汇报_删除

    public static final String HTTP_THINK_TANK_LIST = "api/pcenterpriseintelli/list"; // 获取企业智库列表

    public static final String HTTP_THINK_TANK_DETAIL = "api/pcenterpriseintelli/info"; // 获取企业智库详情

    public static final String HTTP_SUPERIOR_FILES = "api/pcsuperiorfile/list"; // 获取上级文件列表
    public static final String HTTP_SUPERIOR_FILES_DETAIL = "api/pcsuperiorfile/info"; // 获取上级文件详情

    public static final String HTTP_GET_USER_REPORT = "sys/sysuser/getWork";//获取工作汇报内容

    public static final String HTTP_GET_SYS_DEPT_LIST = "sys/sysdept/deptList";//获取组织结构列表
    public static final String HTTP_GET_SYS_USER_LIST = "sys/sysuser/userListByMinDept";//获取人员列表

    public static final String HTTP_GET_MY_COURSE_PLAN_LIST = "api/party/getMyCoursePlanList"; //我的课程列表
    public static final String HTTP_GET_COURSE_PLAN_LIST = "api/party/getCourseList"; //课程列表
    public static final String HTTP_GET_COURSE_DETAIL = "api/party/queryCourseDetail"; //获取课程详情
    public static final String HTTP_GET_COURSE_WARE_DETAIL = "api/pccourseware/info"; //课件详情
    public static final String HTTP_GET_COURSE_WARE_LIST_ALL = "api/pccourseware/listByPass"; //课件列表
    public static final String HTTP_GET_COURSE_WARE_LIST_SELF = "api/pccourseware/listBySelf"; //课件列表
    public static final String HTTP_DEL_COURSEWARE = "api/pcattach/delete";//删除课件
    public static final String HTTP_DEL_COURSE = "api/party/deleteCourse";//删除计划
    /**
     * The "sys/sysuser/" prefix recurs here and in the organisation-record group, so user and
     * department lookups share that path family.
     */
    public static final String HTTP_ORGNIZE_VALIDATE_LOOK_PERMISSION = "sys/sysuser/validateWatchDept";//验证组织查看权限

    public static final String HTTP_GET_DEPT_COMMTTIE_USER_LIST = "sys/sysuser/busiList";//按委员会职务返回人员列表

    public static final String HTTP_UPDATE_PWD = "sys/sysuser/updatePassword";//修改密码


    //组织台账
    public static final String HTTP_GET_ORGNIZE_DETAIL_CHART = "sys/sysuser/queryClassification";//组织分类接口
    /**
     * This path ends with a slash, unlike most entries, so whatever a caller appends goes straight
     * after it as a new segment.
     */
    public static final String HTTP_GET_ORGNIZE_DETAIL_BANNER = "api/busiplat/getBranchBanner/";//轮播数据
    public static final String HTTP_GET_ORGNIZE_DETAIL_DYNAMIC = "sys/sysuser/getMyDeptDynamic";//动态统计信息
    public static final String HTTP_GET_ORGNIZE_DETAIL_INFO = "sys/sysuser/getMyDeptInfo";//我部门
    public static final String HTTP_GET_ORGNIZE_DETAIL_STATICS = "sys/sysuser/getMyDeptWorkCount";//统计信息

    public static final String HTTP_GET_WORK_PLAN_LIST = "api/pcplans/list";//工作计划数据
    /**
     * This path ends with a slash, while the list path just above does not.
     */
    public static final String HTTP_GET_WORK_PLAN_DETAIL = "api/pcplans/info/";//工作计划单个内容查看
    /**
     * This constant has no path content, unlike HTTP_SET_WORK_PLAN_REMIND right below.
     */
    public static final String HTTP_GET_WORK_PLAN_REMIND = "";  //工作计划提醒
    public static final String HTTP_SET_WORK_PLAN_REMIND = "api/pcplans/updateStatus";

    //活动
    public static final String HTTP_GET_ACTIVITY_LIST = "api/activity/getActivityList"; //获取活动列表
    public static final String HTTP_GET_ACTIVITY_DETAIL = "api/activity/getActivityDetail"; //获取活动详情
    public static final String HTTP_DEL_ACTIVITY = "api/activity/deleteActivity"; //删除活动
    public static final String HTTP_PUBLISH_ACTIVITY = "api/activity/publishActivity"; //发布活动
    public static final String HTTP_UPDATE_ACTIVITY = "api/activity/updateActivity"; //编辑活动

    //会议


    public static final String HTTP_GET_METTING_LIST = "api/meeting/getMeetingList"; //获取会议列表
    public static final String HTTP_GET_METTING_DETAIL = "api/meeting/getMeetingDetail"; //获取会议详情
    public static final String HTTP_DEL_METTING = "api/meeting/deleteMeeting"; //删除会议
    public static final String HTTP_PUT_METTING = "api/meeting/uploadMeeting"; //发布会议

    //审批
    public static final String HTTP_GET_APPROVE_LIST = "api/flowinstance/selectAprvUsers"; //获取审批列表
    /**
     * This is the only path in the class that begins with a slash. Joining it to a base address
     * that ends in a slash gives a different string from the other entries.
     */
    public static final String HTTP_GET_APPROVE_DETAIL = "/api/flowinstance/queryFlowAprvMap"; //获取审批详情
    /**
     * The approval entries and the flow entries below share the "api/flowinstance/" prefix.
     */
    public static final String HTTP_APPROVE_FLOW = "api/flowinstance/approveFlow"; //审批操作

    //流程
    public static final String HTTP_PUBLISH_FLOW = "api/flowinstance/publishFlow"; //发布申请
    public static final String HTTP_CANCEL_FLOW = "api/flowinstance/cancelFlow"; //撤销申请
    //评论
    public static final String HTTP_PUBLISH_COMMENT = "api/pcdiscuss/save";
    /**
     * Saving and deleting a comment are separate paths under "api/pcdiscuss/".
     */
    public static final String HTTP_DELETE_COMMENT = "api/pcdiscuss/delete";

    //电子档案
    public static final String HTTP_GET_COURSE_STUDY_NOTE_LIST = "api/party/getStudyNoteList/"; //获取学习笔记列表
    public static final String HTTP_UPLOAD_FILE = "api/file/uploadFile"; //上传文件

    //课程
    public static final String HTTP_GET_COURSE_STUDY_NOTES = "api/party/getStudyNote"; //获取课堂学习笔记
    public static final String HTTP_ADD_COURSE_STUDY_NOTES = "api/party/uploadStudyNote"; //上传课堂学习笔记

    //上传
    public static final String HTTP_ADD_COURSE_ONLINE = "api/party/addOnlineCourse"; //添加在线课程
    public static final String HTTP_UPDATE_COURSE_OFFLINE = "api/party/updateOfflineCourse"; //修改线下课程
    public static final String HTTP_ADD_COURSE_OFFLINE = "api/party/addOffCourse"; //添加线下课程
    public static final String HTTP_UPDATE_PROCESS = "api/party/updateProcess"; //更新状态

    //实时安排
    public static final String HTTP_ADD_COURSE_VIDEO = "api/pccourseware/saveCourse"; //保存在线直播课程
    public static final String HTTP_UPDATE_COURSE_VIDEO = "api/pccourseware/updateCourse"; //更新在线直播课程

    //面板
    public static final String HTTP_UPDATE_USER_INFO = "sys/sysuser/update"; //编辑用户信息
    /**
     * It shares its path with HTTP_ADD_COURSE_VIDEO, so a change to one string leaves the other
     * name still pointing at the old path.
     */
    public static final String HTTP_SAVE_COURSEWARE = "api/pccourseware/saveCourse"; //保存课程
    public static final String HTTP_GET_DEPT_USER_LIST = "sys/sysuser/getMyDeptAllUser"; //获取本部门所有用户(按权重)
    public static final String HTTP_GET_DEPT_USER_INFO = "sys/sysuser/info"; //根据id获取用户信息

    //网培
    public static final String HTTP_QRGANIZATION_LIST = "api/task/getDeptList";//组织列表

    //反馈
    public static final String HTTP_ADD_FEEDBACK = "sys/feedback/add"; //添加反馈

}
