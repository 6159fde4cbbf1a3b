/*
 * Lets the user create a task or edit an existing one, with an end time, assigned departments, up
 * to nine uploaded pictures and text content. onCreate restores the camera capture state, builds
 * the views and both grids, then fills them from an optional TASK_PUBLISH_DETAIL extra; a non-null
 * detail means edit mode. Departments come back from a routed picker screen and pictures from a
 * photo picker or the camera, both through onActivityResult; each picture is compressed and
 * uploaded, and each finished upload appends an AttachBean. Submit packs all fields into a
 * QTaskPublishCreate for the presenter's edit or create call. On success the two task-list
 * fragments are flagged for refresh and the screen closes.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.Inheritance.DividerGridItemDecoration;
import cn.com.brirerel.party.adapter.ManNoPicAdapter;
import cn.com.brirerel.party.adapter.PicEditAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.Organization;
import cn.com.brirerel.party.arch.bean.QTaskPublishCreate;
import cn.com.brirerel.party.arch.bean.TaskPublishDetail;
import cn.com.brirerel.party.arch.contract.PicView;
import cn.com.brirerel.party.arch.contract.TaskPublishCreateContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.fragment.TaskFinishedFragment;
import cn.com.brirerel.party.arch.fragment.TaskPendingFragment;
import cn.com.brirerel.party.arch.presenter.TaskPublishCreatePresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.MagicTextLengthWatcher;
import cn.com.brirerel.party.arch.utils.TimePickerEngine;
import cn.com.brirerel.party.util.DateTimeUtil;
import cn.com.brirerel.party.util.PicUtil;
import cn.com.brirerel.party.util.SimpleDateFormatUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.widget.TakePhotoDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.utils.ImageCaptureManager;

@Route(path = "/ui/task/publish/create")
public class TaskPublishCreateActivity extends BaseActivity implements TaskPublishCreateContract.View {
    /**
     * Extra key under which the organization picker returns its list in onActivityResult.
     */
    public static final String ORGANIZATIONS = "organizations";
    /**
     * Cap on attached pictures: preSelectPic blocks adding at this count and choosePic asks for
     * only the remaining slots, e.g. with 4 attached the picker allows 5.
     */
    public static final int maxPhoto = 9;

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_task_name)
    EditText etTaskName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_assign_subordinate)
    TextView tvAssignSubordinate;
    @BindView(R.id.rv_assign_subordinate)
    RecyclerView rvAssignSubordinate;
    @BindView(R.id.iv_pics_add)
    ImageView ivPicsAdd;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_length_indicate)
    TextView tvLengthIndicate;
    @BindView(R.id.stv_submit)
    SuperTextView stvSubmit;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Current department selection: passed to the grid adapter, sent to the picker screen and
     * turned into department ids on submit.
     */
    private ArrayList<Organization> subordinates = new ArrayList<>();
    private ManNoPicAdapter mSubordinateAdapter;
    private PicEditAdapter mPicAdapter;
    private ArrayList<AttachBean> mAttachBeans = new ArrayList<>();
    /**
     * Set only from the launching intent; non-null switches submit to edit mode and changes the
     * success message.
     */
    private TaskPublishDetail mTaskPublishDetail;

    private TaskPublishCreatePresenter mPresenter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the capture manager's state in the bundle that onCreate later hands to
        // onRestoreInstanceState, so a pending camera shot survives recreation.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        captureManager = new ImageCaptureManager(this);
        captureManager.onRestoreInstanceState(savedInstanceState);
        initView();
        initRvSubordinate();
        initPicRv();
        // initData must run after both grid initializers because it calls replaceData on their
        // adapters.
        initData();
        //presenter
        mPresenter = new TaskPublishCreatePresenter(this);
        // The presenter is registered as a lifecycle observer so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_time, R.id.tv_assign_subordinate, R.id.iv_pics_add, R.id.stv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_time:
                KeyboardUtils.hideSoftInput(this);
                // The picker opens at the current text and its lower bound is one year back; 365L
                // keeps the product of 31,536,000,000 ms in long range, since an int
                // multiplication would overflow.
                TimePickerEngine.initCustomTimePicker(tvTime.getText().toString(), TaskPublishCreateActivity.this,
                        TimeUtils.getNowMills() - 365L * 24 * 60 * 60 * 1000, (date, v) -> tvTime.setText(DateTimeUtil.getDateFullString(date.getTime())));

                break;
            case R.id.tv_assign_subordinate:
                ActivityOptionsCompat compat = Tools.createOptions(mContext);
                // Request code 1001 is matched in onActivityResult; the current selection is sent
                // along as the picker's starting state.
                ARouter.getInstance().build("/ui/task/organization")
                        .withSerializable("select_man_list_key", subordinates)
                        .withOptionsCompat(compat)
                        .navigation(TaskPublishCreateActivity.this, 1001);
                break;
            case R.id.iv_pics_add:
                TakePhotoDialog.show(this, takePhotoClickListener);
                break;
            case R.id.stv_submit:
                String title = etTaskName.getText().toString();
                String endTime = tvTime.getText().toString();
                String content = etContent.getText().toString();
                QTaskPublishCreate taskPublishCreate = new QTaskPublishCreate();
                taskPublishCreate.setMtngTopic(title);
                taskPublishCreate.setMtngCntn(content);
                taskPublishCreate.setEndTime(endTime);


                // Only each attachment's serial from the upload is submitted, not the picture
                // path.
                ArrayList<String> picListResult = new ArrayList<>();
                for (int i = 0; i < mAttachBeans.size(); i++) {
                    picListResult.add(mAttachBeans.get(i).getLgcSn());
                }
                taskPublishCreate.setPicList(picListResult);


                ArrayList<String> attachentListResult = new ArrayList<>();
                for (int i = 0; i < subordinates.size(); i++) {
                    // Department ids are turned into strings by concatenation with an empty
                    // string.
                    attachentListResult.add(subordinates.get(i).getDeptId()+"");
                }
                taskPublishCreate.setAttachList(attachentListResult);

                //是否是编辑起任务
                if (mTaskPublishDetail != null){
                    // Edit mode passes the existing task's serial so the presenter edits that task
                    // instead of creating one.
                    taskPublishCreate.setLgcSn(mTaskPublishDetail.getLgcSn());
                    mPresenter.editTaskPublish(taskPublishCreate);
                }else {
                    mPresenter.createTaskPublish(taskPublishCreate);
                }
                break;
        }
    }

    private void initView() {
        tvToolbarTitle.setText("发起任务");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.upload_pic);

        // Caps the content at 2000 characters and shows the length in tvLengthIndicate as the user
        // types.
        MagicTextLengthWatcher watcher = new MagicTextLengthWatcher.Builder()
                .withEt_src(etContent)
                .withMaxLength(2000)
                .withTv_sign(tvLengthIndicate)
                .build();
        etContent.addTextChangedListener(watcher);
    }

    private void initData(){
        mTaskPublishDetail = (TaskPublishDetail) getIntent().getSerializableExtra("TASK_PUBLISH_DETAIL");
        if (mTaskPublishDetail != null) {
            // The detail's end time in milliseconds is formatted into the same text field the time
            // picker writes to.
            String endTime = TimeUtils.millis2String(mTaskPublishDetail.getEndTime(), SimpleDateFormatUtil.getSimpleDateFormat1());
            List<AttachBean> attachBeanList = mTaskPublishDetail.getPicList();
            List<TaskPublishDetail.AllDeptBean> allDeptBeanList = mTaskPublishDetail.getAllDept();
            // Each department of the existing task becomes an Organization with name and id, so a
            // prefilled selection has the same shape as one returned by the picker.
            for (int i = 0; i< allDeptBeanList.size(); i++){
                TaskPublishDetail.AllDeptBean deptBean = allDeptBeanList.get(i);
                Organization organization = new Organization();
                organization.setName(deptBean.getDeptName());
                organization.setDeptId(deptBean.getDeptId());
                subordinates.add(organization);
            }

            etTaskName.setText(mTaskPublishDetail.getMtngTopic());
            tvTime.setText(endTime);
            mSubordinateAdapter.replaceData(subordinates);
            etContent.setText(mTaskPublishDetail.getMtngCntn());
            // Existing pictures are appended to the shared list, so later uploads and the
            // nine-picture cap count them too.
            mAttachBeans.addAll(attachBeanList);
            mPicAdapter.replaceData(mAttachBeans);
        }
    }

    private void initRvSubordinate() {
        mSubordinateAdapter = new ManNoPicAdapter(R.layout.item_org, subordinates);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvAssignSubordinate.setLayoutManager(layoutManager);
        rvAssignSubordinate.setAdapter(mSubordinateAdapter);
        // Tapping an entry's child view removes it from the selection.
        mSubordinateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            subordinates.remove(position);
            mSubordinateAdapter.notifyItemRemoved(position);
            // Positions after the removed one shift down and are rebound; e.g. removing position 1
            // from 5 entries leaves 4, so items 1 to 3 are refreshed.
            mSubordinateAdapter.notifyItemRangeChanged(position, subordinates.size() - position);
        });
    }

    private void initPicRv() {
        mPicAdapter = new PicEditAdapter(R.layout.recycleview_item_pic_item, mAttachBeans);
        rvPics.setLayoutManager(new GridLayoutManager(this, 6));
        rvPics.setAdapter(mPicAdapter);
        rvPics.addItemDecoration(new DividerGridItemDecoration(this));
        mPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Picture removal rebuilds the whole grid through replaceData instead of notifying a
            // single position.
            mAttachBeans.remove(position);
            mPicAdapter.replaceData(mAttachBeans);
        });
    }

    private void choosePic() {
        getPermission(() -> PhotoPicker.builder()
                .setPhotoCount(maxPhoto - mAttachBeans.size())
                .setShowCamera(true)
                .setPreviewEnabled(true)
                .start(TaskPublishCreateActivity.this, PhotoPicker.REQUEST_CODE));
    }

    private void takePhoto() {
        getPermission(() -> {
            // If the capture file cannot be prepared, the error is printed, the user is told and
            // no camera is started.
            try {
                // The capture manager prepares the output file and may throw IOException while
                // doing so.
                Intent intent = captureManager.dispatchTakePictureIntent();
                startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法启动相机");
            }
        });
    }

    /**
     * 选择图片前先检查是否还能加
     */
    private boolean preSelectPic() {
        // Returns true when the cap is reached so the caller stops before opening the picker or
        // camera.
        if (mAttachBeans.size() >= maxPhoto) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "最多只能添加9张图片");
            return true;
        }
        return false;
    }

    /**
     * Separate presenter for file uploads, with its own view callbacks that update the picture
     * grid and the shared progress bar.
     */
    TransformContract.Presenter transformPresenter = new TransformPresenter(new PicView() {
        @Override
        public void onUploadFileFinished(AttachEntity addPicBean) {
            // An uploaded picture is stored as a non-local AttachBean holding its serial and
            // remote path.
            AttachBean attachBean = new AttachBean.Builder()
                    .withIsLocal(false)
                    .withLgcSn(addPicBean.getLgcSn())
                    .withAtchPath(addPicBean.getAtchPath())
                    .build();
            mAttachBeans.add(attachBean);
            mPicAdapter.replaceData(mAttachBeans);
        }

        @Override
        public void showWaring(String message) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
        }

        @Override
        public void startWaiting() {
            // progressBar is checked for null because these callbacks may fire when no view is
            // bound.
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
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Checked whenever data comes back with request 1001, whatever the result code; the
        // selection is replaced by only the entries marked selected.
        if (intent != null && requestCode == 1001) {
            // The picker's result list is iterated without a null check, so the extra must be
            // present whenever data is returned.
            ArrayList<Organization> arrayList = (ArrayList<Organization>) intent.getSerializableExtra(ORGANIZATIONS);
            subordinates.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                Organization organization = arrayList.get(i);
                if (organization.isSelected()) {
                    subordinates.add(organization);
                }
            }
            mSubordinateAdapter.replaceData(subordinates);
        }

        // Each chosen photo is compressed and uploaded on its own, so the pictures appear one by
        // one as their uploads finish.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (intent == null) {
                return;
            }
            List<String> photos = intent.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            if (photos == null) {
                return;
            }
            for (int i = 0; i < photos.size(); i++) {
                PicUtil.uploadPic(photos.get(i), new PicUtil.CompressCallback() {
                    @Override
                    public void onSuccess(File fileUpload) {
                        // The upload arguments are passed as they stand; each finished upload
                        // reaches onUploadFileFinished above.
                        transformPresenter.uploadFile(3, "", 0L, fileUpload);
                    }
                });
            }
        } else if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // The shot is added to the gallery before its path is read for upload; a null path
            // ends handling.
            captureManager.galleryAddPic();
            String photoPath = captureManager.getCurrentPhotoPath();
            if (photoPath == null) {
                return;
            }
            PicUtil.uploadPic(photoPath,
                    new PicUtil.CompressCallback() {
                        @Override
                        public void onSuccess(File fileUpload) {
                            transformPresenter.uploadFile(3, "", 0L, fileUpload);
                        }
                    });
        }
    }


    /**
     * Shared by both options of the take-photo dialog; each checks the nine-picture cap before
     * starting.
     */
    private View.OnClickListener takePhotoClickListener = v -> {
        switch (v.getId()) {
            case R.id.tv_choose_photo:
                if (this.preSelectPic()) {
                    return;
                }
                choosePic();
                break;
            case R.id.tv_take_photo:
                if (this.preSelectPic()) {
                    return;
                }
                takePhoto();
                break;
        }
    };

    /**
     * Created in onCreate, so it is ready for onSaveInstanceState and every camera path.
     */
    private ImageCaptureManager captureManager;

    @Override
    protected int setLayout() {
        return R.layout.activity_task_publish_create;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showWaring(String message) {
        super.showWaring(message);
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

    @Override
    public void createTaskPublishSuccess(String message) {
        if (mTaskPublishDetail!=null) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "修改任务成功");
        }else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "新增任务成功");
        }
        // Static flags on both task-list fragments mark their lists for reload after this screen
        // closes.
        TaskPendingFragment.isUpdate = true;
        TaskFinishedFragment.isUpdate = true;
        finish();
    }
}
