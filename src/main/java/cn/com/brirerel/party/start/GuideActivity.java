/*
 * Shows four inflated guide pages in a ViewPager and lets the user leave for the home route.
 * onCreate inflates the pages and wires the buttons, then posts MSG_UPDATE through the
 * weak-reference handler, so the adapter is attached on a later main-loop pass. onResume stores
 * "true" in ACache under "_guide_" plus the version name, and SplashActivity reads that key to
 * decide whether to show this screen again. The skip button and the enter button on the last page
 * both navigate to "/ui/home/page" and finish this activity.
 */
package cn.com.brirerel.party.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/guide")
public class GuideActivity extends Activity{
    /**
     * The only message value handleMessage acts on, sent once at the end of initData.
     */
    private static final int MSG_UPDATE = 200;

    private Context mContext;
    /**
     * Built during field initialization with the activity itself, but it keeps only a weak
     * reference, so a queued message does not hold the activity alive.
     */
    private MyHandler handler = new MyHandler(this);
    private static final int MSG_INIT_LOCAL = 201;
    private static final int MSG_INIT_NET= 202;
    private ViewPager vp_guide;
    private LinearLayout ll_guide;
    /**
     * Filled once by initData and read by position in GuideAdapter. The list must be complete
     * before the adapter is set, and sending MSG_UPDATE after the four adds guarantees that.
     */
    private List<View> mViewList;
    private RelativeLayout rl_guide_root;
    private boolean isFirstIn;

    private void updateData() {
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_guide);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        rl_guide_root = (RelativeLayout) findViewById(R.id.rl_guide_root);
        // Only delegates to initData, which builds the pages and schedules the adapter setup.
        getGuidePage();
    }

    private void getGuidePage() {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String versionName = ToolsUtil.getVersionName(mContext);
        ACache aCache = ACache.get(NewPartyApplication.getContext());
        // The key is written on every resume, so reaching this screen once is enough to skip it on
        // later launches of the same version. For example, version "1.2" gives the key
        // "_guide_1.2". A new version name gives a new key, so the guide shows again after an
        // upgrade.
        aCache.put("_guide_"+versionName, "true");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        try {
            // A null token removes every pending message and callback, so a queued MSG_UPDATE
            // cannot run initView after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enterStartActivity(){
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        // Navigation carries the transition options from Tools.createOptions. finish takes this
        // screen off the back stack, so Back from home does not return here.
        ARouter.getInstance().build("/ui/home/page").withOptionsCompat(compat).navigation();
        finish();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        vp_guide = (ViewPager) findViewById(R.id.vp_guide);
        // Called only through MSG_UPDATE, after mViewList already holds its four pages.
        vp_guide.setAdapter(new GuideAdapter());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mViewList = new ArrayList<>();
        // The root is passed so the page's layout params are resolved, but attachToRoot is false
        // because the pager adds each page itself in instantiateItem.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.layout_guide1,rl_guide_root,false);
        mViewList.add(view1);
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.layout_guide2,rl_guide_root,false);
        mViewList.add(view2);
        View view3 = LayoutInflater.from(mContext).inflate(R.layout.layout_guide3,rl_guide_root,false);
        mViewList.add(view3);
        View view4 = LayoutInflater.from(mContext).inflate(R.layout.layout_guide4,rl_guide_root,false);
        mViewList.add(view4);
        // tv_jump is looked up in the activity layout, not in a page, so it stays available on
        // every page as a skip button.
        findViewById(R.id.tv_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterStartActivity();
            }
        });
        // Only the fourth page has the enter button, so finishing the guide is possible from the
        // last page or through tv_jump.
        View iv_enter = view4.findViewById(R.id.iv_enter);
        iv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterStartActivity();
            }
        });
        // Queued on the main looper, so updateData runs after onCreate has returned rather than
        // inline.
        handler.obtainMessage(MSG_UPDATE).sendToTarget();

    }

    /**
     * 适配器
     */
     class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Always 4, the pages added in initData.
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page View itself, so the pager's key object and the view
            // are the same instance.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewList.get(position);
            // The same View instances are reused for the pager's whole life, so a page must have
            // been removed by destroyItem before it is added again; addView rejects a view that
            // already has a parent.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page is found by position in the shared list rather than through the object
            // argument; both refer to the same view.
            container.removeView(mViewList.get(position));
        }
    }

    private static class MyHandler extends Handler {
        private final WeakReference<GuideActivity> mActivity;

        private MyHandler(GuideActivity activity) {
            this.mActivity = new WeakReference<GuideActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null once the activity has been collected, in which case the message is dropped.
            GuideActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == MSG_UPDATE) {
                    activity.updateData();
                }else if(msg.what == MSG_INIT_LOCAL){

                }else if(msg.what == MSG_INIT_NET){

                }
            }
        }
    }

    /**
     * Used by SplashActivity to launch this screen when no guide flag is stored for the current
     * version.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context,GuideActivity.class);
        return intent;
    }
}
