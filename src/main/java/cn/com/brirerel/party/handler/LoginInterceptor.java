package cn.com.brirerel.party.handler;

import android.content.Context;
import android.text.TextUtils;

import cn.com.brirerel.party.util.ArouterConstants;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 登录拦截：without a stored token every route except the open ones below goes to the login
 * screen instead. No route carries a login mark in its extras, so the open routes are listed here.
 */
@Interceptor(priority = 666)
public class LoginInterceptor implements IInterceptor {

    /** Screens reachable without logging in. */
    private static final Set<String> OPEN_PATHS = new HashSet<>(Arrays.asList(
            ArouterConstants.UI_LOGIN,
            ArouterConstants.UI_GUIDE,
            ArouterConstants.UI_PROTOCOL,
            ArouterConstants.UI_PWD_FORGET,
            ArouterConstants.UI_APP_UPDATE));

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (OPEN_PATHS.contains(postcard.getPath()) || !TextUtils.isEmpty(ToolsUtil.readToken())) {
            callback.onContinue(postcard);
            return;
        }
        callback.onInterrupt(new IllegalStateException("Login required for " + postcard.getPath()));
        ARouter.getInstance().build(ArouterConstants.UI_LOGIN).navigation();
    }

    @Override
    public void init(Context context) {
    }
}
