package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_Divider;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerBuilder;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.activity.LoginActivity;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DeptUserInfo;
import cn.com.brirerel.party.arch.bean.GlobalEvent;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.bean.ValidateResultBean;
import cn.com.brirerel.party.arch.contract.ManagerHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.ManagerHolderPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织机构列表：按 GROUP、COMMITTE、BRANCH 三级显示，可展开/收起。
 */
public class OrganizationFragment extends LazyFragment<InfoEntity> implements ManagerHolderContract.View {
	
	private Activity activity;
	ManagerHolderContract.Presenter mPresenter;

	private MyHandler myHandler;
	public static final int MSG_UPDATE = 0x100;
	
	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.tv_notice_num)
	TextView tvNoticeNum;
	@BindView(R.id.rl_confirm)
	RelativeLayout rlConfirm;
	
	ProgressBar progressBar;
	Unbinder unbinder;

	private View rootView;
	
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
	
	private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
	private Y_DividerItemDecoration dividerDecoration;
	
	InfoEntity info;

	List<OrganizeBean> resource_list = new ArrayList<>();
	List<OrganizeBean> filtered_list = new ArrayList<>();

	/**
	 * 	1.向上找Activity，注意不要使用getActivity
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity = (Activity) context;
	}
	
	/**
	 * 	3.初始化参数
	 * 	这个方法可能执行两次，
	 *		第二次执行时机:内存重启的时候
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myHandler = new MyHandler(this);
		mPresenter = new ManagerHolderPresenter(this);

		//可感知生命周期
		getLifecycle().addObserver(mPresenter);
		
		// The guard prevents a double registration, which EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	
	/**
	 * 	释放Activity引用
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		myHandler.removeCallbacksAndMessages(null);
		activity = null;
	}
	
	/**
	 *	销毁绑定，防止内存泄漏
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(unbinder!=null){
			unbinder.unbind();
			// Nulling the unbinder keeps a second onDestroyView from calling unbind again, which
			// would throw.
			unbinder = null;
		}
		
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
	
	/**
	 * 	设置Presenter引用
	 * @param mPresenter
	 */
	@Override
	public void setPresenter(ManagerHolderContract.Presenter mPresenter) {
		this.mPresenter = mPresenter;
	}
	
	@OnClick(R.id.rl_confirm)
	public void onViewClicked() {
		ARouter.getInstance().build("/ui/notice").navigation();
	}
	
	/**
	 * Holds the fragment weakly, so queued messages do not keep it alive. A message that arrives
	 * after collection is dropped.
	 */
	static class MyHandler extends Handler {
		WeakReference<OrganizationFragment> mWeakFragment;

		MyHandler(OrganizationFragment fragment) {
			// Needs the fragment attached: getContext() must be non-null here or requireNonNull
			// throws. onCreate runs after onAttach, so construction there meets this.
			super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
			mWeakFragment = new WeakReference<OrganizationFragment>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			OrganizationFragment fragment = mWeakFragment.get();
			if (fragment == null) return;

			if (msg.what == MSG_UPDATE) {
				fragment.updateData();
			}
		}
	}
	
	public void update() {
		int count = ToolsUtil.readUnreadCount();
		// tvNoticeNum is null before binding and after unbind, so calls outside the view's
		// lifetime are ignored.
		if (tvNoticeNum == null) return;
		// A count of zero or less hides the badge instead of showing "0".
		if(count > 0){
			tvNoticeNum.setText(String.valueOf(count));
            tvNoticeNum.setVisibility(View.VISIBLE);
        }else{
            tvNoticeNum.setVisibility(View.GONE);
        }
	}
	
	public void reload() {
		initData();
	}

	/**
	 * Flattens the tree into rows: 870 for GROUP, 871 for COMMITTE, 872 for BRANCH, each parent
	 * followed by its unfolded children. If there is no GROUP, every COMMITTE is listed at top
	 * level whatever its parent. For example, one GROUP with two COMMITTE under it and three
	 * BRANCH under the first gives 1+1+3+1 = 6 rows.
	 */
	private void updateData() {
		List<DataModel> datas = new ArrayList<>();
		
		if(resource_list != null && resource_list.size() > 0){
			
			List<OrganizeBean> list1 = Helper.find1stLevel(resource_list);
			
			if(list1 != null && list1.size() > 0){
				
				for(OrganizeBean organizeBean : list1){
					
					datas.add(new DataModel.Builder().type(870).object(organizeBean).builder());
					
					List<OrganizeBean> list2 = Helper.find2ndLevel(resource_list,organizeBean);
					
					for(OrganizeBean sub_organizeBean : list2){
						
						datas.add(new DataModel.Builder().type(871).object(sub_organizeBean).builder());
						
						List<OrganizeBean> list3 = Helper.find3rdLevel(resource_list, sub_organizeBean);
						
						for(int i = 0;i<list3.size();i++){
							
							OrganizeBean sub1_organizeBean = list3.get(i);
							
							// Only the last BRANCH under each COMMITTE gets tailer=true. The flag
							// is reset on every rebuild, so a row that stops being last after a
							// reload loses it.
							if(i == list3.size() - 1){
								sub1_organizeBean.setTailer(true);
							}else{
								sub1_organizeBean.setTailer(false);
							}
							
							datas.add(new DataModel.Builder().type(872).object(sub1_organizeBean).builder());
						}
						
					}
					
				}
			}else{
				
				List<OrganizeBean> list2 = Helper.find2ndLevel(resource_list,null);
				
				for(OrganizeBean sub_organizeBean : list2){
					
					datas.add(new DataModel.Builder().type(871).object(sub_organizeBean).builder());
					
					List<OrganizeBean> list3 = Helper.find3rdLevel(resource_list, sub_organizeBean);
					
					for(int i = 0;i<list3.size();i++){
						
						OrganizeBean sub1_organizeBean = list3.get(i);
						
						if(i == list3.size() - 1){
							sub1_organizeBean.setTailer(true);
						}else{
							sub1_organizeBean.setTailer(false);
						}
						
						datas.add(new DataModel.Builder().type(872).object(sub1_organizeBean).builder());
					}
					
				}
				
			}
			
		}else {
			// An empty or null source list yields a single no-data row, type 1001.
			datas.add(new DataModel.Builder()
                    .type(1001).object(NewPartyApplication.getContext().getString(R.string.str_no_data)).builder());
		}
		
		commonRecyclerViewAdapter.setDataList(datas);
		commonRecyclerViewAdapter.notifyDataSetChanged();
	}
	
	public static OrganizationFragment newInstance(InfoEntity info) {
		OrganizationFragment javaFragment = new OrganizationFragment();
		Bundle args = new Bundle();
		
		if (info != null) {
			// The same "arg_info_entity" key is read in initVariables and rewritten in
			// refreshData, so all three must stay in step.
			args.putParcelable("arg_info_entity", info);
			String title = info.getTitle();
			if (!TextUtils.isEmpty(title)) {
				javaFragment.setTitle(title);
			}
		}
		
		javaFragment.setArguments(args);
		return javaFragment;
	}

	/**
	 * 	2.从参数中获取回参
	 * @param savedInstanceState
	 */
	@Override
	public void initVariables(Bundle savedInstanceState) {
		info = savedInstanceState.getParcelable("arg_info_entity"); 
	}

	@Override
	protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across view recreation. ButterKnife is still rebound every
		// time, because onDestroyView unbinds it.
		if(rootView==null)
			rootView = inflater.inflate(R.layout.fragment_organize_holder, container, false);
		
		//设置ButterKnife
		unbinder = ButterKnife.bind(this, rootView);
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
		
		mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
		initRefreshLayout();
		initCommonUI();
		initToolbar();
		
		return rootView;
	}

	private void initToolbar() {
		tvToolbarTitle.setText(R.string.manager);
        tvToolbarTitle.setVisibility(View.VISIBLE);
	}

	/**
	 * Every bean with the clicked deptId gets the inverse of the clicked bean's state. Duplicate
	 * ids therefore end up in the same state rather than each being flipped.
	 */
	private void changeStatus(OrganizeBean organizeBean) {
		
		for(OrganizeBean bean : resource_list){
			
			if(bean.getDeptId() == organizeBean.getDeptId()){
				bean.setUnfold(!organizeBean.isUnfold());
			}
			
		}
		
	}
	
	private void initCommonUI() {
		RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
		
		final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		
		mRecyclerView.setLayoutManager(mLayoutManager);
		commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
		mRecyclerView.setAdapter(commonRecyclerViewAdapter);
		commonRecyclerViewAdapter.setOnItemClickListener(listener);
		commonRecyclerViewAdapter.setOnResultCallback(onResultCallback);
		if (dividerDecoration != null) {
			mRecyclerView.removeItemDecoration(dividerDecoration);
		}
		dividerDecoration = new Y_DividerItemDecoration(activity) {
			@Override
			@Nullable
			public Y_Divider getDivider(int itemPosition) {
				Y_Divider divider = new Y_DividerBuilder()
						.setRightSideLine(false, 0XAAEEEEEE, 1.0f, 0, 0)
						.setBottomSideLine(true, 0XAAEEEEEE, 1.0f, 70, 0)
	                    .setLeftSideLine(false, 0XAAEEEEEE, 1.0f, 0, 0)
	                    .setTopSideLine(false, 0XAAEEEEEE, 1.0f, 0, 0)
	                    .create();

				return divider;
			}
		};
		mRecyclerView.addItemDecoration(dividerDecoration);
		
		if (endlessRecyclerOnScrollListener != null) {
			mRecyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
		}
		endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager, activity,
				mRecyclerView, true) {
			@Override
			public void onLoadMore(final int page, final int total_page) {
				// Adapter changes are posted so that they run after the scroll callback returns,
				// not while RecyclerView is mid-scroll.
				mRecyclerView.post(new Runnable() {
					
					@Override
					public void run() {
						commonRecyclerViewAdapter.addLoading();
					}
				});
				
				OrganizationFragment.this.getData(page, total_page);
			}
			
			@Override 
			public void onLoadFinished(final boolean isNeed2SetLoadFinished){
				mRecyclerView.post(new Runnable() {
					
					@Override
					public void run() {
						commonRecyclerViewAdapter.removeLoading();
						if(isNeed2SetLoadFinished)
							commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
					}
				});
			}
			
			@Override
			public void onLoadMoreError(String msg){
				mRecyclerView.post(new Runnable() {
					
					@Override
					public void run() {
						commonRecyclerViewAdapter.removeLoading();
					}
				});
			}
			
		};
		
		// Paging labels are switched off because the list is loaded as a single tree.
		endlessRecyclerOnScrollListener.displayPage = false;
		
		mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
		
	}

	/**
	 * page and pageSize are ignored; organizeLoad fetches the whole tree, and the reply arrives in
	 * onOrganizeLoadFinished or showWaring.
	 */
	private void getData(int page, int pageSize) {
		if(mPresenter !=null){
			mPresenter.organizeLoad();
		}
	}

	private void initRefreshLayout(){
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 手指滑动距离到此距离时会放手，并进入刷新状态
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);// 刷新指示器的大小
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
	}
	
	SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// The swipe indicator is stopped at once rather than when the reload completes.
			mSwipeRefreshLayout.setRefreshing(false);
			
			initData();
			
			NewPartyApplication.loadGlobalParams();
		}
	};

	/**
	 * 	4.初始化数据，可选
	 * 	可以是第一次加载数据，也可能是当前页面被挤出
	 * 	第2，5步以后都要使用isPrepared（）判断
	 */
	@Override
	protected void initData() {
		if (!isPrepared()) {
			Log.w("initData", "目标已被回收");
			return;
		}
		// The 200 ms delay runs on the main looper. Clearing resource_list and resetting the page
		// happen inside the runnable, so the old list stays displayed until the reload starts.
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				endlessRecyclerOnScrollListener.resetCurrentPage();
				resource_list.clear();
				getData(endlessRecyclerOnScrollListener.currentPage, 20);
			}
		}, 200);
	}

	/**
	 * 	6.刷新界面，可选
	 * 	这个方法发生在接收参数，有可能页面未被加载时，所以要判断是否加载过<br>
	 * 	页面不可见时，设置强制加载<br>
	 * 	手动刷新  setForceLoad(true)
	 * @param info
	 */
	@Override
	public void refreshData(InfoEntity info) {
		if (info != null) {
			this.info = info;
			Bundle args = getArguments();
			if (args != null) {
				args.putParcelable("arg_info_entity", this.info);
			}
			
			if (isFragmentVisible()) {
				initData();
			} else {
				setForceLoad(true);
			}
		}
	}

	private OnResultCallback onResultCallback = new OnResultCallback() {
		
		@Override
		public void onResultBack(int type,Object data) {
				
				// Type 920 comes from the adapter and toggles the same way as tapping a GROUP row.
				if(type == 920){
					
					OrganizeBean organizeBean = (OrganizeBean) data;

					changeStatus(organizeBean);
					
					myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
				}
			}
	};
	
	MyItemClickListener listener = new MyItemClickListener() {

		@Override
		public void onItemLongClick(View view, int position) {

		}

		@Override
		public void onItemClick(View view, int position) {
			// Tourists are sent to login before any row is handled. NEW_TASK is added to the
			// intent.
			if (ToolsUtil.isTourist()) {
				Intent intent = LoginActivity.newInstance(activity);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				return;
			}

			DataModel model1 = commonRecyclerViewAdapter.getDataList().get(position);

			// Committee and branch rows only request a permission check here; navigation happens
			// in setValidateResult once the presenter replies.
			if(model1.type == 871 || model1.type == 872){
				OrganizeBean organizeBean = (OrganizeBean) model1.object;
				if (mPresenter != null) mPresenter.validateLookPermission(String.valueOf(organizeBean.getDeptId()));
				return;
			}

			if(model1.type == 870){
				OrganizeBean organizeBean = (OrganizeBean) model1.object;
				changeStatus(organizeBean);
				myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
			}
		}
	};

	@Override
    public void onOrganizeLoadFinished(List<OrganizeBean> record){
		resource_list.clear();
		resource_list.addAll(record);

        // 数据列表显示处理：把一级、二级节点设为展开状态
        for(OrganizeBean bean : resource_list){
            if(!TextUtils.isEmpty(bean.getOrgnizeType()) && bean.getOrgnizeType().equalsIgnoreCase("GROUP")){
                bean.setUnfold(true);
            }else if(!TextUtils.isEmpty(bean.getOrgnizeType()) && bean.getOrgnizeType().equalsIgnoreCase("COMMITTE")){
                bean.setUnfold(true);
            }
        }

		myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
	}

	@Override
	public void setValidateResult(ValidateResultBean result) {
		// 权限Id返回值
		if((result != null) && (!TextUtils.isEmpty(result.getId())) && (!TextUtils.isEmpty(result.getMsg())) && (result.getMsg().equalsIgnoreCase("true"))){
			List<DataModel> dataList = commonRecyclerViewAdapter.getDataList();
			if(dataList != null && dataList.size() > 0){
				for(DataModel model : dataList){
					OrganizeBean organizeBean = (OrganizeBean) model.object;
					// The first row whose deptId string equals the returned id is opened. A later
					// row with the same id is never reached.
					if(String.valueOf(organizeBean.getDeptId()).equals(result.getId())){
						//找到对应组织后启动组织详情页
						startOrgniazeDetailActivity(organizeBean);
						break;
					}
				}
			}
		}else{
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "您没有查看该组织详情的权限");

		}
	}

	/**
	 * 启动组织详情activity
	 */
	private void startOrgniazeDetailActivity(OrganizeBean organizeBean) {
		ActivityOptionsCompat options = Tools.createOptions(activity);
		ARouter.getInstance()
				.build("/ui/orgnize/detail")
				.withOptionsCompat(options)
				.withSerializable("ORGANIZEBEAN", organizeBean)
				.navigation();
	}

	@Override
	public void showWaring(String text) {
		endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), text);

		// Clearing both lists makes the next updateData show the no-data row instead of stale
		// entries.
		resource_list.clear();
		filtered_list.clear();

		myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
	}
	
	@Override
	public void startWaiting() {
		if(progressBar!=null)
			progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void endWaiting() {
		if(progressBar!=null)
			progressBar.setVisibility(View.GONE);
	}
	
	@Override
    public void onResume() {
        super.onResume();
        update();
    }
	
	/**
	 * 接受事件的处理
	 * @param event
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(GlobalEvent event) {
        if(!TextUtils.isEmpty(event.getEvent()) && event.getEvent().equalsIgnoreCase("UNREAD_TODO")){
            update();
        }
    }

    /**
	 * 	帮助器
	 */
	static class Helper {
		public static List<OrganizeBean> find1stLevel(List<OrganizeBean> list){
			
			List<OrganizeBean> result = new ArrayList<>();
			
			for(OrganizeBean bean : list){
				
				if(!TextUtils.isEmpty(bean.getOrgnizeType()) && bean.getOrgnizeType().equalsIgnoreCase("GROUP")){
					result.add(bean);
				}
			}
			
			return result;
		}
		
		/**
		 * A null parent returns all COMMITTE nodes. A folded parent returns an empty list, which
		 * hides its subtree.
		 */
		public static List<OrganizeBean> find2ndLevel(List<OrganizeBean> list,OrganizeBean organizeBean){
			
			List<OrganizeBean> result = new ArrayList<>();
			
			if(organizeBean != null && organizeBean.isUnfold()){
				
				for(OrganizeBean bean : list){
					
					if(!TextUtils.isEmpty(bean.getOrgnizeType()) && bean.getOrgnizeType().equalsIgnoreCase("COMMITTE") && bean.getParentId() == organizeBean.getDeptId()){
						result.add(bean);
					}
				}
				
			}else if(organizeBean == null){
				
				for(OrganizeBean bean : list){
					
					if(!TextUtils.isEmpty(bean.getOrgnizeType()) && bean.getOrgnizeType().equalsIgnoreCase("COMMITTE")){
						result.add(bean);
					}
				}
			}
			
			return result;
		}
		
		/**
		 * Unlike find2ndLevel, a null parent returns an empty list.
		 */
		public static List<OrganizeBean> find3rdLevel(List<OrganizeBean> list,OrganizeBean organizeBean){
			
			List<OrganizeBean> result = new ArrayList<>();
			
			if(organizeBean != null && organizeBean.isUnfold()){
				
				for(OrganizeBean bean : list){
					
					if(!TextUtils.isEmpty(bean.getOrgnizeType()) && bean.getOrgnizeType().equalsIgnoreCase("BRANCH") && bean.getParentId() == organizeBean.getDeptId()){
						result.add(bean);
					}
				}
				
			}
			
			return result;
		}
		
	}
	
	/** 设置默认使用的title */
	@Override
	protected void setDefaultFragmentTitle(String title) {
	}

	@Override
	public void onGetDeptUserInfoFinished(DeptUserInfo data) {

	}

	@Override
	public void onUserLoadFinished(ManBeanPark data) {

	}

	@Override
	public void setActivityCallback(ActivityCallback cb) {}

}
