/*
 * Runs the screen for composing an activity record, either blank or prefilled for editing, as a
 * RecyclerView of typed DataModel rows that all read one shared DataRecHolder. Rows report user
 * input through onResultCallback with numeric flags. The callback stores values in the holder or
 * opens time, type, people and photo pickers, and a MSG_INIT message sent through MyHandler
 * rebuilds the row list from the holder. Picked or captured photos are uploaded through the
 * transform presenter, and each upload reply appends a remote AttachBean and redraws the form. The
 * publish button packs the holder into a QActivity for ActivitiesHolderPresenter, whose success
 * reply shows a toast and closes the screen.
 */
package cn.com.brirerel.party.arch.activity;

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
import cn.com.brirerel.party.arch.bean.ActivitiesBeanPark;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.QActivity;
import cn.com.brirerel.party.arch.contract.ActivitiesHolderContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.ActivitiesHolderPresenter;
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
 * 新建活动
 */
@Route(path = "/ui/activities/new")
public class ActivitiesCreateActivity extends PermissionsBaseActivity implements ActivitiesHolderContract.View {

    /**
     * Created in initCommonUI and refilled by every msgInit call; its rows raise the
     * onResultCallback events that drive the whole form.
     */
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_activities_new)
    TextView tvActivitiesNew;
    /**
     * Built as a field initializer, so it exists before onCreate and any callback can post to it;
     * it holds the activity only weakly, and onDestroy drops its pending messages.
     */
    MyHandler handler = new MyHandler(this);
    /**
     * Set to this in onCreate; used as the context for dialogs, navigation and string lookups.
     */
    Activity mContext;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder mUnbinder;
    /**
     * Read from the ACTIVITY_EDIT extra; it only chooses the toolbar title.
     */
    private boolean isActivityEdit;
    /**
     * When the intent carries it, getExtraData fills the holder from it, and publish sends its
     * LgcSn so the request targets the existing record.
     */
    private ActivitiesDetailBean activitiesDetailBean;
    private ActivitiesHolderContract.Presenter presenter;
    /**
     * Attachment count captured by preSelectPic; the gallery picker allows maxPhoto minus this
     * many picks, e.g. 4 attachments leave 9 - 4 = 5 picks.
     */
    private int reducePicNum = 0;
    /**
     * The single mutable state of the form: rows get it or its parks as their objects, and
     * callbacks, picker results and upload replies all write into it, so a MSG_INIT rebuild shows
     * the current values.
     */
    DataRecHolder dataRecHolder = new DataRecHolder();
    /**
     * Handles the two buttons of TakePhotoDialog; each button first runs the attachment-limit
     * check and stops if the limit is reached.
     */
    private View.OnClickListener takePhotoClickListener = v -> {
        switch (v.getId()) {
            case R.id.tv_choose_photo:
                if (preSelectPic()) return;
                choosePic();
                break;
            case R.id.tv_take_photo:
                if (preSelectPic()) return;
                takePhoto();
                break;
            default:
                break;
        }
    };
    /**
     * Upper bound on attachments, used both for the limit check and for the picker count.
     */
    public static final int maxPhoto = 9;
    /**
     * Creates the camera image file and remembers its path, which onSaveInstanceState and onCreate
     * carry across activity recreation.
     */
    private ImageCaptureManager captureManager;
    /**
     * Scratch list of paths handed to PhotoPicker or PhotoPreview; each user clears it first, so
     * no paths from an earlier use remain.
     */
    private ArrayList<String> photos = new ArrayList<>();

    /**
     * Of the presenter's replies, only publishing, warnings and the waiting state do anything on
     * this screen; the list, detail, update and delete replies are left empty.
     */
    @Override
    public void onActivitiesLoadFinished(ActivitiesBeanPark bean) {

    }

    @Override
    public void onGetActivitiesDetailFinished(ActivitiesDetailBean bean) {

    }

    @Override
    public void onPublishActivityFinished(String msg) {
        // The application context lets the toast outlive this activity, which finish() closes
        // right after.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        finish();
    }

    @Override
    public void onUpdateActivityFinished(String msg) {

    }

    @Override
    public void onActivitiesDeleteFinished(String msg) {

    }

    @Override
    public void onDeleteActivityFinished(String msg) {

    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }

    @Override
    public void startWaiting() {
        // ButterKnife's unbind in onDestroy sets bound views to null, so a presenter reply that
        // arrives late finds null here and changes nothing.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void endWaiting() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(ActivitiesHolderContract.Presenter presenter) {
        // onCreate also assigns the presenter directly; this setter lets the presenter register
        // itself through the contract.
        this.presenter = presenter;
    }

    /**
     * Static so that a queued message keeps no strong reference to the activity. Only MSG_INIT is
     * acted on; it runs msgInit on the handler's thread, which is the main thread because the
     * handler is created during activity construction.
     */
    static class MyHandler extends Handler {
        private final static int MSG_INIT = 101;
        private final static int MSG_UPDATE = 102;
        private final WeakReference<ActivitiesCreateActivity> mActivity;

        private MyHandler(ActivitiesCreateActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null once the activity has been garbage collected; the message is then ignored.
            ActivitiesCreateActivity activity = mActivity.get();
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
     * Receives flagged events from the adapter rows. Text flags (600 name, 603 address, 1002
     * content) only store the string and post no redraw. Time flags open a picker and redraw after
     * a pick. Flags 122, 123 and 124 open the person selector for organiser, recorder and
     * participants with request codes 101, 102 and 103, which onActivityResult handles.
     */
    private OnResultCallback onResultCallback = new OnResultCallback() {
        @Override
        public void onResultBack(int flag, Object object) {
            // Built for every flag, although only the three selector navigations use it.
            ActivityOptionsCompat compat = Tools.createOptions(mContext);
            if (flag == 600) {
                dataRecHolder.name = (String) object;
            } else if (flag == 601) {
                // The current time string is passed as the picker's starting value; on confirm the
                // chosen date is stored as a local-format string and MSG_INIT redraws the row.
                TimePickerEngine.initCustomTimePicker((String) object, ActivitiesCreateActivity.this, (date, v) -> {
                    dataRecHolder.startTime = DateUtil.dateToStringLocal(date);
                    handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
                });
            } else if (flag == 602) {
                TimePickerEngine.initCustomTimePicker((String) object, ActivitiesCreateActivity.this, (date, v) -> {
                    dataRecHolder.endTime = DateUtil.dateToStringLocal(date);
                    handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
                });
            } else if (flag == 603) {
                dataRecHolder.addr = (String) object;
            } else if (flag == 604) {

            } else if (flag == 210) {
                // Flag 210 removes one chosen activity type, and flag 400 opens the type dialog.
                deleteItemType(object);
            } else if (flag == 400) {
                selectActivitiesType();
            } else if (flag == 1002) {
                dataRecHolder.content = (String) object;
            } else if (flag == 122) {
                // The current park is passed so the selector opens with the existing picks;
                // type_select_key is 0 for organiser and recorder and 1 for participants.
                ARouter.getInstance().build("/ui/select/man")
                        .withInt("type_select_key", 0)
                        .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_org)
                        .withOptionsCompat(compat)
                        .navigation(mContext, 101);
            } else if (flag == 123) {
                ARouter.getInstance().build("/ui/select/man")
                        .withInt("type_select_key", 0)
                        .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_rec)
                        .withOptionsCompat(compat)
                        .navigation(mContext, 102);
            } else if (flag == 124) {
                ARouter.getInstance().build("/ui/select/man")
                        .withInt("type_select_key", 1)
                        .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_join)
                        .withOptionsCompat(compat)
                        .navigation(mContext, 103);
            } else if (flag == 204) {
                showDialogTakePhoto();
            } else if (flag == 205) {
                // A delete event removes an attachment only when it comes from a row of type 413;
                // other row types are ignored.
                DataModel dataModel = (DataModel) object;
                if (dataModel.type == 413) {
                    deleteItemPic(dataModel);
                }
            } else if (flag == 203) {
                DataModel dataModel = (DataModel) object;
                String flagString = dataModel.getPeopleType();
                int position = dataModel.getPosition();
                // The park is chosen by comparing the label with these literal strings; a label
                // that matches none of them removes nobody, and position must be a valid index in
                // that park's list.
                if (flagString.equals("组织者")) {
                    dataRecHolder.manBeanPark_org.list.remove(position);
                } else if (flagString.equals("记录人")) {
                    dataRecHolder.manBeanPark_rec.list.remove(position);
                } else if (flagString.equals("参与人")) {
                    dataRecHolder.manBeanPark_join.list.remove(position);
                }
            }
        }
    };

    /**
     * Removes every attachment whose path equals the given one. After each removal i is stepped
     * back, so the element that shifted into slot i is still checked: removing b from [a,b,b,c]
     * first yields [a,b,c] at i=1, then i returns to 1 and the second b is removed too.
     */
    final synchronized void deleteItemPic(DataModel dataModel) {
        AttachBean attachBean = (AttachBean) dataModel.object;
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBean_exist = dataRecHolder.attachBeanPark.list.get(i);
                if (attachBean_exist.getAtchPath().equals(attachBean.getAtchPath())) {
                    dataRecHolder.attachBeanPark.list.remove(attachBean_exist);
                    i--;
                }
            }
        }
    }

    final void showDialogTakePhoto() {
        // The dialog's buttons go to takePhotoClickListener, which leads to choosePic or
        // takePhoto.
        TakePhotoDialog.show(mContext, takePhotoClickListener);
    }

    /**
     * Records the current attachment count in reducePicNum and returns true, after a toast, when
     * it reaches maxPhoto; the caller then opens no picker. If the park or its list is null,
     * reducePicNum keeps its previous value.
     */
    private boolean preSelectPic() {
        if (dataRecHolder.attachBeanPark != null && dataRecHolder.attachBeanPark.list != null) {
            reducePicNum = dataRecHolder.attachBeanPark.list.size();
        }
        if (reducePicNum >= maxPhoto) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "最多只能添加" + maxPhoto + "张图片");
            return true;
        }
        return false;
    }

    /**
     * Removes every type entry whose getId() equals that of the given bean, stepping i back after
     * each removal as deleteItemPic does.
     */
    final synchronized void deleteItemType(Object object) {
        DictoryBean deleteEntity = (DictoryBean) object;
        if (dataRecHolder.activitiesType.list != null && dataRecHolder.activitiesType.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.activitiesType.list.size(); i++) {
                DictoryBean topicTypeEntity_temp = dataRecHolder.activitiesType.list.get(i);
                if (topicTypeEntity_temp.getId() == deleteEntity.getId()) {
                    dataRecHolder.activitiesType.list.remove(topicTypeEntity_temp);
                    i--;
                }
            }
        }
    }

    /**
     * Uploads photo files; the anonymous view passed in onCreate can also replace it through
     * setPresenter.
     */
    private TransformContract.Presenter transformPresenter;

    /**
     * Builds seven rows in a fixed order: two rows backed by the whole holder, three type-417
     * person rows (organiser, recorder, participants) carrying their label as extra, a 1006/1002
     * content row, and a 419 picture row. Rows keep references to the holder's parks, so after a
     * park is replaced or changed the list must be rebuilt, which is why each change posts
     * MSG_INIT.
     */
    private void msgInit() {
        List<DataModel> dataModels = new ArrayList<>();
        dataModels.add(new DataModel.Builder().type(220).object(dataRecHolder).builder());
        dataModels.add(new DataModel.Builder().type(221).object(dataRecHolder).builder());
        dataModels.add(new DataModel.Builder().type(417).extra(getString(R.string.organiser)).aBoolean(true).object(dataRecHolder.manBeanPark_org).builder());
        dataModels.add(new DataModel.Builder().type(417).object(dataRecHolder.manBeanPark_rec).aBoolean(true).extra(mContext.getString(R.string.meeting_recorder_men)).builder());
        dataModels.add(new DataModel.Builder().type(417).object(dataRecHolder.manBeanPark_join).extra(getString(R.string.meeting_participant)).aBoolean(true).builder());
        dataModels.add(new DataModel.Builder().type(1006).subtype(1002).object(dataRecHolder).builder());
        dataModels.add(new DataModel.Builder().type(419).object(dataRecHolder.attachBeanPark).extra(mContext.getString(R.string.plan_pic_m)).builder());
        commonRecyclerViewAdapter.setDataList(dataModels);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the capture manager's state so that the path of a camera photo still being taken
        // survives recreation of the activity.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_activities_new);
        mUnbinder = ButterKnife.bind(this);
        captureManager = new ImageCaptureManager(this);
        // Restores the path saved above, so the camera result for request code 1 can still find
        // the photo after recreation.
        captureManager.onRestoreInstanceState(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        // getExtraData must run first: initToolbar reads isActivityEdit, and the first msgInit
        // reads the prefilled holder.
        getExtraData();
        initToolbar();
        initCommonUI();
        // The first render is posted 500 ms after initCommonUI has created the adapter that
        // msgInit fills.
        handler.postDelayed(this::initData, 500);

        presenter = new ActivitiesHolderPresenter(this);
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
        // Of this view's callbacks, only upload completion, warnings and the waiting state do
        // anything here.
        transformPresenter = new TransformPresenter(new TransformContract.View() {
            @Override
            public void onApproveListFinished(List<ManBean> manBeans) {

            }

            @Override
            public void onPublishFlowFinished(String msg) {

            }

            @Override
            public void onCancelFlowFinished(String msg) {

            }

            @Override
            public void onCourseWareDetailFinished(CourseWareDetailBean coursewareClass) {

            }

            @Override
            public void onUploadFileFinished(AttachEntity attachEntity) {
                // A server-side attachment: isLocal is false, so removeAllLocalPic and choosePic
                // leave it alone, and its LgcSn is what publish sends in the picture list.
                AttachBean attachBean = new AttachBean.Builder()
                        .withIsLocal(false)
                        .withAtchPath(attachEntity.getAtchPath())
                        .withLgcSn(attachEntity.getLgcSn())
                        .build();
                dataRecHolder.attachBeanPark.list.add(attachBean);
                // One reply per uploaded file, so each finished upload appends one entry and
                // redraws the picture row.
                handler.obtainMessage(ActivitiesCreateActivity.MyHandler.MSG_INIT).sendToTarget();
            }

            @Override
            public void onSaveCoursewareFinished(String msg) {

            }

            @Override
            public void onApproveFlowFinished(String msg) {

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

            @Override
            public void setPresenter(TransformContract.Presenter presenter) {
                transformPresenter = presenter;
            }
        });
    }

    /**
     * Sets up a vertical list, wires the form callback into the adapter, and gives every row the
     * same divider.
     */
    private void initCommonUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnResultCallback(onResultCallback);
        // Row clicks are deliberately ignored here; rows report their events through
        // onResultCallback instead.
        commonRecyclerViewAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        recyclerView.addItemDecoration(new Y_DividerItemDecoration(mContext) {
            @Override
            @Nullable
            public Y_Divider getDivider(int itemPosition) {
                // A new divider is built for each position: a 10.0 bottom line in color_fa with
                // zero start and end offsets.
                return new Y_DividerBuilder()
                        .setBottomSideLine(true, getResources().getColor(R.color.color_fa), 10.0f, 0.0f, 0.0f)
                        .create();
            }
        });
    }

    /**
     * Opens the person selector with the participant park as preselection, whatever which_type is;
     * the result arrives in onActivityResult under requestCode.
     */
    private void startMeetingSelectManActivity(int which_type, int requestCode) {
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/select/man")
                .withInt("type_select_key", which_type)
                .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_join)
                .withOptionsCompat(compat)
                .navigation(this, requestCode);
    }

    /**
     * Preselects only local attachments with non-empty paths; remote attachments are not shown as
     * picked. The picker returns its result under request code 233.
     */
    private void choosePic() {
        photos.clear();

        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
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

        // Asks for storage and camera permissions under request code 104; the picker opens only
        // once all are granted.
        requestPermissions("需要设备权限", 104, new String[]{
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE"
                },
                new PermissionCallback() {
                    @Override
                    public void hasPermission(List<String> granted) {
                        LogUtil.e("msg", "权限外全部通过");
                        PhotoPicker.builder()
                                .setPhotoCount(maxPhoto - reducePicNum)
                                .setShowCamera(true)
                                .setSelected(photos)
                                .setPreviewEnabled(true)
                                .start(ActivitiesCreateActivity.this, 233);
                    }

                    @Override
                    public void noPermission(List<String> denied, List<String> grantedList, Boolean never) {
                        // never is true when the user has refused for good; the screen then points
                        // them to the system settings, again under request code 104.
                        if (never) {
                            Toast.makeText(ActivitiesCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                            alertAppSetPermission(getString(R.string.str_system_setting), 104);
                        } else {
                            Toast.makeText(ActivitiesCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * The capture manager is recreated if it is null. The camera result returns with request code
     * 1. An IOException while preparing the photo file is shown to the user; a missing camera app
     * is only logged.
     */
    private void takePhoto() {
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(this);
        }
        requestPermissions("需要设备权限", 104, new String[]{
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE"
                },
                new PermissionCallback() {
                    @Override
                    public void hasPermission(List<String> granted) {
                        LogUtil.e("msg", "权限外全部通过");
                        try {
                            Intent intent = captureManager.dispatchTakePictureIntent();
                            startActivityForResult(intent, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法创建图片文件");
                        } catch (ActivityNotFoundException e) {
                            LogUtil.e("No Activity Found to handle Intent", e.toString());
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, List<String> grantedList, Boolean never) {
                        if (never) {
                            Toast.makeText(ActivitiesCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                            alertAppSetPermission(getString(R.string.str_system_setting), 104);
                        } else {
                            Toast.makeText(ActivitiesCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Prefixes every attachment path with the server prefix from GreenDaoTools and opens the
     * preview at the index of the attachment whose path matches the selected one; when several
     * match, the last one wins. The preview returns under request code 666 with deleting turned
     * off.
     */
    private void lookPhoto(DataModel itemData) {
        AttachBean attachBean_select = (AttachBean) itemData.object;
        photos.clear();
        int pos_select = 0;
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBean = dataRecHolder.attachBeanPark.list.get(i);
                photos.add(GreenDaoTools.getHttpPrefix() + attachBean.getAtchPath());
                if (attachBean.getAtchPath().equals(attachBean_select.getAtchPath())) {
                    pos_select = i;
                }
            }
        }
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(pos_select)
                .setShowDeleteButton(false)
                .start(this, 666);
    }

    /**
     * Person results come with result code 101. A non-empty selection replaces the park object,
     * while an empty or missing one only clears the existing park's list; for example, deselecting
     * every organiser leaves manBeanPark_org in place with an empty list. Both cases redraw.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 101 && requestCode == 101) {
            ManBeanPark manBeanPark_select = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            if (manBeanPark_select != null && manBeanPark_select.list != null && manBeanPark_select.list.size() > 0) {
                dataRecHolder.manBeanPark_org = manBeanPark_select;
            } else {
                dataRecHolder.manBeanPark_org.list = new ArrayList<>();
            }
            handler.sendEmptyMessage(MyHandler.MSG_INIT);
        } else if (resultCode == 101 && requestCode == 102) {
            ManBeanPark manBeanPark_select = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            if (manBeanPark_select != null && manBeanPark_select.list != null && manBeanPark_select.list.size() > 0) {
                dataRecHolder.manBeanPark_rec = manBeanPark_select;
            } else {
                dataRecHolder.manBeanPark_rec.list = new ArrayList<>();
            }
            handler.sendEmptyMessage(MyHandler.MSG_INIT);
        } else if (resultCode == 101 && requestCode == 103) {
            ManBeanPark manBeanPark_select = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            if (manBeanPark_select != null && manBeanPark_select.list != null && manBeanPark_select.list.size() > 0) {
                dataRecHolder.manBeanPark_join = manBeanPark_select;
            } else {
                dataRecHolder.manBeanPark_join.list = new ArrayList<>();
            }
            handler.sendEmptyMessage(MyHandler.MSG_INIT);
        } else if (resultCode == RESULT_OK && requestCode == 233) {
            List<String> photoPaths = null;
            if (data != null) {
                photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photoPaths != null) {
                if (photoPaths.size() <= 0) {
                    removeAllLocalPic();
                    handler.sendEmptyMessage(MyHandler.MSG_INIT);
                } else {
                    removeAllLocalPic();
                    // The list is created if needed so that onUploadFileFinished has a list to add
                    // to.
                    if (dataRecHolder.attachBeanPark.list == null) {
                        dataRecHolder.attachBeanPark.list = new ArrayList<>();
                    }
                    for (String photoPath : photoPaths) {
                        // PicUtil hands the processed file to the lambda, which starts one upload
                        // per picked path.
                        PicUtil.uploadPic(photoPath, file -> transformPresenter.uploadFile(3, "", 0L, file));
                    }
                }
            }

        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The manager can be null here when the activity was recreated, so it is rebuilt
                // before its photo path is read.
                if (captureManager == null) {
                    captureManager = new ImageCaptureManager(this);
                }
                captureManager.galleryAddPic();
                String pathString = captureManager.getCurrentPhotoPath();
                LogUtil.e("ming007", pathString);
                PicUtil.uploadPic(pathString, file -> transformPresenter.uploadFile(3, "", 0L, file));
            }
        }
    }

    /**
     * Removes every attachment marked local, stepping the index back after each removal so no
     * neighbour is skipped.
     */
    private void removeAllLocalPic() {
        if (dataRecHolder.attachBeanPark.list != null && dataRecHolder.attachBeanPark.list.size() > 0) {
            for (int i = 0; i < dataRecHolder.attachBeanPark.list.size(); i++) {
                AttachBean attachBean_temp = dataRecHolder.attachBeanPark.list.get(i);
                if (attachBean_temp.isLocal()) {
                    dataRecHolder.attachBeanPark.list.remove(attachBean_temp);
                    i--;
                }
            }
        }
    }

    /**
     * The back area closes the screen, and the title reflects edit or create mode.
     */
    private void initToolbar() {
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        llToolbarLeft.setOnClickListener(view -> finish());

        if (isActivityEdit) {
            tvToolbarTitle.setText(R.string.edit_activities);
        } else {
            tvToolbarTitle.setText(R.string.start_activities);
        }
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // Publish: activity type codes are joined with commas, e.g. codes A, B and C give "A,B,C".
        // Only the first organiser and the first recorder are used, with -1 when there is none.
        tvActivitiesNew.setOnClickListener(v -> {
            if (presenter != null) {
                String type = "";
                if (dataRecHolder.activitiesType.list != null && dataRecHolder.activitiesType.list.size() > 0) {
                    for (int i = 0; i < dataRecHolder.activitiesType.list.size(); i++) {
                        DictoryBean dictoryBean = dataRecHolder.activitiesType.list.get(i);
                        if (dictoryBean != null) {
                            if (i < dataRecHolder.activitiesType.list.size() - 1) {
                                type += (dictoryBean.getCode() + ",");
                            } else {
                                type += dictoryBean.getCode();
                            }
                        }
                    }

                }
                int organizerId = -1;
                if (dataRecHolder.manBeanPark_org.list != null && dataRecHolder.manBeanPark_org.list.size() > 0) {
                    organizerId = dataRecHolder.manBeanPark_org.list.get(0).getUserId();
                }
                int recorderId = -1;
                if (dataRecHolder.manBeanPark_rec.list != null && dataRecHolder.manBeanPark_rec.list.size() > 0) {
                    recorderId = dataRecHolder.manBeanPark_rec.list.get(0).getUserId();
                }
                // Participant ids are sent as strings; note that they go to withAttachList, while
                // picture LgcSns go to withPicList.
                List<String> attendIdList = new ArrayList<>();
                if (dataRecHolder.manBeanPark_join != null && dataRecHolder.manBeanPark_join.list != null && dataRecHolder.manBeanPark_join.list.size() > 0) {
                    for (ManBean manBean : dataRecHolder.manBeanPark_join.list) {
                        attendIdList.add(String.valueOf(manBean.getUserId()));
                    }
                }
                List<String> attachList = new ArrayList<>();
                for (AttachBean attachBean : dataRecHolder.attachBeanPark.list) {
                    attachList.add(attachBean.getLgcSn());
                }

                QActivity.Builder builder = new QActivity.Builder();
                builder.withMtngType(type);
                builder.withMtngTopic(dataRecHolder.name);
                builder.withBusiTpcd("ACTIVITY");
                builder.withStartTime(dataRecHolder.startTime);
                builder.withEndTime(dataRecHolder.endTime);
                // The organiser is set only for a positive id, the recorder for any non-negative
                // id, so the -1 placeholder is never sent.
                if (organizerId > 0)
                    builder.withOrganizer(organizerId);
                builder.withMtngCntn(dataRecHolder.content);
                builder.withMtngWhere(dataRecHolder.addr);
                if (recorderId >= 0)
                    builder.withRecoder(recorderId);
                builder.withAttachList(attendIdList);
                builder.withPicList(attachList);

                // publishActivity is used for both modes; only the presence of this LgcSn tells
                // the server side that an existing record is meant.
                if (activitiesDetailBean != null && !TextUtils.isEmpty(activitiesDetailBean.getLgcSn())) {
                    builder.withLgcSn(activitiesDetailBean.getLgcSn());
                }

                QActivity qActivity = builder.build();

                if (presenter != null) {
                    presenter.publishActivity(qActivity);
                }
            }

        });
    }

    /**
     * Replaces the type list in place with clear and addAll, so rows that hold that list object
     * see the new choice after the redraw.
     */
    private TypeSelectDialog.OnConfirmClickListener myActivitiesTypeConfirmClickListener = new TypeSelectDialog.OnConfirmClickListener() {
        @Override
        public void onClick(List<DictoryBean> list) {
            dataRecHolder.activitiesType.list.clear();
            dataRecHolder.activitiesType.list.addAll(list);
            handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
        }
    };

    final void selectActivitiesType() {
        TypeSelectDialog typeSelectDialog = new TypeSelectDialog();
        typeSelectDialog.setOnConfirmClickListener(myActivitiesTypeConfirmClickListener);
        // The current list is passed so the dialog shows the existing choice; the integer
        // arguments are passed on to TypeSelectDialog unchanged.
        typeSelectDialog.showDialog(dataRecHolder.activitiesType.list, mContext, 2, 0);
    }


    /**
     * Posted from onCreate with a 500 ms delay to draw the form for the first time.
     */
    private void initData() {
        msgInit();
    }

    /**
     * In edit mode, copies the bean into the holder. Start and end millis become local date
     * strings, the host becomes the only organiser, and the recorder is wrapped in a one-item list
     * when present. Participant and picture lists are taken over as the bean returns them, and the
     * type is looked up from its mtngType through GreenDaoTools.
     */
    private void getExtraData() {
        Intent intent = getIntent();
        isActivityEdit = intent.getBooleanExtra("ACTIVITY_EDIT", false);
        activitiesDetailBean = (ActivitiesDetailBean) intent.getSerializableExtra("ACTIVITIESDETAILBEAN");
        if (activitiesDetailBean != null) {
            dataRecHolder.startTime = DateUtil.dateToStringLocal(new Date(activitiesDetailBean.getStartTime()));
            dataRecHolder.endTime = DateUtil.dateToStringLocal(new Date(activitiesDetailBean.getEndTime()));
            // A missing or empty topic becomes an empty string rather than null.
            dataRecHolder.name = "" + (TextUtils.isEmpty(activitiesDetailBean.getMtngTopic()) ? "" : activitiesDetailBean.getMtngTopic());
            dataRecHolder.addr = activitiesDetailBean.getMtngWhere();
            dataRecHolder.speaker = activitiesDetailBean.getHost().getUserName();

            List<ManBean> recList = new ArrayList<>();
            if (activitiesDetailBean.getRecoder() != null) {
                recList.add(activitiesDetailBean.getRecoder());
            }
            dataRecHolder.manBeanPark_rec.list = recList;

            dataRecHolder.manBeanPark_join.list = activitiesDetailBean.getAllAttendList();
            List<ManBean> orgList = new ArrayList<>();
            orgList.add(activitiesDetailBean.getHost());
            dataRecHolder.manBeanPark_org.list = orgList;

            dataRecHolder.content = activitiesDetailBean.getMtngCntn();
            dataRecHolder.attachBeanPark.list = activitiesDetailBean.getContentPicList();
            dataRecHolder.activitiesType.list.add(GreenDaoTools.getActivitySubType(activitiesDetailBean.getMtngType()));
        }


    }

    @Override
    protected void onDestroy() {
        // Views are unbound before pending handler messages are dropped, and both happen before
        // super.onDestroy, so no MSG_INIT redraw runs on a destroyed screen.
        mUnbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        // The activity is also handed to the app's leak watcher, when one exists, to check whether
        // it is freed after destruction.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }
}
