/*
 * Shows the signed-in user's name, role, avatar and member badge, and lists entries that each open
 * another screen by ARouter path. The presenter and a main-looper Handler are created in onCreate.
 * User info is requested on every resume and on pull-to-refresh while a presenter exists.
 * onGetUserInfoFinished stores the UserBean in ACache under "user_bean" and posts MSG_UPDATE,
 * whose handling reads that cache entry back and fills the views. The layout root is inflated once
 * and reused when the view is recreated, and onDestroyView releases the bindings and drops pending
 * updates.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.ActivityWithUserBeanPark;
import cn.com.brirerel.party.arch.bean.PrefixConfigBean;
import cn.com.brirerel.party.arch.bean.ReportBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.bean.UserHistoryPark;
import cn.com.brirerel.party.arch.bean.VersionBean;
import cn.com.brirerel.party.arch.contract.SettingContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.SettingPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**
 * 用户设置页
 */

public class SettingFragment extends LazyFragment<InfoEntity> implements SettingContract.View {
    public static final int REQUEST_CODE_HEAD_PORTRAIT_URL = 0x15;
    public static final int HEAD_PORTRAIT_SIZE = 50;
    /**
     * The only message code MyHandler acts on; any other code is ignored.
     */
    public static final int MSG_UPDATE = 0x101;
    @BindView(R.id.tv_personal_info)
    TextView tvPersonalInfo;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.stv_app_share)
    SuperTextView stvAppShare;
    @BindView(R.id.stv_my_history)
    SuperTextView stvMyHistory;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.stv_my_org)
    SuperTextView stvMyOrg;
    @BindView(R.id.stv_enterprise)
    SuperTextView stvEnterprise;
    @BindView(R.id.iv_head_duty)
    CircleImageView ivHeadDuty;
    @BindView(R.id.stv_my_download)
    SuperTextView stvMyDownload;
    @BindView(R.id.stv_app_about)
    SuperTextView stvAppAbout;
    @BindView(R.id.stv_app_feedback)
    SuperTextView stvAppFeedback;
    @BindView(R.id.stv_my_report)
    SuperTextView stvMyReport;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * unbinder holds the binding made in initViews and is released in onDestroyView.
     */
    Unbinder unbinder, unbinder1;
    /**
     * Set in onAttach and used only to build the transition options for navigation.
     */
    Activity activity;
    /**
     * Points at the fragment from the latest getInstance call; onDestroy clears it only if it
     * still points at the fragment being destroyed, so destroying an older fragment does not clear
     * a newer one's reference.
     */
    private static SettingFragment instance;

    /**
     * Created in getExtra unless setPresenter already supplied one, and nulled in onDestroy, which
     * is why most callers check it for null first.
     */
    private SettingContract.Presenter mPresenter;

    private MyHandler myHandler;


    /**
     * Builds a new fragment on every call and overwrites the static reference; it never returns an
     * existing one.
     */
    public static SettingFragment getInstance() {
        instance = new SettingFragment();
        return instance;
    }


    /**
     * Unlike the other callers, this does not check mPresenter, so it may only be called between
     * onCreate and onDestroy.
     */
    public void reload() {
        mPresenter.getUserInfo();
    }

    /**
     * The spinner is hidden at once, so it does not track the request it starts.
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshLayout.setRefreshing(false);
            if (mPresenter != null) {
                mPresenter.getUserInfo();
            }
        }
    };


    private String _language = "Auto";


    /**
     * Static, holding the fragment only weakly, so queued messages do not keep a destroyed
     * fragment alive. Bound to the main looper, so updateData touches views on the UI thread
     * whichever thread posts the message.
     */
    static class MyHandler extends Handler {
        WeakReference<SettingFragment> mWeakFragment;

        MyHandler(SettingFragment fragment) {
            // getContext must be non-null here, so the handler can only be built while the
            // fragment is attached; getExtra calls this from onCreate, which runs after onAttach.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SettingFragment fragment = mWeakFragment.get();
            // Skips the update once the fragment is collected or its view destroyed, because the
            // bound view fields are null after unbind.
            if (fragment != null && fragment.getView() != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        fragment.updateData();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Reads the cached bean rather than a parameter. With no cached bean, the name, avatar and
     * badge stay as they were and only the role text is cleared. A role name of "Secretary" is
     * shown as "(Secretary)".
     */
    private void updateData() {
        UserBean data = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");

        // The name is shown only when a username exists. A null real name shows as empty text.
        if (data != null && !TextUtils.isEmpty(data.getUsername())) {
            tvName.setText(data.getRealName() == null ? "" : data.getRealName());
        }

        if (data != null && !TextUtils.isEmpty(data.getRoleName())) {
            tvPost.setText("(" + data.getRoleName() + ")");
        } else {
            tvPost.setText(null);
        }

        if (data != null && !TextUtils.isEmpty(data.getProfile())) {
            setHeadPortrait(data.getProfile());
        }

        if (data != null && !TextUtils.isEmpty(data.getMobile()) && data.getMobile().equalsIgnoreCase(getString(R.string.s13800000000))) {
        }

        // A status other than 1 or 2 leaves the badge's visibility unchanged.
        if (data != null && data.getPartyStatus() == 1) {
            //如果是正常党员，则显示党员图标
            ivHeadDuty.setVisibility(View.VISIBLE);
        } else if (data != null && data.getPartyStatus() == 2) {
            //如果非正常党员则隐藏该图标
            ivHeadDuty.setVisibility(View.GONE);
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws.
        activity = ((Activity) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the presenter and handler exist before any view is built or onResume runs.
        getExtra();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        if (mPresenter != null) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // root outlives the view, so it is detached from its old container here; otherwise
        // returning it from initViews again would add a view that still has a parent.
        if (null != root && root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        super.onDestroyView();
        unbinder.unbind();
        // Drops a queued update; the getView check in MyHandler also covers a message already
        // being handled.
        myHandler.removeMessages(MSG_UPDATE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void initData() {
    }

    private void getExtra() {
        if (mPresenter == null)
            mPresenter = new SettingPresenter(this);
        // A new handler is made on each onCreate and holds this fragment only weakly.
        myHandler = new MyHandler(this);
    }

    private View root;

    @Override
    protected View initViews(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; later calls bind the same root again.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_setting_my,
                    container, false);
        }

        // Rebinds on every view creation, overwriting unbinder, and pairs with unbind in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        initRefreshLayout();

        // The role switch entry is hidden whatever the user data holds.
        stvEnterprise.setVisibility(View.GONE);

        return root;
    }

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        refreshLayout.setDistanceToTriggerSync(100);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(mRefreshDataListener);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {
    }

    public static SettingFragment newInstance() {
        // Goes through getInstance, so the static instance refers to the most recently
        // created fragment until it is destroyed. The arguments bundle is empty.
        SettingFragment fragment = getInstance();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onMeetingWithUserFinished(ActivityWithUserBeanPark ActivityWithUserBeanPark) {

    }

    @Override
    public void onGetUserInfoFinished(UserBean userBean) {
        // The bean is cached before the message is posted so that updateData reads this new value.
        ACache.get(NewPartyApplication.getContext()).put("user_bean", userBean);
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }


    @Override
    public void refreshData(InfoEntity infoEntity) {

    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    /**
     * Uses the application context, so the toast does not depend on this fragment being attached.
     */
    @Override
    public void showWaring(String message) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
    }

    @Override
    public void showWaring(String message, View LayoutId, View onClickListener) {

    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        // Replaces any presenter; getExtra only creates one when none is set.
        mPresenter = presenter;
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }


    @OnClick({R.id.tv_personal_info, R.id.tv_setting, R.id.iv_head_portrait, R.id.stv_app_share, R.id.stv_my_history, R.id.stv_my_org, R.id.stv_enterprise, R.id.stv_my_download, R.id.stv_app_about, R.id.stv_app_feedback, R.id.stv_my_report})
    public void onViewClicked(View view) {

        // Built once per click from the attached activity and shared by whichever route is chosen.
        ActivityOptionsCompat options = Tools.createOptions(activity);

        switch (view.getId()) {
            case R.id.tv_personal_info:
            // The text and avatar both open the personal info screen; only this route passes the
            // activity to navigation.
            case R.id.iv_head_portrait:
                //个人信息
                ARouter.getInstance().build("/ui/personal_info")
                        .withOptionsCompat(options)
                        .navigation(getActivity());
                break;
            case R.id.tv_setting:
                //设置
                ARouter.getInstance().build("/ui/setting")
                        .withOptionsCompat(options)
                        .navigation();
                break;
            case R.id.stv_app_share:
                //应用分享 默认取慕课网
                ARouter.getInstance().build("/ui/web/mooc")
                        .withOptionsCompat(options)
                        .navigation();
                break;
            case R.id.stv_my_history:
                //学习记录
                ARouter.getInstance().build("/ui/my/history")
                        .withOptionsCompat(options)
                        .navigation();
                break;
            case R.id.stv_my_org:
                //组织生活
                ARouter.getInstance().build("/ui/orgnize/detail")
                        .withOptionsCompat(options)
                        .navigation();
                break;
            case R.id.stv_enterprise:
                //切换角色
                ARouter.getInstance().build("/ui/switch")
                        .withOptionsCompat(options)
                        .navigation();
                break;
            case R.id.stv_my_download:
                //我的下载
                ARouter.getInstance().build("/ui/download")
                        .withOptionsCompat(options)
                        .navigation();
                break;
            case R.id.stv_app_about:
                //关于应用
                ARouter.getInstance().build("/ui/about")
                        .withOptionsCompat(options)
                        .navigation();
                break;
            case R.id.stv_app_feedback:
                //意见反馈
                ARouter.getInstance().build("/ui/feedback")
                        .withOptionsCompat(options)
                        .navigation();
                break;
            case R.id.stv_my_report:
                //我的报告
                ARouter.getInstance().build("/ui/my/report")
                        .withOptionsCompat(options)
                        .navigation();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying data updates the avatar; requestCode and resultCode are not checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String url = data.getStringExtra("head_portrait_url");
            setHeadPortrait(url);
        }
    }


    /**
     * The image URL is the prefix from GreenDaoTools followed by the given path, so a path such as
     * avatars/1.png is appended as is; a failed load shows the default head portrait drawable.
     */
    public void setHeadPortrait(String url) {
        RequestOptions mRequestOptions = new RequestOptions()
                .error(R.drawable.img_head_portrait);
        Glide.with(NewPartyApplication.getContext()).load(GreenDaoTools.getHttpPrefix() + url).apply(mRequestOptions).into(ivHeadPortrait);
    }

    @Override
    public void onIdeaFeedbackSuccess() {

    }

    @Override
    public void onUpdateVersion(VersionBean version, int versionCode, String channel) {

    }

    @Override
    public void onGetPrefixConfigFinished(List<PrefixConfigBean> prefixConfigList) {

    }

    @Override
    public void onGetUserReportFinished(List<ReportBean> reportList) {

    }

    @Override
    public void onGetUserHistory(UserHistoryPark userHistoryPark) {
    }
}
