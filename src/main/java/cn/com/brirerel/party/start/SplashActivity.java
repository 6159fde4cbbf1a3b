/*
 * Runs the launch screen and decides where to go next. onCreate shows the layout, registers with
 * AppManager and posts init onto iv_splash2, so init runs on the UI thread after onCreate returns.
 * init starts Bugly and reads the ACache key "_guide_" plus the version name that GuideActivity
 * writes. If the key is set, it schedules a jump home after 2100 ms; otherwise it opens
 * GuideActivity at once. The runnables and the handler reach the activity only through weak
 * references, and onDestroy removes all pending callbacks before unregistering the activity.
 */
package cn.com.brirerel.party.start;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.BootInfo;
import cn.com.brirerel.party.arch.utils.DebugTools;
import cn.com.brirerel.party.imageloader.ImageLoader;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;

import java.lang.ref.WeakReference;

public class SplashActivity extends Activity {

     private Context mContext;
     private ImageView iv_splash1;
     private ImageView iv_splash2;
     /**
      * The static class plus a weak reference means a delayed post does not keep a destroyed
      * activity reachable.
      */
     private MyRunnable runnable = new MyRunnable(this);
     private MyRunnable2 runnable2 = new MyRunnable2(this);
     public static class MyRunnable implements  Runnable {
          private WeakReference<SplashActivity> activityRef;
          public MyRunnable(SplashActivity activity) {
               this.activityRef = new  WeakReference<SplashActivity>(activity);
          }
          @Override
          public void run () {
               // Null after collection, in which case nothing runs.
               SplashActivity splashActivity = activityRef.get();
               if ( splashActivity != null){
                   splashActivity.exeRunnable();
               }
          }
    }
    public static class MyRunnable2 implements  Runnable {
        private WeakReference<SplashActivity> activityRef;
        public MyRunnable2(SplashActivity activity) {
            this.activityRef = new  WeakReference<SplashActivity>(activity);
        }
        @Override
        public void run () {
            SplashActivity splashActivity = activityRef.get();
            if ( splashActivity != null) {
                splashActivity.exeRunnable2();
            }
        }
    }
    private void exeRunnable2() {
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        // This is the same home route GuideActivity uses. finish removes the splash from the back
        // stack.
        ARouter.getInstance().build("/ui/home/page").withOptionsCompat(compat).navigation();
        finish();
    }

    private void exeRunnable() {
        // If bootInfo, its params, or the list is null or empty, the image load is skipped, but
        // the fade below still runs and reveals whatever iv_splash2 already shows.
        if (bootInfo != null && bootInfo.params != null && bootInfo.params.size() > 0) {
            ImageLoader.getImageLoader().displayImage(mContext,iv_splash2,bootInfo.params.get(0).url);
        }
        // The alpha goes from 0.2 to 1.0 over 100 ms. fillAfter keeps the view at full alpha once
        // the animation ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2F,1.0F);
        alphaAnimation.setDuration(100L);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view is made visible only when the fade starts, so it first appears at 0.2
                // alpha instead of popping in at full strength.
                iv_splash2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv_splash2.startAnimation(alphaAnimation);
    }

    private static class MyHandler extends Handler {
          private final WeakReference<SplashActivity> mActivity;

          private MyHandler(SplashActivity activity) {
               this.mActivity = new  WeakReference<SplashActivity>(activity);
          }

          @Override
          public void handleMessage(Message msg) {
               super.handleMessage(msg);
               SplashActivity activity = mActivity.get();
               if (activity != null) {

               }
          }
     }
     /**
      * The no-argument Handler binds to the looper of the constructing thread, which is the main
      * thread, because activities are instantiated there.
      */
     private MyHandler handler = new MyHandler(this);

     private static final String INSTANCE1 = "instance1";
     private static final String INSTANCE2 = "instance2";
     @Override
     protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          this.mContext = this;
          setContentView(R.layout.activity_splash);
          StatusBarUtil3.setTranslucentAndAssistActivity(this);
          AppManager.getAppManager().addActivity(this);
          iv_splash1 = (ImageView) findViewById(R.id.iv_splash1);
          iv_splash2 = (ImageView) findViewById(R.id.iv_splash2);

          // View.post queues init on the UI thread to run after this view is attached, which keeps
          // Bugly startup and the routing decision out of onCreate itself.
          iv_splash2.post(new Runnable() {
               @Override
               public void run() {
                    init();
               }
          });

     }
     private BootInfo bootInfo;
     private void init() {
          DebugTools.start("call  Bugly.init.init : ");
          LogUtil.e("PARTY_timeline_","Bugly.init。");
          Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
          DebugTools.end("end Bugly.init : ");
          //判断是否显示引导页
          String versionName = ToolsUtil.getVersionName(mContext);
          ACache aCache = ACache.get(NewPartyApplication.getContext());
          // Null or empty on a first launch of this version, because only GuideActivity.onResume
          // writes the key.
          String s = aCache.getAsString("_guide_"+versionName);
          // A value of "true" leads to the delayed home jump. A null, empty, "false" or "FALSE"
          // value opens the guide.
          if(!TextUtils.isEmpty(s) && !s.equalsIgnoreCase("false")){
               // runnable2 goes through the weak-reference handler, so onDestroy can cancel it if
               // the user leaves within the 2100 ms.
               handler.postDelayed(runnable2,2100);
          } else {
               startActivity(GuideActivity.newInstance(this));
               // Finishing here keeps the splash out of the back stack behind the guide.
               finish();
          }
     }

     @Override
     protected void onDestroy() {
          super.onDestroy();
          try {
               // The two named runnables are removed first, then every remaining callback and
               // message, before the fields are cleared.
               handler.removeCallbacks(runnable);
               handler.removeCallbacks(runnable2);
               handler.removeCallbacksAndMessages(null);
               runnable = null;
               runnable2 = null;
               // This pairs with the addActivity call in onCreate.
               AppManager.getAppManager().finishActivity(this);
               RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
               if (refWatcher != null) {
                    refWatcher.watch(this);
               }
          } catch (Exception e) {
               e.printStackTrace();
          }
     }

}
