/*
 * Lets the user pick people from a list and hands the picks back to the caller. onCreate reads the
 * extras (single or multi-select mode, earlier picks, an optional ready-made list of people), sets
 * up the list, then after 500 ms either uses the passed list or asks the presenter to load people,
 * whose result arrives in onUserLoadFinished. Both paths fill resource_lists and post MSG_INIT,
 * and msgInit then wraps each person as a type-409 row. Row clicks and select-all keep
 * manSelectedList in step with each bean's checked flag, and confirm returns the selection with
 * result code 101.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DeptUserInfo;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.bean.QBranchUserLoad;
import cn.com.brirerel.party.arch.bean.QUserLoad;
import cn.com.brirerel.party.arch.bean.ValidateResultBean;
import cn.com.brirerel.party.arch.contract.ManagerHolderContract;
import cn.com.brirerel.party.arch.presenter.ManagerHolderPresenter;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 选人界面
 */
@Route(path = "/ui/select/man")
public class MeetingSelectManActivity extends AppCompatActivity implements ManagerHolderContract.View {
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.tv_man_num)
    TextView mTvManNum;
    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;
    @BindView(R.id.tv_selected_man_num)
    TextView mTvSelectedManNum;
    @BindView(R.id.tv_bottom_confirm)
    TextView mTvBottomConfirm;
    @BindView(R.id.rl_bottom_container)
    RelativeLayout mRlBottomContainer;
    @BindView(R.id.rv_man)
    RecyclerView mRvMan;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Returned by ButterKnife.bind in onCreate and released first in onDestroy.
     */
    private Unbinder mUnbinder;
    private Activity mContext;
    /*
      presenter(人员加载)
     */
    ManagerHolderContract.Presenter presenter;
    /**
     * 人员list
     */
    private List<ManBean> resource_lists = new ArrayList<>();
    /*
    已经选择的人员list
     */
    private List<ManBean> manSelectedList = new ArrayList<>();
    /**
     * 类型：可选择多个或单选，默认单选
     */
    private int TYPE_SELECT = 0;
    /**
     * Its data list is what click positions and select-all index into, so it always reflects the
     * rows msgInit last set.
     */
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    /**
     * Only type-409 rows carry a ManBean, so taps on any other row, such as the type-1001 no-data
     * row, are ignored.
     */
    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            List<DataModel> lists = mCommonRecyclerViewAdapter.getDataList();
            DataModel dataModel = lists.get(position);
            if (dataModel.type == 409) {
                ManBean bean = (ManBean) dataModel.object;
                updateManSelectedList(bean);
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };
    /**
     * Holds the activity through a weak reference; onDestroy empties its queue so the delayed load
     * and MSG_INIT cannot run after the screen closes.
     */
    private MeetingSelectManActivity.MyHandler handler = new MeetingSelectManActivity.MyHandler(this);
    /**
     * 传递过来的人员list
     */
    private ManBeanPark mSourseManBeanPark;

    /**
     * Dispatches clicks from the four views wired up by the binding class, using the view id.
     */
    @OnClick({R.id.tv_toolbar_left, R.id.tv_select_all, R.id.rl_search, R.id.tv_bottom_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                doFinish();
                break;
            case R.id.tv_select_all:
                // 全选
                selectAll();
                break;
            case R.id.rl_search:
                // TODO: 搜索栏
                break;
            case R.id.tv_bottom_confirm:
                doFinishWithResult();
                break;
            default:
                break;
        }
    }

    /**
     * 全选
     */
    private void selectAll() {
        // Select-all acts only in multi-select mode (TYPE_SELECT 1); in single mode initView also
        // hides the button.
        if (TYPE_SELECT == 1) {
            // The button's label picks the direction. While it reads 全选, every bean is checked and
            // added, and the label switches to unselectall. Otherwise every flag is cleared and
            // the selection emptied.
            if ("全选".equalsIgnoreCase((String) mTvSelectAll.getText())) {
                // Clearing before the loop keeps a person who was already selected from being
                // added twice.
                manSelectedList.clear();
                List<DataModel> lists = mCommonRecyclerViewAdapter.getDataList();
                for (int i = 0; i < lists.size(); i++) {
                    ManBean bean = (ManBean) lists.get(i).object;
                    bean.checked = true;
                    manSelectedList.add(bean);
                }
                mTvSelectAll.setText(R.string.unselectall);
            } else {
                manSelectedList.clear();
                List<DataModel> lists = mCommonRecyclerViewAdapter.getDataList();
                for (int i = 0; i < lists.size(); i++) {
                    ManBean bean = (ManBean) lists.get(i).object;
                    bean.checked = false;
                }
                mTvSelectAll.setText(R.string.selectall);
            }
            // Rows are drawn from the checked flags, so the whole list is redrawn once the flags
            // change.
            mCommonRecyclerViewAdapter.notifyDataSetChanged();
            updateSelectedManNumUI();
        }
    }

    /**
     * 确认选择的数据
     */
    private void doFinishWithResult() {
        // Each chosen bean's userName is overwritten with its real name before the list is
        // returned.
        for (int i = 0; i < manSelectedList.size(); i++) {
            ManBean bean = manSelectedList.get(i);
            bean.setUserName(bean.getRealName());
        }
        //将选中的人员加入返回值
        Intent intent = new Intent();
        // The result uses select_man_list_key, the same key initExtraData reads earlier picks
        // from, so a caller can pass the result back in on the next launch.
        ManBeanPark manBeanPark = new ManBeanPark();
        manBeanPark.list = manSelectedList;
        intent.putExtra("select_man_list_key", manBeanPark);
        // Callers check result code 101; leaving through doFinish sets no result.
        setResult(101, intent);
        finish();
    }

    /**
     * 添加&删除人员
     *
     * @param manBean
     */
    private void updateManSelectedList(ManBean manBean) {
        // The flag is flipped first, so the branches below test the new state of the tapped
        // person.
        manBean.checked = !manBean.checked;
        if (TYPE_SELECT == 1) {
            //可以多选的列表
            if (manBean.checked) {
                manSelectedList.add(manBean);
            } else {
                // Removal matches on user id rather than object, because earlier picks from the
                // intent are different objects from the loaded beans shown in the rows.
                for (int i = 0; i < manSelectedList.size(); i++) {
                    ManBean tempBean = manSelectedList.get(i);
                    if (manBean.getUserId() == tempBean.getUserId()) {
                        manSelectedList.remove(tempBean);
                    }
                }
            }
        } else {
            //只能单选的列表
            if (manBean.checked) {
                // Single mode: checking one person unchecks every other row, and the selection
                // becomes that one bean. Tapping B while A is checked leaves only B checked and
                // selected.
                List<DataModel> lists = mCommonRecyclerViewAdapter.getDataList();
                for (int i = 0; i < lists.size(); i++) {
                    ManBean tempBean = (ManBean) lists.get(i).object;
                    if (manBean.getUserId() == tempBean.getUserId()) {
                        tempBean.checked = true;
                    } else {
                        tempBean.checked = false;
                    }
                }
                manSelectedList.clear();
                manSelectedList.add(manBean);
            } else {
                // Unchecking in single mode clears every row's flag and empties the selection.
                List<DataModel> lists = mCommonRecyclerViewAdapter.getDataList();
                for (int i = 0; i < lists.size(); i++) {
                    ManBean tempBean = (ManBean) lists.get(i).object;
                    tempBean.checked = false;
                }
                manSelectedList.clear();
            }
        }
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
        updateSelectedManNumUI();
    }

    /**
     * 更新已经选择的人员数量
     */
    private void updateSelectedManNumUI() {
        // With three beans selected the label reads 已选择: 3人; a null or empty list shows 0.
        if (manSelectedList != null && manSelectedList.size() > 0) {
            mTvSelectedManNum.setText("已选择: " + manSelectedList.size() + "人");
        } else {
            mTvSelectedManNum.setText("已选择: 0人");
        }
    }

    /**
     * 获取自己组织下面的人
     *
     * @param manBeanPark
     */
    @Override
    public void onUserLoadFinished(ManBeanPark manBeanPark) {
        // An empty or null result posts no MSG_INIT, so the rows are not rebuilt.
        if (manBeanPark != null && manBeanPark.list != null && manBeanPark.list.size() > 0) {
            resource_lists.clear();
            resource_lists.addAll(manBeanPark.list);
            for (ManBean manBean : resource_lists) {
                // picUrl is filled from profile for each loaded bean; people passed in through the
                // intent skip this step.
                manBean.setPicUrl(manBean.getProfile());
            }
            // The rebuild is queued on the handler rather than run here, so msgInit runs from the
            // handler's message queue.
            handler.obtainMessage(MeetingSelectManActivity.MyHandler.MSG_INIT).sendToTarget();
        }
    }

    /**
     * The contract requires this callback, but this screen acts only on user loads, so it is left
     * empty.
     */
    @Override
    public void onOrganizeLoadFinished(List<OrganizeBean> organizeBeen) {
    }

    @Override
    public void setValidateResult(ValidateResultBean result) {
    }

    @Override
    public void showWaring(String text) {
        // The toast uses the application context rather than this activity.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), text);
    }

    @Override
    public void startWaiting() {
        // The null check covers calls that come in after unbind has cleared the bound view.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetDeptUserInfoFinished(DeptUserInfo deptUserInfo) {
        // This screen never asks for department user info, so a call here is only logged as an
        // error.
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void setPresenter(ManagerHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /*********************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_meeting_select_man);
        // Binding must come before initView, which uses the bound views.
        mUnbinder = ButterKnife.bind(this);
        //注册presenter
        presenter = new ManagerHolderPresenter(this);
        getLifecycle().addObserver(presenter);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        // initExtraData must run before initView, because initView reads TYPE_SELECT to show or
        // hide select-all.
        initExtraData();
        initView();
        //获取组织下面的人员
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取传递过来的数据，如果有数据就不用自己加载数据，传递过来的数据已经是需要显示的数据
                if (mSourseManBeanPark != null && mSourseManBeanPark.list != null) {
                    resource_lists.clear();
                    resource_lists.addAll(mSourseManBeanPark.list);
                    handler.obtainMessage(MeetingSelectManActivity.MyHandler.MSG_INIT).sendToTarget();
                } else {
                    if (presenter != null) {
                        QBranchUserLoad qBranchUserLoad;
                        // Without the COMMITTE extra, BRANCH department members are requested;
                        // with it, users filtered by COMMITTE. Both requests ask for page 1 with a
                        // limit of 100.
                        if (!getIntent().getBooleanExtra("COMMITTE", false)) {
                            qBranchUserLoad = new QBranchUserLoad.Builder()
                                    .withToken(ToolsUtil.readToken())
                                    .withLimit(100)
                                    .withCurPage(1)
                                    .withDeptTp("BRANCH")
                                    .build();
                            presenter.userLoad(qBranchUserLoad);
                        } else {
                            QUserLoad.Builder builder = new QUserLoad.Builder();
                            builder.withToken(ToolsUtil.readToken());
                            builder.withLimit(100);
                            builder.withCurPage(1);
                            builder.withUserFilterType("COMMITTE");
                            QUserLoad qUserLoad = builder.build();
                            presenter.userLoadUpdate(qUserLoad);
                        }

                    }
                }
            }
        }, 500);
    }

    /**
     * 获取传递的数据，包括当前组织下面的人员数据
     */
    private void initExtraData() {
        Intent intent = getIntent();
        //类型：可选择多个人或单选，默认单选
        TYPE_SELECT = intent.getIntExtra("type_select_key", 0);
        //上次选择的人员
        ManBeanPark manBeanPark = (ManBeanPark) intent.getSerializableExtra("select_man_list_key");
        if (manBeanPark != null && manBeanPark.list != null && manBeanPark.list.size() > 0) {
            // Earlier picks replace the empty default list only when there are some. The list
            // taken from the intent is then changed in place by later taps.
            manSelectedList = manBeanPark.list;
        }
        //组织下的人员数据
        mSourseManBeanPark = (ManBeanPark) intent.getSerializableExtra("sourse_man_list_key");
    }

    private void initView() {
        //标题栏
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setText(getResources().getText(R.string.meeting_select_cancel));
        ivToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setText(getResources().getText(R.string.meeting_select_man_title));
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        //列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMan.setLayoutManager(linearLayoutManager);
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRvMan.setAdapter(mCommonRecyclerViewAdapter);
        // Adds a #F5F5F5 divider of thickness 1.0f between rows, inset by the Rect's left and
        // right values of 15.
        mRvMan.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0f, new Rect(15, 0, 15, 0), "#F5F5F5", false));
        //底部区域
        if (TYPE_SELECT == 1) {
            mTvSelectAll.setVisibility(View.VISIBLE);
        } else {
            mTvSelectAll.setVisibility(View.GONE);
        }
        updateSelectedManNumUI();
    }

    /**
     * 更新界面显示的数据
     */
    private void msgInit() {
        // The count and the bottom bar are refreshed before the rows are rebuilt.
        updataManNumUI();
        List<DataModel> tempLists = new ArrayList<>();
        if (resource_lists != null && resource_lists.size() > 0) {
            for (ManBean manBean : resource_lists) {
                // A loaded person is checked when their user id matches any earlier pick, so a
                // reopened picker shows the previous choices. Unmatched people keep whatever flag
                // they already have.
                for (ManBean manSelectedBean : manSelectedList) {
                    if (manBean.getUserId() == manSelectedBean.getUserId()) {
                        manBean.checked = true;
                    }
                }
                DataModel dataModel = new DataModel.Builder()
                        .type(409)
                        .object(manBean)
                        .builder();
                tempLists.add(dataModel);
            }
        } else {
            // With no people, a single type-1001 row holding the no-data text is shown, and
            // updataManNumUI hides the bottom bar.
            DataModel dataModel = new DataModel.Builder()
                    .type(1001)
                    .object(getString(R.string.str_no_data))
                    .builder();
            tempLists.add(dataModel);
        }
        // The adapter's list is replaced as a whole, so click positions line up with these new
        // rows.
        mCommonRecyclerViewAdapter.setDataList(tempLists);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 显示人员总数
     */
    private void updataManNumUI() {
        if (resource_lists != null && resource_lists.size() > 0) {
            // Twelve loaded people show 组织成员(12人) and reveal the bottom bar; with none, the bar is
            // hidden, which leaves select-all and confirm out of reach.
            mTvManNum.setText("组织成员(" + resource_lists.size() + "人)");
            mRlBottomContainer.setVisibility(View.VISIBLE);
        } else {
            mTvManNum.setText("组织成员(0人)");
            mRlBottomContainer.setVisibility(View.GONE);
        }
    }

    private void doFinish() {
        finish();
    }

    /**
     * The intent carries no extras, so the screen opens in single mode with no earlier picks and
     * loads people through the presenter.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, MeetingSelectManActivity.class);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the new extras, but initExtraData is not run again for them.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound and all pending handler work removed in the same main-thread pass, so
        // a queued MSG_INIT or the delayed load never reaches the cleared views.
        mUnbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        // When LeakCanary's RefWatcher is available, it watches this destroyed activity and
        // reports if it stays reachable.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    private static class MyHandler extends Handler {
        private static final int MSG_UPDATE = 102;
        /**
         * MSG_INIT rebuilds the list, while MSG_UPDATE is accepted and does nothing.
         */
        private static final int MSG_INIT = 101;
        private final WeakReference<MeetingSelectManActivity> mActivity;

        private MyHandler(MeetingSelectManActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has already been collected, the message is dropped.
            MeetingSelectManActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_INIT:
                        activity.msgInit();
                        break;
                    case MSG_UPDATE:
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
