/*
 * Shows the detail screen of an offline course: it reads the course plan, business type and mode
 * entity from the launching intent, asks the presenter for the course detail each time the screen
 * resumes or is pulled to refresh, and rebuilds a list of typed DataModel rows when the result
 * comes back. The presenter callback only stores the bean and posts MSG_UPDATE to a handler that
 * holds the activity weakly, and updateData then fills the adapter and sets button visibility from
 * the mode, the business type and DataPermissionTools. The toolbar confirm button acts on its tag:
 * "more" opens a bottom popup, and "modify" routes to the edit screen. Numeric codes from the
 * adapter callback route to person lists, study notes or photo previews through ARouter.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.CoursePlan;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBeanPark;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.CourseHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.CourseHolderPresenter;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;
import com.xuexiang.xutil.display.DensityUtils;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * 线下党课详情界面
 */
@Route(path = "/ui/offline/course/detail")
public class OfflineCourseDetailActivity extends NormalBaseActivity implements CourseHolderContract.View {

    /**
     * Message code that makes the handler call updateData; it is the only code MyHandler acts on.
     */
    private static final int MSG_UPDATE = 0x66;
    /**
     * onCreate sets this to a new CourseHolderPresenter after the views are built; setPresenter
     * can also replace it.
     */
    CourseHolderContract.Presenter presenter;
    /**
     * Parcelable from the "info_entity" extra and may be null; a business mode of "browse_mode"
     * keeps the edit-type buttons hidden in updateData.
     */
    private InfoEntity info;
    /**
     * Always this activity; used for routing animation options, the adapter, the popup and the
     * content-view lookup.
     */
    private Activity mContext;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    ProgressBar progressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * From the "COURSEPLAN" extra; only its lgcSn is used, as the key initData sends to the
     * presenter.
     */
    private CoursePlan coursePlan;
    /**
     * From the "BUSINESS_TYPE" extra; if it is empty the confirm button stays invisible, and the
     * notice and blacklog types hide it too.
     */
    private String busiType;
    /**
     * Built lazily by initPopup and set back to null on dismiss, so the next "more" tap builds a
     * new popup.
     */
    private EasyPopup easyPopup;
    TextView mTv_confirm;
    private TextView mTv_write_record;
    private TextView mTv_write_note;
    /**
     * Starts as an empty built bean so that code touching it before the first load finds an object
     * rather than null; each load result replaces it.
     */
    private CourseDetailBean courseDetailBean = (new CourseDetailBean.Builder()).build();
    /**
     * Static handler with a weak reference, so messages still in the queue do not keep a destroyed
     * activity reachable.
     */
    private MyHandler handler = new MyHandler(this);

    private static class MyHandler extends Handler {
        private final WeakReference<OfflineCourseDetailActivity> mActivity;

        private MyHandler(OfflineCourseDetailActivity activity) {
            mActivity = new WeakReference<OfflineCourseDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Null once the activity has been collected; the message is then dropped.
            final OfflineCourseDetailActivity activity = mActivity.get();

            if (activity != null) {
                switch (msg.what) {

                    case MSG_UPDATE:
                        activity.updateData();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {

            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(postion);
        }

        @Override
        public void onItemLongClick(View view, int postion) {

        }
    };

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The spinner is cleared at once instead of when data arrives; the list changes later,
            // when the load result posts MSG_UPDATE.
            mSwipeRefreshLayout.setRefreshing(false);

            initData();

        }
    };

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    @Override
    public void showWaring(String msg) {

    }

    @Override
    public void onUpdateActivityFinished(String result) {
        // Shows the presenter's result text as a toast, using the application context rather than
        // this activity.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), result);
    }

    @Override
    public void onLoadCourseDetailDataFinished(CourseDetailBean courseDetailBean) {
        this.courseDetailBean = courseDetailBean;
        // The list is not rebuilt here; posting MSG_UPDATE runs updateData on the handler's thread
        // after this callback returns.
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void onAddCourseOnlineFinished(String result) {

    }

    @Override
    public void onAddCourseOfflineFinished(String result) {

    }

    @Override
    public void onUpdateOfflineCourseFinished(String result) {

    }

    @Override
    public void onCourseLoadFinished(MyCoursePlanBeanPark myCoursePlanBeanPark) {

    }

    @Override
    public void setPresenter(CourseHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: extras are read before initView, and the presenter is created after the
        // views exist; loading does not start here but in onResume.
        super.onCreate(savedInstanceState);
        this.mContext = this;
        setContentView(R.layout.activity_offline_course_detail);

        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        getExtraData();

        initView();

        presenter = new CourseHolderPresenter(this);

        // Registers the presenter as a lifecycle observer so it receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
    }

    private void getExtraData() {
        // The keys must match the sender's; a missing extra leaves the field null.
        this.info = getIntent().getParcelableExtra("info_entity");
        this.busiType = getIntent().getStringExtra("BUSINESS_TYPE");
        this.coursePlan = (CoursePlan) getIntent().getSerializableExtra("COURSEPLAN");
    }

    private void initView() {
        ImageView iv_toolbar_left = findViewById(R.id.iv_toolbar_left);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        iv_toolbar_left.setImageResource(R.drawable.ic_back);

        TextView tv_toolbar_left = findViewById(R.id.tv_toolbar_left);
        tv_toolbar_left.setVisibility(View.VISIBLE);

        TextView tv_title = findViewById(R.id.tv_toolbar_title);

        mTv_confirm = findViewById(R.id.tv_confirm);

        LinearLayout ll_toolbar_left = findViewById(R.id.ll_toolbar_left);

        ll_toolbar_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                doFinish();
            }
        });

        tv_title.setText(R.string.offline_course_detail);
        tv_title.setVisibility(View.VISIBLE);

        mTv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set only by updateData, so before the first load it is null,
                // TextUtils.isEmpty(null) is true, and the tap does nothing.
                String tag = (String) view.getTag();

                if (TextUtils.isEmpty(tag))
                    return;

                if (tag.equalsIgnoreCase(getString(R.string.more))) {
                    showDialogMore();
                } else if (tag.equalsIgnoreCase(getString(R.string.str_modify))) {
                    // Editing needs a non-empty lgcSn; the whole bean goes to the create route
                    // with the edit flag set to true.
                    if (courseDetailBean != null && !TextUtils.isEmpty(courseDetailBean.getLgcSn())) {
                        ActivityOptionsCompat options = Tools.createOptions(mContext);
                        ARouter.getInstance()
                                .build("/ui/offline/course/create")
                                .withSerializable("COURSEDETAILBEAN", courseDetailBean)
                                .withBoolean("OFFLINE_COURSE_EDIT", true)
                                .navigation();
                    } else {
                        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法进行相关操作");
                    }
                }
            }
        });

        // The button starts hidden with the "none" text until updateData decides its text, tag and
        // visibility.
        mTv_confirm.setText(R.string.str_none);
        mTv_confirm.setTextSize(16f);
        mTv_confirm.setVisibility(View.INVISIBLE);

        mTv_write_record = findViewById(R.id.tv_write_record);
        mTv_write_record.setVisibility(View.GONE);
        // Both shortcut buttons start gone; updateData and the permission tools decide whether
        // they appear.
        mTv_write_record.setOnClickListener((v) -> this.startMeetingRecordActivity2());
        mTv_write_note = findViewById(R.id.tv_write_note);
        mTv_write_note.setVisibility(View.GONE);
        mTv_write_note.setOnClickListener((v) -> this.startStudyExperienceActivity());

        progressBar = findViewById(R.id.progress_bar);

        mSwipeRefreshLayout = findViewById(R.id.refreshLayout);

        initRefreshLayout();

        initCommonUI();
    }

    // 开始党课记录界面
    private void startMeetingRecordActivity() {
        // Opens the record route with the whole detail bean, but only when the bean has a
        // non-empty lgcSn; otherwise a toast says the action is not possible.
        if (courseDetailBean != null && !TextUtils.isEmpty(courseDetailBean.getLgcSn())) {
            // 动画显示
            ActivityOptionsCompat options = Tools.createOptions(mContext);
            ARouter.getInstance()
                    .build("/ui/offline/course/record")
                    .withSerializable("COURSEDETAILBEAN", courseDetailBean)
                    .withOptionsCompat(options)
                    .navigation();
        } else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法进行相关操作");
        }
    }

    // 开始会议记录界面
    private void startMeetingRecordActivity2() {
        if (courseDetailBean != null && !TextUtils.isEmpty(courseDetailBean.getLgcSn())) {
            // Same record route as above, but it carries only a BlackLogBean whose id is the
            // course lgcSn, under the key "BLACKLOGBEAN".
            BlackLogBean blackLogBean = new BlackLogBean();
            blackLogBean.setId(courseDetailBean.getLgcSn());
            // 动画显示
            ActivityOptionsCompat options = Tools.createOptions(mContext);
            ARouter.getInstance()
                    .build("/ui/offline/course/record")
                    .withOptionsCompat(options)
                    .withSerializable("BLACKLOGBEAN", blackLogBean)
                    .navigation();
        } else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法进行相关操作");
        }
    }

    // 开始心得体会界面
    public void startStudyExperienceActivity() {
        // 动画显示
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        // Passes the course lgcSn and the current user's existing experience text, so the target
        // screen can start from what was written before.
        ARouter.getInstance().build("/ui/study_experience")
                .withString("course_id", courseDetailBean.getLgcSn())
                .withString("content", getMyExperi())
                .withOptionsCompat(options).navigation();
    }

    // 获取我的心得体会
    public String getMyExperi() {
        // Finds the cached "user_bean" from ACache and scans the participants for the first one
        // whose userId equals it. Example: if user 42 is the second participant with experience
        // "abc", the result is "abc"; if that participant's text is empty, the result is ""
        // without scanning further. With no participants, no cached user or no match, the result
        // is also "".
        if (courseDetailBean != null && courseDetailBean.getParticiList() != null && courseDetailBean.getParticiList().size() > 0) {
            UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");

            if (userBean != null) {

                for (ManBean manBean : courseDetailBean.getParticiList()) {

                    if (manBean != null && manBean.getUserId() == userBean.getUserId()) {
                        if (!TextUtils.isEmpty(manBean.getExperi())) {
                            return manBean.getExperi();
                        } else {
                            return "";
                        }
                    }
                }
            }
        }

        return "";
    }

    private void initCommonUI() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter renders rows by DataModel type and reports taps back through
        // OnResultCallback with a numeric type code.
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);

        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int type, Object obj) {
                // Codes: 100 and 101 open the person screen by title only, 102 and 161 open study
                // notes, 206 and 223 preview the content or live photos with obj as the start
                // index, and 160 hands a DataModel to handleManPreview; any other code is ignored.
                if (type == 100) {
                    // 到会人员
                    StartMeetingManActivity(getResources().getString(R.string.meeting_attend_man));
                } else if (type == 101) {
                    // 未到会人员
                    StartMeetingManActivity(getResources().getString(R.string.meeting_absence_man));
                } else if (type == 102) {
                    startStudyNoteActivity();
                } else if (type == 206) {
                    // obj must be an Integer here; a null obj fails when unboxed, and any other
                    // type fails the cast.
                    int position = (int) obj;
                    // 预览授课内容图片
                    lookPhoto(position);
                } else if (type == 223) {
                    int position = (int) obj;
                    // 预览现场回顾图片
                    lookPhoto2(position);
                } else if (type == 161) {
                    startStudyNoteActivity();
                } else if (type == 160) {
                    // 人员预览
                    handleManPreview(obj);
                }
            }
        });
    }

    // 处理人员预览
    private void handleManPreview(Object obj) {
        // obj must be a DataModel; the subtypes 276, 278 and 279 match the attendance rows built
        // in updateData, and their object is cast unchecked to a list of ManBean.
        DataModel object = (DataModel) obj;

        if (object != null) {

            if (object.subtype == 276) {
                // 实到人员
                startMeetingManActivity(getResources().getString(R.string.str_attendant), (List<ManBean>) object.object);
            } else if (object.subtype == 278) {
                // 缺席人员
                startMeetingManActivity(getResources().getString(R.string.str_attendant_no), (List<ManBean>) object.object);
            } else if (object.subtype == 279) {
                // 全部人员
                startMeetingManActivity(getResources().getString(R.string.str_all_attendant), (List<ManBean>) object.object);
            }
        }
    }

    // 人员界面
    private void startMeetingManActivity(String title, List<ManBean> men) {

        // A null or empty list shows a "no preview data" toast instead of opening the screen.
        if (men != null && men.size() > 0) {
            // 动画显示
            ActivityOptionsCompat options = Tools.createOptions(mContext);
            ARouter.getInstance()
                    .build("/ui/meeting/man")
                    .withString("title", title)
                    .withSerializable("MEN", (Serializable) men)
                    .withOptionsCompat(options)
                    .navigation();
        } else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "没有预览数据");
        }
    }

    // 开始学习笔记界面
    private void startStudyNoteActivity() {
        // 动画显示
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        // The note screen gets the whole current detail bean, whatever its load state.
        ARouter.getInstance()
                .build("/ui/study/note")
                .withSerializable("COURSEDETAILBEAN", courseDetailBean)
                .withOptionsCompat(options)
                .navigation();
    }

    // 图片预览--授课内容
    private void lookPhoto(int position) {
        try {

            // Both preview methods share the photos list, so it is cleared first; without that,
            // pictures from the other category or an earlier tap would pile up.
            photos.clear();

            if (courseDetailBean.getContentPicList() != null && courseDetailBean.getContentPicList().size() > 0) {

                for (int i = 0; i < courseDetailBean.getContentPicList().size(); i++) {
                    String src = null;
                    try {
                        // Each URL is the GreenDaoTools HTTP prefix plus the attachment path. An
                        // item that fails the AttachBean cast is caught and skipped, because src
                        // stays null. Example: with 3 pictures where the second fails, the list
                        // holds 2 URLs and the later indexes move down by one.
                        src = GreenDaoTools.getHttpPrefix() + ((AttachBean) courseDetailBean.getContentPicList().get(i)).getAtchPath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(src))
                        photos.add(src);
                }
            }

            // Opens the preview at the tapped index with request code 666 and no delete button; it
            // opens even when the list is empty, and the outer catch swallows any failure.
            PhotoPreview.builder()
                    .setPhotos(photos)
                    .setCurrentItem(position)
                    .setShowDeleteButton(false)
                    .start(this, 666);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 图片预览--现场回顾
    private void lookPhoto2(int position) {
        // Same steps as lookPhoto, but over the live (on-site review) picture list.
        try {

            photos.clear();

            if (courseDetailBean.getLivePicList() != null && courseDetailBean.getLivePicList().size() > 0) {

                for (int i = 0; i < courseDetailBean.getLivePicList().size(); i++) {
                    String src = null;
                    try {
                        src = GreenDaoTools.getHttpPrefix() + ((AttachBean) courseDetailBean.getLivePicList().get(i)).getAtchPath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(src))
                        photos.add(src);
                }
            }

            PhotoPreview.builder()
                    .setPhotos(photos)
                    .setCurrentItem(position)
                    .setShowDeleteButton(false)
                    .start(this, 666);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared scratch list of preview URLs, refilled on each photo tap.
     */
    ArrayList<String> photos = new ArrayList<>();

    private void initRefreshLayout() {
        //颜色圆圈内圆的颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        // The pull distance is in pixels, so 100 means 100 px, whatever the screen density.
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private void initData() {

        // Precondition: the COURSEPLAN extra must be present, since its lgcSn is read whenever a
        // presenter exists; the result comes back through onLoadCourseDetailDataFinished.
        if (presenter != null)
            presenter.offlineCourseDetailLoad(coursePlan.getLgcSn());
    }

    // 更新界面
    private void updateData() {
        // Row order: header 360, divider 1008, plan text 361, content pictures 268, divider; then,
        // if isUpdate, record text 361, live pictures 269 and a divider. Organizer and recorder
        // rows (272) follow with 1009 spacers of 15, and last come the attendance rows. Example: a
        // bean that is not updated gives 10 rows, and an updated one gives 15.
        List<DataModel> data = new ArrayList<>();
        data.add((new DataModel.Builder()).type(360).object(courseDetailBean).builder());
        data.add((new DataModel.Builder()).type(1008).builder());
        data.add((new DataModel.Builder()).type(361).object(courseDetailBean).extra(getString(R.string.dang_course_plan_m)).builder());
        data.add((new DataModel.Builder()).type(268).object(courseDetailBean.getContentPicList()).extra(mContext.getString(R.string.courseplan_pic_m)).builder());
        data.add((new DataModel.Builder()).type(1008).builder());

        if (courseDetailBean.isUpdate()) {
            data.add((new DataModel.Builder()).type(361).object(courseDetailBean).extra(getString(R.string.dang_course_record_m)).builder());
            data.add((new DataModel.Builder()).type(269).object(courseDetailBean.getLivePicList()).extra(mContext.getString(R.string.xianc_pic_m)).builder());
            data.add((new DataModel.Builder()).type(1008).builder());
        }

        // The organizer is only a name string, so it is wrapped in a ManBean to render with the
        // same row type, 272, as the recorder.
        ManBean organizer = new ManBean();
        organizer.setRealName(courseDetailBean.getOrganizer());

        data.add((new DataModel.Builder()).type(272).subtype(274).object(organizer).extra(getString(R.string.meeting_organizer_m)).builder());
        data.add((new DataModel.Builder()).type(1009).extra(Integer.valueOf(15)).builder());

        data.add((new DataModel.Builder()).type(272).subtype(275).object(courseDetailBean.getRecoder()).extra(getString(R.string.meeting_recoder_m)).builder());
        data.add((new DataModel.Builder()).type(1009).extra(Integer.valueOf(15)).builder());

        if (courseDetailBean.isUpdate()) {
            // Updated courses list attendees (276) and absentees (278) separately; otherwise one
            // row lists all participants (279). handleManPreview relies on these subtypes.
            data.add((new DataModel.Builder()).type(273).subtype(276).object(courseDetailBean.getAttendList()).extra(getString(R.string.meeting_attendant_m)).builder());
            data.add((new DataModel.Builder()).type(1009).extra(Integer.valueOf(15)).builder());
            data.add((new DataModel.Builder()).type(273).subtype(278).object(courseDetailBean.getNoAttendList()).extra(getString(R.string.meeting_attendant_no_m)).builder());
        } else {
            data.add((new DataModel.Builder()).type(273).subtype(279).object(courseDetailBean.getParticiList()).extra(getString(R.string.meeting_all_attendant_m)).builder());
        }

        // The whole list is replaced on every load, not merged.
        commonRecyclerViewAdapter.setDataList(data);
        commonRecyclerViewAdapter.notifyDataSetChanged();

        // 权限控制
        mTv_confirm.setTag(getString(R.string.str_none));
        mTv_write_record.setVisibility(View.GONE);
        mTv_write_note.setVisibility(View.GONE);

        // 根据权限决定显示的按钮
        if (info != null && !TextUtils.isEmpty(info.getBusiness_mode()) && info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
            // 浏览模式
            mTv_write_note.setVisibility(View.GONE);
        } else {

            if (courseDetailBean != null && courseDetailBean.getParticiList()!=null) {
                // 根据权限控制按钮
                DataPermissionTools.permission_write_note(mTv_write_note, courseDetailBean.getParticiList());
            }
        }

        // Confirm-button rules: an empty busiType, browse mode, or the notice or blacklog types
        // leave it invisible with the "none" tag. Otherwise a course that is not updated shows
        // "modify", with the permission tools also deciding the record button, and an updated
        // course shows "more".
        if (!TextUtils.isEmpty(busiType)) {

            if (info != null && !TextUtils.isEmpty(info.getBusiness_mode()) && info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
                // 浏览模式
                mTv_confirm.setVisibility(View.INVISIBLE);
                mTv_confirm.setText(R.string.str_none);
                mTv_confirm.setTag(getString(R.string.str_none));
            } else if (busiType.equalsIgnoreCase("model_offline_course_notice") || busiType.equalsIgnoreCase("model_offline_course_blacklogbean")) {
                mTv_confirm.setVisibility(View.INVISIBLE);
                mTv_confirm.setText(getString(R.string.str_none));
                mTv_confirm.setTag(getString(R.string.str_none));
            } else {
                if (!courseDetailBean.isUpdate()) {
                    // 未更新
                    mTv_confirm.setVisibility(View.VISIBLE);
                    mTv_confirm.setText(getString(R.string.str_modify));
                    mTv_confirm.setTag(getString(R.string.str_modify));

                    // 根据权限控制按钮
                    DataPermissionTools.permission_course_func(mTv_confirm);
                    DataPermissionTools.permission_course_record(mTv_write_record);
                } else if (courseDetailBean.isUpdate()) {
                    // 已经更新记录
                    mTv_confirm.setVisibility(View.VISIBLE);
                    mTv_confirm.setText(getString(R.string.more));
                    mTv_confirm.setTag(getString(R.string.more));

                    // 根据权限控制按钮
                    DataPermissionTools.permission_more(mTv_confirm);
                }
            }

        } else {
            mTv_confirm.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 更多
     */
    private void showDialogMore() {

        initPopup();

    }

    /**
     * 显示PopupWindow
     */
    private void initPopup() {
        // The popup spans the full display width in pixels.
        int w = DensityUtils.getDisplayMetrics().widthPixels;

        if (easyPopup == null) {
            easyPopup = new EasyPopup(mContext)
                    .setContentView(R.layout.dialog_offline_course_detail_more)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setWidth(w)
                    .setDimValue(0.4f)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Clearing the field means the next "more" tap builds a new popup
                            // instead of reusing this one.
                            easyPopup = null;
                        }
                    })
                    .setOnViewListener(new EasyPopup.OnViewListener() {

                        @Override
                        public void initViews(View view, EasyPopup EasyPopup) {

                            // The popup offers three actions: open the news editor with this
                            // course, open the course record screen, or cancel.
                            TextView tv_news_general = (TextView) view.findViewById(R.id.tv_news_create);
                            TextView tv_update = (TextView) view.findViewById(R.id.tv_offline_course_record_update);

                            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

                            tv_news_general.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    // The news editor needs a non-empty lgcSn; otherwise a toast
                                    // says the action is not possible.
                                    if (courseDetailBean != null && !TextUtils.isEmpty(courseDetailBean.getLgcSn())) {
                                        ActivityOptionsCompat options = Tools.createOptions(mContext);
                                        ARouter.getInstance()
                                                .build("/ui/news/edit")
                                                .withSerializable("COURSEDETAILBEAN", courseDetailBean)
                                                .withOptionsCompat(options)
                                                .navigation();

                                    } else {
                                        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法进行相关操作");
                                    }
                                }
                            });

                            tv_update.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 开始党课记录界面
                                    startMeetingRecordActivity();
                                }
                            });

                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view4) {
                                    // Dismisses through the popup instance passed to initViews,
                                    // whose parameter name hides the EasyPopup class.
                                    EasyPopup.dismiss();
                                }
                            });
                        }
                    }).apply();
        }

        // The first child of the content frame serves as the anchor; the popup is shown at the
        // bottom centre of the window with no offset.
        final View decorView = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);

        easyPopup.showAtLocation(decorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 人员查看界面
    private void StartMeetingManActivity(String title) {
        // 动画显示
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        // This capitalized variant sends only a title under "MEETING_MAN_UI_TITLE", while
        // startMeetingManActivity sends "title" plus the "MEN" list to the same route.
        ARouter.getInstance()
                .build("/ui/meeting/man")
                .withString("MEETING_MAN_UI_TITLE", title)
                .withOptionsCompat(options)
                .navigation();
    }

    private void doFinish() {
        finish();
    }

    /**
     * Returns a bare intent; callers must add "info_entity", "BUSINESS_TYPE" and "COURSEPLAN"
     * themselves, because initData reads the course plan.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, OfflineCourseDetailActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the new intent; the extras are read only in onCreate, so the
        // stored fields keep their first values.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        // Reloading here means that returning from the edit, record or note screens shows fresh
        // data.
        super.onResume();

        // 初始化数据
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);

        // Asks LeakCanary, when a watcher exists, to report this activity if it is still reachable
        // after destruction.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }

        super.onDestroy();
    }
}
