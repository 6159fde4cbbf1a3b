// Stand-in for the request base of cn.com.openlibrary.okhttputils (no served artifact): only the members this app calls.
package cn.com.openlibrary.okhttputils.request;

import cn.com.openlibrary.okhttputils.OkHttpUtils;
import cn.com.openlibrary.okhttputils.callback.AbsCallback;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Collects the url, tag, headers, parameters and timeouts of one request and runs it
 * asynchronously on the shared client. R is the concrete request type, so chains keep it.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Sets a header; a null value (e.g. no token yet) sends none. */
    public R headers(String key, String value) {
        if (value != null) {
            headers.set(key, value);
        }
        return self();
    }

    public R connTimeOut(long millis) {
        connTimeOut = millis;
        return self();
    }

    public R readTimeOut(long millis) {
        readTimeOut = millis;
        return self();
    }

    public R writeTimeOut(long millis) {
        writeTimeOut = millis;
        return self();
    }

    /** Sets the url, method and body of the request. */
    protected abstract Request.Builder build(Request.Builder builder);

    public <T> void execute(AbsCallback<T> callback) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        Request request = build(new Request.Builder().headers(headers.build()).tag(tag)).build();
        client.newCall(request).enqueue(callback);
    }
}
