// Stand-in for cn.com.openlibrary.okhttputils.OkHttpUtils (no served artifact): only the members this app calls.
package cn.com.openlibrary.okhttputils;

import android.app.Application;

import cn.com.openlibrary.okhttputils.request.GetRequest;
import cn.com.openlibrary.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Entry point of the HTTP helper: one shared OkHttpClient (which follows the JVM proxy settings
 * through the default ProxySelector), request builders, and cancelling by tag.
 */
public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();

    private OkHttpUtils() {
    }

    /** Builds the shared client at application start; the application itself is not needed. */
    public static void init(Application application) {
        getInstance();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Cancels every queued or running call whose request carries this tag. */
    public void cancelTag(Object tag) {
        Dispatcher dispatcher = client.dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Cancels every queued or running call. */
    public void cancelAllTag() {
        client.dispatcher().cancelAll();
    }
}
