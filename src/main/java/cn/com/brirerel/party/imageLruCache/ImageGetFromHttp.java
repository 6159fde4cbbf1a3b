/*
 * Checks connectivity and starts a download as a POST whose body is an empty JSON object, with the
 * response handled by the caller's FileCallback.
 */
package cn.com.brirerel.party.imageLruCache;

import android.content.Context;
import android.text.TextUtils;

import cn.com.brirerel.party.json.JsonUtils;
import cn.com.brirerel.party.service.DownloadService;
import cn.com.brirerel.party.util.Constants;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.openlibrary.okhttputils.OkHttpUtils;
import cn.com.openlibrary.okhttputils.callback.FileCallback;
import cn.com.openlibrary.okhttputils.request.PostRequest;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ImageGetFromHttp {
    private final static String LOG_TAG = "ImageGetFromHttp";

    /**
     * 网络是否连接
     */
    public static boolean getNetworkstate(Context context) {
        // A null context cannot be checked, so it is treated as connected.
        if (context == null) {
            return true;
        }
        boolean isNetConnect = false;
        int netWorkState = DownloadService.getNetworkState(context);
        if (netWorkState != DownloadService.NETWORK_NONE) {
            isNetConnect = true;
        }
        return isNetConnect;
    }

    public static void downloadBitmap(Context context, final String url, FileCallback callback) {

        // If the device is offline or the URL is empty, the method returns silently without
        // invoking the callback, so callers get no signal.
        if (!getNetworkstate(context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        JSONObject jsonObjectALL = new JSONObject();
        // A fresh JSONObject serializes to {}, so the request body is always an empty JSON object.
        String content = jsonObjectALL.toString();
        LogUtil.e("PARTY_接口调用__", JsonUtils.jsonFormatter(content));
        LogUtil.e("PARTY_接口调用__", "url(POST) : " + url);

        // The body carries the Constants.JSON media type, and the content-type header is also set
        // explicitly below.
        RequestBody body = RequestBody.create(Constants.JSON, content);
        OkHttpUtils.getInstance();
        ((PostRequest) OkHttpUtils.post(url).tag(url)
                .requestBody(body)
                .headers("content-type", "application/json"))
                .execute(callback);

    }

}
