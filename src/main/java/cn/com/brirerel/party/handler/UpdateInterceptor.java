/*
 * Route interceptor that reads the minimum version code cached by an update check and compares it
 * with the installed version code. When a forced update applies, it stops the requested navigation
 * and opens the update screen instead, filling that screen's extras from the same cache. In every
 * other case it lets the route through unchanged.
 */
package cn.com.brirerel.party.handler;

import android.content.Context;
import android.text.TextUtils;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.util.ArouterConstants;
import cn.com.brirerel.party.util.Constants;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 强制更新拦截：once an update check has cached a minimum version code at or above the installed
 * one, every route is turned into the forced-update screen, with the same extras the update
 * checks send. Runs before LoginInterceptor.
 */
@Interceptor(priority = 665)
public class UpdateInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Context context = NewPartyApplication.getContext();
        ACache cache = ACache.get(context);
        // A missing or unreadable cache entry parses to 0, and 0 lets every route pass.
        int minVersionCode = parse(cache.getAsString(Constants.APK_UPDATE_MIN_VERSION_CODE));
        int localVersionCode = ToolsUtil.getVersionCode(context);
        // Example: a cached minimum of 12 with 12 installed is not less, so the route is replaced;
        // with 13 installed it passes. The update screen's own path always passes, so the redirect
        // below is not intercepted again in a loop.
        if (ArouterConstants.UI_APP_UPDATE.equals(postcard.getPath())
                || minVersionCode <= 0 || localVersionCode <= 0 || minVersionCode < localVersionCode) {
            callback.onContinue(postcard);
            return;
        }
        // The original navigation is ended before the update screen is requested.
        callback.onInterrupt(new IllegalStateException("Forced update to version " + minVersionCode));
        ARouter.getInstance().build(ArouterConstants.UI_APP_UPDATE)
                .withString(Constants.APK_UPDATE_VERSION_INFO, cache.getAsString(Constants.APK_UPDATE_VERSION_INFO))
                .withString(Constants.APK_UPDATE_DOWNLOAD_URL, cache.getAsString(Constants.APK_UPDATE_DOWNLOAD_URL))
                .withString(Constants.APK_UPDATE_MD5_CHECK_CODE, cache.getAsString(Constants.APK_UPDATE_MD5_CHECK_CODE))
                .withInt(Constants.APK_UPDATE_VERSION_CODE, parse(cache.getAsString(Constants.APK_UPDATE_VERSION_CODE)))
                .withInt(Constants.APK_UPDATE_MIN_VERSION_CODE, minVersionCode)
                .withInt(Constants.APK_UPDATE_LOCAL_VERSION, localVersionCode)
                .withBoolean(Constants.APK_UPDATE_FORCE_FLAG, true)
                .navigation();
    }

    @Override
    public void init(Context context) {
    }

    /**
     * Trims whitespace first, so " 15 " gives 15. Null, empty or non-integer text such as "1.2"
     * gives 0.
     */
    private static int parse(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
