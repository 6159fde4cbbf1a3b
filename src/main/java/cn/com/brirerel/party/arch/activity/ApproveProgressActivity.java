/*
 * Shows the approval progress of a news item or courseware item as a list. It reads the item beans
 * from the launching intent and asks an ApproveDetailPresenter to load approval details for the
 * item's lgcSn after a short delay. The presenter reports back through onApproveDetialFinished,
 * which stores and sorts the result and posts MSG_UPDATE to a handler. The handler calls
 * updateData, which rebuilds the adapter's rows as one header row followed by flow nodes and their
 * sub-nodes. Pull-to-refresh and pressing the toolbar back controls repeat the load or finish the
 * screen.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import cn.com.brirerel.party.arch.bean.ApproveDetialBean;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.contract.ApproveDetailContract;
import cn.com.brirerel.party.arch.presenter.ApproveDetailPresenter;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen through this path.
 */
@Route(path = "/ui/approve/progress")
public class ApproveProgressActivity extends NormalBaseActivity implements ApproveDetailContract.View{
	@BindView(R.id.iv_toolbar_left)
	ImageView ivToolbarLeft;
	@BindView(R.id.tv_toolbar_left)
	TextView tvToolbarLeft;
	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.ll_toolbar_left)
	LinearLayout llToolbarLeft;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.refreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.progress_bar)
	ProgressBar progressBar;

	/**
	 * Toolbar title from the "title" extra; when it is empty, the approveprogress string resource
	 * is used instead.
	 */
	private String title;
	/**
	 * Value of the "STATE" extra, passed to the header row unchanged.
	 */
	private String publStcd;
	private NewsBean newsBean;
	private CourseWareDetailBean courseWareDetailBean;
	/**
	 * Latest result from the presenter; it stays null until the first load finishes, and until
	 * then updateData builds only the header row.
	 */
	private ApproveDetialBean approveDetialBean;

	private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
	private Context mContext;

	/**
	 * Created in onCreate and replaceable through setPresenter; the delayed load checks it for
	 * null before using it.
	 */
	ApproveDetailContract.Presenter presenter;

	@Override
	public void onApproveDetialFinished(ApproveDetialBean result){
		approveDetialBean = result;
		// The result is sorted before the update message is posted, so updateData reads the nodes
		// in sorted order.
		approveDetialBean.sort();

		// Rows are rebuilt through myHandler, on the thread whose looper it was created with in
		// onCreate, and not directly inside this callback.
		myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
	}

	@Override
	public void showWaring(String errorContent){
		ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), errorContent);
	}

	@Override
	public void startWaiting(){
		// Guards against a null progressBar field so that a callback arriving without a bound view
		// does not throw.
		if (progressBar != null){
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void endWaiting(){
		if (progressBar != null){
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Groups the data the header row (type 250) needs into one object, because a DataModel carries
	 * a single object.
	 */
	public static class DateHolder{
		public NewsBean newsBean;
		public CourseWareDetailBean courseWareDetailBean;
		public ApproveDetialBean approveDetialBean;
		public String publStcd;

		private DateHolder(Builder builder){
			newsBean = builder.newsBean;
			courseWareDetailBean = builder.courseWareDetailBean;
			approveDetialBean = builder.approveDetialBean;
			publStcd = builder.publStcd;
		}

		public static final class Builder{
			private NewsBean newsBean;
			private CourseWareDetailBean courseWareDetailBean;
			private ApproveDetialBean approveDetialBean;
			private String publStcd;

			public Builder withNewsBean(NewsBean val){
				newsBean = val;
				return this;
			}
			public Builder withCourseWareDetailBean(CourseWareDetailBean val){
				courseWareDetailBean = val;
				return this;
			}
			public Builder withApproveDetialBean(ApproveDetialBean val){
				approveDetialBean = val;
				return this;
			}
			public Builder withPublStcd(String val){
				publStcd = val;
				return this;
			}

			public DateHolder build(){
				return new DateHolder(this);
			}
		}
	}

	private MyItemClickListener listener = new MyItemClickListener(){
		@Override
		public void onItemClick(View v, int position){

		}

		@Override
		public void onItemLongClick(View v, int position){

		}
	};

	/**
	 * Static and holding only a weak reference, so pending messages and the delayed load do not
	 * keep a closed activity reachable.
	 */
	private static class MyHandler extends Handler{
		private final WeakReference<ApproveProgressActivity> mActivity;

		private MyHandler(ApproveProgressActivity activity){
			mActivity = new WeakReference<ApproveProgressActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			final ApproveProgressActivity activity = mActivity.get();
			// Only MSG_UPDATE is handled, and only while the activity is still reachable;
			// otherwise the message is dropped.
			if (activity != null && msg.what == MSG_UPDATE){
				activity.updateData();
			}
		}
	}

	SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener(){
		@Override
		public void onRefresh(){
			// The swipe spinner is hidden at once; progress during the reload is shown through
			// startWaiting and endWaiting instead.
			mSwipeRefreshLayout.setRefreshing(false);
			initData();
		}
	};

	private MyHandler myHandler;
	public static int MSG_UPDATE = 0x100;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_approve_progress);
		ButterKnife.bind(this);
		// Must exist before initData runs, because initData posts its delayed load on this
		// handler.
		myHandler = new MyHandler(this);
		// Must run before initView, which reads title, and before initData, which derives the
		// lgcSn from the beans read here.
		getExtraData();
		AppManager.getAppManager().addActivity(this);
		StatusBarUtil3.setTranslucentAndAssistActivity(this);
		initView();
		initRefreshLayout();
		initCommonUI();
		presenter = new ApproveDetailPresenter(this);
		
		// Registers the presenter to receive this activity's lifecycle events.
		getLifecycle().addObserver(presenter);
		
		initData();
	}


	private void initCommonUI(){
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);

		commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
		mRecyclerView.setAdapter(commonRecyclerViewAdapter);

		commonRecyclerViewAdapter.setOnItemClickListener(listener);
		commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback(){
			@Override
			public void onResultBack(int protocal, Object object){
			// Protocol 900 from the adapter scrolls the list back to its first row; other codes
			// are ignored.
			switch (protocal){
				// back to top
				case 900:
					mRecyclerView.scrollToPosition(0);
						break;
					default:
						break;
				}
			}
		});
	}

	private void initRefreshLayout(){
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
		// The pull distance, in pixels, needed to start a refresh.
		mSwipeRefreshLayout.setDistanceToTriggerSync(100);
		mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
		mSwipeRefreshLayout.setEnabled(true);
		mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);

		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
	}

	/**
	 * Waits 200 ms, then requests approval details. It runs both at creation and on each
	 * pull-to-refresh.
	 */
	protected void initData(){
			myHandler.postDelayed(new Runnable(){
				@Override
				public void run(){
					if (presenter != null){
						presenter.approveDetialLoad(genLgcSn());
					}
				}
			}, 200);
	}

	/**
	 * The news bean's lgcSn is used first, then the courseware bean's, then an empty string. For
	 * example, a NewsBean whose lgcSn is empty together with a CourseWareDetailBean whose lgcSn is
	 * "A1" gives "A1".
	 */
	private String genLgcSn(){
		if ((newsBean != null) && !TextUtils.isEmpty(newsBean.getLgcSn())){
			return newsBean.getLgcSn();
		}else if ((courseWareDetailBean != null) && !TextUtils.isEmpty(courseWareDetailBean.getLgcSn())){
			return courseWareDetailBean.getLgcSn();
		}
		return "";
	}

	private void getExtraData(){
		Intent intent = getIntent();
		publStcd = intent.getStringExtra("STATE");
		title = intent.getStringExtra("title");
		// Either bean is null when its extra is absent, and genLgcSn handles that case.
		newsBean = (NewsBean) intent.getSerializableExtra("NEWSBEAN");
		courseWareDetailBean = (CourseWareDetailBean) intent.getSerializableExtra("COURSEWAREDETAILBEAN");
	}

	private void initView(){

		if (!TextUtils.isEmpty(title)){
			tvToolbarTitle.setText(title);
		}else{
			tvToolbarTitle.setText(R.string.approveprogress);
		}
		tvToolbarTitle.setVisibility(View.VISIBLE);

		ivToolbarLeft.setVisibility(View.VISIBLE);
		ivToolbarLeft.setImageResource(R.drawable.ic_back);

		tvToolbarLeft.setVisibility(View.VISIBLE);
	}

	/**
	 * Example: two flow nodes, where the first has two multi-nodes, give the row types 250, 252,
	 * 253, 253, 252. The first node is marked first and the second is marked end. A single node is
	 * marked both first and end.
	 */
	private void updateData(){
		List<DataModel> dataList = new ArrayList<>();
		// header item, then one origin item per flow node followed by its multi-node progress items
		dataList.add(new DataModel.Builder().type(250)
				.object(new DateHolder.Builder()
						.withNewsBean(newsBean)
						.withCourseWareDetailBean(courseWareDetailBean)
						.withApproveDetialBean(approveDetialBean)
						.withPublStcd(publStcd)
						.build()
				).builder());


		if ((approveDetialBean != null)
				&& (approveDetialBean.getFlowNodeEntityList() != null)
				&& (approveDetialBean.getFlowNodeEntityList().size() > 0)
				){
			for (int i = 0; i < approveDetialBean.getFlowNodeEntityList().size(); i++){
				ApproveDetialBean.FlowNodeEntityListBean flowNodeEntityListBean = approveDetialBean.getFlowNodeEntityList().get(i);
				// These flags are written onto the result's own node objects, so each rebuild sets
				// them again from the current list positions.
				flowNodeEntityListBean.setFirst(i == 0);
				flowNodeEntityListBean.setEnd(i == approveDetialBean.getFlowNodeEntityList().size() - 1);
				dataList.add(new DataModel.Builder().type(252).object(flowNodeEntityListBean).builder());

				if ((flowNodeEntityListBean.getFlowMultiNodeEntityList() != null) && (flowNodeEntityListBean.getFlowMultiNodeEntityList().size() > 0)){
					for (ApproveDetialBean.FlowNodeEntityListBean entityListBean : flowNodeEntityListBean.getFlowMultiNodeEntityList()){
						dataList.add(new DataModel.Builder().type(253)
								.object(entityListBean).builder());
					}
				}
			}
		}

		// The whole list is replaced, and the full change notification redraws every row.
		commonRecyclerViewAdapter.setDataList(dataList);
		commonRecyclerViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void setPresenter(ApproveDetailContract.Presenter presenter){
		this.presenter = presenter;
	}

	/**
	 * All three back controls close the screen.
	 */
	@OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_left, R.id.ll_toolbar_left})
	public void onViewClicked(View view){
		switch (view.getId()){
			case R.id.iv_toolbar_left:
			case R.id.ll_toolbar_left:
			case R.id.tv_toolbar_left:
				finish();
				break;
			default:
				break;
		}
	}
}
