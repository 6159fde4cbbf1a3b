// Stand-in for cn.com.openlibrary.okhttputils.request.GetRequest (no served artifact): only the members this app calls.
package cn.com.openlibrary.okhttputils.request;

import cn.com.openlibrary.okhttputils.model.HttpParams;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A GET request; its parameters go into the query string. */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    public GetRequest params(HttpParams httpParams) {
        params.putAll(httpParams.urlParamsMap);
        return this;
    }

    @Override
    protected Request.Builder build(Request.Builder builder) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            httpUrl.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.url(httpUrl.build()).get();
    }
}
