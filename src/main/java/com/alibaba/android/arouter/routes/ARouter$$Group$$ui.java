/*
 * Registers the screens of the "ui" route group with the ARouter navigation library by mapping
 * each path string to a RouteMeta that names the activity class to launch. The single loadInto
 * method receives a map owned by the router and fills it with 84 entries, one per path from
 * "/ui/about" to "/ui/work_plan/detail". Every entry has the type ACTIVITY, the group "ui",
 * priority -1 and the extra value Integer.MIN_VALUE, so the entries differ only in their path,
 * their target class and an optional table of parameter types. Three routes carry that table and
 * the rest pass null. This class holds no state of its own, so calling loadInto again only writes
 * the same entries over themselves.
 */
package com.alibaba.android.arouter.routes;

import cn.com.brirerel.party.arch.about.AboutActivity;
import cn.com.brirerel.party.arch.activity.ActivitiesActivity;
import cn.com.brirerel.party.arch.activity.ActivitiesCreateActivity;
import cn.com.brirerel.party.arch.activity.ActivitiesDetailActivity;
import cn.com.brirerel.party.arch.activity.ActivitiesRecordActivity;
import cn.com.brirerel.party.arch.activity.ApproveProgressActivity;
import cn.com.brirerel.party.arch.activity.CheckNoPassActivity;
import cn.com.brirerel.party.arch.activity.CommentCreateActivity;
import cn.com.brirerel.party.arch.activity.CommonActivity;
import cn.com.brirerel.party.arch.activity.CourseCreateLearnOnlineActivity;
import cn.com.brirerel.party.arch.activity.CourseDetailAcitivity;
import cn.com.brirerel.party.arch.activity.CoursePlanActivity;
import cn.com.brirerel.party.arch.activity.CourseWareListActivity;
import cn.com.brirerel.party.arch.activity.CoursewareDetailActivity;
import cn.com.brirerel.party.arch.activity.CoursewareUploadActivity;
import cn.com.brirerel.party.arch.activity.DeptUserActivity;
import cn.com.brirerel.party.arch.activity.DeptUserInfoActivity;
import cn.com.brirerel.party.arch.activity.DownloadActivity;
import cn.com.brirerel.party.arch.activity.ESwitchActivity;
import cn.com.brirerel.party.arch.activity.EditNewsActivity;
import cn.com.brirerel.party.arch.activity.FeedbackActivity;
import cn.com.brirerel.party.arch.activity.FocalGroupActivity;
import cn.com.brirerel.party.arch.activity.FocalGroupCreateActivity;
import cn.com.brirerel.party.arch.activity.FocalGroupDetailActivity;
import cn.com.brirerel.party.arch.activity.HeartTalkCreateActivity;
import cn.com.brirerel.party.arch.activity.HeartTalkDetailActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.KnowledgeRepositoryActivity;
import cn.com.brirerel.party.arch.activity.LoginActivity;
import cn.com.brirerel.party.arch.activity.ManPreviewActivity;
import cn.com.brirerel.party.arch.activity.MeetingActivity;
import cn.com.brirerel.party.arch.activity.MeetingCreateActivity;
import cn.com.brirerel.party.arch.activity.MeetingDetailActivity;
import cn.com.brirerel.party.arch.activity.MeetingRecordActivity;
import cn.com.brirerel.party.arch.activity.MeetingSelectManActivity;
import cn.com.brirerel.party.arch.activity.MyHistoryActivity;
import cn.com.brirerel.party.arch.activity.MyReportActivity;
import cn.com.brirerel.party.arch.activity.MyTaskActivity;
import cn.com.brirerel.party.arch.activity.MyTaskDetailActivity;
import cn.com.brirerel.party.arch.activity.MyTaskFinishCreateActivity;
import cn.com.brirerel.party.arch.activity.NewsDetailActivity;
import cn.com.brirerel.party.arch.activity.NoticeDetailActivity;
import cn.com.brirerel.party.arch.activity.NoticesActivity;
import cn.com.brirerel.party.arch.activity.OfflineCourseCreateActivity;
import cn.com.brirerel.party.arch.activity.OfflineCourseDetailActivity;
import cn.com.brirerel.party.arch.activity.OfflineCourseRecordActivity;
import cn.com.brirerel.party.arch.activity.OrganizationSelectActivity;
import cn.com.brirerel.party.arch.activity.OrgniazeDetailActivity;
import cn.com.brirerel.party.arch.activity.OrgnizeDynamicActivity;
import cn.com.brirerel.party.arch.activity.OtherShareActivity;
import cn.com.brirerel.party.arch.activity.PartyConstitution8PartyRegulationActivity;
import cn.com.brirerel.party.arch.activity.PartyInforActivity;
import cn.com.brirerel.party.arch.activity.PersonInfoInputActivity;
import cn.com.brirerel.party.arch.activity.PersonalInfoActivity;
import cn.com.brirerel.party.arch.activity.ProtocolActivity;
import cn.com.brirerel.party.arch.activity.PwdChangeActivity;
import cn.com.brirerel.party.arch.activity.PwdForgetActivity;
import cn.com.brirerel.party.arch.activity.RemindSettingActivity;
import cn.com.brirerel.party.arch.activity.ReportThinkActivity;
import cn.com.brirerel.party.arch.activity.SettingActivity;
import cn.com.brirerel.party.arch.activity.StudyExperienceActivity;
import cn.com.brirerel.party.arch.activity.StudyNoteActivity;
import cn.com.brirerel.party.arch.activity.StudyPointActivity;
import cn.com.brirerel.party.arch.activity.SuperiorFileActivity;
import cn.com.brirerel.party.arch.activity.SuperiorFilesDetailActivity;
import cn.com.brirerel.party.arch.activity.TalkHeartActivity;
import cn.com.brirerel.party.arch.activity.TaskPublishActivity;
import cn.com.brirerel.party.arch.activity.TaskPublishCreateActivity;
import cn.com.brirerel.party.arch.activity.TaskPublishDetailActivity;
import cn.com.brirerel.party.arch.activity.TaskPublishFinishActivity;
import cn.com.brirerel.party.arch.activity.TaskWriteActivity;
import cn.com.brirerel.party.arch.activity.ThinkReportCreateActivity;
import cn.com.brirerel.party.arch.activity.ThinkReportDetailActivity;
import cn.com.brirerel.party.arch.activity.ThinkTankActivity;
import cn.com.brirerel.party.arch.activity.ThinkTankDetailActivity;
import cn.com.brirerel.party.arch.activity.TodoActivity;
import cn.com.brirerel.party.arch.activity.TodoSerialsActivity;
import cn.com.brirerel.party.arch.activity.WebLocalActivity;
import cn.com.brirerel.party.arch.activity.WebMoocActivity;
import cn.com.brirerel.party.arch.activity.WorkPlanActivity;
import cn.com.brirerel.party.arch.activity.WorkPlanDetailActivity;
import cn.com.brirerel.party.html.ContentViewActivity;
import cn.com.brirerel.party.start.AppUpdateActivity;
import cn.com.brirerel.party.start.GuideActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the router can ask this group to add its route table when a path in
 * the "ui" group is looked up, instead of building every route at startup. The class has no
 * fields; everything it contributes is built inside loadInto on each call.
 */
public class ARouter$$Group$$ui implements IRouteGroup {
  /**
   * Adds one RouteMeta per path to the caller's atlas, keyed by the same string that is passed as
   * the RouteMeta path, so a lookup by path finds a record that reports that path back. Map.put
   * replaces any earlier value under the same key, so adding a second route with an existing path
   * would silently override the first one rather than fail. The paths are written in alphabetical
   * order, but a HashMap-style atlas does not keep that order, so the order of these calls has no
   * effect. Nothing here checks atlas for null, and any exception thrown by put reaches the
   * caller.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route type, the destination class, the path, the group
    // name, a map of parameter names to type codes, a priority and an int of extra flags. This
    // first entry and nearly all the others pass null for the parameter map, so the route records
    // no typed parameters for the router to convert.
    atlas.put("/ui/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/ui/about", "ui", null, -1, -2147483648));
    // The activities section uses four sibling paths: the list route "/ui/activities" and its
    // "detail", "new" and "record" children each point to their own class, and the group name
    // stays "ui" for all of them.
    atlas.put("/ui/activities", RouteMeta.build(RouteType.ACTIVITY, ActivitiesActivity.class, "/ui/activities", "ui", null, -1, -2147483648));
    atlas.put("/ui/activities/detail", RouteMeta.build(RouteType.ACTIVITY, ActivitiesDetailActivity.class, "/ui/activities/detail", "ui", null, -1, -2147483648));
    // The path segment here is "new" while the class is ActivitiesCreateActivity, so callers must
    // use "/ui/activities/new". A path built from the class name would not be found in the map.
    atlas.put("/ui/activities/new", RouteMeta.build(RouteType.ACTIVITY, ActivitiesCreateActivity.class, "/ui/activities/new", "ui", null, -1, -2147483648));
    atlas.put("/ui/activities/record", RouteMeta.build(RouteType.ACTIVITY, ActivitiesRecordActivity.class, "/ui/activities/record", "ui", null, -1, -2147483648));
    // AppUpdateActivity comes from the start package, not the activity package that most of the
    // imports use. Group membership follows the "/ui/" prefix and the "ui" group string, not the
    // Java package of the target.
    atlas.put("/ui/app_update", RouteMeta.build(RouteType.ACTIVITY, AppUpdateActivity.class, "/ui/app_update", "ui", null, -1, -2147483648));
    atlas.put("/ui/approve/progress", RouteMeta.build(RouteType.ACTIVITY, ApproveProgressActivity.class, "/ui/approve/progress", "ui", null, -1, -2147483648));
    // One of three routes that declare parameter types. The anonymous HashMap subclass, filled by
    // its instance initializer, maps the parameter "BlackLogBean" to code 9 and "type" to code 8.
    // The router uses these codes to decide how to convert each named value when the route is
    // reached through a URI. Each double-brace map is a separate anonymous inner class and keeps a
    // reference to this group instance.
    atlas.put("/ui/check_no_pass", RouteMeta.build(RouteType.ACTIVITY, CheckNoPassActivity.class, "/ui/check_no_pass", "ui", new HashMap<String, Integer>() {{put("BlackLogBean", 9); put("type", 8); }}, -1, -2147483648));
    atlas.put("/ui/comment/create", RouteMeta.build(RouteType.ACTIVITY, CommentCreateActivity.class, "/ui/comment/create", "ui", null, -1, -2147483648));
    atlas.put("/ui/common", RouteMeta.build(RouteType.ACTIVITY, CommonActivity.class, "/ui/common", "ui", null, -1, -2147483648));
    // ContentViewActivity comes from the html package. Its route still has no parameter table, so
    // any values it needs must be put into the launch bundle directly by the caller.
    atlas.put("/ui/content_view", RouteMeta.build(RouteType.ACTIVITY, ContentViewActivity.class, "/ui/content_view", "ui", null, -1, -2147483648));
    // "/ui/course/create" opens CourseCreateLearnOnlineActivity, while the separate
    // "/ui/offline/course/create" entry further down opens OfflineCourseCreateActivity. The two
    // creation screens are told apart only by the "offline" prefix.
    atlas.put("/ui/course/create", RouteMeta.build(RouteType.ACTIVITY, CourseCreateLearnOnlineActivity.class, "/ui/course/create", "ui", null, -1, -2147483648));
    atlas.put("/ui/course/detail/online", RouteMeta.build(RouteType.ACTIVITY, CourseDetailAcitivity.class, "/ui/course/detail/online", "ui", null, -1, -2147483648));
    atlas.put("/ui/course_plan", RouteMeta.build(RouteType.ACTIVITY, CoursePlanActivity.class, "/ui/course_plan", "ui", null, -1, -2147483648));
    atlas.put("/ui/courseware/detail", RouteMeta.build(RouteType.ACTIVITY, CoursewareDetailActivity.class, "/ui/courseware/detail", "ui", null, -1, -2147483648));
    atlas.put("/ui/courseware/list", RouteMeta.build(RouteType.ACTIVITY, CourseWareListActivity.class, "/ui/courseware/list", "ui", null, -1, -2147483648));
    atlas.put("/ui/courseware/upload", RouteMeta.build(RouteType.ACTIVITY, CoursewareUploadActivity.class, "/ui/courseware/upload", "ui", null, -1, -2147483648));
    atlas.put("/ui/download", RouteMeta.build(RouteType.ACTIVITY, DownloadActivity.class, "/ui/download", "ui", null, -1, -2147483648));
    atlas.put("/ui/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/ui/feedback", "ui", null, -1, -2147483648));
    atlas.put("/ui/focal/group", RouteMeta.build(RouteType.ACTIVITY, FocalGroupActivity.class, "/ui/focal/group", "ui", null, -1, -2147483648));
    atlas.put("/ui/focal/group/create", RouteMeta.build(RouteType.ACTIVITY, FocalGroupCreateActivity.class, "/ui/focal/group/create", "ui", null, -1, -2147483648));
    atlas.put("/ui/focal/group/detail", RouteMeta.build(RouteType.ACTIVITY, FocalGroupDetailActivity.class, "/ui/focal/group/detail", "ui", null, -1, -2147483648));
    // GuideActivity is the second target taken from the start package, and it is registered the
    // same way as the other activities.
    atlas.put("/ui/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/ui/guide", "ui", null, -1, -2147483648));
    // The path names do not always follow the class names. "/ui/heart_talk" opens
    // TalkHeartActivity, while its create and detail siblings open HeartTalkCreateActivity and
    // HeartTalkDetailActivity.
    atlas.put("/ui/heart_talk", RouteMeta.build(RouteType.ACTIVITY, TalkHeartActivity.class, "/ui/heart_talk", "ui", null, -1, -2147483648));
    atlas.put("/ui/heart_talk_create", RouteMeta.build(RouteType.ACTIVITY, HeartTalkCreateActivity.class, "/ui/heart_talk_create", "ui", null, -1, -2147483648));
    atlas.put("/ui/heart_talk_detail", RouteMeta.build(RouteType.ACTIVITY, HeartTalkDetailActivity.class, "/ui/heart_talk_detail", "ui", null, -1, -2147483648));
    atlas.put("/ui/home/page", RouteMeta.build(RouteType.ACTIVITY, HomePageActivity.class, "/ui/home/page", "ui", null, -1, -2147483648));
    atlas.put("/ui/knowledge_repository", RouteMeta.build(RouteType.ACTIVITY, KnowledgeRepositoryActivity.class, "/ui/knowledge_repository", "ui", null, -1, -2147483648));
    atlas.put("/ui/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/ui/login", "ui", null, -1, -2147483648));
    atlas.put("/ui/meeting", RouteMeta.build(RouteType.ACTIVITY, MeetingActivity.class, "/ui/meeting", "ui", null, -1, -2147483648));
    atlas.put("/ui/meeting/create", RouteMeta.build(RouteType.ACTIVITY, MeetingCreateActivity.class, "/ui/meeting/create", "ui", null, -1, -2147483648));
    atlas.put("/ui/meeting/detail", RouteMeta.build(RouteType.ACTIVITY, MeetingDetailActivity.class, "/ui/meeting/detail", "ui", null, -1, -2147483648));
    // "/ui/meeting/man" opens ManPreviewActivity. A separate route, "/ui/select/man", opens
    // MeetingSelectManActivity, so the two paths lead to different screens even though both end in
    // "man".
    atlas.put("/ui/meeting/man", RouteMeta.build(RouteType.ACTIVITY, ManPreviewActivity.class, "/ui/meeting/man", "ui", null, -1, -2147483648));
    atlas.put("/ui/meeting/record", RouteMeta.build(RouteType.ACTIVITY, MeetingRecordActivity.class, "/ui/meeting/record", "ui", null, -1, -2147483648));
    atlas.put("/ui/my/history", RouteMeta.build(RouteType.ACTIVITY, MyHistoryActivity.class, "/ui/my/history", "ui", null, -1, -2147483648));
    atlas.put("/ui/my/report", RouteMeta.build(RouteType.ACTIVITY, MyReportActivity.class, "/ui/my/report", "ui", null, -1, -2147483648));
    atlas.put("/ui/news/detail", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/ui/news/detail", "ui", null, -1, -2147483648));
    atlas.put("/ui/news/edit", RouteMeta.build(RouteType.ACTIVITY, EditNewsActivity.class, "/ui/news/edit", "ui", null, -1, -2147483648));
    atlas.put("/ui/notice", RouteMeta.build(RouteType.ACTIVITY, NoticesActivity.class, "/ui/notice", "ui", null, -1, -2147483648));
    atlas.put("/ui/notice/detail", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailActivity.class, "/ui/notice/detail", "ui", null, -1, -2147483648));
    atlas.put("/ui/offline/course/create", RouteMeta.build(RouteType.ACTIVITY, OfflineCourseCreateActivity.class, "/ui/offline/course/create", "ui", null, -1, -2147483648));
    atlas.put("/ui/offline/course/detail", RouteMeta.build(RouteType.ACTIVITY, OfflineCourseDetailActivity.class, "/ui/offline/course/detail", "ui", null, -1, -2147483648));
    atlas.put("/ui/offline/course/record", RouteMeta.build(RouteType.ACTIVITY, OfflineCourseRecordActivity.class, "/ui/offline/course/record", "ui", null, -1, -2147483648));
    atlas.put("/ui/orgnize/detail", RouteMeta.build(RouteType.ACTIVITY, OrgniazeDetailActivity.class, "/ui/orgnize/detail", "ui", null, -1, -2147483648));
    atlas.put("/ui/orgnize/dynamic", RouteMeta.build(RouteType.ACTIVITY, OrgnizeDynamicActivity.class, "/ui/orgnize/dynamic", "ui", null, -1, -2147483648));
    // "/ui/orgnize/member" opens DeptUserActivity, and "/ui/user/detail" further down opens
    // DeptUserInfoActivity. The spelling "orgnize" is part of the key and must be matched exactly
    // by callers.
    atlas.put("/ui/orgnize/member", RouteMeta.build(RouteType.ACTIVITY, DeptUserActivity.class, "/ui/orgnize/member", "ui", null, -1, -2147483648));
    atlas.put("/ui/other/share", RouteMeta.build(RouteType.ACTIVITY, OtherShareActivity.class, "/ui/other/share", "ui", null, -1, -2147483648));
    // The longest path in the group, with four segments after "/ui". The router matches the whole
    // string as a single key, so each segment is not a separate level that could be looked up on
    // its own.
    atlas.put("/ui/party/constitution/party/regulation", RouteMeta.build(RouteType.ACTIVITY, PartyConstitution8PartyRegulationActivity.class, "/ui/party/constitution/party/regulation", "ui", null, -1, -2147483648));
    atlas.put("/ui/party/infor", RouteMeta.build(RouteType.ACTIVITY, PartyInforActivity.class, "/ui/party/infor", "ui", null, -1, -2147483648));
    atlas.put("/ui/personal_info", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/ui/personal_info", "ui", null, -1, -2147483648));
    // Declares two parameters, "title" and "content", both with type code 8. If a URI for this
    // route carries either name as a query parameter, the router can convert it with the
    // conversion for that code before the activity starts.
    atlas.put("/ui/personal_info_input", RouteMeta.build(RouteType.ACTIVITY, PersonInfoInputActivity.class, "/ui/personal_info_input", "ui", new HashMap<String, Integer>() {{put("title", 8); put("content", 8); }}, -1, -2147483648));
    atlas.put("/ui/protocol", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/ui/protocol", "ui", null, -1, -2147483648));
    atlas.put("/ui/pwd_change", RouteMeta.build(RouteType.ACTIVITY, PwdChangeActivity.class, "/ui/pwd_change", "ui", null, -1, -2147483648));
    atlas.put("/ui/pwd_forget", RouteMeta.build(RouteType.ACTIVITY, PwdForgetActivity.class, "/ui/pwd_forget", "ui", null, -1, -2147483648));
    atlas.put("/ui/remind_setting", RouteMeta.build(RouteType.ACTIVITY, RemindSettingActivity.class, "/ui/remind_setting", "ui", null, -1, -2147483648));
    // "/ui/select/man" lives outside the "/ui/meeting/" prefix even though its class is
    // MeetingSelectManActivity. Searching for meeting paths by prefix would therefore miss it.
    atlas.put("/ui/select/man", RouteMeta.build(RouteType.ACTIVITY, MeetingSelectManActivity.class, "/ui/select/man", "ui", null, -1, -2147483648));
    atlas.put("/ui/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/ui/setting", "ui", null, -1, -2147483648));
    atlas.put("/ui/study/note", RouteMeta.build(RouteType.ACTIVITY, StudyNoteActivity.class, "/ui/study/note", "ui", null, -1, -2147483648));
    atlas.put("/ui/study/point", RouteMeta.build(RouteType.ACTIVITY, StudyPointActivity.class, "/ui/study/point", "ui", null, -1, -2147483648));
    // The third and last route with a parameter table. It holds the single name "course_id" with
    // code 8. Every other route passes null, so only these three names take part in typed
    // conversion in this group.
    atlas.put("/ui/study_experience", RouteMeta.build(RouteType.ACTIVITY, StudyExperienceActivity.class, "/ui/study_experience", "ui", new HashMap<String, Integer>() {{put("course_id", 8); }}, -1, -2147483648));
    atlas.put("/ui/superior_files", RouteMeta.build(RouteType.ACTIVITY, SuperiorFileActivity.class, "/ui/superior_files", "ui", null, -1, -2147483648));
    atlas.put("/ui/superior_files_detail", RouteMeta.build(RouteType.ACTIVITY, SuperiorFilesDetailActivity.class, "/ui/superior_files_detail", "ui", null, -1, -2147483648));
    // "/ui/switch" opens ESwitchActivity. The class name cannot be derived from the path, so this
    // map is the only place that links the two.
    atlas.put("/ui/switch", RouteMeta.build(RouteType.ACTIVITY, ESwitchActivity.class, "/ui/switch", "ui", null, -1, -2147483648));
    atlas.put("/ui/task/my", RouteMeta.build(RouteType.ACTIVITY, MyTaskActivity.class, "/ui/task/my", "ui", null, -1, -2147483648));
    atlas.put("/ui/task/my/detail", RouteMeta.build(RouteType.ACTIVITY, MyTaskDetailActivity.class, "/ui/task/my/detail", "ui", null, -1, -2147483648));
    atlas.put("/ui/task/my/finish/create", RouteMeta.build(RouteType.ACTIVITY, MyTaskFinishCreateActivity.class, "/ui/task/my/finish/create", "ui", null, -1, -2147483648));
    // "/ui/task/organization" opens OrganizationSelectActivity, which sits under the task paths
    // rather than the orgnize paths.
    atlas.put("/ui/task/organization", RouteMeta.build(RouteType.ACTIVITY, OrganizationSelectActivity.class, "/ui/task/organization", "ui", null, -1, -2147483648));
    atlas.put("/ui/task/publish", RouteMeta.build(RouteType.ACTIVITY, TaskPublishActivity.class, "/ui/task/publish", "ui", null, -1, -2147483648));
    atlas.put("/ui/task/publish/create", RouteMeta.build(RouteType.ACTIVITY, TaskPublishCreateActivity.class, "/ui/task/publish/create", "ui", null, -1, -2147483648));
    atlas.put("/ui/task/publish/detail", RouteMeta.build(RouteType.ACTIVITY, TaskPublishDetailActivity.class, "/ui/task/publish/detail", "ui", null, -1, -2147483648));
    atlas.put("/ui/task/publish/finish", RouteMeta.build(RouteType.ACTIVITY, TaskPublishFinishActivity.class, "/ui/task/publish/finish", "ui", null, -1, -2147483648));
    atlas.put("/ui/task/write", RouteMeta.build(RouteType.ACTIVITY, TaskWriteActivity.class, "/ui/task/write", "ui", null, -1, -2147483648));
    atlas.put("/ui/think/tank", RouteMeta.build(RouteType.ACTIVITY, ThinkTankActivity.class, "/ui/think/tank", "ui", null, -1, -2147483648));
    atlas.put("/ui/think/tank/detail", RouteMeta.build(RouteType.ACTIVITY, ThinkTankDetailActivity.class, "/ui/think/tank/detail", "ui", null, -1, -2147483648));
    // "/ui/think_report" opens ReportThinkActivity, while its create and detail siblings use
    // underscores and open the ThinkReport classes with the words in the other order.
    atlas.put("/ui/think_report", RouteMeta.build(RouteType.ACTIVITY, ReportThinkActivity.class, "/ui/think_report", "ui", null, -1, -2147483648));
    atlas.put("/ui/think_report_create", RouteMeta.build(RouteType.ACTIVITY, ThinkReportCreateActivity.class, "/ui/think_report_create", "ui", null, -1, -2147483648));
    atlas.put("/ui/think_report_detail", RouteMeta.build(RouteType.ACTIVITY, ThinkReportDetailActivity.class, "/ui/think_report_detail", "ui", null, -1, -2147483648));
    atlas.put("/ui/todo", RouteMeta.build(RouteType.ACTIVITY, TodoActivity.class, "/ui/todo", "ui", null, -1, -2147483648));
    atlas.put("/ui/todo/serials", RouteMeta.build(RouteType.ACTIVITY, TodoSerialsActivity.class, "/ui/todo/serials", "ui", null, -1, -2147483648));
    // "/ui/user/detail" opens DeptUserInfoActivity, the detail counterpart of the
    // "/ui/orgnize/member" list route.
    atlas.put("/ui/user/detail", RouteMeta.build(RouteType.ACTIVITY, DeptUserInfoActivity.class, "/ui/user/detail", "ui", null, -1, -2147483648));
    // "/ui/web" opens WebLocalActivity, and "/ui/web/mooc" below it opens WebMoocActivity. Because
    // the atlas uses exact string keys, the shorter path is not treated as a prefix of the longer
    // one.
    atlas.put("/ui/web", RouteMeta.build(RouteType.ACTIVITY, WebLocalActivity.class, "/ui/web", "ui", null, -1, -2147483648));
    atlas.put("/ui/web/mooc", RouteMeta.build(RouteType.ACTIVITY, WebMoocActivity.class, "/ui/web/mooc", "ui", null, -1, -2147483648));
    atlas.put("/ui/work_plan", RouteMeta.build(RouteType.ACTIVITY, WorkPlanActivity.class, "/ui/work_plan", "ui", null, -1, -2147483648));
    // This is the last of the 84 puts. A new "ui" route needs its own put with the same path in
    // both the key and the third argument, plus "ui" as the group, so that it is found by path and
    // reported with a matching path and group.
    atlas.put("/ui/work_plan/detail", RouteMeta.build(RouteType.ACTIVITY, WorkPlanDetailActivity.class, "/ui/work_plan/detail", "ui", null, -1, -2147483648));
  }
}
