/*
 * Shows one course's details in a single list and sends taps on to the note, experience and
 * courseware screens. onCreate reads the COURSEPLAN and info_entity extras, binds the views, and
 * builds the list and the toolbar. It then creates a presenter that observes the lifecycle and
 * asks it to load by the plan's getLgcSn(). The presenter answers through setCourseDetailData,
 * which stores the bean and posts MSG_UPDATE; MyHandler then calls updateData to rebuild the rows
 * and decide whether the write-note button shows. Each resume after the first reloads, and actions
 * inside rows come back through mOnResultCallback.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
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

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.CoursePlan;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.MediaPlayBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.CourseDetailContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.CourseDetailPresenter;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/course/detail/online")
public class CourseDetailAcitivity extends NormalBaseActivity implements CourseDetailContract.View {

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
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    private CourseDetailContract.Presenter mPresenter;

    private Context mContext;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    /**
     * Starts as an empty built bean rather than null, so getMyExperi and the note screens have an
     * object to read before the first load returns.
     */
    private CourseDetailBean courseDetailBean = new CourseDetailBean.Builder().build();
    private CoursePlan coursePlan;
    /**
     * False until the first onResume; it lets onResume skip the reload that onCreate has already
     * started.
     */
    private boolean noFirst;


    private InfoEntity info;

    /**
     * Created in onCreate on the main thread, so messages posted through it are handled on that
     * thread.
     */
    private MyHandler myHandler;
    private static final int MSG_UPDATE = 102;

    private TextView mTv_write_note;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        mContext = this;
        ButterKnife.bind(this);
        myHandler = new MyHandler(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        // Extras must be read before initData, which needs coursePlan, and before updateData,
        // which reads info.
        initExtraData();
        initCommonUI();
        initToolbar();
        // Created only after the views are bound and registered as a lifecycle observer so it
        // receives this activity's lifecycle events; initData must come after, because it calls
        // into mPresenter.
        mPresenter = new CourseDetailPresenter(this);
        getLifecycle().addObserver(mPresenter);
        initData();
    }

    private void initExtraData() {
        Intent intent = getIntent();
        coursePlan = (CoursePlan) intent.getSerializableExtra("COURSEPLAN");
        info = intent.getParcelableExtra("info_entity");
    }

    private void initData() {
        // Without a plan in the intent nothing is requested and the list stays empty.
        if (coursePlan != null) mPresenter.loadCourseDetailData(coursePlan.getLgcSn());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume directly follows onCreate, which has already requested the data, so
        // only later resumes, such as returning from a child screen, reload it.
        if (noFirst) initData();
        else noFirst = true;
    }

    private void initCommonUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        // Taps on whole rows are ignored; actions inside rows arrive through the result callback
        // instead.
        commonRecyclerViewAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) { }
            @Override
            public void onItemLongClick(View itemView, int position) { }
        });
        commonRecyclerViewAdapter.setOnResultCallback(mOnResultCallback);
        mTv_write_note = findViewById(R.id.tv_write_note);
        // Hidden until updateData decides whether the current user may write a note.
        mTv_write_note.setVisibility(View.GONE);
        mTv_write_note.setOnClickListener(view -> startStudyExperienceActivity());
    }

    /**
     * Opens the experience screen with the course id and the current user's saved text, so editing
     * starts from what is already stored.
     */
    public void startStudyExperienceActivity() {
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        ARouter.getInstance()
                .build("/ui/study_experience")
                .withString("course_id", courseDetailBean.getLgcSn())
                .withString("content", getMyExperi())
                .withOptionsCompat(compat)
                .navigation();
    }

    //获取自己的心得体会
    public String getMyExperi(){
        // Reads the cached user_bean and scans the participants for the entry with the same user
        // id, returning its experience text. It returns an empty string when the list is empty, no
        // user is cached, no entry matches or the text is empty. Example: participants with ids 5
        // and 7 and a cached user 7 whose text is empty gives "".
        UserBean ub;
        if (courseDetailBean != null && courseDetailBean.getParticiList() != null && courseDetailBean.getParticiList().size() > 0
                && (ub = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean")) != null) {
            for (int i = 0; i < courseDetailBean.getParticiList().size(); i++) {
                ManBean man = courseDetailBean.getParticiList().get(i);
                if (man != null && man.getUserId() == ub.getUserId()) {
                    // Returns at the first matching entry, even if a later duplicate carries text.
                    return !TextUtils.isEmpty(man.getExperi()) ? man.getExperi() : "";
                }
            }
        }
        return "";
    }

    /**
     * Dispatches on the code the adapter reports: 102 opens the note screen with the whole bean,
     * and 153 casts the payload to MediaPlayBean and opens that courseware; other codes do
     * nothing.
     */
    private OnResultCallback mOnResultCallback = (code, object) -> {
        switch (code) {
            case 102:
                startStudyNoteActivity();
                break;
            case 153:
                MediaPlayBean mediaPlayBean = (MediaPlayBean) object;
                startCoursewareDetailActivity(mediaPlayBean);
                break;
        }
    };

    /**
     * Passes the full current bean as a Serializable extra, so the note screen sees the
     * participants from the latest load.
     */
    private void startStudyNoteActivity() {
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        ARouter.getInstance()
                .build("/ui/study/note")
                .withSerializable("COURSEDETAILBEAN", courseDetailBean)
                .withOptionsCompat(compat)
                .navigation();
    }

    /**
     * Returns the same bean object, mutated so its participant list holds only entries whose
     * experience text is non-empty; null input yields a new empty built bean, and a null or empty
     * list becomes an empty one.
     */
    private CourseDetailBean filterStudyNote(CourseDetailBean bean) {
        if (bean == null) return new CourseDetailBean.Builder().build();
        List<ManBean> manBeans = new ArrayList<>();
        List<ManBean> manBeansSource = bean.getParticiList();
        if (manBeansSource != null && manBeansSource.size() > 0) {
            for (ManBean manBean : manBeansSource) {
                if (!TextUtils.isEmpty(manBean.getExperi())) manBeans.add(manBean);
            }
        }
        bean.setParticiList(manBeans);
        return bean;
    }

    /**
     * Opens the courseware detail at the tapped item's media id and playback position, with
     * from_business_key set to 1 and the course id read from coursePlan, which initData requires
     * before any load is requested.
     */
    private void startCoursewareDetailActivity(MediaPlayBean mediaPlayBean) {
        String coursewareId = mediaPlayBean.getMediaListBean().getMediaId();
        int position = mediaPlayBean.getPosition();
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        ARouter.getInstance()
                .build("/ui/courseware/detail")
                .withInt("from_business_key", 1)
                .withString("course_id_key", coursePlan.getLgcSn())
                .withString("courseware_id_key",coursewareId)
                .withInt("courseware_video_to_play_position_key",position)
                .withOptionsCompat(compat)
                .navigation();
    }

    /**
     * Rebuilds every row from courseDetailBean: rows of types 310, 311 and 313 each hold the bean
     * and are followed by a type-1000 row holding 10 and "#f5f5f5", and a final type-316 row has
     * no object. The whole list is replaced and redrawn, so each reload starts fresh.
     */
    private void updateData() {
        // Reset first so that a button shown after an earlier load does not stay visible when the
        // checks below leave it alone.
        mTv_write_note.setVisibility(View.GONE);
        List<DataModel> dataList = new ArrayList<>();
        dataList.add(new DataModel.Builder().type(310).object(courseDetailBean).builder());
        dataList.add(new DataModel.Builder().type(1000).object(10).extra("#f5f5f5").builder());
        dataList.add(new DataModel.Builder().type(311).object(courseDetailBean).builder());
        dataList.add(new DataModel.Builder().type(1000).object(10).extra("#f5f5f5").builder());
        dataList.add(new DataModel.Builder().type(313).object(courseDetailBean).builder());
        dataList.add(new DataModel.Builder().type(1000).object(10).extra("#f5f5f5").builder());
        dataList.add(new DataModel.Builder().type(316).builder());
        commonRecyclerViewAdapter.setDataList(dataList);
        commonRecyclerViewAdapter.notifyDataSetChanged();


        // Browse mode from the info extra (matched in any case) keeps the button hidden; otherwise
        // DataPermissionTools decides from the participant list, and with no bean or no list it
        // stays hidden.
        if (info != null && !TextUtils.isEmpty(info.getBusiness_mode()) && info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
            mTv_write_note.setVisibility(View.GONE);
        } else if (courseDetailBean != null && courseDetailBean.getParticiList() != null) {
            DataPermissionTools.permission_write_note(mTv_write_note, courseDetailBean.getParticiList());
        }

    }

    private void initToolbar() {
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(mContext.getString(R.string.back));
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // ButterKnife.bind has already set an onViewClicked listener on this view; this call
        // replaces it, and both only finish the activity.
        llToolbarLeft.setOnClickListener(view -> CourseDetailAcitivity.this.finish());
        tvToolbarTitle.setText(mContext.getString(R.string.course_detail));
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Any of the three back widgets finishes the screen; for ll_toolbar_left this binding has been
     * replaced by the lambda set in initToolbar.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.ll_toolbar_left, R.id.tv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.ll_toolbar_left:
            case R.id.tv_toolbar_left:
                this.finish();
                break;
        }
    }

    @Override
    public void setCourseDetailData(CourseDetailBean bean) {
        // Views are not touched here; posting MSG_UPDATE makes updateData run on the handler's
        // main-thread looper, whichever thread delivers the bean.
        courseDetailBean = bean;
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }

    @Override
    public void startWaiting() {
        // Both waiting methods do nothing while the progress bar field is null.
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void endWaiting() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(CourseDetailContract.Presenter presenter) {
        // Replaces the presenter created in onCreate; later loads go to whichever presenter was
        // set last.
        mPresenter = presenter;
    }


    /**
     * Holds the activity only weakly so queued messages do not keep a finished activity reachable;
     * a message that arrives after the activity is collected is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<CourseDetailAcitivity> mActivity;

        private MyHandler(CourseDetailAcitivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CourseDetailAcitivity activity = mActivity.get();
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
