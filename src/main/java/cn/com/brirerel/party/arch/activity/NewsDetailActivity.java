/*
 * Shows one news item by hosting a NewsDetailFragment in fl_fragment_container, filled either from
 * intent extras or from a MobLink scene. onCreate reads the BUSINESS_TYPE and NEWSBEAN extras. A
 * fragment is added only when the type equals COMMON_NEWS_DETAIL (ignoring case) and a bean is
 * present, and one already held by the fragment manager is reused. onReturnSceneData can later
 * replace that fragment with one built from the scene's "id". On back, the home page route is
 * opened when HomePageActivity.instance is null, and onDestroy unbinds the views and removes the
 * activity from AppManager.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.fragment.NewsDetailFragment;
import cn.com.brirerel.party.arch.utils.ActivityUtils;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.squareup.leakcanary.RefWatcher;

import java.util.Map;
import java.util.Set;

/**
 * ARouter opens this activity through this path.
 */
@Route(path = "/ui/news/detail")
public class NewsDetailActivity extends NormalBaseActivity implements SceneRestorable {

    /**
     * Holds this activity; it is later passed to Tools.createOptions and
     * NewPartyApplication.getRefWatcher.
     */
    private Context mContext;


    /**
     * Kept so onDestroy can release the view bindings.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;
    private String type;
    private NewsBean newsBean;


    /**
     * Set to true in onReturnSceneData.
     */
    private boolean isScene = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_common);
        // Must follow setContentView, because binding looks up fl_fragment_container in the
        // inflated layout.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        getExtraData();
        LogUtil.e("ming007", "NewsDetailActivity.java onCreate ");
        // A null or empty type, for example when BUSINESS_TYPE is missing, leaves the container
        // empty; scene data can still fill it later.
        if (!TextUtils.isEmpty(type)) {
            initView();

        }

    }

    private void initView() {


        if (type.equalsIgnoreCase("COMMON_NEWS_DETAIL")) {
            if (newsBean != null) {
                // After recreation the fragment manager restores the earlier fragment into the
                // container, so looking it up first prevents a second copy from being added on
                // top.
                newsDetailFragment = (NewsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);

                if (newsDetailFragment == null) {
                    newsDetailFragment = NewsDetailFragment.newInstance(newsBean, type);
                    ActivityUtils.addFragmentToActivity(
                            getSupportFragmentManager(), newsDetailFragment, R.id.fl_fragment_container);
                }
            }
        }


    }

    NewsDetailFragment newsDetailFragment;

    private void getExtraData() {


        if (getIntent() != null) {
            // getStringExtra returns null when the key is absent, which makes onCreate skip
            // initView.
            type = (String) getIntent().getStringExtra("BUSINESS_TYPE");
            newsBean = (NewsBean) getIntent().getSerializableExtra("NEWSBEAN");
        }

    }


    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy releases the container reference; a second unbind would
        // throw.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        // The watcher may be null, in which case no leak check runs; otherwise the destroyed
        // activity is reported if it stays reachable.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Replacing the stored intent first makes getIntent, and therefore MobLink, see the new
        // intent rather than the one that started the activity.
        setIntent(intent);
        //接收到新 Intent 后，调用该方法告知 MobLink 解析新 Intent
        MobLink.updateNewIntent(getIntent(), this);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; the check below then decides whether the home page
        // must be opened, for example when this page was reached directly with no home page alive.
        super.onBackPressed();

        if (HomePageActivity.instance == null) {
            enterStartActivity();
        }

    }

    private void enterStartActivity() {
        // These options built from mContext are attached to the navigation to the home page route.
        ActivityOptionsCompat options = Tools.createOptions(mContext);

        Postcard postcard = ARouter.getInstance()
                .build("/ui/home/page")
                .withOptionsCompat(options);

        // Navigation starts from the Postcard; finish is then called on this already-finishing
        // activity.
        postcard.navigation();
        finish();
    }


    @Override
    public void onReturnSceneData(Scene scene) {


        isScene = true;
        LogUtil.e("ming007", "HomePageActivity.java onReturnSceneData");
        if (scene != null) {


            if (scene.getParams() != null) {


                // Raw types are used, so each key and value is cast to String below; a non-String
                // entry throws ClassCastException.
                Set entrys = scene.getParams().entrySet();

                //遍历Map类型的自带子类entrySet
                for (Object e : entrys) {
                    String key = (String) ((Map.Entry) e).getKey();
                    String value = (String) ((Map.Entry) e).getValue();


                    // Logs every parameter; the loop changes no state.
                    LogUtil.e("ming007", "scene.getParams() key = " + key + " value = " + value);

                }
                // Only a non-empty "id" rebuilds the page. It becomes the lgcSn of a new NewsBean,
                // and type is forced to COMMON_NEWS_DETAIL. Any fragment already in the container
                // is replaced by one for the new news.
                if (scene.getParams().containsKey("id")) {

                    String expire_date = (String) scene.getParams().get("id");//每个value都是String类型就直接强转
                    LogUtil.e("ming007", "HomePageActivity.java id = " + expire_date);
                    if (!TextUtils.isEmpty(expire_date)) {
                        type = "COMMON_NEWS_DETAIL";
                        newsBean = new NewsBean.Builder().withLgcSn(expire_date).build();
                        newsDetailFragment = NewsDetailFragment.newInstance(newsBean, type);
                        // Uses replace rather than add, so the container ends up with only the
                        // scene's fragment; commit throws if it runs after the activity state has
                        // been saved.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_fragment_container, newsDetailFragment)
                                .commit();

                    }
                }
            } else {
                // With no params, nothing changes beyond isScene being set.
                LogUtil.e("ming007", "HomePageActivity.java scene.getParams()  =  null");

            }
        } else {
            LogUtil.e("ming007", "HomePageActivity.java scene =  null");
        }
    }


}
