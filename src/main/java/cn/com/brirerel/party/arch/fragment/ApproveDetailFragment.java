/*
 * Shows the detail of one approval item. The query bean passed in the arguments supplies an id,
 * and initData asks the presenter, after a 200 ms delay on a main-looper handler, to load the
 * detail for it. The presenter answers through onApproveDetialFinished, which stores the result
 * and posts MSG_UPDATE; the handler then calls updateData, which builds two list rows from that
 * bean and hands them to the recycler adapter. The view is inflated once and reused, rebound with
 * ButterKnife in each initViews and unbound in onDestroyView, and pulling to refresh repeats the
 * same load path.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.ApproveDetialBean;
import cn.com.brirerel.party.arch.bean.ApproveQueryBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.contract.ApproveDetailContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.ApproveDetailPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ApproveDetailFragment extends LazyFragment<InfoEntity> implements ApproveDetailContract.View {
    /**
     * Inflated layout, kept across view re-creation so initViews inflates only once per fragment
     * instance.
     */
    private View root;
    private ApproveDetailContract.Presenter presenter;
    /**
     * Set in onAttach and cleared in onDetach; the back button, the layout manager and the adapter
     * use it, so those paths assume the fragment is attached.
     */
    private Activity activity;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private DividerItemDecoration decoration;

    /**
     * The only message code the handler acts on; it triggers updateData on the main looper.
     */
    public static final int MSG_UPDATE = 0x100;
    MyHandler myHandler;

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;

    /**
     * Read from the "APPROVEQUERY" argument in onCreate; if it stays null, initData's runnable
     * loads nothing.
     */
    ApproveQueryBean approveQueryBean;
    /**
     * Latest result from the presenter; updateData puts this same object into both list rows.
     */
    ApproveDetialBean approveDetialBean;
    Unbinder unbinder;

    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;

    @Override
    public void setPresenter(ApproveDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces the whole adapter list with two rows of view types 250 and 251, both wrapping
     * approveDetialBean, then redraws every row. It is called only from the handler, so it runs on
     * the main looper after a result arrives.
     */
    private void updateData() {
        List<DataModel> mDataList = new ArrayList<>();
        mDataList.add(new DataModel.Builder().type(250).object(approveDetialBean).builder());
        mDataList.add(new DataModel.Builder().type(251).object(approveDetialBean).builder());

        commonRecyclerViewAdapter.setDataList(mDataList);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            approveQueryBean = (ApproveQueryBean) bundle.getSerializable("APPROVEQUERY");
        }
        // The handler needs a context here; onCreate runs after onAttach, so getContext is already
        // set.
        myHandler = new MyHandler(this);
        presenter = new ApproveDetailPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void refreshData(InfoEntity data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, progressBar included, which is why startWaiting and endWaiting
        // check it for null.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_approve_detail, container, false);
        }
        // Binding runs every time the view is created, even when root is reused, to pair with the
        // unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.news_doc_approve);

        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activity is non-null only while the fragment is attached.
                activity.finish();
            }
        });

        tvToolbarLeft.setVisibility(View.VISIBLE);

        progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refreshLayout);
        // Order matters: the refresh layout must be found before initRefreshLayout uses it, and
        // root must be set before initCommonUI looks up the list.
        initRefreshLayout();
        initCommonUI();
        return root;
    }

    private void initCommonUI() {
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        mRecyclerView.setAdapter(commonRecyclerViewAdapter);

        // 点击事件
        commonRecyclerViewAdapter.setOnItemClickListener(null);
        // Both click hooks are inert here: the item listener is set to null and this callback does
        // nothing, so this fragment reacts to no row taps.
        commonRecyclerViewAdapter.setOnClickCallback(new OnClickCallback() {
            @Override
            public void onClick(int position, int type) {

            }
        });

        Rect marge = new Rect(15, 0, 15, 0);
        // Because root is reused, this can be the same RecyclerView as before; removing the
        // earlier decoration keeps dividers from stacking when the view is created again.
        if (decoration != null) {
            mRecyclerView.removeItemDecoration(decoration);
        }
        decoration = new DividerItemDecoration(activity, 1, 10.0F, marge, "#F5F5F5", false);
        mRecyclerView.addItemDecoration(decoration);
    }


    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        // Distance the user must pull, in pixels, before a refresh fires.
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped at once rather than when data arrives; the reload itself
            // takes the same delayed path as the first load.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts only once the view exists, so the adapter is already created when
        // MSG_UPDATE later reaches updateData.
        initData();
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    protected void initData() {
        // Both null checks run when the runnable fires on the main looper, 200 ms later, not at
        // the moment initData is called.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (approveQueryBean != null && presenter != null) {
                    presenter.approveDetialLoad(approveQueryBean.id);
                }
            }
        }, 200L);
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    /**
     * Stores the query bean under "APPROVEQUERY", the key onCreate reads back; fragment arguments
     * survive re-creation by the system.
     */
    public static ApproveDetailFragment newInstance(ApproveQueryBean approveQueryBean) {
        ApproveDetailFragment fragment = new ApproveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("APPROVEQUERY", approveQueryBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onApproveDetialFinished(ApproveDetialBean approveDetialBean) {
        this.approveDetialBean = approveDetialBean;
        // Posting MSG_UPDATE instead of calling updateData directly makes the list update run on
        // the main looper, whichever thread delivers the result.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String msg) {
        endWaiting();
        // Hides the progress bar first; the toast uses the application context, so it does not
        // need this fragment to be attached.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }

    @Override
    public void startWaiting() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void endWaiting() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Static with a weak reference so that messages queued on it do not keep the fragment alive;
     * once the fragment is collected, those messages are ignored.
     */
    static class MyHandler extends Handler {
        WeakReference<ApproveDetailFragment> mWeakFragment;

        MyHandler(ApproveDetailFragment fragment) {
            // Bound to the main looper of the fragment's context; requireNonNull throws if the
            // fragment is not attached when the handler is built.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApproveDetailFragment gf = mWeakFragment.get();
            if (gf != null) {
                if (msg.what == ApproveDetailFragment.MSG_UPDATE) {
                    gf.updateData();
                }
            }
        }
    }
}
