/*
 * Builds ShareBean values (title, description, link, picture) for sharing and starts the share
 * screen. For a channel key, getShareBean returns a bean cached in ACache under a per-channel key,
 * and stores the default bean on first use. The other builders fill each field from the given
 * strings or NewsBean, and fall back to fixed default texts and app links when a field is empty.
 * shareToOther wraps a bean in an intent for OtherShareActivity and starts it for a result.
 */
package cn.com.brirerel.party.arch.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.activity.OtherShareActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.ShareBean;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;

public class ShareUtil {
    public static ShareBean getShareBean(Context mContext, String type) {
        ShareBean bean = null;
        // type must be non-null and is matched case-insensitively. Each of the five known keys has
        // its own cache entry, so a bean stored for one channel is never returned for another.
        if (type.equalsIgnoreCase("weixin")) {
            // When nothing is cached under the key, a default bean is stored there, and later
            // calls return the stored one.
            if ((bean = (ShareBean) ACache.get(mContext).getAsObject("ShareBean_weixin")) == null) {
                bean = getDefaultShareBean();
                ACache.get(mContext).put("ShareBean_weixin", bean);
            }
            return bean;
        } else if (type.equalsIgnoreCase("circle")) {
            if ((bean = (ShareBean) ACache.get(mContext).getAsObject("ShareBean_circle")) == null) {
                bean = getDefaultShareBean();
                ACache.get(mContext).put("ShareBean_circle", bean);
            }
            return bean;
        } else if (type.equalsIgnoreCase("qq")) {
            if ((bean = (ShareBean) ACache.get(mContext).getAsObject("ShareBean_qq")) == null) {
                bean = getDefaultShareBean();
                ACache.get(mContext).put("ShareBean_qq", bean);
            }
            return bean;
        } else if (type.equalsIgnoreCase("zone")) {
            if ((bean = (ShareBean) ACache.get(mContext).getAsObject("ShareBean_zone")) == null) {
                bean = getDefaultShareBean();
                ACache.get(mContext).put("ShareBean_zone", bean);
            }
            return bean;
        } else if (type.equalsIgnoreCase("content")) {
            if ((bean = (ShareBean) ACache.get(mContext).getAsObject("ShareBean_content")) == null) {
                bean = getDefaultShareBean();
                ACache.get(mContext).put("ShareBean_content", bean);
            }
            return bean;
        }
        // An unknown key gets a fresh default bean, which is not cached.
        return getDefaultShareBean();
    }

    public static ShareBean getShareBean(Context context, String title, String desc, String url, String imgUrl) {
        ShareBean bean = new ShareBean();
        bean.setModeTitle(TextUtils.isEmpty(title) ? "欢迎使用支部在线!" : title);
        // A description that contains the text null anywhere is also replaced by the default, as
        // happens when a null value was concatenated into the string.
        bean.setModeDesc(TextUtils.isEmpty(desc) || desc.contains("null") ? "支部在线" : desc);
        bean.setModeUrl(TextUtils.isEmpty(url) ? "https://app.branch-online.example" : url);
        bean.setModePic(TextUtils.isEmpty(imgUrl) ? "https://app.branch-online.example/app/image/57x57.png" : imgUrl);
        return bean;
    }

    @NonNull
    private static ShareBean getDefaultShareBean() {
        ShareBean bean = new ShareBean();
        bean.setModeTitle("欢迎使用支部在线!");
        bean.setModeDesc("支部在线");
        bean.setModeUrl("https://app.branch-online.example");
        bean.setModePic("https://app.branch-online.example/app/image/57x57.png");
        return bean;
    }

    public static ShareBean getAppShareBean(Activity context) {
        ShareBean bean = new ShareBean();
        bean.setModeTitle(context.getString(R.string.me_share));
        bean.setModeDesc("支部在线");
        bean.setModeUrl("https://app.branch-online.example/app/index.jsp");
        bean.setModePic("https://app.branch-online.example/app/image/download_qcode.png");
        return bean;
    }

    public static void shareToOther(Activity activity, String shareTitle, ShareBean bean) {
        Intent intent = OtherShareActivity.newInstance(activity, bean, shareTitle);
        // When canBeStarted returns false, nothing is started. Otherwise the calling activity gets
        // request code 1 back in onActivityResult.
        if (ToolsUtil.canBeStarted(activity, intent, false))
            activity.startActivityForResult(intent, 1);
    }

    public static ShareBean getNewsShareBean(Activity context, NewsBean bean) {
        ShareBean shareBean = new ShareBean();
        // A null bean is allowed: each field below checks it separately and falls back on its own.
        if (bean != null && !TextUtils.isEmpty(bean.getTitle())) {
            shareBean.setModeTitle(bean.getTitle());
        } else {
            shareBean.setModeTitle("分享新闻");
        }
        if (bean != null && !TextUtils.isEmpty(bean.getNewsCntnt())) {
            shareBean.setModeDesc(ToolsUtil.subString(bean.getNewsCntnt(), 100));
        } else if (bean != null && !TextUtils.isEmpty(bean.getTitle())) {
            shareBean.setModeDesc(bean.getTitle());
        }
        if (bean != null && !TextUtils.isEmpty(GreenDaoTools.getSharePrefix())) {
            // The link is the share prefix plus the news id; for example, prefix P and lgcSn 42
            // give P?id=42. Without a prefix, the app index page is used.
            shareBean.setModeUrl(GreenDaoTools.getSharePrefix() + "?id=" + bean.getLgcSn());
        }else {
            shareBean.setModeUrl("https://app.branch-online.example/app/index.jsp");
        }
        // Only the first element of the URL list is checked. It is cast to AttachBean, and its
        // path is used only when non-empty, prefixed with the HTTP prefix; otherwise the download
        // QR image is used.
        shareBean.setModePic(bean != null && bean.getUrlList() != null && bean.getUrlList().size() > 0 && !TextUtils.isEmpty(((AttachBean) bean.getUrlList().get(0)).getAtchPath()) ?
                GreenDaoTools.getHttpPrefix() + ((AttachBean) bean.getUrlList().get(0)).getAtchPath() :
                "https://app.branch-online.example/app/image/download_qcode.png");
        return shareBean;
    }

    public static ShareBean getNewsShareBean(Context context, NewsBean newsBean,String url,String title) {
        ShareBean shareBean = new ShareBean();
        // Unlike the Activity overload, title and link come from the arguments. newsBean supplies
        // only the description and picture, and may be null.
        if (!TextUtils.isEmpty(title)) {
            shareBean.setModeTitle(title);
        } else {
            shareBean.setModeTitle("分享新闻");
        }
        if (newsBean!= null && !TextUtils.isEmpty(newsBean.getNewsCntnt())) {
            shareBean.setModeDesc(ToolsUtil.subString(newsBean.getNewsCntnt(), 100));
        } else if (!TextUtils.isEmpty(title)) {
            shareBean.setModeDesc(title);
        }
        if (!TextUtils.isEmpty(url)) {
            shareBean.setModeUrl(url);
        }else {
            shareBean.setModeUrl("https://app.branch-online.example/app/index.jsp");
        }
        shareBean.setModePic(newsBean!= null && newsBean.getUrlList() != null && newsBean.getUrlList().size() > 0 && !TextUtils.isEmpty(((AttachBean) newsBean.getUrlList().get(0)).getAtchPath()) ?
                GreenDaoTools.getHttpPrefix() + ((AttachBean) newsBean.getUrlList().get(0)).getAtchPath() :
                "https://app.branch-online.example/app/image/download_qcode.png");
        return shareBean;
    }
}
