/*
 * Shows the study notes for one course, taken from the intent, in a pull-to-refresh list where the
 * user can like, unlike, comment on, or delete comments. initData sends a QStudyNote request to
 * the presenter on every resume, every pull-down refresh, and after each successful like, comment
 * or delete. The presenter answers through getStudyNoteSucess, which stores the list and posts
 * MSG_INIT to the handler. The handler then calls updateData to turn each bean into a row for the
 * shared adapter. Row actions come back from the adapter through myResultCallback, which routes
 * them to the comment editor, the like toggle, or a confirmed deletion.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.LearningCommentBean;
import cn.com.brirerel.party.arch.bean.LearningExperienceBean;
import cn.com.brirerel.party.arch.bean.QDeleteComment;
import cn.com.brirerel.party.arch.bean.QDeleteLikes;
import cn.com.brirerel.party.arch.bean.QPublishComment;
import cn.com.brirerel.party.arch.bean.QStudyNote;
import cn.com.brirerel.party.arch.bean.StudyNote;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.StudyNoteContract;
import cn.com.brirerel.party.arch.presenter.StudyNotePresenter;
import cn.com.brirerel.party.callback.Callback;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.SysDialogUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/study/note")
public class StudyNoteActivity extends NormalBaseActivity implements StudyNoteContract.View{

    /**
     * Holds the latest note list from the presenter. getStudyNoteSucess replaces it as a whole,
     * and updateData reads it on the handler's thread.
     */
    private List<LearningExperienceBean> mLearningExperienceBeans = new ArrayList<>();
    private Unbinder mUnbinder;
    /**
     * This activity, used as the context for the layout manager, adapter, dialog, animation
     * options and leak watcher.
     */
    private Activity mContext;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private CommonRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * The only message code MyHandler acts on; any other `what` is ignored.
     */
    private static final int MSG_INIT = 101;
    private StudyNoteContract.Presenter mPresenter;
    /**
     * Created during field initialisation with no looper argument, so it is bound to the thread
     * that builds the activity, the main thread. That is where every adapter update runs.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Static with a weak reference, so a queued message does not keep a destroyed activity alive.
     * If the activity has been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<StudyNoteActivity> mActivity;

        private MyHandler(StudyNoteActivity activity){
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StudyNoteActivity activity = mActivity.get();
            if(activity != null){
                if(msg.what == MSG_INIT)
                {
                    activity.updateData();
                }
            }
        }

    }

    /**
     * Posts MSG_INIT instead of touching the adapter directly, so the list is redrawn on the
     * handler's thread. A null or empty list still produces the no-data row.
     */
    @Override
    public void getStudyNoteSucess(List<LearningExperienceBean> learningExperienceBeans) {
        this.mLearningExperienceBeans = learningExperienceBeans;
        handler.obtainMessage(MSG_INIT).sendToTarget();
    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }

    @Override
    public void startWaiting() {
        // mProgressBar is null once onDestroy has unbound the views, so the check stops a late
        // call from throwing.
        if(null != mProgressBar)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void endWaiting() {
        if(null != mProgressBar)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void publishCommentSucess(String msg) {
        // Any successful write reloads the whole list through the presenter, so like state and
        // comments come from fresh data rather than a local edit.
        initData();
    }

    @Override
    public void deleteLikesSucess(String msg) {
        initData();
    }

    @Override
    public void deleteCommentSucess(String msg) {
        initData();
    }

    @Override
    public void setPresenter(StudyNoteContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private List<StudyNote> filter(ArrayList<StudyNote> datas) {
        List<StudyNote> result = new ArrayList<>();
        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        if(null != userBean && userBean.getPosId() <= 3){
            result.addAll(datas);
        }else{
            for(StudyNote tmp:datas){
                if(null != userBean && userBean.getUserId() == tmp.getUserId()){
                    result.add(tmp);
                }
            }
        }
        return result;
    }

    // 126: open comment editor, 127: toggle like, 128: delete comment
    private OnResultCallback myResultCallback = (type, object) -> {
        switch (type) {
            case 126:
                startCommentCreateActivity(object);
                break;
            case 127:
                handleLikes(object);
                break;
            case 128:
                deleteComment((LearningCommentBean) object);
                break;
            default:
                break;
        }
    };

    /**
     * The request, with the comment's number as a single-element list, is built before the dialog
     * appears but is sent only when the user confirms. The cancel callback does nothing.
     */
    private void deleteComment(LearningCommentBean value) {
        List<Integer> item = new ArrayList<>();
        item.add(Integer.valueOf(value.getLgcSn()));
        final QDeleteComment qDeleteComment = new QDeleteComment.Builder()
                .withLgcSns(item)
                .withToken(ToolsUtil.readToken())
                .build();
        SysDialogUtil.showDialog(mContext, "提示", "是否删除评论?", new Callback() {
            @Override
            public void callback() {
                if(mPresenter != null)
                    mPresenter.deleteComment(qDeleteComment);
            }
        }, new Callback() {
            @Override
            public void callback() {

            }
        }, true);
    }

    /**
     * Toggles a like. If isPraise is "1" in any letter case, it sends QDeleteLikes with the note's
     * praiseSn. If isPraise is null, empty, or "0", it publishes a comment of type PRAISE against
     * the note's lgcSn. A null bean or missing presenter does nothing, and either success path
     * ends in initData.
     */
    private void handleLikes(Object object) {
        LearningExperienceBean data = (LearningExperienceBean) object;
        if(null != mPresenter && null != data){
            if(!TextUtils.isEmpty(data.getIsPraise())&&
                    data.getIsPraise().equalsIgnoreCase("1")){
                List<String> item = new ArrayList<>();
                item.add(data.getPraiseSn());
                QDeleteLikes qDeleteLikes = new QDeleteLikes.Builder().
                        withLgcSns(item)
                        .withToken(ToolsUtil.readToken())
                        .build();
                mPresenter.deleteLikes(qDeleteLikes);
            }else{
                QPublishComment qPublishComment = new QPublishComment
                        .Builder()
                        .withBusiSn(data.getLgcSn()).withDiscussTpcd("PRAISE")
                        .withToken(ToolsUtil.readToken())
                        .build();
                mPresenter.publishComment(qPublishComment);
            }
        }
    }

    /**
     * Opens the comment editor route with the bean serialised under "learning_experience_bean" and
     * a slide-up animation. No result is read back; onResume reloads the list when the user
     * returns.
     */
    private void startCommentCreateActivity(Object object) {
        LearningExperienceBean learningExperienceBean = (LearningExperienceBean)object;
        ActivityOptionsCompat  options=ActivityOptionsCompat.makeCustomAnimation(mContext,R.anim.slide_in_from_bottom,R.anim.slide_out_to_top);
        ARouter.getInstance()
                .build("/ui/comment/create")
                .withSerializable("learning_experience_bean", learningExperienceBean)
                .withOptionsCompat(options)
                .navigation();
    }

    /**
     * setContentView must come before ButterKnife.bind so the views exist to be found. The intent
     * extra is read before the presenter is made. The presenter is registered as a lifecycle
     * observer so it receives this activity's lifecycle events.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_note);
        mContext = this;
        ARouter.getInstance().inject(this);
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        getExtraData();
        initView();
        mPresenter = new StudyNotePresenter(this);
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, for example after the comment
        // editor closes.
        initData();
    }

    /**
     * Needs both the presenter and the course bean. Without the COURSEDETAILBEAN extra no request
     * is ever sent, and the list is never filled.
     */
    private void initData() {
        if(null != mPresenter &&
                null != courseDetailBean){
            QStudyNote qStudyNote = new QStudyNote.Builder()
                    .withLgcSn(courseDetailBean.getLgcSn())
                    .withToken(ToolsUtil.readToken())
                    .build();
            mPresenter.getStudyNote(qStudyNote);
        }
    }

    private CourseDetailBean courseDetailBean;
    public void getExtraData(){
        // Null when the intent carries no such extra, which disables initData.
        courseDetailBean = (CourseDetailBean)this.getIntent().getSerializableExtra("COURSEDETAILBEAN");
    }

    private void initView() {
        tvToolbarTitle.setText(R.string.study_note);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                1, 10.0F,new Rect(0,0,0,0),"#F5F5F5",false));
        mRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        // The adapter reports row actions through this callback, using the codes listed above
        // myResultCallback.
        mRecyclerViewAdapter.setOnResultCallback(myResultCallback);
        recyclerView.setAdapter(mRecyclerViewAdapter);
        initRefreshLayout();
    }
    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        //设置下拉多少距离触发刷新
        mRefreshLayout.setDistanceToTriggerSync(100);
        // 设置进度view样式的大小，只能为 DEFAULT 或 LARGE
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The swipe spinner is hidden at once instead of waiting for the response.
                    // Progress is shown through startWaiting and endWaiting instead.
                    mRefreshLayout.setRefreshing(false);
                    initData();
                }
            };

    /**
     * Each bean becomes a type 424 row carrying the bean and the label extra, so three beans give
     * three rows. A null or empty list gives a single type 1001 row holding the no-data string.
     * The adapter's list is replaced and fully redrawn. Any exception is printed rather than
     * thrown.
     */
    private void updateData() {
        try {
            List<DataModel> dataModelList = new ArrayList<>();
            if(mLearningExperienceBeans != null &&
                    mLearningExperienceBeans.size() > 0) {
                for (int i = 0; i < mLearningExperienceBeans.size(); i++) {
                    LearningExperienceBean tmp = mLearningExperienceBeans.get(i);
                    DataModel dataModel = new DataModel.Builder()
                            .type(424)
                            .extra("学习心得")
                            .object(tmp)
                            .builder();
                    dataModelList.add(dataModel);
                }
            }else{
                dataModelList.add(new DataModel.Builder()
                        .type(1001)
                        .object(getString(R.string.str_no_data))
                        .builder());
            }
            mRecyclerViewAdapter.setDataList(dataModelList);
            mRecyclerViewAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound by ButterKnife to the toolbar's back area.
     */
    @OnClick(R.id.ll_toolbar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // unbind nulls the view fields. removeCallbacksAndMessages(null) then drops any pending
        // MSG_INIT so updateData cannot run after destruction. The leak watcher is used only when
        // the application provides one.
        super.onDestroy();
        mUnbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if(null != refWatcher){
            refWatcher.watch(this);
        }
    }
}
