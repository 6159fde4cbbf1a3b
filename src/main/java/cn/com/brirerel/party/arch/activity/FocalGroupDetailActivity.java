/*
 * Shows one central-group study record, identified by the "LGCSN" intent extra, as a list with a
 * detail card followed by one row per attached photo. Each onResume asks the presenter for the
 * record; the presenter reports back through onGetFocalGroupDetailFinished, which stores the
 * record and posts MSG_UPDATE to a handler that holds the activity only weakly, and updateData
 * then rebuilds the adapter's rows. Tapping a photo row opens a read-only preview, and the modify
 * button routes to the create screen with the loaded record. onCreate must read the extra and
 * build the adapter before any update can arrive.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.MeetingPicItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.FocalGroupBeanPark;
import cn.com.brirerel.party.arch.bean.FocalGroupDetailBean;
import cn.com.brirerel.party.arch.bean.QFocalGroupDetail;
import cn.com.brirerel.party.arch.contract.FocalGroupContract;
import cn.com.brirerel.party.arch.presenter.FocalGroupPresenter;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

@Route(path = "/ui/focal/group/detail")
public class FocalGroupDetailActivity extends NormalBaseActivity implements FocalGroupContract.View {

    private Activity mContext;
    private Unbinder mUnbinder;
    /**
     * What value of the only message the handler acts on, asking it to refresh the list from
     * focalGroupDetailBean.
     */
    private static final int MSG_UPDATE = 101;
    /**
     * Created during field setup, so it is tied to the looper of the thread that builds the
     * activity, which for an activity is the main thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Record key read from the intent; when it is null or empty initData sends no request.
     */
    String lgcSn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /*实例化Presenter*/
    FocalGroupContract.Presenter presenter;
    /**
     * Most recent record from the presenter; null until the first callback, and read by
     * updateData, lookPhoto and the modify button.
     */
    FocalGroupDetailBean focalGroupDetailBean;

    private CommonRecyclerViewAdapter picsAdapter; //照片adapter
    private MyItemClickListener picsItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Row 0 is the detail card; the photos follow it.
            if (position > 0) {
                // With two rows before it, a tap at position 3 asks for photo index 2.
                lookPhoto(position - 1);
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };
    /**
     * Reused buffer of full photo URLs, refilled on every preview.
     */
    private ArrayList<String> photos = new ArrayList<>();
    @Override
    public void onGetFocalGroupsFinished(FocalGroupBeanPark focalGroupBeans) {
       // This screen only requests a single record, so a list result is unexpected and is only
       // logged.
       LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));

    }

    @Override
    public void onGetFocalGroupDetailFinished(FocalGroupDetailBean focalGroupDetailBean) {
        this.focalGroupDetailBean = focalGroupDetailBean;
        // The refresh is queued rather than run here, so updateData runs on the handler's looper
        // after this callback returns.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void deleteFocalGroupSuccess(String success) {

    }

    @Override
    public void saveFocalGroupSuccess(String success) {

    }

    @Override
    public void onUploadFocalGroupFinished(String lgcSn) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void showWaring(String warning) {
        // The application context is passed so the toast holds no reference to this activity.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), warning);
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
    public void setPresenter(Object presenter) {
        // Throws ClassCastException when given anything that is not a
        // FocalGroupContract.Presenter.
        this.presenter = (FocalGroupContract.Presenter) presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focal_group_detail);
        mContext = this;
        ARouter.getInstance().inject(this);
        // Binding has to follow setContentView, because the binder searches the decor view for
        // required ids.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        getExtraData();
        // Built after getExtraData, replacing any presenter passed earlier through setPresenter.
        presenter = new FocalGroupPresenter(this);/*初始化Presenter*/
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
        initCommonUI();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The record is fetched on every resume, so coming back from the edit screen shows the
        // saved changes.
        initData();
    }

    /**
     * 拉取数据
     */
    private void initData() {
        if (presenter != null && !TextUtils.isEmpty(lgcSn)) {
            QFocalGroupDetail qFocalGroupDetail =  new QFocalGroupDetail.Builder().withLgcSn(lgcSn).withToken(ToolsUtil.readToken()).build();
            presenter.getFocalGroupDetail(qFocalGroupDetail);
        }
    }

    private void getExtraData() {
        lgcSn = getIntent().getStringExtra("LGCSN");
    }

    @Override
    protected void onDestroy() {
        // Views are released first and any queued MSG_UPDATE is removed right after; both run on
        // the main thread, so no refresh can reach updateData with nulled views.
        mUnbinder.unbind();
        myHandler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        // When a RefWatcher is available, the destroyed activity is handed to it for leak
        // watching.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    /**
     * dynamicUI
     */
    private void initCommonUI() {
        tvToolbarTitle.setText("中心组学习详情");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvConfirm.setText(R.string.str_modify);
        DataPermissionTools.permission_committee_func(tvConfirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityOptionsCompat options = Tools.createOptions(mContext);
                // Sends whatever record is loaded, which is still null if the modify button is
                // tapped before the first response.
                ARouter.getInstance().build("/ui/focal/group/create")
                        .withSerializable("FOCAL_GROUP_DETAIL_BEAN", focalGroupDetailBean)
                        .withOptionsCompat(options)
                        .navigation();
            }
        });

        LinearLayoutManager manager_pic = new LinearLayoutManager(mContext);
        manager_pic.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager_pic);

        //加间隔
        recyclerView.addItemDecoration(new MeetingPicItemDecoration(mContext));
        picsAdapter = new CommonRecyclerViewAdapter(mContext);
        picsAdapter.setOnItemClickListener(picsItemClickListener);
        recyclerView.setAdapter(picsAdapter);
    }

    /**
     * 预览照片
     *
     * @param index
     */
    private void lookPhoto(int index) {
        // The URL list is rebuilt from the record each time, so it always matches the current
        // attachments.
        photos.clear();
        int currentIndex = 0;
        if (focalGroupDetailBean != null && focalGroupDetailBean.getAttach().size() > 0) {
            for (int i = 0; i < focalGroupDetailBean.getAttach().size(); i++) {
                AttachBean bean = focalGroupDetailBean.getAttach().get(i);
                photos.add(GreenDaoTools.getHttpPrefix() + bean.getAtchPath());
                // currentIndex ends equal to index only when index is in range: with three
                // attachments, index 1 opens photo 1, while index 5 leaves it at 0.
                if (index == i) {
                    currentIndex = i;
                }
            }
        }

        // The delete button is hidden, so the preview only views photos and cannot remove them.
        PhotoPreview.builder().
                setPhotos(photos).
                setCurrentItem(currentIndex).
                setShowDeleteButton(false).
                start(FocalGroupDetailActivity.this, 666);
    }

    /**
     * A static class with a weak reference, so messages waiting in the queue do not keep a
     * finished activity alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<FocalGroupDetailActivity> mActivity;

        private MyHandler(FocalGroupDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FocalGroupDetailActivity detailActivity = mActivity.get();
            // A null here means the activity has already been collected, and the message is
            // dropped.
            if (detailActivity != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        detailActivity.updateData();
                        break;
                }
            }
        }
    }

    /**
     * 更新数据
     */
    private void updateData(){
        tvConfirm.setVisibility(View.GONE);
        DataPermissionTools.permission_committee_func(tvConfirm);
        if (focalGroupDetailBean == null) {
            return;
        }
        // Row order matches the click offset above: with two attachments the list is type 333,
        // then 332, 332, giving three rows.
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel.Builder().type(333).object(focalGroupDetailBean).builder()); //中心组学习详情
        if (focalGroupDetailBean.getAttach() != null) {
            for (AttachBean bean : focalGroupDetailBean.getAttach()) { //图片
                list.add(new DataModel.Builder().type(332).object(bean).builder());
            }
        }
        // The whole list is replaced and redrawn, so stale photo rows from an earlier load
        // disappear.
        picsAdapter.setDataList(list);
        picsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_toolbar_left)
    public void onViewClicked(View view) {
        // Only the toolbar back area is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }
}
