// Stand-in for cn.com.openlibrary.okhttputils.callback.StringCallback (no served artifact): only the members this app calls.
package cn.com.openlibrary.okhttputils.callback;

import okhttp3.Response;

/** Delivers the response body as text. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    protected String convert(Response response) throws Exception {
        return response.body().string();
    }
}
