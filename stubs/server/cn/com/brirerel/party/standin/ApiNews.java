// Stands in for the app's backend API (the backend cannot be had): news drafts, uploads, notice details, comments.
package cn.com.brirerel.party.standin;

import static cn.com.brirerel.party.standin.Api.S;
import static cn.com.brirerel.party.standin.Api.found;
import static cn.com.brirerel.party.standin.Api.me;
import static cn.com.brirerel.party.standin.Api.ok;
import static cn.com.brirerel.party.standin.Api.pub;
import static cn.com.brirerel.party.standin.Api.s;

import cn.com.brirerel.party.standin.StandInServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * News drafts (saved "APRVING" and sent for approval: ApiTodo.publish), deletes of the
 * caller's own items, file uploads kept as "files", notice details (read by the caller on opening),
 * news web pages.
 */
final class ApiNews {
    private static final String PART = "name=\"(\\w+)\"(?:; filename=\"([^\"]*)\")?\\r\\n(?:[^\\r]+\\r\\n)*\\r\\n([\\s\\S]*?)\\r\\n";

    static void routes(Map<String, Api.Handler> m) {
        m.put("api/file/uploadFile", ApiNews::uploadFile);
        m.put("api/pcnews/uploadNews", ApiNews::uploadNews);
        m.put("api/pcnews/delete", r -> delete(r, "news", "publId"));
        m.put("api/notice/info", ApiNews::noticeInfo);
        m.put("api/pcdiscuss/save", ApiNews::discuss);
        m.put("api/pcdiscuss/delete", r -> delete(r, "discuss", null));
        m.put("news/page", ApiNews::page);
    }

    /** news/page/{lgcSn}: a news item's web page (its publLink), an HTML reply of its title and text. */
    private static JsonObject page(Req r) {
        JsonObject news = found(S.get("news", "lgcSn", r.arg), "该新闻不存在");
        String html = "<html><head><title>" + s(news, "title") + "</title></head><body>" + s(news, "newsCntnt") + "</body></html>";
        JsonObject o = new JsonObject();
        o.addProperty("_bytes", Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)));
        o.addProperty("_type", "text/html;charset=utf-8");
        return o;
    }

    /** A multipart upload: the file is kept as an attachment, its bytes ("uploads") served under files/ on its atchPath. */
    private static JsonObject uploadFile(Req r) {
        JsonObject file = new JsonObject();
        JsonObject upload = new JsonObject();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        // a part's value runs to the next delimiter, the body's first line
        Matcher part = Pattern.compile(PART + Pattern.quote(body.split("\r\n", 2)[0])).matcher(body);
        while (part.find()) {
            if (part.group(1).equals("token") && S.userOf(part.group(3)) == null) {
                throw new Api.Fail(401, "登录已失效，请重新登录");
            } else if (part.group(2) != null) {
                file.addProperty("atchNm", new String(part.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                upload.addProperty("_bytes", Base64.getEncoder().encodeToString(part.group(3).getBytes(StandardCharsets.ISO_8859_1)));
            } else if (part.group(1).equals("busiType")) {
                file.addProperty("atchBusiTpcd", part.group(3));
            }
        }
        file.addProperty("atchFileTpcd", "PIC");
        // Ids as text: the app reads this reply through a map, where a number would become "1.0".
        file.addProperty("lgcSn", String.valueOf(61001 + S.list("files", null).size()));
        file.addProperty("atchPath", "upload/" + s(file, "lgcSn") + "_" + s(file, "atchNm"));
        upload.add("atchPath", file.get("atchPath"));
        S.save("uploads", "atchPath", upload);
        return ok(S.save("files", "lgcSn", file));
    }

    /** Saves the caller's news with its pictures and sends it to its branch's officers for approval. */
    private static JsonObject uploadNews(Req r) {
        JsonObject user = me(r);
        JsonObject news = new JsonObject();
        news.addProperty("lgcSn", r.str("lgcSn"));
        news.addProperty("title", r.str("title"));
        news.addProperty("newsCntnt", r.str("newsCntnt"));
        // a news of no type (one not written from an activity, meeting or course) is a plain news
        news.addProperty("newsTpcd", r.str("newsTpcd") == null || r.str("newsTpcd").isEmpty() ? "NEWS" : r.str("newsTpcd"));
        JsonArray pics = new JsonArray();
        for (JsonElement e : r.body.has("urlList") ? r.body.getAsJsonArray("urlList") : new JsonArray()) {
            pics.add(pub(found(S.get("files", "lgcSn", s(e.getAsJsonObject(), "lgcSn")), "附件不存在")));
        }
        news.add("urlList", pics);
        news.add("publId", user.get("userId"));
        news.add("userName", user.get("realName"));
        news.addProperty("publStcd", "APRVING");
        news.addProperty("publTime", System.currentTimeMillis());
        news.addProperty("lastUpTm", System.currentTimeMillis());
        news = S.save("news", "lgcSn", news);
        JsonObject todo = JsonParser.parseString("{\"type\":\"NEWS_CHECK\",\"busiTpcd\":\"NEWS\"}").getAsJsonObject();
        todo.add("publName", user.get("realName"));
        todo.add("newsTpcd", news.get("newsTpcd"));
        ApiTodo.publish(user, "PC_NEWS", news, todo);
        JsonObject o = ok(null);
        o.addProperty("msg", "提交成功");
        return o;
    }

    /** Deletes the caller's own items whose ids the body lists (a JSON array). */
    static JsonObject delete(Req r, String table, String ownerKey) {
        String me = s(me(r), "userId");
        for (JsonElement id : JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject item = found(S.get(table, "lgcSn", id.getAsString()), "数据不存在");
            if (ownerKey != null && !me.equals(s(item, ownerKey))) {
                throw new Api.Fail(1, "只能删除自己发布的内容");
            }
            S.delete(table, "lgcSn", id.getAsString());
        }
        JsonObject o = ok(null);
        o.addProperty("msg", "删除成功");
        return o;
    }

    /** A comment (REPLY) or a like (PRAISE) of the caller on busiSn. */
    private static JsonObject discuss(Req r) {
        JsonObject user = me(r);
        JsonObject d = new JsonObject();
        d.addProperty("busiSn", r.str("busiSn"));
        d.addProperty("discussTpcd", r.str("discussTpcd"));
        d.addProperty("content", r.str("content"));
        d.add("createBy", user.get("userId"));
        d.add("createByName", user.get("realName"));
        S.save("discuss", "lgcSn", d);
        return ok(null);
    }

    /** api/notice/info/{lgcSn}: the notice, now read by the caller. */
    private static JsonObject noticeInfo(Req r) {
        String me = s(me(r), "userId");
        JsonObject notice = found(S.get("notices", "lgcSn", r.arg), "该通知不存在");
        JsonArray readBy = notice.has("_readBy") ? notice.getAsJsonArray("_readBy") : new JsonArray();
        if (!readBy.toString().matches(".*\\b" + me + "\\b.*")) {
            readBy.add(Integer.valueOf(me));
            JsonObject read = new JsonObject();
            read.add("lgcSn", notice.get("lgcSn"));
            read.add("_readBy", readBy);
            S.save("notices", "lgcSn", read);
        }
        return ok(pub(notice));
    }
}
