/*
 * Shows one member's profile, fetched for the user and dept ids passed in the launching Intent.
 * onCreate binds the views, reads the ids and creates the presenter, registering it as a lifecycle
 * observer. It then calls initData, which posts the request on MyHandler 200 ms later;
 * pull-to-refresh repeats that request. The presenter answers through the
 * ManagerHolderContract.View methods: onGetDeptUserInfoFinished stores the result in mDeptUserInfo
 * and, like showWaring, posts MSG_UPDATE so that updateData fills the views from that shared
 * field. onDestroy unbinds the views and drops pending handler work before the activity finishes.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DeptUserInfo;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.bean.QDeptUserInfo;
import cn.com.brirerel.party.arch.bean.ValidateResultBean;
import cn.com.brirerel.party.arch.contract.ManagerHolderContract;
import cn.com.brirerel.party.arch.presenter.ManagerHolderPresenter;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.List;

@Route(path = "/ui/user/detail")
public class DeptUserInfoActivity extends NormalBaseActivity implements ManagerHolderContract.View {
    /**
     * Message code that MyHandler turns into a call to updateData; the same code is posted after
     * both a successful load and a warning.
     */
    private static final int MSG_UPDATE = 101;
    private Activity mContext;
    private Unbinder mUnbinder;
    @BindView(R.id.iv_toolbar_left) ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left) TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
    @BindView(R.id.ll_toolbar_left) LinearLayout llToolbarLeft;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.iv_sex) ImageView ivSex;
    @BindView(R.id.tv_nation) TextView tvNation;
    @BindView(R.id.tv_xueli) TextView tvXueli;
    @BindView(R.id.tv_birthday) TextView tvBirthday;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_email) TextView tvEmail;
    @BindView(R.id.tv_party_enter_date) TextView tvPartyEnterDate;
    @BindView(R.id.tv_org) TextView tvOrg;
    @BindView(R.id.tv_party_duty) TextView tvPartyDuty;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    /**
     * Created in a field initializer with no explicit looper, so it runs on the looper of the
     * thread that constructs the activity.
     */
    private MyHandler myHandler=new MyHandler(this);
    private int userId;
    private int deptId;
    /**
     * Latest profile from the presenter; it stays null until a load succeeds, and while it is null
     * updateData blanks every field.
     */
    private DeptUserInfo mDeptUserInfo;
    ManBean manBean;

    @Override
    public void onOrganizeLoadFinished(List<OrganizeBean> organizeBeanList) {

    }

    @Override
    public void onUserLoadFinished(ManBeanPark manBeanPark) {

    }

    @Override
    public void showWaring(String msg) {
        // After the toast it posts MSG_UPDATE, so the views are redrawn from whatever
        // mDeptUserInfo currently holds, which blanks them if nothing has loaded yet.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),msg);
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {

        // The null check covers calls that arrive after unbind in onDestroy has set the bound
        // views to null.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetDeptUserInfoFinished(DeptUserInfo deptUserInfo) {
        // Only stores the result here; the views are written later, when MSG_UPDATE is handled on
        // the handler's looper.
        mDeptUserInfo=deptUserInfo;
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }


    @Override
    public void setValidateResult(ValidateResultBean reason) {

    }

    @Override public void setPresenter(ManagerHolderContract.Presenter presenter) {
        this.presenter=presenter;
    }

    ManagerHolderContract.Presenter presenter;

    /**
     * Static nested class, so queued messages reach the activity only through the weak reference;
     * a message is ignored once get() returns null.
     */
    private static class MyHandler extends Handler {
        //持有弱引用HandlerActivity,GC回收时会被回收掉.
        private final WeakReference<DeptUserInfoActivity> mActivity;

        private MyHandler(DeptUserInfoActivity activity) {
            mActivity=new WeakReference<DeptUserInfoActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DeptUserInfoActivity deptUserInfoActivity=mActivity.get();
            if(deptUserInfoActivity!=null){
                if(msg.what==MSG_UPDATE){
                    deptUserInfoActivity.updateData();
                }
            }
        }
    }
    /**
     * With no data, it clears every field and resets the icon to the man icon. Otherwise most
     * fields are overwritten only when the new value is non-empty, so a refresh keeps old text:
     * mobile "123" followed by an empty mobile still shows "123". The name, sex icon and both
     * dates are always set.
     */
    private void updateData(){
        if(mDeptUserInfo==null){
            tvName.setText(null);
            ivSex.setImageResource(R.drawable.icon_sex_man);
            tvNation.setText(null);
            tvXueli.setText(null);
            tvBirthday.setText(null);
            tvPhone.setText(null);
            tvEmail.setText(null);
            tvPartyEnterDate.setText(null);
            tvOrg.setText(null);
            tvPartyDuty.setText(null);
            return;
        }
        if(!TextUtils.isEmpty(mDeptUserInfo.getRealName())){
            tvName.setText(mDeptUserInfo.getRealName());
        } else {
            tvName.setText(null);
        }
        // equalsIgnoreCase is called on the literal, so a null sex name just compares false. The
        // first literal picks the man icon, the second picks the woman icon, and any other value
        // also falls back to the man icon.
        if("男".equalsIgnoreCase(mDeptUserInfo.getSexName())) {
            ivSex.setImageResource(R.drawable.icon_sex_man);
        } else if("女".equalsIgnoreCase(mDeptUserInfo.getSexName())){
            ivSex.setImageResource(R.drawable.icon_sex_woman);
        } else {
            ivSex.setImageResource(R.drawable.icon_sex_man);
        }
        if(!TextUtils.isEmpty(mDeptUserInfo.getNationName())){
            tvNation.setText(mDeptUserInfo.getNationName());
        }

        if(!TextUtils.isEmpty(mDeptUserInfo.getEducationName())){
            tvXueli.setText(mDeptUserInfo.getEducationName());
        }
        // Both dates go through DateUtil.getDateFormat and are set unconditionally, so whatever
        // that method returns for a missing date is shown.
        String birhtday= DateUtil.getDateFormat(mDeptUserInfo.getBirthday());
        tvBirthday.setText(birhtday);
        if(!TextUtils.isEmpty(mDeptUserInfo.getMobile())){
            tvPhone.setText(mDeptUserInfo.getMobile());
        }

        if(!TextUtils.isEmpty(mDeptUserInfo.getEmail())){
            tvEmail.setText(mDeptUserInfo.getEmail());
        }
        String partyEnterTime=DateUtil.getDateFormat(mDeptUserInfo.getPartyTime());
        tvPartyEnterDate.setText(partyEnterTime);
        if(!TextUtils.isEmpty(mDeptUserInfo.getDeptName())){
            tvOrg.setText(mDeptUserInfo.getDeptName());
        }
        if(!TextUtils.isEmpty(mDeptUserInfo.getPosName())){
            tvPartyDuty.setText(mDeptUserInfo.getPosName());
        }

    }

    /**
     * The order matters: setContentView must precede ButterKnife.bind, which looks the views up in
     * the decor view. getExtraData must run before initData so the request carries the ids, and
     * the UI setup needs the bound views.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dept_user_info);
        mContext=this;
        ARouter.getInstance().inject(this);
        mUnbinder=ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        getExtraData();
        presenter=new ManagerHolderPresenter(this);
        getLifecycle().addObserver(presenter);
        initCommonUI();
        initRefreshLayout();
        initData();

    }
    private void initRefreshLayout(){
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mRefreshLayout.setDistanceToTriggerSync(100);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }
    /**
     * Stops the spinner at once, so during the reload only progressBar, driven by startWaiting and
     * endWaiting, shows progress.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshDataListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override public void onRefresh() {
            mRefreshLayout.setRefreshing(false);
            initData();
        }
    };
    /**
     * The request runs 200 ms later on the handler, so removeCallbacksAndMessages in onDestroy
     * cancels it if it has not run yet. The token is read when the request runs, and nothing is
     * sent while presenter is null.
     */
    private void initData(){
        myHandler.postDelayed(new Runnable() {
            @Override public void run() {
                if(presenter!=null){
                    QDeptUserInfo.Builder builder=new QDeptUserInfo.Builder();
                    builder.withUserId(userId);
                    builder.withDeptId(deptId);
                    builder.withToken(ToolsUtil.readToken());
                    presenter.getDeptUserInfo(builder.build());
                }
            }
        },200);
    }
    /**
     * Missing extras default to 0, and the request is still sent with those zero ids.
     */
    private void getExtraData(){
        userId=getIntent().getIntExtra("user_id",0);
        deptId=getIntent().getIntExtra("dept_id",0);
    }
    @Override
    protected void onDestroy() {
        // unbind sets every bound view to null, so the next line must drop any queued MSG_UPDATE
        // or delayed request before it can reach updateData with null views.
        mUnbinder.unbind();
        myHandler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        // getRefWatcher may return null, which is checked before the destroyed activity is handed
        // to LeakCanary for watching.
        if (refWatcher!=null) refWatcher.watch(this);
        super.onDestroy();
    }
    private void initCommonUI(){
        tvToolbarTitle.setText("个人信息");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
    }
    /**
     * Only the toolbar's left area is wired to this method; a click there closes the screen.
     */
    @OnClick(R.id.ll_toolbar_left) public void onViewClicked(View view) {
        if(view.getId()==R.id.ll_toolbar_left){
            finish();
        }
    }
}
