/*
 * Lets the user type feedback text, attach up to nine uploaded pictures shown in a grid, and
 * submit both through a FeedbackContract presenter. Photos picked in the picker come back in
 * onActivityResult. Each one goes through PicUtil.uploadPic and then the transform presenter, and
 * each finished upload appends an AttachBean to attachBeanList. That list is the shared state.
 * MSG_INIT messages, posted on resume, after uploads and after deletes, rebuild the grid rows from
 * it, while preview, the limit check and submit read it. Submitting sends the text plus each
 * picture's LgcSn, and the success callback shows a toast and closes the screen.
 */
package cn.com.brirerel.party.arch.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.MeetingPicItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.PermissionsBaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.QFeedback;
import cn.com.brirerel.party.arch.contract.FeedbackContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.FeedbackPresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.PicUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 文件描述：反馈
 */
@Route(path = "/ui/feedback")
public class FeedbackActivity extends PermissionsBaseActivity implements FeedbackContract.View {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.met_content)
    MaterialEditText metContent;
    @BindView(R.id.stv_submit)
    SuperTextView stvSubmit;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private Unbinder unbinder;

    private Context mContext;
    private RecyclerView recyclerView;
    private CommonRecyclerViewAdapter recyclerViewAdapter;
    private FeedbackContract.Presenter mPresenter;
    /**
     * Pictures already uploaded to the server, in the order their uploads finished. Grid rows,
     * preview order, the nine-picture limit and the submitted LgcSn list all come from this list.
     */
    List<AttachBean> attachBeanList = new ArrayList<>();//已经上传图片
    /**
     * Caps both the number of grid rows and how many photos the picker may return.
     */
    public final static int maxPhoto = 9;
    public static final int MSG_INIT = 101;

    /**
     * Holds the activity through a WeakReference so a queued message does not keep a finished
     * activity alive. If the activity has been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<FeedbackActivity> mActivity;

        private MyHandler(FeedbackActivity activity) {
            mActivity = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FeedbackActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_INIT:
                        activity.msgInit();
                        break;
                }
            }
        }
    }

    /**
     * Builds one type 413 row per uploaded picture, in list order. It then appends a trailing type
     * 425 row with no object only while there are fewer than maxPhoto rows. Example: 3 pictures
     * give 4 rows and 9 pictures give 9 rows. The adapter's whole list is replaced and fully
     * refreshed.
     */
    private void msgInit() {
        List<DataModel> dataBaseModels = new ArrayList<>();
        if (attachBeanList != null && attachBeanList.size() > 0) {
            for (AttachBean attachBean : attachBeanList) {
                dataBaseModels.add(new DataModel.Builder()
                        .type(413)
                        .object(attachBean)
                        .builder());

            }
        }

        if (dataBaseModels.size() < maxPhoto) {
            dataBaseModels.add(new DataModel.Builder()
                    .type(425)
                    .builder());
        }
        recyclerViewAdapter.setDataList(dataBaseModels);
        recyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * The clicked row's object is cast to AttachBean in lookPhoto, so this path expects a type 413
     * row.
     */
    private MyItemClickListener picsItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            lookPhoto((DataModel) recyclerViewAdapter.getDataList().get(position));
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * 查看图片
     *
     * @param dataModel
     */
    private void lookPhoto(DataModel dataModel) {
        // Rebuilds the shared photos list from attachBeanList. currentIndex ends on the last entry
        // whose path matches ignoring case, and stays 0 if none matches.
        AttachBean attachBean = (AttachBean) dataModel.object;
        photos.clear();
        int currentIndex = 0;
        if (attachBeanList != null && attachBeanList.size() > 0) {
            for (int i = 0; i < attachBeanList.size(); i++) {
                AttachBean attachBean1 = attachBeanList.get(i);
                String currentPath = attachBean1.getAtchPath();
                photos.add(currentPath);
                if (attachBean1.getAtchPath().equalsIgnoreCase(attachBean.getAtchPath())) {
                    currentIndex = i;
                }
            }
        }
        // Turns stored relative paths into full addresses. Example: path "x.jpg" becomes
        // getHttpPrefix() followed by "x.jpg".
        for (int i = 0; i < photos.size(); i++) {
            String currentPath = photos.get(i);
            String ads = GreenDaoTools.getHttpPrefix() + currentPath;
            photos.set(i, ads);
        }

        // Opens a read-only preview at the clicked picture, with request code 666.
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(currentIndex)
                .setShowDeleteButton(false)
                .start(FeedbackActivity.this, 666);
    }

    /**
     * Reused list: lookPhoto fills it with prefixed addresses, and choosePic passes it to the
     * picker as the preselected set.
     */
    ArrayList<String> photos = new ArrayList<>();
    /**
     * Count of pictures already uploaded. preSelectPic sets it and choosePic reads it to size the
     * picker.
     */
    private int reducePicNum = 0;


    /**
     * Returns true, after showing a toast, when the list already holds maxPhoto or more pictures,
     * which stops the add. Otherwise it refreshes reducePicNum and returns false. With a null list
     * the previous count is kept.
     */
    private boolean preSelectPic() {
        if (attachBeanList != null) {
            reducePicNum = attachBeanList.size();
        }
        if (reducePicNum >= maxPhoto) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "最多只能添加" + maxPhoto + "张图片");
            return true;
        }
        return false;
    }

    /**
     * The picker opens only once storage and camera permissions are granted, with request code
     * 104. It allows maxPhoto minus reducePicNum picks: for example, 4 uploaded pictures leave 5
     * more. Its result returns under request code 233.
     */
    private void choosePic() {

        //申请权限
        requestPermissions("需要设备权限", 104, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void hasPermission(List<String> granted) {
                LogUtil.e("msg", "权限外全部通过");
                PhotoPicker.builder()
                        .setPhotoCount(maxPhoto - reducePicNum)
                        .setShowCamera(true)
                        .setSelected(photos)
                        .setPreviewEnabled(true)
                        .start(FeedbackActivity.this, 233);
            }

            @Override
            public void noPermission(List<String> granted, List<String> denied, Boolean isNervc) {
                // When isNervc is true, the user is also sent to a dialog that points to system
                // settings. Otherwise only the toast is shown.
                if (isNervc) {
                    Toast.makeText(FeedbackActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    //提示去系统设置中开启权限
                    alertAppSetPermission(getString(R.string.str_system_setting), 104);
                } else {
                    Toast.makeText(FeedbackActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * 点击图片添加和删除
     */
    private OnClickCallback myOnClickCallback = new OnClickCallback() {
        @Override
        public void onClick(int viewId, final int position) {
            // viewId tells which icon inside a row was tapped. An add first runs the limit check
            // and asks for permissions only when it passes.
            switch (viewId) {
                case R.id.iv_pic_add:
                    if (preSelectPic()) {
                        return;
                    }
                    choosePic();
                    break;
                case R.id.iv_pic_delete:
                    deleteItem(position);
                    break;
            }
        }
    };

    /**
     * Only type 413 rows are removed; a tap on any other row does nothing. This method and
     * deleteItemPic both lock on the activity instance.
     */
    private synchronized void deleteItem(int position) {
        int pos = position;
        DataModel dataModel = (DataModel) recyclerViewAdapter.getDataList().get(position);
        // The picture is dropped from both attachBeanList and the adapter list. One row is
        // notified, then an MSG_INIT rebuild re-adds the add cell when needed.
        if (dataModel.type == 413) {
            deleteItemPic(dataModel);
            recyclerViewAdapter.getDataList().remove(position);
            recyclerViewAdapter.notifyItemRemoved(pos);
            handler.obtainMessage(MSG_INIT).sendToTarget();

        }
    }

    /**
     * Removes every entry whose path matches ignoring case. The i-- keeps the index on the element
     * that slid into the freed slot, so neighbouring matches are not skipped. Example: paths [a,
     * A, b] minus "a" leaves [b].
     */
    private synchronized void deleteItemPic(DataModel dataModel) {
        AttachBean attachBean = (AttachBean) dataModel.object;

        if (attachBeanList != null && attachBeanList.size() > 0) {
            for (int i = 0; i < attachBeanList.size(); i++) {
                AttachBean tempAttachBean = attachBeanList.get(i);
                if (tempAttachBean.getAtchPath().equalsIgnoreCase(attachBean.getAtchPath())) {
                    attachBeanList.remove(tempAttachBean);
                    i--;
                }
            }
        }
    }

    //选中图片之后的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 233 is handled. An empty selection just
        // rebuilds the grid.
        if (resultCode == RESULT_OK) {
            if (requestCode == 233) {
                // This local list is the picker's selection and shadows the photos field inside
                // this block.
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                if (photos != null) {
                    if (photos.size() <= 0) {
                        handler.sendEmptyMessage(MSG_INIT);
                        return;
                    }
                    // Recreated when null so that upload callbacks have a list to append to.
                    if (attachBeanList == null) {
                        attachBeanList = new ArrayList<>();
                    }

                    // Each selected path is uploaded on its own with fixed arguments. The grid
                    // updates once per finished upload, so pictures appear in completion order
                    // rather than selection order.
                    for (String currentPath : photos
                            ) {
                        PicUtil.uploadPic(currentPath, file -> {
                            transformPresenter.uploadFile(3, "",0l,file);
                        });
                    }
                }
            }
        }
    }

    /**
     * 图片上传到服务器回调
     */
    TransformContract.Presenter transformPresenter = new TransformPresenter(new TransformContract.View() {

        @Override
        public void onUploadFileFinished(AttachEntity attachEntity) {
            // Keeps the server's LgcSn, which is sent on submit, and its path, which is used for
            // preview and delete matching. The picture is marked not local.
            AttachBean attachBean = new AttachBean
                    .Builder()
                    .withIsLocal(false)
                    .withLgcSn(attachEntity.getLgcSn())
                    .withAtchPath(attachEntity.getAtchPath())
                    .build();
            attachBeanList.add(attachBean);
            handler.obtainMessage(MSG_INIT).sendToTarget();
        }

        // The remaining flow and courseware callbacks of TransformContract.View do nothing on this
        // screen.
        @Override
        public void onSaveCoursewareFinished(String reason) {

        }

        @Override
        public void onPublishFlowFinished(String message) {

        }

        @Override
        public void onCourseWareDetailFinished(CourseWareDetailBean courseWareDetailBean) {

        }

        @Override
        public void onApproveFlowFinished(String message) {

        }

        @Override
        public void onApproveListFinished(List<ManBean> manBeans) {

        }

        @Override
        public void onCancelFlowFinished(String message) {

        }

        @Override
        public void showWaring(String warning) {
            // Upload warnings and waiting states use the same toast and progress bar as the
            // feedback presenter.
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), warning);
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
        public void setPresenter(TransformContract.Presenter presenter) {

        }
    });

    /**
     * Built during activity construction, so its messages run on the looper of that thread.
     */
    private MyHandler handler = new MyHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The grid adapter must exist before onResume posts MSG_INIT, because msgInit writes to
        // recyclerViewAdapter.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
        initCommonUI();
    }

    private void initCommonUI() {
        /*****************照片九宫格********************/
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Six-column grid for the picture thumbnails.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MeetingPicItemDecoration(mContext));
        recyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);

        // Taps on a whole row open the preview, while taps on the add or delete icons inside a row
        // go to myOnClickCallback.
        recyclerViewAdapter.setOnItemClickListener(picsItemClickListener);
        recyclerViewAdapter.setOnClickCallback(myOnClickCallback);
        recyclerView.setAdapter(recyclerViewAdapter);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the bound view fields, which is why the waiting callbacks null-check
        // progressBar.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rebuilds the grid from attachBeanList, for example after returning from the
        // picker or the preview.
        handler.obtainMessage(MSG_INIT).sendToTarget();

    }

    private void initView() {
        ButterKnife.bind(this);
        // Fills any route-injected fields from the launching intent.
        ARouter.getInstance().inject(this);
        // The Unbinder from this last bind is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        tvToolbarTitle.setText(getString(R.string.str_idea_feedback));
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        tvToolbarLeft.setVisibility(View.VISIBLE);

        // The presenter observes this activity's lifecycle.
        mPresenter = new FeedbackPresenter(this);
        getLifecycle().addObserver(mPresenter);

    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_left, R.id.ll_toolbar_left, R.id.stv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.ll_toolbar_left:
            case R.id.tv_toolbar_left:
                finish();
                break;
            case R.id.stv_submit:
                // Collects the LgcSn of each uploaded picture in list order; two uploads give
                // [sn1, sn2]. The pics field is set only when at least one picture exists.
                List<String> picLgcSns = new ArrayList<>();
                if (attachBeanList != null && attachBeanList.size() > 0) {
                    for (AttachBean attachBean : attachBeanList) {
                        picLgcSns.add(attachBean.getLgcSn());
                    }
                }
                QFeedback.Builder builder = new QFeedback
                        .Builder()
                        .withContent(metContent.getText().toString());
                if (picLgcSns.size() > 0) {
                    builder.withPics(picLgcSns);
                }
                QFeedback qFeedback = builder.build();

                // Without a presenter the submit tap does nothing.
                if (mPresenter != null) {
                    mPresenter.AddFeedback(qFeedback);
                }
                break;
        }
    }

    @Override
    public void addFeedbackSuccess(String reason) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), reason);
        finish();
    }


    @Override
    public void setPresenter(FeedbackContract.Presenter presenter) {
        // Replaces the presenter created in initView.
        this.mPresenter = presenter;
    }

    @Override
    public void showWaring(String warning) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), warning);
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
}
