/*
 * Shows and edits the record of one activity as a three-row list: the record text, its pictures
 * and the people marked absent. Input comes from optional intent extras: a backlog item, activity
 * detail, or both. Everything the rows show or edit lives in the shared dataRecHolder, and every
 * change reaches the screen by posting MSG_INIT, which makes MyHandler call updateData to rebuild
 * the adapter's rows. Photos from the camera or the picker are uploaded through transformPresenter
 * and come back as attachments. Absent people are picked on a routed selection screen. The submit
 * button sends text, absent user ids and attachment serials through
 * ActivitiesHolderPresenter.updateActivity, which closes the screen on success.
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
import cn.com.brirerel.party.arch.bean.ActivitiesBeanPark;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachBeanPark;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.contract.ActivitiesHolderContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.ActivitiesHolderPresenter;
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
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.ImageCaptureManager;

/**
 * 描述:  活动记录 ，是显示列表的布局,都使用同一个recyclerView就好了
 */
@Route(path = "/ui/activities/record")
public class ActivitiesRecordActivity extends PermissionsBaseActivity implements ActivitiesHolderContract.View {

    /**
     * Message codes for MyHandler: MSG_INIT rebuilds the list through updateData, and MSG_UPDATE
     * is accepted but does nothing.
     */
    private static final int MSG_INIT = 0x65;
    private static final int MSG_UPDATE = 0x66;


    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_activities_record)
    TextView tvActivitiesRecord;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //成员变量
    private Context mContext;
    private Unbinder mUnbinder;
    /**
     * Single holder shared by the adapter rows and the submit button: updateData hands the rows
     * references to its fields, so an in-place list change is shown on the next rebuild, and a
     * replaced field object reaches the adapter only after a rebuild.
     */
    private DataRecHolder dataRecHolder = new DataRecHolder();

    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;

    private BlackLogBean blackLogBean;
    private ActivitiesDetailBean activitiesDetailBean;

    /**
     * Pool of people offered on the selection screen; filled either from the detail extra or from
     * the presenter's detail callback, and stays null if neither arrives.
     */
    private List<ManBean> allAttendList;


    //Handler 相关
    private MyHandler myHandler = new MyHandler(this);


    //处理上传图片的逻辑
    TransformContract.Presenter transformPresenter = new TransformPresenter(new TransformContract.View() {
        @Override
        public void setPresenter(TransformContract.Presenter presenter) {
        }

        @Override
        public void onSaveCoursewareFinished(String s) {

        }

        // Each finished upload is appended as a server attachment carrying its serial and path.
        // The list is then rebuilt by posting MSG_INIT, so the UI work runs on the handler's
        // thread, which is the main thread where the activity creates it.
        @Override
        public void onUploadFileFinished(AttachEntity attachEntity) {

            AttachBean attachBean = new AttachBean.Builder()
                    .withIsLocal(false)
                    .withLgcSn(attachEntity.getLgcSn())
                    .withAtchPath(attachEntity.getAtchPath())
                    .build();

            // Entries are stored with isLocal false, so choosePic does not preselect them and
            // removeAllLocalPic leaves them in place.
            dataRecHolder.attachBeanPark.list.add(attachBean);

            myHandler.obtainMessage(MSG_INIT).sendToTarget();
        }

        @Override
        public void onApproveListFinished(List<ManBean> list) {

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
        public void onCourseWareDetailFinished(CourseWareDetailBean courseWareDetailBean) {

        }

        // Upload warnings are toasted with the application context, so the toast does not depend
        // on this activity still being alive.
        @Override
        public void showWaring(String msg) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        }

        @Override
        public void startWaiting() {
            // The bound view is checked because ButterKnife sets it to null once onDestroy
            // unbinds, and upload callbacks may still arrive after that.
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


    /**
     * Largest number of photos the picker lets the user select at once.
     */
    public static final int maxPhoto = 9;

    /**
     * Created lazily in takePhoto, or rebuilt in onCreate from saved state, so the path of the
     * photo being taken survives recreation of the activity.
     */
    private ImageCaptureManager captureManager;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the pending photo path while the camera app is in front, so onActivityResult can
        // still find the file after recreation.
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound views, which is why every waiting callback checks progressBar
        // for null.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    //回调
    @Override
    public void onActivitiesLoadFinished(ActivitiesBeanPark activitiesBeanPark) {

    }

    /**
     * Answers the getActivitiesDetail request made in getAllAttendList. The parameter shadows the
     * field, so only the attendee pool is kept and the activitiesDetailBean field is left
     * unchanged.
     */
    @Override
    public void onGetActivitiesDetailFinished(ActivitiesDetailBean activitiesDetailBean) {

        if (activitiesDetailBean != null) {
            //主要是出席人在使用
            allAttendList = activitiesDetailBean.getAllAttendList();
        }

    }

    @Override
    public void onPublishActivityFinished(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }


    /**
     * A successful update shows the server message and closes the screen.
     */
    @Override
    public void onUpdateActivityFinished(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        finish();
    }

    @Override
    public void onDeleteActivityFinished(String msg) {

    }

    @Override
    public void onActivitiesDeleteFinished(String msg) {

    }


    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);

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
     * Assigned in onCreate and also through setPresenter; the submit button and getAllAttendList
     * both skip their request while it is null.
     */
    ActivitiesHolderContract.Presenter presenter;

    @Override
    public void setPresenter(ActivitiesHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    ////////////////以上是覆盖的方法

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order of the steps matters: extras are read before the toolbar and the list use
        // them, and the adapter exists before any MSG_INIT can reach updateData.
        super.onCreate(savedInstanceState);

        mContext = this;
        // The capture manager is rebuilt only on recreation; otherwise takePhoto creates it when
        // first needed.
        if (savedInstanceState != null) {
            captureManager = new ImageCaptureManager(this);
            captureManager.onRestoreInstanceState(savedInstanceState);
        }
        setContentView(R.layout.activity_activities_record);
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(ActivitiesRecordActivity.this);//status 透明,header可以上浮


        getExtraData();
        initToolbar();
        initCommonUI();
        // The presenter is created before getAllAttendList, which needs it to fetch the detail
        // when no detail extra was passed.
        presenter = new ActivitiesHolderPresenter(this);

        //加入presenter到lifecycle中，省的自己去管理
        getLifecycle().addObserver(presenter);

        // initData runs 200 ms later on the handler. If the activity is gone by then, the posted
        // runnable still runs, but its MSG_INIT is dropped by MyHandler.
        myHandler.postDelayed(() -> {
            initData();
        }, 200);

        getAllAttendList();
    }


    /**
     * Copies the detail into the holder. The record text and the live picture list are taken as
     * they are, with the picture list shared by reference. The absent list is copied into a new
     * ArrayList, so edits never touch the detail bean's own list, and a null absent list becomes
     * an empty one.
     */
    private void initData() {

        if (activitiesDetailBean != null) {
            dataRecHolder.content = activitiesDetailBean.getMtngRecord();
            List<AttachBean> livePicList = activitiesDetailBean.getLivePicList();
            AttachBeanPark attachBeanParkTmp = new AttachBeanPark();
            attachBeanParkTmp.list = livePicList;
            dataRecHolder.attachBeanPark = attachBeanParkTmp;

            //添加未出席人列表
            List<ManBean> noAttendList = activitiesDetailBean.getNoAttendList();
            ManBeanPark manBeanParkTmp = new ManBeanPark();
            List<ManBean> man = new ArrayList<>();
            if (noAttendList != null) {
                man.addAll(noAttendList);
            }
            manBeanParkTmp.list = man;
            dataRecHolder.manBeanPark_noattend = manBeanParkTmp;
        }
        // Sent even without a detail, so the three rows are shown with whatever the holder holds
        // by default.
        myHandler.sendEmptyMessage(MSG_INIT);
    }


    /**
     * 没有详情时通过接口获取出席人列表
     */
    private void getAllAttendList() {

        // With a detail extra the pool is read directly. Otherwise the detail is fetched by the
        // backlog id, and onGetActivitiesDetailFinished fills the pool later. With neither extra,
        // nothing is requested.
        if (activitiesDetailBean != null) {
            allAttendList = activitiesDetailBean.getAllAttendList();
        } else {
            if (blackLogBean != null) {
                if (presenter != null) {
                    presenter.getActivitiesDetail(blackLogBean.getId());
                }
            }
        }

    }


    /**
     * Builds the adapter's rows from the holder. Type 415 carries the whole holder with subtype
     * 300, which matches the callback type that writes the record text back. Type 416 carries the
     * attachments and type 417 the absent people, each with a label string. The adapter's list is
     * replaced and fully redrawn.
     */
    private void updateData() {

        //需要把List，组织好
        List<DataModel> dataModels = new ArrayList<>();
        dataModels.add(new DataModel
                .Builder()
                .type(415)
                .object(dataRecHolder)
                .subtype(300)
                .builder());//把内容丢到一个列表中


        dataModels.add(new DataModel
                .Builder()
                .type(416)
                .object(dataRecHolder.attachBeanPark)
                .extra(getString(R.string.activities_pics))
                .builder());//把内容丢到一个列表中


        dataModels.add(new DataModel
                .Builder()
                .type(417)
                .object(dataRecHolder.manBeanPark_noattend)
                .extra(mContext.getString(R.string.meeting_attendant_no))
                .builder());//把内容丢到一个列表中

        new DataModel
                .Builder()
                .type(1006)
                .object(dataRecHolder)
                .subtype(1001)
                .builder();


        commonRecyclerViewAdapter.setDataList(dataModels);
        commonRecyclerViewAdapter.notifyDataSetChanged();

    }

    /**
     * Sets up a vertical list with the common adapter and a divider, then routes the adapter's
     * result callbacks to this screen's actions.
     */
    private void initCommonUI() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(commonRecyclerViewAdapter);

        //点击回调
        commonRecyclerViewAdapter.setOnItemClickListener(new MyItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //分割线的颜色
        recyclerView.addItemDecoration(new Y_DividerItemDecoration(this) {
            // The same divider is used at every position: a 10-wide bottom line in color_fa.
            @Override
            public Y_Divider getDivider(int itemPosition) {
                Y_Divider divider = null;
                switch (itemPosition) {
                    default:
                        divider = new Y_DividerBuilder()
                                .setBottomSideLine(true, getResources().getColor(R.color.color_fa), 10, 0, 0)
                                .create();
                        break;

                }
                return divider;
            }

        });


        commonRecyclerViewAdapter.setOnResultCallback((type, object) -> {

            // Type 1001 stores the returned text in reason and toasts it, and type 300 stores the
            // edited record text.
            if (type == 1001) {
                dataRecHolder.reason = (String) object;
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), dataRecHolder.reason);//把结果显示出来
            } else if (type == 300) {
                dataRecHolder.content = (String) object;
            }
            /**
             * 自定义的监听
             */
            else if (type == 204) {
                // Type 204 opens the take-or-choose photo dialog.
                showDialogTakePhoto();

            } else if (type == 121) {
                // Type 121 opens the selection screen with request code 101, which
                // onActivityResult matches.
                startMeetingSelectManActivity(1, 101);
            } else if (type == 205) {

                // Types 205 and 203 carry the tapped row's DataModel; only picture rows (413) and
                // person rows (418) are deleted.
                DataModel dataModel = (DataModel) object;
                if (dataModel.type == 413) {
                    deleteItemPic(dataModel);
                }

            } else if (type == 203) {

                DataModel dataModel = (DataModel) object;

                if (dataModel.type == 418) {
                    deleteItemMan(dataModel);

                }

            } else if (type == 206) {
                // Type 206 carries the index of the tapped picture to preview.
                int position = (int) object;
                lookPhoto(position);
            }
        });

    }

    /**
     * Removes every absent entry whose user id matches the tapped person. The i-- after a removal
     * re-checks the same index, so adjacent duplicates are not skipped. For example, removing A
     * from [A, A, B] removes at i=0, steps back, removes again at i=0 and leaves [B].
     */
    private synchronized void deleteItemMan(DataModel dataModel) {

        ManBean manBean = (ManBean) dataModel.object;
        if (dataRecHolder.manBeanPark_noattend.list != null && dataRecHolder.manBeanPark_noattend.list.size() > 0) {

            for (int i = 0; i < dataRecHolder.manBeanPark_noattend.list.size(); i++) {
                ManBean temp = dataRecHolder.manBeanPark_noattend.list.get(i);

                if (temp.getUserId() == manBean.getUserId()) {
                    dataRecHolder.manBeanPark_noattend.list.remove(temp);
                    i--;
                }

            }

        }

    }

    /**
     * Removes every attachment whose path matches the tapped one, ignoring case. It steps back
     * after each removal in the same way as deleteItemMan.
     */
    private void deleteItemPic(DataModel dataModel) {
        AttachBean attachBean = (AttachBean) dataModel.object;

        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBeanTemp = dataRecHolder.attachBeanPark.list.get(i);
                if (attachBeanTemp.getAtchPath().equalsIgnoreCase(attachBean.getAtchPath())) {
                    dataRecHolder.attachBeanPark.list.remove(attachBeanTemp);
                    i--;
                }
            }
        }

    }

    /**
     * Sends the current absent selection and the full attendee pool to the selection screen. The
     * request_camera argument is used as the request code (101 from the callback), so
     * onActivityResult can recognise the reply.
     */
    private void startMeetingSelectManActivity(int type, int request_camera) {


        ManBeanPark manBeanPark = new ManBeanPark();
        manBeanPark.setList(allAttendList);

        ActivityOptionsCompat options = Tools.createOptions(mContext);
        ARouter.getInstance()
                .build("/ui/select/man")
                .withInt("type_select_key", type)
                .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_noattend)
                .withSerializable("sourse_man_list_key", manBeanPark)
                .withOptionsCompat(options)
                .navigation(this, request_camera);

    }

    private void showDialogTakePhoto() {
        // The cast holds because mContext is set to this activity in onCreate.
        TakePhotoDialog.show((Activity) mContext, takePhotoClickListener);
    }


    private View.OnClickListener takePhotoClickListener = v -> {
        // Dispatches the dialog's two buttons; any other view id is ignored.
        switch (v.getId()) {
            case R.id.tv_take_photo:
                takePhoto();
                break;
            case R.id.tv_choose_photo:
                choosePic();
                break;
        }
    };


    /**
     * Back arrow and label both finish the screen, and the title is set to the party-day record
     * text.
     */
    private void initToolbar() {
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        llToolbarLeft.setOnClickListener(view -> finish());
        tvToolbarTitle.setText(R.string.party_day_record);//默认的title
        tvToolbarTitle.setVisibility(View.VISIBLE);//默认的title

        // Gathers the holder into an update request and hands it to the presenter, whose callback
        // toasts and closes the screen.
        tvActivitiesRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                QActivityUpdate.Builder builder = new QActivityUpdate.Builder();

                //需要 ID
                String id = "";
                // The id is chosen in order: the detail's serial if non-empty, else the backlog
                // id, else empty. For example, with no detail and backlog id "12", the request
                // uses "12".
                if (blackLogBean != null && !TextUtils.isEmpty(blackLogBean.getId())) {
                    id = blackLogBean.getId();
                }

                String lgcSn = "";
                if (activitiesDetailBean != null && !TextUtils.isEmpty(activitiesDetailBean.getLgcSn())) {
                    lgcSn = activitiesDetailBean.getLgcSn();
                } else {
                    lgcSn = id;
                }

                builder.withId(lgcSn);
                builder.withContent(dataRecHolder.content);
                builder.withToken(ToolsUtil.readToken());

                //需要 manlist
                List<String> userIds = new ArrayList<>();
                // Absent people are sent as user-id strings; a null or empty list sends an empty
                // list.
                if (dataRecHolder.manBeanPark_noattend != null) {
                    if (dataRecHolder.manBeanPark_noattend.list != null && dataRecHolder.manBeanPark_noattend.list.size() > 0) {
                        for (ManBean manBean : dataRecHolder.manBeanPark_noattend.list) {
                            userIds.add(String.valueOf(manBean.getUserId()));
                        }
                    }
                }


                //需要piclist
                List<String> attachLocalIds = new ArrayList<>();
                // The serial of every attachment is sent, local or not.
                if (dataRecHolder.attachBeanPark != null) {
                    if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
                        for (AttachBean attachBean : dataRecHolder.attachBeanPark.list) {
                            attachLocalIds.add(attachBean.getLgcSn());
                        }
                    }
                }


                builder.withNoAttendList(userIds);
                builder.withPicList(attachLocalIds);

                QActivityUpdate activityPublish = builder.build();

                if (presenter != null) {
                    presenter.updateActivity(activityPublish);
                }
            }
        });

    }


    /**
     * Both extras are optional, and a missing extra leaves its field null; the rest of the screen
     * checks each one before use.
     */
    private void getExtraData() {

        Intent intent = getIntent();
        Serializable objectBlackLog = intent.getSerializableExtra("BLACKLOGBEAN");

        if (objectBlackLog != null) {
            blackLogBean = (BlackLogBean) objectBlackLog;
        }

        Serializable objectActivitiesDetailBean = intent.getSerializableExtra("ACTIVITIESDETAILBEAN");
        if (objectActivitiesDetailBean != null) {
            activitiesDetailBean = (ActivitiesDetailBean) objectActivitiesDetailBean;
        }
    }


    ////////////////照片相关的操作

    private ArrayList<String> photos = new ArrayList<>();

    /**
     * Only local entries with a non-empty path are passed to the picker as already selected, so
     * uploaded pictures are not shown as ticked.
     */
    private void choosePic() {

        photos.clear();

        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            //只把本地图片作为已选中的
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {

                AttachBean attachBeanTmp = dataRecHolder.attachBeanPark.list.get(i);
                if (attachBeanTmp.isLocal()) {
                    String localAddress = attachBeanTmp.getAtchPath();
                    if (!TextUtils.isEmpty(localAddress)) {
                        photos.add(localAddress);
                    }

                }

            }
        }


        // Storage and camera access are requested together under request code 104; the picker
        // starts only once all are granted.
        requestPermissions("需要设备权限", 104, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void hasPermission(List<String> allPermissionList) {
                //权限有了
                LogUtil.e("msg", "权限外全部通过");
                PhotoPicker.builder()
                        .setPhotoCount(maxPhoto)
                        .setShowCamera(true)
                        .setSelected(photos)//传进去，选中的
                        .setPreviewEnabled(true)
                        .start(ActivitiesRecordActivity.this, PhotoPicker.REQUEST_CODE);

            }

            @Override
            public void noPermission(List<String> refusedPermissionList, List<String> authRefusedPermissionList, Boolean hasIgnorePermisionAlert) {
                // When the user has told the system not to ask again, the screen also offers a
                // jump to the system settings; otherwise it only shows a toast.
                if (hasIgnorePermisionAlert) {
                    Toast.makeText(ActivitiesRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    alertAppSetPermission(getString(R.string.str_system_setting), 104);

                } else {
                    Toast.makeText(ActivitiesRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private void takePhoto() {

        // The manager is created before the permission request, so it exists when the grant
        // callback builds the camera intent.
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(this);
        }


        requestPermissions("需要设备权限", 104, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void hasPermission(List<String> allPermissionList) {
                //权限有了
                LogUtil.e("msg", "权限外全部通过");
                //权限有了才往下执行呀
                try {
                    // The intent writes to a file the manager creates. An IOException means that
                    // file could not be made and is reported by a toast; a missing camera app is
                    // only logged.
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
            public void noPermission(List<String> refusedPermissionList, List<String> authRefusedPermissionList, Boolean hasIgnorePermisionAlert) {
                if (hasIgnorePermisionAlert) {
                    Toast.makeText(ActivitiesRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    alertAppSetPermission(getString(R.string.str_system_setting), 104);

                } else {
                    Toast.makeText(ActivitiesRecordActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Builds full picture URLs by adding the HTTP prefix to each stored path. The start index
     * equals positon when it lies within the list and is 0 otherwise: with five pictures, positon
     * 2 opens at 2 and positon 7 opens at 0. The preview starts with request code 666 and has no
     * delete button.
     */
    private void lookPhoto(int positon) {

        photos.clear();
        int tmp = 0;

        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {

                AttachBean attachBeanTmp = dataRecHolder.attachBeanPark.list.get(i);
                photos.add(GreenDaoTools.getHttpPrefix() + attachBeanTmp.getAtchPath());

                if (positon == i) {
                    tmp = i;
                }

            }
        }

        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(tmp)
                .setShowDeleteButton(false)
                .start(ActivitiesRecordActivity.this, 666);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //判断是否是从选人页面返回
        if (resultCode == 101 && requestCode == 101) {
            ManBeanPark manBeanPark = (ManBeanPark) data.getSerializableExtra("select_man_list_key");

            // A non-empty selection replaces the absent holder object; a null or empty one clears
            // the list in the current holder instead.
            if (manBeanPark != null && manBeanPark.list != null && manBeanPark.list.size() > 0) {
                dataRecHolder.manBeanPark_noattend = manBeanPark;
            } else {
                dataRecHolder.manBeanPark_noattend.list = new ArrayList<>();
            }

            myHandler.sendEmptyMessage(MSG_INIT);

        } else if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) { //选择图片时候
            // This local list shadows the photos field, so the picker's result never changes the
            // preselection list.
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }

            //处理图片，这里只需要吧列表替换就好了
            if (photos != null) {

                // An empty picker result drops all local pictures and redraws; uploaded pictures
                // are kept.
                if (photos.size() <= 0) {//直接清除本地图片数据
                    removeAllLocalPic();
                    myHandler.sendEmptyMessage(MSG_INIT);
                } else {

                    //清空本地的图片列表
                    removeAllLocalPic();
                    if (dataRecHolder.attachBeanPark.list == null) {
                        dataRecHolder.attachBeanPark.list = new ArrayList<>();
                    }


                    // Each chosen path goes through PicUtil.uploadPic, whose callback hands a file
                    // to uploadFile. Every finished upload appends one attachment and triggers its
                    // own rebuild, so N photos cause N rebuilds.
                    for (String imgPicPath : photos) {

                        PicUtil.uploadPic(imgPicPath, file -> {
                            transformPresenter.uploadFile(3, "", 0L, file);
                        });
                    }

                }

            }

        } else if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO
                && resultCode == RESULT_OK) {

            if (captureManager == null) {
                captureManager = new ImageCaptureManager(this);
            }

            // The photo is added to the gallery before its path is read and sent to the same
            // upload path as picker results.
            captureManager.galleryAddPic();
            String photoPath = captureManager.getCurrentPhotoPath();
            LogUtil.e("ming007", photoPath);


            PicUtil.uploadPic(photoPath, file -> {
                transformPresenter.uploadFile(3, "", 0L, file);
            });


        }

    }

    /**
     * Removes every attachment flagged local, stepping back after each removal so that consecutive
     * local entries are all removed.
     */
    private void removeAllLocalPic() {
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {

                AttachBean attachBeanTmp = dataRecHolder.attachBeanPark.list.get(i);
                if (attachBeanTmp.isLocal()) {
                    dataRecHolder.attachBeanPark.list.remove(attachBeanTmp);
                    i--;
                }

            }
        }
    }

    /**
     * Static, and holds the activity only weakly, so the delayed initData post and pending
     * messages do not keep a destroyed activity alive.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<ActivitiesRecordActivity> mActivity;

        private MyHandler(ActivitiesRecordActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ActivitiesRecordActivity activity = mActivity.get();
            // Once the activity has been collected, messages are dropped without touching any UI.
            if (activity != null) {

                switch (msg.what) {
                    case MSG_INIT:
                        activity.updateData();
                        break;
                    case MSG_UPDATE:
                        break;


                }
            }

        }
    }


}
