/*
 * Creates or edits the assignee's completion report for one task: free text plus up to nine
 * uploaded images. onCreate wires the toolbar, a text length watcher and a six-column image grid,
 * then loads any existing report through MyTaskDetailPresenter; getMyTaskDetailSuccess fills the
 * text and images and records the report's own key. Images picked from the gallery or taken with
 * the camera are each uploaded through transformPresenter, and every finished upload adds a
 * server-side attachment to the grid. Submit sends the text and attachment keys to
 * MyTaskFinishCreatePresenter, choosing edit or create by CLASS_TAG. createMyTaskFinishSuccess
 * shows a toast, reports back to the detail page on create, and closes.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.com.brirerel.party.adapter.PicEditAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.MyTaskDetail;
import cn.com.brirerel.party.arch.bean.QMyTaskDetail;
import cn.com.brirerel.party.arch.bean.QMyTaskFinishCreate;
import cn.com.brirerel.party.arch.contract.MyTaskDetailContract;
import cn.com.brirerel.party.arch.contract.MyTaskFinishCreateContract;
import cn.com.brirerel.party.arch.contract.PicView;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.fragment.MyTaskRecentFragment;
import cn.com.brirerel.party.arch.fragment.MyTaskSubmitFragment;
import cn.com.brirerel.party.arch.presenter.MyTaskDetailPresenter;
import cn.com.brirerel.party.arch.presenter.MyTaskFinishCreatePresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.MagicTextLengthWatcher;
import cn.com.brirerel.party.util.PicUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.widget.TakePhotoDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;

import java.io.IOException;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.utils.ImageCaptureManager;

@Route(path = "/ui/task/my/finish/create")
public class MyTaskFinishCreateActivity extends BaseActivity implements MyTaskFinishCreateContract.View, MyTaskDetailContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_pics_add)
    ImageView ivPicsAdd;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.stv_submit)
    SuperTextView stvSubmit;
    @BindView(R.id.tv_length_indicate)
    TextView tvLengthIndicate;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Must match MyTaskDetailActivity.TASK_RECORD_EDIT, because that page forwards its own
     * constant as CLASS_TAG.
     */
    private static final String TASK_RECORD_EDIT = "task_record_edit";
    private String mLgcSn, mClassTag;

    private PicEditAdapter mPicAdapter;

    public static final int maxPhoto = 9;
    private ImageCaptureManager captureManager;// 相机拍照处理类

    private ArrayList<AttachBean> mAttachBeans = new ArrayList<>();
    private MyTaskFinishCreatePresenter mPresenter;
    private MyTaskDetailPresenter mMyTaskDetailPresenter;
    /**
     * Returned through setResult only after a create; MyTaskDetailActivity checks for this value
     * to switch to edit mode.
     */
    public static int RESULT_FINISH_CREATE = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_task_finish_create;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The capture manager stores its pending photo path in the bundle so that, if the activity
        // is recreated while the camera is open, getCurrentPhotoPath still works in
        // onActivityResult.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager must exist before onSaveInstanceState can run, and its state is restored
        // before any camera result can arrive.
        captureManager = new ImageCaptureManager(this);
        captureManager.onRestoreInstanceState(savedInstanceState);
        initView();
        initPicRv();

        mClassTag = getIntent().getStringExtra("CLASS_TAG");
        mPresenter = new MyTaskFinishCreatePresenter(this);
        getLifecycle().addObserver(mPresenter);

        // Two presenters observe the same lifecycle: one loads the existing report, the other
        // submits it.
        mMyTaskDetailPresenter = new MyTaskDetailPresenter(this);
        getLifecycle().addObserver(mMyTaskDetailPresenter);

        // mTaskLgcSn is the task key from the detail page. mLgcSn, set later from the loaded
        // report, is the report's own key.
        mTaskLgcSn = getIntent().getStringExtra("LGCSN");
        QMyTaskDetail qMyTaskDetail = new QMyTaskDetail();
        qMyTaskDetail.setLgcSn(mTaskLgcSn);
        mMyTaskDetailPresenter.getMyTaskDetail(qMyTaskDetail);
    }
    private String mTaskLgcSn;

    @OnClick({R.id.ll_toolbar_left, R.id.iv_pics_add, R.id.stv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.iv_pics_add:
                TakePhotoDialog.show(this, takePhotoClickListener);
                break;
            case R.id.stv_submit:
                //发布
                QMyTaskFinishCreate qMyTaskFinishCreate = new QMyTaskFinishCreate();
                qMyTaskFinishCreate.setContent(etContent.getText().toString());
                ArrayList<String> pics = new ArrayList<>();
                for (int i = 0; i < mAttachBeans.size(); i++) {
                    pics.add(mAttachBeans.get(i).getLgcSn());
                }
                qMyTaskFinishCreate.setPicList(pics);
                // Edit sends mLgcSn, which is set only by getMyTaskDetailSuccess, so editing
                // depends on the report having loaded. Create sends the task key instead.
                if (mClassTag.equals(TASK_RECORD_EDIT)) {
                    //编辑
                    qMyTaskFinishCreate.setLgcSn(mLgcSn);
                    mPresenter.editMyTaskFinish(qMyTaskFinishCreate);
                } else {
                    qMyTaskFinishCreate.setLgcSn(mTaskLgcSn);
                    mPresenter.createMyTaskFinish(qMyTaskFinishCreate);
                }

                break;
            default:
                break;
        }
    }

    private void initView() {
        tvToolbarTitle.setText("任务完成情况填写");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.upload_pic);

        // Caps the content at 2000 characters and shows the count in tvLengthIndicate.
        MagicTextLengthWatcher dietRecovery = new MagicTextLengthWatcher.Builder()
                .withEt_src(etContent)
                .withMaxLength(2000)
                .withTv_sign(tvLengthIndicate)
                .build();
        etContent.addTextChangedListener(dietRecovery);
    }

    private void initPicRv() {
        //图片列表
        mPicAdapter = new PicEditAdapter(R.layout.recycleview_item_pic_item, mAttachBeans);
        // Six columns here, against three on the detail page, because thumbnails in this editor
        // are smaller.
        rvPics.setLayoutManager(new GridLayoutManager(this, 6));
        rvPics.setAdapter(mPicAdapter);
        rvPics.addItemDecoration(new DividerGridItemDecoration(this));

        // Any child-view click on an item removes that image by position. The grid is then redrawn
        // from the same list, which also frees a slot under the nine-image limit.
        mPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAttachBeans.remove(position);
            mPicAdapter.replaceData(mAttachBeans);
        });
    }

    private void choosePic() {
        getPermission(() -> {
                    // 最多添加9 - 图片list的长度
                    PhotoPicker.builder()
                            .setPhotoCount(9 - mAttachBeans.size())
                            .setShowCamera(true)
                            .setPreviewEnabled(true)
                            .start(MyTaskFinishCreateActivity.this, PhotoPicker.REQUEST_CODE);
                }
        );
    }
    /**
     * If the capture file cannot be created, no camera opens and the user is shown a message.
     */
    private void takePhoto() {
        // Both camera and gallery actions run only after getPermission invokes the callback.
        getPermission(() -> {
            try {
                // The intent points the camera at a file created by the manager. If that file
                // cannot be created, an IOException is thrown and handled below.
                Intent intent = captureManager.dispatchTakePictureIntent();
                startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法创建照片文件，请检查存储空间");
            }
        });
    }

    /**
     * Shared by both options of TakePhotoDialog; the clicked view's id picks the camera or the
     * gallery.
     */
    private View.OnClickListener takePhotoClickListener = v -> {
        switch (v.getId()) {
            case R.id.tv_take_photo:
                // preSelectPic returns true and shows a toast when nine images are already
                // attached, which stops either action.
                if (preSelectPic()) return;
                //拍照
                takePhoto();
                break;
            case R.id.tv_choose_photo:
                if (preSelectPic()) return;
                //选择照片
                choosePic();
                break;
            default:
                break;
        }
    };

    private boolean preSelectPic() {
        if (mAttachBeans.size() >= 9) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "最多只能添加9张图片");
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each selected path is compressed or prepared by PicUtil and uploaded on its own. The
        // grid grows one image per finished upload, not when the picker closes.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            // A missing intent or selection list ends handling without changes.
            if (data == null) return;
            ArrayList<String> strings = data.getStringArrayListExtra(PhotoPicker.EXTRA_SELECTED_PHOTOS);
            if (strings == null) return;
            for (int i = 0; i < strings.size(); i++) {
                PicUtil.uploadPic(strings.get(i), file -> {
                    transformPresenter.uploadFile(3, "", 0L, file);
                });
            }
        } else if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // The captured file is added to the device gallery before upload. A null path means
            // there is nothing to upload.
            captureManager.galleryAddPic();
            String path = captureManager.getCurrentPhotoPath();
            if (path == null) return;
            PicUtil.uploadPic(path, file -> {
                transformPresenter.uploadFile(3, "", 0L, file);
            });
        }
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
    public void setPresenter(Object presenter) {

    }


    /**
     * Upload callbacks go to this anonymous view instead of to the activity; warnings become
     * toasts and the shared progress bar shows while work is pending.
     */
    TransformContract.Presenter transformPresenter = new TransformPresenter(new PicView() {
        @Override
        public void onUploadFileFinished(AttachEntity attachEntity) {
            // Marked as not local, and keeps the server key and path from the upload response;
            // submit later reads that key.
            AttachBean attachBean = new AttachBean.Builder()
                    .withIsLocal(false)
                    .withLgcSn(attachEntity.getLgcSn())
                    .withAtchPath(attachEntity.getAtchPath())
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
            // The progress bar is checked for null because these callbacks can arrive while the
            // view field is unset.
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
    public void getMyTaskDetailSuccess(MyTaskDetail myTaskDetail) {
        if (myTaskDetail == null) return;
        // Stores the report's key for a later edit submit, and replaces the text and image list
        // with the saved values.
        mLgcSn = myTaskDetail.getLgcSn();
        etContent.setText(myTaskDetail.getContent());
        //加载图片
        mAttachBeans.clear();
        mAttachBeans.addAll(myTaskDetail.getPicList());
        mPicAdapter.replaceData(mAttachBeans);
    }

    @Override
    public void createMyTaskFinishSuccess(String msg) {
        // Only the create branch sets a result, so the detail page switches to edit mode only
        // after a first report is saved.
        if (mClassTag.equals(TASK_RECORD_EDIT)) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "修改任务完成情况成功");
        } else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "填写任务完成情况成功");
            setResult(RESULT_FINISH_CREATE);
        }
        // Both fragment flags are raised before closing.
        MyTaskRecentFragment.isUpdate = true;
        MyTaskSubmitFragment.isUpdate = true;
        finish();
    }

}
