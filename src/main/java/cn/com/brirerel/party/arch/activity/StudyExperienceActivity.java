/*
 * Screen for writing a study note on a course and attaching up to nine pictures, then submitting
 * the text plus picture identifiers through the study-experience presenter. Attachments live in
 * attachBeanList, which is seeded from the launching intent and grows as picked photos finish
 * uploading through the transform presenter. Every change to that list posts MSG_INIT to the
 * handler, whose msgInit rebuilds the grid adapter from the list plus a trailing add tile. Tile
 * buttons lead either to the photo picker, after a count check and a permission request, or to
 * deletion, and tapping a tile opens a preview. onCreate must bind views, read extras and create
 * the adapter before onResume posts the first rebuild.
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
import android.text.TextUtils;
import android.view.MotionEvent;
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
import cn.com.brirerel.party.arch.bean.QStudyNotes;
import cn.com.brirerel.party.arch.bean.StudyNoteBean;
import cn.com.brirerel.party.arch.contract.StudyExperienceContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.StudyExperiencePresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.KeyboardHelper;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.PicUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
 * 学习心得
 */
@Route(path = "/ui/study_experience")
public class StudyExperienceActivity extends PermissionsBaseActivity implements StudyExperienceContract.View {
    /**
     * Set by ARouter injection in initView from the "course_id" extra; submission is refused with
     * a toast while it is empty.
     */
    @Autowired(name = COURSE_ID)
    String courseID;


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


    public static final String COURSE_ID = "course_id";
    /**
     * Note text from the "content" extra, or "" when absent, shown in metContent at start.
     */
    String content;
    private Unbinder mUnbinder;
    private Context mContext;
    private StudyExperienceContract.Presenter mStudyExperiencePresenter;
    private RecyclerView recyclerView;
    private CommonRecyclerViewAdapter recyclerViewAdapter;

    /**
     * 可以上传的最大数量
     */
    public static final int maxPhoto = 9;

    /**
     * Single source for both the grid tiles and the submitted picture list; seeded from the
     * "ATTACHBEANLIST" extra and appended to by each finished upload.
     */
    List<AttachBean> attachBeanList = new ArrayList<>();

    /**
     * 页面初始化
     */
    public static final int MSG_INIT = 0x65;


    /**
     * Created with the activity, so messages posted from upload callbacks and onResume run on the
     * thread whose looper built it.
     */
    private StudyExperienceActivity.MyHandler handler = new StudyExperienceActivity.MyHandler(this);
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    /**
     * Holds the activity only weakly, so a queued message does not keep a finished activity
     * reachable; if it has been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<StudyExperienceActivity> mActivity;

        private MyHandler(StudyExperienceActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StudyExperienceActivity activity = mActivity.get();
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
     * Tapping a tile body opens the preview for the tile's AttachBean; long press does nothing.
     */
    private MyItemClickListener picsItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DataModel dataModel = (DataModel) recyclerViewAdapter.getDataList().get(position);
            lookPhoto(dataModel);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * Rebuilds the full tile list from attachBeanList rather than patching it, so the grid always
     * mirrors the list. Each attachment becomes a type 413 tile and one type 425 add tile is
     * appended while fewer than maxPhoto tiles exist: 3 attachments give 4 tiles, 9 give exactly 9
     * with no add tile.
     */
    private void msgInit() {
        List<DataModel> dataModelList = new ArrayList<>();
        if (attachBeanList != null && attachBeanList.size() > 0) {
            for (AttachBean attachBean : attachBeanList) {
                DataModel dataModelPic = new DataModel.Builder().type(413).object(attachBean).builder();
                dataModelList.add(dataModelPic);
            }
        }
        if (dataModelList.size() < maxPhoto) {
            DataModel dataModelPicAdd = new DataModel.Builder().type(425).builder();
            dataModelList.add(dataModelPicAdd);
        }
        recyclerViewAdapter.setDataList(dataModelList);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 展示选中的对象图片
     *
     * @param dataModel
     */
    private void lookPhoto(DataModel dataModel) {
        // Rebuilds the shared photos list from scratch on every call so the preview shows current
        // attachments only.
        AttachBean attachBean = (AttachBean) dataModel.object;
        photos.clear();
        int index = 0;
        if (attachBeanList != null && attachBeanList.size() > 0) {
            for (int i = 0; i < attachBeanList.size(); i++) {
                AttachBean temp = attachBeanList.get(i);
                photos.add(GreenDaoTools.getHttpPrefix() + temp.getAtchPath());
                // Match is by path ignoring case; the last match wins and no match leaves index 0.
                // Example: paths a.jpg, b.jpg, c.jpg and a tap on b.jpg give index 1.
                if (temp.getAtchPath().equalsIgnoreCase(attachBean.getAtchPath())) {
                    index = i;
                }
            }
        }
        // The preview shows full URLs built from the HTTP prefix plus each stored path.
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(index)
                .setShowDeleteButton(false)
                .start(this, 666);
    }

    /**
     * 上传图片之前的对图片考察
     * 主要是对图片的数量进行校验
     *
     * @return true 表示已达到数量上限，false表示还可以继续添加
     */
    private boolean preSelectPic() {
        // Keeps the previous count when the list is null. A count of maxPhoto or more blocks
        // adding.
        if (attachBeanList != null) {
            // Stores the count in reducePicNum so choosePic can size the picker; with 9
            // attachments this returns true and the picker never opens.
            reducePicNum = attachBeanList.size();
        }
        if (reducePicNum >= maxPhoto) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "最多只能添加" + maxPhoto + "张图片");
            return true;
        }
        return false;
    }

    /**
     * Last attachment count seen by preSelectPic; choosePic reads it, so the count check must run
     * before the picker is built.
     */
    private int reducePicNum = 0;
    /**
     * Filled by lookPhoto for the preview. The picker starts with no preselection.
     */
    ArrayList<String> photos = new ArrayList<>();

    /**
     * Handles the buttons inside tiles: the add button checks the limit before picking, and the
     * delete button removes the tile at the given adapter position.
     */
    private OnClickCallback myOnClickCallback = new OnClickCallback() {
        @Override
        public void onClick(int viewId, int position) {
            switch (viewId) {
                case R.id.iv_pic_add:
                    // A true result means the limit is reached and a toast was already shown.
                    if (preSelectPic()) {
                        return;
                    }
                    choosePic();
                    break;

                case R.id.iv_pic_delete:
                    deleteItem(position);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Asks for storage and camera permissions under request code 0x68; only when all are granted
     * does the picker open.
     */
    private void choosePic() {
        // 批量添加
        requestPermissions("需要设备权限", 0x68, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void hasPermission(List<String> allPermissionsList) {
                LogUtil.e("msg", "权限外全部通过");
                // The picker allows only the remaining slots, e.g. 4 attachments leave 9 - 4 = 5,
                // and starts with an empty selection so earlier picks are not reselected. Its
                // result returns under request code 233.
                PhotoPicker.builder()
                        .setPhotoCount(9 - reducePicNum)
                        .setShowCamera(true)
                        .setSelected(new ArrayList<String>())
                        .setPreviewEnabled(true)
                        .start(StudyExperienceActivity.this, 233);
            }

            @Override
            public void noPermission(List<String> allPermissionsList, List<String> noPermissionsList, Boolean shouldNeverAsk) {
                // When the user chose never to be asked again, the toast is followed by a prompt
                // leading to the system settings.
                if (shouldNeverAsk) {
                    Toast.makeText(StudyExperienceActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    //表示 申请拒绝 设备设置里面的设置权限
                    alertAppSetPermission(getString(R.string.str_system_setting), 0x68);
                } else {
                    //表示 申请拒绝
                    Toast.makeText(StudyExperienceActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Drives uploads of picked photos; of its callbacks only the progress bar, warnings and upload
     * completion act, the rest are empty.
     */
    TransformContract.Presenter transformPresenter = new TransformPresenter(new TransformContract.View() {
        @Override
        public void setPresenter(TransformContract.Presenter presenter) {

        }

        @Override
        public void startWaiting() {
            // The null checks cover callbacks that arrive before binding or after unbind has
            // cleared progressBar.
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
        public void showWaring(String content) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), content);
        }

        @Override
        public void onApproveFlowFinished(String message) {

        }

        @Override
        public void onCourseWareDetailFinished(CourseWareDetailBean mCourseWareDetailBean) {

        }

        @Override
        public void onUploadFileFinished(AttachEntity attachEntity) {
            // Each finished upload is stored as a remote attachment keeping the server's LgcSn,
            // which submission later sends, and its path, which drives preview and deletion.
            AttachBean attachBean = new AttachBean.Builder().withIsLocal(false).
                    withLgcSn(attachEntity.getLgcSn()).withAtchPath(attachEntity.getAtchPath()).build();
            attachBeanList.add(attachBean);//添加网络的数据
            // One upload completes per picked photo, so picking three photos triggers three
            // separate grid rebuilds.
            handler.obtainMessage(MSG_INIT).sendToTarget();
        }

        @Override
        public void onApproveListFinished(List<ManBean> mManBeanList) {

        }

        @Override
        public void onCancelFlowFinished(String message) {

        }

        @Override
        public void onPublishFlowFinished(String message) {

        }

        @Override
        public void onSaveCoursewareFinished(String message) {

        }
    });


    /**
     * Only type 413 tiles can be deleted. The tile is removed in place, then an MSG_INIT rebuild
     * re-adds the add tile when needed.
     */
    private synchronized void deleteItem(int position) {
        // Positions follow msgInit's order, so attachment tiles sit at 0..n-1 in list order and
        // the add tile, if present, is last.
        DataModel dataModel = (DataModel) recyclerViewAdapter.getDataList().get(position);
        if (dataModel.type == 413) {
            deleteItemPic(dataModel);
            recyclerViewAdapter.getDataList().remove(position);
            recyclerViewAdapter.notifyItemRemoved(position);
            handler.obtainMessage(MSG_INIT).sendToTarget();
        }
    }

    /**
     * 删掉指定的图片
     *
     * @param dataModel
     */
    private synchronized void deleteItemPic(DataModel dataModel) {
        AttachBean attachBean = (AttachBean) dataModel.object;
        if (attachBeanList != null && attachBeanList.size() > 0) {
            for (int i = 0; i < attachBeanList.size(); i++) {
                AttachBean temp = attachBeanList.get(i);
                // Removes every attachment whose path matches ignoring case; the i-- keeps the
                // loop from skipping the element that shifts into slot i after a removal.
                if (temp.getAtchPath().equalsIgnoreCase(attachBean.getAtchPath())) {
                    attachBeanList.remove(temp);
                    i--;
                }
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Views must be bound before getExtraData, which writes to metContent and stvSubmit.
        setContentView(R.layout.activity_study_experience);
        ButterKnife.bind(this);
        getExtraData();
        initView();
        // Creates the adapter that the MSG_INIT posted in onResume needs, so it must finish during
        // onCreate.
        initCommonUI();
    }

    private void getExtraData() {
        content = getIntent().getStringExtra("content");
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // A null or empty extra leaves the list empty rather than replacing it.
        List<AttachBean> temp = (List<AttachBean>) getIntent().getSerializableExtra("ATTACHBEANLIST");
        if (temp != null && temp.size() > 0) {
            attachBeanList.addAll(temp);
        }
        metContent.setText(content);
        // Empty text opens the keyboard with a visible cursor; existing text starts with the
        // keyboard hidden and no cursor until the field is touched.
        if (TextUtils.isEmpty(content)) {
            metContent.setCursorVisible(true);
            KeyboardHelper.getInstance().openKeyBoard(metContent);
            stvSubmit.setVisibility(View.VISIBLE);
        } else {
            metContent.setCursorVisible(false);
            KeyboardHelper.getInstance().hideKeyBoard(metContent);
            stvSubmit.setVisibility(View.VISIBLE);
        }
        // Returning false lets the touch continue to the edit text's normal handling after the
        // cursor is shown.
        metContent.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                metContent.setCursorVisible(true);
            }
            return false;
        });
    }

    /**
     * UI界面初始化
     */
    private void initCommonUI() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.GONE);
        // Six columns per row, so nine attachments fill one row and part of a second.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 6);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new MeetingPicItemDecoration(mContext));
        recyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        // The item listener handles taps on a tile body, the click callback handles the add and
        // delete buttons inside tiles.
        recyclerViewAdapter.setOnItemClickListener(picsItemClickListener);
        recyclerViewAdapter.setOnClickCallback(myOnClickCallback);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results from the picker (request code 233) are handled; other codes,
        // including the preview's 666, fall through.
        if (resultCode == RESULT_OK) {
            if (requestCode == 233) {
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                if (photos != null) {
                    // An empty selection adds nothing and just rebuilds the grid.
                    if (photos.size() <= 0) {
                        handler.sendEmptyMessage(MSG_INIT);
                    } else {
                        if (attachBeanList == null) {
                            attachBeanList = new ArrayList<>();
                        }
                        for (String s : photos) {
                            // Each picked path is processed by PicUtil and the resulting file
                            // uploaded; attachments appear only as each upload finishes, through
                            // onUploadFileFinished.
                            PicUtil.uploadPic(s, file -> transformPresenter.uploadFile(3, "", 0, file));

                        }
                    }
                }
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null, which is why the progress bar callbacks
        // check for null.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the grid on every resume, including after returning from the picker or preview.
        handler.obtainMessage(MSG_INIT).sendToTarget();
    }


    private void initView() {
        ButterKnife.bind(this);
        // Fills courseID from the intent before submission can read it.
        ARouter.getInstance().inject(this);
        // Only this last binding is kept for unbinding in onDestroy.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        tvToolbarTitle.setText(getString(R.string.study_experience));
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        tvToolbarLeft.setVisibility(View.VISIBLE);

        mStudyExperiencePresenter = new StudyExperiencePresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(mStudyExperiencePresenter);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_left, R.id.stv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.tv_toolbar_left:
                finish();
                break;
            case R.id.stv_submit:
                // Submission sends each attachment's LgcSn, not its path, and omits the picture
                // list entirely when there are no attachments.
                List<String> pics = new ArrayList<>();
                if (attachBeanList != null && attachBeanList.size() > 0) {
                    for (AttachBean attachBean : attachBeanList) {
                        pics.add(attachBean.getLgcSn());
                    }
                }
                QStudyNotes.Builder builder = new QStudyNotes.Builder();
                if (!TextUtils.isEmpty(courseID)) {
                    builder.setId(courseID);
                    // Text is trimmed, so content of only spaces is sent as an empty string.
                    builder.setContent(metContent.getText().toString().trim());
                    if (pics.size() > 0) {
                        builder.setPics(pics);
                    }
                    QStudyNotes qStudyNotes = builder.build();
                    if (mStudyExperiencePresenter != null) {
                        mStudyExperiencePresenter.addStudyNotes(qStudyNotes);
                    }
                } else {
                    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法填写学习心得");
                }
                break;
        }
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    @Override
    public void showWaring(String content) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), content);
    }


    @Override
    public void onGetStudyNotesFinished(List<StudyNoteBean> studyNoteBeanList) {
        //此过程不必关注
    }

    @Override
    public void addStudyExperienceSuccess() {
        // On success the user is notified and the screen closes.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "党课学习心得提交成功");
        finish();
    }

    @Override
    public void setPresenter(StudyExperienceContract.Presenter presenter) {
        // Replaces the presenter that submission uses.
        this.mStudyExperiencePresenter = presenter;
    }

}
