/*
 * Converts between JSON text and the app's bean types with Gson, and builds a few fixed JSON
 * replies and URL query strings. Every method is static, and each call creates its own Gson or
 * parser, so calls share no parser state. parseStatus is the only method that also reads from
 * outside its argument: it loads a cached user object through ACache. Most parsers follow one
 * path: an empty-input check that returns null, an empty bean or an empty list, then parsing the
 * text to a tree, requiring a JSON object at the root, and binding that object to the target
 * class. getJsonBaseBo instead splits a response envelope into code, msg, data and page, keeping
 * nested data and page as JSON text.
 */
package cn.com.brirerel.party.json;

import android.text.TextUtils;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.arch.bean.ActivitiesBeanPark;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.ActivityWithUserBeanPark;
import cn.com.brirerel.party.arch.bean.ApproveDetialBean;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.BannerBean;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.BlackLogBeanPark;
import cn.com.brirerel.party.arch.bean.BlackLogTypeBean;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.CoursePlanList;
import cn.com.brirerel.party.arch.bean.CoursePlanPark;
import cn.com.brirerel.party.arch.bean.CourseWareBeanPark;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DeptUserInfo;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.EnterpriseBean;
import cn.com.brirerel.party.arch.bean.JsonBaseBo;
import cn.com.brirerel.party.arch.bean.KnowledgeRepository;
import cn.com.brirerel.party.arch.bean.LearningExperienceBean;
import cn.com.brirerel.party.arch.bean.Login;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.MeetingBeanPark;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.arch.bean.MeetingInfoBeanPark;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBeanPark;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.NewsBeanPark;
import cn.com.brirerel.party.arch.bean.NoticeBeanPark;
import cn.com.brirerel.party.arch.bean.Organization;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.bean.OrgnizeChartBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDetialBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDynamicBeanPark;
import cn.com.brirerel.party.arch.bean.OrgnizeStaticsBean;
import cn.com.brirerel.party.arch.bean.PersonalInfoBean;
import cn.com.brirerel.party.arch.bean.PrefixConfigBean;
import cn.com.brirerel.party.arch.bean.ReportBean;
import cn.com.brirerel.party.arch.bean.StudyNoteBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.bean.UserHistoryPark;
import cn.com.brirerel.party.arch.bean.VersionBean;
import cn.com.brirerel.party.arch.bean.WorkPlanBeanPark;
import cn.com.brirerel.party.arch.bean.WorkPlanDetailBean;
import cn.com.openlibrary.asimplecache.ACache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Json的工具
 */

public class JsonUtils {

    /**
     * 把一个json字符串，自动转化为方便阅读的格式
     *
     * @param jsonString 读取到的jsonString
     * @return 改成了 看起来是正常json格式的字符串。 如果发生错误 返回jsonString
     */
    public static String jsonFormatter(String jsonString) {
        // Parses first and then re-serializes with pretty printing, so the output is Gson's own
        // rendering of the tree and not a re-indented copy of the input. If the input is not valid
        // JSON, the method logs the stack trace and returns the input unchanged.
        try {
            String prettyJson = new GsonBuilder().setPrettyPrinting().create().toJson(
                    new JsonParser().parse(jsonString));
            return prettyJson;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return jsonString;
        }
    }
    /**
     * 把一个对象，转为json字符串
     */
    public static String createJsonString(Object obj) {
        // Uses a default Gson. Fields holding null are left out of the output, and no special
        // naming rules apply.
        Gson gson = new Gson();
        String jsonString = gson.toJson(obj);
        return jsonString;
    }

    /**
     * 把一个json数据，转化成一个对象
     */
    public static <T> T getGenericityObject(String jsonString, Class<T> cls) {
        // Every exception is swallowed, so a malformed string and a string that legitimately
        // decodes to null both give the caller null. A null or empty input also gives null,
        // because Gson returns null for an empty document.
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonString, cls);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * 将json解析为一个Base的 对象
     * json内容 可能是 字符串，所以需要特殊处理
     */
    public static JsonBaseBo getJsonBaseBo(String jsonString){
        // Only JsonSyntaxException reaches the outer catch, and it gives the same error object as
        // a null map. Other exceptions, such as a ClassCastException from a non-string msg, leave
        // the method.
        try {
            JsonBaseBo jsonBaseBo = null;
            // Starts from an empty built object, so any of code, msg, data or page that is missing
            // from the input keeps the builder's default.
            jsonBaseBo = new JsonBaseBo.Builder().build();

            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            // Decoding into Map<String,Object> makes every JSON number a Double, nested objects
            // maps, and arrays lists. The branches below depend on this. A root that is not a JSON
            // object makes Gson throw JsonSyntaxException.
            Map<String,Object> myMap = gson.fromJson(jsonString, new TypeToken<Map<String, Object>>() {
            }.getType());
            // Gson returns a null map for empty or null input and for a bare JSON null. All of
            // these yield code 200 with the message "数据异常".
            if (null == myMap) {
                return new JsonBaseBo.Builder().withCode(200).withMsg("数据异常").build();
            }
            // Keys are matched case-insensitively, so "Code" and "CODE" are both read as code. If
            // both appear, the one later in the input wins. Keys other than code, msg, data and
            // page are ignored.
            for (String k : myMap.keySet()) {
                if (k.equalsIgnoreCase("code")) {
                    try {
                        // A numeric code arrives as a Double, so {"code":200} becomes 200.0 and
                        // then 200. A quoted code such as {"code":"0"} from genLoginResponse goes
                        // through parseInt to 0. A code of any other JSON type is left at the
                        // default.
                        if (myMap.get(k) instanceof Double) {
                            jsonBaseBo.code = ((Double) myMap.get(k)).intValue();
                        } else if (myMap.get(k) instanceof String) {
                            jsonBaseBo.code = Integer.parseInt((String) myMap.get(k));
                        }
                    } catch (Exception e){
                        jsonBaseBo.code = -1;
                        e.printStackTrace();
                    }
                } else if (k.equalsIgnoreCase("msg")) {
                    jsonBaseBo.msg = (String) myMap.get(k);
                } else if (k.equalsIgnoreCase("data")) {
                    try{
                        // Both JSON null and a literal string "null" in any case give null data.
                        // Without the second test, the text "null" would be passed on as if it
                        // were content.
                        if (null == myMap.get(k) ||
                                myMap.get(k).toString().equalsIgnoreCase("null")) {
                            jsonBaseBo.data = null;
                        } else if (myMap.get(k) instanceof String) {
                            jsonBaseBo.data = (String) myMap.get(k);
                        } else if (myMap.get(k) instanceof Integer) {
                            jsonBaseBo.data = String.valueOf(((Integer) myMap.get(k)).intValue());
                        } else if (myMap.get(k) instanceof Boolean) {
                            jsonBaseBo.data = String.valueOf(((Boolean) myMap.get(k)).booleanValue());
                        } else if (myMap.get(k) instanceof Double) {
                            jsonBaseBo.data = String.valueOf(((Double) myMap.get(k)).doubleValue());
                        } else {
                            // Objects and arrays are re-serialized, so {"data":{"token":"x"}}
                            // yields the text {"token":"x"}, and the empty object from the
                            // gen*Response methods yields "{}".
                            jsonBaseBo.data = gson.toJson(myMap.get(k));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if (k.equalsIgnoreCase("page")) {
                    // The page value is always re-serialized, whatever its type. A missing page
                    // never reaches this line, but an explicit JSON null here gives the text
                    // "null".
                    jsonBaseBo.page = gson.toJson(myMap.get("page"));
                }else if (k.equalsIgnoreCase("msg")) {
                    jsonBaseBo.msg = (String) myMap.get(k);
                }
            }
            return jsonBaseBo;
        } catch (JsonSyntaxException e){
            e.printStackTrace();
            return new JsonBaseBo.Builder().withCode(200).withMsg("数据异常").build();
        }
    }

    /**
     * 判断字符串是否是合法的json
     */
    public static boolean isGoodJson(String jsonString){
        // A null or empty string is rejected before parsing.
        if (TextUtils.isEmpty(jsonString)){
            return false;
        }
        try {
            // JsonParser parses leniently, so some text that strict JSON rejects, such as a bare
            // unquoted word, still counts as good. Only the exception matters here; the parsed
            // tree is thrown away.
            new JsonParser().parse(jsonString);
            return true;
        } catch (JsonSyntaxException e){
            return false;
        } catch (JsonParseException e){
            return false;
        }
    }

    static String urlEncodeUTF8(String s)
    {
        try
        {
            // Uses form encoding: a space becomes "+", and reserved characters are
            // percent-encoded, so "a b&c" becomes "a+b%26c". UTF-8 is a charset every Java
            // platform must support, so the catch only rethrows as an unchecked exception.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e)
        {
            throw new UnsupportedOperationException(e);
        }
    }

    static String urlEncodeUTF8(Map<?,?> map)
    {
        // Builds an application/x-www-form-urlencoded string from the map's toString values. For
        // example, {name="a b", id=5} becomes "name=a+b&id=5". Pairs follow the map's iteration
        // order, and a null key or value throws NullPointerException.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?,?> entry : map.entrySet())
        {
            // A separator goes before every pair except the first. This works because even an
            // empty encoded pair still appends "=".
            if (sb.length() > 0)
            {
                sb.append("&");
            }
            sb.append(String.format("%s=%s", urlEncodeUTF8(entry.getKey().toString()), urlEncodeUTF8(entry.getValue().toString())));
        }

        return sb.toString();
    }

    public static String urlEncodeUTF8(JsonObject map)
    {
        // Unlike the Map overload, only the keys are URL-encoded here. Each value is appended as
        // its JSON text with one surrounding quote pair stripped.
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, JsonElement>> entries = map.entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(urlEncodeUTF8(entry.getKey().toString()));
            sb.append("=");
            // JsonElement.toString gives JSON text, so the string a b arrives as "a b", the number
            // 3 as 3, and a nested object as {"x":1}. Escapes inside a string, such as \" or \n,
            // stay in the output.
            String theStr = entry.getValue().toString();
            // The two checks are independent. A value that only starts or only ends with a quote
            // loses just that one character. For example, {"q":"a b","n":3} gives q=a b&n=3.
            if (theStr.startsWith("\"")){
                theStr = theStr.substring(1);
            };
            if (theStr.endsWith("\"")) {
                theStr = theStr.substring(0,theStr.length()-1);
            }
            sb.append(theStr);
        }

        return sb.toString();
    }

    public static String genLoginResponse()
    {
        //response的总对象
        JsonObject reponseObj = new JsonObject();
        // code is added as the string "0", not a number. getJsonBaseBo accepts both forms and
        // reads this as 0.
        reponseObj.addProperty("msg", "success");
        reponseObj.addProperty("code", "0");

        JsonObject dataObj = new JsonObject();
        // The token sits inside the data object. getJsonBaseBo therefore hands it on as the JSON
        // text {"token":...}, not as a bare string.
        dataObj.addProperty("token", "TOKEN_PLACEHOLDER");
        reponseObj.add("data", dataObj);

        return reponseObj.toString();

    }

    /**
     * 成功发送邮箱
     */
    public static String genSendEmailResponse()
    {
        // Builds {"msg":"success","code":"0","data":{}}. Its shape is the same as
        // genSendPhoneResponse and as genLoginResponse without a token.
        JsonObject reponseObj = new JsonObject();
        reponseObj.addProperty("msg", "success");
        reponseObj.addProperty("code", "0");
        reponseObj.add("data", new JsonObject());
        return reponseObj.toString();
    }

    /**
     * 成功验证手机
     */
    public static String genSendPhoneResponse()
    {
        // Produces exactly the same text as genSendEmailResponse, so a caller cannot tell the two
        // replies apart by their content.
        JsonObject reponseObj = new JsonObject();
        reponseObj.addProperty("msg", "success");
        reponseObj.addProperty("code", "0");
        reponseObj.add("data", new JsonObject());
        return reponseObj.toString();
    }


    public static PersonalInfoBean parsePersonalInfo(String jsonString){
        // Empty input gives null. Non-empty input that is not JSON throws JsonSyntaxException, and
        // a JSON root that is not an object throws IllegalStateException from getAsJsonObject.
        // Neither is caught here.
        if (TextUtils.isEmpty(jsonString)){
            return null;
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        // Parsing to a JsonElement first and then requiring an object means a root array or
        // primitive is rejected before binding. A direct fromJson to the class would report the
        // mismatch differently.
        JsonObject rootObj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        PersonalInfoBean info = gson.fromJson(rootObj,PersonalInfoBean.class);
        return info;
    }

    public static VersionBean parseVersionInfo(String jsonString){
        if (TextUtils.isEmpty(jsonString)){
            return null;
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject rootObj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        VersionBean bean = gson.fromJson(rootObj,VersionBean.class);
        return bean;
    }

    public static NewsBeanPark parseNewsBeanPark(String jsonString){
        // Empty input gives an empty park object instead of null, so callers can read it without a
        // null check. Malformed input still throws.
        if (TextUtils.isEmpty(jsonString)){
            return new NewsBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject rootObj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        NewsBeanPark parks = gson.fromJson(rootObj,NewsBeanPark.class);
        return parks;
    }


    public static List<DictoryBean> parseDicts(String jsonString){
        try {
            // The result list is created before parsing. A root without a "list" key therefore
            // returns an empty list, while a syntax error returns null.
            List<DictoryBean> lists = new ArrayList<DictoryBean>();
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            JsonObject rootObj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
            // If "list" holds something other than an array, including JSON null, getAsJsonArray
            // throws ClassCastException, which the catch below does not handle.
            if (rootObj.has("list")){
                JsonArray listArray = rootObj.getAsJsonArray("list");
                if (null == listArray){
                    return null;
                }
                for (int i = 0; i < listArray.size(); i++){
                    // Each element is cast to JsonObject, so an array containing a non-object
                    // element, such as a number, throws ClassCastException. Elements are bound one
                    // by one in array order.
                    JsonObject tmpOb = (JsonObject) listArray.get(i);
                    DictoryBean tmpDicty = gson.fromJson(tmpOb,DictoryBean.class);
                    lists.add(tmpDicty);
                }
            }
            return lists;
        } catch (JsonSyntaxException e){
            e.printStackTrace();
            return null;
        }
    }

    public static NewsBean parseNewsBean(String jsonString){
        try {
            // There is no empty check. An empty or null string makes Gson return a null element,
            // so getAsJsonObject throws NullPointerException, which this catch does not cover.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            JsonObject obj = gson.fromJson(jsonString, JsonElement.class).getAsJsonObject();
            return gson.fromJson(obj,NewsBean.class);
        } catch (JsonSyntaxException e){
            e.printStackTrace();
            return null;
        }
    }

    public static NoticeBeanPark parseNoticeBeanPark(String jsonString){
        // Same tree-then-bind path as parseNewsBeanPark. Empty input yields a fresh
        // NoticeBeanPark.
        if (TextUtils.isEmpty(jsonString)){
            return new NoticeBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject rootObj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        NoticeBeanPark park = gson.fromJson(rootObj,NoticeBeanPark.class);
        return park;
    }

    public static AttachEntity parseUploadFileResult(String jsonString){
        if (TextUtils.isEmpty(jsonString)){
            return null;
        }
        // Binds straight from the text with a default Gson. A root that is not an object shows up
        // as a JsonSyntaxException from Gson, not an IllegalStateException.
        Gson gson = new Gson();
        AttachEntity entity = gson.fromJson(jsonString,AttachEntity.class);
        return entity;
    }

    public static List<BlackLogBean> parseBlackLogBean(String jsonString){
        // Expects a JSON array at the root. Empty input gives an empty mutable list, but the text
        // "null" gives null, because Gson returns null for a JSON null.
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // The TypeToken subclass carries the generic type List<BlackLogBean> at run time. Without
        // it, the elements would be decoded as maps, not beans.
        List<BlackLogBean> lists = gson.fromJson(jsonString,new TypeToken<List<BlackLogBean>>(){}.getType());
        return lists;
    }

    public static List<BlackLogTypeBean> parseBlackLogTypeBean(String jsonString){
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<BlackLogTypeBean> lists = gson.fromJson(jsonString,new TypeToken<List<BlackLogTypeBean>>(){}.getType());
        return lists;
    }

    public static Login parseLoginResult(String jsonString){
        // Empty input gives null, not an empty Login. Callers must check for it.
        if (TextUtils.isEmpty(jsonString)){
            return null;
        }
        Gson gson = new Gson();
        Login result = gson.fromJson(jsonString,Login.class);
        return result;
    }

    /**
     * 解析黑名单列表总数据信息
     */
    public static BlackLogBeanPark parseBlackLogBeans(String jsonString){
        // Empty input gives a fresh BlackLogBeanPark. Non-empty input must have an object root.
        if (TextUtils.isEmpty(jsonString)){
            return new BlackLogBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject rootObj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        BlackLogBeanPark park = gson.fromJson(rootObj,BlackLogBeanPark.class);
        return park;
    }

    public static List<CoursePlanList> parseGetCoursePlanList(String jsonString){
        // Expects a root array of course plans. Empty input gives an empty list, and invalid text
        // throws JsonSyntaxException.
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<CoursePlanList> lists = gson.fromJson(jsonString,new TypeToken<List<CoursePlanList>>(){}.getType());
        return lists;
    }

    public static MeetingBeanPark parseGetMeetingList(String jsonString){
        // Same result type as parseMeetingBeanPark. This variant binds the text directly, while
        // parseMeetingBeanPark goes through a JsonObject first. Both return a fresh object on
        // empty input.
        if (TextUtils.isEmpty(jsonString)){
            return new MeetingBeanPark();
        }
        // Because the text is bound directly, a root that is not an object fails inside Gson, not
        // in getAsJsonObject.
        Gson gson = new Gson();
        MeetingBeanPark lists = gson.fromJson(jsonString,MeetingBeanPark.class);
        return lists;
    }

    public static String parseLgcSn(String jsonString){
        // Returns "" both for empty input and for an object without a "lgcsn" key, so callers
        // cannot tell the two cases apart.
        if (TextUtils.isEmpty(jsonString)){
            return "";
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject rootObj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        String lgcsn = "";
        // getAsString also accepts a numeric value and returns its text, so 42 gives "42". An
        // object, an array or JSON null under this key throws.
        if (rootObj.has("lgcsn")){
            lgcsn = rootObj.get("lgcsn").getAsString();
        }
        return lgcsn;
    }

    public static CourseWareBeanPark parseCoursewareParks(String jsonString){
        // Empty input yields a fresh CourseWareBeanPark. Otherwise the root must be an object.
        if (TextUtils.isEmpty(jsonString)){
            return  new CourseWareBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject object = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        CourseWareBeanPark park = gson.fromJson(object,CourseWareBeanPark.class);
        return  park;
    }

    public static ActivitiesBeanPark parseActivitiesBeanPark(String jsonString){
        // Empty input yields a fresh ActivitiesBeanPark. Otherwise the root must be an object.
        if (TextUtils.isEmpty(jsonString)){
            return  new ActivitiesBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        ActivitiesBeanPark park = gson.fromJson(obj,ActivitiesBeanPark.class);
        return park;
    }

    public static WorkPlanBeanPark parseWorkPlanList(String jsonString){
        // Empty input yields a fresh WorkPlanBeanPark. Otherwise the root must be an object.
        if (TextUtils.isEmpty(jsonString)){
            return  new WorkPlanBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        WorkPlanBeanPark park = gson.fromJson(obj,WorkPlanBeanPark.class);
        return park;
    }

    public static CoursePlanPark parseCoursePlanPark(String jsonString){
        // Empty input yields a fresh CoursePlanPark. Otherwise the root must be an object.
        if (TextUtils.isEmpty(jsonString)){
            return new CoursePlanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        CoursePlanPark park = gson.fromJson(obj,CoursePlanPark.class);
        return park;
    }

    public static ManBeanPark parseManbeanPark(String jsonString){
        // Empty input yields a fresh ManBeanPark. Otherwise the root must be an object.
        if (TextUtils.isEmpty(jsonString)){
            return new ManBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        ManBeanPark park = gson.fromJson(obj,ManBeanPark.class);
        return park;
    }

    public static DeptUserInfo parseDeptUserInfo(String jsonString){
        // Malformed JSON gives null. A null or empty string makes Gson return null, which causes a
        // NullPointerException that is not caught.
        try {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            JsonObject obj = gson.fromJson(jsonString, JsonElement.class).getAsJsonObject();
            DeptUserInfo info = gson.fromJson(obj,DeptUserInfo.class);
            return info;
        } catch (JsonSyntaxException e){
            e.printStackTrace();
            return null;
        }
    }

    public static ActivitiesDetailBean parseActivitiesDetailBean(String jsonString){
        // Malformed JSON gives null. A root that is not an object throws IllegalStateException,
        // which is not caught.
        try {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            JsonObject obj = gson.fromJson(jsonString, JsonElement.class).getAsJsonObject();
            ActivitiesDetailBean bean = gson.fromJson(obj,ActivitiesDetailBean.class);
            return bean;
        } catch (JsonSyntaxException e){
            e.printStackTrace();
            return null;
        }
    }

    public static List<OrganizeBean> parseOrganizeBeans(String jsonString){
        // Expects a root array. Empty input gives an empty list.
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<OrganizeBean>();
        }
        Gson gson = new Gson();
        List<OrganizeBean> lists = gson.fromJson(jsonString, new TypeToken<List<OrganizeBean>>(){}.getType());
        return lists;
    }

    public static MeetingDetailBean parseMeetingDetailBean(String jsonString){
        // Empty input gives an empty built MeetingDetailBean. Compare parseMeetingDetail, which
        // returns null in that case.
        if (TextUtils.isEmpty(jsonString)){
            return new MeetingDetailBean.Builder().build();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        MeetingDetailBean bean = gson.fromJson(obj,MeetingDetailBean.class);
        return bean;
    }

    public static MeetingDetailBean parseMeetingDetail(String jsonString){
        // Binds the text directly. A null or empty string makes Gson return null, so the result is
        // null, and malformed text is also turned into null.
        try {
            Gson gson = new Gson();
            MeetingDetailBean bean = gson.fromJson(jsonString, MeetingDetailBean.class);
            return bean;
        } catch (JsonSyntaxException e){
            e.printStackTrace();
            return null;
        }
    }

    public static MeetingInfoBeanPark parseMeetingInfoBeanPark(String jsonString){
        // Tree-based variant. A root that is not an object fails in getAsJsonObject, not inside
        // Gson's binding.
        if (TextUtils.isEmpty(jsonString)){
            return new MeetingInfoBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        MeetingInfoBeanPark bean = gson.fromJson(obj,MeetingInfoBeanPark.class);
        return bean;
    }

    public static MeetingInfoBeanPark parseMeetingInfoBean(String jsonString){
        if (TextUtils.isEmpty(jsonString)){
            return new MeetingInfoBeanPark();
        }
        // Same result type as parseMeetingInfoBeanPark, but the text is bound directly, skipping
        // the object-root check.
        Gson gson = new Gson();
        MeetingInfoBeanPark bean = gson.fromJson(jsonString,MeetingInfoBeanPark.class);
        return bean;
    }

    public static MeetingBeanPark parseMeetingBeanPark(String jsonString){
        // Returns a fresh MeetingBeanPark on empty input. Non-empty input must have an object
        // root.
        if (TextUtils.isEmpty(jsonString)){
            return new MeetingBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        MeetingBeanPark parks = gson.fromJson(obj,MeetingBeanPark.class);
        return parks;
    }

    public static CourseWareDetailBean parseCourseWareDetail(String jsonString){
        // Empty input gives a fresh CourseWareDetailBean, not null.
        if (TextUtils.isEmpty(jsonString)){
            return new CourseWareDetailBean();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        CourseWareDetailBean bean = gson.fromJson(obj, CourseWareDetailBean.class);
        return bean;
    }

    public static UserBean parseUserBean(String jsonString){
        // Empty input gives null, unlike most of the park and detail parsers here.
        if (TextUtils.isEmpty(jsonString)){
            return null;
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();

        UserBean bean = gson.fromJson(obj,UserBean.class);
        return bean;
    }

    public static CourseDetailBean parseCourseDetail(String jsonString){
        // Malformed JSON gives null. Empty or null input leads to a NullPointerException from
        // getAsJsonObject, which is not caught.
        try {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            JsonObject obj = gson.fromJson(jsonString, JsonElement.class).getAsJsonObject();
            CourseDetailBean bean = gson.fromJson(obj, CourseDetailBean.class);
            return bean;
        } catch (JsonSyntaxException e){
            e.printStackTrace();
            return null;
        }
    }

    public static MyCoursePlanBeanPark parseMyCoursePlan(String jsonString){
        // Empty input yields a fresh MyCoursePlanBeanPark. Otherwise the root must be an object.
        if (TextUtils.isEmpty(jsonString)){
            return new MyCoursePlanBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        MyCoursePlanBeanPark parks = gson.fromJson(obj,MyCoursePlanBeanPark.class);
        return parks;
    }

    public static List<ReportBean> parseReportBeans(String jsonString){
        // Expects a root array. Empty input gives an empty list.
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<ReportBean>();
        }
        Gson gson = new Gson();
        List<ReportBean> lists = gson.fromJson(jsonString, new TypeToken<List<ReportBean>>(){}.getType());
        return lists;
    }

    public static ActivityWithUserBeanPark parseActivityWithUserBeanPark(String jsonString){
        // Empty input yields a fresh ActivityWithUserBeanPark. Otherwise the root must be an
        // object.
        if (TextUtils.isEmpty(jsonString)){
            return new ActivityWithUserBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        ActivityWithUserBeanPark parks  = gson.fromJson(obj,ActivityWithUserBeanPark.class);
        return parks;
    }
    public static List<PrefixConfigBean> parsePrefixConfigBeans(String jsonString){
        // Same walk over the "list" array as parseDicts. The difference is that a syntax error
        // yields an empty list here, not null.
        try {
            List<PrefixConfigBean> lists = new ArrayList<PrefixConfigBean>();
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            JsonObject rootObj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
            if (rootObj.has("list")){
                JsonArray listArray = rootObj.getAsJsonArray("list");
                if (null == listArray){
                    return null;
                }
                for (int i = 0; i < listArray.size(); i++){
                    JsonObject tmpOb = (JsonObject) listArray.get(i);
                    PrefixConfigBean tmpDicty = gson.fromJson(tmpOb,PrefixConfigBean.class);
                    lists.add(tmpDicty);
                }
            }
            return lists;
        } catch (JsonSyntaxException e){
            e.printStackTrace();
            // A new list is returned instead of the partly filled one. However, syntax errors can
            // only come from the first parse, before any element has been added.
            return new ArrayList<PrefixConfigBean>();
        }
    }

    public static StudyNoteBean parseStudyNoteBean(String jsonString){
        // Empty input gives an empty built StudyNoteBean. Otherwise the root must be an object.
        if (TextUtils.isEmpty(jsonString)){
            return new StudyNoteBean.Builder().build();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        StudyNoteBean bean = gson.fromJson(obj, StudyNoteBean.class);
        return bean;
    }

    public static List<LearningExperienceBean> parseStudyNoteBeanList(String jsonString){
        // Despite the method name, the elements are bound as LearningExperienceBean from a root
        // array.
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<LearningExperienceBean>();
        }
        Gson gson = new Gson();
        List<LearningExperienceBean> lists = gson.fromJson(jsonString, new TypeToken<List<LearningExperienceBean>>(){}.getType());
        return lists;
    }

    public static ApproveDetialBean parseApproveDetialBean(String jsonString){
        // Empty input gives an empty built ApproveDetialBean. Otherwise the root must be an
        // object.
        if (TextUtils.isEmpty(jsonString)){
            return new ApproveDetialBean.Builder().build();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        ApproveDetialBean bean = gson.fromJson(obj, ApproveDetialBean.class);
        return bean;
    }

    public static WorkPlanDetailBean parseWorkPlanDetail(String jsonString){
        // Empty input gives null, not an empty bean.
        if (TextUtils.isEmpty(jsonString)){
            return  null;
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        WorkPlanDetailBean bean = gson.fromJson(obj,WorkPlanDetailBean.class);
        return bean;
    }

    public static OrgnizeDetialBean parseOrgnizeDetialBean(String jsonString){
        // Empty input yields a fresh OrgnizeDetialBean. Otherwise the root must be an object.
        if (TextUtils.isEmpty(jsonString)){
            return new OrgnizeDetialBean();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        OrgnizeDetialBean bean = gson.fromJson(obj,OrgnizeDetialBean.class);
        return bean;
    }

    public static OrgnizeDynamicBeanPark parseOrgnizeDynamicBean(String jsonString){
        // Empty input yields a fresh OrgnizeDynamicBeanPark. Otherwise the root must be an object.
        if (TextUtils.isEmpty(jsonString)){
            return new OrgnizeDynamicBeanPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        OrgnizeDynamicBeanPark parks = gson.fromJson(obj,OrgnizeDynamicBeanPark.class);
        return parks;
    }

    public static List<BannerBean> parseOrgnizeBanner(String jsonString){
        // Expects a root array of banners. Empty input gives an empty list.
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<BannerBean>();
        }
        List<BannerBean> lists = new Gson().fromJson(jsonString, new TypeToken<List<BannerBean>>(){}.getType());
        return lists;
    }
    public static List<OrgnizeStaticsBean> parseOrgnizeStaticsBean(String jsonString){
        // Expects a root array of statistics. Each entry then gets a display title and a sort key
        // from its business type, and the list is sorted by that key.
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<OrgnizeStaticsBean>();
        }

        List<OrgnizeStaticsBean> lists = new Gson().fromJson(jsonString, new TypeToken<List<OrgnizeStaticsBean>>(){}.getType());
        // A JSON null root gives a null list, which is returned as is. An empty array skips both
        // the labelling and the sort.
        if (null != lists && lists.size() > 0){
            for (OrgnizeStaticsBean tmp : lists){
                if (!TextUtils.isEmpty(tmp.getBusiTpcd())){
                    // A MEETING entry is labelled only when its meeting type is one of the four
                    // listed. A MEETING entry with an empty meeting type fails this test, checks
                    // the other types without a match, and stays unchanged. Unmatched entries keep
                    // whatever title and ord they were decoded with.
                    if (tmp.getBusiTpcd().equalsIgnoreCase("MEETING") && !TextUtils.isEmpty(tmp.getMtngType())){
                        if (tmp.getMtngType().equalsIgnoreCase("PARTY_MEETING")){
                            tmp.title = "党员大会";
                            tmp.ord = 1;
                        } else if (tmp.getMtngType().equalsIgnoreCase("BRANCH_MEETING")){
                            tmp.title = "支委会会议";
                            tmp.ord = 2;
                        } else if (tmp.getMtngType().equalsIgnoreCase("GROUP_MEETING")){
                            tmp.title = "党小组会";
                            tmp.ord = 3;
                        } else if (tmp.getMtngType().equalsIgnoreCase("ORGANIZE_MEETING")){
                            tmp.title = "组织生活会";
                            tmp.ord = 4;
                        }
                    } else if (tmp.getBusiTpcd().equalsIgnoreCase("ACTIVITY")){
                        tmp.title = "主题党日";
                        tmp.ord = 5;
                    } else if (tmp.getBusiTpcd().equalsIgnoreCase("DANGKE")){
                        tmp.title = "党课";
                        tmp.ord = 6;
                    } else if (tmp.getBusiTpcd().equalsIgnoreCase("TALK")){
                        tmp.title = "谈心谈话";
                        tmp.ord = 7;
                    }
                }
            }
            // Sorts ascending by ord. For example, TALK (7), PARTY_MEETING (1) and ACTIVITY (5)
            // come out as PARTY_MEETING, ACTIVITY, TALK. Collections.sort is stable, so entries
            // with equal ord keep their input order.
            Collections.sort(lists,new Comparator<OrgnizeStaticsBean>() {
                @Override
                public int compare(OrgnizeStaticsBean lhs, OrgnizeStaticsBean rhs) {
                    if (lhs.ord < rhs.ord){
                        return -1;
                    } else if (lhs.ord > rhs.ord){
                        return 1;
                    }
                    return 0;
                }
            });
        }
        return lists;
    }
    public static int parseUnreadCount(String jsonString){
        // Returns 0 for empty input and when "unreadCount" is missing, so 0 also stands for no
        // information.
        if (TextUtils.isEmpty(jsonString)){
            return 0;
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject rootObj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        // getAsInt accepts a number or a numeric string, such as 3 or "3". Other text throws
        // NumberFormatException.
        if (rootObj.has("unreadCount")){
            int count = rootObj.get("unreadCount").getAsInt();
            return count;
        }
        return 0;
    }
    public static OrgnizeChartBean parseOrgnizeChartBean(String jsonString){
        // Empty input yields a fresh OrgnizeChartBean. Otherwise the root must be an object.
        if (TextUtils.isEmpty(jsonString)){
            return new OrgnizeChartBean();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        OrgnizeChartBean bean = gson.fromJson(obj,OrgnizeChartBean.class);
        return bean;
    }
    public static UserHistoryPark parseUserHistoryPark(String jsonString){
        // Empty input yields a fresh UserHistoryPark. Otherwise the root must be an object.
        if (TextUtils.isEmpty(jsonString)){
            return new UserHistoryPark();
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        UserHistoryPark park = gson.fromJson(obj,UserHistoryPark.class);
        return park;
    }

    public static List<ManBean> parseApproveList(String jsonString){
        // The list is created first and returned on every handled path: a missing key, a syntax
        // error, or normal completion. Callers therefore get a non-null list in those cases.
        List<ManBean> lists  = new ArrayList<ManBean>();
        try {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
            // The approver list is read by hand and not bound by Gson. This lets the aprvId,
            // aprvName and profile fields be mapped onto the ManBean builder's userId, userName
            // and userPic.
            if (obj.has("flowNodeEntityList")){
                JsonArray listArray = obj.getAsJsonArray("flowNodeEntityList");
                if (null == listArray){
                    return lists;
                }
                for (int i =0; i < listArray.size(); i++){
                    int userId = 0;
                    String aprvName = "";
                    String profile = "";
                    JsonObject  tmpOb = (JsonObject) listArray.get(i);
                    // aprvId is read as text and then parsed, so both "12" and 12 give 12. A value
                    // such as "abc" or 12.5 fails parseInt and falls back to 0.
                    if (tmpOb.has("aprvId")){
                        String tmpStr = tmpOb.get("aprvId").getAsString();
                        try {
                            userId = Integer.parseInt(tmpStr);
                        } catch (NumberFormatException e){
                            e.printStackTrace();
                            userId = 0;
                        }
                    }
                    // A missing name or profile leaves "". A JSON null value makes getAsString
                    // throw, and that exception is not caught here.
                    if (tmpOb.has("aprvName")){
                        aprvName = tmpOb.get("aprvName").getAsString();
                    }
                    if (tmpOb.has("profile")){
                        profile = tmpOb.get("profile").getAsString();
                    }
                    // Each array element becomes one ManBean in array order, so the output has as
                    // many entries as flowNodeEntityList.
                    ManBean tmpBean = new ManBean.Builder().withUserId(userId)
                            .withUserName(aprvName).withUserPic(profile).build();
                    lists.add(tmpBean);
                }
            }
            return lists;
        } catch (JsonSyntaxException e){
            e.printStackTrace();
            return lists;
        }
    }

    public static List<ManBean> parseManbeans(String jsonString){
        // Expects a root array. Empty input gives an empty list.
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<ManBean>();
        }
        Gson gson = new Gson();
        List<ManBean> lists = gson.fromJson(jsonString, new TypeToken<List<ManBean>>(){}.getType());
        return lists;
    }

    public static List<Organization> parseOrganizations(String jsonString){
        // Expects a root array. Empty input gives an empty list.
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<Organization>();
        }
        Gson gson = new Gson();
        List<Organization> lists =  gson.fromJson(jsonString,new TypeToken<List<Organization>>(){}.getType());
        return  lists;
    }

    public static List<EnterpriseBean> parseEnterpriseList(String jsonString){
        // Expects a root array. Empty input gives an empty list.
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<EnterpriseBean>();
        }
        Gson gson = new Gson();
        List<EnterpriseBean> lists =  gson.fromJson(jsonString,new TypeToken<List<EnterpriseBean>>(){}.getType());
        return lists;
    }

    public static boolean parseTodoStatus(String jsonString){
        if (TextUtils.isEmpty(jsonString)){
            return false;
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        if (obj.has("todo")){
            // getAsBoolean returns a real boolean as is and otherwise parses the text. So the
            // string "true" gives true, while the number 1 gives false.
            return obj.get("todo").getAsBoolean();
        }
        return false;
    }

    public static boolean parseTaskStatus(String jsonString){
        // Same rules as parseTodoStatus, applied to the "task" key.
        if (TextUtils.isEmpty(jsonString)){
            return false;
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
        if (obj.has("task")){
            return obj.get("task").getAsBoolean();
        }
        return false;
    }

    public static int parseStatus(String jsonString){
        // The cached user is loaded before the input is checked, so the cache is read on every
        // call even when the JSON is used. The cast assumes the value stored under "user_bean" is
        // a UserBean.
        UserBean user = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        // With no JSON, the status falls back to the cached user's notice status. With no cached
        // user either, the method ends at the final return of 0.
        if (TextUtils.isEmpty(jsonString)){
            if (null != user){
                return  Integer.valueOf(user.getNoticeStatus());
            }
        } else {
            try {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                JsonObject obj = gson.fromJson(jsonString,JsonElement.class).getAsJsonObject();
                // A missing "status" key or a syntax error both end in 0. A root that is not an
                // object throws IllegalStateException, which this catch does not cover.
                if (obj.has("status")){
                    return obj.get("status").getAsInt();
                }
            } catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
        return 0;
    }


    public static List<KnowledgeRepository> parseKnowledgeRepositorys(String jsonString){
        // Expects a root array. Empty input gives an empty list.
        if (TextUtils.isEmpty(jsonString)){
            return new ArrayList<KnowledgeRepository>();
        }
        Gson gson = new Gson();
        List<KnowledgeRepository> lists = gson.fromJson(jsonString, new TypeToken<List<KnowledgeRepository>>(){}.getType());
        return lists;
    }
}
