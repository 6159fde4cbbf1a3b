/*
 * Shows a paged, pull-to-refresh list of superior files and opens each tapped file in the viewer
 * that matches its dictionary type. initData resets paging and asks the presenter for the first
 * page, and the endless scroll listener asks for later pages as the user nears the end of the
 * list. The presenter answers through getSuperiorFilesSuccess or showWaring, which change
 * resourse_list and post MSG_UPDATE. updateData then rebuilds every adapter row from that list on
 * the handler's thread. Views must be bound, and initViews must have built the scroll listener,
 * before initData runs, which is why onCreate calls them in that order.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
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
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.DocInfo;
import cn.com.brirerel.party.arch.bean.QSuperiorFiles;
import cn.com.brirerel.party.arch.bean.SuperiorFiles;
import cn.com.brirerel.party.arch.bean.SuperiorFilesPark;
import cn.com.brirerel.party.arch.contract.SuperiorFilesContract;
import cn.com.brirerel.party.arch.presenter.SuperiorFilesPresenter;
import cn.com.brirerel.party.arch.utils.DictoryTypeAdapter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.ResourceUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;
import com.zyyoona7.popup.EasyPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/superior_files")
public class SuperiorFileActivity extends NormalBaseActivity implements SuperiorFilesContract.View {

    private Context mContext;
    private Unbinder mUnbinder;
    /**
     * Holds every file received since the last refresh: initData and every page-1 reply clear it,
     * later pages append to it, and only updateData turns it into rows.
     */
    private ArrayList<SuperiorFiles> resourse_list = new ArrayList<>();
    private static final int MSG_UPDATE = 0x65;
    private SuperiorFilesContract.Presenter mPresenter;
    /**
     * Created during field initialization, so it uses the looper of the thread that constructs the
     * activity, and updateData runs on that thread.
     */
    private MyHandler handler = new MyHandler(SuperiorFileActivity.this);
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;

    @OnClick(R.id.ll_toolbar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Holds the activity only through a WeakReference, so a queued MSG_UPDATE cannot keep a
     * finished activity reachable; if the activity has already been collected, the message is
     * dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SuperiorFileActivity> mActivity;

        private MyHandler(SuperiorFileActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SuperiorFileActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == MSG_UPDATE) {
                    activity.updateData();
                }
            }
        }
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Stops the swipe spinner at once instead of waiting for the reply; the separate
            // progressBar is driven through startWaiting and endWaiting.
            mRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            // postion indexes the adapter's current rows, so it is read from getDataList rather
            // than resourse_list, because the rows may also include the 1001 placeholder.
            DataModel dataModel = mCommonRecyclerViewAdapter.getDataList().get(postion);
            // Only rows built with type 882 carry a SuperiorFiles object; taps on any other row,
            // such as the 1001 placeholder, match no case and do nothing.
            switch (dataModel.type) {
                case 882:
                    ActivityOptionsCompat options = Tools.createOptions(SuperiorFileActivity.this);
                    SuperiorFiles superiorFiles = (SuperiorFiles) dataModel.object;
                    // Looks up the file's type code in the local dictionary; a null result is
                    // still passed on, and detailPreview sends it to the generic detail screen.
                    DictoryBean dictoryBean = GreenDaoTools.getSuperiorSubType(superiorFiles.getFileType());
                    detailPreview(options, superiorFiles, dictoryBean);
                    break;

            }
        }

        @Override
        public void onItemLongClick(View view, int postion) {

        }
    };

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private EasyPopup easyPopup;
    DictoryTypeAdapter dictoryTypeAdapter;

    /**
     * Rebuilds the whole row list instead of appending to it. With three files in resourse_list it
     * yields three rows of type 882; with none it yields one row of type 1001 that carries the
     * no-data string, so the list is never blank.
     */
    private void updateData() {
        List<DataModel> list = new ArrayList<>();
        if (resourse_list != null && resourse_list.size() > 0) {
            for (SuperiorFiles superiorFiles : resourse_list) {
                list.add(new DataModel.Builder()
                        .type(882)
                        .object(superiorFiles).builder());
            }
        } else {
            list.add(new DataModel.Builder()
                    .type(1001)
                    .object(mContext.getResources().getString(R.string.str_no_data))
                    .builder());
        }
        // The whole list is replaced, so only a full notifyDataSetChanged matches the change.
        mCommonRecyclerViewAdapter.setDataList(list);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_superior_file);
        mContext = this;
        // Binding must happen before any view field is used below; mUnbinder is released in
        // onDestroy.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        tvToolbarTitle.setText(R.string.high_level_file);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        mPresenter = new SuperiorFilesPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
        // initViews creates mEndlessRecyclerOnScrollListener, which initData dereferences, so
        // initViews has to run first.
        initViews();
        initRefreshLayout();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unbinding sets every bound view field to null; later callbacks that touch views must
        // check for null, as startWaiting and endWaiting do.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        // When a RefWatcher is available, it is given the activity so it can report the instance
        // if it stays reachable after destruction.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        //设置下拉的距离
        mRefreshLayout.setDistanceToTriggerSync(100);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        //设置是否可用
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    /**
     * Full reload: paging is reset and the stored list is emptied before the request, so a refresh
     * throws away earlier pages. The screen is not redrawn until a reply posts MSG_UPDATE.
     */
    private void initData() {
        mEndlessRecyclerOnScrollListener.resetCurrentPage();
        resourse_list.clear();
        // Requests 20 items per page, starting from the page that the reset leaves in currentPage.
        getData(mEndlessRecyclerOnScrollListener.currentPage, 20);
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0F, new Rect(15, 0, 15, 0), "#F5F5F5", true);
        mRecyclerView.addItemDecoration(decoration);
        // The listener calls onLoadMore when the user scrolls near the end, and afterwards calls
        // onLoadFinished or onLoadMoreError.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(manager, mContext, mRecyclerView, true) {
            @Override
            public void onLoadMore(int currPage, int pageSize) {
                // The adapter change is posted to the RecyclerView so that it runs outside the
                // scroll callback, after the current pass.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.addLoading();
                    }
                });
                // The fetch starts at once, not inside the posted runnable; its reply comes
                // through getSuperiorFilesSuccess and appends to resourse_list.
                getData(currPage, pageSize);
            }

            @Override
            public void onLoadFinished(boolean haveNoData) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.removeLoading();
                        // When haveNoData is set, an end-of-list footer row is added after the
                        // loading row is removed.
                        if (haveNoData) {
                            mCommonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String message) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only the loading row is removed; no error row is added here.
                        mCommonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        mEndlessRecyclerOnScrollListener.displayPage = false;
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
    }

    /**
     * Without a stored token the method returns quietly: no request is sent, so no reply ever
     * posts MSG_UPDATE and the adapter keeps its previous rows.
     */
    private void getData(int currPage, int pageSize) {
        String token = ToolsUtil.readToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        QSuperiorFiles.Builder qSingleBuilder = new QSuperiorFiles.Builder();
        qSingleBuilder.withCurPage(currPage);
        qSingleBuilder.withLimit(pageSize);
        qSingleBuilder.withToken(ToolsUtil.readToken());
        QSuperiorFiles q = qSingleBuilder.build();
        if (mPresenter != null) {
            mPresenter.getSuperiorFiles(q);
        }
    }


    /**
     * Chooses the viewer by the dictionary code, compared without regard to case. LINK opens the
     * web screen at the file's link URL, DOC opens its attachment, and RICH_TEXT opens the web
     * screen by the file's lgcSn. Anything else, including a null bean or an empty code, opens the
     * superior-files detail screen.
     */
    private void detailPreview(ActivityOptionsCompat options, SuperiorFiles superiorFiles, DictoryBean dictoryBean) {
        if (dictoryBean != null && !TextUtils.isEmpty(dictoryBean.getCode()) && dictoryBean.getCode().equalsIgnoreCase("LINK")) {
            String url = superiorFiles.getLinkUrl();
            String title = superiorFiles.getTopic();
            ARouter.getInstance()
                    .build("/ui/web")
                    .withString("WWW_URL", url)
                    .withString("WWW_TITLE", title)
                    .withOptionsCompat(options)
                    .navigation();
        } else if (dictoryBean != null && !TextUtils.isEmpty(dictoryBean.getCode()) && dictoryBean.getCode().equalsIgnoreCase("DOC")) {
            if (superiorFiles.getAttach() != null && !TextUtils.isEmpty(superiorFiles.getAttach().getAtchPath())) {
                // The attachment path is joined after the HTTP prefix from GreenDaoTools to form
                // the full URL.
                String preview = GreenDaoTools.getHttpPrefix() + superiorFiles.getAttach().getAtchPath();
                // The suffix test runs on the lower-cased URL, so "REPORT.PDF" counts as pdf. Only
                // URLs ending in pdf, doc, docx, xls, xlsx, ppt or pptx go to the in-app document
                // preview.
                if (!preview.toLowerCase().endsWith("pdf") && !preview.toLowerCase().endsWith("doc")
                        && !preview.toLowerCase().endsWith("docx") && !preview.toLowerCase().endsWith("xls")
                        && !preview.toLowerCase().endsWith("xlsx") && !preview.toLowerCase().endsWith("ppt")
                        && !preview.toLowerCase().endsWith("pptx")) {
                    // 非办公文档交给系统浏览器打开
                    Intent intent = new Intent();
                    // An implicit VIEW intent with the URL as its data lets whichever app handles
                    // that URL open it.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(preview);
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    // Example: topic "Notice", attachment lgcSn "12" and a URL ending in "x.pdf"
                    // give "Notice12.", followed by the extension that ResourceUtil takes from the
                    // URL.
                    String title = superiorFiles.getTopic() + superiorFiles.getAttach().getLgcSn() + "." + ResourceUtil.getFileExtension(preview);
                    DocInfo docInfo = new DocInfo();
                    docInfo.setName(title);
                    DocInfo.CurrentVersion curr_version = new DocInfo.CurrentVersion();
                    curr_version.setUrl(preview);
                    docInfo.setCurrent_version(curr_version);
                    ARouter.getInstance()
                            .build("/ui/common")
                            .withOptionsCompat(options)
                            .withSerializable("DOCINFO", docInfo)
                            .withString("BUSINESS_TYPE", "COMMON_DOC_PREVIEW")
                            .navigation();
                }
            } else {
                // A DOC file with no attachment, or with an empty attachment path, cannot be
                // opened, so the user only sees a toast.
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法正确打开");
            }
        } else if (dictoryBean != null && !TextUtils.isEmpty(dictoryBean.getCode()) && dictoryBean.getCode().equalsIgnoreCase("RICH_TEXT")) {
            String title = superiorFiles.getTopic();
            ARouter.getInstance()
                    .build("/ui/web")
                    .withString("SUPERIOR_FILES_LGCSN", superiorFiles.getLgcSn())
                    .withString("WWW_TITLE", title)
                    .withOptionsCompat(options)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/ui/superior_files_detail")
                    .withString("SUPERIOR_FILES_LGCSN", superiorFiles.getLgcSn())
                    .withOptionsCompat(options)
                    .navigation();
        }
    }

    @Override
    public void getSuperiorFilesSuccess(SuperiorFilesPark park) {
        // The total from each reply is handed to the scroll listener before the rows are merged,
        // for use in its paging.
        mEndlessRecyclerOnScrollListener.setAllItemCount(park.getTotalCount());
        // A page-1 reply clears the list again, so it replaces any rows already held instead of
        // duplicating them.
        if (park.getCurrPage() == 1) {
            resourse_list.clear();
        }
        resourse_list.addAll(park.getList());
        // The redraw is queued through the handler instead of calling updateData directly, so it
        // runs on the handler's looper and is skipped once the activity has been collected.
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String s) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), s);
        // The list is redrawn even after a warning, so if nothing has been loaded the no-data row
        // appears.
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // The null check covers replies that arrive after onDestroy has unbound the views.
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
     * The presenter is created and kept in onCreate, so this hook stores nothing.
     */
    @Override
    public void setPresenter(Object presenter) {

    }
}
