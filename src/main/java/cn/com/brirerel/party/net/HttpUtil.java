/*
 * Static client for the app's backend: each public method builds a request for one endpoint, sends
 * it asynchronously through OkHttpUtils and reports back through a callback object, either with a
 * parsed result or with a failure message. Most methods serialize a request bean with Gson and
 * pass the URL, the JSON and a small MyCallBack parser to myCommenHttp. That helper checks
 * connectivity, adds the stored token to the header and to any JSON-object body, posts the
 * request, and runs the parser only when the server envelope's code is 0. The remaining methods
 * build their own GET, JSON POST or multipart requests, and mostly also treat code 0 as success;
 * the two boot-config readers instead accept a code of 1, or no code at all. Endpoint paths are
 * appended to ToolsUtil.getBaseSysUrl, the token is read through ToolsUtil.readToken when each
 * request is built, and login is the call that writes a new token and the saved account details.
 */
package cn.com.brirerel.party.net;

import android.content.Context;
import android.text.TextUtils;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.BlackLogBeanPark;
import cn.com.brirerel.party.arch.bean.BootInfo;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.DeptUserInfo;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.FocalGroupBeanPark;
import cn.com.brirerel.party.arch.bean.FocalGroupDetailBean;
import cn.com.brirerel.party.arch.bean.GlobalBean;
import cn.com.brirerel.party.arch.bean.GuideInfo;
import cn.com.brirerel.party.arch.bean.HeartTalkDetail;
import cn.com.brirerel.party.arch.bean.HeartTalkPark;
import cn.com.brirerel.party.arch.bean.JsonBaseBo;
import cn.com.brirerel.party.arch.bean.KnowledgeRepositoryDetailBean;
import cn.com.brirerel.party.arch.bean.KnowledgeRepositoryPark;
import cn.com.brirerel.party.arch.bean.LearningExperienceBean;
import cn.com.brirerel.party.arch.bean.Login;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.MyTaskDetail;
import cn.com.brirerel.party.arch.bean.MyTaskPark;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.NewsBeanPark;
import cn.com.brirerel.party.arch.bean.NoticeBeanPark;
import cn.com.brirerel.party.arch.bean.NoticeDetailBean;
import cn.com.brirerel.party.arch.bean.ParamInfo;
import cn.com.brirerel.party.arch.bean.QActivity;
import cn.com.brirerel.party.arch.bean.QActivityComm;
import cn.com.brirerel.party.arch.bean.QActivityList;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.bean.QAddCourseOffline;
import cn.com.brirerel.party.arch.bean.QAddCourseOnline;
import cn.com.brirerel.party.arch.bean.QAddCourseVideo;
import cn.com.brirerel.party.arch.bean.QApproveFlow;
import cn.com.brirerel.party.arch.bean.QBranchUserLoad;
import cn.com.brirerel.party.arch.bean.QCancelFlow;
import cn.com.brirerel.party.arch.bean.QComm;
import cn.com.brirerel.party.arch.bean.QCoursePlanList;
import cn.com.brirerel.party.arch.bean.QCourseWareBean;
import cn.com.brirerel.party.arch.bean.QDelCourseWare;
import cn.com.brirerel.party.arch.bean.QDelFocalGroup;
import cn.com.brirerel.party.arch.bean.QDelThinkReport;
import cn.com.brirerel.party.arch.bean.QDeleteComment;
import cn.com.brirerel.party.arch.bean.QDeleteLikes;
import cn.com.brirerel.party.arch.bean.QDept;
import cn.com.brirerel.party.arch.bean.QDeptUserInfo;
import cn.com.brirerel.party.arch.bean.QDeptUserList;
import cn.com.brirerel.party.arch.bean.QFeedback;
import cn.com.brirerel.party.arch.bean.QFocalGroup;
import cn.com.brirerel.party.arch.bean.QFocalGroupCreate;
import cn.com.brirerel.party.arch.bean.QFocalGroupDetail;
import cn.com.brirerel.party.arch.bean.QGetStudyNotes;
import cn.com.brirerel.party.arch.bean.QHeartTalk;
import cn.com.brirerel.party.arch.bean.QHeartTalkCreate;
import cn.com.brirerel.party.arch.bean.QHeartTalkDelete;
import cn.com.brirerel.party.arch.bean.QHeartTalkDetail;
import cn.com.brirerel.party.arch.bean.QHistory;
import cn.com.brirerel.party.arch.bean.QKR;
import cn.com.brirerel.party.arch.bean.QKnowledgeRepository;
import cn.com.brirerel.party.arch.bean.QKnowledgeRepositoryDetail;
import cn.com.brirerel.party.arch.bean.QLogin;
import cn.com.brirerel.party.arch.bean.QMeeting;
import cn.com.brirerel.party.arch.bean.QMeetingDetail;
import cn.com.brirerel.party.arch.bean.QMeetingList;
import cn.com.brirerel.party.arch.bean.QMeetingWithUser;
import cn.com.brirerel.party.arch.bean.QMettingList;
import cn.com.brirerel.party.arch.bean.QMyTask;
import cn.com.brirerel.party.arch.bean.QMyTaskDetail;
import cn.com.brirerel.party.arch.bean.QMyTaskFinishCreate;
import cn.com.brirerel.party.arch.bean.QNews;
import cn.com.brirerel.party.arch.bean.QNewsDelete;
import cn.com.brirerel.party.arch.bean.QNoticeDetail;
import cn.com.brirerel.party.arch.bean.QOrganization;
import cn.com.brirerel.party.arch.bean.QOrgnizeBannerList;
import cn.com.brirerel.party.arch.bean.QOrgnizeDynamicList;
import cn.com.brirerel.party.arch.bean.QOrgnizeStaticsList;
import cn.com.brirerel.party.arch.bean.QPersonInfo;
import cn.com.brirerel.party.arch.bean.QPublishComment;
import cn.com.brirerel.party.arch.bean.QPublishFlow;
import cn.com.brirerel.party.arch.bean.QPwdChange;
import cn.com.brirerel.party.arch.bean.QRemindGet;
import cn.com.brirerel.party.arch.bean.QRemindUpload;
import cn.com.brirerel.party.arch.bean.QReport;
import cn.com.brirerel.party.arch.bean.QResetPassword;
import cn.com.brirerel.party.arch.bean.QStudyNote;
import cn.com.brirerel.party.arch.bean.QStudyNotes;
import cn.com.brirerel.party.arch.bean.QSuperiorFiles;
import cn.com.brirerel.party.arch.bean.QSuperiorFilesDetail;
import cn.com.brirerel.party.arch.bean.QTaskPublish;
import cn.com.brirerel.party.arch.bean.QTaskPublishCreate;
import cn.com.brirerel.party.arch.bean.QTaskPublishDelete;
import cn.com.brirerel.party.arch.bean.QTaskPublishDetail;
import cn.com.brirerel.party.arch.bean.QTaskPublishFinish;
import cn.com.brirerel.party.arch.bean.QTaskWrite;
import cn.com.brirerel.party.arch.bean.QThinkReport;
import cn.com.brirerel.party.arch.bean.QThinkReportCreate;
import cn.com.brirerel.party.arch.bean.QThinkReportDetail;
import cn.com.brirerel.party.arch.bean.QThinkTank;
import cn.com.brirerel.party.arch.bean.QThinkTankDetail;
import cn.com.brirerel.party.arch.bean.QToken;
import cn.com.brirerel.party.arch.bean.QUpdateCourseVideo;
import cn.com.brirerel.party.arch.bean.QUpdateOfflineCourse;
import cn.com.brirerel.party.arch.bean.QUpdateProcessBean;
import cn.com.brirerel.party.arch.bean.QUserLoad;
import cn.com.brirerel.party.arch.bean.QWorkPlan;
import cn.com.brirerel.party.arch.bean.QWorkPlanList;
import cn.com.brirerel.party.arch.bean.RemindBean;
import cn.com.brirerel.party.arch.bean.SuperiorFilesDetail;
import cn.com.brirerel.party.arch.bean.SuperiorFilesPark;
import cn.com.brirerel.party.arch.bean.TaskPublishDetail;
import cn.com.brirerel.party.arch.bean.TaskPublishFinishPark;
import cn.com.brirerel.party.arch.bean.TaskPublishPark;
import cn.com.brirerel.party.arch.bean.ThinkReportDetail;
import cn.com.brirerel.party.arch.bean.ThinkReportPark;
import cn.com.brirerel.party.arch.bean.ThinkTankBeanPark;
import cn.com.brirerel.party.arch.bean.ThinkTankDetailBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.bean.ValidateResultBean;
import cn.com.brirerel.party.arch.bean.VersionBean;
import cn.com.brirerel.party.arch.datasource.SettingDataSource;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.arch.utils.MyCallBack;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.json.JsonUtils;
import cn.com.brirerel.party.service.DownloadService;
import cn.com.brirerel.party.util.Constants;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.ResourceUtil;
import cn.com.brirerel.party.util.SharedPreferencesUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;
import cn.com.openlibrary.okhttputils.OkHttpUtils;
import cn.com.openlibrary.okhttputils.callback.StringCallback;
import cn.com.openlibrary.okhttputils.model.HttpParams;
import cn.com.openlibrary.okhttputils.request.GetRequest;
import cn.com.openlibrary.okhttputils.request.PostRequest;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局接口类
 */
public class HttpUtil {
    private static final String BOUNDARY = "WebKitFormBoundary7MA4YWxkTrZu0gW";

    /**
     * A null context counts as online, so this check blocks a request only when a real context
     * reports DownloadService.NETWORK_NONE; every other network state counts as connected.
     */
    private static boolean getNetworking(Context context){
        if (context == null) return true;
        return DownloadService.getNetworkState(context) != DownloadService.NETWORK_NONE;
    }

    /**
     * 获取引导信息
     *
     * @param context
     * @param commonInterfaceable
     */
    public static void getGuideInfo(final Context context, final CommonInterfaceable commonInterfaceable) {
        /*
          读取版本信息
         */
        String url = "https://boot.example/resources/mobileConfig/educloud/boot/android/boot.json";
        // Fetches the boot JSON from a fixed address instead of the configurable base URL, as a
        // plain GET with no token and no connectivity pre-check; the URL also serves as the
        // request tag.
        GetRequest getRequest = OkHttpUtils.get(url)
                .tag(url);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A missing code defaults to 1, and 1 is the success value in this document,
                    // unlike the server envelope used elsewhere where 0 means success; a body of
                    // just {"version":3} is therefore accepted.
                    int retCode = 1;
                    if (jsonObject.has("code")) {
                        retCode = jsonObject.getInt("code");
                    }
                    if (retCode == 1) {
                        // Version is read inside its own try, so a non-numeric value only leaves
                        // it at 0 instead of aborting the whole parse and failing the callback.
                        int version = 0;
                        try {
                            if (jsonObject.has("version")) {
                                version = jsonObject.getInt("version");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray jsonArray = null;
                        // If params exists but is not an array, getJSONArray throws, and the outer
                        // catch reports callbackFailed with the parser's message.
                        if (jsonObject.has("params")) {
                            jsonArray = jsonObject.getJSONArray("params");
                        }
                        List<ParamInfo> paramInfos = new ArrayList<>();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // Each entry becomes a ParamInfo, with defaults for missing keys:
                            // {"url":"u"} gives timeout 2 and url "u", and {} gives timeout 2 and
                            // an empty url. The constructor takes the timeout first, then the url.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json_object = jsonArray.getJSONObject(i);
                                String url = "";
                                int timeout = 2;
                                if (json_object.has("url")) {
                                    url = json_object.getString("url");
                                }
                                if (json_object.has("timeout")) {
                                    timeout = json_object.getInt("timeout");
                                }
                                ParamInfo paramInfo = new ParamInfo(timeout, url);
                                paramInfos.add(paramInfo);
                            }
                        }
                        // With no callback the parsed result is simply dropped; the GuideInfo is
                        // built only when there is a receiver for it.
                        if (null != commonInterfaceable) {
                            GuideInfo guideInfo = new GuideInfo(version, paramInfos);
                            commonInterfaceable.callbackSuccessed(guideInfo);
                        }
                    } else {
                        // Any code other than 1 fails without a server message, because the boot
                        // document format carries none.
                        if (null != commonInterfaceable)
                            commonInterfaceable.callbackFailed("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != commonInterfaceable)
                        commonInterfaceable.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                // A reset re-issues the same GET with the same context and callback; nothing in
                // this request depends on a token, so nothing needs to be refreshed.
                HttpUtil.getGuideInfo(context, commonInterfaceable);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The superclass handler runs first; the failure is then passed on with the
                // exception's localized message, which may be null.
                super.onError(call, response, e);
                if (null != commonInterfaceable)
                    commonInterfaceable.callbackFailed(e.getLocalizedMessage());
            }
        });
    }

    /**
     * 获取引导信息
     *
     * @param context
     * @param commonInterfaceable
     */
    public static void getBootInfo(final Context context, final CommonInterfaceable commonInterfaceable) {
        /*
          读取版本信息
         */
        String url = "https://boot.example/resources/mobileConfig/educloud/boot/android/boot.json";
        // Reads the same boot document as getGuideInfo and parses it by identical rules, differing
        // only in wrapping the result as BootInfo, so a change to the document format must be made
        // in both methods.
        GetRequest getRequest = OkHttpUtils.get(url)
                .tag(url);
        getRequest.execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (null != commonInterfaceable)
                    commonInterfaceable.callbackFailed(e.getLocalizedMessage());
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Same defaulting as the guide reader: an absent code is treated as the
                    // success value 1.
                    int retCode = 1;
                    if (jsonObject.has("code")) {
                        retCode = jsonObject.getInt("code");
                    }
                    if (retCode == 1) {
                        int version = 0;
                        try {
                            if (jsonObject.has("version")) {
                                version = jsonObject.getInt("version");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray jsonArray = null;
                        if (jsonObject.has("params")) {
                            jsonArray = jsonObject.getJSONArray("params");
                        }
                        List<ParamInfo> paramInfos = new ArrayList<>();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json_object = jsonArray.getJSONObject(i);
                                String url = "";
                                int timeout = 2;
                                if (json_object.has("url")) {
                                    url = json_object.getString("url");
                                }
                                if (json_object.has("timeout")) {
                                    timeout = json_object.getInt("timeout");
                                }
                                ParamInfo paramInfo = new ParamInfo(timeout, url);
                                paramInfos.add(paramInfo);
                            }
                        }
                        if (null != commonInterfaceable) {
                            // The result type is the only difference from the guide reader;
                            // version and the ParamInfo list are passed in the same order.
                            BootInfo bootInfo = new BootInfo(version, paramInfos);
                            commonInterfaceable.callbackSuccessed(bootInfo);
                        }
                    } else {
                        if (null != commonInterfaceable)
                            commonInterfaceable.callbackFailed("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != commonInterfaceable)
                        commonInterfaceable.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                // A reset repeats the boot request with the same arguments.
                HttpUtil.getBootInfo(context, commonInterfaceable);
            }
        });

    }

    /**
     * 设置默认用户所在企业
     *
     * @param curId    当前企业ID
     * @param defOrgId 当前默认企业ID
     * @param callback 回调
     */
    public static void setDefaultCompany(final Context context, final String token, int curId, int defOrgId, final SettingDataSource.GetTaskCallback callback) {
        JsonObject jsonObject = new JsonObject();
        JsonObject jPlist = new JsonObject();
        // Connectivity is checked after the two JSON objects are created but before they are
        // filled; when offline the method returns without calling the callback, unlike most
        // methods in this document, which report the network error string.
        if (!getNetworking(context)) return;
        try {
            // The token sits at the top level and only when non-empty, while both company ids
            // always go inside a nested params object, e.g.
            // {"token":"t","params":{"cur_org_id":5,"default_org_id":7}}.
            if (!TextUtils.isEmpty(token)) {
                jsonObject.addProperty("token", token);
            }
            jPlist.addProperty("cur_org_id", curId);
            jPlist.addProperty("default_org_id", defOrgId);
            jsonObject.add("params", jPlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String json = jsonObject.toString();
        // Posted as raw JSON with an explicit content-type header; unlike myCommenHttp, no token
        // header is set, so the token travels only in the body.
        String url = ToolsUtil.getBaseSysUrl(context) + "bim/sys_user/set_default_company";
        RequestBody body = RequestBody.create(Constants.JSON, json);

        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : post");
        LogUtil.e("PARTY_接口调用__", "post body :\n" + JsonUtils.jsonFormatter(json));

        OkHttpUtils.getInstance();
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(url)
                .requestBody(body)
                .headers("content-type", "application/json");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // With no callback the response is ignored entirely, including empty bodies and
                // parse errors.
                if (callback == null) return;
                try {
                    if (TextUtils.isEmpty(s)) {
                        callback.onFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo resultBase = JsonUtils.getJsonBaseBo(s);
                    // Success carries no data, so onSuccussed receives null; any non-zero code
                    // forwards the server's message to onFailed.
                    if (resultBase.code == 0) {
                        callback.onSuccussed(null);
                    } else {
                        callback.onFailed(resultBase.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                // A reset reads the token from storage again instead of reusing the one passed in,
                // so a retry sends whatever token is current at that moment.
                String readToken = ToolsUtil.readToken();
                HttpUtil.setDefaultCompany(context, readToken, curId, defOrgId, callback);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (callback != null) {
                    callback.onFailed(e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * 获取最新版本信息
     */
    public static void updateVersion(final Context context, int os_type, String version, final SettingDataSource.VersionCallback callback) {
        // Offline reports the localized network error and stops before the URL is built.
        if (!getNetworking(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.str_error_net));
            return;
        }
        // An empty or null version ends the call silently, with no callback at all.
        if (TextUtils.isEmpty(version)) return;
        String url = ToolsUtil.getBaseSysUrl(context) + "bim/sys_component/update";
        // Query parameters are appended by string concatenation: os_type 1 and version 2.0.1
        // produce ...sys_component/update?os_type=1&version_num=2.0.1.
        url = url + "?os_type=" + os_type + "&version_num=" + version;


        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : get");
        GetRequest getResult = OkHttpUtils.get(url)
                .tag(url)
                .headers("content-type", "application/json");
        getResult.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (callback == null) return;
                try {
                    if (TextUtils.isEmpty(s)) {
                        callback.onFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo jsonBaseBo = JsonUtils.getJsonBaseBo(s);
                    // Codes 0 and 3 both count as a usable version answer and reach onVersion
                    // together with the code and the message, so the caller decides what each code
                    // means; every other code fails with the server message.
                    if (jsonBaseBo.code == 3 || jsonBaseBo.code == 0) {
                        VersionBean bean = JsonUtils.parseVersionInfo(jsonBaseBo.data);
                        // If the data cannot be turned into a VersionBean, no callback is invoked
                        // for this response.
                        if (bean != null) {
                            final String md5 = bean.getMd5_code();
                            final String downUrl = bean.getUrl();
                            final String content = bean.getVersion_comment();
                            callback.onVersion(bean, jsonBaseBo.code, jsonBaseBo.msg);
                        }
                    } else {
                        callback.onFailed(jsonBaseBo.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                String readToken = ToolsUtil.readToken();
                // A reset repeats the check with the same os type and version string.
                HttpUtil.updateVersion(context, os_type, version, callback);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (callback != null) {
                    callback.onFailed(e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param token
     * @param phoneNum
     * @param callback
     */
    public static void getVerifyCode(final Context context, String token, String phoneNum, final CommonInterfaceable callback) {
        JsonObject jsonObject = new JsonObject();
        JsonObject jPlist = new JsonObject();
        if (!getNetworking(context)) {
            if (callback != null)
                callback.callbackFailed(context.getString(R.string.str_error_net));
            return;
        }
        // The body nests mobile and a fixed bind_type of 1 under params; mobile is omitted when
        // empty, so the server would then see only bind_type.
        try {
            if (!TextUtils.isEmpty(token)) {
                jsonObject.addProperty("token", token);
            }
            if (!TextUtils.isEmpty(phoneNum)) {
                jPlist.addProperty("mobile", phoneNum);
            }
            jPlist.addProperty("bind_type", 1);
            jsonObject.add("params", jPlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String json = jsonObject.toString();
        String url = ToolsUtil.getBaseSysUrl(context) + "bim/sys_user/get_mobile_validate_code";
        RequestBody body = RequestBody.create(Constants.JSON, json);


        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : post");
        LogUtil.e("PARTY_接口调用__", "post body :\n" + JsonUtils.jsonFormatter(json));

        OkHttpUtils.getInstance();
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(url)
                .requestBody(body)
                .headers("content-type", "application/json");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (callback == null) return;
                try {
                    if (TextUtils.isEmpty(s)) {
                        callback.callbackFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo resultBase = JsonUtils.getJsonBaseBo(s);
                    // Codes map to fixed Chinese messages: 0 reports that the code was sent, 9
                    // that the number is already registered, 122 that sending failed; any other
                    // code passes the server's message through.
                    if (resultBase.code == 0) {
                        callback.callbackSuccessed("发送验证码成功");
                    } else if (resultBase.code == 9) {
                        callback.callbackFailed("该手机号已注册，请更换手机号");
                    } else if (resultBase.code == 122) {
                        callback.callbackFailed("获取手机验证码失败");
                    } else {
                        callback.callbackFailed(resultBase.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                String readToken = ToolsUtil.readToken();
                // A reset re-sends the same phone number with a token freshly read from storage.
                HttpUtil.getVerifyCode(context, readToken, phoneNum, callback);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (callback != null) {
                    callback.callbackFailed(e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param token
     * @param phoneNum
     * @param callback
     */
    public static String getVerifyCode_reg(final Context context, String token, final String phoneNum, final CommonInterfaceable callback) {
        // The URL is built first so it can be returned even when the call stops for lack of
        // network.
        String url = ToolsUtil.getBaseSysUrl(context) + "bim/sys_user/register/mobile_code";
        if (!getNetworking(context)) {
            if (callback != null)
                callback.callbackFailed(context.getString(R.string.str_error_net));
            return url;
        }
        // Unlike getVerifyCode, this is a GET with mobile as a query parameter, and the token
        // argument is not sent anywhere.
        HttpParams params = new HttpParams();
        try {
            if (!TextUtils.isEmpty(phoneNum)) {
                params.put("mobile", phoneNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : get");
        GetRequest getRequest = OkHttpUtils.get(url)
                .tag(url)
                .params(params)
                .headers("content-type", "application/json");
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        if (null != callback)
                            callback.callbackFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo resultBase = JsonUtils.getJsonBaseBo(s);
                    // Here code 116, not 9, signals an already-registered number. These branches
                    // call the callback directly, so with a null callback the call throws inside
                    // the try, the catch's null check skips reporting, and nothing reaches the
                    // caller.
                    if (resultBase.code == 0) {
                        callback.callbackSuccessed("发送验证码成功");
                    } else if (resultBase.code == 116) {
                        callback.callbackFailed("该手机号已注册，请更换手机号");
                    } else {
                        callback.callbackFailed(resultBase.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != callback)
                        callback.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                String readToken = ToolsUtil.readToken();
                // A reset re-issues the request for the same phone number.
                HttpUtil.getVerifyCode_reg(context, readToken, phoneNum, callback);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (null != callback)
                    callback.callbackFailed(e.getLocalizedMessage());
            }
        });
        return url;
    }


    /**
     * 获取常用字典信息
     *
     * @param callback
     */
    public static String getCommonDicts(final CommonInterfaceable callback) {
        // Context comes from the application object rather than a parameter, so this method and
        // the ones after it can run without an Activity; the token is read before the connectivity
        // check.
        String readToken = ToolsUtil.readToken();
        final Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/dict/getAll";
        if (!getNetworking(context)) {
            if (callback != null)
                callback.callbackFailed(context.getString(R.string.str_error_net));
            return url;
        }
        // The body is only {"token":...}, or {} when no token is stored.
        JsonObject jsonObject = new JsonObject();
        try {
            if (!TextUtils.isEmpty(readToken)) {
                jsonObject.addProperty("token", readToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String json = jsonObject.toString();
        RequestBody body = RequestBody.create(Constants.JSON, json);


        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : post");
        LogUtil.e("PARTY_接口调用__", "post body :\n" + JsonUtils.jsonFormatter(json));

        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(url)
                .headers("content-type", "application/json")
                .requestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        if (null != callback)
                            callback.callbackFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo resultBase = JsonUtils.getJsonBaseBo(s);
                    // Code 0 parses data into a list of DictoryBean; an exception from the parser
                    // falls into the catch and becomes a failure with its message.
                    if (resultBase.code == 0) {
                        List<DictoryBean> dictoryBeanList = JsonUtils.parseDicts(resultBase.data);
                        if (null != callback)
                            callback.callbackSuccessed(dictoryBeanList);
                    } else {
                        if (null != callback)
                            callback.callbackFailed(resultBase.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != callback)
                        callback.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                // A reset calls the whole method again, which re-reads the token and rebuilds the
                // body.
                HttpUtil.getCommonDicts(callback);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (null != callback)
                    callback.callbackFailed(e.getLocalizedMessage());
            }
        });
        return url;
    }

    /**
     * 获取综合动态新闻
     *
     * @param curPage
     * @param limit        每页条数
     * @param newsTpcd     新闻类型
     * @param callback
     */
    public static String getGeneralNews(int curPage, int limit, String newsTpcd, final CommonInterfaceable callback) {
        String readToken = ToolsUtil.readToken();
        final Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcnews/newsList";
        if (!getNetworking(context)) {
            if (callback != null)
                callback.callbackFailed(context.getString(R.string.str_error_net));
            return url;
        }
        // limit and curPage go as JSON numbers and newsTpcd as a string, all at the top level
        // beside the token: page 1, limit 10, type "A" gives
        // {"token":"t","limit":10,"curPage":1,"newsTpcd":"A"}.
        JsonObject jsonObject = new JsonObject();
        try {
            if (!TextUtils.isEmpty(readToken)) {
                jsonObject.addProperty("token", readToken);
            }
            jsonObject.addProperty("limit", limit);
            jsonObject.addProperty("curPage", curPage);
            jsonObject.addProperty("newsTpcd", newsTpcd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String json = jsonObject.toString();
        RequestBody body = RequestBody.create(Constants.JSON, json);

        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : post");
        LogUtil.e("PARTY_接口调用__", "post body :\n" + JsonUtils.jsonFormatter(json));

        OkHttpUtils.getInstance();
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(url)
                .requestBody(body)
                .headers("content-type", "application/json");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        if (null != callback)
                            callback.callbackFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo resultBase = JsonUtils.getJsonBaseBo(s);
                    if (resultBase.code == 0) {
                        // The page of news parses into a NewsBeanPark, the same type getMyNews
                        // delivers, so both lists can share one consumer.
                        NewsBeanPark newsBeanPark = JsonUtils.parseNewsBeanPark(resultBase.data);
                        if (null != callback)
                            callback.callbackSuccessed(newsBeanPark);
                    } else {
                        if (null != callback)
                            callback.callbackFailed(resultBase.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != callback)
                        callback.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                // A reset repeats the same page request; the token is re-read when the method runs
                // again.
                HttpUtil.getGeneralNews(curPage, limit, newsTpcd, callback);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (null != callback)
                    callback.callbackFailed(e.getLocalizedMessage());
            }
        });
        return url;
    }

    /**
     * 获取我的新闻
     *
     * @param curPage
     * @param limit
     * @param callback
     */
    public static String getMyNews(int curPage, int limit, final CommonInterfaceable callback) {
        String readToken = ToolsUtil.readToken();
        final Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcnews/myNewsList";
        if (!getNetworking(context)) {
            if (callback != null)
                callback.callbackFailed(context.getString(R.string.str_error_net));
            return url;
        }
        // Same paging fields as getGeneralNews, but no news type is sent.
        JsonObject jsonObject = new JsonObject();
        try {
            if (!TextUtils.isEmpty(readToken)) {
                jsonObject.addProperty("token", readToken);
            }
            jsonObject.addProperty("limit", limit);
            jsonObject.addProperty("curPage", curPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String json = jsonObject.toString();
        RequestBody body = RequestBody.create(Constants.JSON, json);

        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : post");
        LogUtil.e("PARTY_接口调用__", "post body :\n" + JsonUtils.jsonFormatter(json));

        OkHttpUtils.getInstance();
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(url)
                .requestBody(body)
                .headers("content-type", "application/json");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        if (null != callback)
                            callback.callbackFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo resultBase = JsonUtils.getJsonBaseBo(s);
                    if (resultBase.code == 0) {
                        // Code 0 yields a NewsBeanPark; other codes pass the server message to the
                        // failure callback.
                        NewsBeanPark news = JsonUtils.parseNewsBeanPark(resultBase.data);
                        if (null != callback)
                            callback.callbackSuccessed(news);
                    } else {
                        if (null != callback)
                            callback.callbackFailed(resultBase.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != callback)
                        callback.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                // A reset requests the same page and page size again.
                HttpUtil.getMyNews(curPage, limit, callback);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (null != callback)
                    callback.callbackFailed(e.getLocalizedMessage());
            }
        });
        return url;
    }

    /**
     * 获取新闻详情
     *
     * @param id
     * @param callback
     */
    public static String getNewsDetail(String id, final CommonInterfaceable callback) {
        String readToken = ToolsUtil.readToken();
        final Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcnews/newsInfo";
        if (!getNetworking(context)) {
            if (callback != null)
                callback.callbackFailed(context.getString(R.string.str_error_net));
            return url;
        }
        JsonObject jsonObject = new JsonObject();
        try {
            if (!TextUtils.isEmpty(readToken)) {
                jsonObject.addProperty("token", readToken);
            }
            // The id is sent under the key lgcSn; a null id produces "lgcSn":null rather than
            // dropping the key.
            jsonObject.addProperty("lgcSn", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String json = jsonObject.toString();
        RequestBody body = RequestBody.create(Constants.JSON, json);

        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : post");
        LogUtil.e("PARTY_接口调用__", "post body :\n" + JsonUtils.jsonFormatter(json));

        OkHttpUtils.getInstance();
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(url)
                .requestBody(body)
                .headers("content-type", "application/json");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        if (null != callback)
                            callback.callbackFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo resultBase = JsonUtils.getJsonBaseBo(s);
                    if (resultBase.code == 0) {
                        // A detail response parses into one NewsBean, not a page.
                        NewsBean newsBean = JsonUtils.parseNewsBean(resultBase.data);
                        if (null != callback)
                            callback.callbackSuccessed(newsBean);
                    } else {
                        if (null != callback)
                            callback.callbackFailed(resultBase.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != callback)
                        callback.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                HttpUtil.getNewsDetail(id, callback);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (null != callback) {
                    callback.callbackFailed(e.getLocalizedMessage());
                }
            }
        });
        return url;
    }

    /**
     * 获取通知栏信息
     *
     * @param isRead
     * @param curPage
     * @param limit
     * @param callback
     */
    public static String getNoticeLists(String isRead, int curPage, int limit, final CommonInterfaceable callback) {
        String readToken = ToolsUtil.readToken();
        final Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcnews/notiList";
        if (!getNetworking(context)) {
            if (callback != null)
                callback.callbackFailed(context.getString(R.string.str_error_net));
            return url;
        }
        JsonObject jsonObject = new JsonObject();
        try {
            if (!TextUtils.isEmpty(readToken)) {
                jsonObject.addProperty("token", readToken);
            }
            jsonObject.addProperty("limit", limit);
            jsonObject.addProperty("curPage", curPage);
            // isRead is optional: a null or empty value leaves the key out of the body entirely.
            if (!TextUtils.isEmpty(isRead)) {
                jsonObject.addProperty("isRead", isRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String json = jsonObject.toString();
        RequestBody body = RequestBody.create(Constants.JSON, json);

        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : post");
        LogUtil.e("PARTY_接口调用__", "post body :\n" + JsonUtils.jsonFormatter(json));

        OkHttpUtils.getInstance();
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(url)
                .requestBody(body)
                .headers("content-type", "application/json");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        if (null != callback)
                            callback.callbackFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo resultBase = JsonUtils.getJsonBaseBo(s);
                    if (resultBase.code == 0) {
                        // Code 0 parses data into a NoticeBeanPark for the requested page.
                        NoticeBeanPark noticeBeans = JsonUtils.parseNoticeBeanPark(resultBase.data);
                        if (null != callback)
                            callback.callbackSuccessed(noticeBeans);
                    } else {
                        if (null != callback)
                            callback.callbackFailed(resultBase.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != callback)
                        callback.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                // A reset repeats the request with the same read filter and paging.
                HttpUtil.getNoticeLists(isRead, curPage, limit, callback);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (callback != null)
                    callback.callbackFailed(e.getLocalizedMessage());
            }
        });
        return url;
    }

    /**
     * 上传文件
     *
     * @param busiType
     * @param atchBusiSn
     * @param timeLen
     * @param file
     * @param callback
     */
    public static String uploadFile(int busiType, String atchBusiSn, long timeLen, File file, final CommonInterfaceable callback) {
        String readToken = ToolsUtil.readToken();
        final Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/file/uploadFile";
        if (!getNetworking(context)) {
            if (callback != null)
                callback.callbackFailed(context.getString(R.string.str_error_net));
            return url;
        }
        // file must be non-null once the network check passes: its absolute path is read here,
        // before any request exists, and a null file throws straight to the caller.
        LogUtil.e("文件流上传 : ", file.getAbsolutePath());
        LogUtil.e("文件流上传 : ", url);
        LogUtil.e("文件流上传 : ", ResourceUtil.getFileExtentionName2(file.getAbsolutePath()));
        LogUtil.e("文件流上传 : ", ResourceUtil.getFileName(file.getAbsolutePath()));
        // Form fields are strings: busiType is always sent, atchBusiSn only when non-empty and
        // atchTimeLen only when positive; busiType 2 with no serial number and a length of 0
        // yields just token, fileSuffix and busiType.
        Map<String, String> params = new HashMap<>();


        if (!TextUtils.isEmpty(readToken))
            params.put("token", readToken);
        // The suffix comes from the file path through ResourceUtil, the same helper the log lines
        // above use.
        params.put("fileSuffix", ResourceUtil.getFileExtentionName2(file.getAbsolutePath()));
        params.put("busiType", String.valueOf(busiType));
        if (!TextUtils.isEmpty(atchBusiSn))
            params.put("atchBusiSn", String.valueOf(atchBusiSn));
        if (timeLen > 0)
            params.put("atchTimeLen", String.valueOf(timeLen));

        OkHttpUtils.getInstance();
        // The file goes as a multipart part named file beside the string fields; each timeout is
        // 1000*60*30 = 1,800,000 ms, i.e. 30 minutes, so one upload may run that long per phase.
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(url)
                .params(params)
                .params("file", file)
                .headers("content-type", "multipart/form-data")
                .connTimeOut(1000 * 60 * 30)
                .readTimeOut(1000 * 60 * 30)
                .writeTimeOut(1000 * 60 * 30);
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (null != callback)
                    callback.callbackFailed(e.getLocalizedMessage());
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        if (null != callback)
                            callback.callbackFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo resultBase = JsonUtils.getJsonBaseBo(s);
                    if (resultBase.code == 0) {
                        if (null != callback) {
                            // A code of 0 still fails with a parse-error message when no
                            // AttachEntity can be built from data, so the success callback only
                            // ever receives a non-null entity.
                            AttachEntity entity = JsonUtils.parseUploadFileResult(resultBase.data);
                            if (entity != null) {
                                callback.callbackSuccessed(entity);
                            } else {
                                callback.callbackFailed("数据解析异常");
                            }
                        }
                    } else {
                        if (null != callback)
                            callback.callbackFailed(resultBase.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != callback)
                        callback.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {

            }
        });
        return url;
    }

    /**
     * 登录接口
     *
     * @param qLogin   封装参数
     * @param callback
     * @return
     */
    public static String login(final QLogin qLogin, final CommonInterfaceable callback) {
        final Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/login";
        if (!getNetworking(context)) {
            if (callback != null)
                callback.callbackFailed(context.getString(R.string.str_error_net));
            return url;
        }
        // The whole QLogin is serialized by Gson; unlike most JSON posts in this document, the
        // body is not written to the log.
        Gson gson = new Gson();
        final String json = gson.toJson(qLogin);
        RequestBody body = RequestBody.create(Constants.JSON, json);

        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : post");

        // cancelAllTag is invoked on the shared client before the login post is built and tagged.
        OkHttpUtils.getInstance().cancelAllTag();
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(url)
                .requestBody(body)
                .headers("content-type", "application/json");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        if (null != callback)
                            callback.callbackFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo resultBase = JsonUtils.getJsonBaseBo(s);
                    if (resultBase.code == 0) {
                        Login loginResult = JsonUtils.parseLoginResult(resultBase.data);
                        // A code of 0 with unparseable data is reported as the generic data error
                        // instead of success, and nothing is stored.
                        if (loginResult == null) {
                            if (null != callback)
                                callback.callbackFailed(context.getString(R.string.str_error_data));
                            return;
                        }
                        // Token and expiry are written only when a token is present, and the
                        // enterprise list is saved to the local database only when non-empty; a
                        // result without a token still continues below and reaches the success
                        // callback.
                        if (!TextUtils.isEmpty(loginResult.getToken())) {
                            ToolsUtil.writeToken(loginResult.getToken(), loginResult.getExpire());
                            if (loginResult.getPlatList() != null && loginResult.getPlatList().size() > 0) {
                                GreenDaoTools.storeEnterprises(loginResult.getPlatList());
                            }
                        }
                        // Mobile, password and platform id are remembered only for a non-empty
                        // mobile that is not the one literal number excluded here; the platform id
                        // is stored as its string form, e.g. 12 becomes "12".
                        if (!TextUtils.isEmpty(qLogin.getMobile()) && !qLogin.getMobile().equalsIgnoreCase("10000000000")) {
                            SharedPreferencesUtil.putString(NewPartyApplication.getContext(), "username", qLogin.getMobile());
                            ToolsUtil.writePassword(qLogin.getPassword());
                            SharedPreferencesUtil.putString(NewPartyApplication.getContext(), "enterprise", String.valueOf(loginResult.getPlatId()));
                        }
                        // The caller receives the token string, not the Login object, so anything
                        // else it needs must be read back from storage.
                        if (null != callback)
                            callback.callbackSuccessed(loginResult.getToken());
                    } else {
                        if (null != callback)
                            callback.callbackFailed(resultBase.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null)
                        callback.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (callback != null)
                    callback.callbackFailed(e.getLocalizedMessage());
            }

            @Override
            public void resetCallback() {
            }
        });
        return url;
    }

    /**
     * 发送验证码接口
     *
     * @param mobile
     * @param callback
     */
    public static String sendVerifyCode(String mobile, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Delegates to myCommenHttp, so the network check, token merge and code-0 rule all apply;
        // the success value is just the server's message text.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/tsms/sendCode";
        JsonObject jsonObject = new JsonObject();
        // An empty mobile leaves the body as {} before myCommenHttp adds the token.
        if (!TextUtils.isEmpty(mobile)) {
            jsonObject.addProperty("mobileNumber", mobile);
        }
        return myCommenHttp(url, jsonObject.toString(), callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 重设置密码接口
     *
     * @param resetPassword
     * @param callback
     * @return
     */
    public static String resetPassword(QResetPassword resetPassword, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // QResetPassword is serialized as it is, and the stored token is then merged in by
        // myCommenHttp, replacing any token field the bean already carried.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/tsms/changePassword";
        Gson gson = new Gson();
        String json = gson.toJson(resetPassword);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 获取待办任务
     *
     * @param callback
     */
    public static String getBlackLog(final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/gtasks/list";
        // The token is put into the body here and set again by myCommenHttp, so the stored value
        // is sent either way.
        String token = ToolsUtil.readToken();
        JsonObject object = new JsonObject();
        try {
            if (!TextUtils.isEmpty(token)) {
                object.addProperty("token", token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myCommenHttp(url, object.toString(), callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into the list of backlog types; getBlackLogsType fetches the items
                // of one type.
                return JsonUtils.parseBlackLogTypeBean(resultBase.data);
            }
        });
    }

    /**
     * 获取具体待办任务
     *
     * @param type         待办任务类型
     * @param curPage      当前页
     * @param limit        单页下载数量
     * @param callback     回调
     */
    public static String getBlackLogsType(String type, int curPage, int limit, final CommonInterfaceable callback) {
        String readToken = ToolsUtil.readToken();
        final Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/gtasks/getListByType";
        if (!getNetworking(context)) {
            if (callback != null)
                callback.callbackFailed(context.getString(R.string.str_error_net));
            return url;
        }
        // Unlike the news lists, curPage and limit are sent as strings: page 2 with limit 20 gives
        // "curPage":"2","limit":"20" beside the token and type.
        JsonObject jsonObject = new JsonObject();
        try {
            if (!TextUtils.isEmpty(readToken)) {
                jsonObject.addProperty("token", readToken);
            }
            jsonObject.addProperty("type", type);
            jsonObject.addProperty("curPage", String.valueOf(curPage));
            jsonObject.addProperty("limit", String.valueOf(limit));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String json = jsonObject.toString();
        RequestBody body = RequestBody.create(Constants.JSON, json);


        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : post");
        LogUtil.e("PARTY_接口调用__", "post body :\n" + JsonUtils.jsonFormatter(json));

        OkHttpUtils.getInstance();
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(url)
                .requestBody(body)
                .headers("content-type", "application/json");
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        if (null != callback)
                            callback.callbackFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo resultBase = JsonUtils.getJsonBaseBo(s);
                    if (resultBase.code == 0) {
                        // Code 0 parses data into a BlackLogBeanPark for the requested type and
                        // page.
                        BlackLogBeanPark blackLogBeanPark = JsonUtils.parseBlackLogBeans(resultBase.data);
                        if (null != callback)
                            callback.callbackSuccessed(blackLogBeanPark);
                    } else {
                        if (null != callback)
                            callback.callbackFailed(resultBase.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != callback)
                        callback.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                // A reset repeats the request for the same type, page and limit.
                HttpUtil.getBlackLogsType(type, curPage, limit, callback);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (null != callback)
                    callback.callbackFailed(e.getLocalizedMessage());
            }
        });
        return url;
    }

    /**
     * 添加课件
     *
     * @param bean     bean
     * @param callback 回调
     * @return
     */
    public static String addCourseVideo(QAddCourseVideo bean, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Posts to the same saveCourse endpoint that saveCourseWare uses, but the success value is
        // only the server's message, not the new serial number.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pccourseware/saveCourse";
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 更新课件
     *
     * @param bean
     * @param callback
     */
    public static String updateCourseVideo(QUpdateCourseVideo bean, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // The serialized bean gets the stored token merged in; success yields the server message.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pccourseware/updateCourse";
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 获取课件详情数据
     *
     * @param lgcSn
     * @param callback
     * @return
     */
    public static String getCourseWareDetailData(String lgcSn, CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pccourseware/info";
        JsonObject object = new JsonObject();
        // The serial number is the only field of its own and is omitted when empty, leaving just
        // the token once myCommenHttp merges it.
        if (!TextUtils.isEmpty(lgcSn)) {
            object.addProperty("lgcSn", lgcSn);
        }
        return myCommenHttp(url, object.toString(), callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseCourseWareDetail(resultBase.data);
            }
        });
    }

    /**
     * 更新课程进度
     *
     * @param bean     bean
     * @param callback 回调
     */
    public static String updateProcess(QUpdateProcessBean bean, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Progress is sent as the serialized bean; success carries only the server message.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/party/updateProcess";
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 获取课程详情
     *
     * @param lgnSn
     * @param callback
     * @return
     */
    public static String getCourseDetailData(String lgnSn, CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/party/queryCourseDetail";
        JsonObject object = new JsonObject();
        // The key here is lgnSn, not lgcSn as in the courseware detail call.
        if (!TextUtils.isEmpty(lgnSn)) {
            object.addProperty("lgnSn", lgnSn);
        }
        return myCommenHttp(url, object.toString(), callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // The parsed detail runs its refactoring step before it is returned, so callers
                // receive the processed bean; a null parse result passes through as a success with
                // null.
                CourseDetailBean courseDetail = JsonUtils.parseCourseDetail(resultBase.data);
                if (courseDetail != null) {
                    courseDetail.refactoring();
                }
                return courseDetail;
            }
        });
    }

    /**
     * 删除课程
     *
     * @param lgnSn
     * @param callback
     * @return
     */
    public static String deleteCourse(String lgnSn, CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/party/deleteCourse";
        JsonObject object = new JsonObject();
        if (!TextUtils.isEmpty(lgnSn)) {
            object.addProperty("lgnSn", lgnSn);
        }
        return myCommenHttp(url, object.toString(), callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // The success value is the serial number that was sent, not the server's message,
                // so the callback learns which course was deleted.
                return lgnSn;
            }
        });
    }

    /**
     * 课程关联课件删除接口
     *
     * @param qDelCourseWare 删除bean
     * @param callback       回调
     */
    public static String deleteCourseware(QDelCourseWare qDelCourseWare, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcattach/delete";
        // Only the first serial number in lgcSns is sent, as a one-element JSON array such as
        // ["abc"]; an empty list throws IndexOutOfBoundsException before any request. Because the
        // body is an array, myCommenHttp cannot add the token to it, and the token travels only in
        // the header.
        String json = "[\"" + qDelCourseWare.lgcSns.get(0) + "\"]";
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 获取我发布的学习计划列表
     *
     * @param callback
     */
    public static String getMyCoursePlanList(QComm qComm, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/party/getMyCoursePlanList";
        Gson gson = new Gson();
        String json = gson.toJson(qComm);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into the caller's published study plans.
                return JsonUtils.parseMyCoursePlan(resultBase.data);
            }
        });
    }

    /**
     * 发布线上课程接口
     *
     * @param onlineBean 学习计划实体
     * @param callback   回调
     * @return
     */
    public static String addCourseOnline(QAddCourseOnline onlineBean, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // The online course bean is serialized whole; success carries only the server's message.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/party/addOnlineCourse";
        Gson gson = new Gson();
        String json = gson.toJson(onlineBean);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 发布线下课程接口
     *
     * @param offline  线下课程实体
     * @param callback 回调
     * @return
     */
    public static String addCourseOffline(QAddCourseOffline offline, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Offline courses use their own endpoint and bean; success carries only the server's
        // message.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/party/addOffCourse";
        Gson gson = new Gson();
        String json = gson.toJson(offline);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 编辑线下课程接口
     *
     * @param course   课程bean
     * @param callback 回调
     * @return
     */
    public static String updateOfflineCourse(QUpdateOfflineCourse course, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Editing an offline course posts the full update bean; success yields the server message.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/party/updateOfflineCourse";
        Gson gson = new Gson();
        String json = gson.toJson(course);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 获取我的学习列表接口
     *
     * @param qCoursePlanList 列表bean
     * @param callback        回调
     * @return
     */
    public static String getCoursePlanList(QCoursePlanList qCoursePlanList, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/party/getCourseList";
        Gson gson = new Gson();
        String json = gson.toJson(qCoursePlanList);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into a course plan park for the requested list.
                return JsonUtils.parseCoursePlanPark(resultBase.data);
            }
        });
    }

    /**
     * 添加学习笔记接口
     *
     * @param qStudyNotes 笔记bean
     * @param callback    回调
     * @return
     */
    public static String addStudyNotes(QStudyNotes qStudyNotes, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // The note bean is uploaded with the stored token merged in; success returns the server
        // message.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/party/uploadStudyNote";
        Gson gson = new Gson();
        String json = gson.toJson(qStudyNotes);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 获取学习笔记接口
     *
     * @param qGetStudyNotes 笔记bean
     * @param callback       回调
     * @return
     */
    public static String getStudyNotes(QGetStudyNotes qGetStudyNotes, CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/party/getStudyNote";
        Gson gson = new Gson();
        String json = gson.toJson(qGetStudyNotes);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Returns a single parsed note bean rather than a list.
                return JsonUtils.parseStudyNoteBean(resultBase.data);
            }
        });
    }

    /**
     * 获取学习笔记列表接口
     *
     * @param qStudyNote 获取笔记列表bean
     * @param callback
     * @return
     */
    public static String getStudyNoteList(QStudyNote qStudyNote, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // The note's serial number appears twice: appended to the path and again inside the
        // serialized QStudyNote body.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/party/getStudyNoteList/" + qStudyNote.getLgcSn();
        Gson gson = new Gson();
        String json = gson.toJson(qStudyNote);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Each parsed item runs its refactoring step before the list is returned; a null
                // or empty list is returned unchanged.
                List<LearningExperienceBean> studyNoteBeanList = JsonUtils.parseStudyNoteBeanList(resultBase.data);
                if (studyNoteBeanList != null && studyNoteBeanList.size() > 0) {
                    for (LearningExperienceBean bean : studyNoteBeanList) {
                        bean.refactoring();
                    }
                }
                return studyNoteBeanList;
            }
        });
    }

    /**
     * 发表评论接口
     *
     * @param qPublishComment
     * @param callback
     * @return
     */
    public static String publishComment(QPublishComment qPublishComment, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // The comment bean is serialized as it is; success yields the server message.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcdiscuss/save";
        Gson gson = new Gson();
        String json = gson.toJson(qPublishComment);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 删除评论接口
     *
     * @param qDeleteComment
     * @param callback
     * @return
     */
    public static String deleteComment(QDeleteComment qDeleteComment, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcdiscuss/delete";
        // Same single-element array body and same endpoint as deleteLikes, so only the first
        // serial number is deleted and the token goes only in the header.
        String json = "[\"" + qDeleteComment.getLgcSns().get(0) + "\"]";
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 评论点赞删除接口
     *
     * @param qDeleteLikes
     * @param callback
     * @return
     */
    public static String deleteLikes(QDeleteLikes qDeleteLikes, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcdiscuss/delete";
        // Shares the discussion delete endpoint with deleteComment; likes and comments are removed
        // the same way, by the first serial number in the list.
        String json = "[\"" + qDeleteLikes.getLgcSns().get(0) + "\"]";
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }


    /**
     * 获取会议列表
     *
     * @param qMettingList
     * @param callback
     * @return
     */
    public static String getMeetingList(QMettingList qMettingList, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Three methods post to this meeting list endpoint and differ only in the parser; this one
        // uses parseGetMeetingList.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/meeting/getMeetingList";
        Gson gson = new Gson();
        String json = gson.toJson(qMettingList);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseGetMeetingList(resultBase.data);
            }
        });
    }

    /**
     * 删除会议接口
     *
     * @param qActivityComm
     * @param callback
     * @return
     */
    public static String deleteMeeting(QActivityComm qActivityComm, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/meeting/deleteMeeting";
        Gson gson = new Gson();
        String json = gson.toJson(qActivityComm);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Success returns the meeting's serial number from the request object instead of
                // the server message.
                return qActivityComm.getLgnSn();
            }
        });
    }

    /**
     * 发起会议接口
     *
     * @param qMeeting
     * @param callback
     * @return
     */
    public static String putMeeting(QMeeting qMeeting, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Starting a meeting posts the serialized QMeeting; success yields the server message.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/meeting/uploadMeeting";
        Gson gson = new Gson();
        String json = gson.toJson(qMeeting);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 获取活动列表
     *
     * @param qActivityList
     * @param callback
     * @return
     */
    public static String getActivityList(QActivityList qActivityList, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/activity/getActivityList";
        Gson gson = new Gson();
        String json = gson.toJson(qActivityList);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into an activities park for the requested page.
                return JsonUtils.parseActivitiesBeanPark(resultBase.data);
            }
        });
    }

    /**
     * 删除活动接口
     *
     * @param qActivityComm
     * @param callback
     * @return
     */
    public static String activitiesDelete(QActivityComm qActivityComm, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/activity/deleteActivity";
        Gson gson = new Gson();
        String json = gson.toJson(qActivityComm);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Unlike deleteMeeting, success here carries the server's message rather than the
                // serial number.
                return resultBase.msg;
            }
        });
    }

    /**
     * 发表活动接口
     *
     * @param qActivity
     * @param callback
     * @return
     */
    public static String publishActivity(QActivity qActivity, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/activity/publishActivity";
        Gson gson = new Gson();
        // The activity bean is serialized whole; success yields the server message.
        String json = gson.toJson(qActivity);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 创建课件接口
     *
     * @param qCourseWareBean
     * @param callback
     * @return
     */
    public static String saveCourseWare(QCourseWareBean qCourseWareBean, final CommonInterfaceable callback) {
        // The try covers only building and dispatching the request: a failure there, such as a
        // serialization error, returns an empty string with no callback, while response errors are
        // still reported through myCommenHttp.
        try {
            Context context = NewPartyApplication.getContext();
            String url = ToolsUtil.getBaseSysUrl(context) + "api/pccourseware/saveCourse";
            Gson gson = new Gson();
            String json = gson.toJson(qCourseWareBean);
            return myCommenHttp(url, json, callback, new MyCallBack() {
                @Override
                public Object getBean(JsonBaseBo resultBase) {
                    // Success yields the new courseware serial number parsed from data, which
                    // differs from addCourseVideo on the same endpoint.
                    String lgcSn = JsonUtils.parseLgcSn(resultBase.data);
                    return lgcSn;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 流程发布接口
     *
     * @param qPublishFlow
     * @param callback
     * @return
     */
    public static String publishFlow(QPublishFlow qPublishFlow, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/flowinstance/publishFlow";
        Gson gson = new Gson();
        // The flow bean is serialized and posted; success yields the server message.
        String json = gson.toJson(qPublishFlow);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 课件列表加载器
     *
     * @param interfaceUrl
     * @param qComm
     * @param callback
     * @return
     */
    public static String coursewareLoad(String type, String interfaceUrl, QComm qComm, final CommonInterfaceable callback) {
        try {
            // interfaceUrl is used as the complete URL with no base URL prepended, so callers must
            // pass a full address; the same value is returned and used as the tag.
            String url = interfaceUrl;
            Gson gson = new Gson();
            String json = gson.toJson(qComm);
            return myCommenHttp(url, json, callback, new MyCallBack() {
                @Override
                public Object getBean(JsonBaseBo resultBase) {
                    // Whichever list endpoint is called, data parses into courseware parks.
                    return JsonUtils.parseCoursewareParks(resultBase.data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 流程撤销接口
     *
     * @param qCancelFlow
     * @param callback
     * @return
     */
    public static String cancelFlow(QCancelFlow qCancelFlow, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String instcSn = qCancelFlow.getInstcSn();
        // The instance serial number forms the last path segment and json is null, so myCommenHttp
        // skips the token merge and attaches no body; the token is sent only in the header.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/flowinstance/cancelFlow/" + instcSn;
        return myCommenHttp(url, null, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 流程审批以及审批流程不停提交接口
     *
     * @param approveFlow
     * @param callback
     * @return
     */
    public static String approveFlow(QApproveFlow approveFlow, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/flowinstance/approveFlow";
        Gson gson = new Gson();
        // The approval bean is posted for each approval step; success yields the server message.
        String json = gson.toJson(approveFlow);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 获取选择通讯录内容数据
     *
     * @param qBranchUserLoad
     * @param callback
     * @return
     */
    public static String getSysUserList(QBranchUserLoad qBranchUserLoad, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // This and the next two methods all parse into ManBeanPark and differ only in endpoint and
        // request bean.
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/userListByMinDept";
        Gson gson = new Gson();
        String json = gson.toJson(qBranchUserLoad);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                ManBeanPark manBeanPark = JsonUtils.parseManbeanPark(resultBase.data);
                return manBeanPark;
            }
        });
    }

    /**
     * 更新发起人或者审批人信息
     *
     * @param qUserLoad
     * @param callback
     * @return
     */
    public static String userLoadUpdate(QUserLoad qUserLoad, final CommonInterfaceable<ManBeanPark> callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/busiList";
        Gson gson = new Gson();
        String json = gson.toJson(qUserLoad);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // The busiList response is parsed into the same ManBeanPark shape as the directory
                // lists.
                ManBeanPark manBeanPark = JsonUtils.parseManbeanPark(resultBase.data);
                return manBeanPark;
            }
        });
    }

    /**
     * 获取所在部门内容
     *
     * @param qDeptUserList
     * @param callback
     * @return
     */
    public static String getDeptUserList(QDeptUserList qDeptUserList, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/getMyDeptAllUser";
        Gson gson = new Gson();
        String json = gson.toJson(qDeptUserList);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into ManBeanPark, the shape shared with getSysUserList.
                ManBeanPark manBeanPark = JsonUtils.parseManbeanPark(resultBase.data);
                return manBeanPark;
            }
        });
    }

    /**
     * 获取用户相关信息
     *
     * @param qDeptUserInfo
     * @param callback
     * @return
     */
    public static String getDeptUserInfo(QDeptUserInfo qDeptUserInfo, final CommonInterfaceable<DeptUserInfo> callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/info";
        Gson gson = new Gson();
        String json = gson.toJson(qDeptUserInfo);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into a single DeptUserInfo.
                DeptUserInfo deptUserInfo = JsonUtils.parseDeptUserInfo(resultBase.data);
                return deptUserInfo;
            }
        });
    }

    /**
     * 获取活动详情数据
     *
     * @param qActivityComm
     * @param callback
     * @return
     */
    public static String getActivitiesDetail(QActivityComm qActivityComm, CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/activity/getActivityDetail";
        Gson gson = new Gson();
        String json = gson.toJson(qActivityComm);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // The parsed detail runs its refactoring step before delivery; a null parse result
                // is passed through as success with null.
                ActivitiesDetailBean activitiesDetailBean = JsonUtils.parseActivitiesDetailBean(resultBase.data);
                if (activitiesDetailBean != null) {
                    activitiesDetailBean.refactoring();
                }
                return activitiesDetailBean;
            }
        });
    }

    /**
     * 获取组织列表数据
     *
     * @param qDept
     * @param callback
     * @return
     */
    public static String getSysDeptList(QDept qDept, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysdept/deptList";
        Gson gson = new Gson();
        String json = gson.toJson(qDept);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into a list of organization beans.
                return JsonUtils.parseOrganizeBeans(resultBase.data);
            }
        });
    }

    /**
     * 更新活动接口
     *
     * @param qActivityUpdate
     * @param callback
     * @return
     */
    public static String updateActivity(QActivityUpdate qActivityUpdate, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/activity/updateActivity";
        Gson gson = new Gson();
        // The update bean is posted whole; success yields the server message.
        String json = gson.toJson(qActivityUpdate);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 会议详情数据加载器
     *
     * @param qMeetingDetail
     * @param callback
     * @return
     */
    public static String meetingDetailLoad(QMeetingDetail qMeetingDetail, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/meeting/getMeetingDetail";
        Gson gson = new Gson();
        String json = gson.toJson(qMeetingDetail);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into one meeting detail bean.
                return JsonUtils.parseMeetingDetail(resultBase.data);
            }
        });
    }

    /**
     * 会议历史数据加载器
     *
     * @param qMeetingList
     * @param callback
     * @return
     */
    public static String loadMeetingHistoryData(QMeetingList qMeetingList, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Same endpoint as getMeetingList; this variant parses data as meeting info beans.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/meeting/getMeetingList";
        Gson gson = new Gson();
        String json = gson.toJson(qMeetingList);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseMeetingInfoBean(resultBase.data);
            }
        });
    }

    /**
     * 会议参与数据加载器
     *
     * @param qMeetingList
     * @param callback
     * @return
     */
    public static String loadMeetingJoinData(QMeetingList qMeetingList, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Same endpoint again; this variant parses data into a meeting bean park.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/meeting/getMeetingList";
        Gson gson = new Gson();
        String json = gson.toJson(qMeetingList);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseMeetingBeanPark(resultBase.data);
            }
        });
    }

    /**
     * 获取用户信息接口
     *
     * @param qToken
     * @param callback
     * @return
     */
    public static String getUserInfo(QToken qToken, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/userInfo";
        Gson gson = new Gson();
        String json = gson.toJson(qToken);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // The parsed user is written to ACache under user_bean inside the parser, which
                // runs before the success callback, so the cache already holds it when the caller
                // is notified; a null parse leaves the cached value untouched.
                UserBean userBean = JsonUtils.parseUserBean(resultBase.data);
                if (userBean != null) {
                    ACache.get(NewPartyApplication.getContext()).put("user_bean", userBean);
                }
                return userBean;
            }
        });
    }

    /**
     * 更改用户信息接口
     *
     * @param qPersonInfo
     * @param callback
     * @return
     */
    public static String updateUserInfo(QPersonInfo qPersonInfo, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Profile changes are posted as the serialized QPersonInfo; success yields the server
        // message.
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/update";
        Gson gson = new Gson();
        String json = gson.toJson(qPersonInfo);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 更改密码接口
     *
     * @param qPwdChange
     * @param callback
     * @return
     */
    public static String changePwd(QPwdChange qPwdChange, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Password changes post the serialized QPwdChange; success yields the server message.
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/updatePassword";
        Gson gson = new Gson();
        String json = gson.toJson(qPwdChange);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 获取工作统计接口
     *
     * @param qReport
     * @param callback
     * @return
     */
    public static String getUserReport(QReport qReport, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Only isYear is taken from qReport, and it rides in the query string; the body is a
        // freshly built token object.
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/getWork?isYear=" + qReport.isYear;
        Gson gson = new Gson();
        QToken.Builder builder = new QToken.Builder();
        QToken qToken = builder.withToken(ToolsUtil.readToken()).build();
        String json = gson.toJson(qToken);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseReportBeans(resultBase.data);
            }
        });
    }

    /**
     * 我的会议活动接口
     *
     * @param qMeetingWithUser
     * @param callback
     * @return
     */
    public static String getMeetingWithUser(QMeetingWithUser qMeetingWithUser, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcmeetingmulti/getAllMeeting";
        Gson gson = new Gson();
        String json = gson.toJson(qMeetingWithUser);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into the park of meetings and activities tied to the user.
                return JsonUtils.parseActivityWithUserBeanPark(resultBase.data);
            }
        });
    }

    /**
     * 发布动态接口
     *
     * @param qNews
     * @param callback
     * @return
     */
    public static String uploadNews(QNews qNews, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // The news bean is posted whole; success yields the server message.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcnews/uploadNews";
        Gson gson = new Gson();
        String json = gson.toJson(qNews);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**
     * 获取全局参数接口
     *
     * @param qToken
     * @param callback
     * @return
     */
    public static String getGlobalParams(QToken qToken, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcparticipantsrecod/globalParameter";
        Gson gson = new Gson();
        String json = gson.toJson(qToken);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // The same data is parsed three times, once per field, and the results are
                // combined through the builder; if any of the three parses throws, the whole call
                // is reported as a failure.
                int remindNums = JsonUtils.parseUnreadCount(resultBase.data);
                //待办（true：有 false：无）
                boolean todo = JsonUtils.parseTodoStatus(resultBase.data);
                //任务派发待完成（true：有 false：无）
                boolean task = JsonUtils.parseTaskStatus(resultBase.data);
                return new GlobalBean.Builder()
                        .withTodo(todo)
                        .withUnreadCount(remindNums)
                        .withTask(task)
                        .build();
            }
        });
    }

    /**
     * 请求配置文件接口
     *
     * @param qToken
     * @param callback
     * @return
     */
    public static String getConfig(QToken qToken, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/config/list";
        Gson gson = new Gson();
        String json = gson.toJson(qToken);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into the list of prefix configuration beans.
                return JsonUtils.parsePrefixConfigBeans(resultBase.data);
            }
        });
    }

    /**
     * Shared request path for most endpoints: the caller supplies the URL, an optional JSON body
     * and a MyCallBack that turns the envelope into the success value.
     */
    private static String myCommenHttp(String url, String json, final CommonInterfaceable callback, final MyCallBack myCallBack) {
        final Context context = NewPartyApplication.getContext();
        // Offline stops before anything is sent, reports the network error string and still
        // returns the URL.
        if (!getNetworking(context)) {
            if (callback != null) {
                callback.callbackFailed(context.getString(R.string.str_error_net));
            }
            return url;
        }
        // The token is read once and used both as a header and, when the body allows it, as a body
        // field.
        String token = ToolsUtil.readToken();
        // 请求体为 JSON 对象时附带 token
        if (json != null) {
            // Array bodies such as ["sn"] make getAsJsonObject throw IllegalStateException and
            // malformed text throws JsonSyntaxException; both are caught and the body is sent
            // unchanged. For object bodies addProperty replaces any token already there, so
            // {"token":"old","id":1} becomes {"token":"<stored>","id":1}.
            try {
                JsonElement jsonElement = new Gson().fromJson(json, JsonElement.class);
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                jsonObject.addProperty("token", token);
                json = jsonObject.toString();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // The URL is also the request tag, matching the value returned to the caller.
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(url).headers("token", token);
        LogUtil.e("PARTY_接口调用__", "url : " + url);
        LogUtil.e("PARTY_接口调用__", "protol : post");
        // A null or empty body leaves the request without one; the detail lookups that pass null
        // rely on this and carry the token only in the header.
        if (!TextUtils.isEmpty(json)) {
            RequestBody body = RequestBody.create(Constants.JSON, json);
            postRequest.requestBody(body);
            LogUtil.e("PARTY_接口调用__", "post body :\n" + JsonUtils.jsonFormatter(json));
        }

        // finalJson keeps the token-merged body for a reset; the retry re-enters this method,
        // reads the token again and overwrites the old one in an object body, so a renewed token
        // is what gets sent.
        final String finalJson = json;
        postRequest.headers("content-type", "application/json").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        if (callback != null)
                            callback.callbackFailed(context.getString(R.string.str_error_data));
                        return;
                    }
                    JsonBaseBo jsonBaseBo = JsonUtils.getJsonBaseBo(s);
                    // Only code 0 reaches the endpoint's parser; its return value, possibly null,
                    // becomes the success value, and any exception the parser throws is reported
                    // as a failure by the catch below.
                    if (jsonBaseBo.code == 0) {
                        Object bean = myCallBack.getBean(jsonBaseBo);
                        callback.callbackSuccessed(bean);
                    } else {
                        if (callback != null)
                            callback.callbackFailed(jsonBaseBo.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null)
                        callback.callbackFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void resetCallback() {
                // A reset repeats the request with the same URL, body and parser.
                HttpUtil.myCommenHttp(url, finalJson, callback, myCallBack);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (callback != null)
                    callback.callbackFailed(e.getLocalizedMessage());
            }
        });
        return url;
    }

    /**
     * 审批详情加载器
     *
     * @param flowId
     * @param callback
     * @return
     */
    public static String approveDetialLoad(String flowId, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // flowId forms the last path segment; the body is a token-only object that myCommenHttp
        // then sets again with the same stored token.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/flowinstance/queryFlowAprvMap/" + flowId;
        Gson gson = new Gson();
        QToken.Builder builder = new QToken.Builder();
        QToken qToken = builder.withToken(ToolsUtil.readToken()).build();
        String json = gson.toJson(qToken);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseApproveDetialBean(resultBase.data);
            }
        });
    }

    /**
     * 审批列表加载器
     *
     * @param flowId
     * @param callback
     * @return
     */
    public static String approveListLoad(String flowId, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Same shape as approveDetialLoad, with the flow id in the path; data parses into a list
        // of people.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/flowinstance/selectAprvUsers/" + flowId;
        Gson gson = new Gson();
        QToken.Builder builder = new QToken.Builder();
        QToken qToken = builder.withToken(ToolsUtil.readToken()).build();
        String json = gson.toJson(qToken);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseManbeans(resultBase.data);
            }
        });
    }

    /**
     * 组织发现数据加载
     *
     * @param qOrganization
     * @param callback
     * @return
     */
    public static String getOrganization(QOrganization qOrganization, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/getDeptList";
        Gson gson = new Gson();
        String json = gson.toJson(qOrganization);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into the organizations list for the discovery view.
                return JsonUtils.parseOrganizations(resultBase.data);
            }
        });
    }

    /**
     * 组织详情权限验证器
     *
     * @param deptId
     * @param callback
     * @return
     */
    public static String validateLookPermission(String deptId, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/validateWatchDept";
        String token = ToolsUtil.readToken();
        JsonObject jsonObject = new JsonObject();
        if (!TextUtils.isEmpty(deptId)) {
            jsonObject.addProperty("deptId", deptId);
        }
        if (!TextUtils.isEmpty(token)) {
            jsonObject.addProperty("token", token);
        }
        return myCommenHttp(url, jsonObject.toString(), callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // The raw data value becomes the result's message and is paired with the
                // department id that was asked about, so a caller handling several checks can tell
                // the answers apart.
                ValidateResultBean resultBean = new ValidateResultBean.Builder().withMsg(resultBase.data).withId(deptId).build();
                return resultBean;
            }
        });
    }

    /**
     * 组织详情加载器
     *
     * @param deptId
     * @param callback
     * @return
     */
    public static String orgnizeDetialLoad(String deptId, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // Shares the department info endpoint with myOrgnizeDetailLoad; this one sends an explicit
        // deptId, omitted when empty.
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/getMyDeptInfo";
        String token = ToolsUtil.readToken();
        JsonObject jsonObject = new JsonObject();
        if (!TextUtils.isEmpty(deptId)) {
            jsonObject.addProperty("deptId", deptId);
        }
        if (!TextUtils.isEmpty(token)) {
            jsonObject.addProperty("token", token);
        }
        return myCommenHttp(url, jsonObject.toString(), callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseOrgnizeDetialBean(resultBase.data);
            }
        });
    }

    /**
     * 组织动态加载器
     *
     * @param qOrgnizeDynamicList
     * @param callback
     * @return
     */
    public static String getOrgnizeDynamicData(QOrgnizeDynamicList qOrgnizeDynamicList, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/getMyDeptDynamic";
        Gson gson = new Gson();
        String json = gson.toJson(qOrgnizeDynamicList);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into the department's dynamic entries.
                return JsonUtils.parseOrgnizeDynamicBean(resultBase.data);
            }
        });
    }

    /**
     * 组织统计加载器
     *
     * @param qOrgnizeStaticsList
     * @param callback
     * @return
     */
    public static String getOrgnizeStaticsData(QOrgnizeStaticsList qOrgnizeStaticsList, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/getMyDeptWorkCount";
        Gson gson = new Gson();
        String json = gson.toJson(qOrgnizeStaticsList);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into the department's work statistics.
                return JsonUtils.parseOrgnizeStaticsBean(resultBase.data);
            }
        });
    }

    /**
     * 获取组织部门图
     *
     * @param deptId
     * @param callback
     * @return
     */
    public static String getOrgnizeChartData(String deptId, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/queryClassification";
        String token = ToolsUtil.readToken();
        // Body holds deptId, omitted when empty, plus the token; data parses into the chart bean.
        JsonObject jsonObject = new JsonObject();
        if (!TextUtils.isEmpty(deptId)) {
            jsonObject.addProperty("deptId", deptId);
        }
        if (!TextUtils.isEmpty(token)) {
            jsonObject.addProperty("token", token);
        }
        return myCommenHttp(url, jsonObject.toString(), callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseOrgnizeChartBean(resultBase.data);
            }
        });
    }

    /**
     * 请求组织轮播图数据
     *
     * @param qOrgnizeBannerList
     * @param callback
     * @return
     */
    public static String getOrgnizeBanner(QOrgnizeBannerList qOrgnizeBannerList, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // deptId goes into the path and, as part of the serialized bean, into the body as well.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/busiplat/getBranchBanner/" + qOrgnizeBannerList.getDeptId();
        Gson gson = new Gson();
        String json = gson.toJson(qOrgnizeBannerList);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseOrgnizeBanner(resultBase.data);
            }
        });
    }

    /**
     * 请求我的工作计划列表
     *
     * @param qWorkPlanList
     * @param callback
     * @return
     */
    public static String getWorkPlanList(QWorkPlanList qWorkPlanList, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcplans/list";
        Gson gson = new Gson();
        String json = gson.toJson(qWorkPlanList);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into the work plan list.
                return JsonUtils.parseWorkPlanList(resultBase.data);
            }
        });
    }

    /**
     * 获取工作计划详情
     *
     * @param qWorkPlan
     * @param callback
     * @return
     */
    public static String getWorkPlanDetail(QWorkPlan qWorkPlan, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        // The plan's serial number is appended to the path and is also present in the serialized
        // body.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcplans/info/" + qWorkPlan.getLgcSn();
        Gson gson = new Gson();
        String json = gson.toJson(qWorkPlan);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseWorkPlanDetail(resultBase.data);
            }
        });
    }

    /**
     * 我的组织详情加载器
     *
     * @param callback
     * @return
     */
    public static String myOrgnizeDetailLoad(final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/getMyDeptInfo";
        Gson gson = new Gson();
        QToken.Builder builder = new QToken.Builder();
        // Differs from orgnizeDetialLoad only in sending no deptId, just the token.
        QToken qToken = builder.withToken(ToolsUtil.readToken()).build();
        String json = gson.toJson(qToken);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseOrgnizeDetialBean(resultBase.data);
            }
        });
    }

    /**请求用户历史数据*/
    public static String getUserHistory(QHistory qHistory, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/queryMyCourse";
        Gson gson = new Gson();
        String json = gson.toJson(qHistory);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into the user's history park.
                return JsonUtils.parseUserHistoryPark(resultBase.data);
            }
        });
    }

    /**
     * 加载企业列表
     *
     * @param qToken
     * @param callback
     * @return
     */
    public static String loadEnterpriseList(QToken qToken, final CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/sysuser/queryMyPlat";
        Gson gson = new Gson();
        String json = gson.toJson(qToken);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into the list of enterprises the user belongs to.
                return JsonUtils.parseEnterpriseList(resultBase.data);
            }
        });
    }

    /**
     * 获取思想汇报列表
     *
     * @param qThinkReport
     * @param callback
     * @return
     */
    public static String getThinkReport(QThinkReport qThinkReport, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcthinkingreport/list";
        Gson gson = new Gson();
        String json = gson.toJson(qThinkReport);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data is mapped straight onto ThinkReportPark by Gson: null data yields a null
                // result delivered as success, and malformed data throws JsonSyntaxException into
                // myCommenHttp's catch, which reports a failure.
                ThinkReportPark thinkReportPark = new Gson().fromJson(resultBase.data, ThinkReportPark.class);
                return thinkReportPark;
            }
        });
    }

    /**
     * 删除思想汇报
     *
     * @param qDelThinkReport
     * @param callback
     * @return
     */
    public static String deleteThinkReport(QDelThinkReport qDelThinkReport, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcthinkingreport/delete";
        // Only the first serial number is deleted, sent as a one-element array, so the token goes
        // only in the header; an empty list throws before sending.
        String json = "[\"" + qDelThinkReport.getLgcSns().get(0) + "\"]";
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**获取思想汇报详情*/
    public static String getThinkReportDetail(QThinkReportDetail qThinkReportDetail, final CommonInterfaceable callback){
        String lgcSn = qThinkReportDetail.getLgcSn();
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcthinkingreport/info/" + lgcSn;
        // The serial number goes in the path and no body is sent; the token travels in the header
        // only.
        return myCommenHttp(url, null, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                ThinkReportDetail thinkReportDetail = new Gson().fromJson(resultBase.data, ThinkReportDetail.class);
                return thinkReportDetail;
            }
        });
    }

    /**创建思想汇报*/
    public static String createThinkReport(QThinkReportCreate qThinkReportCreate, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcthinkingreport/saveOrUpdate";
        Gson gson = new Gson();
        // One endpoint serves both create and update; success yields the server message.
        String json = gson.toJson(qThinkReportCreate);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**获取心得分享列表*/
    public static String getHeartTalk(QHeartTalk qHeartTalk, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pctalk/list";
        Gson gson = new Gson();
        String json = gson.toJson(qHeartTalk);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // The TypeToken form behaves like passing HeartTalkPark.class, since the type is
                // written without generic parameters.
                HeartTalkPark heartTalkPark = new Gson().fromJson(resultBase.data, new TypeToken<HeartTalkPark>(){}.getType());
                return heartTalkPark;
            }
        });
    }

    /**请求心得分享详情*/
    public static String getHeartTalkDetail(QHeartTalkDetail qHeartTalkDetail, final CommonInterfaceable callback){
        String url = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext()) + "api/pctalk/info/" + qHeartTalkDetail.getLgcSn();
        Gson gson = new Gson();
        // The token taken from qHeartTalkDetail goes into a fresh QToken body, but myCommenHttp
        // replaces it with the stored token, so the stored one is what reaches the server in both
        // body and header.
        String json = gson.toJson(new QToken.Builder().withToken(qHeartTalkDetail.getToken()).build());
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                HeartTalkDetail heartTalkDetail = new Gson().fromJson(resultBase.data, HeartTalkDetail.class);
                return heartTalkDetail;
            }
        });
    }

    /**创建心得分享*/
    public static String createHeartTalk(QHeartTalkCreate qHeartTalkCreate, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pctalk/saveOrUpdate";
        Gson gson = new Gson();
        // Create and update share the saveOrUpdate endpoint; success yields the server message.
        String json = gson.toJson(qHeartTalkCreate);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**删除心得分享接口*/
    public static String deleteHeartTalk(QHeartTalkDelete qHeartTalkDelete, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pctalk/delete";
        // Only the first serial number is sent, as a one-element array that myCommenHttp leaves
        // without a body token.
        String json = "[\"" + qHeartTalkDelete.getLgcSns().get(0) + "\"]";
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**请求上级文件列表*/
    public static String getSuperiorFiles(QSuperiorFiles qSuperiorFiles, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcsuperiorfile/list";
        Gson gson = new Gson();
        String json = gson.toJson(qSuperiorFiles);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data maps directly onto SuperiorFilesPark through Gson.
                SuperiorFilesPark superiorFilesPark = new Gson().fromJson(resultBase.data, SuperiorFilesPark.class);
                return superiorFilesPark;
            }
        });
    }

    /**请求上级文件详情*/
    public static String getSuperiorFilesDetail(QSuperiorFilesDetail qSuperiorFilesDetail, final CommonInterfaceable callback){
        String url = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext()) + "api/pcsuperiorfile/info/" + qSuperiorFilesDetail.getLgcSn();
        Gson gson = new Gson();
        // As with the other detail calls here, the body token from the request bean is overwritten
        // by the stored token.
        String json = gson.toJson(new QToken.Builder().withToken(qSuperiorFilesDetail.getToken()).build());
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                SuperiorFilesDetail superiorFilesDetail = new Gson().fromJson(resultBase.data, SuperiorFilesDetail.class);
                return superiorFilesDetail;
            }
        });
    }

    /**获取知识库列表*/
    public static String getKnowLedgeRepository(QKnowledgeRepository qKnowledgeRepository, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcknowledge/list";
        Gson gson = new Gson();
        String json = gson.toJson(qKnowledgeRepository);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data maps directly onto KnowledgeRepositoryPark through Gson.
                KnowledgeRepositoryPark knowledgeRepositoryPark = new Gson().fromJson(resultBase.data, KnowledgeRepositoryPark.class);
                return knowledgeRepositoryPark;
            }
        });
    }

    /**获取知识库子列表*/
    public static String getKRs(QKR qkr, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcknowledge/infoByKnowledgeType";
        Gson gson = new Gson();
        String json = gson.toJson(qkr);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data parses into the list of knowledge entries for one type.
                return JsonUtils.parseKnowledgeRepositorys(resultBase.data);
            }
        });
    }

    /**获取任务发布列表*/
    public static String getTaskPublish(QTaskPublish qTaskPublish, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/getTaskList";
        Gson gson = new Gson();
        String json = gson.toJson(qTaskPublish);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data maps directly onto TaskPublishPark through Gson.
                TaskPublishPark taskPublishPark = new Gson().fromJson(resultBase.data, TaskPublishPark.class);
                return taskPublishPark;
            }
        });
    }

    /**删除任务发布*/
    public static String deleteTaskPublish(QTaskPublishDelete qTaskPublishDelete, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/deleteTask";
        Gson gson = new Gson();
        // Unlike the array-based deletes, this one posts the serialized bean, so the token is also
        // merged into the body.
        String json = gson.toJson(qTaskPublishDelete);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**任务发布详情*/
    public static String getTaskPublishDetail(QTaskPublishDetail qTaskPublishDetail, final CommonInterfaceable callback){
        String lgcSn = qTaskPublishDetail.getLgcSn();
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/info/" + lgcSn;
        // The serial number goes in the path with no body; data maps onto TaskPublishDetail.
        return myCommenHttp(url, null, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                TaskPublishDetail taskPublishDetail = new Gson().fromJson(resultBase.data, TaskPublishDetail.class);
                return taskPublishDetail;
            }
        });
    }

    /**创建任务发布*/
    public static String createTaskPublish(QTaskPublishCreate qTaskPublishCreate, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        // createTaskPublish and editTaskPublish take the same bean type and differ only in
        // endpoint.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/saveTask";
        Gson gson = new Gson();
        String json = gson.toJson(qTaskPublishCreate);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**编辑任务发布*/
    public static String editTaskPublish(QTaskPublishCreate qTaskPublishCreate, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        // Editing posts the same QTaskPublishCreate shape to the edit endpoint; success yields the
        // server message.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/editTask";
        Gson gson = new Gson();
        String json = gson.toJson(qTaskPublishCreate);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**任务发布完成列表*/
    public static String getTaskPublishFinish(QTaskPublishFinish qTaskPublishFinish, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/getCompletion";
        Gson gson = new Gson();
        String json = gson.toJson(qTaskPublishFinish);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data maps directly onto TaskPublishFinishPark through Gson.
                TaskPublishFinishPark taskPublishFinishPark = new Gson().fromJson(resultBase.data, TaskPublishFinishPark.class);
                return taskPublishFinishPark;
            }
        });
    }

    /**我的任务列表*/
    public static String getMyTask(QMyTask qMyTask, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/getMyTaskByType";
        Gson gson = new Gson();
        String json = gson.toJson(qMyTask);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data maps directly onto MyTaskPark through Gson.
                MyTaskPark myTaskPark = new Gson().fromJson(resultBase.data, MyTaskPark.class);
                return myTaskPark;
            }
        });
    }

    /**我的任务详情*/
    public static String getMyTaskDetail(QMyTaskDetail qMyTaskDetail, final CommonInterfaceable callback){
        String lgcSn = qMyTaskDetail.getLgcSn();
        Context context = NewPartyApplication.getContext();
        // The serial number goes in the path and no body is sent; data maps onto MyTaskDetail.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/getMyComletion/" + lgcSn;
        return myCommenHttp(url, null, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                MyTaskDetail myTaskPublishDetail = new Gson().fromJson(resultBase.data, MyTaskDetail.class);
                return myTaskPublishDetail;
            }
        });
    }

    /**创建我的任务完成状态*/
    public static String createMyTaskFinish(QMyTaskFinishCreate qMyTaskFinishCreate, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        // Posts to the same endpoint as submitTaskStatus, with a different request bean.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/writeCompletionStatus";
        Gson gson = new Gson();
        String json = gson.toJson(qMyTaskFinishCreate);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**编辑我的任务完成状态*/
    public static String eidtMyTaskFinish(QMyTaskFinishCreate qMyTaskFinishCreate, final CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        // Editing uses the same bean type as createMyTaskFinish but its own endpoint.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/editCompletion";
        Gson gson = new Gson();
        String json = gson.toJson(qMyTaskFinishCreate);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**获取知识库详情*/
    public static String getKnowLedgeRepositoryDetail(QKnowledgeRepositoryDetail qKnowledgeRepositoryDetail, final CommonInterfaceable<KnowledgeRepositoryDetailBean> callback){
        String lgcSn = qKnowledgeRepositoryDetail.getLgcSn();
        String url = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext()) + "api/pcknowledge/info/" + lgcSn;
        Gson gson = new Gson();
        // The request bean's token is placed in the body and then replaced by the stored token in
        // myCommenHttp.
        String json = gson.toJson(new QToken.Builder().withToken(qKnowledgeRepositoryDetail.getToken()).build());
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                KnowledgeRepositoryDetailBean detailBean = new Gson().fromJson(resultBase.data, KnowledgeRepositoryDetailBean.class);
                return detailBean;
            }
        });
    }

    /**提交用户建议接口*/
    public static String addFeedback(QFeedback qFeedback, CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        // The feedback bean is posted whole; success yields the server message.
        String url = ToolsUtil.getBaseSysUrl(context) + "sys/feedback/add";
        Gson gson = new Gson();
        String json = gson.toJson(qFeedback);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**加载工作提醒接口*/
    public static String loadWorkPlanRemind(QRemindGet qRemindGet, CommonInterfaceable callback){
        String url = "" + ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext());
        Gson gson = new Gson();
        String json = gson.toJson(qRemindGet);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data maps onto RemindBean through Gson; null data gives a null success value.
                RemindBean remindBean = new Gson().fromJson(resultBase.data, new TypeToken<RemindBean>(){}.getType());
                return remindBean;
            }
        });
    }

    /**上传工作提醒数据*/
    public static String uploadWorkPlanRemind(QRemindUpload qRemindUpload, CommonInterfaceable callback){
        // The status value becomes the last path segment and the body is only a token object.
        String url = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext()) + "api/pcplans/updateStatus/" + qRemindUpload.getStatus();
        Gson gson = new Gson();
        String json = gson.toJson(new QToken.Builder().withToken(qRemindUpload.getToken()).build());
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**判断是否已被注册接口*/
    public static String isRegistered(String mobile, CommonInterfaceable callback){
        String url = "" + ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext());
        JsonObject jsonObject = new JsonObject();
        // mobile is omitted from the body when empty, leaving only the merged token.
        if (!TextUtils.isEmpty(mobile)) {
            jsonObject.addProperty("mobile", mobile);
        }
        return myCommenHttp(url, jsonObject.toString(), callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return JsonUtils.parseUnreadCount(resultBase.data);
            }
        });
    }

    /**获取政治中心组列表*/
    public static String getFocalGroups(QFocalGroup qFocalGroup, CommonInterfaceable<FocalGroupBeanPark> callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pccentrestudy/list";
        Gson gson = new Gson();
        String json = gson.toJson(qFocalGroup);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data maps onto FocalGroupBeanPark through Gson.
                FocalGroupBeanPark park = new Gson().fromJson(resultBase.data, new TypeToken<FocalGroupBeanPark>(){}.getType());
                return park;
            }
        });
    }

    /**请求政治中心组详情*/
    public static String getFocalGroupDetail(QFocalGroupDetail qFocalGroupDetail, CommonInterfaceable<FocalGroupDetailBean> callback){
        String url = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext()) + "api/pccentrestudy/info/" + qFocalGroupDetail.getLgcSn();
        Gson gson = new Gson();
        // The bean's own token is overwritten by the stored token when myCommenHttp merges the
        // body.
        String json = gson.toJson(new QToken.Builder().withToken(qFocalGroupDetail.getToken()).build());
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                FocalGroupDetailBean detailBean = new Gson().fromJson(resultBase.data, new TypeToken<FocalGroupDetailBean>(){}.getType());
                return detailBean;
            }
        });
    }

    /**保存政治中心组*/
    public static String saveFocalGroup(QFocalGroupCreate qFocalGroupCreate, CommonInterfaceable<String> callback){
        Context context = NewPartyApplication.getContext();
        // saveFocalGroup and uploadFocalGroup send the same bean type to different endpoints, save
        // here and saveOrUpdate below.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pccentrestudy/save";
        Gson gson = new Gson();
        String json = gson.toJson(qFocalGroupCreate);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**保存政治中心组*/
    public static String uploadFocalGroup(QFocalGroupCreate qFocalGroupCreate, CommonInterfaceable<String> callback){
        Context context = NewPartyApplication.getContext();
        // Uses the saveOrUpdate endpoint; success yields the server message.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pccentrestudy/saveOrUpdate";
        Gson gson = new Gson();
        String json = gson.toJson(qFocalGroupCreate);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**删除政治中心*/
    public static String deleteFocalGroup(QDelFocalGroup qDelFocalGroup, CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pccentrestudy/delete";
        // Only the first serial number is deleted, as a one-element array body.
        String json = "[\"" + qDelFocalGroup.getLgcSns().get(0) + "\"]";
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**提交任务书写状态*/
    public static String submitTaskStatus(QTaskWrite qTaskWrite, CommonInterfaceable callback){
        Context context = NewPartyApplication.getContext();
        // Same endpoint as createMyTaskFinish, with a QTaskWrite body instead.
        String url = ToolsUtil.getBaseSysUrl(context) + "api/task/writeCompletionStatus";
        Gson gson = new Gson();
        String json = gson.toJson(qTaskWrite);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**删除新闻接口*/
    public static String newsDelete(QNewsDelete qNewsDelete, CommonInterfaceable callback) {
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/pcnews/delete";
        // Only the first serial number is deleted; an empty list throws before any request.
        String json = "[\"" + qNewsDelete.getLgcSns().get(0) + "\"]";
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                return resultBase.msg;
            }
        });
    }

    /**请求智囊详情*/
    public static String getThinkTankDetail(QThinkTankDetail qThinkTankDetail, CommonInterfaceable<ThinkTankDetailBean> callback){
        String lgcSn = qThinkTankDetail.getLgcSn();
        String url = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext()) + "api/pcenterpriseintelli/info/" + lgcSn;
        // The serial number goes in the path and no body is sent; data maps onto
        // ThinkTankDetailBean.
        return myCommenHttp(url, null, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                ThinkTankDetailBean thinkTankDetailBean = new Gson().fromJson(resultBase.data, ThinkTankDetailBean.class);
                return thinkTankDetailBean;
            }
        });
    }

    /**请求智囊列表*/
    public static String getThinkTanks(QThinkTank qThinkTank, CommonInterfaceable<ThinkTankBeanPark> callback){
        String url = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext()) + "api/pcenterpriseintelli/list";
        Gson gson = new Gson();
        String json = gson.toJson(qThinkTank);
        return myCommenHttp(url, json, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                // Data maps directly onto ThinkTankBeanPark through Gson.
                ThinkTankBeanPark thinkTankBeanPark = new Gson().fromJson(resultBase.data, ThinkTankBeanPark.class);
                return thinkTankBeanPark;
            }
        });
    }

    /**通知详情*/
    public static String getNoticeDetailData(QNoticeDetail qNoticeDetail, final CommonInterfaceable<NoticeDetailBean> callback){
        String lgcSn = qNoticeDetail.getLgcSn();
        Context context = NewPartyApplication.getContext();
        String url = ToolsUtil.getBaseSysUrl(context) + "api/notice/info/" + lgcSn;
        // The serial number goes in the path with no body, so the token is sent only as a header;
        // data maps onto NoticeDetailBean.
        return myCommenHttp(url, null, callback, new MyCallBack() {
            @Override
            public Object getBean(JsonBaseBo resultBase) {
                NoticeDetailBean noticeDetailBean = new Gson().fromJson(resultBase.data, NoticeDetailBean.class);
                return noticeDetailBean;
            }
        });
    }
}
