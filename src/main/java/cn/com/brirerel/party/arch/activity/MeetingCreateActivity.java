/*
 * Builds the form for creating or editing a meeting. The launching intent's BUSINESS_TYPE,
 * MEETING_EDIT and MEETINGDETAILBEAN extras seed one shared DataRecHolder, and msgInit turns that
 * holder into DataModel rows for CommonRecyclerViewAdapter. Rows report edits and taps through
 * onResultCallback, which either writes values into the holder or opens the person picker route.
 * The picker's results come back in onActivityResult and trigger a list rebuild through MyHandler.
 * Tapping tvMeetingNew copies the holder into a QMeeting for the presenter, and
 * onPutMeetingFinished shows a toast and closes the screen.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_Divider;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerBuilder;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.MeetingBeanPark;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.arch.bean.MeetingInfoBeanPark;
import cn.com.brirerel.party.arch.bean.QMeeting;
import cn.com.brirerel.party.arch.contract.MeetingHoldContract;
import cn.com.brirerel.party.arch.presenter.MeetingHolderPresenter;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.widget.TypeSelectDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述: 发起会议（活动）
 */
@Route(path = "/ui/meeting/create")
public class MeetingCreateActivity extends AppCompatActivity implements MeetingHoldContract.View {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null by
     * mUnbinder.unbind in onDestroy, so they are only usable between those two calls.
     */
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_meeting_new)
    TextView tvMeetingNew;

    private Activity mContext;
    private Unbinder mUnbinder;
    /**
     * Non-null only when an existing meeting was passed in. It decides whether lgcSn is sent and
     * which success toast is shown.
     */
    private MeetingDetailBean meetingDetailBean;
    /**
     * Single holder of all form state. Rows built by msgInit keep references to it and to its
     * ManBeanPark objects, so a row's edits land directly in this object.
     */
    private DataRecHolder dataRecHolder = new DataRecHolder();
    /**
     * Created during field initialisation on the UI thread, so every MSG_INIT it handles runs
     * msgInit on that thread.
     */
    private MyHandler handler = new MyHandler(this);
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private boolean mIsMeetingEdit;
    private MeetingHoldContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_meeting_create);
        // Must follow setContentView, because binding looks the ids up in the layout that call
        // inflates.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        // Must run before initToolbar and initData, since the title depends on mIsMeetingEdit and
        // the first rows are built from the holder this method fills.
        getExtraData();
        initToolbar();
        // Creates the adapter that msgInit writes to, so it has to come before initData.
        initCommonUI();
        initData();
        //创建展示层代理对象，跟本界面一生
        presenter = new MeetingHolderPresenter(this);
        //设置代理对象监测当前活动生命周期
        getLifecycle().addObserver(presenter);
    }

    /**
     * 获取意图数据
     */
    private void getExtraData() {
        //是否是编辑
        mIsMeetingEdit = getIntent().getBooleanExtra("MEETING_EDIT",false);
        //业务类型
        String businesTpcd = getIntent().getStringExtra("BUSINESS_TYPE");
        //活动类型
        dataRecHolder.activitiesType.list.clear();
        // Only these five codes preselect an activity type; an empty or unrecognised BUSINESS_TYPE
        // leaves the list empty. For example, BRANCH_MEETING adds
        // GreenDaoTools.getMeetingSubType("BRANCH_MEETING"), while COMMITTE goes through
        // getMainSubType instead.
        if (!TextUtils.isEmpty(businesTpcd)){
            if (businesTpcd.equalsIgnoreCase("GROUP_MEETING")
                    || businesTpcd.equalsIgnoreCase("ORGANIZE_MEETING")
                    || businesTpcd.equalsIgnoreCase("BRANCH_MEETING")
                    || businesTpcd.equalsIgnoreCase("PARTY_MEETING")
                    || businesTpcd.equalsIgnoreCase("COMMITTE")){
                if (businesTpcd.equalsIgnoreCase("COMMITTE")){
                    dataRecHolder.activitiesType.list.add(GreenDaoTools.getMainSubType(businesTpcd));
                }else {
                    dataRecHolder.activitiesType.list.add(GreenDaoTools.getMeetingSubType(businesTpcd));
                }

            }
        }

        //如果是编辑状态下
        meetingDetailBean = (MeetingDetailBean) getIntent().getSerializableExtra("MEETINGDETAILBEAN");
        // Any exception here is printed and ignored, and fields not yet copied keep their
        // defaults.
        try {
            if (meetingDetailBean != null) {
                // The stored start and end values are wrapped in a Date and formatted by
                // DateUtil.dateToStringLocal, giving the string form the holder keeps and later
                // sends back.
                dataRecHolder.startTime = DateUtil.dateToStringLocal(new Date(meetingDetailBean.getStartTime()));
                dataRecHolder.endTime = DateUtil.dateToStringLocal(new Date(meetingDetailBean.getEndTime()));
                // A null or empty topic becomes "" so the name field is never null on the edit
                // path.
                dataRecHolder.name = TextUtils.isEmpty(meetingDetailBean.getMtngTopic()) ? "" : meetingDetailBean.getMtngTopic();
                dataRecHolder.addr = meetingDetailBean.getMtngWhere();
                if (meetingDetailBean.getHost() != null) {
                    dataRecHolder.speaker = meetingDetailBean.getHost().getUserName();
                }
                // Host and recorder become lists of one entry, or empty lists, because the parks
                // hold lists. The submit handler reads only index 0 of each.
                List<ManBean> recTemp = new ArrayList<>();
                if (meetingDetailBean.getRecoder() != null) {
                    recTemp.add(meetingDetailBean.getRecoder());
                }
                dataRecHolder.manBeanPark_rec.list = recTemp;
                dataRecHolder.manBeanPark_join.list = meetingDetailBean.getAllAttendList();
                List<ManBean> hostTemp = new ArrayList<>();
                if (meetingDetailBean.getHost() != null) {
                    hostTemp.add(meetingDetailBean.getHost());
                }
                dataRecHolder.manBeanPark_host.list = hostTemp;
                dataRecHolder.content = meetingDetailBean.getMtngCntn();
                dataRecHolder.attachBeanPark.list = meetingDetailBean.getPicList();
                DictoryBean dictoryBean;
                // COMMITTE meetings look their type up by busiTpcd through getMainSubType; all
                // other meetings look it up by mtngType. A null lookup adds nothing. Because the
                // list may already hold an entry taken from BUSINESS_TYPE, this step can add a
                // second one, and both codes are then joined on submit.
                if (!TextUtils.isEmpty(meetingDetailBean.getBusiTpcd())&&meetingDetailBean.getBusiTpcd().equalsIgnoreCase("COMMITTE")){
                    dictoryBean = GreenDaoTools.getMainSubType(meetingDetailBean.getBusiTpcd());
                }else {
                    dictoryBean = GreenDaoTools.getMeetingSubType(meetingDetailBean.getMtngType());
                }
                if (dictoryBean != null)
                    dataRecHolder.activitiesType.list.add(dictoryBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是支委会
     */
    private boolean isCommitte(){
        // Priority order: a non-empty BUSINESS_TYPE extra decides on its own; otherwise the detail
        // bean's busiTpcd decides; with neither present the result is false. For example,
        // BUSINESS_TYPE "PARTY_MEETING" returns false even if the bean says COMMITTE. The intent
        // is re-read on every call.
        String businesTpcd = getIntent().getStringExtra("BUSINESS_TYPE");
        if (!TextUtils.isEmpty(businesTpcd)){
            return businesTpcd.equalsIgnoreCase("COMMITTE");
            }else {
                MeetingDetailBean detail = (MeetingDetailBean) getIntent().getSerializableExtra("MEETINGDETAILBEAN");
                if (detail != null&&!TextUtils.isEmpty(detail.getBusiTpcd())){
                    return detail.getBusiTpcd().equalsIgnoreCase("COMMITTE");
            }
        }
        return false;
    }
    /**
     * 初始化头部
     */
    private void initToolbar() {
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // The back area closes the screen without saving anything.
        llToolbarLeft.setOnClickListener(v -> finish());
        if(!mIsMeetingEdit){
            tvToolbarTitle.setText(R.string.meeting_publish_title);
        }else{
            tvToolbarTitle.setText(R.string.meeting_modify_title);
        }
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMeetingNew.setOnClickListener(v -> {
            if (presenter != null) {
                // Activity-type codes are joined with commas and no trailing comma. Codes A and B
                // give "A,B"; an empty list gives "".
                StringBuilder type = new StringBuilder();
                if (dataRecHolder.activitiesType!=null&&dataRecHolder.activitiesType.list!=null&&dataRecHolder.activitiesType.list.size()>0) {
                    for (int i = 0;i<dataRecHolder.activitiesType.list.size();i++){
                        if (i<dataRecHolder.activitiesType.list.size()-1){
                            type.append(dataRecHolder.activitiesType.list.get(i).getCode()).append(",");
                        }else {
                            type.append(dataRecHolder.activitiesType.list.get(i).getCode());
                        }
                    }
                }
                // Host and recorder default to -1 and only the first list entry counts. The later
                // ">0" checks then skip the setter, so a missing choice or a non-positive id
                // leaves that field unset on the QMeeting.
                int zhichi = -1;
                if (dataRecHolder.manBeanPark_host!=null&&dataRecHolder.manBeanPark_host.list!=null&&dataRecHolder.manBeanPark_host.list.size()>0){
                    zhichi = dataRecHolder.manBeanPark_host.list.get(0).getUserId();
                }
                int jilu = -1; // 添加了非空校验，如果是-1，说明是没选择记录人
                if (dataRecHolder.manBeanPark_rec!=null&&dataRecHolder.manBeanPark_rec.list!=null&&dataRecHolder.manBeanPark_rec.list.size()>0){
                    jilu = dataRecHolder.manBeanPark_rec.list.get(0).getUserId();
                }
                // Attendee ids are sent as strings. No attendees gives an empty list, not null.
                List<String> attenSnList = new ArrayList<>();
                if (dataRecHolder.manBeanPark_join!=null&&dataRecHolder.manBeanPark_join.list!=null&&dataRecHolder.manBeanPark_join.list.size()>0){
                    for ( ManBean manBean: dataRecHolder.manBeanPark_join.list) {
                        attenSnList.add(String.valueOf(manBean.getUserId()));
                    }
                }
                //现在先假设主持人只能选择一个人

                QMeeting qMeeting = new QMeeting();
                qMeeting.setMtngTopic(dataRecHolder.name);
                qMeeting.setStartTime(dataRecHolder.startTime);
                qMeeting.setEndTime(dataRecHolder.endTime);
                qMeeting.setMtngWhere(dataRecHolder.addr);
                //如果是支委会，业务类型就是支委会。，活动类型为空
                if (isCommitte()){
                    qMeeting.setBusiTpcd("COMMITTE");
                    qMeeting.setMtngType("");
                }else {
                    qMeeting.setBusiTpcd("MEETING");
                    qMeeting.setMtngType(type.toString());
                }

                if(zhichi>0){
                    qMeeting.setOrganizer(zhichi);
                }
                if(jilu>0){
                    qMeeting.setRecoder(jilu);
                }
                qMeeting.setAttachList(attenSnList);
                qMeeting.setMtngCntn(dataRecHolder.getAgenda());
                //只有支委会时，数据设置为false，为true才会走后台审核流程
                qMeeting.setRequestOrganizer(!isCommitte());
                // 修改会议内容时,需要设置lgcSn
                if (meetingDetailBean != null) {
                    qMeeting.setLgcSn(meetingDetailBean.getLgcSn());
                }
                // onPutMeetingFinished is the View callback for a finished put; it shows a toast
                // and closes the screen.
                presenter.putMeeting(qMeeting);
            }
        });
    }

    private void initCommonUI() {
        //设置RecyclerView垂直排列
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Rows stack vertically, one per DataModel, in the order msgInit adds them.
        recyclerView.setLayoutManager(linearLayoutManager);

        //创建通用适配器，所有业务相关全靠对象逻辑处理：
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);

        recyclerView.setAdapter(commonRecyclerViewAdapter);
        // This callback is the only route by which rows hand edits and taps back to the activity.
        commonRecyclerViewAdapter.setOnResultCallback(onResultCallback);
        // Both handlers are empty, so taps and long presses do nothing beyond what a row itself
        // reports through the result callback.
        commonRecyclerViewAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // Every position gets the same bottom line, width 10 in color_fa with zero offsets. A new
        // divider is built on each call.
        recyclerView.addItemDecoration(new Y_DividerItemDecoration(mContext) {
            @Nullable
            @Override
            public Y_Divider getDivider(int itemPosition) {
                Y_Divider divider = null;
                divider = new Y_DividerBuilder()
                        .setBottomSideLine(true, getResources().getColor(R.color.color_fa), 10, 0, 0)
                        .create();
                return divider;
            }
        });
    }


    /**
     * 数据初始化
     */
    private void initData() {
        // Builds the first list synchronously. Later rebuilds go through MSG_INIT instead.
        msgInit();
    }

    /**
     * 静态内部类防止内存泄漏
     */
    private static class MyHandler extends Handler {
        /**
         * The only message code handled; every other code is ignored.
         */
        private static final int MSG_INIT = 101;
        private final WeakReference<MeetingCreateActivity> mActivity;

        private MyHandler(MeetingCreateActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns null once the activity has been collected, and the message is then dropped.
            MeetingCreateActivity aty = mActivity.get();
            if (aty != null) {
                switch (msg.what) {
                    case MSG_INIT:
                        aty.msgInit();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 构建列表数据并刷新
     */
    private void msgInit() {
        // Rebuilds the whole list on every call and refreshes it with notifyDataSetChanged. The
        // order is: the type 225 row carrying the holder and the edit flag, the host row (not for
        // committees), the recorder row, the participant row, and finally the 1006/1004 row. A
        // committee therefore gets four rows and any other meeting gets five.
        List<DataModel> dataModels = new ArrayList<>();
        DataModel topItemData = new DataModel.Builder()
                .type(225)
                .object(dataRecHolder)
                .extra(mIsMeetingEdit)//表示会议是编辑状态
                .builder();
        dataModels.add(topItemData);
        //如果不是支委会议，增加活动主持人
        if (!isCommitte()){
            // Each 417 row carries the current ManBeanPark object itself, with extra as its label.
            // That is why replacing a park in onActivityResult needs this rebuild before the row
            // shows the change.
            DataModel<ManBeanPark> XJBM = new DataModel.Builder()
                    .type(417)
                    .extra(getString(R.string.str_meeting_speaker))
                    .aBoolean(true)
                    .object(dataRecHolder.manBeanPark_host)
                    .builder();
            dataModels.add(XJBM);
        }
        //增加记录人
        DataModel<ManBeanPark> XJBM2 = new DataModel.Builder()
                .type(417)
                .object(dataRecHolder.manBeanPark_rec)
                .aBoolean(true)
                .extra(mContext.getString(R.string.meeting_recorder_men))
                .builder();
        dataModels.add(XJBM2);

        DataModel<ManBeanPark> XJBM3 = new DataModel.Builder()
                .type(417)
                .object(dataRecHolder.manBeanPark_join)
                .extra(mContext.getString(R.string.meeting_participant))
                .aBoolean(true)
                .builder();
        dataModels.add(XJBM3);
        //如果不是支委会议，则显示会议主题，否则显示支操会的主题
        if (!isCommitte()){
            // Both branches build the same row; only the committee branch adds the
            // str_meeting_subject label as extra.
            DataModel dataModel = new DataModel.Builder()
                    .type(1006)
                    .subtype(1004)
                    .object(dataRecHolder)
                    .builder();
            dataModels.add(dataModel);
        } else {
            DataModel dataModel = new DataModel.Builder()
                    .type(1006)
                    .subtype(1004)
                    .object(dataRecHolder)
                    .extra(mContext.getString(R.string.str_meeting_subject))
                    .builder();
            dataModels.add(dataModel);
        }
        commonRecyclerViewAdapter.setDataList(dataModels);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void selectActivitiesType() {
        TypeSelectDialog typeSelectDialog = new TypeSelectDialog();
        typeSelectDialog.setOnConfirmClickListener(myActivitiesTypeConfirmClickListener);
        // The dialog opens with the current selection, which is the same list the listener below
        // refills.
        typeSelectDialog.showDialog(dataRecHolder.activitiesType.list,mContext,1,0);
    }

    /**
     * Refills the existing list in place, so the holder keeps the same list object, then posts
     * MSG_INIT so the rebuild runs after this callback returns.
     */
    private TypeSelectDialog.OnConfirmClickListener myActivitiesTypeConfirmClickListener = list -> {
        dataRecHolder.activitiesType.list.clear();
        dataRecHolder.activitiesType.list.addAll(list);
        handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
    };

    /**
     * Dispatches on the id a row reports. Picker ids open the person picker, 701 opens the type
     * dialog, 203 removes a person, and the text ids store object into the holder.
     */
    private OnResultCallback onResultCallback = (id, object) -> {
        // Built on every callback, although only the picker cases use it.
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        boolean businessWeiYuanHui = false;
        switch (id) {
            case 701:
                selectActivitiesType();
                break;
            // Ids 122, 123 and 124 open the picker with request codes 101, 102 and 103, which
            // onActivityResult maps back to host, recorder and participants. type_select_key is 0
            // for host and recorder and 1 for participants. The COMMITTE flag comes from the
            // BUSINESS_TYPE extra alone, not from the detail bean as in isCommitte.
            case 122:
                businessWeiYuanHui = false;
                String BUSINESS_TYPE = mContext.getIntent().getStringExtra("BUSINESS_TYPE");
                if (!TextUtils.isEmpty(BUSINESS_TYPE) && BUSINESS_TYPE.equalsIgnoreCase("COMMITTE")) {
                    businessWeiYuanHui = true;
                }
                //主持人
                ARouter.getInstance().build("/ui/select/man")
                        .withInt("type_select_key", 0)
                        .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_host)
                        .withBoolean("COMMITTE", businessWeiYuanHui)
                        .withOptionsCompat(options)
                        .navigation(mContext, 101);
                break;
            case 123:
                //会议记录人
                businessWeiYuanHui = false;
                String BUSINESS_TYPE1 = mContext.getIntent().getStringExtra("BUSINESS_TYPE");
                if (!TextUtils.isEmpty(BUSINESS_TYPE1) && BUSINESS_TYPE1.equalsIgnoreCase("COMMITTE")) {
                    businessWeiYuanHui = true;
                }
                ARouter.getInstance().build("/ui/select/man")
                        .withInt("type_select_key", 0)
                        .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_rec)
                        .withOptionsCompat(options)
                        .withBoolean("COMMITTE", businessWeiYuanHui)
                        .navigation(mContext, 102);
                break;
            case 124:
                //会议参与人
                businessWeiYuanHui = false;
                String busiTpcd = mContext.getIntent().getStringExtra("BUSINESS_TYPE");
                if (!TextUtils.isEmpty(busiTpcd) && busiTpcd.equalsIgnoreCase("COMMITTE")) {
                    businessWeiYuanHui = true;
                }
                ARouter.getInstance().build("/ui/select/man")
                        .withInt("type_select_key", 1)
                        .withSerializable("select_man_list_key", dataRecHolder.manBeanPark_join)
                        .withOptionsCompat(options)
                        .withBoolean("COMMITTE", businessWeiYuanHui)
                        .navigation(mContext, 103);
                break;
            // Removes the entry at position from the list named by the row's people-type label;
            // any other label changes nothing. No rebuild message is sent here.
            case 203:
                DataModel dataModel = (DataModel) object;
                String title = dataModel.getPeopleType();
                int position = dataModel.getPosition();
                switch (title){
                    case "主持人":
                        dataRecHolder.manBeanPark_host.list.remove(position);
                        break;
                    case "记录人":
                        dataRecHolder.manBeanPark_rec.list.remove(position);
                        break;
                    case "参与人":
                        dataRecHolder.manBeanPark_join.list.remove(position);
                        break;
                    default:
                        break;
                }
                break;
            // Ids 702 to 705 store the name, start, end and address text without rebuilding the
            // list; the submit handler reads them later.
            case 702:
                dataRecHolder.name = (String) object;
                break;
            case 703:
                dataRecHolder.startTime = (String) object;
                break;
            case 704:
                dataRecHolder.endTime = (String) object;
                break;
            case 705:
                dataRecHolder.addr = (String) object;
                break;
            case 1004:
                // The agenda is stored through setAgenda and read back with getAgenda when the
                // meeting is submitted.
                dataRecHolder.setAgenda((String) object);
                break;
            default:
                break;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ManBeanPark holdManList;
        // Every branch requires result code 101, and the request code picks the park. A non-empty
        // result replaces the whole park object; an empty or missing result clears the list inside
        // the existing park. For example, three people returned for 103 become manBeanPark_join,
        // and MSG_INIT then rebuilds the rows against that new object.
        if (resultCode == 101 && requestCode == 101) {
            //主持人
            holdManList = null;
            if (data != null) {
                holdManList = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            }
            if (holdManList != null && holdManList.list != null && holdManList.list.size() > 0) {
                dataRecHolder.manBeanPark_host = holdManList;
            } else {
                dataRecHolder.manBeanPark_host.list = new ArrayList<>();
            }
            handler.sendEmptyMessage(MyHandler.MSG_INIT);
        } else if (resultCode == 101 && requestCode == 102) {
            //会议记录人
            holdManList = null;
            if (data != null) {
                holdManList = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            }
            if (holdManList != null && holdManList.list != null && holdManList.list.size() > 0) {
                dataRecHolder.manBeanPark_rec = holdManList;
            } else {
                dataRecHolder.manBeanPark_rec.list = new ArrayList<>();
            }
            handler.sendEmptyMessage(MyHandler.MSG_INIT);
        } else if (resultCode == 101 && requestCode == 103) {
            //参与人
            holdManList = null;
            if (data != null) {
                holdManList = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            }
            if (holdManList != null && holdManList.list != null && holdManList.list.size() > 0) {
                dataRecHolder.manBeanPark_join = holdManList;
            } else {
                dataRecHolder.manBeanPark_join.list = new ArrayList<>();
            }
            handler.sendEmptyMessage(MyHandler.MSG_INIT);
        }
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    @Override
    public void showWaring(String text) {
        // Uses the application context, so the toast does not depend on this activity still being
        // alive.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),text);
    }

    @Override
    public void setPresenter(MeetingHoldContract.Presenter presenter) {

    }

    @Override
    public void onDeleteMeetingFinished(String msg) {

    }

    @Override
    public void onLoadMeetingHistoryFinished(MeetingInfoBeanPark meetingInfoBeanPark) {

    }

    @Override
    public void onLoadMeetingJoinFinished(MeetingBeanPark meetingBeanPark) {

    }

    @Override
    public void onUpdateActivityFinished(String message) {

    }

    @Override
    public void onPutMeetingFinished(String message) {
        //成功后返回
        if(meetingDetailBean != null) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"修改会议成功");
        }else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"发起会议成功");
        }
        finish();
    }

    @Override
    public void onMeetingDetailLoadFinished(MeetingDetailBean meetingDetailBean) {

    }

    @Override
    protected void onDestroy() {
        // Views are released first, then the activity is dropped from AppManager and handed to the
        // leak watcher if one exists; super.onDestroy runs last.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }
}
