// Stand-in for cn.com.openlibrary.okhttputils.model.HttpParams (no served artifact): only the members this app calls.
package cn.com.openlibrary.okhttputils.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Text parameters of a request, in the order they were put. */
public class HttpParams {
    public final Map<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
