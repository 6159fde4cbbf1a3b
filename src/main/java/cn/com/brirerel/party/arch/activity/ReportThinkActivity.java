/*
 * Shows a paged, pull-to-refresh list of think reports that can be opened in a read-only browse
 * mode. onResume resets to page one and asks the presenter for 20 items after a 200 ms delay, and
 * further pages are requested by the endless scroll listener. Presenter callbacks append results
 * to resource_list and post MSG_UPDATE, and the weakly held handler then rebuilds the adapter's
 * DataModel list from it. A confirmed delete records the row in position, and
 * deleteThinkReportSuccess removes that index from both resource_list and the adapter, so the two
 * lists must stay index-aligned.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.QDelThinkReport;
import cn.com.brirerel.party.arch.bean.QThinkReport;
import cn.com.brirerel.party.arch.bean.ThinkReport;
import cn.com.brirerel.party.arch.bean.ThinkReportPark;
import cn.com.brirerel.party.arch.contract.ThinkReportContract;
import cn.com.brirerel.party.arch.presenter.ThinkReportPresenter;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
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

/**
 * Reached through the router path below; callers pass business_mode and dept_id extras, and
 * browse_mode hides the add button and, when dept_id is non-empty, makes list requests carry that
 * department id.
 */
@Route(path = "/ui/think_report")
public class ReportThinkActivity extends NormalBaseActivity implements ThinkReportContract.View
{
	@BindView(R.id.ll_toolbar_left)
	LinearLayout llToolbarLeft;


	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.iv_toolbar_left)
	ImageView ivToolbarLeft;
	@BindView(R.id.tv_toolbar_left)
	TextView tvToolbarLeft;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.refreshLayout)
	SwipeRefreshLayout mRefreshLayout;

	@BindView(R.id.progress_bar)
	ProgressBar progressBar;

	@BindView(R.id.fab_add)
	FloatingActionButton fabAdd;

	private static final int MSG_UPDATE = 101;      //更新数据
	private Unbinder mUnbinder;
	/**
	 * Created during field initialisation on the thread that constructs the activity, so work
	 * posted through it, including updateData, runs on that main thread.
	 */
	private MyHandler handler = new MyHandler(this);
	private Context mContext;
	/**
	 * Holds the loaded reports in arrival order; updateData maps it one-to-one onto adapter items,
	 * and the delete path indexes into it with position.
	 */
	private ArrayList<ThinkReport> resource_list = new ArrayList<>();

	private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;

	private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
	private ThinkReportContract.Presenter mPresenter;
	private String business_mode;
	/**
	 * Adapter index of the row chosen for deletion, set in the result callback before the
	 * confirmation dialog opens; -1 until a delete is first requested.
	 */
	private int position = -1;
	/**
	 * Sent with list requests only in browse mode, and always forwarded to the detail screen.
	 */
	private String deptId;

	/**
	 * Order matters: binding must follow setContentView, extras must be read before the fab
	 * visibility check, and initViews must create the scroll listener before onResume's initData
	 * uses it.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_think);
		mContext = this;
		mUnbinder = ButterKnife.bind(this);
		AppManager.getAppManager().addActivity(this);
		StatusBarUtil3.setTranslucentAndAssistActivity(this);  //顶部状态栏混合模式
		tvToolbarTitle.setText(R.string.reports);
		tvToolbarTitle.setVisibility(View.VISIBLE);
		ivToolbarLeft.setVisibility(View.VISIBLE);
		tvToolbarLeft.setVisibility(View.VISIBLE);
		getExtraData();              //获取页面间传递的数据
		initPresenter();             //绑定主持人和监听器
		initViews();                 //初始化视图
		initRefreshLayout();         //初始化刷新控件
		if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode"))
		{
			fabAdd.hide();
		} else
		{
			fabAdd.show();
		}

	}


	private void getExtraData()
	{
		business_mode = getIntent().getStringExtra("business_mode");
		deptId = getIntent().getStringExtra("dept_id");


	}

	private void initPresenter()
	{
		mPresenter = new ThinkReportPresenter(this);
		// Registering the presenter as a lifecycle observer lets it receive this activity's
		// lifecycle events.
		getLifecycle().addObserver(mPresenter);
	}


	/**
	 * Unbinds the views first, then removes the activity from AppManager and, if a RefWatcher is
	 * available, asks it to check that this activity gets collected.
	 */
	@Override
	protected void onDestroy() {
		mUnbinder.unbind();
		AppManager.getAppManager().finishActivity(this);
		RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
		if (refWatcher != null)
		{
			refWatcher.watch(this);
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from page one on every resume, so returning from the create or detail screen
		// shows current data.
		initData();
	}

	private void initRefreshLayout() {
		mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
		mRefreshLayout.setDistanceToTriggerSync(100);
		mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
		mRefreshLayout.setEnabled(true);
		mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
		mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
	}


	private void initData() {
		// Resets the listener's page counter and empties resource_list, then requests that page
		// with a fixed page size of 20.
		mEndlessRecyclerOnScrollListener.resetCurrentPage();
		resource_list.clear();
		getData(mEndlessRecyclerOnScrollListener.currentPage, 20);
	}

	private void initViews() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
		mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
		mCommonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback()
		{
			@Override
			public void onResultBack(int result, Object object)
			{
				// Result 924 is the adapter's delete request; object is the row's adapter
				// position, stored in position so the success callback removes the same row.
				switch (result)
				{
					// 删除列表项
					case 924:
						position = (int) object;
						DataModel nModel = (DataModel) mCommonRecyclerViewAdapter.getDataList().get(position);
						ThinkReport thinkReport = (ThinkReport) nModel.object;
						deleteThinkReport(thinkReport);
						break;
				}
			}
		});
		mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);
		mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1, new Rect(15, 0, 15, 0), "#F5F5F5", true));
		// Subclassed inline so paging drives both the loading footer and the next presenter
		// request.
		mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager, mContext, mRecyclerView, true) {
			@Override
			public void onLoadMore(int currentPage, int pageSize) {

				// Adapter changes are posted to the RecyclerView so they run after the current
				// scroll callback returns instead of modifying the adapter during it.
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						mCommonRecyclerViewAdapter.addLoading();
					}
				});
				// Requests the page the listener asks for with its page size; the result comes
				// back through getThinkReportSuccess.
				getData(currentPage, pageSize);
			}

			@Override
			public void onLoadFinished(boolean addFoot) {
				// Always removes the loading row; the all-loaded footer is added only when addFoot
				// is true.
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						mCommonRecyclerViewAdapter.removeLoading();
						if (addFoot) {
							mCommonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
						}
					}
				});
			}

			// On a paging error only the loading row is removed, leaving the items already shown
			// in place.
			@Override
			public void onLoadMoreError(String msg) {
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						mCommonRecyclerViewAdapter.removeLoading();
					}
				});
			}
		};
		mEndlessRecyclerOnScrollListener.displayPage = false;
		mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);

	}

	private SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// The swipe spinner is hidden immediately; loading progress is shown through
			// startWaiting and endWaiting instead, and initData reloads page one.
			mRefreshLayout.setRefreshing(false);
			initData();
		}
	};



	/**
	 * Asks for confirmation, and only the positive button sends a delete request for this single
	 * report; the negative button just closes the dialog.
	 */
	private void deleteThinkReport(ThinkReport thinkReport)
	{
		new AlertDialog.Builder(mContext).setTitle("提醒").setMessage("是否取消思想汇报'" + thinkReport.getTitle() + "'")
				.setPositiveButton(mContext.getString(R.string.positive_button), (dialog1, which) -> {
					String lgcSn = thinkReport.getLgcSn();
					List<String> lgcSns = new ArrayList<>();
					lgcSns.add(lgcSn);
					// The request carries the stored token and a one-element lgcSns list holding
					// this report's lgcSn.
					QDelThinkReport report = new QDelThinkReport.Builder().withToken(ToolsUtil.readToken()).withLgcSns(lgcSns).build();
					mPresenter.deleteThinkReport(report);
					dialog1.dismiss();
				}).setNegativeButton(mContext.getString(R.string.negative_button), (dialog12, which) -> dialog12.dismiss()).create().show();


	}

	private void getData(int currentPage, int pageSize)
	{
		// Each request is delayed 200 ms through the handler; the query is built inside the
		// runnable, so business_mode and deptId are read when it runs, not when it is scheduled.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				QThinkReport report = new QThinkReport();
				report.setCurPage(currentPage);
				report.setLimit(pageSize);
				// The department is sent only in browse mode and only when deptId is non-empty;
				// otherwise the query carries no dept id.
				if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode") && !TextUtils.isEmpty(deptId))
				{
					report.setDeptId(deptId);
				}
				mPresenter.getThinkReport(report);
			}
		}, 200);
	}

	@Override
	public void getThinkReportSuccess(ThinkReportPark thinkReportPark)
	{
		// Gives the scroll listener the server's total count so it can tell when no more pages
		// remain.
		mEndlessRecyclerOnScrollListener.setAllItemCount(thinkReportPark.getTotalCount());
		// A first page replaces any existing rows, so page one never stacks on earlier results;
		// later pages are appended.
		if (thinkReportPark.getCurrPage() == 1)
		{
			resource_list.clear();
		}
		resource_list.addAll(thinkReportPark.getList());
		// The adapter is rebuilt from resource_list through MSG_UPDATE on the handler rather than
		// directly here.
		handler.obtainMessage(MSG_UPDATE).sendToTarget();
	}

	@Override
	public void deleteThinkReportSuccess(String msg)
	{

		// Removes the row at position from resource_list and from the adapter list, which relies
		// on both lists holding the same report at that index.
		resource_list.remove(position);
		mCommonRecyclerViewAdapter.getDataList().remove(position);
		mCommonRecyclerViewAdapter.notifyItemRemoved(position);
		// Rebinds the rows that shifted up. Example: with 5 rows, deleting position 1 leaves 4, so
		// the range starts at 1 and covers 4 - 1 = 3 rows, indices 1 to 3.
		mCommonRecyclerViewAdapter.notifyItemRangeChanged(position, resource_list.size() - position);
		ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
	}

	private MyItemClickListener myItemClickListener = new MyItemClickListener() {
		@Override
		public void onItemClick(View view, int position) {
			// Only type 883 rows, the report rows built by updateData, open the detail screen; the
			// no-data row is ignored, as is a report row whose object is null.
			DataModel model = (DataModel) mCommonRecyclerViewAdapter.getDataList().get(position);
			// 思想汇报列表项
			if (model.type == 883)
			{
				ThinkReport report = (ThinkReport) model.object;
				if (report == null)
				{
					return;
				}
				// The detail screen receives the report's lgcSn plus the same business_mode and
				// dept_id extras this screen was opened with.
				ARouter.getInstance().build("/ui/think_report_detail")
						.withString("LGCSN", report.getLgcSn())
						.withString("business_mode", business_mode)
						.withString("dept_id",deptId)
						.navigation();
			}
		}

		@Override
		public void onItemLongClick(View view, int position) {
		}
	};

	/**
	 * Builds a fresh list each time: one type 883 item per report, tagged browse_mode in browse
	 * mode, or a single type 1001 item with the no-data text when resource_list is empty; the
	 * whole adapter is then redrawn.
	 */
	private void updateData() {
		List<DataModel> dataList = new ArrayList<>();
		if (resource_list != null && resource_list.size() > 0) {
			for (ThinkReport report : resource_list) {
				DataModel.Builder builder = new DataModel.Builder().type(883).object(report);
				if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode"))
				{
					builder.mode("browse_mode");
				}
				dataList.add(builder.builder());
			}
		} else {
			// 无数据提示项
			dataList.add(new DataModel.Builder().type(1001).object(mContext.getString(R.string.str_no_data)).builder());
		}
		mCommonRecyclerViewAdapter.setDataList(dataList);
		mCommonRecyclerViewAdapter.notifyDataSetChanged();
	}




	@Override
	public void showWaring(String msg) {
		ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),msg);
		// The list is rebuilt even after a warning, so an empty result shows the no-data row
		// instead of a blank list.
		handler.obtainMessage(MSG_UPDATE).sendToTarget();
	}

	@Override
	public void startWaiting() {
		// The null check makes a call that arrives after unbind has nulled progressBar do nothing.
		if (progressBar!=null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void endWaiting() {
		if (progressBar!=null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.ll_toolbar_left, R.id.fab_add})
	public void onViewClicked(View v)
	{
		switch (v.getId())
		{
			case R.id.ll_toolbar_left:
				finish();
				break;
			// Opening the create screen runs Tools.createOptions first; the list reloads on return
			// because onResume calls initData.
			case R.id.fab_add:
				Tools.createOptions(mContext);
				ARouter.getInstance().build("/ui/think_report_create").navigation();
				break;
			default:
				break;
		}
	}


	/**
	 * Static and weakly referencing the activity, so queued messages do not keep a destroyed
	 * activity in memory; once it has been collected, the message is dropped.
	 */
	private static class MyHandler extends Handler{

		private final WeakReference<ReportThinkActivity> mActivity;

		private MyHandler(ReportThinkActivity activity){
			mActivity=new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ReportThinkActivity activity=mActivity.get();
			if (activity!=null){

				switch (msg.what) {
					case MSG_UPDATE:
						activity.updateData();
						break;
				}
			}
		}
	}

	/**
	 * Left empty: the presenter is created directly in initPresenter rather than being handed in
	 * here.
	 */
	@Override
	public void setPresenter(Object presenter) {

	}
}
