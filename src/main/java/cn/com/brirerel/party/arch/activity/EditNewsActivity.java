/*
 * Runs a news draft editor. It seeds a title, body and attachment list from whichever detail
 * object arrived in the intent, or from a news detail loaded by id, and shows them as RecyclerView
 * rows. Photos chosen in a picker or taken with the camera are compressed and uploaded, and each
 * result is appended as an attachment. On submit it builds a QNews for EditNewsPresenter. All of
 * this shares dataRecHolder: adapter callbacks and presenter callbacks write it, submit reads it,
 * and every redraw goes through MyHandler's MSG_INIT into msgInit. When a backlog item is present,
 * its flow is cancelled first and the upload follows in onCancelFlowFinished.
 */
package cn.com.brirerel.party.arch.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.PermissionsBaseActivity;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.NewsBeanPark;
import cn.com.brirerel.party.arch.bean.QCancelFlow;
import cn.com.brirerel.party.arch.bean.QNews;
import cn.com.brirerel.party.arch.contract.EditNewsContract;
import cn.com.brirerel.party.arch.contract.NewsHolderContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.EditNewsPresenter;
import cn.com.brirerel.party.arch.presenter.NewsHolderPresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.PicUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.brirerel.party.widget.TakePhotoDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.ImageCaptureManager;

/**
 * Registered with ARouter under this path; onCreate calls ARouter inject so routed extras can be
 * bound.
 */
@Route(path = "/ui/news/edit")
public class EditNewsActivity extends PermissionsBaseActivity implements EditNewsContract.View {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Upper limit passed to the photo picker as the number of images that may be selected at once.
     */
    public static final int maxPhoto = 9;
    private CommonRecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Single editable model for the screen: msgInit hands this object and its nested parks to
     * adapter rows, so a field changed here shows up after the next MSG_INIT redraw.
     */
    DataRecHolder dataRecHolder = new DataRecHolder();
    private List<ManBean> approve_list;
    /**
     * Request code used for both permission requests and for the app-settings prompt after a
     * permanent denial.
     */
    private static final int CAMERA_REQUESTCODE = 104;

    private ImageCaptureManager captureManager;//调用照相机返回图片文件

    /**
     * Item clicks and long clicks do nothing here; row actions reach the activity through
     * myResultCallback instead.
     */
    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * Handles the two buttons of the dialog opened by showDialogTakePhoto: one opens the gallery
     * picker, the other the camera.
     */
    private View.OnClickListener takePhotoClickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_choose_photo:
                choosePic();
                break;
            case R.id.tv_take_photo:
                takePhoto();
                break;
            default:
                break;
        }
    };


    private Unbinder mUnbinder;
    private EditNewsContract.Presenter mEditNewsPresenter;
    /**
     * Receives results from adapter rows by code: 204 opens the photo dialog, 206 previews the
     * photo at the given index, 205 removes an attachment, and 801 and 802 store the edited title
     * and body. For example, typing a title arrives as code 801 with the text, which submit later
     * checks for emptiness.
     */
    private OnResultCallback myResultCallback = (code, object) -> {
        switch (code) {
            case 204:
                showDialogTakePhoto();
                break;
            case 206:
                int pos = (int) object;
                lookPhoto(pos);
                break;
            case 205:
                DataModel dataModel = (DataModel) object;
                // Only a DataModel of type 413 triggers removal; a 205 carrying any other type is
                // ignored.
                if (dataModel.type == 413) {
                    deleteItemPic(dataModel);
                }
                break;
            case 801:
                dataRecHolder.name = (String) object;
                break;
            case 802:
                dataRecHolder.content = (String) object;
                break;

            default:
                break;
        }
    };

    private Activity mContext;
    /**
     * Redraws are queued through this handler rather than run inline, so callbacks only post
     * MSG_INIT and msgInit runs later on the handler's looper.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Filled only by onNewsDetailLoad; the content getters prefer it over intent beans only while
     * blackLogBean is also set.
     */
    private NewsBean mNewsBean;

    /**
     * View for loading a backlog item's news detail; only the warning toast and onNewsDetailLoad
     * have effect, the other callbacks are empty.
     */
    private NewsHolderContract.Presenter newsHoldpresenter = new NewsHolderPresenter(new NewsHolderContract.View() {
        @Override
        public void setPresenter(NewsHolderContract.Presenter presenter) {

        }

        @Override
        public void startWaiting() {

        }

        @Override
        public void endWaiting() {

        }

        @Override
        public void showWaring(String msg) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        }

        @Override
        public void onMyNewsLoadFinished(NewsBeanPark newsBeanPark) {

        }

        @Override
        public void onNewsLoadFinished(NewsBeanPark newsBeanPark) {

        }

        @Override
        public void onUploadNewsFinished(String msg) {

        }

        @Override
        public void onNewsDeleteFinished(String msg) {

        }

        @Override
        public void onNewsDetailLoad(NewsBean newsBean) {
            // Stores the detail, reseeds dataRecHolder from it through init, then queues a redraw
            // so the rows show the loaded values.
            mNewsBean = newsBean;
            init();
            handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
        }
    });
    /**
     * Scratch list reused by choosePic, which fills it with local paths to preselect, and
     * lookPhoto, which fills it with full URLs; each clears it first.
     */
    private ArrayList<String> photos = new ArrayList<>();

    /**
     * View for the transform presenter: it receives uploaded files, the approver list and progress
     * changes.
     */
    private TransformContract.Presenter transformPresenter = new TransformPresenter(new TransformContract.View() {
        @Override
        public void onUploadFileFinished(AttachEntity attachEntity) {
            // An uploaded file becomes a non-local attachment holding the server path and lgcSn;
            // because isLocal is false, removeAllLocalPic and choosePic's preselection skip it.
            AttachBean attachBean = new AttachBean.Builder()
                    .withIsLocal(false)
                    .withAtchPath(attachEntity.getAtchPath())
                    .withLgcSn(attachEntity.getLgcSn())
                    .build();
            // The list is not null here when the upload began in onActivityResult, which creates
            // the list before starting any upload.
            dataRecHolder.attachBeanPark.list.add(attachBean);
            handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
        }

        @Override
        public void showWaring(String msg) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        }

        @Override
        public void startWaiting() {
            // Guarded because ButterKnife's unbind in onDestroy sets bound views to null, and a
            // progress callback may still arrive afterwards.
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
        public void onApproveListFinished(List<ManBean> list) {
            // Keeps the approver list and stores it in manBeanPark_approve, then queues a redraw.
            approve_list = list;
            dataRecHolder.manBeanPark_approve.list = approve_list;
            handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
        }

        @Override
        public void setPresenter(TransformContract.Presenter presenter) {
            // Replaces the field with whatever presenter registers itself through this view.
            transformPresenter = presenter;
        }

        @Override
        public void onApproveFlowFinished(String msg) {

        }

        @Override
        public void onCancelFlowFinished(String msg) {

        }

        @Override
        public void onCourseWareDetailFinished(CourseWareDetailBean courseWareDetailBean) {

        }

        @Override
        public void onPublishFlowFinished(String msg) {

        }

        @Override
        public void onSaveCoursewareFinished(String msg) {

        }
    });

    /**
     * Static nested class holding only a WeakReference, so a queued message does not keep a
     * finished activity alive; once the activity is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {

        private static final int MSG_INIT = 101;
        private final WeakReference<EditNewsActivity> mActivity;

        private MyHandler(EditNewsActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EditNewsActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_INIT:
                        activity.msgInit();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Source objects read from intent extras; the getters below check them in the order activity,
     * meeting, course.
     */
    MeetingDetailBean meetingDetailBean;
    ActivitiesDetailBean activitiesDetailBean;
    CourseDetailBean courseDetailBean;
    BlackLogBean blackLogBean;

    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.rv_edit_news)
    RecyclerView mRvEditNews;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;

    /**
     * Saves the camera helper's state so the path of a pending capture survives recreation;
     * onCreate restores it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_edit_news);
        mUnbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Must exist before the restore on the next line and before any camera result is handled.
        captureManager = new ImageCaptureManager(this);
        captureManager.onRestoreInstanceState(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        // Seeds dataRecHolder before the views exist; initView must run before msgInit, because
        // msgInit writes into the adapter that initView creates.
        getExtraData();

        initView();
        mEditNewsPresenter = new EditNewsPresenter(this);
        // Registered as a lifecycle observer, so the presenter follows this activity's lifecycle
        // events.
        getLifecycle().addObserver(mEditNewsPresenter);
        msgInit();

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unbinds views, removes the activity from AppManager's tracking, and hands it to
        // LeakCanary when a watcher exists.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }


    /**
     * Empty: this screen shows no waiting state for EditNewsPresenter.
     */
    @Override
    public void endWaiting() {

    }

    @Override
    public void setPresenter(EditNewsContract.Presenter presenter) {

    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_submit, R.id.iv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left://左上角返回
                doFinish();
                break;
            case R.id.iv_toolbar_left://左上角返回
                doFinish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Validates, then sends. An empty title shows a toast and returns before the body is checked.
     * With a backlog item, the flow is cancelled first and the upload happens only in
     * onCancelFlowFinished, with the record's lgcSn; without one, the draft is uploaded as new.
     */
    private void submit() {
        if (TextUtils.isEmpty(dataRecHolder.name)) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "稿件名称不能为空");
            return;
        }


        if (TextUtils.isEmpty(dataRecHolder.content)) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "稿件内容不能为空");
            return;
        }

        if (blackLogBean != null) {
            // If the presenter is missing, nothing is sent and no message is shown.
            if (mEditNewsPresenter != null) {
                QCancelFlow qCancelFlow = new QCancelFlow.Builder()
                        .withInstcSn(blackLogBean.getInstcSn())
                        .withToken(ToolsUtil.readToken()).build();
                mEditNewsPresenter.cancelFlow(qCancelFlow);
            }
        } else {
            submitNews(true);
        }
    }

    /**
     * Builds the upload request. isLocalTmp true leaves lgcSn unset; false attaches the id from
     * getLgcSn. Each attachment contributes only its lgcSn, so two uploaded photos become two
     * UrlListBean entries and their paths are not sent.
     */
    private void submitNews(boolean isLocalTmp) {
        QNews.Builder builder = new QNews.Builder();
        if (!isLocalTmp) {
            builder.withLgcSn(getLgcSn());
        }
        builder.withToken(ToolsUtil.readToken());
        builder.withNewsTpcd(getTpcd());
        builder.withTitle(dataRecHolder.name);
        builder.withNewsCntnt(dataRecHolder.content);
        List<QNews.UrlListBean> list = new ArrayList<>();
        if (dataRecHolder.attachBeanPark.list != null) {
            for (AttachBean attachBean : dataRecHolder.attachBeanPark.list) {
                QNews.UrlListBean urlListBean = new QNews.UrlListBean();
                urlListBean.setLgcSn(attachBean.getLgcSn());
                list.add(urlListBean);
            }
        }
        builder.withUrlList(list);
        QNews qNews = builder.build();
        if (mEditNewsPresenter != null) {
            mEditNewsPresenter.uploadNews(qNews);
        }
    }

    /**
     * Type code by precedence: an activity bean gives "ACT" even if meeting or course beans are
     * also present, then "MEETING", then "COURSE", then the loaded news's own code, else an empty
     * string.
     */
    private String getTpcd() {
        String newsTpcd = "";
        if (activitiesDetailBean != null) {
            newsTpcd = "ACT";
        } else if (meetingDetailBean != null) {
            newsTpcd = "MEETING";
        } else if (courseDetailBean != null) {
            newsTpcd = "COURSE";
        } else if (mNewsBean != null) {
            newsTpcd = mNewsBean.getNewsTpcd();
        }
        return newsTpcd;
    }

    private void showDialogTakePhoto() {
        TakePhotoDialog.show(mContext, takePhotoClickListener);
    }


    /**
     * Removes every attachment whose path matches the given one, ignoring case. The i-- undoes the
     * loop step after a removal, so the element that shifted into slot i is still checked. For
     * example, [a, b] with a matching becomes [b] and the check resumes at index 0.
     */
    synchronized private void deleteItemPic(DataModel dataModel) {
        AttachBean attachBean = (AttachBean) dataModel.object;
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBean1 = dataRecHolder.attachBeanPark.list.get(i);
                if (attachBean1.getAtchPath().equalsIgnoreCase(attachBean.getAtchPath())) {
                    dataRecHolder.attachBeanPark.list.remove(attachBean1);
                    i--;
                }
            }
        }
    }

    /**
     * Shows the server message and closes the editor after a successful upload.
     */
    @Override
    public void onUploadNewsFinished(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        finish();
    }

    /**
     * Replaces title, body and attachments with the loaded detail; each attachment is rebuilt from
     * only its lgcSn and path before the redraw is queued.
     */
    @Override
    public void getDetailSuccess(NewsBean newsBean) {
        List<AttachBean> picList = newsBean.getUrlList();
        dataRecHolder.name = newsBean.getTitle();
        dataRecHolder.content = newsBean.getNewsCntnt();
        ArrayList<AttachBean> listT = new ArrayList<AttachBean>();
        for (int i = 0; i < picList.size(); i++) {
            AttachBean attachBean = picList.get(i);
            String atchPath = attachBean.getAtchPath();
            String lgcSn = attachBean.getLgcSn();
            listT.add(new AttachBean.Builder()
                    .withLgcSn(lgcSn)
                    .withAtchPath(atchPath)
                    .build());
        }
        dataRecHolder.attachBeanPark.list = listT;
        handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
    }


    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);

    }

    /**
     * The backlog flow has been cancelled, so the draft is now uploaded against the existing
     * record's id.
     */
    @Override
    public void onCancelFlowFinished(String msg) {
        submitNews(false);
    }

    /**
     * Reads the four source objects by fixed extra keys. For a backlog item it starts an
     * asynchronous detail load by id, then seeds immediately from what is present; when the detail
     * arrives, onNewsDetailLoad runs init again.
     */
    private void getExtraData()

    {
        blackLogBean = (BlackLogBean) this.getIntent().getSerializableExtra("BLACKLOGBEAN");
        activitiesDetailBean = (ActivitiesDetailBean) this.getIntent().getSerializableExtra("ACTIVITIESDETAILBEAN");
        meetingDetailBean = (MeetingDetailBean) this.getIntent().getSerializableExtra("MEETINGDETAILBEAN");
        courseDetailBean = (CourseDetailBean) this.getIntent().getSerializableExtra("COURSEDETAILBEAN");
        if (blackLogBean != null) {
            if (newsHoldpresenter != null)
                newsHoldpresenter.newsDetailLoad(blackLogBean.getId());
        }
        init();
    }

    /**
     * Overwrites title, body and attachment list with the values from the current sources,
     * replacing anything already in dataRecHolder.
     */
    private void init() {
        List<AttachBean> picList = getUrlList();
        String mtngTopic = getMtngTopic();
        String mtngRec = getNewsCntnt();
        dataRecHolder.name = mtngTopic;
        dataRecHolder.content = mtngRec;
        dataRecHolder.attachBeanPark.list = picList;
    }

    /**
     * Attachment source by precedence: the loaded news only when both it and blackLogBean are set,
     * otherwise the first present bean among activity, meeting and course. With none present it
     * returns the empty list created above.
     */
    private List<AttachBean> getUrlList() {
        List<AttachBean> list = new ArrayList<>();

        if (blackLogBean != null && mNewsBean != null) {
            list = mNewsBean.getUrlList();
        } else {
            if (activitiesDetailBean != null) {
                list = activitiesDetailBean.getPicList();
            } else if (meetingDetailBean != null) {
                list = meetingDetailBean.getPicList();
            } else if (courseDetailBean != null) {
                list = courseDetailBean.getPicUrls();
            }
        }
        return list;
    }

    /**
     * Follows the same precedence as getUrlList: with a loaded news its body is used, otherwise
     * the meeting record of the first present bean, else an empty string.
     */
    private String getNewsCntnt() {
        String content = "";
        if (blackLogBean != null && mNewsBean != null) {
            content = mNewsBean.getNewsCntnt();
        } else {
            if (activitiesDetailBean != null) {
                content = activitiesDetailBean.getMtngRecord();
            } else if (meetingDetailBean != null) {
                content = meetingDetailBean.getMtngRecord();
            } else if (courseDetailBean != null) {
                content = courseDetailBean.getMtngRecord();
            }
        }
        return content;
    }

    /**
     * Title with the same precedence: the loaded news title, otherwise the first present bean's
     * topic, else an empty string.
     */
    private String getMtngTopic() {
        String topic = "";
        if (blackLogBean != null && mNewsBean != null) {
            topic = mNewsBean.getTitle();
        } else {
            if (activitiesDetailBean != null) {
                topic = activitiesDetailBean.getMtngTopic();
            } else if (meetingDetailBean != null) {
                topic = meetingDetailBean.getMtngTopic();
            } else if (courseDetailBean != null) {
                topic = courseDetailBean.getMtngTopic();
            }
        }
        return topic;
    }

    /**
     * Unlike the other getters, this skips sources whose id is empty. For example, an activity
     * bean with an empty lgcSn and a meeting bean with "M1" yields "M1". A backlog id wins
     * whenever it is non-empty.
     */
    private String getLgcSn() {
        String id = "";
        if (blackLogBean != null && !TextUtils.isEmpty(blackLogBean.getId())) {
            id = blackLogBean.getId();
        } else {
            if (activitiesDetailBean != null && !TextUtils.isEmpty(activitiesDetailBean.getLgcSn())) {
                id = activitiesDetailBean.getLgcSn();
            } else if (meetingDetailBean != null && !TextUtils.isEmpty(meetingDetailBean.getLgcSn())) {
                id = meetingDetailBean.getLgcSn();
            } else if (courseDetailBean != null && !TextUtils.isEmpty(courseDetailBean.getLgcSn())) {
                id = courseDetailBean.getLgcSn();
            }
        }
        return id;
    }

    /**
     * Sets up the toolbar, a vertical list, and an adapter wired to the two listeners above; the
     * rows are filled later by msgInit.
     */
    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mIvToolbarLeft.setImageResource(R.drawable.ic_back);
        mTvToolbarTitle.setText(R.string.str_news_edit);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEditNews.setLayoutManager(llm);

        mRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRecyclerViewAdapter.setOnResultCallback(myResultCallback);
        mRvEditNews.setAdapter(mRecyclerViewAdapter);

    }

    /**
     * Queues the approver list load with the key "NEWS_APPRV" on the handler after 200 ms; the
     * result arrives in onApproveListFinished.
     */
    private void initData() {
        handler.postDelayed(() -> {
            if (transformPresenter != null)
                transformPresenter.approveListLoad("NEWS_APPRV");
        }, 200);
    }


    /**
     * Rebuilds the full row list from current state: a type 410 row for the text fields, a type
     * 411 row for the attachment park with a label and false flag, and a type 1000 row.
     */
    private void msgInit() {
        List<DataModel> dataList = new ArrayList<>();
        dataList.add(new DataModel.Builder()
                .type(410)
                .object(dataRecHolder)
                .builder());
        dataList.add(new DataModel.Builder()
                .type(411)
                .object(dataRecHolder.attachBeanPark)
                .extra(mContext.getString(R.string.news_pics))
                .aBoolean(false)
                .builder());
        dataList.add(new DataModel.Builder()
                .type(1000)
                .object(10)
                .extra("#f5f5f5")
                .builder());

        // Builds a type 412 model for the approver park.
        DataModel dataModel = new DataModel.Builder()
                .type(412)
                .object(dataRecHolder.manBeanPark_approve)
                .builder();
        // Replaces the adapter data and redraws every row; this runs for each MSG_INIT and once
        // from onCreate.
        mRecyclerViewAdapter.setDataList(dataList);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void doFinish() {
        finish();
    }

    /**
     * Returns an intent without extras, so an editor opened this way has no source beans and
     * getTpcd returns an empty string.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, EditNewsActivity.class);
        return intent;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls read the new extras.
        setIntent(intent);
    }

    /**
     * Preselects the attachments that are still local and have a non-empty path, asks for storage
     * and camera permissions, and then opens the picker, limited to maxPhoto images with a camera
     * tile and preview.
     */
    private void choosePic() {
        photos.clear();
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBean1 = dataRecHolder.attachBeanPark.list.get(i);
                if (attachBean1.isLocal()) {
                    String imgsUrl = attachBean1.getAtchPath();
                    if (!TextUtils.isEmpty(imgsUrl)) {
                        photos.add(imgsUrl);
                    }
                }
            }
        }
        requestPermissions("需要设备权限", CAMERA_REQUESTCODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void hasPermission(List<String> granted) {
                LogUtil.e("msg", "权限外全部通过");
                PhotoPicker.builder()
                        .setPhotoCount(maxPhoto)
                        .setShowCamera(true)
                        .setSelected(photos)
                        .setPreviewEnabled(true)
                        .start(EditNewsActivity.this, PhotoPicker.REQUEST_CODE);
            }

            @Override
            public void noPermission(List<String> denied, List<String> never, Boolean denidedNever) {
                // A permanent denial also opens a prompt to the app's system settings; otherwise
                // only a toast is shown.
                if (denidedNever) {
                    Toast.makeText(EditNewsActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    alertAppSetPermission(getString(R.string.str_system_setting), CAMERA_REQUESTCODE);
                } else {
                    Toast.makeText(EditNewsActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * The helper may be null here, so it is recreated before use; it creates the file whose path
     * is read back in onActivityResult.
     */
    private void takePhoto() {
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(this);
        }
        requestPermissions("需要设备权限", CAMERA_REQUESTCODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void hasPermission(List<String> granted) {
                LogUtil.e("msg", "权限外全部通过");
                try {
                    // Creates the target image file and the capture intent. A file error is
                    // shown to the user; a missing camera app is only logged.
                    Intent intent = captureManager.dispatchTakePictureIntent();
                    startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法创建图片文件");
                } catch (ActivityNotFoundException e) {
                    LogUtil.e("No Activity Found to handle Intent", e.toString());
                }
            }

            // Same handling as in choosePic: a toast for any denial, plus the settings prompt when
            // the denial is permanent.
            @Override
            public void noPermission(List<String> denied, List<String> never, Boolean denidedNever) {
                if (denidedNever) {
                    Toast.makeText(EditNewsActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    alertAppSetPermission(getString(R.string.str_system_setting), CAMERA_REQUESTCODE);
                } else {
                    Toast.makeText(EditNewsActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Previews every attachment as a full URL made from the HTTP prefix and the stored path.
     * currentItem equals position when it is a valid index and stays 0 otherwise: position 2 of
     * three photos opens at 2, position 5 opens at 0.
     */
    private void lookPhoto(int position) {
        photos.clear();
        int currentItem = 0;
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBean1 = dataRecHolder.attachBeanPark.list.get(i);
                photos.add(GreenDaoTools.getHttpPrefix() + attachBean1.getAtchPath());
                if (position == i) {
                    currentItem = i;
                }
            }
        }
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(currentItem)
                .setShowDeleteButton(false)
                .start(EditNewsActivity.this, 666);
    }

    /**
     * Picker and camera results lead to uploads; each finished upload appends one attachment in
     * onUploadFileFinished and queues a redraw.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (photos != null) {
                // An empty selection drops all local attachments and redraws at once. A non-empty
                // one drops them too, and the selected paths are then uploaded again, so already
                // uploaded photos are kept and the selection is added.
                if (photos.size() <= 0) {
                    removeAllLocalPic();
                    handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
                } else {
                    removeAllLocalPic();
                    if (dataRecHolder.attachBeanPark.list == null) {
                        dataRecHolder.attachBeanPark.list = new ArrayList<>();
                    }
                    for (String path : photos) {
                        // Each path is compressed by PicUtil, and the compressed file is then
                        // uploaded; the uploads finish independently of one another.
                        PicUtil.uploadPic(path, (imageZipFile) -> {
                            transformPresenter.uploadFile(1, "", 0L, imageZipFile);
                        });
                    }

                }
            }
        } else if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            if (captureManager == null) {
                captureManager = new ImageCaptureManager(this);
            }
            // Adds the captured file to the media gallery before its path is read and uploaded.
            captureManager.galleryAddPic();
            String currentPhotoPath = captureManager.getCurrentPhotoPath();
            LogUtil.e("tester01", currentPhotoPath);
            if (dataRecHolder.attachBeanPark.list == null) {
                dataRecHolder.attachBeanPark.list = new ArrayList<>();
            }
            PicUtil.uploadPic(currentPhotoPath, (imageZipFile) -> {
                transformPresenter.uploadFile(1, "", 0L, imageZipFile);
            });


        }
    }


    /**
     * Removes every attachment flagged as local; --i keeps the loop index on the element that
     * shifted into the removed slot, so adjacent local entries are all removed.
     */
    private void removeAllLocalPic() {
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBean1 = dataRecHolder.attachBeanPark.list.get(i);
                if (attachBean1.isLocal()) {
                    dataRecHolder.attachBeanPark.list.remove(attachBean1);
                    --i;
                }
            }
        }
    }
}
