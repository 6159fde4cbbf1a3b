/*
 * Shows a notice's details as a list of typed rows in a RecyclerView. onCreate reads the
 * NOTICEBEAN extra, sets up the toolbar and the list adapter, and creates a NoticeDetailPresenter
 * that is registered as a lifecycle observer. It then asks the presenter for the details, keyed by
 * the notice's lgcSn and the stored token. The presenter answers through the contract:
 * startWaiting and endWaiting toggle the progress bar, showWaring shows a toast, and
 * loadNoticeDetailDataSuccess stores the result and posts MSG_UPDATE. The handler then runs
 * updateData, which rebuilds the rows. The three toolbar-left views finish the activity.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NoticeBean;
import cn.com.brirerel.party.arch.bean.NoticeDetailBean;
import cn.com.brirerel.party.arch.bean.QNoticeDetail;
import cn.com.brirerel.party.arch.contract.NoticeDetailContract;
import cn.com.brirerel.party.arch.presenter.NoticeDetailPresenter;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/notice/detail")
public class NoticeDetailActivity extends NormalBaseActivity implements NoticeDetailContract.View {

    /**
     * The only message what-value handled by MyHandler, where it triggers updateData.
     */
    private static final int MSG_UPDATE = 101;
    private Activity mContext;


    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout mLlToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    private NoticeDetailContract.Presenter mPresenter;

    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;


    private NoticeBean noticeBean;
    /**
     * Created while the activity is instantiated on the main thread, so it uses the main looper
     * and updateData runs there.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Starts non-null, so the no-data row appears only if a null result is delivered.
     */
    private NoticeDetailBean mNoticeDetailBean=new NoticeDetailBean();

    @Override
    public void loadNoticeDetailDataSuccess(NoticeDetailBean mNoticeDetailBean) {
        // Only the field is set here; the UI change waits for the handler, so the adapter is
        // touched on the main thread whatever thread calls in.
        this.mNoticeDetailBean=mNoticeDetailBean;
        handler.obtainMessage(MSG_UPDATE).sendToTarget();

    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }

    @Override
    public void startWaiting() {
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
    public void setPresenter(NoticeDetailContract.Presenter presenter) {

        mPresenter = presenter;
    }

    private static class MyHandler extends Handler {

        /**
         * A weak reference keeps a pending message from holding the activity in memory; once the
         * activity is collected, the message is dropped.
         */
        private final WeakReference<NoticeDetailActivity> mActivity;

        private MyHandler(NoticeDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            NoticeDetailActivity activity = mActivity.get();
            // A message that arrives after the activity was collected is ignored.
            if (activity != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        activity.updateData();
                        break;
                }
            }
        }
    }

    /**
     * Rebuilds the whole list from mNoticeDetailBean: with a bean, five rows of types 427, 428,
     * 1000, 429 and 1000, where the 1000 rows carry 20 and "#FFFFFF"; without one, a single
     * type-1001 row.
     */
    private void updateData() {

        List<DataModel> mDataList = new ArrayList<>();

        if(mNoticeDetailBean!=null){

            // The publisher name from the launching NoticeBean overrides the loaded one only when
            // it is non-empty.
            if(noticeBean!=null&&!TextUtils.isEmpty(noticeBean.getPublName()))
            {
                mNoticeDetailBean.setPublName(noticeBean.getPublName());
            }




            DataModel dataModel1 = new DataModel.Builder().type(427).object(mNoticeDetailBean).builder();
            DataModel dataModel2 = new DataModel.Builder().type(428).object(mNoticeDetailBean).builder();


            DataModel dataModel3 = new DataModel.Builder().type(1000).object(20).extra("#FFFFFF").builder();

            DataModel dataModel4 = new DataModel.Builder().type(429).object(mNoticeDetailBean).builder();

            DataModel dataModel5 = new DataModel.Builder().type(1000).object(20).extra("#FFFFFF").builder();

            mDataList.add(dataModel1);
            mDataList.add(dataModel2);
            mDataList.add(dataModel3);
            mDataList.add(dataModel4);
            mDataList.add(dataModel5);
        }else{
            // Without a detail bean, the list shows only the str_no_data text.
            DataModel dataModel1 = new DataModel.Builder().type(1001).object(mContext.getString(R.string.str_no_data)).builder();


            mDataList.add(dataModel1);
        }

        // Replaces the adapter's full list and redraws every row instead of diffing.
        mCommonRecyclerViewAdapter.setDataList(mDataList);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * All three toolbar-left views share this handler and lead to the same finish.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_left, R.id.ll_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.ll_toolbar_left:
            case R.id.tv_toolbar_left:
                doFinish();
                break;

        }
    }

    private void doFinish() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the bindings look up the views in it.
        setContentView(R.layout.activity_notice_detail);
        mContext = this;
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        getExtraData();
        // The adapter must exist before the presenter is created and asked for data, since
        // updateData uses it once a result arrives.
        initView();
        mPresenter = new NoticeDetailPresenter(this);
        // Registering the presenter lets it receive this activity's lifecycle events.
        getLifecycle().addObserver(mPresenter);

        initData();


    }

    private void getExtraData() {

        // A missing extra leaves noticeBean null, so initData sends no request and the list stays
        // empty.
        noticeBean = (NoticeBean) getIntent().getSerializableExtra("NOTICEBEAN");


    }

    private void initView() {

        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setText(R.string.str_notice_detail);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);
    }


    private void initData() {

        // Both the presenter and the notice are needed, because the request key comes from the
        // notice's lgcSn.
        if (mPresenter != null && noticeBean != null) {
            QNoticeDetail qNoticeDetail = new QNoticeDetail.Builder()
                    .withLgcSn(noticeBean.getLgcSn())
                    .withToken(ToolsUtil.readToken())
                    .build();

            mPresenter.loadNoticeDetailData(qNoticeDetail);

        }
    }


    @Override
    protected void onDestroy() {

        AppManager.getAppManager().finishActivity(this);
        // A null watcher skips the check; otherwise the destroyed activity is reported if it stays
        // reachable.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }
}
