/*
 * Shows the think-tank list one page at a time; pulling down reloads it and scrolling to the end
 * loads the next page. The scroll listener holds the page counter and the total count for both
 * paths. initData resets the counter, and getData asks the presenter for one page with the current
 * token. onGetThinkTanksFinished merges each page into resource_list, and updateData turns that
 * list into adapter rows. A tap on a row picks its target screen from the entry's file-type code.
 */
package cn.com.brirerel.party.arch.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.QThinkTank;
import cn.com.brirerel.party.arch.bean.ThinkTankBean;
import cn.com.brirerel.party.arch.bean.ThinkTankBeanPark;
import cn.com.brirerel.party.arch.bean.ThinkTankDetailBean;
import cn.com.brirerel.party.arch.contract.ThinkTankContract;
import cn.com.brirerel.party.arch.presenter.ThinkTankPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业智库列表：每页 20 条，下拉刷新、滑到底加载下一页。点一条时，链接类型打开网页，
 * 富文本打开网页正文，其余打开智库详情。
 */
@Route(path = "/ui/think/tank")
public class ThinkTankActivity extends BaseActivity implements ThinkTankContract.View {

    private ThinkTankContract.Presenter mPresenter;
    /**
     * Holds every loaded page in order; a reply for page 1 empties it first.
     */
    private List<ThinkTankBean> resource_list = new ArrayList<>();
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    private RecyclerView mRecyclerView;
    private ProgressBar progressBar;

    @Override
    protected int setLayout() {
        // Reuses the superior-file list layout, which must provide every id looked up in onCreate
        // and initViews.
        return R.layout.activity_superior_file;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(R.string.think_tank);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_toolbar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_toolbar_left).setVisibility(View.VISIBLE);
        // The whole left toolbar area closes the screen, not only its icon and text.
        findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> finish());
        progressBar = findViewById(R.id.progress_bar);

        SwipeRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        refreshLayout.setOnRefreshListener(() -> {
            // The spinner goes at once; progressBar shows the loading instead.
            refreshLayout.setRefreshing(false);
            initData();
        });
        // initViews must run before initData, because initData uses the scroll listener that
        // initViews creates.
        initViews();

        // The presenter must exist before initData, because getData sends nothing while mPresenter
        // is null.
        mPresenter = new ThinkTankPresenter(this);
        getLifecycle().addObserver(mPresenter);
        initData();
    }

    private void initViews() {
        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(this);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);
        // Draws a 1.0-high divider in #F5F5F5 between rows, inset 15 on the left and right.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 1.0F, new Rect(15, 0, 15, 0), "#F5F5F5", true));
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(manager, this, mRecyclerView, true) {
            @Override
            public void onLoadMore(int currPage, int pageSize) {
                // Adapter changes are posted to run after the scroll callback instead of inside
                // it, where RecyclerView may refuse adapter updates. A loading row is added to the
                // end before the next page is asked for.
                mRecyclerView.post(() -> mCommonRecyclerViewAdapter.addLoading());
                getData(currPage, pageSize);
            }

            @Override
            public void onLoadFinished(boolean haveNoData) {
                mRecyclerView.post(() -> {
                    mCommonRecyclerViewAdapter.removeLoading();
                    // When no data remains, an end-of-list row replaces the loading row.
                    if (haveNoData) {
                        mCommonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                    }
                });
            }

            @Override
            public void onLoadMoreError(String message) {
                // On an error only the loading row goes away; no end-of-list row is added.
                mRecyclerView.post(() -> mCommonRecyclerViewAdapter.removeLoading());
            }
        };
        mEndlessRecyclerOnScrollListener.displayPage = false;
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
    }

    /**
     * Starts again from page 1; the rows shown stay until the reply replaces them.
     */
    private void initData() {
        mEndlessRecyclerOnScrollListener.resetCurrentPage();
        getData(mEndlessRecyclerOnScrollListener.currentPage, EndlessRecyclerOnScrollListener.PAGE_SIZE);
    }

    private void getData(int currPage, int pageSize) {
        String token = ToolsUtil.readToken();
        // Without a token or a presenter no request is sent, and the list stays as it is.
        if (TextUtils.isEmpty(token) || mPresenter == null) {
            return;
        }
        mPresenter.getThinkTanks(new QThinkTank.Builder()
                .withCurPage(currPage)
                .withLimit(pageSize)
                .withToken(token)
                .build());
    }

    /**
     * Rebuilds the rows: one type 900 row per entry, or one no-data row when there is none.
     */
    private void updateData() {
        // Every bean becomes one type 900 row that carries the bean. For example, 3 beans give 3
        // rows, and 0 beans give a single type 1001 row holding the no-data text.
        List<DataModel> list = new ArrayList<>();
        for (ThinkTankBean bean : resource_list) {
            list.add(new DataModel.Builder().type(900).object(bean).builder());
        }
        if (list.isEmpty()) {
            list.add(new DataModel.Builder().type(1001).object(getString(R.string.str_no_data)).builder());
        }
        mCommonRecyclerViewAdapter.setDataList(list);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the adapter's whole row list, which also holds loading, end and
            // no-data rows. None of those is type 900, so the check below ignores taps on them.
            DataModel dataModel = mCommonRecyclerViewAdapter.getDataList().get(position);
            if (dataModel.type != 900) {
                return;
            }
            ThinkTankBean bean = (ThinkTankBean) dataModel.object;
            // Think-tank entries use the same file-type codes as superior files.
            DictoryBean type = GreenDaoTools.getSuperiorSubType(bean.getFileType());
            // A file type that the lookup does not know gives a null code, and such an entry falls
            // through to the detail screen.
            String code = type == null ? null : type.getCode();
            ActivityOptionsCompat options = Tools.createOptions(ThinkTankActivity.this);
            // A LINK entry opens its URL directly, while a RICH_TEXT entry sends its serial to the
            // web screen, which loads the body itself.
            if ("LINK".equalsIgnoreCase(code)) {
                ARouter.getInstance().build("/ui/web")
                        .withString("WWW_URL", bean.getLinkUrl())
                        .withString("WWW_TITLE", bean.getTopic())
                        .withOptionsCompat(options)
                        .navigation();
            } else if ("RICH_TEXT".equalsIgnoreCase(code)) {
                ARouter.getInstance().build("/ui/web")
                        .withString("THINK_TANK_LGCSN", bean.getLgcSn())
                        .withString("WWW_TITLE", bean.getTopic())
                        .withOptionsCompat(options)
                        .navigation();
            } else {
                ARouter.getInstance().build("/ui/think/tank/detail")
                        .withString("THINK_TANK_LGCSN", bean.getLgcSn())
                        .withOptionsCompat(options)
                        .navigation();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    public void onGetThinkTanksFinished(ThinkTankBeanPark results) {
        // The total tells the scroll listener when every page is loaded; page 1 replaces the rows.
        mEndlessRecyclerOnScrollListener.setAllItemCount(results.getTotalCount());
        // A reply for page 1 or lower replaces the rows, and any later page is appended after the
        // rows already loaded.
        if (results.getCurrPage() <= 1) {
            resource_list.clear();
        }
        resource_list.addAll(results.getList());
        updateData();
    }

    @Override
    public void onGetThinkTankDetailFinished(ThinkTankDetailBean result) {

    }

    @Override
    public void showWaring(String msg) {
        // The base class shows the message as a toast before the rows are rebuilt.
        super.showWaring(msg);
        // The list is rebuilt even on failure, so an empty result shows the no-data row.
        updateData();
    }

    @Override
    public void startWaiting() {
        // Guards against a call when no progress bar was found in the layout.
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

    @Override
    public void setPresenter(Object presenter) {

    }
}
