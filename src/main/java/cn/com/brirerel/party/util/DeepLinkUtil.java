/*
 * Reads a deep link from a launching Intent, or from the clipboard when the Intent carries no URI,
 * and keeps its scheme, host, port, path and query parameters in static fields.
 * processDeepLinkData runs the parse and then empties the parameter map, so parameters do not
 * carry over to the next link. The singleton instance holds no state of its own, so every call
 * reads and writes the same statics. getValueByName pulls one query value out of a raw URL string
 * for processQcoderData.
 */
package cn.com.brirerel.party.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * deep link 工具
 */
public class DeepLinkUtil {

    private static String ACTION;

    private static String SCHEME;
    private static String HOST;
    private static int PORT;
    private static String PATH_SEGMENT;
    private static String PATH;
    private static final Map<String, String> dataMap = new HashMap<String, String>();

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily.
     */
    private static final class SingletonHolder {
        static final DeepLinkUtil deepLinks = new DeepLinkUtil();
    }

    private DeepLinkUtil() {

    }

    public static DeepLinkUtil getInstance() {
        return SingletonHolder.deepLinks;
    }

    public void parseDeepLinkData(Context context, Intent intent) {
        if (intent == null)
            return;
        try {
            ACTION = intent.getAction();

            Uri uri = intent.getData();

            if (null == uri) {
                // 没有 intent 数据时从剪切板读取链接
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Any exception from reading the clipboard or from parsing is caught below. The
                // fields then keep the values from an earlier parse, apart from ACTION.
                String content = clipboard.getPrimaryClip().getItemAt(0).getText().toString();

                if (!TextUtils.isEmpty(content)) {
                    uri = Uri.parse(content);
                }

                // 将剪切板清空
                // The clipboard is emptied only when it held a link, so the same link is never
                // parsed twice.
                if (uri != null && uri.getScheme() != null) {
                    ClipData clipData = ClipData.newPlainText("", "");
                    clipboard.setPrimaryClip(clipData);
                }
            }
            if (null != uri) {

                SCHEME = uri.getScheme();

                HOST = uri.getHost();
                // Uri.getPort() returns -1 when the link has no port.
                PORT = uri.getPort();

                PATH = uri.getPath();
                PATH_SEGMENT = uri.getLastPathSegment();
                Log.d("lmx", "DeepLinks:parseDeepLinkData >>> " + uri);

                Set<String> queryKey = uri.getQueryParameterNames();

                for (String k : queryKey) {
                    // For a repeated key, getQueryParameter returns the first value, and the map
                    // keeps one entry per key. Keys stay until processDeepLinkData clears the map.
                    String param = uri.getQueryParameter(k);
                    dataMap.put(k, param);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
        }
    }

    public void processDeepLinkData(Context context, Intent intent) {
        parseDeepLinkData(context, intent);
        if (!TextUtils.isEmpty(PATH_SEGMENT)) {
            PATH_SEGMENT.equalsIgnoreCase("details.do");
        }
        dataMap.clear();
    }

    /**
     * 详情二维码处理
     */
    public void processQcoderData(Context context, String urlStr) {

        try {
            // A missing key yields an empty string, which fails to parse and is caught like any
            // other non-numeric value.
            Integer.parseInt(getValueByName(urlStr, "lgcSn"));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * 通过url和name获取对应的value
     */
    private String getValueByName(String url, String name) {
        String result = "";
        // Without a ?, indexOf returns -1, so substring(0) keeps the whole string and its pairs
        // are still searched. The first match wins, and no match returns the empty string.
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            // Only the pair whose key equals the name matches.
            if (str.startsWith(name + "=")) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }
}
