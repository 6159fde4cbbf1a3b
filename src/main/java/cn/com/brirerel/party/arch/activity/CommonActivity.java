/*
 * Hosts one fragment, chosen by the BUSINESS_TYPE intent extra (matched ignoring case), in a
 * single container. The possible fragments are study notes, approval query, approval detail, news
 * release, courseware selection and document preview. The type and its optional payloads are read
 * in onCreate before the choice is made. A type that needs a payload adds nothing when the payload
 * is missing, and an empty or unknown type leaves the container empty. Each branch first reuses a
 * fragment already in the container, as after recreation, and adds a new one only when none is
 * there. On Back, if no home page instance exists, it opens the home page.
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
import cn.com.brirerel.party.arch.bean.ApproveQueryBean;
import cn.com.brirerel.party.arch.bean.CourseWareBeanPark;
import cn.com.brirerel.party.arch.bean.DocInfo;
import cn.com.brirerel.party.arch.bean.TodoBean;
import cn.com.brirerel.party.arch.fragment.ApproveDetailFragment;
import cn.com.brirerel.party.arch.fragment.ApproveQueryFragment;
import cn.com.brirerel.party.arch.fragment.CommonInputFragment;
import cn.com.brirerel.party.arch.fragment.CourseWareSelectFragment;
import cn.com.brirerel.party.arch.fragment.DocDisplayFragment;
import cn.com.brirerel.party.arch.fragment.NewsReleaseFragment;
import cn.com.brirerel.party.arch.utils.ActivityUtils;
import cn.com.brirerel.party.arch.utils.AndroidBug5497Workaround;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mob.moblink.MobLink;
import com.squareup.leakcanary.RefWatcher;

/**
 * 搭建一个通用组件Activity
 * <p>
 * 按 BUSINESS_TYPE 加载对应的 Fragment
 */

@Route(path = "/ui/common")
public class CommonActivity extends NormalBaseActivity {

    /**
     * Null when the intent has no BUSINESS_TYPE extra; onCreate then skips initView.
     */
    private String type;

    private Unbinder mUnbinder;

    private Context mContext;

    private TodoBean todoBean;

    private ApproveQueryBean approveQueryBean;

    private DocInfo docInfo;

    CommonInputFragment commonInputFragment;

    ApproveQueryFragment approveQueryFragment;

    ApproveDetailFragment approveDetailFragment;

    NewsReleaseFragment newsReleaseFragment;

    CourseWareSelectFragment courseWareSelectFragment;

    DocDisplayFragment docDisplayFragment;

    @BindView(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_common);

        // Binding comes after setContentView because the generated binding searches the window's
        // decor view for the container.
        mUnbinder = ButterKnife.bind(this);

        // Registered here and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);

        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        AndroidBug5497Workaround.assistActivity(this);

        /**
         * 获取传递过来的数据
         */
        getExtraData();

        LogUtil.e("devlog", "HomePageActivity.java onCreate ");

        // This guard also keeps initView from calling equalsIgnoreCase on a null type.
        if (!TextUtils.isEmpty(type)) {
            /**
             * 处理打开组件
             */
            initView();
        }
    }


    private void initView() {
        if (type.equalsIgnoreCase("COMMON_STUDY_NOTES")) {
            if (todoBean != null) {
                // After a restore the fragment manager already holds the fragment, so reusing it
                // avoids stacking a second copy in the same container.
                commonInputFragment = (CommonInputFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
                if (commonInputFragment == null) {
                    commonInputFragment = CommonInputFragment.newInstance(todoBean, type);
                    ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), commonInputFragment, R.id.fl_fragment_container);
                }
            }
        } else if (type.equalsIgnoreCase("COMMON_APPROVE_QUERY")) {
            approveQueryFragment = (ApproveQueryFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
            if (approveQueryFragment == null) {
                approveQueryFragment = ApproveQueryFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), approveQueryFragment, R.id.fl_fragment_container);
            }
        } else if (type.equalsIgnoreCase("COMMON_APPROVE_DETAIL")) {
            if (approveQueryBean != null) {
                approveDetailFragment = (ApproveDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
                if (approveDetailFragment == null) {
                    approveDetailFragment = ApproveDetailFragment.newInstance(approveQueryBean);
                    ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), approveDetailFragment, R.id.fl_fragment_container);
                }
            }
        } else if (type.equalsIgnoreCase("COMMON_NEWS_RELEASE")) {
            newsReleaseFragment = (NewsReleaseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
            if (newsReleaseFragment == null) {
                newsReleaseFragment = NewsReleaseFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), newsReleaseFragment, R.id.fl_fragment_container);
            }
        } else if (type.equalsIgnoreCase("COMMON_COURSEWARE_SELECT")) {
            // Unlike the other payloads, the courseware list is read only for this type; it may be
            // null and is passed on as it is, with a null first argument.
            CourseWareBeanPark courseWareBeanParkList = (CourseWareBeanPark) getIntent().getSerializableExtra("select_courseware_list_key");
            courseWareSelectFragment = (CourseWareSelectFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
            if (courseWareSelectFragment == null) {
                courseWareSelectFragment = CourseWareSelectFragment.newInstance(null, courseWareBeanParkList);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), courseWareSelectFragment, R.id.fl_fragment_container);
            }
        } else if (type.equalsIgnoreCase("COMMON_DOC_PREVIEW")) {
            if (docInfo != null) {
                docDisplayFragment = (DocDisplayFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
                if (docDisplayFragment == null) {
                    docDisplayFragment = DocDisplayFragment.newInstance(docInfo);
                    ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), docDisplayFragment, R.id.fl_fragment_container);
                }
            }
        }
    }

    private void getExtraData() {
        // Extras that are absent come back as null, so the payload fields are null unless the
        // caller supplied them.
        if (getIntent() != null) {
            type = getIntent().getStringExtra("BUSINESS_TYPE");
            todoBean = (TodoBean) getIntent().getSerializableExtra("TODOBEAN");
            approveQueryBean = (ApproveQueryBean) getIntent().getSerializableExtra("APPROVEQUERY");
            docInfo = (DocInfo) getIntent().getSerializableExtra("DOCINFO");
        }
    }

    @Override
    protected void onDestroy() {
        // The views are unbound before super.onDestroy, after which the bound container field is
        // null.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; type is not read again, so
        // the fragment shown stays the same.
        setIntent(intent);
        // 接收魔窗相关回调
        MobLink.updateNewIntent(getIntent(), this);
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, and the home page check follows it.
        super.onBackPressed();
        // A null static instance means the home page is not open, so Back would otherwise leave
        // the app with no home screen.
        if (HomePageActivity.instance == null) {
            /**
             * 如果没有打开主页面，点返回键进入主页面
             */
            enterStartActivity();
        }
    }

    private void enterStartActivity() {
        // Opens the home page route through ARouter with transition options from Tools, then
        // finishes this activity.
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/home/page").withOptionsCompat(options).navigation();
        finish();
    }
}
