/*
 * Shows a work screen of icon menus grouped into titled sections in a vertical RecyclerView, and
 * opens a screen through ARouter when an icon is tapped, chosen by the icon's numeric id.
 * initViews inflates the layout, sets up pull-to-refresh and the adapter with its click callback;
 * initData then refills four TabMenuBean lists and hands the adapter the sections built by
 * genDataModels. The lists are rebuilt on view creation, on every onResume and on each sticky
 * "UNREAD_TODO" GlobalEvent, the last two through update. EventBus registration lasts from
 * onCreate or onViewCreated until onDestroyView, and the host activity is held from onAttach to
 * onDetach.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.GlobalEvent;
import cn.com.brirerel.party.arch.bean.TabMenuBean;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkFragment extends LazyFragment<InfoEntity> {

    /**
     * Assigned in initViews on each view creation and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Kept across view re-creation, so the layout is inflated only once per fragment instance and
     * the same root is returned afterwards.
     */
    private View root;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private RecyclerView mRecyclerView;
    private Activity activity;
    /**
     * Each of the four lists is one section; genDataModels passes these list objects themselves
     * into the data models, and initData clears and refills them in place.
     */
    List<TabMenuBean> mTabMenuBeans0 = new ArrayList<>();
    List<TabMenuBean> mTabMenuBeans1 = new ArrayList<>();
    List<TabMenuBean> mTabMenuBeans2 = new ArrayList<>();
    List<TabMenuBean> mTabMenuBeans3 = new ArrayList<>();

    /**
     * Left empty, so calls to it have no effect on this fragment.
     */
    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void refreshData(InfoEntity infoEntity) {

    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity, otherwise a ClassCastException is
        // thrown here.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps onCreate and onViewCreated from registering the same
        // subscriber twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers again when the view is re-created after onDestroyView unregistered this
        // still-living fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData dereferences commonRecyclerViewAdapter, so initViews must already have run and
        // created it.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in initViews; if that never ran for this view, this call fails on null.
        unbinder.unbind();
        // Unregistering with the view stops sticky events from triggering initData while no view
        // exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is not retained; code using it after this point would
        // get null.
        activity = null;
    }

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Pull-to-refresh does not rebuild the menus; it only hides the spinner and asks the
     * application to reload its global parameters.
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The spinner is hidden before the reload starts, so the indicator never waits for
            // loadGlobalParams.
            mSwipeRefreshLayout.setRefreshing(false);
            NewPartyApplication.loadGlobalParams();
        }
    };

    /**
     * Stores param1 under "arg_info_entity" and copies its title to the fragment only when param1
     * is non-null; a null param1 still yields a fragment with arguments.
     */
    public static WorkFragment newInstance(InfoEntity param1) {
        Bundle args = new Bundle();
        WorkFragment workFragment = new WorkFragment();
        args.putParcelable("arg_info_entity", param1);
        workFragment.setArguments(args);
        if (param1 != null) {
            workFragment.setTitle(param1.getTitle());
        }
        workFragment.setArguments(args);
        return workFragment;
    }

    @Override
    protected View initViews(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = mInflater.inflate(R.layout.fragment_work, container, false);
        }
        // Binding runs on every view creation, even when root is reused, so each onDestroyView has
        // a fresh unbinder to release.
        unbinder = ButterKnife.bind(this, root);
        // The refresh layout must be found before initRefreshLayout, which dereferences it.
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initCommonUI(root);
        return root;
    }



    private void initCommonUI(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        mRecyclerView.setAdapter(commonRecyclerViewAdapter);
        // The callback compares each item's id against the ids that initData assigns, so adding or
        // renumbering a menu item needs a matching change in both places.
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int requestCode, Object data) {
                // 910: a menu icon was clicked; route by the item's id
                if (requestCode == 910) {
                    // For request code 910 the adapter's data is cast directly; any other object
                    // type would throw a ClassCastException.
                    TabMenuBean item = (TabMenuBean) data;
                    if (item != null) {
                        // Options are built once per click and shared by the branches; the 263 and
                        // 279 branches navigate without them.
                        ActivityOptionsCompat options = Tools.createOptions(activity);
                        // Ids 274, 276, 277 and 278 all open "/ui/meeting" and differ only in
                        // BUSINESS_TYPE; for example a tap on id 277 opens it with
                        // "BRANCH_MEETING". Ids with no branch here fall through and nothing
                        // opens.
                        if (item.id == 274) {
                            ARouter.getInstance().build("/ui/meeting")
                                    .withString("BUSINESS_TYPE", "COMMITTE")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 261) {
                            ARouter.getInstance().build("/ui/focal/group")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 259) {
                            ARouter.getInstance().build("/ui/task/publish")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 276) {
                            ARouter.getInstance().build("/ui/meeting")
                                    .withString("BUSINESS_TYPE", "PARTY_MEETING")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 277) {
                            ARouter.getInstance().build("/ui/meeting")
                                    .withString("BUSINESS_TYPE", "BRANCH_MEETING")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 278) {
                            ARouter.getInstance().build("/ui/meeting")
                                    .withString("BUSINESS_TYPE", "GROUP_MEETING")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 263) {
                            ARouter.getInstance().build("/ui/course_plan")
                                    .navigation();
                        } else if (item.id == 281) {
                            ARouter.getInstance().build("/ui/superior_files")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 288) {
                            // no target for this item
                        } else if (item.id == 279) {
                            ARouter.getInstance().build("/ui/study/point")
                                    .navigation();
                        } else if (item.id == 289) {
                            ARouter.getInstance().build("/ui/party/constitution/party/regulation")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 256) {
                            ARouter.getInstance().build("/ui/activities")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 257) {
                            ARouter.getInstance().build("/ui/think/tank")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 273) {
                            // The shared "/ui/common" route is told which business it serves
                            // through BUSINESS_TYPE "COMMON_NEWS_RELEASE".
                            ARouter.getInstance().build("/ui/common")
                                    .withOptionsCompat(options)
                                    .withString("BUSINESS_TYPE", "COMMON_NEWS_RELEASE")
                                    .navigation();
                        } else if (item.id == 264) {
                            ARouter.getInstance().build("/ui/work_plan")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 265) {
                            ARouter.getInstance().build("/ui/heart_talk")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 280) {
                            ARouter.getInstance().build("/ui/think_report")
                                    .withOptionsCompat(options)
                                    .navigation();
                        } else if (item.id == 290) {
                            ARouter.getInstance().build("/ui/task/my")
                                    .withOptionsCompat(options)
                                    .navigation();
                        }
                    }
                }
            }
        });
    }

    /**
     * Every list is cleared before being refilled, so repeated calls from onResume or events
     * replace the menus rather than appending duplicates.
     */
    @Override
    protected void initData() {
        // The committee section is filled unconditionally; whether it is shown is decided later in
        // genDataModels.
        mTabMenuBeans0.clear();
        mTabMenuBeans0.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_dangweihui)
                .withId(274)
                .withName(getString(R.string.meeting_of_cp_committee))
                .build());
        mTabMenuBeans0.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_zhongxinzu)
                .withId(261)
                .withName(getString(R.string.central_group_learning))
                .build());
        mTabMenuBeans0.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_taskpublish)
                .withId(259)
                .withName(getString(R.string.task_management))
                .build());

        mTabMenuBeans1.clear();
        // These names are read through activity rather than getString, so this section needs the
        // fragment to be attached.
        mTabMenuBeans1.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_meet_dydh)
                .withId(276)
                .withName(activity.getResources().getString(R.string.meeting_1))
                .build());
        mTabMenuBeans1.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_meet_zwh)
                .withId(277)
                .withName(activity.getResources().getString(R.string.meeting_2))
                .build());
        mTabMenuBeans1.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_meet_dxzh)
                .withId(278)
                .withName(activity.getResources().getString(R.string.meeting_3))
                .build());
        mTabMenuBeans1.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_course_plan)
                .withId(263)
                .withName(getString(R.string.course_plan))
                .build());


        mTabMenuBeans2.clear();
        mTabMenuBeans2.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_super_file)
                .withId(281)
                .withName(getString(R.string.high_level_file))
                .build());
        mTabMenuBeans2.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_knowledge)
                .withId(289)
                .withName(getString(R.string.knowledge))
                .build());
        mTabMenuBeans2.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_ztdr)
                .withId(256)
                .withName(getString(R.string.activities))
                .build());
        mTabMenuBeans2.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_zhiku)
                .withId(257)
                .withName("企业智库")
                .build());

        mTabMenuBeans3.clear();
        ToolsUtil.readTodoStatus();
        // The task flag is read fresh on each rebuild and applied only to the id 290 item, which
        // is how its red dot follows the latest state.
        boolean taskRedPoint = ToolsUtil.readTaskStatus();

        mTabMenuBeans3.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_xxzd)
                .withId(279)
                .withName(getString(R.string.my_party_course))
                .build());
        // Permission-gated items change the section size: with neither news nor task permission
        // this section holds 279, 264, 280 and 265; with both it holds six items, 273 second and
        // 290 last.
        if (DataPermissionTools.permission_my_news()) {
            mTabMenuBeans3.add(new TabMenuBean.Builder()
                    .withDrawable_id(R.drawable.icon_work_xwg)
                    .withId(273)
                    .withName(getString(R.string.work_news))
                    .build());
        }
        mTabMenuBeans3.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_plan)
                .withId(264)
                .withName(getString(R.string.plan))
                .build());
        mTabMenuBeans3.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_think_report)
                .withId(280)
                .withName(getString(R.string.reports))
                .build());
        mTabMenuBeans3.add(new TabMenuBean.Builder()
                .withDrawable_id(R.drawable.icon_work_talk)
                .withId(265)
                .withName(getString(R.string.talk))
                .build());
        if (DataPermissionTools.permission_my_task()) {
            TabMenuBean tabMenuBean = new TabMenuBean.Builder()
                    .withDrawable_id(R.drawable.icon_work_todo)
                    .withId(290)
                    .withName(getString(R.string.my_task))
                    .withRedpoint(taskRedPoint)
                    .build();
            mTabMenuBeans3.add(tabMenuBean);
        }

        // The adapter gets a newly built section list and a full refresh, so every visible row is
        // redrawn with the current items and red dot.
        commonRecyclerViewAdapter.setDataList(genDataModels());
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Every section uses view type 143 with its menu list as the object and its heading string as
     * extra; the list holds four sections with committee permission and three without it.
     */
    private List<DataModel> genDataModels() {
        List<DataModel> dataModels = new ArrayList<>();
        // Without this permission the committee section is left out entirely, even though
        // mTabMenuBeans0 was filled.
        if (DataPermissionTools.permission_committee_ui()) {
            dataModels.add(new DataModel.Builder()
                    .type(143)
                    .object(mTabMenuBeans0)
                    .extra(getString(R.string.party_committee))
                    .builder());
        }

        dataModels.add(new DataModel.Builder()
                .type(143)
                .object(mTabMenuBeans1)
                .extra(getString(R.string.three_meets_one_course))
                .builder());

        dataModels.add(new DataModel.Builder()
                .type(143)
                .object(mTabMenuBeans2)
                .extra(getString(R.string.two_stuey_one_do))
                .builder());

        dataModels.add(new DataModel.Builder()
                .type(143)
                .object(mTabMenuBeans3)
                .extra(getString(R.string.other_work))
                .builder());
        return dataModels;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on each resume picks up permission and task-status changes made while another
        // screen was in front.
        update();
    }

    /**
     * As a sticky subscriber, the last posted GlobalEvent is delivered again at registration, so a
     * pending "UNREAD_TODO" causes a rebuild as soon as the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(final GlobalEvent event) {
        // The isEmpty check skips null or empty event names before comparing; the match ignores
        // case, so "unread_todo" also triggers update.
        if (!TextUtils.isEmpty(event.getEvent()) && event.getEvent().equalsIgnoreCase("UNREAD_TODO")) {
            update();
        }
    }

    /**
     * Exceptions from initData are printed and swallowed, so a failure partway through can leave
     * some lists cleared and only partly refilled.
     */
    public void update() {
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same effect as update, exposed under a separate name for callers.
     */
    public void reload() {
        update();
    }

    /**
     * Requires mSwipeRefreshLayout to be assigned first, as initViews does just before calling
     * this.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 手指滑动多大距离触发提交刷新事件
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        // Connects the gesture to mRefreshDataListener, which reloads global parameters rather
        // than the menu lists.
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }


}
