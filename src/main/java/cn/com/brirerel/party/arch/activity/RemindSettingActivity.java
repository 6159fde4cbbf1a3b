/*
 * Shows and changes the user's reminder setting. The tb_remind toggle reflects the noticeStatus of
 * the UserBean cached under user_bean in ACache. Tapping the toggle uploads its new checked state,
 * with the stored token, through the WorkPlanPresenter. When the presenter reports the upload
 * result, the cached noticeStatus is flipped and saved, and a message to MyHandler makes initData
 * reload the toggle from the cache. The cache is the state shared by the tap, the result callback
 * and the redraw.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.QRemindUpload;
import cn.com.brirerel.party.arch.bean.RemindBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.bean.WorkPlanBeanPark;
import cn.com.brirerel.party.arch.bean.WorkPlanDetailBean;
import cn.com.brirerel.party.arch.contract.WorkPlanContract;
import cn.com.brirerel.party.arch.presenter.WorkPlanPresenter;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;
import cn.com.openlibrary.picker.ucrop.util.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;

/**
 * Describe:提醒设置页。
 */
@Route(path = "/ui/remind_setting")
public class RemindSettingActivity extends NormalBaseActivity implements WorkPlanContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout mLlToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tb_party_meeting)
    ToggleButton mTbPartyMeeting;
    @BindView(R.id.tb_branch_meeting)
    ToggleButton mTbBranchMeeting;
    @BindView(R.id.tb_heart_talk)
    ToggleButton mTbHeartTalk;
    @BindView(R.id.tb_party_course)
    ToggleButton mTbPartyCourse;
    @BindView(R.id.tb_party_activity)
    ToggleButton mTbPartyActivity;
    @BindView(R.id.tb_remind)
    ToggleButton tbRemind;

    /**
     * Created in onCreate and replaced by setPresenter.
     */
    WorkPlanContract.Presenter mPresenter;

    /**
     * Kept so onDestroy can look up the RefWatcher.
     */
    private Activity mContext;
    private static final int MSG_UPDATE = 101;
    private Unbinder mUnbinder;
    // 使用弱引用Handler
    private MyHandler handler = new MyHandler(this);
    /**
     * Stored by setLoadWorkPlanRemindData; initData reads only the cache, not this field.
     */
    private RemindBean remindData;


    /**
     * Static, with a weak reference; a message for a collected activity is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<RemindSettingActivity> mActivity;

        private MyHandler(RemindSettingActivity activity) {
            this.mActivity = new WeakReference<RemindSettingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RemindSettingActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == MSG_UPDATE) {
                    activity.updateData();
                }
            }
        }
    }

    @Override
    public void setWorkPlanData(WorkPlanBeanPark data) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void setWorkPlanDetialData(WorkPlanDetailBean data) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    /**
     * Keeps the loaded data and posts a redraw to the main thread.
     */
    @Override
    public void setLoadWorkPlanRemindData(RemindBean data) {
        this.remindData = data;
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    /**
     * Flips the cached noticeStatus whatever the result string says: 0 becomes 1 and any other
     * value becomes 0. Example: the cache holds 1, the user unchecks the toggle and 0 is uploaded;
     * when the result arrives, the cache becomes 0 and the redraw leaves the toggle unchecked.
     */
    @Override
    public void setUploadWorkPlanRemindResult(String result) {
        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        if (userBean.getNoticeStatus() == 0) {
            userBean.setNoticeStatus(1);
        } else {
            userBean.setNoticeStatus(0);
        }
        ACache.get(NewPartyApplication.getContext()).put("user_bean", userBean);
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(
                NewPartyApplication.getContext(), msg);
    }

    @Override
    public void setPresenter(WorkPlanContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * A redraw is just a reload from the cache.
     */
    private void updateData() {
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_remind_setting);
        mUnbinder = ButterKnife.bind(this); // 绑定到Activity
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        // initView needs the bound views, so it runs after ButterKnife.bind.
        initView();
        mPresenter = new WorkPlanPresenter(this);
        getLifecycle().addObserver(mPresenter);

        // Sets the toggle from the cache before any server data arrives.
        initData();
    }

    private void initData() {

        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        // Only status 1 checks the toggle; any other value leaves it unchecked.
        if (userBean.getNoticeStatus()==1) {
            tbRemind.setChecked(true);
        } else {
            tbRemind.setChecked(false);
        }

    }

    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setText(R.string.str_remind_setting);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.ll_toolbar_left, R.id.tb_remind, R.id.tb_party_meeting, R.id.tv_toolbar_left,
            R.id.tb_party_activity, R.id.tb_party_course, R.id.tb_branch_meeting, R.id.tb_heart_talk})
    public void onViewClicked(View view) {
        // A tap that Utils.isFastDoubleClick judges too close to the previous one is dropped for
        // every bound view.
        if (Utils.isFastDoubleClick()) {
            if (view.getId() == R.id.tb_remind) {
                // The dropped tap already flipped the toggle, so it is reset from the cache.
                initData();
            }
            return;
        }
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.ll_toolbar_left:
            case R.id.tv_toolbar_left:
                doFinish();
                break;
            case R.id.tb_party_meeting:

                break;
            case R.id.tb_branch_meeting:

                break;
            case R.id.tb_heart_talk:

                break;
            case R.id.tb_party_course:

                break;
            case R.id.tb_party_activity:

                break;
            case R.id.tb_remind:
                // The toggle has already changed state when this click runs, so isChecked gives
                // the newly requested value: checked sends 1 and unchecked sends 0.
                if (mPresenter != null) {
                    QRemindUpload.Builder remind = new QRemindUpload.Builder();
                    String token = ToolsUtil.readToken();
                    remind.withToken(token);
                    remind.withStatus(tbRemind.isChecked() ? 1 : 0);

                    QRemindUpload qRemindUpload = remind.build();
                    mPresenter.uploadWorkPlanRemind(qRemindUpload);
                }
                break;
        }
    }

    private void doFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views, then removes queued messages so no updateData runs against released
        // views. If a RefWatcher is available, it then watches this activity for leaks.
        mUnbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);//得到RefWatcher来监控我们的Activity
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }
}
