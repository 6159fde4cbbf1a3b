/*
 * Shows the detail of one meeting and the actions allowed on it. onCreate reads the intent extras,
 * builds the views, creates the presenter and asks it for the detail, keyed by a serial taken from
 * the extras. The presenter answers through onMeetingDetailLoadFinished, which stores the bean and
 * posts a message to the handler. The handler rebuilds the recycler list of DataModel rows and
 * decides what the toolbar action button shows and does. Toolbar and adapter clicks then route to
 * edit, record, news, attendee-list or photo-preview screens. Pull-to-refresh and every resume
 * after the first request the detail again.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.MeetingBeanPark;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.arch.bean.MeetingInfoBean;
import cn.com.brirerel.party.arch.bean.MeetingInfoBeanPark;
import cn.com.brirerel.party.arch.bean.NoticeBean;
import cn.com.brirerel.party.arch.contract.MeetingHoldContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.MeetingHolderPresenter;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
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

@Route(path = "/ui/meeting/detail")
public class MeetingDetailActivity extends NormalBaseActivity implements MeetingHoldContract.View {
    /**
     * Message code posted to MyHandler; handleMessage ignores every other value, so only this code
     * triggers the list rebuild.
     */
    private static final int MSG_UPDATE = 102;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    /**
     * Holds the most recently loaded detail; each presenter callback replaces it, and the click
     * handlers read whatever is stored at click time.
     */
    MeetingDetailBean meetingDetailBean = new MeetingDetailBean.Builder().build();
    private Activity mContext;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    MeetingHoldContract.Presenter presenter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mTv_confirm;
    private EasyPopup easyPopup;
    private TextView mTv_write_record;
    private BlackLogBean blackLogBean;
    private InfoEntity info;
    private String busiType;
    private NoticeBean noticeBean;
    ProgressBar progressBar;
    /**
     * Stays false until the first onResume, so that resume does not repeat the request onCreate
     * already made.
     */
    private boolean noFirst;
    /**
     * Created while the activity is constructed, so it binds to that thread's looper and handles
     * messages there.
     */
    private MyHandler handler=new MyHandler(this);
    private MeetingInfoBean meetingInfoBean;

    /**
     * Keeps only a weak reference to the activity, so a message still queued cannot keep a
     * finished activity reachable; if the activity has been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MeetingDetailActivity> mActivity;

        private MyHandler(MeetingDetailActivity activity) {
            mActivity = new WeakReference<MeetingDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MeetingDetailActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        activity.msgInitData();
                        break;
                    default:
                        break;
                }
            }
        }
    }
    @Override
    public void endWaiting() {

    }

    @Override
    public void onPutMeetingFinished(String finished) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"exception");
    }

    /**
     * May be called from any thread; posting through the handler moves the rebuild in msgInitData
     * onto the handler's looper. The bean is stored first so the handler reads the new value.
     */
    @Override
    public void onMeetingDetailLoadFinished(MeetingDetailBean meetingDetailBean) {
        this.meetingDetailBean=meetingDetailBean;
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String s) {

    }

    @Override
    public void onLoadMeetingHistoryFinished(MeetingInfoBeanPark meetingInfoBeanPark) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"exception");
    }

    @Override
    public void onLoadMeetingJoinFinished(MeetingBeanPark meetingBeanPark) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"exception");
    }

    @Override
    public void onUpdateActivityFinished(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),msg);
    }

    @Override
    public void onDeleteMeetingFinished(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),msg);
    }


    /**
     * Both back views of the toolbar end up in doFinish.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.tv_toolbar_left:
                doFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void setPresenter(MeetingHoldContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Order matters: getExtraData must run before initData because genLgcSn reads those extras,
     * and the presenter must exist before initData because initData does nothing while presenter
     * is null. The presenter is also added as a lifecycle observer of this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_detail);
        mContext = this;
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        getExtraData();
        initView();
        presenter = new MeetingHolderPresenter(this);
        getLifecycle().addObserver(presenter);
        initData();

    }

    /**
     * Any key missing from the intent leaves its field null; genLgcSn and msgInitData test those
     * fields for null before use.
     */
    private void getExtraData() {
        info = getIntent().getParcelableExtra("info_entity");
        busiType = getIntent().getStringExtra("BUSINESS_TYPE");
        meetingInfoBean = (MeetingInfoBean) getIntent().getSerializableExtra("MEETINGINFOBEAN");
        blackLogBean = (BlackLogBean) getIntent().getSerializableExtra("BLACKLOGBEAN");
        noticeBean = (NoticeBean) getIntent().getSerializableExtra("NOTICEBEAN");
    }

    /**
     * The action button starts invisible, showing the "more" text and carrying no tag; msgInitData
     * later sets its tag, and the click listener acts only on that tag.
     */
    private void initView() {
        ImageView toolbarLeftImage = (ImageView) findViewById(R.id.iv_toolbar_left);
        TextView toolbarLeftText = (TextView) findViewById(R.id.tv_toolbar_left);
        toolbarLeftText.setVisibility(View.VISIBLE);
        TextView toolbarCenterText = (TextView) findViewById(R.id.tv_toolbar_title);
        mTv_confirm = (TextView) findViewById(R.id.tv_confirm);
        toolbarLeftImage.setVisibility(View.VISIBLE);
        toolbarCenterText.setText(R.string.meeting_detail);
        toolbarCenterText.setVisibility(View.VISIBLE);
        mTv_confirm.setText(R.string.str_more);
        mTv_confirm.setTextSize(16);
        mTv_confirm.setVisibility(View.INVISIBLE);
        mTv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the tag with string resources, ignoring case. A null or empty tag, or
                // the "none" tag that msgInitData sets, matches neither branch, so the click does
                // nothing.
                String stag = (String) v.getTag();
                if (!TextUtils.isEmpty(stag) && stag.equalsIgnoreCase(getString(R.string.str_modify))) {
                    // The edit screen is opened only for a detail that has a serial; otherwise a
                    // toast is shown.
                    if (null!=meetingDetailBean&&!TextUtils.isEmpty(meetingDetailBean.getLgcSn())) {
                        ARouter.getInstance().build("/ui/meeting/create")
                                .withSerializable("MEETINGDETAILBEAN", meetingDetailBean)
                                .withBoolean("MEETING_EDIT", true).navigation();
                    }else {
                        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"无法进行相关操作");
                    }
                } else if (!TextUtils.isEmpty(stag) && stag.equalsIgnoreCase(getString(R.string.str_more))) {
                    showDialogMore();
                }
            }
        });
        mTv_write_record = (TextView) findViewById(R.id.tv_write_record);
        mTv_write_record.setVisibility(View.GONE);
        mTv_write_record.setOnClickListener(v -> {
            startMeetingRecordActivity2();
        });
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initCommonUI();
    }

    /**
     * Opens the record screen with a new BlackLogBean whose id is the detail serial, under the
     * same BLACKLOGBEAN key that getExtraData reads. The local variable shadows the field, so the
     * field keeps its value.
     */
    private void startMeetingRecordActivity2() {
        if(null!=meetingDetailBean&&!TextUtils.isEmpty(meetingDetailBean.getLgcSn())){
            BlackLogBean blackLogBean=new BlackLogBean();
            blackLogBean.setId(meetingDetailBean.getLgcSn());
            ActivityOptionsCompat options =
                    Tools.createOptions(mContext);
            ARouter.getInstance().build("/ui/meeting/record").withOptionsCompat(options)
                    .withSerializable("BLACKLOGBEAN", blackLogBean).navigation();

        }else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"无法进行相关操作");
        }
    }

    /**
     * The adapter reports clicks as (type, object). Type 100 and 101 open the attendee screen with
     * a title only, 206 treats object as an int photo index, and 160 passes a DataModel on to
     * handleManPreview. Any other type is ignored.
     */
    private void initCommonUI() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnResultCallback((type, object) -> {
                            if (type == 100) {
                                startMeetingManActivity(getResources().getString(R.string.meeting_attend_man));
                            } else if (type == 101) {
                                startMeetingManActivity(getResources().getString(R.string.meeting_absence_man));
                            } else if (type == 206) {
                                lookPhoto((int) object);
                            } else if (type == 160) {
                                handleManPreview(object);
                            }
                        }
        );
    }

    /**
     * The subtypes match the attendee rows built in msgInitData: 276 holds the attend list, 278
     * the no-attend list and 279 the all-attend list. Any other subtype, or a null model, does
     * nothing.
     */
    private void handleManPreview(Object object) {
        DataModel dataModel = (DataModel) object;
        if (null != dataModel) {
            if (dataModel.subtype == 276) {
                startMeetingManActivity(getResources().getString(R.string.str_attendant), (List<ManBean>) dataModel.object);
            } else if (dataModel.subtype == 278) {
                startMeetingManActivity(getResources().getString(R.string.str_attendant_no), (List<ManBean>) dataModel.object);
            } else if (dataModel.subtype == 279) {
                startMeetingManActivity(getResources().getString(R.string.str_all_attendant), (List<ManBean>) dataModel.object);
            }
        }

    }

    /**
     * A null or empty list shows a toast and opens nothing. The list is cast to Serializable to
     * travel as an extra, so its runtime class must implement Serializable or the cast throws.
     */
    private void startMeetingManActivity(String title, List<ManBean> men) {
        if (null == men || men.size() <= 0) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"没有预览数据");
            return;
        }
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/meeting/man").withString("title", title)
                .withSerializable("MEN", (Serializable) men).withOptionsCompat(options).navigation();
    }

    /**
     * Shared buffer of preview URLs, cleared and refilled on every lookPhoto call.
     */
    ArrayList<String> photos = new ArrayList<String>();

    /**
     * Builds each URL as the HTTP prefix followed by the attachment path. An entry whose URL
     * cannot be built, or comes out empty, is left out. For example, three pictures that all
     * resolve give three URLs, and selcedIndex 1 opens on the second. The outer catch makes any
     * failure here print a stack trace instead of crashing.
     */
    private void lookPhoto(int selcedIndex) {
        try {
            photos.clear();
            if (meetingDetailBean.getPicList() != null && meetingDetailBean.getPicList().size() > 0) {
                for (int i = 0; i < meetingDetailBean.getPicList().size(); i++) {
                    String url = null;
                    try {
                        url = GreenDaoTools.getHttpPrefix() + meetingDetailBean.getPicList().get(i).getAtchPath();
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
                    .setCurrentItem(selcedIndex)
                    .setShowDeleteButton(false)
                    .start(MeetingDetailActivity.this, 666);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh is enabled and wired to mRefreshDataListener; the color scheme is set to the
     * same single color before and after the other settings.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    /**
     * Picks the serial in priority order: the meeting info serial, then the backlog id, then the
     * notice serial; the first non-empty one wins. Example: meetingInfoBean is null and
     * blackLogBean has id "A", so the result is "A" even if a notice is present. With no usable
     * source the result is "".
     */
    private String genLgcSn() {
        String lgcSn="";
        if(null!=meetingInfoBean&&!TextUtils.isEmpty(meetingInfoBean.getLgcSn())){
            lgcSn =meetingInfoBean.getLgcSn();
        } else if(null!=blackLogBean&&!TextUtils.isEmpty(blackLogBean.getId())){
            lgcSn =blackLogBean.getId();
        }else if(null!=noticeBean&&!TextUtils.isEmpty(noticeBean.getLgcSn())){
            lgcSn =noticeBean.getLgcSn();
        }
        return lgcSn;
    }

    /**
     * Hides the spinner at once and issues a new request; the list changes only when the
     * presenter's callback arrives.
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    /**
     * Each call issues one presenter request; it runs from onCreate, from refresh and from every
     * resume after the first.
     */
    private void initData() {
        if (presenter != null) {
            presenter.meetingDetailLoad(genLgcSn());
        }
    }
    /**
     * Runs only for a detail with a serial; otherwise the previous list and button state stay as
     * they are. Rows are added in display order: the header row with the whole bean, then the
     * meeting type, the agenda or subject, the optional record and photos, the host, the recorder,
     * and the attendee rows. Type 1008 rows carry no object and sit between sections.
     */
    private void msgInitData() {
        if(null!=meetingDetailBean&&!TextUtils.isEmpty(meetingDetailBean.getLgcSn())){
            List<DataModel> dataModelList = new ArrayList<>();
            dataModelList.add(new DataModel.Builder().type(350).object(meetingDetailBean).builder());
            dataModelList.add(new DataModel.Builder().type(1008).builder());
            // For COMMITTE the type row uses subtype 172 and shows the business type code; any
            // other value uses subtype 173 and shows the meeting type.
            if(meetingDetailBean.getBusiTpcd().equals("COMMITTE")){
                dataModelList.add(new DataModel.Builder().type(171).subtype(172).object(meetingDetailBean.getBusiTpcd()).extra(getString(R.string.meeting_type_m)).builder());
            }else {
                dataModelList.add(new DataModel.Builder().type(171).subtype(173).object(meetingDetailBean.getMtngType()).extra(getString(R.string.meeting_type_m)).builder());
            }
            dataModelList.add(new DataModel.Builder().type(1008).builder());
            if(meetingDetailBean.getBusiTpcd().equals("COMMITTE")){
                dataModelList.add(new DataModel.Builder().type(265).object(meetingDetailBean).extra(mContext.getString(R.string.str_meeting_subject_m)).builder());
            } else{
                dataModelList.add(new DataModel.Builder().type(265).object(meetingDetailBean).extra(mContext.getString(R.string.meeting_agenda_m)).builder());

            }
            dataModelList.add(new DataModel.Builder().type(1008).builder());
            // Record text and photo rows appear only when isIsUpdate is true; the photo row's list
            // is the same one lookPhoto reads when its index is clicked.
            if(meetingDetailBean.isIsUpdate()){
                dataModelList.add(new DataModel.Builder().type(352).object(meetingDetailBean.getMtngRecord()).extra(getString(R.string.meeting_content)).builder());
                dataModelList.add(new DataModel.Builder().type(268).object(meetingDetailBean.getPicList()).extra(getString(R.string.xianc_pic_m)).builder());
                dataModelList.add(new DataModel.Builder().type(1008).builder());
            }

            // Committee meetings get no host row, so for them the recorder row follows the agenda
            // section directly.
            if(!meetingDetailBean.getBusiTpcd().equals("COMMITTE")){
                dataModelList.add(new DataModel.Builder().type(272).subtype(274).object(meetingDetailBean.getHost()).extra(getString(R.string.meeting_host_m)).builder());
                dataModelList.add(new DataModel.Builder().type(1009).extra(15).builder());
            }

            dataModelList.add(new DataModel.Builder().type(272).subtype(275).object(meetingDetailBean.getRecoder()).extra(getString(R.string.meeting_recoder_m)).builder());
            dataModelList.add(new DataModel.Builder().type(1009).extra(15).builder());
            // When isIsUpdate is true there are separate attend (276) and no-attend (278) rows,
            // otherwise a single all-attend row (279); handleManPreview switches on these
            // subtypes.
            if(meetingDetailBean.isIsUpdate()){
                dataModelList.add(new DataModel.Builder().type(273).subtype(276).object(meetingDetailBean.getAttendList()).extra(getString(R.string.meeting_attendant_m)).builder());
                dataModelList.add(new DataModel.Builder().type(1009).extra(15).builder());
                dataModelList.add(new DataModel.Builder().type(273).subtype(278).object(meetingDetailBean.getNoAttendList()).extra(getString(R.string.meeting_attendant_no_m)).builder());
            }else {
                dataModelList.add(new DataModel.Builder().type(273).subtype(279).object(meetingDetailBean.getAllAttendList()).extra(getString(R.string.meeting_all_attendant_m)).builder());
            }
            // The whole list is replaced and fully redrawn on every load.
            commonRecyclerViewAdapter.setDataList(dataModelList);
            commonRecyclerViewAdapter.notifyDataSetChanged();
            // The tag and the write-record button are reset before the decision below, so a button
            // state left over from an earlier load does not survive.
            mTv_confirm.setTag(getString(R.string.str_none));
            mTv_write_record.setVisibility(View.GONE);
            // With an empty busiType the button keeps its current visibility and text but carries
            // the "none" tag, so clicks do nothing. In browse mode, or when opened from a notice
            // or backlog entry, the button is hidden.
            if (!TextUtils.isEmpty(busiType)) {
                if (null != info && !TextUtils.isEmpty(info.getBusiness_mode()) && info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
                    mTv_confirm.setVisibility(View.INVISIBLE);
                    mTv_confirm.setText(R.string.str_none);
                    mTv_confirm.setTag(getString(R.string.str_none));
                } else if (busiType.equalsIgnoreCase("model_meeting_notice") || busiType.equalsIgnoreCase("model_meeting_blacklogbean")) {
                    mTv_confirm.setVisibility(View.INVISIBLE);
                    mTv_confirm.setText(R.string.str_none);
                    mTv_confirm.setTag(getString(R.string.str_none));
                } else {
                    // When isIsUpdate is false the button offers "modify", and the permission
                    // helpers receive the modify and write-record buttons, choosing committee or
                    // meeting checks by the business type code.
                    if (!meetingDetailBean.isIsUpdate()) {
                        mTv_confirm.setVisibility(View.VISIBLE);
                        mTv_confirm.setText(getString(R.string.str_modify));
                        mTv_confirm.setTag(getString(R.string.str_modify));
                        if(null!=meetingDetailBean&&meetingDetailBean.getBusiTpcd().equals("COMMITTE")){
                            DataPermissionTools.permission_committe_crud(mTv_confirm);
                            DataPermissionTools.permission_committe_record(mTv_write_record);
                        }else {
                            DataPermissionTools.permission_meeting_crud(mTv_confirm);
                            DataPermissionTools.permission_meeting_record(mTv_write_record);
                        }

                    } else {
                        // When isIsUpdate is true the button offers "more", which opens the popup,
                        // and only the modify permission is applied.
                        if (meetingDetailBean.isIsUpdate()) {
                            mTv_confirm.setVisibility(View.VISIBLE);
                            mTv_confirm.setText(R.string.str_more);
                            mTv_confirm.setTag(getString(R.string.str_more));
                            if(null!=meetingDetailBean&&meetingDetailBean.getBusiTpcd().equals("COMMITTE")){
                                DataPermissionTools.permission_committe_crud(mTv_confirm);
                            }else {
                                DataPermissionTools.permission_meeting_crud(mTv_confirm);
                            }
                        }
                    }
                }
            }
        }

    }

    private void showDialogMore() {
        initPopup();
    }

    /**
     * The popup is built lazily and set back to null when dismissed, so each show after a dismiss
     * builds a new one. It spans the full screen width with the background dimmed to 0.4. It is
     * anchored to the first child of the content view, at the bottom and centered.
     */
    private void initPopup() {
        int screenWidth = DensityUtils.getDisplayMetrics().widthPixels;
        if (easyPopup == null) {
            easyPopup = new EasyPopup(mContext)
                    .setContentView(R.layout.dialog_meeting_detail_more)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setWidth(screenWidth)
                    .setDimValue(0.4f)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            easyPopup = null;
                        }
                    })
                    .setOnViewListener(new EasyPopup.OnViewListener() {
                        @Override
                        public void initViews(View view, EasyPopup basePopup) {
                            TextView tv_news_create = (TextView) view.findViewById(R.id.tv_news_create);
                            TextView tv_meeting_record_update = (TextView) view.findViewById(R.id.tv_meeting_record_update);
                            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                            tv_news_create.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    basePopup.dismiss();
                                    startEditNewsActivity();
                                }
                            });
                            tv_meeting_record_update.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    basePopup.dismiss();
                                    startMeetingRecordActivity();
                                }
                            });
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    basePopup.dismiss();
                                }
                            });

                        }
                    })
                    .apply();
        }

        View contentView = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        easyPopup.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private View.OnClickListener myMoreClickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_news_create:
                startEditNewsActivity();
                break;
            case R.id.tv_meeting_record_update:
                startMeetingRecordActivity();
                break;
            default:
                break;
        }
    };

    /**
     * Passes the detail bean under the MEETINGINFOBEAN key to the same record route that
     * startMeetingRecordActivity2 opens with a BLACKLOGBEAN extra.
     */
    private void startMeetingRecordActivity() {
        if(null!=meetingDetailBean&&!TextUtils.isEmpty(meetingDetailBean.getLgcSn())){
            ActivityOptionsCompat options =
                    Tools.createOptions(mContext);
            ARouter.getInstance().build("/ui/meeting/record")
                    .withSerializable("MEETINGINFOBEAN", meetingDetailBean)
                    .withOptionsCompat(options).navigation();
        }else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"无法进行相关操作");
        }

    }

    /**
     * The news-edit screen gets the detail bean; without a serial only a toast is shown.
     */
    private void startEditNewsActivity() {
        if(null!=meetingDetailBean&&!TextUtils.isEmpty(meetingDetailBean.getLgcSn())){
            ActivityOptionsCompat options =
                    Tools.createOptions(mContext);
            ARouter.getInstance().build("/ui/news/edit")
                    .withSerializable("MEETINGDETAILBEAN", meetingDetailBean)
                    .withOptionsCompat(options).navigation();
        }else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"无法进行相关操作");
        }

    }

    /**
     * Passes only a title; unlike the overload taking a list, there is no empty check here.
     */
    private void startMeetingManActivity(String title) {
        ActivityOptionsCompat options =
                Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/meeting/man")
                .withString("title", title)
                .withOptionsCompat(options).navigation();
    }

    private void doFinish() {
        finish();
    }

    /**
     * Returns an intent with no extras, so every field read by getExtraData is null and genLgcSn
     * returns "".
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, MeetingDetailActivity.class);
        return intent;
    }

    /**
     * Only replaces the stored intent; the extras are parsed in onCreate alone, so the fields keep
     * their earlier values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * The first resume only sets the flag; every later resume reloads the detail so the list
     * reflects changes made on screens opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (noFirst) {
            initData();
        } else {
            noFirst = true;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The activity is removed from the app manager and handed to the leak watcher, when one
     * exists, before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

}
