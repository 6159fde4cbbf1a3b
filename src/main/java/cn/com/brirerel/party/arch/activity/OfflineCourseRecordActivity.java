/*
 * Edits the record of an offline course (a text body, a set of scene photos and a set of people
 * who did not attend) and submits it. All edited state lives in dataRecHolder: initData fills it
 * from the intent's course detail, and adapter callbacks, the person-selection result and photo
 * uploads change it. After a change, a MSG_INIT message makes MyHandler call updateData, which
 * rebuilds every adapter row from the holder. Photos are picked or taken, uploaded through
 * transformPresenter, and appended as remote attachments once each upload returns. The submit
 * button packs the holder into a QActivityUpdate for the course presenter, and
 * onUpdateOfflineCourseFinished shows a toast and closes the screen.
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
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBeanPark;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.contract.CourseHolderContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.CourseHolderPresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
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
 * ARouter opens this screen by this path; callers supply the BLACKLOGBEAN and/or COURSEDETAILBEAN
 * serializable extras that getExtraData reads.
 */
@Route(path = "/ui/offline/course/record")
public class OfflineCourseRecordActivity extends PermissionsBaseActivity implements CourseHolderContract.View {

    private static final int MSG_UPDATE = 102;
    /**
     * The only message code that handleMessage acts on; sending it rebuilds the list from
     * dataRecHolder.
     */
    private static final int MSG_INIT = 101;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_offline_course_record)
    TextView tvOfflineCourseRecord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared edit state read by updateData and the submit click. initData replaces its
     * attachBeanPark and manBeanPark_noattend only when courseDetailBean is non-null.
     */
    private DataRecHolder dataRecHolder = new DataRecHolder();
    private Unbinder mUnbinder;
    private Context mContext;
    private BlackLogBean blackLogBean;
    private CourseDetailBean courseDetailBean;
    /**
     * Source list for the person-selection screen. It comes from the course detail, or later from
     * onLoadCourseDetailDataFinished, and stays null if neither supplies it.
     */
    private List<ManBean> allAttendList;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    /**
     * Created lazily in takePhoto, or rebuilt in onCreate from saved state. It keeps the path of
     * the photo being captured so the REQUEST_TAKE_PHOTO result can find the file after the
     * activity is recreated.
     */
    private ImageCaptureManager captureManager;
    CourseHolderContract.Presenter presenter;
    /**
     * Passed to TakePhotoDialog; the id of the tapped view chooses between capturing with the
     * camera and picking from the gallery.
     */
    private View.OnClickListener takePhotoClickListener = (v) -> {
        switch (v.getId()) {
            case R.id.tv_take_photo:
                takePhoto();
                break;
            case R.id.tv_choose_photo:
                choosePic();
                break;
            default:
                break;
        }
    };
    /**
     * Scratch list shared by choosePic (preselected local paths) and lookPhoto (preview URLs);
     * each of them clears it before filling it.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Upper bound on how many photos the picker lets the user select at once.
     */
    public static final int maxPhoto = 9;
    /**
     * Created during field initialisation, so it is bound to the looper of the thread that builds
     * the activity; postDelayed and MSG_INIT both run there.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Used here for file uploads. Of its callbacks, only the waiting indicator, warnings and
     * onUploadFileFinished act; the others are left empty.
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
        public void showWaring(String s) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), s);
        }

        @Override
        public void onUploadFileFinished(AttachEntity attachEntity) {
            // The uploaded file becomes a remote attachment (isLocal false). Its lgcSn is what the
            // submit click later sends as the picture id, and its atchPath is what lookPhoto
            // prefixes for previews.
            AttachBean attachBean = new AttachBean.Builder().withIsLocal(false).withAtchPath(attachEntity.getAtchPath())
                    .withLgcSn(attachEntity.getLgcSn()).build();
            // The list can be null when the course detail carried no pictures, or when the user
            // picked an empty set.
            if (dataRecHolder.attachBeanPark.list == null) {
                dataRecHolder.attachBeanPark.list = new ArrayList<>();
            }
            dataRecHolder.attachBeanPark.list.add(attachBean);
            // Each finished upload queues its own MSG_INIT, so uploading three photos rebuilds the
            // rows three times, once as each arrives.
            myHandler.obtainMessage(MSG_INIT).sendToTarget();
        }

        @Override
        public void onCourseWareDetailFinished(CourseWareDetailBean courseWareDetailBean) {

        }

        @Override
        public void onApproveListFinished(List<ManBean> manBeans) {

        }

        @Override
        public void onSaveCoursewareFinished(String s) {

        }

        @Override
        public void onPublishFlowFinished(String s) {

        }

        @Override
        public void onCancelFlowFinished(String s) {

        }

        @Override
        public void onApproveFlowFinished(String s) {

        }

        @Override
        public void setPresenter(TransformContract.Presenter presenter) {

        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Only on recreation: restores the capture path saved in onSaveInstanceState so a pending
        // camera result still resolves to the right file.
        if (savedInstanceState != null) {
            captureManager = new ImageCaptureManager(this);
            captureManager.onRestoreInstanceState(savedInstanceState);
        }
        setContentView(R.layout.activity_offline_course_record);
        // Views must be bound before initToolbar and initCommonUI touch them.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        //透明状态栏
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        //获取数据
        getExtraData();
        initToolbar();
        initCommonUI();
        // 绑定presenter
        presenter = new CourseHolderPresenter(this);
        getLifecycle().addObserver(presenter);
        //获取数据 更新UI
        myHandler.postDelayed(() -> {
            initData();
        }, 500);
        getAllAttendList();
    }

    /**
     * Copies the record text, pictures and absentees from the course detail into the holder. The
     * picture list is stored exactly as getLivePicList returns it, while the absentees are added
     * to a new list, so removing an absentee leaves the detail's list untouched.
     */
    private void initData() {
        if (courseDetailBean != null) {
            dataRecHolder.content = courseDetailBean.getMtngRecord();
            List<AttachBean> attachBeans = courseDetailBean.getLivePicList();
            AttachBeanPark attachBeanPark = new AttachBeanPark();
            attachBeanPark.list = attachBeans;
            dataRecHolder.attachBeanPark = attachBeanPark;
            List<ManBean> noAttendList = courseDetailBean.getNoAttendList();

            ManBeanPark staffPark = new ManBeanPark();
            List<ManBean> staffList = new ArrayList<>();
            if (noAttendList != null) {
                staffList.addAll(noAttendList);
            }
            staffPark.list = staffList;
            dataRecHolder.manBeanPark_noattend = staffPark;
        }
        // Sent even when there is no course detail, so the screen still draws its rows from
        // whatever the holder holds.
        myHandler.sendEmptyMessage(MSG_INIT);
    }

    /**
     * With a course detail, the participants come straight from it. Otherwise a detail load by
     * backlog id is started, and its result reaches onLoadCourseDetailDataFinished.
     */
    private void getAllAttendList() {
        if (courseDetailBean != null) {
            allAttendList = courseDetailBean.getParticiList();
        }else {
            if (blackLogBean != null&&presenter!=null){
                presenter.offlineCourseDetailLoad(blackLogBean.getId());
            }
        }
    }

    /**
     * Rebuilds the full row list on each call. Type 415 with subtype 310 carries the whole holder,
     * type 416 the picture park with its title, and type 417 the absentee park with its title; the
     * adapter chooses the view by type.
     */
    private void updateData() {
        List<DataModel> mList = new ArrayList<>();

        DataModel model1 = new DataModel.Builder().type(415)
                .object(dataRecHolder).subtype(310).builder();
        mList.add(model1);

        DataModel model2 = new DataModel.Builder().type(416).object(dataRecHolder.attachBeanPark)
                .extra(getResources().getString(R.string.course_pic_m)).builder();
        mList.add(model2);

        DataModel model3 = new DataModel.Builder().type(417).object(dataRecHolder.manBeanPark_noattend)
                .extra(mContext.getString(R.string.meeting_attendant_no)).builder();
        mList.add(model3);

        DataModel model4 = new DataModel.Builder().type(1006).object(dataRecHolder).subtype(1001).builder();
        // Replacing the list and refreshing everything discards any partial row state, so edits
        // must already be in dataRecHolder before a rebuild.
        commonRecyclerViewAdapter.setDataList(mList);
        commonRecyclerViewAdapter.notifyDataSetChanged();

    }

    /**
     * Sets up a vertical list with the shared adapter and a bottom divider under each item in
     * color_fa. Item clicks are ignored; row actions come back through the result callback.
     */
    private void initCommonUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.addItemDecoration(new Y_DividerItemDecoration(mContext) {
            @Nullable
            @Override
            public Y_Divider getDivider(int itemPosition) {
                Y_Divider divider;
                // 添加下分割线
                divider = new Y_DividerBuilder().setBottomSideLine(true, getResources().getColor(R.color.color_fa), 10f, 0, 0)
                        .create();
                return divider;
            }
        });
        // Dispatches row actions by code. 1001 and 310 write text into the holder without a
        // rebuild. 204 opens the photo dialog. 121 opens person selection with request code 101.
        // 205 and 203 delete a photo or a person when the row type matches. 206 previews photos
        // from an index. Each cast assumes the adapter sends that type for that code.
        commonRecyclerViewAdapter.setOnResultCallback((code, result) -> {
            if (code == 1001) {
                dataRecHolder.reason = (String) result;
            } else if (code == 310) {
                dataRecHolder.content = (String) result;
            } else if (code == 204) {
                //添加照片
                showDialogTakePhoto();
            } else if (code == 121) {
                //添加缺席人员
                startMeetingSelectManActivity(1, 101);
            } else if (code == 205) {
                DataModel object = (DataModel) result;
                if (object.type == 413) {
                    //删除照片
                    deleteItemPic(object);
                }
            } else if (code == 203) {
                DataModel object = (DataModel) result;
                if (object.type == 418) {
                    deleteItemMan(object);
                }
            } else if (code == 206) {
                lookPhoto((int) result);
            }
        });
    }

    /**
     * Removes every absentee whose user id matches the tapped one. After a removal, i-- keeps the
     * loop on the element that shifted into slot i: for [A,B,C] with B removed at i=1, i becomes 0
     * and then 1, which now holds C.
     */
    private synchronized void deleteItemMan(DataModel object) {
        ManBean item = (ManBean) object.object;
        if (dataRecHolder.manBeanPark_noattend.list != null && dataRecHolder.manBeanPark_noattend.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.manBeanPark_noattend.list.size(); i++) {
                ManBean itemWare = dataRecHolder.manBeanPark_noattend.list.get(i);
                if (itemWare.getUserId() == item.getUserId()) {
                    dataRecHolder.manBeanPark_noattend.list.remove(itemWare);
                    i--;
                }
            }
        }
    }

    /**
     * Removes every attachment whose path matches the tapped one, ignoring case, using the same
     * i-- step so adjacent matches are not skipped.
     */
    private void deleteItemPic(DataModel object) {
        AttachBean item = (AttachBean) object.object;
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean itemWare = dataRecHolder.attachBeanPark.list.get(i);
                if (itemWare.getAtchPath().equalsIgnoreCase(item.getAtchPath())) {
                    dataRecHolder.attachBeanPark.list.remove(itemWare);
                    i--;
                }
            }
        }
    }

    /**
     * The current absentees are sent as the preselection and allAttendList as the candidates; the
     * chosen set comes back to onActivityResult under the given request code.
     */
    private void startMeetingSelectManActivity(int type, int code) {
        ManBeanPark manBeanPark = new ManBeanPark();
        manBeanPark.setList(allAttendList);
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/select/man")
                .withInt("type_select_key",type)
                .withSerializable("select_man_list_key",dataRecHolder.manBeanPark_noattend)
                .withSerializable("sourse_man_list_key",manBeanPark)
                .withOptionsCompat(options)
                .navigation(this,code);
    }

    private void showDialogTakePhoto() {
        // mContext is this activity, so the cast holds.
        TakePhotoDialog.show((Activity) mContext, takePhotoClickListener);
    }

    private void initToolbar() {
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        llToolbarLeft.setOnClickListener(v -> finish());
        tvToolbarTitle.setText(R.string.course_record);
        tvToolbarTitle.setVisibility(View.VISIBLE);

        // Submits the current holder state: the id from getLgcSn, the record text, the user token,
        // the absentee user ids as strings and the server ids of the pictures.
        tvOfflineCourseRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求网络
                QActivityUpdate.Builder builder = new QActivityUpdate.Builder();
                //设置 活动ID
                builder.withId(getLgcSn());
                //设置 会议记录内容
                builder.withContent(dataRecHolder.content);
                //设置 UserToken
                builder.withToken(ToolsUtil.readToken());
                //设置未参会人员
                List<String> list = new ArrayList<>();
                // Expects the absentee park and its list to be set, either by initData or by a
                // selection result.
                for (ManBean manBean : dataRecHolder.manBeanPark_noattend.list) {
                    list.add(String.valueOf(manBean.getUserId()));
                }

                List<String> pics = new ArrayList<>();
                if (dataRecHolder.attachBeanPark.list != null) {
                    for (AttachBean attachBean : dataRecHolder.attachBeanPark.list) {
                        // Sends each attachment's lgcSn, not its path; uploaded items get theirs
                        // from the upload result.
                        pics.add(attachBean.getLgcSn());
                    }
                }

                builder.withNoAttendList(list);
                builder.withPicList(pics);

                QActivityUpdate qActivityUpdate = builder.build();

                // The request is dropped silently if no presenter is bound.
                if (presenter != null) {
                    presenter.updateActivity(qActivityUpdate);
                }
            }
        });
    }

    /**
     * When both beans have a non-empty id, the course detail's wins: backlog id "b" with detail
     * lgcSn "d" gives "d". It returns "" when neither has one.
     */
    private String getLgcSn() {
        String id = "";
        if (blackLogBean != null && !TextUtils.isEmpty(blackLogBean.getId())) {
            id = blackLogBean.getId();
        }
        if (courseDetailBean != null&&!TextUtils.isEmpty(courseDetailBean.getLgcSn())) {
            id = courseDetailBean.getLgcSn();
        }
        return id;
    }

    /**
     * Either extra may be absent, leaving its field null; the rest of the screen branches on which
     * one is set.
     */
    private void getExtraData() {
        Intent intent = getIntent();
        blackLogBean = (BlackLogBean) intent.getSerializableExtra("BLACKLOGBEAN");
        courseDetailBean = (CourseDetailBean) intent.getSerializableExtra("COURSEDETAILBEAN");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // captureManager exists only after takePhoto or a restore. The saved state is what
        // onCreate hands back to a new manager.
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy. RefWatcher then watches this instance so
        // LeakCanary can report it if it is still reachable after destruction.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    @Override
    public void onAddCourseOfflineFinished(String message) {

    }

    @Override
    public void onAddCourseOnlineFinished(String message) {

    }

    @Override
    public void onCourseLoadFinished(MyCoursePlanBeanPark myCoursePlanBeanPark) {

    }

    @Override
    public void onUpdateActivityFinished(String message) {

    }

    /**
     * Preselects only the local attachments that have a non-empty path. It then asks for storage
     * and camera permissions under request code 104, and the picker's result arrives in
     * onActivityResult under PhotoPicker.REQUEST_CODE.
     */
    private void choosePic() {
        photos.clear();
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean item = dataRecHolder.attachBeanPark.list.get(i);
                if (item.isLocal()) {
                    String path = item.getAtchPath();
                    if (!TextUtils.isEmpty(path)) {
                        photos.add(path);
                    }
                }

            }
        }
        requestPermissions("需要设备权限", 104,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void hasPermission(List<String> granted) {
                LogUtil.e("msg", "权限外全部通过");
                // The picker allows up to maxPhoto selections, with a camera tile and preview
                // enabled.
                PhotoPicker.builder().setPhotoCount(maxPhoto).setShowCamera(true).setSelected(photos).setPreviewEnabled(true).
                        start(OfflineCourseRecordActivity.this, PhotoPicker.REQUEST_CODE);
            }

            @Override
            public void noPermission(List<String> denied, List<String> granted, Boolean hasPermanentDenied) {
                // On a permanent denial, the user is also offered the system settings page,
                // because the system will not show the permission prompt again.
                if (hasPermanentDenied) {
                    Toast.makeText(OfflineCourseRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    alertAppSetPermission(getString(R.string.str_system_setting), 104);
                } else {
                    Toast.makeText(OfflineCourseRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void takePhoto() {
        // Created before the permission request so the capture path exists for onSaveInstanceState
        // and for the result handler.
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(this);
        }
        requestPermissions("需要设备权限", 104,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void hasPermission(List<String> granted) {
                LogUtil.e("msg", "权限外全部通过");
                try {
                    // An IOException while preparing the capture is shown to the user, and
                    // ActivityNotFoundException when no camera app exists is only logged; no
                    // photo is taken.
                    Intent intent = captureManager.dispatchTakePictureIntent();
                    startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法创建图片文件");
                } catch (ActivityNotFoundException e) {
                    LogUtil.e("No Activity Found to handle Intent", e.toString());
                }

            }

            @Override
            public void noPermission(List<String> denied, List<String> granted, Boolean hasPermanentDenied) {
                if (hasPermanentDenied) {
                    Toast.makeText(OfflineCourseRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    alertAppSetPermission(getString(R.string.str_system_setting), 104);
                } else {
                    Toast.makeText(OfflineCourseRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 查看已选照片
     *
     * @param index
     */
    private void lookPhoto(int index) {
        photos.clear();
        int realIndex = 0;
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean item = dataRecHolder.attachBeanPark.list.get(i);
                photos.add(GreenDaoTools.getHttpPrefix() + item.getAtchPath());
                if (index == i) {
                    realIndex = i;
                }
            }
        }

        // The delete button is hidden, so previewing never changes the attachment list.
        PhotoPreview.builder().setPhotos(photos).setCurrentItem(realIndex).setShowDeleteButton(false).start(this, PhotoPreview.REQUEST_CODE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Selection result: both codes must be 101. A non-empty result replaces the absentee park.
        // An empty or missing list clears the existing park's list in place, and then the rows are
        // rebuilt.
        if (resultCode == 101 && requestCode == 101) {
            ManBeanPark manBeanPark = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            if (manBeanPark != null && manBeanPark.list != null && manBeanPark.list.size() > 0) {
                dataRecHolder.manBeanPark_noattend = manBeanPark;
            } else {
                dataRecHolder.manBeanPark_noattend.list = new ArrayList<>();
            }
            myHandler.sendEmptyMessage(MSG_INIT);

        } else if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            ArrayList<String> mPhotoList = null;
            if (data != null) {
                mPhotoList = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }

            // A null list means the picker sent no selection, and nothing changes. An empty list
            // removes all local pictures and redraws. Otherwise local pictures are removed and
            // each chosen path is uploaded.
            if (mPhotoList != null) {
                if (mPhotoList.size() <= 0) {
                    removeAllLocalPic();
                    myHandler.sendEmptyMessage(MSG_INIT);
                } else {
                    //删除所有本地图片
                    removeAllLocalPic();
                    // Rows are not rebuilt here; each picture reappears when its upload finishes
                    // and onUploadFileFinished appends it after the remote pictures already kept.
                    if (dataRecHolder.attachBeanPark.list == null) {
                        dataRecHolder.attachBeanPark.list = new ArrayList<>();
                    }
                    for (String s : mPhotoList
                            ) {
                        // PicUtil hands back the file to upload, and the upload result arrives in
                        // onUploadFileFinished.
                        PicUtil.uploadPic(s, file -> {
                            //上传图片
                            transformPresenter.uploadFile(3, "", 0, file);
                        });
                    }
                }
            }
        } else if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // Camera result: the captured file is added to the gallery, and its path, tracked by
            // captureManager, is uploaded the same way as picked photos.
            if (captureManager == null) {
                captureManager = new ImageCaptureManager(OfflineCourseRecordActivity.this);
            }
            captureManager.galleryAddPic();
            String currentPhotoPath = captureManager.getCurrentPhotoPath();
            LogUtil.e("ming007", currentPhotoPath);

            PicUtil.uploadPic(currentPhotoPath, file -> {
                //上传图片
                transformPresenter.uploadFile(3, "", 0, file);
            });
        }
    }

    /**
     * 删除所有本地照片
     */
    private void removeAllLocalPic() {
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean item = dataRecHolder.attachBeanPark.list.get(i);
                if (item.isLocal()) {
                    dataRecHolder.attachBeanPark.list.remove(item);
                    i--;
                }
            }
        }
    }

    // handler 消息
    private static class MyHandler extends Handler {
        private final WeakReference<OfflineCourseRecordActivity> mActivity;

        private MyHandler(OfflineCourseRecordActivity activity) {
            mActivity = new WeakReference<OfflineCourseRecordActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final OfflineCourseRecordActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == MSG_INIT) {
                    activity.updateData();
                }
            }
        }
    }

    @Override
    public void showWaring(String s) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), s);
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
     * Lets the presenter replace the field set in onCreate.
     */
    @Override
    public void setPresenter(CourseHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Fills only the person-selection candidates; the rows built from the holder are not changed
     * by this load.
     */
    @Override
    public void onLoadCourseDetailDataFinished(CourseDetailBean courseDetailBean) {
        if (courseDetailBean != null){
            allAttendList = courseDetailBean.getParticiList();
        }
    }

    /**
     * The message depends on whether the screen was opened from a backlog item (first text) or
     * from an existing course detail (second text). In both cases the activity then finishes.
     */
    @Override
    public void onUpdateOfflineCourseFinished(String message) {
        if (blackLogBean != null) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "提交党课纪要成功");
        } else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "修改党课纪要成功");
        }
        finish();
    }
}
