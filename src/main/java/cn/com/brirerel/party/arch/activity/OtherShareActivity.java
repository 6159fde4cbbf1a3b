/*
 * Runs one share of a ShareBean's title, text, link and image to the single target named by the
 * sharetype extra, then closes itself. onCreate reads both extras and fills in a default link,
 * then configPlatforms looks up the ShareSDK platforms with this activity as their listener.
 * setShareContent then builds that target's parameters and starts the share. The activity finishes
 * on a ShareSDK result callback, on an exception during setup, or on a resume once a 100 ms flag
 * is set. Callers build the launching intent with newInstance.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.ShareBean;
import cn.com.brirerel.party.arch.utils.ShareDialog;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.widget.MyProgressDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

import java.util.HashMap;

@Route(path = "/ui/other/share")
public class OtherShareActivity extends Activity implements PlatformActionListener {
    private Activity context;
    private String shareurl;
    private String sharecontent;
    private String sharetitle;
    private String iamgeUrl;
    private String localImage;
    private String sharetype;
    private Platform weibo, qq, qzone, weixin, pengyouquan;
    private MyProgressDialog pd;
    private ShareDialog alert;
    private RelativeLayout ll_activity_bg;
    /**
     * Set 100 ms after onCreate; until then onResume does not finish the activity.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        context = this;
        pd = new MyProgressDialog(context);
        sharetype = getIntent().getStringExtra("sharetype");
        // A missing or empty type becomes "defalut", which matches no branch in setShareContent,
        // so nothing is shared.
        if (sharetype == null || sharetype.equals("")) {
            sharetype = "defalut";
        }
        // With no ShareBean every text and image field stays null.
        ShareBean shareBean = (ShareBean) getIntent().getSerializableExtra("ShareBean_");
        if (shareBean != null) {
            sharetitle = shareBean.getModeTitle();
            sharecontent = shareBean.getModeDesc();
            shareurl = shareBean.getModeUrl();
            iamgeUrl = shareBean.getModePic();
            localImage = shareBean.getModeLocalPic();
        }
        // A null or empty link is replaced by a fixed default, so every branch that passes a link
        // has one.
        if (TextUtils.isEmpty(shareurl)) {
            shareurl = "http://www.party-app.example";
        }
        ll_activity_bg = (RelativeLayout) findViewById(R.id.ll_activity_bg);
        // Platforms must be looked up before setShareContent calls share on them.
        configPlatforms();
        setShareContent();
        // The first onResume runs as part of launching, before this post fires, so it does not
        // finish; a later resume, such as coming back from the share app or SMS screen, does.
        ll_activity_bg.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
            }
        }, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // LeakCanary's watcher, when the application provides one, reports this activity if it is
        // still reachable after destroy.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(this);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (flag) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds platform-specific parameters for the chosen type. Exceptions are printed, reported
     * to the user, and finish the activity.
     */
    private void setShareContent() {
        try {
            // WeChat and Moments get the same fields; a local image path and an image URL are both
            // passed when present.
            if (sharetype.equals("weixin")) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(sharetitle);
                sp.setText(sharecontent);
                sp.setShareType(1);
                sp.setShareType(4);
                sp.setUrl(shareurl);
                if (localImage != null) {
                    sp.setImagePath(localImage);
                }
                if (iamgeUrl != null) {
                    sp.setImageUrl(iamgeUrl);
                }
                // A platform that was not found is null here, so the call throws and lands in the
                // outer catch.
                weixin.share(sp);
            } else if (sharetype.equals("circle")) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(sharetitle);
                sp.setText(sharecontent);
                sp.setShareType(1);
                sp.setShareType(4);
                sp.setUrl(shareurl);
                if (localImage != null) {
                    sp.setImagePath(localImage);
                }
                if (iamgeUrl != null) {
                    sp.setImageUrl(iamgeUrl);
                }
                pengyouquan.share(sp);
            } else if (sharetype.equals("qq")) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(sharetitle);
                sp.setText(sharecontent);
                if (localImage != null) {
                    sp.setImagePath(localImage);
                }
                if (iamgeUrl != null) {
                    sp.setImageUrl(iamgeUrl);
                }
                // QQ and QZone take the link through setTitleUrl instead of setUrl.
                sp.setTitleUrl(shareurl);
                qq.share(sp);
            } else if (sharetype.equals("zone")) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(sharetitle);
                sp.setText(sharecontent);
                if (localImage != null) {
                    sp.setImagePath(localImage);
                }
                if (iamgeUrl != null) {
                    sp.setImageUrl(iamgeUrl);
                }
                sp.setTitleUrl(shareurl);
                qzone.share(sp);
            } else if (sharetype.equals("content")) {
                // Opens the messaging app with a body of the content, or empty if null, followed
                // by the link: content "Read this: " gives "Read this: " plus the URL.
                Uri smsToUri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                intent.putExtra("sms_body", (sharecontent == null ? "" : sharecontent) + shareurl);
                // startActivity throws when no app handles smsto:, and that failure is reported
                // and closes the activity.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "分享失败");
                    finish();
                }
            } else if (sharetype.equals("sina")) {
                // Weibo gets only text and at most one image, preferring the remote URL over the
                // local file; title and link are not set.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText(sharecontent);
                if (iamgeUrl != null) {
                    sp.setImageUrl(iamgeUrl);
                } else if (localImage != null) {
                    sp.setImagePath(localImage);
                }
                // 执行图文分享
                weibo.share(sp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "分享失败");
            finish();
        }
    }

    /**
     * Looks each platform up by its ShareSDK name and registers this activity for results; a
     * platform that is not found stays null.
     */
    private void configPlatforms() {
        weixin = ShareSDK.getPlatform("Wechat");
        if (weixin != null) {
            weixin.setPlatformActionListener(this);
        }
        pengyouquan = ShareSDK.getPlatform("WechatMoments");
        if (pengyouquan != null) {
            pengyouquan.setPlatformActionListener(this);
        }
        weibo = ShareSDK.getPlatform("SinaWeibo");
        if (weibo != null) {
            weibo.setPlatformActionListener(this);
        }
        qzone = ShareSDK.getPlatform("QZone");
        if (qzone != null) {
            qzone.setPlatformActionListener(this);
        }
        qq = ShareSDK.getPlatform("QQ");
        if (qq != null) {
            qq.setPlatformActionListener(this);
        }
    }

    public void onCancel(Platform platform, int action) {
        // runOnUiThread makes the dialog and finish() work run on the main thread whichever thread
        // reports the result.
        context.runOnUiThread(new Runnable() {
            public void run() {
                // A failing dismiss is only printed, so finish() still runs.
                try {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
    }

    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> result) {
        context.runOnUiThread(new Runnable() {
            public void run() {
                // Success shows a toast before closing, while cancel closes silently.
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "分享成功");
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                finish();
            }
        });

    }

    public void onError(Platform platform, int action, Throwable throwable) {
        context.runOnUiThread(new Runnable() {
            public void run() {
                // Failure shows the same toast as a setup exception.
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "分享失败");
                try {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
    }

    /**
     * @param context
     * @param shareBean 分享实体类
     * @param shareType 分享类型：微信 weixin → WeChat/朋友圈 circle → WechatMoments/新浪微博 sina → SinaWeibo/腾讯QQ qq → QQ/qq空间 zone → QZone/短信 content
     */
    public static Intent newInstance(Context context, ShareBean shareBean, String shareType) {
        // The extra keys must match those read in onCreate, "sharetype" and "ShareBean_";
        // shareType should be one of the values listed above.
        Intent intent = new Intent(context, OtherShareActivity.class);
        //"weixin"  "circle"  "qq"  "zone"  "content"
        intent.putExtra("sharetype", shareType);
        intent.putExtra("ShareBean_", shareBean);
        return intent;
    }
}
