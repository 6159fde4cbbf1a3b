/*
 * Shows one courseware: a list with a header row for the courseware and one row per attachment,
 * plus an embedded video player that plays a chosen attachment. The courseware arrives in one of
 * two ways: as a serialized bean in the launching intent, or, when an id is passed, from the
 * presenter, which answers through setData or showWaring. Either path posts MSG_UPDATE to a weakly
 * held handler, whose updateData rebuilds the list, optionally starts the requested video and
 * shows or hides the approval banner. Player callbacks and the activity lifecycle keep the
 * player's window, fullscreen and floating modes in step with the screen.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.QUpdateProcessBean;
import cn.com.brirerel.party.arch.contract.CourseWareDetailContract;
import cn.com.brirerel.party.arch.presenter.CourseWareDetailPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：课件详情
 */
@Route(path = "/ui/courseware/detail")
public class CoursewareDetailActivity extends NormalBaseActivity implements
        SuperPlayerView.PlayerViewCallback,
        CourseWareDetailContract.View {

    private static final String TAG = CoursewareDetailActivity.class.getSimpleName().toString();

    /**
     * Intent extra keys read by initExtraData; a non-empty courseware id means the presenter loads
     * the data, otherwise the bean under COURSE_WARE_DETAIL_BEAN_KEY is shown as passed.
     */
    public static final String COURSEWARE_ID_KEY = "courseware_id_key";
    public static final String COURSEWARE_VIDEO_TO_PLAY_POSITION_KEY = "courseware_video_to_play_position_key";// 要播放的视频位置
    public static final String COURSE_ID_KEY = "course_id_key";
    public static final String FROM_BUSINESS_KEY = "from_business_key";// 区分是从哪里进入
    /**
     * Value of FROM_BUSINESS_KEY that makes initData also report learning progress through the
     * presenter.
     */
    public static final int FROM_COURSE_DETAIL = 1;// 从课程详情进入
    public static final String COURSE_WARE_DETAIL_BEAN_KEY = "course_ware_detail_bean_key";
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.superPlayerView)
    SuperPlayerView mSuperPlayerView;
    @BindView(R.id.layout_player)
    RelativeLayout mLayoutPlayer;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    private CommonRecyclerViewAdapter mRecyclerViewAdapter;
    private RelativeLayout rl_news_approve_prompt;
    private TextView tv_news_approve_progress;
    private Activity mContext;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout mLlToolbarLeft;
    private Unbinder mUnbinder;
    private CourseWareDetailContract.Presenter mPresenter;
    /**
     * Current courseware, replaced by the intent extra (possibly null), by setData, or by an empty
     * bean in showWaring; every list, play and approval step reads it.
     */
    private CourseWareDetailBean mCourseWareDetailBean = new CourseWareDetailBean();
    private String courseware_id;
    /**
     * The default is overwritten in initExtraData by the STATE extra, so it becomes null when that
     * extra is absent, and a null or empty value hides the approval banner.
     */
    private String flowStatus = "COMPLT";
    private String course_id;
    public int from_business_value;
    /**
     * Attachment index to auto-play once data arrives; -1, also the intent default, means play
     * nothing.
     */
    private int video_to_play_position = -1;

    /**
     * 播放视频
     * @param position
     */
    private void videoPlay(int position) {
        // The row highlight is refreshed before playback starts; position must be a valid
        // attachment index, since get(position) below throws otherwise.
        updateSelectedItemUI(position);
        AttachBean attachBean = mCourseWareDetailBean.getAttachs().get(position);
        SuperPlayerModel model = new SuperPlayerModel();
        // The full URL is the GreenDaoTools prefix followed directly by the attachment path, with
        // no separator added between them.
        String url = GreenDaoTools.getHttpPrefix() + attachBean.getAtchPath();
        LogUtil.e("PARTY_", "videoPlay : " + url);
        model.videoURL = url;
        mSuperPlayerView.playWithMode(model);
    }

    /**
     * 更新播放项的状态
     * @param position
     */
    private void updateSelectedItemUI(int position) {
        // Exactly one attachment ends up selected: with three attachments and position 1 the flags
        // become false, true, false, and a position outside the range clears them all.
        for (int i = 0; i < mCourseWareDetailBean.getAttachs().size(); i++) {
            AttachBean attachBean = mCourseWareDetailBean.getAttachs().get(i);
            if(i == position){
                attachBean.setSelected(true);
            }else{
                attachBean.setSelected(false);
            }
        }
        // Whole list is refreshed because any row's flag may have changed.
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 隐藏非播放界面
     */
    @Override
    public void hideViews() {
        // Reached through PlayerViewCallback and leaves only the player layout on screen;
        // showViews restores the same two views.
        mLayoutToolbar.setVisibility(View.GONE);
        mRecycler.setVisibility(View.GONE);
    }

    /**
     * 显示非播放界面
     */
    @Override
    public void showViews() {
        mLayoutToolbar.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * 退出
     */
    @Override
    public void onQuit(int playerType) {
        // Player types 3 and 1 both reset the player and close the screen; any other value leaves
        // the activity open and the player untouched.
        if(playerType == 3){
            mSuperPlayerView.resetPlayer();
            doFinish();
        }else if(playerType == 1){
            mSuperPlayerView.resetPlayer();
            doFinish();
        }
    }

    /**
     * All three parts of the toolbar back control close the screen; the binding class routes their
     * clicks here.
     */
    @OnClick({R.id.ll_toolbar_left,R.id.iv_toolbar_left,R.id.tv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
            case R.id.iv_toolbar_left:
            case R.id.tv_toolbar_left:
                doFinish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife binds the fields below.
        setContentView(R.layout.activity_courseware_detail);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mUnbinder = ButterKnife.bind(this);
        // Registered with AppManager here and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        ToolsUtil.withSofia(this,true,true,null).statusBarBackgroundAlpha(0);
        // Order matters: extras are read first, initView creates the adapter and player settings,
        // and only then may initData post MSG_UPDATE, whose updateData needs that adapter.
        initExtraData();
        initView();
        initData();
    }

    private void initData() {
        // A non-empty id means fetch through the presenter; otherwise the bean taken from the
        // intent is displayed directly.
        if (!TextUtils.isEmpty(courseware_id)) {
            mPresenter = new CourseWareDetailPresenter(this);
            // The presenter is attached as a lifecycle observer so it receives this activity's
            // lifecycle events.
            getLifecycle().addObserver(mPresenter);
            mPresenter.loadData(courseware_id);
        } else {
            if (mCourseWareDetailBean != null) {
                // The update is posted rather than called, so updateData runs on a later pass of
                // the handler's looper, after onCreate returns.
                handler.obtainMessage(MSG_UPDATE).sendToTarget();
            }
        }
        // Progress is reported only when launched from the course detail screen and a presenter
        // exists, which in turn needs a non-empty courseware id; it is sent alongside the detail
        // load, not after it.
        if(from_business_value == FROM_COURSE_DETAIL){
            if(mPresenter != null){
                QUpdateProcessBean params = new QUpdateProcessBean.Builder()
                        .withLgcSn(course_id)
                        .withCorsSn(courseware_id)
                        .withToken(ToolsUtil.readToken())
                        .build();
                mPresenter.updateProcess(params);
            }
        }
    }

    /**
     * 获取参数
     */
    private void initExtraData() {
        Intent intent = getIntent();
        courseware_id = intent.getStringExtra(CoursewareDetailActivity.COURSEWARE_ID_KEY);
        // STATE uses a literal key; it feeds flowStatus for the banner and is passed on to the
        // approval progress screen.
        flowStatus = intent.getStringExtra("STATE");
        course_id = intent.getStringExtra(CoursewareDetailActivity.COURSE_ID_KEY);
        from_business_value = intent.getIntExtra(CoursewareDetailActivity.FROM_BUSINESS_KEY,0);
        // Null when the extra is absent, which replaces the field's initial empty bean.
        mCourseWareDetailBean = (CourseWareDetailBean) intent.getSerializableExtra(CoursewareDetailActivity.COURSE_WARE_DETAIL_BEAN_KEY);
        video_to_play_position = intent.getIntExtra(CoursewareDetailActivity.COURSEWARE_VIDEO_TO_PLAY_POSITION_KEY,-1);
    }

    private void initView() {
        // The approval banner views are looked up by hand because they are not bound fields.
        rl_news_approve_prompt = (RelativeLayout) findViewById(R.id.rl_news_approve_prompt);
        tv_news_approve_progress = (TextView) findViewById(R.id.tv_news_approve_progress);
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setText(R.string.courseware_detail);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        // Registers this activity for hideViews, showViews and onQuit.
        mSuperPlayerView.setPlayerViewCallback(this);
        // Player settings are applied here, before initData can trigger any playback.
        initSuperVodGlobalSetting();
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(llm);
        mRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRecyclerViewAdapter.setOnClickCallback(myOnClickCallback);
        mRecycler.setAdapter(mRecyclerViewAdapter);
    }

    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    private OnClickCallback myOnClickCallback = new OnClickCallback() {
        @Override
        public void onClick(int key, int position) {
             // Only the play action does anything; the position passed by the adapter is used
             // directly as an attachment index.
             switch (key){
                 case R.id.iv_download:// 下载
                     break;
                 case R.id.rl_play:// 播放
                     videoPlay(position);
                     break;
             }
        }
    };


    private void initSuperVodGlobalSetting() {
        // Values are written into the object returned by getInstance, not into this activity's
        // player directly.
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // 关闭悬浮窗播放
        prefs.enableFloatWindow = false;
        // 设置悬浮窗的初始位置和宽高
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        rect.width = 810;
        rect.height = 540;
        prefs.floatViewRect = rect;
        // 设置播放器缓存策略
        prefs.maxCacheItem = 5;
        // 设置是否使用硬件加速
        prefs.enableHWAcceleration = true;
        // 设置渲染模式
        prefs.renderMode = 1;
        // 设置时移域名
        prefs.playShiftDomain = "playtimeshift.live.myqcloud.com";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 1: 播放中
        if(mSuperPlayerView.getPlayState() == 1) {
            LogUtil.e(TAG, "onResume state :" + mSuperPlayerView.getPlayState());
            // Only a player that was playing is resumed, and a floating player is brought back
            // into window mode.
            mSuperPlayerView.onResume();
            // 3: 悬浮窗模式，1: 窗口模式
            if (mSuperPlayerView.getPlayMode() == 3) {
                mSuperPlayerView.requestPlayMode(1);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e(TAG, "onPause state :" + mSuperPlayerView.getPlayState());
        // A player in floating mode is not paused with the activity; any other mode is.
        if (mSuperPlayerView.getPlayMode() != 3) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Player calls come before unbind, which sets mSuperPlayerView to null.
        mSuperPlayerView.release();
        if (mSuperPlayerView.getPlayMode() != 3){
            mSuperPlayerView.resetPlayer();
        }
        mUnbinder.unbind();
        // Drops a pending MSG_UPDATE so updateData cannot run against views that unbind has just
        // cleared.
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        // LeakCanary then checks that this destroyed activity actually gets garbage collected.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if(refWatcher != null){
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 2: 全屏模式
        if (mSuperPlayerView.getPlayMode() == 2) {
            // Back from fullscreen returns to window mode instead of leaving the screen.
            mSuperPlayerView.requestPlayMode(1);
        } else
            super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 更新数据
     */
    private void updateData() {

        // The list is one type 500 row carrying the whole bean, then one type 501 row per
        // attachment; two attachments give three rows, and the header row is added even when the
        // bean is null.
        List<DataModel> dataModelList = new ArrayList<>();
        DataModel titleModel = new DataModel.Builder()
                .type(500)
                .object(mCourseWareDetailBean)
                .builder();
        dataModelList.add(titleModel);

        if(mCourseWareDetailBean != null &&
                mCourseWareDetailBean.getAttachs() != null &&
                mCourseWareDetailBean.getAttachs().size() > 0){

            for (AttachBean bean : mCourseWareDetailBean.getAttachs()) {
                DataModel dataModel = new DataModel.Builder()
                        .type(501)
                        .object(bean)
                        .builder();
                dataModelList.add(dataModel);
            }
        }
        mRecyclerViewAdapter.setDataList(dataModelList);
        // Auto-play and the banner run after the list is filled, because videoPlay marks a row
        // through the adapter.
        mRecyclerViewAdapter.notifyDataSetChanged();

        // 准备播放视频
        readyVideoPlay();

        // 更新审核状态
        updateApproveState();
    }

    private void updateApproveState() {
        // The status code is looked up in the dictionary, and its value, if any, becomes the
        // banner text; the banner stays visible for every status except COMPLT, including codes
        // with no dictionary entry.
        if(!TextUtils.isEmpty(flowStatus) ){
            DictoryBean bean = GreenDaoTools.getFlowSubStcd(flowStatus);
            if (bean != null && !TextUtils.isEmpty(bean.getValue())){
                tv_news_approve_progress.setText(bean.getValue());
            }
            if(bean != null && bean.getCode().equalsIgnoreCase("COMPLT")){
                // 隐藏 审批中
                rl_news_approve_prompt.setVisibility(View.GONE);
            }else {
                // 显示 审批中
                rl_news_approve_prompt.setVisibility(View.VISIBLE);
            }
        }else{
            // 隐藏 审批中
            rl_news_approve_prompt.setVisibility(View.GONE);
        }
        // The listener is reattached on each update, even when the banner is hidden, and reads the
        // current bean and flowStatus only when tapped.
        rl_news_approve_prompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);

                // Opens the approval progress screen with the bean, a title and the status.
                ARouter.getInstance()
                        .build("/ui/approve/progress")
                        .withSerializable("COURSEWAREDETAILBEAN",mCourseWareDetailBean)
                        .withString("title",mContext.getString(R.string.courseware_approve))
                        .withString("STATE",flowStatus)
                        .withOptionsCompat(optionsCompat)
                        .navigation();
            }
        });
    }

    /**
     * 准备播放视频
     */
    private void readyVideoPlay() {
        // Auto-play happens only for an index inside the attachment list: position 2 with three
        // attachments plays the third, while -1 or 3 plays nothing.
        if(video_to_play_position >= 0 &&
                mCourseWareDetailBean != null &&
                mCourseWareDetailBean.getAttachs() != null &&
                mCourseWareDetailBean.getAttachs().size() > 0&&
                mCourseWareDetailBean.getAttachs().size() > video_to_play_position
                ){
            videoPlay(video_to_play_position);
        }
    }


    private void doFinish() {
        finish();
    }


    @Override
    public void setData(CourseWareDetailBean courseWareDetailBean) {
        // The presenter result is stored, then the rebuild is posted through the handler rather
        // than done here.
        mCourseWareDetailBean = courseWareDetailBean;
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String message) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),message);
        // On a warning the old data is replaced with a new empty bean and the list is rebuilt from
        // it.
        mCourseWareDetailBean = new CourseWareDetailBean();
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // The null check covers calls arriving after unbind has cleared the bound progress bar.
        if(mProgressBar != null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if(mProgressBar != null){
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(CourseWareDetailContract.Presenter presenter) {
        // Overwrites mPresenter, which initData also uses for the progress report.
        mPresenter = presenter;
    }


    @Override
    public void updateProcessFinished(String corsSn) {

    }

    /**
     * The only message this handler acts on; any other what value is ignored.
     */
    private static final int MSG_UPDATE = 102;
    /**
     * Created during construction, so it uses the looper of the thread that builds the activity.
     */
    private MyHandler handler = new MyHandler(this);

    private static class MyHandler extends Handler {
        /**
         * A weak reference lets a queued message outlive the activity without keeping it
         * reachable; once cleared, the message does nothing.
         */
        private final WeakReference<CoursewareDetailActivity> mActivity;

        private MyHandler(CoursewareDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CoursewareDetailActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        activity.updateData();
                        break;
                }
            }
        }
    }
}
