/*
 * Lets the user write a meeting record: the minutes text, up to nine photos and the list of absent
 * members, then sends them in one update request. Seed data comes from intent extras, either a
 * meeting detail to edit or a backlog item whose detail the presenter loads. The shared
 * dataRecHolder backs the four rows that msgInit hands to the adapter. Row events return through
 * myResultCallback, and photos return through onActivityResult and the upload callback. Each
 * change that swaps or appends holder data posts MSG_INIT so the rows are rebuilt on the handler's
 * thread.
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
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachBeanPark;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.MeetingBeanPark;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.arch.bean.MeetingInfoBeanPark;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.contract.MeetingHoldContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.MeetingHolderPresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.PicUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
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
 * Opened through the router path or an explicit intent; as the meeting presenter's view it
 * receives detail-load and submit results in the callbacks below.
 */
@Route(path = "/ui/meeting/record")
public class MeetingRecordActivity extends PermissionsBaseActivity implements MeetingHoldContract.View {
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rv_meeting_record)
    RecyclerView mRvMeetingRecord;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;

    private Activity mContext;
    private Unbinder unbinder;
    private CommonRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Single mutable model shared with the adapter rows: content, attachments and absentees are
     * read from it on submit, so row edits and deletions must land here to be sent.
     */
    DataRecHolder dataRecHolder = new DataRecHolder();
    /**
     * Filled from the passed detail bean or from the presenter's detail load; stays null when
     * neither is available. It is used only as the source list for the member selector.
     */
    private List<ManBean> allAttendList;//全部应参加人员列表
    /**
     * Backlog item from the "BLACKLOGBEAN" extra; its id triggers the detail load and is the
     * fallback id on submit.
     */
    private BlackLogBean blackLogBean;
    /**
     * Detail from the "MEETINGINFOBEAN" extra; when non-null the screen edits an existing record,
     * seeds all fields from it, submits under its lgcSn and shows the "modified" toast.
     */
    private MeetingDetailBean mMeetingDetailBean;
    /**
     * Message code that makes MyHandler call msgInit to rebuild all rows.
     */
    private static final int MSG_INIT = 101;


    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Created in onCreate after initData, so anything that needs it (the detail load) must run
     * after that point.
     */
    private MeetingHoldContract.Presenter presenter;

    /**
     * The meeting presenter's waiting state is ignored; the progress bar follows only the
     * transform presenter's upload waiting.
     */
    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    /**
     * Join and history results are not used on this screen.
     */
    @Override
    public void onLoadMeetingJoinFinished(MeetingBeanPark meetingBeanPark) {

    }

    @Override
    public void onLoadMeetingHistoryFinished(MeetingInfoBeanPark meetingInfoBeanPark) {

    }

    @Override
    public void onPutMeetingFinished(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }

    /**
     * Content is seeded from the loaded detail only when no detail bean was passed in, so an
     * edited record's text set in initData is not overwritten. Rows are rebuilt even when bean is
     * null.
     */
    @Override
    public void onMeetingDetailLoadFinished(MeetingDetailBean bean) {
        if (bean != null) {
            allAttendList = bean.getAllAttendList();
        }
        if (mMeetingDetailBean == null && bean != null) {
            dataRecHolder.content = bean.getMtngCntn();
        }
        msgInit();
    }

    @Override
    public void onUpdateActivityFinished(String msg) {
        // The message from the presenter is ignored; the toast text depends only on whether an
        // existing record was being edited, and the screen closes after it.
        if (mMeetingDetailBean != null) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "修改会议纪要成功");
        } else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "提交会议纪要成功");
        }
        finish();
    }

    @Override
    public void onDeleteMeetingFinished(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }


    /**
     * Separate presenter used here only for photo upload; its other callbacks are left empty.
     */
    TransformContract.Presenter transformPresenter = new TransformPresenter(new TransformContract.View() {
        @Override
        public void startWaiting() {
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
        public void showWaring(String msg) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        }

        @Override
        public void onCourseWareDetailFinished(CourseWareDetailBean bean) {
        }


        @Override
        public void onSaveCoursewareFinished(String msg) {
        }

        @Override
        public void onPublishFlowFinished(String msg) {
        }

        // Each finished upload becomes one non-local attachment, so removeAllLocalPic never drops
        // it. The rebuild is posted through the handler instead of calling msgInit directly, which
        // puts it on the handler's looper thread. It needs attachBeanPark.list to be non-null,
        // which onActivityResult ensures before starting uploads.
        @Override
        public void onUploadFileFinished(AttachEntity bean) {
            AttachBean newAttachBean = new AttachBean.Builder()
                    .withIsLocal(false)
                    .withLgcSn(bean.getLgcSn())
                    .withAtchPath(bean.getAtchPath())
                    .build();
            dataRecHolder.attachBeanPark.list.add(newAttachBean);
            handler.obtainMessage(MSG_INIT).sendToTarget();
        }

        @Override
        public void onApproveFlowFinished(String msg) {
        }

        @Override
        public void onCancelFlowFinished(String msg) {
        }

        @Override
        public void onApproveListFinished(List<ManBean> list) {
        }

        @Override
        public void setPresenter(TransformContract.Presenter presenter) {
        }
    });
    private ImageCaptureManager captureManager;
    /**
     * Dispatches adapter row events by code: 121 opens the selector, 204 the photo dialog, 206 the
     * preview; 203 and 205 delete only when the row type is 418 or 413; 301 stores edited text.
     * Unknown codes are ignored.
     */
    private OnResultCallback myResultCallback = (type, data) -> {
        switch (type) {
            case 121:
                startMeetingSelectManActivity();
                break;
            case 204:
                showDialogTakePhoto();
                break;
            case 206:
                // The adapter must pass a boxed Integer here, or the cast fails.
                lookPhoto((int) data);
                break;
            case 203: {
                DataModel dataModel = (DataModel) data;
                if (dataModel.type == 418) {
                    deleteItemMan(dataModel);
                }
                break;
            }
            case 205: {
                DataModel dataModel = (DataModel) data;
                if (dataModel.type == 413) {
                    deleteItemPic(dataModel);
                }
                break;
            }
            case 301:
                // The text is kept only in the holder; nothing is sent until submit.
                dataRecHolder.content = (String) data;
                break;
        }
    };

    /**
     * 删除一个参会缺席人员
     */
    private synchronized void deleteItemMan(DataModel dataModel) {
        ManBean manBean = (ManBean) dataModel.object;

        if (dataRecHolder.manBeanPark_noattend.list != null
                && dataRecHolder.manBeanPark_noattend.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.manBeanPark_noattend.list.size(); i++) {
                ManBean man = dataRecHolder.manBeanPark_noattend.list.get(i);
                if (man.getUserId() == manBean.getUserId()) {
                    dataRecHolder.manBeanPark_noattend.list.remove(man);
                    // Stepping back after a removal re-checks the element that shifted into slot
                    // i. For example, with [A, B, A2] where A2 has A's id, removing A at i=0
                    // shifts B to 0; i becomes -1 then 0, so B is checked and A2 is still found at
                    // index 1.
                    i--;
                }
            }
        }
    }

    /**
     * Passes the current absentees as preselected and all attendees as the source list (null if
     * the detail has not loaded yet). Request code 101 is matched in onActivityResult, which also
     * requires result code 101.
     */
    private void startMeetingSelectManActivity() {
        ManBeanPark allAttendManBeanPark = new ManBeanPark();
        allAttendManBeanPark.setList(allAttendList);
        ActivityOptionsCompat options = Tools.createOptions(mContext);

        ARouter.getInstance().build(
                "/ui/select/man")
                .withInt("type_select_key", 1)
                .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_noattend)
                .withSerializable("sourse_man_list_key", allAttendManBeanPark)
                .withOptionsCompat(options)
                .navigation(MeetingRecordActivity.this, 101);
    }

    /**
     * Builds one URL per attachment by prefixing its path, then opens the preview on the tapped
     * position. A position outside the list leaves index at 0; for example, position 2 of 5 opens
     * the third photo, and position 7 opens the first.
     */
    private void lookPhoto(int position) {
        photos.clear();
        int index = 0;
        if (dataRecHolder.attachBeanPark.list != null
                && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBean = dataRecHolder.attachBeanPark.list.get(i);
                photos.add(GreenDaoTools.getHttpPrefix() + attachBean.getAtchPath());
                if (position == i) {
                    index = i;
                }
            }
        }
        // Deletion is disabled in the preview; no branch of onActivityResult handles request code
        // 666.
        PhotoPreview.builder()
                .setPhotos((photos))
                .setCurrentItem(index)
                .setShowDeleteButton(false)
                .start(this, 666);
    }

    @OnClick({R.id.tv_submit, R.id.iv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                doFinish();
                break;
            case R.id.tv_submit:
                QActivityUpdate.Builder builder = new QActivityUpdate.Builder();
                // The id falls back from the backlog id to an empty string, and is replaced by the
                // detail's lgcSn when editing; for example, backlog "A" plus detail lgcSn "B"
                // submits "B".
                String id_meetingInfo = blackLogBean != null && !TextUtils.isEmpty(blackLogBean.getId()) ? blackLogBean.getId() : "";
                if (mMeetingDetailBean != null && !TextUtils.isEmpty(mMeetingDetailBean.getLgcSn())) {
                    id_meetingInfo = mMeetingDetailBean.getLgcSn();
                }
                List<String> manIdList = new ArrayList<>();
                List<String> pictureIdList = new ArrayList<>();
                // Absentees are sent as user-id strings and pictures as their lgcSn values, in
                // list order, so only attachments returned by an upload or carried in the detail
                // carry ids.
                for (ManBean manBean : dataRecHolder.manBeanPark_noattend.list) {
                    manIdList.add(String.valueOf(manBean.getUserId()));
                }

                if (dataRecHolder.attachBeanPark.list != null) {
                    for (AttachBean attachBean : dataRecHolder.attachBeanPark.list) {
                        pictureIdList.add(attachBean.getLgcSn());
                    }
                }

                builder.withId(id_meetingInfo);
                builder.withContent(dataRecHolder.content);
                builder.withToken(ToolsUtil.readToken());
                builder.withNoAttendList(manIdList);
                builder.withPicList(pictureIdList);

                QActivityUpdate activityUpdate = builder.build();
                // Submission result comes back in onUpdateActivityFinished, which closes the
                // screen.
                if (presenter != null) {
                    presenter.updateActivity(activityUpdate);
                }
                break;
        }
    }

    @Override
    public void setPresenter(MeetingHoldContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Saves the capture manager's state, which onCreate restores before any camera result can be
     * handled.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Order matters: views are bound before initView touches them, extras are read before initView
     * and initData use them, and getAllAttendList runs last because it needs the presenter created
     * just before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_meeting_record);
        unbinder = ButterKnife.bind(this);
        captureManager = new ImageCaptureManager(this);
        captureManager.onRestoreInstanceState(savedInstanceState);

        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        getExtraData();
        initView();
        initData();
        presenter = new MeetingHolderPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);

        getAllAttendList();
    }

    /**
     * An edited record already carries its attendee list; for a backlog item the list arrives
     * later in onMeetingDetailLoadFinished. With neither extra, it stays null.
     */
    private void getAllAttendList() {
        if (mMeetingDetailBean != null) {
            allAttendList = mMeetingDetailBean.getAllAttendList();
        } else if (blackLogBean != null) {
            if (presenter != null) {
                presenter.meetingDetailLoad(blackLogBean.getId());
            }
        }
    }

    private void getExtraData() {
        Intent intent = getIntent();
        blackLogBean = (BlackLogBean) intent.getSerializableExtra("BLACKLOGBEAN");
        mMeetingDetailBean = (MeetingDetailBean) intent.getSerializableExtra("MEETINGINFOBEAN");
    }

    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setText(R.string.str_meeting_record);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(mContext.getString(R.string.back));
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // The whole left toolbar area closes the screen, in addition to the image click handled in
        // onViewClicked.
        llToolbarLeft.setOnClickListener(v -> finish());
        //配置recycle
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvMeetingRecord.setLayoutManager(linearLayoutManager);
        mRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRecyclerViewAdapter.setOnResultCallback(myResultCallback);
        mRvMeetingRecord.setAdapter(mRecyclerViewAdapter);
    }

    /**
     * The picture list is shared with the detail bean, while absentees are copied into a new list,
     * so absentee removals leave the bean's list untouched. The first render is posted rather than
     * run, so it happens after onCreate returns; the handler already exists because field
     * initializers run before onCreate.
     */
    private void initData() {
        if (mMeetingDetailBean != null) {
            dataRecHolder.content = mMeetingDetailBean.getMtngRecord();

            List<AttachBean> pictureBeanList = mMeetingDetailBean.getPicList();
            AttachBeanPark attachBeanPark = new AttachBeanPark();
            attachBeanPark.list = pictureBeanList;
            dataRecHolder.attachBeanPark = attachBeanPark;

            List<ManBean> manBeanList_noattend = mMeetingDetailBean.getNoAttendList();
            ManBeanPark manBeanPark = new ManBeanPark();
            List<ManBean> list = new ArrayList<>();
            if (manBeanList_noattend != null) {
                list.addAll(manBeanList_noattend);
            }
            manBeanPark.list = list;
            dataRecHolder.manBeanPark_noattend = manBeanPark;
        }
        handler.sendEmptyMessage(MSG_INIT);
    }

    /**
     * Recreates all four rows on every call and replaces the adapter's data with a full refresh.
     * Rows hold references to holder objects, so a part replaced elsewhere (such as the absentee
     * park from the selector) only shows after this runs again.
     */
    private void msgInit() {
        List<DataModel> list = new ArrayList<>();
        // Text row; its subtype 301 is the same number as the callback code that stores content
        // edits.
        list.add(
                new DataModel.Builder().type(415)
                        .subtype(301)
                        .extra(getString(R.string.meeting_content))
                        .object(dataRecHolder)
                        .builder()
        );

        //图片列表，最多9张
        list.add(
                new DataModel.Builder()
                        .type(416)
                        .object(dataRecHolder.attachBeanPark)
                        .extra(getString(R.string.meeting_pic))
                        .aBoolean(false)
                        .builder()
        );

        //add divider
        list.add(
                new DataModel.Builder()
                        .type(1000)
                        .object(10)
                        .extra("#f5f5f5")
                        .builder()
        );

        // Absentee row backed by the current absentee park; deletions from it come back as code
        // 203.
        list.add(
                new DataModel.Builder()
                        .type(417)
                        .object(dataRecHolder.manBeanPark_noattend)
                        .extra(mContext.getString(R.string.meeting_attendant_no))
                        .aBoolean(false)
                        .builder()
        );
        mRecyclerViewAdapter.setDataList(list);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void doFinish() {
        finish();
    }

    /**
     * Item clicks and long clicks do nothing; row actions arrive through myResultCallback instead.
     */
    private MyItemClickListener myItemClickListener = new MyItemClickListener() {

        @Override
        public void onItemClick(View v, int position) {
        }

        @Override
        public void onItemLongClick(View v, int position) {

        }
    };

    /**
     * Builds an intent with no extras, so the screen opens with neither bean: no seeded content
     * and no attendee list.
     */
    public static Intent newInstance(Context packageContext) {
        Intent intent = new Intent(packageContext, MeetingRecordActivity.class);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, but the extras are read only in onCreate, so a new intent
        // does not reseed the screen.
        setIntent(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Queued MSG_INIT messages are dropped so no rebuild runs after destruction, and the activity
     * is handed to LeakCanary's RefWatcher when one is available.
     */
    @Override
    protected void onDestroy() {
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        // 移除此activity
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the activity
     * reachable; once it is collected, messages are silently ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MeetingRecordActivity> mActivity;


        private MyHandler(MeetingRecordActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            MeetingRecordActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_INIT:
                        activity.msgInit();
                        break;
                }
            }

        }
    }

    public static final int maxPhoto = 9;
    /**
     * Count of attachments at the last limit check; choosePic uses it for the picker's remaining
     * capacity, for example 4 attachments leaves 9 - 4 = 5 picks.
     */
    private int reducePicNum = 0;
    private ArrayList<String> photos = new ArrayList<>();
    private MyHandler handler = new MyHandler(this);

    /**
     * Returns true to block adding when the limit is reached. If the park or list is null, the
     * previous reducePicNum is reused.
     */
    private boolean preSelectPic() {
        if (dataRecHolder.attachBeanPark != null
                && dataRecHolder.attachBeanPark.list != null) {
            reducePicNum = dataRecHolder.attachBeanPark.list.size();
        }
        int picNum = reducePicNum;
        // This blocks at maxPhoto or more.
        if (picNum >= maxPhoto) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "最多只能添加9张图片");
            return true;
        }
        return false;
    }

    /**
     * Both dialog choices check the nine-photo limit before asking for permissions.
     */
    private View.OnClickListener takePhotoClickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                if (preSelectPic())
                    return;
                takePhoto();
                break;
            case R.id.tv_choose_photo:
                if (preSelectPic())
                    return;
                choosePic();
                break;
        }
    };

    private void showDialogTakePhoto() {
        TakePhotoDialog.show(mContext, takePhotoClickListener);
    }

    /**
     * Preselects the local attachment paths in the picker. Permission results arrive in the
     * callback; only a full permanent denial leads to the system settings prompt. Picker results
     * return with request code 233.
     */
    private void choosePic() {
        photos.clear();
        if (dataRecHolder.attachBeanPark != null
                && dataRecHolder.attachBeanPark.list != null
                && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBean = dataRecHolder.attachBeanPark.list.get(i);
                if (attachBean.isLocal()) {
                    String path = attachBean.getAtchPath();
                    if (!TextUtils.isEmpty(path)) {
                        photos.add(path);
                    }
                }
            }
        }

        requestPermissions("需要设备权限", 104,
                    new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsBaseActivity.PermissionCallback() {
                @Override
                public void hasPermission(List<String> allPermissions) {
                    LogUtil.e("msg", "权限外全部通过");
                    PhotoPicker.builder()
                            .setPhotoCount(maxPhoto - reducePicNum)
                            .setShowCamera(true)
                            .setSelected(photos)
                            .setPreviewEnabled(true)
                            .start(MeetingRecordActivity.this, 233);
                }

                @Override
                public void noPermission(List<String> deniedPermissions, List<String> permanentlyDeniedPermissions, Boolean isAllPermanentlyDenied) {
                    if (isAllPermanentlyDenied) {
                        Toast.makeText(MeetingRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        alertAppSetPermission(getString(R.string.str_system_setting), 104);
                    } else {
                        Toast.makeText(MeetingRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    /**
     * The capture manager is recreated if missing. dispatchTakePictureIntent throws IOException
     * when the image file cannot be created, and the result returns with request code 1.
     */
    private void takePhoto() {
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(this);
        }
        requestPermissions("需要设备权限", 104,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void hasPermission(List<String> allPermissions) {
                        LogUtil.e("msg", "权限外全部通过");
                        Intent intent = null;
                        try {
                            intent = captureManager.dispatchTakePictureIntent();
                            startActivityForResult(intent, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法创建图片文件");
                        } catch (ActivityNotFoundException e) {
                            LogUtil.e("No Activity Found to handle Intent", e.toString());
                        }
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions, List<String> permanentlyDeniedPermissions, Boolean isAllPermanentlyDenied) {
                        if (isAllPermanentlyDenied) {
                            Toast.makeText(MeetingRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                            alertAppSetPermission(getString(R.string.str_system_setting), 104);
                        } else {
                            Toast.makeText(MeetingRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Member selector result: a non-empty selection replaces the absentee park, and an empty
        // or missing one clears the existing park's list. Both cases then rebuild the rows.
        if (resultCode == 101 && requestCode == 101) {//选择人员回调
            ManBeanPark manBeanPark_select_noattend = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            if (manBeanPark_select_noattend != null
                    && manBeanPark_select_noattend.list != null
                    && manBeanPark_select_noattend.list.size() > 0) {
                dataRecHolder.manBeanPark_noattend = manBeanPark_select_noattend;
            } else {
                dataRecHolder.manBeanPark_noattend.list = new ArrayList<>();
            }
            handler.sendEmptyMessage(MSG_INIT);
        } else if (resultCode == RESULT_OK && requestCode == 233) {
            // Picker result: local attachments are removed and each chosen path is uploaded. Rows
            // are rebuilt once per finished upload in onUploadFileFinished; an empty selection
            // only removes local items and rebuilds.
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos != null) {
                if (photos.size() <= 0) {//选择了空
                    removeAllLocalPic();
                    handler.sendEmptyMessage(MSG_INIT);
                } else {//选择了真实的
                    removeAllLocalPic();
                    if (dataRecHolder.attachBeanPark.list == null) {
                        dataRecHolder.attachBeanPark.list = new ArrayList<>();
                    }
                    for (String path : photos) {
                        // PicUtil.uploadPic hands a file path to the lambda, which forwards it to
                        // the transform presenter; the list must exist before any upload finishes.
                        PicUtil.uploadPic(path, filePath -> transformPresenter.uploadFile(3, "", 0L, filePath));
                    }
                }
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (captureManager == null) {
                captureManager = new ImageCaptureManager(this);
            }
            // Camera result: the captured file is added to the gallery and its path uploaded; an
            // empty path uploads nothing.
            captureManager.galleryAddPic();
            String photoPath = captureManager.getCurrentPhotoPath();
            LogUtil.e("ming007", photoPath);
            if (dataRecHolder.attachBeanPark.list == null) {
                dataRecHolder.attachBeanPark.list = new ArrayList<>();
            }
            //上传服务器待提交。
            if (!TextUtils.isEmpty(photoPath)) {
                PicUtil.uploadPic(photoPath, filePath -> transformPresenter.uploadFile(3, "", 0L, filePath));
            }
        }
    }

    /**
     * Removes every attachment flagged local, using the same step-back after removal as
     * deleteItemMan so that adjacent local items are not skipped.
     */
    private void removeAllLocalPic() {
        if (dataRecHolder.attachBeanPark.list != null
                && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBean = dataRecHolder.attachBeanPark.list.get(i);
                if (attachBean.isLocal()) {
                    dataRecHolder.attachBeanPark.list.remove(attachBean);
                    i--;
                }
            }
        }
    }

    /**
     * 删除一个图片
     */
    private synchronized void deleteItemPic(DataModel dataModel) {
        AttachBean _attachBean = (AttachBean) dataModel.object;

        if (dataRecHolder.attachBeanPark.list != null
                && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attchBean = dataRecHolder.attachBeanPark.list.get(i);
                if (attchBean.getAtchPath().equalsIgnoreCase(_attachBean.getAtchPath())) {
                    dataRecHolder.attachBeanPark.list.remove(attchBean);
                    i--;
                }
            }
        }
    }
}
