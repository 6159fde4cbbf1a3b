/*
 * Shows the details of one party activity and offers follow-up actions on it. getExtraData reads
 * an ActivitiesBean, BlackLogBean or NoticeBean from the launching intent, and initData asks
 * ActivitiesHolderPresenter for the details of the first one that has an id. The result arrives in
 * onGetActivitiesDetailFinished, which stores it and posts MSG_UPDATE to MyHandler. The handler
 * then calls updateData, and msgInit rebuilds the DataModel rows for CommonRecyclerViewAdapter and
 * sets up the toolbar button. Adapter callbacks, the toolbar button and the bottom popup all read
 * the stored activitiesDetailBean to open photo previews, people lists, the editors or the record
 * screen through ARouter.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.ActivitiesBean;
import cn.com.brirerel.party.arch.bean.ActivitiesBeanPark;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.NoticeBean;
import cn.com.brirerel.party.arch.contract.ActivitiesHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.ActivitiesHolderPresenter;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;
import com.xuexiang.xutil.display.DensityUtils;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * 活动主题详情
 */
@Route(path = "/ui/activities/detail")
public class ActivitiesDetailActivity extends NormalBaseActivity implements ActivitiesHolderContract.View {
    /**
     * Starts as an empty bean rather than null and is replaced by whatever the presenter delivers,
     * which may be null; every consumer checks for null or an empty lgcSn before using it.
     */
    private ActivitiesDetailBean activitiesDetailBean = new ActivitiesDetailBean();
    private ActivitiesBean activitiesBean;
    private BlackLogBean blackLogBean;
    private NoticeBean noticeBean;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    /**
     * Same value as the literal 102 that initData and onGetActivitiesDetailFinished pass to
     * obtainMessage, so those messages reach the MSG_UPDATE case in MyHandler.
     */
    private static final int MSG_UPDATE = 102;
    private Activity mContext;
    private EasyPopup easyPopup;
    private TextView mTv_confirm, mTv_write_record;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    ActivitiesHolderContract.Presenter presenter;
    /**
     * Stays false until the first onResume, so that resume does not repeat the load onCreate
     * already started; later resumes reload.
     */
    private boolean noFirst;
    private InfoEntity info;
    private String busiType;
    ProgressBar progressBar;

    /**
     * Picks the action by the clicked view's id: tv_news_create opens the news editor and
     * tv_meeting_record_update opens the record screen, both behind the same lgcSn guard.
     */
    private View.OnClickListener myMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_news_create:
                    startEditNewsActivity();
                    break;
                case R.id.tv_meeting_record_update:
                    startMeetingRecordActivity();
                    break;
            }
        }
    };

    private void startMeetingRecordActivity() {
        // Without a loaded bean carrying an lgcSn there is nothing to act on, so the user gets a
        // toast and nothing is opened.
        if (activitiesDetailBean == null || TextUtils.isEmpty(activitiesDetailBean.getLgcSn())) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法进行相关操作");
            return;
        }
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        // Sends the whole detail bean under ACTIVITIESDETAILBEAN to the record route;
        // startMeetingRecordActivity2 reaches the same route with only the id wrapped in a
        // BlackLogBean.
        ARouter.getInstance().build("/ui/activities/record")
                .withSerializable("ACTIVITIESDETAILBEAN", activitiesDetailBean)
                .withOptionsCompat(compat)
                .navigation();
    }

    private void startEditNewsActivity() {
        if (activitiesDetailBean == null || TextUtils.isEmpty(activitiesDetailBean.getLgcSn())) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法进行相关操作");
            return;
        }
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/news/edit").withSerializable("ACTIVITIESDETAILBEAN", activitiesDetailBean).withOptionsCompat(compat).navigation();
    }

    @Override
    public void onGetActivitiesDetailFinished(ActivitiesDetailBean activitiesDetailBean) {
        // Only stores the result; the list is rebuilt by posting MSG_UPDATE through the handler,
        // so updateData runs on the handler's looper thread and not on the caller's thread.
        this.activitiesDetailBean = activitiesDetailBean;
        handler.obtainMessage(102).sendToTarget();
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {
    }

    @Override
    public void showWaring(String message) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
    }

    @Override
    public void setPresenter(ActivitiesHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivitiesLoadFinished(ActivitiesBeanPark activitiesBeanPark) {

    }

    @Override
    public void onActivitiesDeleteFinished(String activitiesBean) {

    }

    @Override
    public void onPublishActivityFinished(String activitiesBean) {

    }

    @Override
    public void onUpdateActivityFinished(String activitiesBean) {

    }

    @Override
    public void onDeleteActivityFinished(String activitiesBean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: extras must be read before initData chooses an id, the views must
        // exist before any update touches the adapter or buttons, and the presenter must be set
        // before the delayed load checks it.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_activities_detail);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        getExtraData();
        initView();
        presenter = new ActivitiesHolderPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        initData();
    }

    private void getExtraData() {
        info = getIntent().getParcelableExtra("info_entity");
        busiType = getIntent().getStringExtra("BUSINESS_TYPE");
        // Each of the three beans may be absent; initData uses the first one that carries a
        // non-empty id, in this order.
        activitiesBean = (ActivitiesBean) getIntent().getSerializableExtra("ACTIVITIESBEAN");
        blackLogBean = (BlackLogBean) getIntent().getSerializableExtra("BLACKLOGBEAN");
        noticeBean = (NoticeBean) getIntent().getSerializableExtra("NOTICEBEAN");
    }

    private void initView() {
        ImageView iv_left = (ImageView) findViewById(R.id.iv_toolbar_left);
        iv_left.setImageResource(R.drawable.ic_back);
        iv_left.setVisibility(View.VISIBLE);
        TextView tv = (TextView) findViewById(R.id.tv_toolbar_left);
        tv.setVisibility(View.VISIBLE);
        TextView tv_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_title.setText(R.string.activity_detail);
        tv_title.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFinish();
            }
        });
        mTv_confirm = (TextView) findViewById(R.id.tv_confirm);
        mTv_confirm.setText(R.string.str_none);
        mTv_confirm.setTextSize(16);
        // Hidden with a placeholder text until msgInit decides, from the business type, mode and
        // update state, whether it becomes a modify or more button.
        mTv_confirm.setVisibility(View.INVISIBLE);
        mTv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msgInit records the button's role in its tag, and the tag is compared without
                // case against the localized strings; any other tag, including str_none, makes the
                // click do nothing.
                String tag = (String) v.getTag();
                if (!TextUtils.isEmpty(tag) && tag.equalsIgnoreCase(getString(R.string.str_modify))) {
                    if (activitiesDetailBean == null || TextUtils.isEmpty(activitiesDetailBean.getLgcSn())) {
                        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法进行相关操作");
                        return;
                    }
                    ActivityOptionsCompat compat = Tools.createOptions(mContext);
                    ARouter.getInstance().build("/ui/activities/new").withSerializable("ACTIVITIESDETAILBEAN", activitiesDetailBean)
                            .withBoolean("ACTIVITY_EDIT", true)
                            .withOptionsCompat(compat).navigation();
                } else if (!TextUtils.isEmpty(tag) && tag.equalsIgnoreCase(getString(R.string.str_more))) {
                    showDialogMore();
                }
            }
        });
        mTv_write_record = (TextView) findViewById(R.id.tv_write_record);
        mTv_write_record.setVisibility(View.GONE);
        // Starts hidden; msgInit hides it again on every render and hands it to the permission
        // helper only in the not-yet-updated branch.
        mTv_write_record.setOnClickListener(v -> startMeetingRecordActivity2());
        progressBar = findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initView2();
    }

    private void startMeetingRecordActivity2() {
        if (activitiesDetailBean == null || TextUtils.isEmpty(activitiesDetailBean.getLgcSn())) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法进行相关操作");
            return;
        }
        // The record screen gets a fresh BlackLogBean whose only field set is the id, copied from
        // the detail's lgcSn.
        BlackLogBean bean = new BlackLogBean();
        bean.setId(activitiesDetailBean.getLgcSn());
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/activities/record")
                .withOptionsCompat(compat)
                .withSerializable("BLACKLOGBEAN", bean)
                .navigation();
    }

    private void initView2() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int from, Object object) {
                // The codes come from the adapter rows: 100 and 101 open the attendee and absentee
                // lists, 206 and 223 carry the Integer index of a tapped plan or live picture, and
                // 160 carries a DataModel whose subtype names the list.
                if (from == 100) {
                    startMeetingManActivity(activitiesDetailBean.getAttendList(), getResources().getString(R.string.meeting_attend_man));
                } else if (from == 101) {
                    startMeetingManActivity(activitiesDetailBean.getNoAttendList(), getResources().getString(R.string.meeting_absence_man));
                } else if (from == 206) {
                    // The object must be a non-null Integer; anything else throws here, because
                    // this callback has no try block.
                    int obj = (Integer) object;
                    lookPhoto(obj);
                } else if (from == 223) {
                    int obj = (Integer) object;
                    lookPhoto2(obj);
                } else if (from == 160) {
                    handleManPreview(object);
                }
            }
        });
    }

    private void handleManPreview(Object object) {
        DataModel dataModel = (DataModel) object;
        if (dataModel != null) {
            // These subtypes match the ones msgInit puts on the type 273 rows: 276 for attendees,
            // 278 for absentees and 279 for the full invited list shown before the activity is
            // updated.
            if (dataModel.subtype == 276) {
                startManActivity(getResources().getString(R.string.str_attendant), (List<ManBean>) dataModel.object);
            } else if (dataModel.subtype == 278) {
                startManActivity(getResources().getString(R.string.str_attendant_no), (List<ManBean>) dataModel.object);
            } else if (dataModel.subtype == 279) {
                startManActivity(getResources().getString(R.string.str_all_attendant), (List<ManBean>) dataModel.object);
            }
        }

    }

    private void startManActivity(String title, List<ManBean> list) {
        // A null or empty list gives a "no preview data" toast instead of opening an empty list
        // screen.
        if (list == null || list.size() <= 0) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "没有预览数据");
            return;
        }
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/meeting/man").withString("title", title)
                .withSerializable("MEN", (Serializable) list)
                .withOptionsCompat(compat).navigation();
    }

    private void lookPhoto(int index) {
        try {
            // The shared photos buffer is cleared first, so the preview shows only this activity's
            // plan pictures and none left from an earlier call.
            photos.clear();
            if (activitiesDetailBean.getContentPicList() != null && activitiesDetailBean.getContentPicList().size() > 0) {
                String url;
                for (int i = 0; i < activitiesDetailBean.getContentPicList().size(); i++) {
                    url = null;
                    try {
                        // Each URL is the HTTP prefix with the attachment path appended directly;
                        // an element that throws (for example a failed cast) is logged and
                        // skipped, as is an empty result.
                        url = GreenDaoTools.getHttpPrefix() + ((AttachBean) activitiesDetailBean.getContentPicList().get(i)).getAtchPath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(url)) {
                        photos.add(url);
                    }
                }
            }
            // The index is passed unchanged as the start page; any exception in building or
            // starting the preview is only printed, so nothing opens.
            PhotoPreview.builder()
                    .setPhotos(photos)
                    .setCurrentItem(index)
                    .setShowDeleteButton(false)
                    .start(ActivitiesDetailActivity.this, 666);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void lookPhoto2(int index) {
        try {
            // Works like lookPhoto but over the live-scene pictures, which msgInit lists only once
            // the activity has been updated.
            photos.clear();
            if (activitiesDetailBean.getLivePicList() != null && activitiesDetailBean.getLivePicList().size() > 0) {
                String url;
                for (int i = 0; i < activitiesDetailBean.getLivePicList().size(); i++) {
                    url = null;
                    try {
                        url = GreenDaoTools.getHttpPrefix() + ((AttachBean) activitiesDetailBean.getLivePicList().get(i)).getAtchPath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(url)) {
                        photos.add(url);
                    }
                }
            }
            PhotoPreview.builder()
                    .setPhotos(photos)
                    .setCurrentItem(index)
                    .setShowDeleteButton(false)
                    .start(ActivitiesDetailActivity.this, 666);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initRefreshLayout() {
        // 设置下拉进度的主题颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        // The value is in pixels: the pull must travel 100 px before a refresh fires.
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        // 设置下拉进度的主题颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private void initData() {
        // Renders whatever bean is held right away (on a reload, the last result) and then asks
        // for fresh data 500 ms later.
        handler.obtainMessage(102).sendToTarget();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter != null) {
                    // The id comes from the first bean with a non-empty value: activitiesBean's
                    // lgcSn, then blackLogBean's id, then noticeBean's lgcSn; if none has one, no
                    // request is made and the list stays as it is.
                    if (activitiesBean != null && !TextUtils.isEmpty(activitiesBean.getLgcSn())) {
                        presenter.getActivitiesDetail(activitiesBean.getLgcSn());
                    } else if (blackLogBean != null && !TextUtils.isEmpty(blackLogBean.getId())) {
                        presenter.getActivitiesDetail(blackLogBean.getId());
                    } else if (noticeBean != null && !TextUtils.isEmpty(noticeBean.getLgcSn())) {
                        presenter.getActivitiesDetail(noticeBean.getLgcSn());
                    }
                }
            }
        },500);

    }

    private void updateData() {
        updateViews();
        msgInit();
    }

    private void msgInit() {
        // Before any detail has loaded, the list and buttons are left untouched.
        if (activitiesDetailBean == null || TextUtils.isEmpty(activitiesDetailBean.getLgcSn())) {
            return;
        }
        List<DataModel> dataList = new ArrayList<>();
        // The rows are built top to bottom: a header with the whole bean, the activity type, the
        // plan text and plan pictures, then host and recorder, then attendance; bare type 1008
        // rows sit between the sections.
        dataList.add(new DataModel.Builder().type(267).object(activitiesDetailBean).builder());

        dataList.add(new DataModel.Builder().type(1008).builder());

        dataList.add(new DataModel.Builder().type(171).subtype(174).object(activitiesDetailBean.getMtngType()).extra(getString(R.string.activities_type_m)).builder());

        dataList.add(new DataModel.Builder().type(1008).builder());

        dataList.add(new DataModel.Builder().type(265).object(activitiesDetailBean).extra(mContext.getString(R.string.activity_plan_m)).builder());
        dataList.add(new DataModel.Builder().type(268).object(activitiesDetailBean.getContentPicList()).extra(mContext.getString(R.string.plan_pic_m)).builder());

        // Once the activity has been updated, its content text and live pictures are added after
        // the plan section.
        if (activitiesDetailBean.isUpdate()) {
            dataList.add(new DataModel.Builder().type(1008).builder());
            dataList.add(new DataModel.Builder().type(265).object(activitiesDetailBean).extra(mContext.getString(R.string.activity_content_m)).builder());
            dataList.add(new DataModel.Builder().type(269).object(activitiesDetailBean.getLivePicList()).extra(mContext.getString(R.string.xianc_pic_m)).builder());
        }

        dataList.add(new DataModel.Builder().type(1008).builder());

        dataList.add(new DataModel.Builder().type(272).subtype(274).object(activitiesDetailBean.getHost()).extra(getString(R.string.str_activities_org_m)).builder());
        dataList.add(new DataModel.Builder().type(1009).extra(15).builder());
        dataList.add(new DataModel.Builder().type(272).subtype(275).object(activitiesDetailBean.getRecoder()).extra(getString(R.string.meeting_recoder_m)).builder());
        dataList.add(new DataModel.Builder().type(1009).extra(15).builder());

        // An updated activity lists attendees and absentees separately; otherwise only the full
        // invited list is shown, with subtype 279.
        if (activitiesDetailBean.isUpdate()) {
            dataList.add(new DataModel.Builder().type(273).subtype(276).object(activitiesDetailBean.getAttendList()).extra(getString(R.string.meeting_attendant_m)).builder());
            dataList.add(new DataModel.Builder().type(1009).extra(15).builder());
            dataList.add(new DataModel.Builder().type(273).subtype(278).object(activitiesDetailBean.getNoAttendList()).extra(getString(R.string.meeting_attendant_no_m)).builder());
        } else {
            dataList.add(new DataModel.Builder().type(273).subtype(279).object(activitiesDetailBean.getAllAttendList()).extra(getString(R.string.meeting_all_attendant_m)).builder());
        }
        commonRecyclerViewAdapter.setDataList(dataList);
        commonRecyclerViewAdapter.notifyDataSetChanged();
        // The write-record button and the tag are reset first, so a click does nothing unless a
        // later branch gives the button a role.
        mTv_write_record.setVisibility(View.GONE);
        mTv_confirm.setTag(getString(R.string.str_none));

        // With no business type the method stops after the reset and leaves the confirm button's
        // text and visibility as they were.
        if (TextUtils.isEmpty(busiType)) {
            return;
        }
        // Browse mode and the notice or backlog business types both hide the button and clear its
        // role.
        if (info != null && !TextUtils.isEmpty(info.getBusiness_mode()) && info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
            mTv_confirm.setVisibility(View.INVISIBLE);
            mTv_confirm.setText(R.string.str_none);
            mTv_confirm.setTag(getString(R.string.str_none));
            return;
        }
        if (busiType.equalsIgnoreCase("model_activices_notice") || busiType.equalsIgnoreCase("model_activices_blacklogbean")) {
            mTv_confirm.setVisibility(View.INVISIBLE);
            mTv_confirm.setText(getString(R.string.str_none));
            mTv_confirm.setTag(getString(R.string.str_none));
            return;
        }
        // A not-yet-updated activity gets a modify button; the permission helpers then decide the
        // final state of that button and of the write-record button.
        if (!activitiesDetailBean.isUpdate()) {
            mTv_confirm.setVisibility(View.VISIBLE);
            mTv_confirm.setText(getString(R.string.str_modify));
            mTv_confirm.setTag(getString(R.string.str_modify));
            DataPermissionTools.permission_activity_func(mTv_confirm);
            DataPermissionTools.permission_activity_record(mTv_write_record);
        } else if (activitiesDetailBean.isUpdate()) {
            // An updated activity gets a button showing the more text, and permission_more then
            // decides its final state.
            mTv_confirm.setVisibility(View.VISIBLE);
            mTv_confirm.setText(getString(R.string.more));
            mTv_confirm.setTag(getString(R.string.more));
            if (activitiesDetailBean != null && activitiesDetailBean.getRecoder() != null) {
                activitiesDetailBean.getRecoder();
            }
            DataPermissionTools.permission_more(mTv_confirm);
        }
    }

    private void showDialogMore() {
        initPopup();
    }

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(postion);
        }

        @Override
        public void onItemLongClick(View view, int postion) {

        }
    };

    private void startMeetingManActivity(List<ManBean> list, String title) {
        if (list == null || list.size() <= 0) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "没有预览数据");
            return;
        }
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/meeting/man").withString("title", title)
                .withSerializable("MEN", (Serializable) list)
                .withOptionsCompat(compat).navigation();
    }

    private void doFinish() {
        finish();
    }

    /**
     * The intent carries no extras, so an activity started from it finds no id in initData and
     * loads nothing.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, ActivitiesDetailActivity.class);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one; the extras are read
        // only by getExtraData, which runs from onCreate.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (noFirst) {
            //刷新数据
            initData();
        } else {
            noFirst = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // The activity is removed from AppManager's registry and, when a RefWatcher is available,
        // handed to LeakCanary so it can check that the destroyed activity is garbage-collected.
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    private void updateViews() {
    }

    /**
     * A static class holding only a weak reference means pending messages do not keep a destroyed
     * activity alive; once it has been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<ActivitiesDetailActivity> mActivity;

        private MyHandler(ActivitiesDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ActivitiesDetailActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        activity.updateData();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Built while the activity is constructed, so the handler is tied to the looper of the thread
     * that creates the activity.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * One buffer shared by lookPhoto and lookPhoto2; each rebuilds it before starting a preview.
     */
    ArrayList<String> photos = new ArrayList<>();

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner stops at once, because the reload is not tracked; new data shows up when
            // the presenter's callback triggers a re-render.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    private void initPopup() {
        int widthPixel = DensityUtils.getDisplayMetrics().widthPixels;
        // The popup is built once and reused while it exists; dismissing it clears the field, so
        // the next show builds it fresh at full screen width with the background dimmed to 0.4.
        if (easyPopup == null) {
            easyPopup = new EasyPopup(mContext)
                    .setContentView(R.layout.dialog_activities_detail_more)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setWidth(widthPixel)
                    .setDimValue(0.4f)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            easyPopup = null;
                        }
                    })
                    .setOnViewListener(new EasyPopup.OnViewListener() {
                        @Override
                        public void initViews(View view, EasyPopup easyPopup) {
                            TextView tv_news_create = view.findViewById(R.id.tv_news_create);
                            TextView tv_activites_record_update = view.findViewById(R.id.tv_activites_record_update);
                            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                            tv_news_create.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startEditNewsActivity();
                                }
                            });
                            tv_activites_record_update.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startMeetingRecordActivity();
                                }
                            });
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This uses the popup passed to initViews, which shadows the
                                    // field of the same name, so dismiss is called on the popup
                                    // being shown.
                                    easyPopup.dismiss();
                                }
                            });
                        }
                    })
                    .apply();
        }
        // The popup is anchored to the first child of the window's content view and shown at the
        // bottom, centred horizontally.
        View contentView = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        easyPopup.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
