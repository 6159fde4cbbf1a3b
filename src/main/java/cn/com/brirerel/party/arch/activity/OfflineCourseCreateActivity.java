/*
 * Builds the screen for creating or editing an offline course. It keeps the whole form in one
 * DataRecHolder and shows it as a RecyclerView of typed DataModel rows. Row events come back
 * through onResultCallback, picker results through onActivityResult, and upload results through
 * the TransformPresenter view. Each of these updates dataRecHolder and usually sends message 101,
 * which makes MyHandler rebuild every row with msgInit. On submit, the holder is read into a
 * QUpdateOfflineCourse when an existing CourseDetailBean was passed in, or into a
 * QAddCourseOffline otherwise, and handed to the CourseHolderPresenter, whose success callbacks
 * close the screen.
 */
package cn.com.brirerel.party.arch.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_Divider;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerBuilder;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.PermissionsBaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachBeanPark;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBeanPark;
import cn.com.brirerel.party.arch.bean.QAddCourseOffline;
import cn.com.brirerel.party.arch.bean.QUpdateOfflineCourse;
import cn.com.brirerel.party.arch.contract.CourseHolderContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.CourseHolderPresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.arch.utils.TimePickerEngine;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.PicUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.widget.TakePhotoDialog;
import cn.com.brirerel.party.widget.TypeSelectDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.ImageCaptureManager;

/**
 * Registered with ARouter under this path. It implements CourseHolderContract.View so that the
 * course presenter reports its progress, warnings and add or update results back to this activity.
 */
@Route(path = "/ui/offline/course/create")
public class OfflineCourseCreateActivity extends PermissionsBaseActivity implements CourseHolderContract.View {

    /**
     * Upper bound on attachments. choosePic lets the picker add only the remaining room, maxPhoto
     * - reducePicNum, so with 3 attachments already present the picker allows 6 more.
     */
    public static final int maxPhoto = 9;
    /**
     * The single form model shared by every row. Rows get either this holder or one of its parks
     * as their object, so rows read and write the same instances that the submit handler later
     * reads.
     */
    DataRecHolder dataRecHolder = new DataRecHolder();
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_offline_course_new)
    TextView tvOfflineCourseNew;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Message 101 sent to this handler makes the activity run msgInit on the main thread,
     * rebuilding all rows from dataRecHolder.
     */
    MyHandler handler;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    /**
     * Assigned in onCreate, so any code that uses it (row callbacks, msgInit, the pickers) must
     * run after onCreate.
     */
    Activity mContext;
    private Unbinder mUnbinder;
    private CourseHolderContract.Presenter presenter;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    /**
     * Reused scratch list: choosePic fills it with the current local picture paths to preselect,
     * and lookPhoto fills it with preview URLs. Each of them clears it first.
     */
    private ArrayList<String> photos;
    /**
     * Count of current attachments, refreshed by preSelectPic before each take or choose action.
     * choosePic relies on that refresh when it sizes the picker.
     */
    private int reducePicNum = 0;
    /**
     * Created in onCreate and restored from the saved state, so a photo path taken before the
     * activity was recreated is still known when the camera result arrives.
     */
    private ImageCaptureManager captureManager;
    /**
     * Confirm handler for the type selection dialog, built in the constructor.
     */
    private TypeSelectDialog.OnConfirmClickListener myActivitiesTypeConfirmClickListener;

    /**
     * 拍照选择
     */
    private View.OnClickListener takePhotoClickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                if (preSelectPic()) return;
                takePhoto();
                break;

            case R.id.tv_choose_photo:
                if (preSelectPic()) return;
                choosePic();
                break;
        }
    };

    /**
     * Non-null only when an existing course was passed in. On submit this chooses the update
     * request over the add request.
     */
    private CourseDetailBean courseDetailBean;

    /**
     * Handles file uploads. It is assigned at construction and may be replaced when the presenter
     * calls setPresenter on its view.
     */
    private TransformContract.Presenter transformPresenter;

    /**
     * 是否是线下课程编辑
     */
    boolean isOfflineEdit;

    public OfflineCourseCreateActivity() {
        // The handler is built in the constructor, before onCreate, so callbacks created here can
        // already post to it. It holds the activity only through a WeakReference; the 500 ms
        // delayed post in onCreate is removed in onDestroy.
        handler = new MyHandler(OfflineCourseCreateActivity.this);
        photos = new ArrayList<>();
        this.myActivitiesTypeConfirmClickListener = new TypeSelectDialog.OnConfirmClickListener() {
            @Override
            public void onClick(List<DictoryBean> list) {
                // Clearing and then adding replaces the current selection with the confirmed one
                // instead of merging the two. Message 101 then redraws the rows.
                dataRecHolder.activitiesType.list.clear();
                dataRecHolder.activitiesType.list.addAll(list);
                handler.obtainMessage(101).sendToTarget();
            }
        };
        // The anonymous view forwards the upload presenter's progress and warnings to the same
        // progress bar and toast used by the course presenter. Only the upload callback changes
        // any data.
        this.transformPresenter = new TransformPresenter(new TransformContract.View() {
            @Override
            public void setPresenter(TransformContract.Presenter presenter) {
                // Keeps the field pointing at whichever presenter instance registers itself
                // through this view.
                OfflineCourseCreateActivity.this.transformPresenter = presenter;
            }

            @Override
            public void startWaiting() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showWaring(String message) {
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
            }

            @Override
            public void endWaiting() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPublishFlowFinished(String result) {

            }

            //附件上传成功后
            @Override
            public void onUploadFileFinished(AttachEntity attachEntity) {
                // A finished upload is stored as non-local with its server path and lgcSn.
                // removeAllLocalPic and choosePic act only on local entries, so uploaded pictures
                // survive both of them.
                AttachBean attachBean = new AttachBean.Builder()
                        .withIsLocal(false)
                        .withAtchPath(attachEntity.getAtchPath())
                        .withLgcSn(attachEntity.getLgcSn()).build();
                // The park and its list are created lazily because a new course, or a course
                // detail without attachments, may leave them null.
                if (dataRecHolder.attachBeanPark == null) {
                    dataRecHolder.attachBeanPark = new AttachBeanPark();
                }
                if (dataRecHolder.attachBeanPark.list == null) {
                    dataRecHolder.attachBeanPark.list = new ArrayList<>();
                }
                dataRecHolder.attachBeanPark.list.add(attachBean);
                // Each upload finishes on its own, so the rows are rebuilt once per uploaded file.
                handler.obtainMessage(101).sendToTarget();
            }

            @Override
            public void onApproveFlowFinished(String result) {

            }

            @Override
            public void onCancelFlowFinished(String result) {

            }

            @Override
            public void onSaveCoursewareFinished(String result) {

            }

            @Override
            public void onCourseWareDetailFinished(CourseWareDetailBean courseWareDetailBean) {

            }

            @Override
            public void onApproveListFinished(List<ManBean> approveList) {

            }
        });
    }

    @Override
    public void setPresenter(CourseHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAddCourseOnlineFinished(String courseCode) {
    }

    /**
     * 线下课程修改完成
     */
    @Override
    public void onUpdateOfflineCourseFinished(String lgcSn) {
        // The activity closes right after the toast, so the user returns to the previous screen
        // after a successful update.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "修改党课成功");
        finish();
    }

    @Override
    public void onAddCourseOfflineFinished(String lgcSn) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "发起党课成功");
        finish();
    }

    @Override
    public void onLoadCourseDetailDataFinished(CourseDetailBean courseDetailBean) {
    }

    @Override
    public void onUpdateActivityFinished(String lgcSn) {
    }

    @Override
    public void onCourseLoadFinished(MyCoursePlanBeanPark coursePlanList) {

    }

    @Override
    public void showWaring(String message) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
    }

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


    /**
     * Dispatches row events by their type code. Text codes (311, 314, 315, 1003) only store the
     * string in dataRecHolder and send no redraw message. Codes that change lists or times either
     * rebuild the rows or open another screen whose result later does so.
     */
    private OnResultCallback onResultCallback = new OnResultCallback() {
        @Override
        public void onResultBack(int type, Object object) {
            if (type == 311) {
                dataRecHolder.name = (String) object;
            } else if (type == 312) {
                // The incoming string is passed to the time picker along with this activity. The
                // chosen date is formatted with DateUtil.dateToStringLocal into startTime, and the
                // rows are then rebuilt.
                TimePickerEngine.initCustomTimePicker((String) object, OfflineCourseCreateActivity.this, (date, v) -> {
                    dataRecHolder.startTime = DateUtil.dateToStringLocal(date);
                    handler.obtainMessage(101).sendToTarget();
                });
            } else if (type == 313) {
                TimePickerEngine.initCustomTimePicker((String) object, OfflineCourseCreateActivity.this, (date, v) -> {
                    dataRecHolder.endTime = DateUtil.dateToStringLocal(date);
                    handler.obtainMessage(101).sendToTarget();
                });
            } else if (type == 314) {
                dataRecHolder.addr = (String) object;
            } else if (type == 315) {
                dataRecHolder.speaker = (String) object;
            } else if (type == 210) {
                // Removes every entry in the activity type list whose id matches the given
                // DictoryBean.
                deleteItemType(object);
            } else if (type == 1003) {
                dataRecHolder.content = (String) object;
            } else if (type == 123) {
                //记录人
                ActivityOptionsCompat activityOptionsCompat = Tools.createOptions(mContext);
                ARouter.getInstance().build("/ui/select/man")
                        .withInt("type_select_key", 0)
                        .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_rec)
                        .withOptionsCompat(activityOptionsCompat)
                        .navigation(OfflineCourseCreateActivity.this, 102);
            } else if (type == 124) {
                //选人
                startCourseOfflineSelectManActivity(1);
            } else if (type == 204) {
                //添加图片
                showDialogTakePhoto();
            } else if (type == 205) {
                // Only picture rows whose model type is 413 are deleted this way. Other model
                // types are ignored.
                DataModel dataModel = (DataModel) object;
                if (dataModel.type == 413) {
                    deleteItemPic(dataModel);
                }
            } else if (type == 203) {
                // The label decides which list loses the entry at that position. No redraw message
                // is sent here, and any other label leaves both lists unchanged.
                DataModel dataModel = (DataModel) object;
                String bigType = dataModel.getPeopleType();
                int position = dataModel.getPosition();
                switch (bigType) {
                    case "记录人":
                        dataRecHolder.manBeanPark_rec.list.remove(position);
                        break;
                    case "参与人":
                        dataRecHolder.manBeanPark_join.list.remove(position);
                        break;
                }
            }
        }
    };

    /**
     * 补充线下课程
     *
     * @param type 单选or多选
     */
    final void startCourseOfflineSelectManActivity(int type) {
        // Passes the participant park as the current selection. Request code 101 routes the result
        // back into manBeanPark_join.
        ActivityOptionsCompat activityOptionsCompat = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/select/man")
                .withInt("type_select_key", type)
                .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_join)
                .withOptionsCompat(activityOptionsCompat)
                .navigation(OfflineCourseCreateActivity.this, 101);
    }

    /**
     * 删除删除提交的图片列表中相应item
     */
    final synchronized void deleteItemPic(DataModel dataModel) {
        // Removes every attachment whose path matches the given one, ignoring case. After a
        // removal, i-- keeps the index on the slot that has just shifted down. With paths [a, a,
        // b], removing index 0 sets i to -1, so the loop checks the second a at index 0 next.
        AttachBean object = (AttachBean) dataModel.object;
        if (dataRecHolder.attachBeanPark.list == null) {
            return;
        }
        if (dataRecHolder.attachBeanPark.list.size() <= 0) {
            return;
        }
        for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
            AttachBean attachBean = dataRecHolder.attachBeanPark.list.get(i);
            if (attachBean.getAtchPath().equalsIgnoreCase(object.getAtchPath())) {
                dataRecHolder.attachBeanPark.list.remove(attachBean);
                i--;
            }
        }
    }

    /**
     * 拍照对话框
     */
    final void showDialogTakePhoto() {
        TakePhotoDialog.show(mContext, takePhotoClickListener);
    }

    /**
     * Returns true, after a toast, when no more pictures may be added. reducePicNum takes the
     * current attachment count. If the park or its list is null, the count stays at its previous
     * value. The block triggers when the count reaches or exceeds maxPhoto.
     */
    private boolean preSelectPic() {
        // If the park or its list is null, the count from the previous call is kept rather than
        // being reset to zero.
        if (dataRecHolder.attachBeanPark != null
                && dataRecHolder.attachBeanPark.list != null) {
            reducePicNum = dataRecHolder.attachBeanPark.list.size();
        }
        if (reducePicNum >= maxPhoto) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "最多只能添加" + maxPhoto + "张图片");
            return true;
        }
        return false;
    }

    /**
     * 删除推选的类别选项
     */
    final synchronized void deleteItemType(Object object) {
        // The argument must be a DictoryBean, because the cast fails for any other type.
        DictoryBean dictoryBean = (DictoryBean) object;

        if (dataRecHolder.activitiesType.list == null) {
            return;
        }

        if (dataRecHolder.activitiesType.list.size() <= 0) {
            return;
        }

        // Removes every entry with the same id, not just the first one. The i-- step keeps the
        // next element from being skipped after a removal.
        for (int i = 0; i < dataRecHolder.activitiesType.list.size(); i++) {
            DictoryBean d = dataRecHolder.activitiesType.list.get(i);
            if (d.getId() == dictoryBean.getId()) {
                dataRecHolder.activitiesType.list.remove(d);
                i--;
            }
        }
    }

    /**
     * Rebuilds the whole row list in a fixed order: topic, separator, recorder, participants,
     * content, pictures. It then notifies the adapter, so each call redraws everything. Because
     * the rows reference the current park objects, this must run again after a park is replaced
     * (as onActivityResult does), or the rows keep showing the old instance.
     */
    private void msgInit() {
        List<DataModel> dataModels = new ArrayList<>();
        //主题
        dataModels.add(new DataModel.Builder().type(222).object(dataRecHolder).builder());
        //分隔
        dataModels.add(new DataModel.Builder().type(223).object(dataRecHolder).aBoolean(true).builder());
        //记录人
        dataModels.add(new DataModel.Builder()
                .type(417)
                .object(dataRecHolder.manBeanPark_rec)
                .aBoolean(true)
                .extra(mContext.getString(R.string.meeting_recorder_men))
                .builder());
        //参与人
        dataModels.add(new DataModel.Builder()
                .type(417)
                .object(dataRecHolder.manBeanPark_join)
                .extra(mContext.getString(R.string.meeting_participant))
                .aBoolean(true)
                .builder());

        //内容
        dataModels.add(new DataModel.Builder().type(1006).subtype(1003).object(dataRecHolder).builder());
        //图片
        dataModels.add(new DataModel.Builder()
                .type(420)
                .object(dataRecHolder.attachBeanPark)
                .extra(mContext.getString(R.string.courseplan_pic_m))
                .builder());
        // setDataList replaces the adapter's previous list, and notifyDataSetChanged redraws all
        // rows.
        commonRecyclerViewAdapter.setDataList(dataModels);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the pending camera file path so that the result for request code 1 can still be
        // found after the activity is recreated.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. getExtraData fills dataRecHolder and isOfflineEdit before
        // initToolbar picks the title. initCommonUI creates the adapter that msgInit needs. The
        // rows are first built 500 ms later through the handler.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_offline_course_new);
        mUnbinder = ButterKnife.bind(this);
        getExtraData();
        captureManager = new ImageCaptureManager(this);
        // Restores the path saved in onSaveInstanceState. On a first launch savedInstanceState is
        // null.
        captureManager.onRestoreInstanceState(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        initToolbar();
        initCommonUI();
        // The first row build is posted with a delay, not run right away. onDestroy removes this
        // post if the screen closes within the delay.
        handler.postDelayed(() -> initData(), 500);
        presenter = new CourseHolderPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
    }


    private void getExtraData() {
        // Both extras are optional. Without COURSEDETAILBEAN the holder keeps its defaults and the
        // screen creates a new course.
        isOfflineEdit = getIntent().getBooleanExtra("OFFLINE_COURSE_EDIT", false);
        courseDetailBean = (CourseDetailBean) getIntent().getSerializableExtra("COURSEDETAILBEAN");
        try {
            // Copies an existing course into the form. Any exception is only printed, so fields
            // copied before the failure keep their new values.
            if (courseDetailBean != null) {
                //时间与名称
                dataRecHolder.startTime = DateUtil.dateToStringLocal(new Date(courseDetailBean.getStartTime()));
                dataRecHolder.endTime = DateUtil.dateToStringLocal(new Date(courseDetailBean.getEndTime()));
                dataRecHolder.name = TextUtils.isEmpty(courseDetailBean.getMtngTopic()) ? "" : courseDetailBean.getMtngTopic();
                //地址
                dataRecHolder.addr = courseDetailBean.getMtngWhere();
                //演讲者
                dataRecHolder.speaker = courseDetailBean.speaker;
                //记录人与参会人
                List<ManBean> manBeen = new ArrayList<>();
                // The recorder list holds at most one person, and is empty when the detail has no
                // recorder.
                if (courseDetailBean.getRecoder() != null) {
                    manBeen.add(courseDetailBean.getRecoder());
                }
                dataRecHolder.manBeanPark_rec.list = manBeen;
                // The participant list is taken from the detail as is, so it may be null if the
                // detail has none.
                dataRecHolder.manBeanPark_join.list = courseDetailBean.getParticiList();

                //内容
                dataRecHolder.content = !TextUtils.isEmpty(courseDetailBean.getMtngCntn()) ?
                        courseDetailBean.getMtngCntn() : "";
                // Replaces the attachment park with the detail's park. This may be null, which the
                // lazy creation in the upload and picker paths allows for.
                dataRecHolder.attachBeanPark = courseDetailBean.getAttachBeanPark();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets up a vertical list and connects the adapter's result callback, which is how every row
     * event reaches onResultCallback. The item click listener does nothing.
     */
    private void initCommonUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnResultCallback(onResultCallback);
        commonRecyclerViewAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
            }

            @Override
            public void onItemLongClick(View view, int pos) {
            }
        });
        // Gives every item the same bottom line, 10 thick, in the color_fa color, whatever its
        // position.
        recyclerView.addItemDecoration(new Y_DividerItemDecoration(mContext) {
            @Nullable
            @Override
            public Y_Divider getDivider(int itemPosition) {
                Y_Divider divider = new Y_DividerBuilder()
                        .setBottomSideLine(true, OfflineCourseCreateActivity.this.getResources().getColor(R.color.color_fa), 10, 0, 0)
                        .create();
                return divider;
            }

        });
    }

    /**
     * Opens person selection with the participant park as the current selection, using the
     * selection mode and request code given by the caller.
     */
    private void startMeetingSelectManActivity(int selectType, int requestCode) {
        ActivityOptionsCompat activityOptionsCompat = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/select/man")
                .withInt("type_select_key", selectType)
                .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_join)
                .withOptionsCompat(activityOptionsCompat)
                .navigation(OfflineCourseCreateActivity.this, requestCode);
    }

    /**
     * 选择来自相册的图片
     */
    private void choosePic() {
        // Only local pictures with a non-empty path are preselected in the picker. Uploaded ones
        // are left out because they are not local files.
        photos.clear();
        //选择过的图片作为默认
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

        // Storage and camera permissions are requested under code 104. The picker opens only from
        // hasPermission.
        requestPermissions("需要设备权限", 104, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void hasPermission(List<String> grantedList) {
                LogUtil.e("msg", "权限外全部通过");
                // The picker allows maxPhoto - reducePicNum picks and reports back under request
                // code 233. reducePicNum was refreshed by the preSelectPic call before this
                // method.
                PhotoPicker.builder()
                        .setPhotoCount(maxPhoto - reducePicNum)
                        .setShowCamera(true)
                        .setSelected(photos)
                        .setPreviewEnabled(true)
                        .start(OfflineCourseCreateActivity.this, 233);
            }

            @Override
            public void noPermission(List<String> deniedList, List<String> grantedList, Boolean isAllNotRemind) {
                // When every denied permission is marked not to ask again, the user is also
                // pointed to the system settings, because asking again would not show a prompt.
                if (isAllNotRemind) {
                    Toast.makeText(OfflineCourseCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    alertAppSetPermission(getString(R.string.str_system_setting), 104);
                } else {
                    Toast.makeText(OfflineCourseCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 拍照获取相片
     */
    private void takePhoto() {
        // Recreated if missing so the camera intent always has a manager that can create the
        // output file.
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(this);
        }
        requestPermissions("需要设备权限", 104, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void hasPermission(List<String> list) {
                LogUtil.e("msg", "权限外全部通过");
                // If the capture file cannot be created the user is told; if no camera app exists
                // the error is logged. Nothing is started in either case.
                try {
                    Intent intent = captureManager.dispatchTakePictureIntent();
                    // Request code 1 sends the camera result to the capture branch of
                    // onActivityResult.
                    startActivityForResult(intent, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法创建图片文件");
                } catch (ActivityNotFoundException e) {
                    LogUtil.e("No Activity Found to handle Intent", e.toString());
                }
            }

            @Override
            public void noPermission(List<String> deniedList, List<String> grantedList, Boolean isAllNotRemind) {
                if (isAllNotRemind) {
                    Toast.makeText(OfflineCourseCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    alertAppSetPermission(getString(R.string.str_system_setting), 104);
                } else {
                    Toast.makeText(OfflineCourseCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Opens a read-only preview of all attachments as URLs built from
     * GreenDaoTools.getHttpPrefix() plus each path. It starts on the tapped picture. If the third
     * of five is tapped, defaltPos is 2. If several paths match, the last match wins, and with no
     * match the preview starts at 0.
     */
    private void lookPhoto(DataModel dataModel) {
        int defaltPos = 0;
        AttachBean object = (AttachBean) dataModel.object;
        photos.clear();
        if (dataRecHolder.attachBeanPark.list != null
                && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBean = dataRecHolder.attachBeanPark.list.get(i);
                photos.add(GreenDaoTools.getHttpPrefix() + attachBean.getAtchPath());
                if (attachBean.getAtchPath().equalsIgnoreCase(object.getAtchPath())) {
                    defaltPos = i;
                }
            }
        }
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(defaltPos)
                .setShowDeleteButton(false)
                .start(this, 666);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Participant selection result. A non-empty park replaces the participant park, while an
        // empty or missing one clears the list in place. Either way the rows are rebuilt so they
        // reference the current park.
        if (resultCode == 101 && requestCode == 101) {
            ManBeanPark manBeanPark = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            if (manBeanPark != null && manBeanPark.list != null && manBeanPark.list.size() > 0) {
                dataRecHolder.manBeanPark_join = manBeanPark;
            } else {
                dataRecHolder.manBeanPark_join.list = new ArrayList<>();
            }
            handler.sendEmptyMessage(101);
        } else if (resultCode == 101 && requestCode == 102) {
            ManBeanPark manBeanPark = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            if (manBeanPark != null && manBeanPark.list != null && manBeanPark.list.size() > 0) {
                dataRecHolder.manBeanPark_rec = manBeanPark;
            } else {
                dataRecHolder.manBeanPark_rec.list = new ArrayList<>();
            }
            handler.sendEmptyMessage(101);
        } else if (resultCode == -1 && requestCode == 233) {
            List<String> photosList = null;
            if (data != null) {
                photosList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photosList == null) {
                return;
            }
            if (photosList.size() <= 0) {
                removeAllLocalPic();
                handler.sendEmptyMessage(101);
            } else {
                removeAllLocalPic();
                // The list is created here only together with a new park. A park that already
                // exists keeps whatever list it has.
                if (dataRecHolder.attachBeanPark == null) {
                    dataRecHolder.attachBeanPark = new AttachBeanPark();
                    if (dataRecHolder.attachBeanPark.list == null) {
                        dataRecHolder.attachBeanPark.list = new ArrayList<>();
                    }
                }
                for (String path : photosList) {
                    // PicUtil.uploadPic hands a file to the callback, which passes it to the
                    // upload presenter with the arguments 3, an empty string and 0L.
                    PicUtil.uploadPic(path, file -> transformPresenter.uploadFile(3, "", 0L, file));
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            //进行拍照
            if (captureManager == null) {
                captureManager = new ImageCaptureManager(this);
            }
            captureManager.galleryAddPic();
            String path = captureManager.getCurrentPhotoPath();

            LogUtil.e("ming007", path);
            PicUtil.uploadPic(path, file -> transformPresenter.uploadFile(3, "", 0L, file));
        }
    }

    /**
     * 删除列表中计划下所有本地未上传的图片
     */
    private void removeAllLocalPic() {
        // Returns early for a missing park, a missing list or an empty list.
        if (dataRecHolder.attachBeanPark == null
                || dataRecHolder.attachBeanPark.list == null
                || dataRecHolder.attachBeanPark.list.size() <= 0) {
            return;
        }

        // Removes each local attachment. The i-- step keeps the element that shifts into the freed
        // slot from being skipped.
        for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
            AttachBean attachBean = dataRecHolder.attachBeanPark.list.get(i);
            if (attachBean.isLocal()) {
                dataRecHolder.attachBeanPark.list.remove(attachBean);
                i--;
            }
        }
    }

    /**
     * The left toolbar area closes the screen. The title shows the edit or start label depending
     * on isOfflineEdit.
     */
    private void initToolbar() {
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        llToolbarLeft.setOnClickListener(view -> {
            finish();
        });

        if (isOfflineEdit) {
            tvToolbarTitle.setText(R.string.edit_offline_course);
        } else {
            tvToolbarTitle.setText(R.string.start_offline_course);
        }

        tvToolbarTitle.setVisibility(View.VISIBLE);
        // Submit reads the whole form from dataRecHolder. Nothing is sent while presenter is null.
        tvOfflineCourseNew.setOnClickListener(view -> {
            if (presenter != null) {
                if (dataRecHolder.manBeanPark_org != null && dataRecHolder.manBeanPark_org.list != null && dataRecHolder.manBeanPark_org.list.size() > 0) {
                    dataRecHolder.manBeanPark_org.list.get(0).getUserId();
                }
                // Only the first recorder is sent. The default of -1 and the > 0 check below leave
                // the recorder id out when nobody is selected.
                int recoderId = -1;
                if (dataRecHolder.manBeanPark_rec != null && dataRecHolder.manBeanPark_rec.list != null && dataRecHolder.manBeanPark_rec.list.size() > 0) {
                    recoderId = dataRecHolder.manBeanPark_rec.list.get(0).getUserId();
                }
                // Each participant's user id is converted to a string, in list order.
                List<String> partu = new ArrayList<>();
                if (dataRecHolder.manBeanPark_join != null && dataRecHolder.manBeanPark_join.list != null && dataRecHolder.manBeanPark_join.list.size() > 0) {
                    for (ManBean manBean : dataRecHolder.manBeanPark_join.list) {
                        partu.add(String.valueOf(manBean.getUserId()));
                    }
                }
                // Attachments are sent by their lgcSn, in list order.
                List<String> imageList = new ArrayList<>();
                if (dataRecHolder.attachBeanPark != null && dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
                    for (AttachBean attachBean : dataRecHolder.attachBeanPark.list) {
                        imageList.add(attachBean.getLgcSn());
                    }
                }
                //更新
                if (null != courseDetailBean) {
                    QUpdateOfflineCourse.Builder builder = new QUpdateOfflineCourse.Builder();
                    builder.withMtngTopic(dataRecHolder.name);
                    builder.withStartTime(dataRecHolder.startTime);
                    builder.withEndTime(dataRecHolder.endTime);
                    builder.withOrganizer(dataRecHolder.speaker);
                    builder.withSpeaker(dataRecHolder.speaker);
                    builder.withMtngCntn(dataRecHolder.content);
                    builder.withMtngWhere(dataRecHolder.addr);
                    if (recoderId > 0) {
                        builder.withRecoderId(recoderId);
                    }
                    builder.withAttachList(partu);
                    builder.withPicList(imageList);
                    QUpdateOfflineCourse qAddMeeting = builder.build();
                    // The lgcSn of the loaded course identifies which record the update applies
                    // to.
                    qAddMeeting.setLgcSn(courseDetailBean.getLgcSn());
                    presenter.updateOfflineCourse(qAddMeeting);
                } else {
                    QAddCourseOffline.Builder builder = new QAddCourseOffline.Builder();
                    builder.withMtngTopic(dataRecHolder.name);
                    builder.withStartTime(dataRecHolder.startTime);
                    builder.withEndTime(dataRecHolder.endTime);
                    builder.withOrganizer(dataRecHolder.speaker);
                    builder.withSpeaker(dataRecHolder.speaker);
                    builder.withMtngCntn(dataRecHolder.content);
                    builder.withMtngWhere(dataRecHolder.addr);
                    if (recoderId > 0) {
                        builder.withRecoderId(recoderId);
                    }
                    builder.withAttachList(partu);
                    builder.withPicList(imageList);
                    // The add request carries the same fields as the update, without an lgcSn.
                    QAddCourseOffline qAddMeeting = builder.build();
                    presenter.addCourseOffline(qAddMeeting);
                }
            }

        });
    }

    /**
     * 活动类别选择
     */
    private void selectActivitiesType() {
        // Opens the type selection dialog with the current type list. The confirmed result
        // replaces that list through myActivitiesTypeConfirmClickListener.
        TypeSelectDialog typeSelectDialog = new TypeSelectDialog();
        typeSelectDialog.setOnConfirmClickListener(myActivitiesTypeConfirmClickListener);
        typeSelectDialog.showDialog(dataRecHolder.activitiesType.list, mContext, 2, 0);
    }

    /**
     * Builds the rows for the first time. It is run by the delayed post in onCreate.
     */
    private void initData() {
        msgInit();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound and handler work is dropped together, so neither the delayed initData
        // nor a queued message 101 can run msgInit against unbound views.
        mUnbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        // LeakCanary is given this activity to check once it has been destroyed.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);

        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    /**
     * Static, so it holds no implicit reference to the activity. The WeakReference lets the
     * activity be collected even while messages are still queued.
     */
    static class MyHandler extends Handler {
        private static final int MSG_INIT = 101;
        private static final int MSG_UPDATE = 102;
        private final WeakReference<OfflineCourseCreateActivity> mActivity;

        private MyHandler(OfflineCourseCreateActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null after the activity has been collected. In that case the message is ignored.
            OfflineCourseCreateActivity holdFragment = mActivity.get();
            if (null != holdFragment) {
                switch (msg.what) {
                    // MSG_INIT is 101, the code that the activity's callbacks send, so each of
                    // those messages leads to a full msgInit rebuild.
                    case MSG_INIT:
                        holdFragment.msgInit();
                        break;
                    case MSG_UPDATE:
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
