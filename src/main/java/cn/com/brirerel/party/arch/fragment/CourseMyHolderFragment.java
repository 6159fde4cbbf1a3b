/*
 * Shows the user's course plans as a paged list that can be refreshed by pulling down and loads
 * further pages as the user scrolls. A reload starts in initData, which is called from onResume,
 * from a pull-to-refresh and from refreshData. It resets the scroll listener's page and asks the
 * presenter for course data. The presenter answers through onCourseLoadFinished or showWaring.
 * Both change resource_list and post MSG_UPDATE to MyHandler, and the handler calls updateData on
 * the main looper to rebuild the adapter rows. Tapping a row opens the online or offline detail
 * screen, chosen by the row type.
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
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.CoursePlan;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBean;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBeanPark;
import cn.com.brirerel.party.arch.contract.CourseHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.CourseHolderPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CourseMyHolderFragment extends LazyFragment<InfoEntity> implements CourseHolderContract.View {
	CourseHolderContract.Presenter mPresenter;
	InfoEntity info;
	private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
	private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
	private DividerItemDecoration dividerItemDecoration;
	private View rootView;
	private Activity activity;
	private MyHandler myHandler;
	ProgressBar progressBar;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * Collects course beans across loaded pages. It is emptied on a full reload, when page 1
	 * arrives, and on a warning.
	 */
	List<MyCoursePlanBean> resource_list = new ArrayList<>();
	public static final int MSG_UPDATE = 0x100;
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The context must be an Activity, or this cast throws ClassCastException. It is kept for
		// building adapters, layout managers and transition options.
		activity = (Activity) context;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		initData();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getContext() must be non-null here, because MyHandler's constructor wraps it in
		// requireNonNull. onCreate runs after onAttach, so the context is set.
		myHandler = new MyHandler(this);
		//fragment有生命周期概念了.
		mPresenter = new CourseHolderPresenter(this);
		getLifecycle().addObserver(mPresenter);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops any pending MSG_UPDATE and the delayed reload runnable, so neither runs after the
		// fragment loses its activity.
		myHandler.removeCallbacksAndMessages(null);
		activity = null;
	}

	@Override
	public void setPresenter(CourseHolderContract.Presenter presenter) {
		mPresenter = presenter;
	}

	/**
	 * Turns each bean into an adapter row: ONLINE becomes type 120 and OFFLINE becomes type 121,
	 * with case ignored. Beans of any other type are skipped. Only a null or empty list produces
	 * the single 1001 no-data row, so a list that holds only unknown types leaves the adapter
	 * empty.
	 */
	private void updateData() {
		List<DataModel> dataModels = new ArrayList<>();
		if (resource_list != null && resource_list.size() > 0) {
			for (MyCoursePlanBean bean : resource_list) {
				if (bean.getType().equalsIgnoreCase("ONLINE")) {
					DataModel dataModel0 = new DataModel.Builder().type(120).object(bean).builder();
					dataModels.add(dataModel0);
				} else if (bean.getType().equalsIgnoreCase("OFFLINE")) {
					DataModel dataModel0 = new DataModel.Builder().type(121).object(bean).builder();
					dataModels.add(dataModel0);
				}
			}
		} else {	//添加nodata.
			DataModel dataModel1 = new DataModel.Builder().type(1001).object(NewPartyApplication.getContext().getString(R.string.str_no_data)).builder();
			dataModels.add(dataModel1);
		}
		commonRecyclerViewAdapter.setDataList(dataModels);
		commonRecyclerViewAdapter.notifyDataSetChanged();
	}

	/**
	 * Stores the entity under "arg_info_entity", the key initVariables reads back. The title is
	 * set only for non-null data.
	 */
	public static CourseMyHolderFragment newInstance(InfoEntity data) {
		CourseMyHolderFragment fragment = new CourseMyHolderFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("arg_info_entity", data);
		fragment.setArguments(bundle);
		if (data != null) fragment.setTitle(data.getTitle());
		return fragment;
	}

	@Override
	public void initVariables(Bundle bundle) {
		info = bundle.getParcelable("arg_info_entity");
	}

	@Override
	protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept and reused, but child lookups and list setup run again on
		// every call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_common_holder, container, false);
		}
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
		mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
		initRefreshLayout();
		initCommonUI();
		return rootView;
	}

	private void initCommonUI() {
		RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);	//纵向
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
		recyclerView.setAdapter(commonRecyclerViewAdapter);
		commonRecyclerViewAdapter.setOnItemClickListener(listener);
		// The old decoration is removed before a new one is added, so repeated setup does not draw
		// stacked dividers.
		if (dividerItemDecoration != null) {
			recyclerView.removeItemDecoration(dividerItemDecoration);
		}
		dividerItemDecoration = new DividerItemDecoration(activity,
			1, 6f,
			new Rect(0, 0, 0, 0), "#F5F5F5", true);
		recyclerView.addItemDecoration(dividerItemDecoration);
		// The old scroll listener is removed first for the same reason; otherwise each setup would
		// add one more page-loading trigger.
		if (endlessRecyclerOnScrollListener != null) {
			recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
		}

		endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager, activity, recyclerView, true) {
			@Override
			public void onLoadMore(int currentPage, int lastItem) {
				// Adapter changes are posted because RecyclerView rejects structural changes made
				// during a scroll or layout pass.
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						commonRecyclerViewAdapter.addLoading();
					}
				});
				getData(currentPage, lastItem);
			}

			@Override
			public void onLoadFinished(boolean isEnd) {
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						commonRecyclerViewAdapter.removeLoading();
						if (isEnd == true) {
							commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
						}
					}
				});
			}

			@Override
			public void onLoadMoreError(String err) {
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						commonRecyclerViewAdapter.removeLoading();
					}
				});
			}
		};
		endlessRecyclerOnScrollListener.displayPage = false;
		recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
	}

	/**
	 * Requests are silently skipped while no presenter is set.
	 */
	private void getData(int currentPage, int lastItem) {
		if (mPresenter != null) {
			mPresenter.loadCourse(currentPage, lastItem);
		}
	}

	private void initRefreshLayout() {
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
		mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕上下拉多少距离开始刷新
		// 设置下拉圆圈的大小，两个值 LARGE， DEFAULT
		mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
		// 下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
		mSwipeRefreshLayout.setEnabled(true);
		mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
		// 设置下拉圆圈上的颜色
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
	}

	@Override
	protected void initData() {
		if (!isPrepared()) {
			//如果一些准备工作没做完, 不应该执行加载数据的操作.
			Log.w("initData", "目标已被回收");
			return;
		}
		//在这发起网络请求等刷新.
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
	protected void setDefaultFragmentTitle(String title) {

	}

	@Override
	public void refreshData(InfoEntity data) {
		// Null data is ignored. The argument bundle is updated so that initVariables sees the new
		// entity if the fragment is recreated. A visible fragment reloads at once; a hidden one
		// sets a force-load flag instead.
		if (data != null) {
			this.info = data;
			Bundle bundle = getArguments();
			if (bundle != null)
				bundle.putParcelable("arg_info_entity", this.info);
			if (isFragmentVisible()) {
				initData();
			} else {
				//否则设置fragment强制加载标志.
				setForceLoad(true);
			}
		}

	}

	MyItemClickListener listener = new MyItemClickListener() {
		@Override
		public void onItemClick(View view, int position) {
			// Position indexes the adapter's current row list. Rows other than 120 or 121, such as
			// the no-data row or the loading and finished rows, do nothing when tapped.
			DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
			if (dataModel.type == 120) {
				//点击进入详情.
				MyCoursePlanBean bean = (MyCoursePlanBean) dataModel.object;
				CoursePlan coursePlan = new CoursePlan();
				coursePlan.setLgcSn(bean.getLgcSn());
				ActivityOptionsCompat options = Tools.createOptions(activity);
				// Each branch passes a CoursePlan carrying only the bean's LgcSn under
				// "COURSEPLAN". The branches differ only in the route path.
				ARouter.getInstance().build("/ui/course/detail/online").
					withSerializable("COURSEPLAN", coursePlan).withOptionsCompat(options).navigation();
			} else if (dataModel.type == 121) {
				//点击进入详情.
				MyCoursePlanBean bean = (MyCoursePlanBean) dataModel.object;
				CoursePlan coursePlan = new CoursePlan();
				coursePlan.setLgcSn(bean.getLgcSn());
				ActivityOptionsCompat options = Tools.createOptions(activity);
				ARouter.getInstance().build("/ui/offline/course/detail").
					withSerializable("COURSEPLAN", coursePlan).withOptionsCompat(options).navigation();
			}
		}

		@Override
		public void onItemLongClick(View view, int position) {

		}
	};

	SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {

		@Override
		public void onRefresh() {
			// The pull spinner is hidden at once, and the reload then goes through initData's
			// delayed request.
			mSwipeRefreshLayout.setRefreshing(false);
			initData();
		}
	};
	@Override
	public void onLoadCourseDetailDataFinished(CourseDetailBean data) {
		// donothing.
	}

	@Override
	public void onAddCourseOnlineFinished(String data) {
		// donothing.
	}

	@Override
	public void onAddCourseOfflineFinished(String data) {
		// donothing.
	}

	@Override
	public void onUpdateOfflineCourseFinished(String data) {
		// donothing.
	}

	@Override
	public void onCourseLoadFinished(MyCoursePlanBeanPark data) {
		// The total count lets the scroll listener know when every item is loaded.
		endlessRecyclerOnScrollListener.setAllItemCount(data.totalCount);
		// Page 1 replaces the list and later pages append to it. For example, page 1 with 20 items
		// leaves 20, and page 2 with 20 more leaves 40.
		if (data.currPage == 1) {
			//刷新操作.
			resource_list.clear();
		}
		resource_list.addAll(data.list);
		// Posting a message instead of calling updateData directly makes the adapter update run on
		// the main looper's thread.
		myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
	}

	@Override
	public void onUpdateActivityFinished(String data) {
		ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),
			data);
	}

	@Override
	public void setActivityCallback(ActivityCallback activityCallback) {
		// donothing.
	}

	@Override
	public void showWaring(String msg) {
		// Hides the progress bar, shows the message, and empties the list, so the next update
		// shows the no-data row.
		endWaiting();
		ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),
			msg);
		resource_list.clear();
		myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
	}

	@Override
	public void startWaiting() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void endWaiting() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Holds the fragment weakly, so queued messages do not keep a destroyed fragment alive. Once
	 * the fragment is collected, messages are ignored.
	 */
	static class MyHandler extends Handler {

		WeakReference<CourseMyHolderFragment> mWeakFragment;

		MyHandler(CourseMyHolderFragment fragment) {
			// Bound to the main looper, so handleMessage and updateData run on the UI thread no
			// matter which thread sends the message.
			super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
			mWeakFragment = new WeakReference<>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			CourseMyHolderFragment fragment = mWeakFragment.get();
			if (fragment != null) {
				if (msg.what == MSG_UPDATE) {
					fragment.updateData();
				}
			}
		}
	}
}
