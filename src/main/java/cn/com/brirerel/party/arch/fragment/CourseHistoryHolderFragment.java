/*
 * Shows a paged list of course plans, either current or past depending on the model in info, and
 * routes taps to online or offline detail screens. Loads start in initData, from pull-to-refresh
 * or refreshData, which resets the page and calls getData; getData builds a QCoursePlanList query
 * for the presenter. Results arrive in loadDataSuccess, which fills resource_list and posts
 * MSG_UPDATE so updateData rebuilds the adapter rows on the main looper. The endless scroll
 * listener asks for later pages through getData. A delete icon tap sends the row's lgcSn to the
 * presenter, and only deleteCourseSuccess then removes the row from the adapter's list and
 * resource_list.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.CoursePlan;
import cn.com.brirerel.party.arch.bean.CoursePlanPark;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.QCoursePlanList;
import cn.com.brirerel.party.arch.contract.CoursePlanContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.CoursePlanPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CourseHistoryHolderFragment extends LazyFragment<InfoEntity> implements CoursePlanContract.View {
	
	//------------ ------------MyHandler -------Start----------------
	private MyHandler myHandler;
	/**
	 * Message code that MyHandler turns into an updateData call.
	 */
	public final static int MSG_UPDATE = 0x0100;
	
	/**
	 * Holds the fragment only weakly, so a queued message does not keep a finished fragment alive;
	 * messages that arrive after it is collected are dropped.
	 */
	static class MyHandler extends Handler {
		WeakReference<CourseHistoryHolderFragment> mWeakFragment;
		
		MyHandler(CourseHistoryHolderFragment fragment) {
			// Binds to the main looper, so updateData always runs on the UI thread; throws if the
			// fragment has no context yet, which is why it is only built in onCreate.
			super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
			mWeakFragment = new WeakReference<>(fragment);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			CourseHistoryHolderFragment fragment = mWeakFragment.get();
			if (fragment != null) {
				switch (msg.what) {
					case MSG_UPDATE:
						fragment.updateData();
						break;
				}
			}
		}
	}
	//------------ ------------MyHandler -------End----------------
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host context is not an Activity.
		activity = (Activity) context;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myHandler = new MyHandler(this);
		mPresenter = new CoursePlanPresenter(this);
		// Registering the presenter as a lifecycle observer lets it follow this fragment's
		// lifecycle events.
		getLifecycle().addObserver(mPresenter);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		activity = null;
	}
	
	/**
	 * Turns resource_list into adapter rows: ONLINE plans become type 421 and OFFLINE plans type
	 * 422, matched without regard to case, and plans with a blank or other type are skipped. An
	 * empty resource_list gives one type 1001 row with the no-data text. A non-empty list holding
	 * only skipped types gives no rows at all.
	 */
	private void updateData() {
		String model = info.getModel();
		List<DataModel> temp_list = new ArrayList<>();
		if (resource_list != null && resource_list.size() > 0) {
			for (CoursePlan vap : resource_list) {
				if (TextUtils.isEmpty(vap.getType())) {
					continue;
				}
				if (vap.getType().equalsIgnoreCase("ONLINE")) {
					DataModel.Builder builder = new DataModel.Builder().type(421).object(vap).extra(model);
					// In browse_mode every course row is also tagged with that mode.
					if (info != null && !TextUtils.isEmpty(info.getBusiness_mode())) {
						if (info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
							builder.mode("browse_mode");
						}
					}
					temp_list.add(builder.builder());
				} else if (vap.getType().equalsIgnoreCase("OFFLINE")) {
					DataModel.Builder builder = new DataModel.Builder().type(422).object(vap).extra(model);
					if (info != null && !TextUtils.isEmpty(info.getBusiness_mode())) {
						if (info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
							builder.mode("browse_mode");
						}
					}
					temp_list.add(builder.builder());
				}
			}
		} else {
			temp_list.add(new DataModel.Builder().type(1001).object(NewPartyApplication.getContext().getString(R.string.str_no_data)).builder());
		}
		commonRecyclerViewAdapter.setDataList(temp_list);
		// The whole list is replaced, so the full data set is redrawn rather than single items.
		commonRecyclerViewAdapter.notifyDataSetChanged();
	}
	
	//--------------S:Lazy 调用--------------
	CoursePlanContract.Presenter mPresenter;
	
	/**
	 * With a null info the bundle stays empty and no title is set.
	 */
	public static CourseHistoryHolderFragment newInstance(InfoEntity info) {
		CourseHistoryHolderFragment fragment = new CourseHistoryHolderFragment();
		Bundle bundle = new Bundle();
		if (info != null) {
			bundle.putParcelable("arg_info_entity", info);
			fragment.setTitle(info.getTitle());
		}
		fragment.setArguments(bundle);
		return fragment;
	}
	//--------------E:Lazy 调用--------------
	
	//--------------S:业务一般情况下不用修改的部分--------------
	InfoEntity info;
	@Override
	public void initVariables(Bundle savedInstanceState) {
		// Reads the InfoEntity from the given bundle under the same key that newInstance and
		// refreshData write.
		info = (InfoEntity) savedInstanceState.getParcelable("arg_info_entity");
	}
	
	@Override
	protected void setDefaultFragmentTitle(String title) {
		//你不需要实现这个方法
	}
	//--------------E:业务一般情况下不用修改的部分--------------
	
	private View rootView;
	private SwipeRefreshLayout mSwipeRefreshLayout;//下拉控件
	private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
	private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
	private DividerItemDecoration dividerItemDecoration;
	private Activity activity;
	
	@Override
	protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept and reused when the view is rebuilt, so the setup below runs
		// again on the same RecyclerView.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_common_holder, container, false);
		}
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
		mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
		initRefreshLayout();
		initCommonUI();
		return rootView;
	}
	
	//--------------S:初始化下拉刷新--------------
	SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// The swipe spinner is hidden at once; the reload itself starts after initData's
			// delay.
			mSwipeRefreshLayout.setRefreshing(false);
			initData();
		}
	};
	//--------------E:初始化下拉刷新--------------
	
	//--------------S:初始化RecyclerView常用UI--------------
	private OnClickCallback myOnClickCallback = new OnClickCallback() {
		@Override
		public void onClick(int v_id, int position) {
			switch (v_id) {
				case R.id.iv_course_delete:
					// Deletion is only requested here; the row stays until deleteCourseSuccess
					// reports the lgcSn back.
					deleteItem2Net(position);
					break;
			}
		}
	};
	MyItemClickListener listener = new MyItemClickListener() {
		@Override
		public void onItemClick(View view, int position) {
			DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
			// Loading, footer and no-data rows carry no CoursePlan, so taps on them do nothing.
			if (!(dataModel.object instanceof CoursePlan)) {return;}
			CoursePlan vap = (CoursePlan) dataModel.object;
			ActivityOptionsCompat compat = Tools.createOptions(activity);
			// Type 421 rows open the online detail screen; 422 rows open the offline one with a
			// history business type. Both get the plan and info.
			if (dataModel.type == 421) {
				ARouter
						.getInstance()
						.build("/ui/course/detail/online")
						.withSerializable("COURSEPLAN", vap)
						.withParcelable("info_entity", info)
						.withOptionsCompat(compat)
						.navigation();
				
			} else if (dataModel.type == 422) {
				ARouter
						.getInstance()
						.build("/ui/offline/course/detail")
						.withOptionsCompat(compat)
						.withSerializable("COURSEPLAN", vap)
						.withString("BUSINESS_TYPE", "model_offline_course_history")
						.withParcelable("info_entity", info)
						.navigation();
			}
		}
		
		@Override
		public void onItemLongClick(View view, int position) {
		
		}
	};
	private void deleteItem2Net(int position) {
		DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
		if (!(dataModel.object instanceof CoursePlan)) {return;}
		CoursePlan vap = (CoursePlan) dataModel.object;
		mPresenter.deleteCourse(vap.getLgcSn());
	}
	
	private void initCommonUI() {
		//初始化RecyclerView
		RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);//必需项
		final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);//必需项
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);//必需项
		//初始化Adapter
		commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
		recyclerView.setAdapter(commonRecyclerViewAdapter);//必需项
		commonRecyclerViewAdapter.setOnItemClickListener(listener);
		commonRecyclerViewAdapter.setOnClickCallback(myOnClickCallback);
		// Because rootView and its RecyclerView may be reused, the old divider and scroll listener
		// are removed first so they are not stacked twice.
		if (dividerItemDecoration != null) {
			recyclerView.removeItemDecoration(dividerItemDecoration);
		}
		// Divider with 15 px inset on the left and right.
		dividerItemDecoration = new DividerItemDecoration(activity, 1, 1f, new Rect(15, 0, 15, 0), "#F5F5F5", true);
		recyclerView.addItemDecoration(dividerItemDecoration);
		//初始化OnScrollListener
		if (endlessRecyclerOnScrollListener != null) {
			recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
		}
		endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager, activity, recyclerView, true) {
			@Override
			public void onLoadMore(int currentPage, int pageSize) {
				// The loading row is added in a posted Runnable while the next page is requested
				// right away, so the adapter is not changed from inside the scroll callback.
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						commonRecyclerViewAdapter.addLoading();
					}
				});
				getData(currentPage, pageSize);
			}
			
			@Override
			public void onLoadFinished(final boolean addFoot) {
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						commonRecyclerViewAdapter.removeLoading();
						// When addFoot is true, a footer saying all data has loaded replaces the
						// loading row.
						if (addFoot) {
							commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
						}
					}
				});
			}
			
			@Override
			public void onLoadMoreError(String msg) {
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						commonRecyclerViewAdapter.removeLoading();
					}
				});
			}
		};
		// Sets the listener's displayPage flag to false.
		endlessRecyclerOnScrollListener.displayPage = false;
		recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
	}
	
	/**
	 * Returns without a request when info or its model is missing. The model picks the type:
	 * model_course_now gives 1, model_course_history gives 2, anything else 0. Example:
	 * model_course_history in browse_mode with deptId D1, page 1, size 20 sends type 2, curPage 1,
	 * limit 20, deptId D1.
	 */
	private void getData(int currentPage, int pageSize) {
		if (info == null || TextUtils.isEmpty(info.getModel())) {
			return;
		}
		int type = 0;
		if (info.getModel().equalsIgnoreCase("model_course_now")) { // 正在学习课程
			type = 1;
		} else if (info.getModel().equalsIgnoreCase("model_course_history")) { // 历史课程
			type = 2;
		}
		QCoursePlanList.Builder builder = new QCoursePlanList.Builder()
				.withType(type)
				.withCurPage(currentPage)
				.withLimit(pageSize);
		// The department filter is sent only in browse_mode and only when a deptId is set.
		if (!TextUtils.isEmpty(info.getBusiness_mode())) {
			if (info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
				if (!TextUtils.isEmpty(info.getDeptId())) {
					builder.withDeptId(info.getDeptId());
				}
			}
		}
		QCoursePlanList qCoursePlanList = builder.build();
		mPresenter.loadData(qCoursePlanList);
	}
	
	//--------------E:初始化RecyclerView常用UI--------------
	
	//--------------S:初始化下拉刷新--------------
	ProgressBar progressBar;//动画
	
	private void initRefreshLayout() {
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
		// The finger must be pulled 100 before a refresh is triggered.
		mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 手指滑动距离
		mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);// 尺寸控制
		mSwipeRefreshLayout.setEnabled(true);
		mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
	}
	//--------------E:初始化下拉刷新--------------
	
	@Override
	protected void initData() {
		//当页面没有被回收的时候执行
		if (!isPrepared()) {
			// The view is not ready, so nothing is loaded; this avoids touching the scroll
			// listener and adapter before they exist.
			Log.w("initData", "目标已被回收");
			return;
		}
		// After 200 ms, resets paging, drops cached plans and asks for the listener's first page
		// with 20 items; the screen only changes once the response arrives.
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				endlessRecyclerOnScrollListener.resetCurrentPage();
				resource_list.clear();
				getData(endlessRecyclerOnScrollListener.currentPage, 20);
			}
		}, 200);
	}
	
	@Override
	public void refreshData(InfoEntity info) {
		if (info == null) {
			return;
		}
		// Stores the new info in the arguments too, so a rebuilt fragment reads it in
		// initVariables.
		this.info = info;
		Bundle arguments = getArguments();
		if (arguments != null) {
			arguments.putParcelable("arg_info_entity", info);
		}
		if (isFragmentVisible()) {
			//如果当前Fragment可见则调用initData()，否则setForceLoad(true);当切换到当前Fragment时在调用initData()
			initData();
		} else {
			// Hidden fragments only mark a forced load, so the query runs when the page is shown
			// again.
			setForceLoad(true);
		}
	}
	
	@Override
	public void setPresenter(CoursePlanContract.Presenter presenter) {
		mPresenter = presenter;
	}
	
	List<CoursePlan> resource_list = new ArrayList<>();
	@Override
	public void loadDataSuccess(CoursePlanPark par) {
		// Tells the scroll listener the server's total count.
		endlessRecyclerOnScrollListener.setAllItemCount(par.totalCount);
		// A first-page response replaces the cached list, so a refresh does not duplicate older
		// items; later pages are appended.
		if (par.currPage == 1) {
			resource_list.clear();
		}
		resource_list.addAll(par.list);
		// The adapter is rebuilt through the handler rather than directly in this callback.
		myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
	}
	
	@Override
	public void deleteCourseSuccess(String lgcsn) {
		deleteItem2Local(lgcsn);
	}
	
	/**
	 * Finds rows whose CoursePlan has the given lgcSn, removes them from the adapter's list and
	 * from resource_list, and notifies the adapter for the matched index. If nothing matches,
	 * index stays -1 and the adapter is not notified.
	 */
	private synchronized void deleteItem2Local(String lgcsn) {
		List data = commonRecyclerViewAdapter.getDataList();
		int index = -1;
		for (int i = 0; i < data.size(); i++) {
			DataModel model = (DataModel) data.get(i);
			if (!(model.object instanceof CoursePlan)) {
				continue;
			}
			CoursePlan vap = (CoursePlan) model.object;
			if (vap.getLgcSn().equals(lgcsn)) {
				data.remove(i);
				resource_list.remove(vap);
				index = i;
			}
		}
		if (index != -1) {
			commonRecyclerViewAdapter.notifyItemRemoved(index);
		}
	}
	
	@Override
	public void showWaring(String msg) {
		// On a warning the spinner is hidden, the message toasted and the list cleared, so the
		// update shows the single no-data row.
		endWaiting();
		ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
		resource_list.clear();
		myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
	}
	
	@Override
	public void startWaiting() {
		// The null check covers calls made before initViews has found the progress bar.
		if (progressBar != null) {progressBar.setVisibility(View.VISIBLE);}//showLoadingView
	}
	
	@Override
	public void endWaiting() {
		if (progressBar != null) {progressBar.setVisibility(View.GONE);}//hideLoadingView
	}
	
	@Override
	public void setActivityCallback(ActivityCallback activityCallback) {
	
	}
}
