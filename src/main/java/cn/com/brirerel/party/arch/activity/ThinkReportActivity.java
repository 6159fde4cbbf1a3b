/*
 * Shows a paged list of think reports. The list reloads from page 1 on every resume and
 * pull-to-refresh, appends further pages on scroll, deletes one report after a confirmation
 * dialog, and opens the detail and create screens. Requests go to a ThinkReportPresenter, which
 * answers through getThinkReportSuccess, deleteThinkReportSuccess and showWaring. isPullRefresh
 * and curPagePosition together record what the pending request was, so each callback can tell a
 * first-page reload from a next-page load. The static isUpdate flag is cleared before leaving for
 * another screen, so the resume on return skips exactly one reload.
 */
package cn.com.brirerel.party.arch.activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.ThinkReportAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.QDelThinkReport;
import cn.com.brirerel.party.arch.bean.QThinkReport;
import cn.com.brirerel.party.arch.bean.ThinkReport;
import cn.com.brirerel.party.arch.bean.ThinkReportPark;
import cn.com.brirerel.party.arch.contract.ThinkReportContract;
import cn.com.brirerel.party.arch.presenter.ThinkReportPresenter;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "")
@Deprecated
public class ThinkReportActivity extends BaseActivity implements ThinkReportContract.View {
  /**
   * Extra key that carries the selected report's lgcSn to the detail screen.
   */
  public static final String LGCSN = "lgcsn";
  /**
   * Static, so it is shared by all instances; false means the next refresh is skipped once and the
   * flag is set back to true.
   */
  public static boolean isUpdate = true;
  private ThinkReportPresenter mPresenter;
  private ThinkReportAdapter mThinkReportAdapter;
  /**
   * Index of the row whose delete was last started from the dialog; -1 until then, and read by
   * deleteThinkReportSuccess.
   */
  private int mPosition = -1;
  /**
   * Page count from the last accepted list response; loadMore stops requesting once the page
   * counter passes it.
   */
  private int mTotalPage;
  private ArrayList<ThinkReport> mThinkReports = new ArrayList<>();
  /**
   * 1-based number of the page being requested or last loaded.
   */
  private int curPagePosition = 1;
  /**
   * True when the pending request replaces the list (refresh or delete) and false for a next-page
   * load; both the success and the failure handling branch on it.
   */
  private boolean isPullRefresh = true;
  private String business_mode;
  private String deptId;

  @BindView(R.id.ll_toolbar_left)
  LinearLayout llToolbarLeft;
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.rv_think_report)
  RecyclerView rvThinkReport;
  @BindView(R.id.fab_add)
  FloatingActionButton fabAdd;
  @BindView(R.id.iv_toolbar_left)
  ImageView ivToolbarLeft;
  @BindView(R.id.tv_toolbar_left)
  TextView tvToolbarLeft;
  @BindView(R.id.srl)
  SwipeRefreshLayout srl;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @Override
  public void setPresenter(Object presenter) {

  }

  @Override
  protected int setLayout() {
    return R.layout.activity_think_report;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Extras are read first because the browse_mode check below and every request built later
    // depend on them.
    getExtraData();
    tvToolbarTitle.setText(R.string.reports);
    tvToolbarTitle.setVisibility(View.VISIBLE);
    ivToolbarLeft.setVisibility(View.VISIBLE);
    tvToolbarLeft.setVisibility(View.VISIBLE);
    initRv();
    initRefreshLayout();
    // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
    // events.
    mPresenter = new ThinkReportPresenter(this);
    getLifecycle().addObserver(mPresenter);
    // In browse_mode, matched ignoring case, the add button is hidden; a missing extra counts as
    // normal mode and shows it.
    if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode")) {
      fabAdd.hide();
    } else {
      fabAdd.show();
    }
  }

  private void getExtraData() {
    business_mode = getIntent().getStringExtra("business_mode");
    deptId = getIntent().getStringExtra("dept_id");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Also runs on first show, so the initial load goes through refresh as well.
    refresh();
  }

  private void initRefreshLayout() {
    mThinkReportAdapter.setOnLoadMoreListener(this::loadMore, rvThinkReport);
    srl.setColorSchemeResources(android.R.color.holo_blue_light);
    srl.setOnRefreshListener(this::refresh);

  }

  private void refresh() {
    // Consumes a skip set before navigating away: with isUpdate false this call only re-arms the
    // flag and keeps the current list and scroll position.
    if (!isUpdate) {
      isUpdate = true;
      return;
    }
    rvThinkReport.scrollToPosition(0);
    // Load-more is switched off while page 1 is requested, so a scroll cannot send a next-page
    // request at the same time.
    mThinkReportAdapter.setEnableLoadMore(false);
    isPullRefresh = true;
    curPagePosition = 1;
    getThinkReport();
  }

  private void loadMore() {
    isPullRefresh = false;
    // The counter advances before the check. For example, with mTotalPage 3 and the counter at 3
    // it becomes 4, no request is sent, and the adapter shows the end of the list.
    curPagePosition++;
    if (curPagePosition <= mTotalPage) {
      getThinkReport();
    } else {
      mThinkReportAdapter.loadMoreEnd();
    }
  }

  private void getThinkReport() {
    QThinkReport mQThinkReport = new QThinkReport();
    mQThinkReport.setCurPage(curPagePosition);
    // Each page holds 10 reports.
    mQThinkReport.setLimit(10);
    // The department filter is sent only in browse_mode with a non-empty dept_id; otherwise the
    // request carries no deptId.
    if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode")) {
      if (!TextUtils.isEmpty(deptId)) {
        mQThinkReport.setDeptId(deptId);
      }
    }
    mPresenter.getThinkReport(mQThinkReport);
  }

  private void initRv() {
    rvThinkReport.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvThinkReport.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    mThinkReportAdapter = new ThinkReportAdapter(R.layout.item_think_report, mThinkReports);
    // The adapter is given mThinkReports itself, so the indexes used in the click handlers below
    // are indexes into this list.
    mThinkReportAdapter.bindToRecyclerView(rvThinkReport);
    mThinkReportAdapter.setEmptyView(R.layout.recycleview_item_empty);

    mThinkReportAdapter.setOnItemClickListener((adapter, view, position) -> {
      ThinkReport thinkReport = mThinkReports.get(position);
      if (thinkReport == null) {
        return;
      }
      ARouter.getInstance().build("/ui/think_report_detail")
          .withString(LGCSN, thinkReport.getLgcSn())
          .withString("business_mode", business_mode)
          .withString("dept_id", deptId)
          .navigation();
      // Set after navigating so the resume on return keeps the current list instead of reloading
      // and scrolling to the top.
      isUpdate = false;
    });
    mThinkReportAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      mPosition = position;
      // The position is stored so that deleteThinkReportSuccess can remove the same row once the
      // presenter reports success.
      ThinkReport thinkReport = mThinkReports.get(position);
      String title = thinkReport.getTitle();
      new AlertDialog.Builder(mContext)
          .setTitle("提醒")
          .setMessage("是否取消思想汇报\'"+title+"\'")
          .setPositiveButton(mContext.getString(R.string.positive_button), (dialog, which) -> {
            String lgcSn = thinkReport.getLgcSn();
            List<String> lgcSns = new ArrayList<>();
            lgcSns.add(lgcSn);
            // The request deletes exactly one report, identified by its lgcSn, and carries the
            // stored token.
            QDelThinkReport report = (new QDelThinkReport.Builder())
                    .withToken(ToolsUtil.readToken())
                    .withLgcSns(lgcSns).build();

            // A failed delete must not step back the page counter as a failed load-more would.
            isPullRefresh = true;
            mPresenter.deleteThinkReport(report);
            dialog.dismiss();
          })
          .setNegativeButton(mContext.getString(R.string.negative_button), (dialog, which) -> dialog.dismiss())
          .create()
          .show();
    });
  }

  @OnClick({R.id.ll_toolbar_left, R.id.fab_add})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_toolbar_left:
        finish();
        break;
      case R.id.fab_add:
        ARouter.getInstance().build("/ui/think_report_create").navigation();
        // Returning from the create screen skips one reload, the same as returning from a detail.
        isUpdate = false;
        break;
      default:
        break;
    }
  }

  @Override
  public void getThinkReportSuccess(ThinkReportPark thinkReportPark) {
    ArrayList<ThinkReport> thinkReports = thinkReportPark.getList();
    int currentPage = thinkReportPark.getCurrPage();
    // A next-page response that arrives after page 1 was requested again is stale.
    if (isPullRefresh && currentPage != 1) {
      return;
    }
    // mTotalPage is updated only from accepted responses, so a dropped stale page cannot change
    // the paging limit.
    mTotalPage = thinkReportPark.getTotalPage();
    if (isPullRefresh) {
      mThinkReports.clear();
      mThinkReports.addAll(thinkReports);
      mThinkReportAdapter.setNewData(mThinkReports);
      // If page 1 does not fill the screen, load-more is turned off, since no scroll could trigger
      // it.
      mThinkReportAdapter.disableLoadMoreIfNotFullPage();
      srl.setRefreshing(false);
      // A single-page result, for example currentPage 1 of totalPage 1, shows the end of the list
      // at once.
      if (currentPage >= mTotalPage) mThinkReportAdapter.loadMoreEnd();
    } else {
      // Next-page results are appended to the rows already shown.
      mThinkReports.addAll(thinkReports);
      mThinkReportAdapter.replaceData(mThinkReports);
      if (currentPage >= mTotalPage) {
        mThinkReportAdapter.loadMoreEnd();
      } else {
        mThinkReportAdapter.loadMoreComplete();
      }
    }
  }

  @Override
  public void deleteThinkReportSuccess(String msg) {
    // Removes the row at the index stored when the dialog was confirmed. notifyItemRangeChanged
    // then rebinds every row after it; for example, deleting index 1 from 5 rows leaves 4 and
    // rebinds positions 1 to 3.
    mThinkReports.remove(mPosition);
    mThinkReportAdapter.notifyItemRemoved(mPosition);
    mThinkReportAdapter.notifyItemRangeChanged(mPosition, mThinkReports.size() - mPosition);
    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
  }

  @Override
  public void startWaiting() {

  }

  @Override
  public void endWaiting() {
  }

  @Override
  public void showWaring(String msg) {
    super.showWaring(msg);
    // After a failed refresh or delete only the spinner stops. After a failed next-page load the
    // counter is stepped back so the retry asks for the same page: page 3 fails, the counter
    // returns to 2, and the next loadMore requests 3 again.
    if (isPullRefresh) {
      srl.setRefreshing(false);
    } else {
      curPagePosition--;
      mThinkReportAdapter.loadMoreFail();
    }
  }
}
