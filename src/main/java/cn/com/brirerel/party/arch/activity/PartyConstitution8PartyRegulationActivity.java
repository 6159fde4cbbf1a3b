/*
 * Shows a paged, filterable list of knowledge-repository entries and opens the right viewer for
 * whichever entry is tapped. Pages are requested through the presenter after a 200 ms delay. Each
 * page arrives in getKnowLedgeRepositorySuccess and is appended to mKnowledgeRepositories. A
 * MSG_UPDATE message then rebuilds the whole adapter list on the handler's thread. Filter choices
 * live in the selected flags of the shared SearchConditionHelper bean list: the popup toggles
 * them, getData turns them into type codes, and updateViews turns them into the label text.
 * initViews must run before initData, because initData uses the scroll listener that initViews
 * creates.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.ActivityNotFoundException;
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
import cn.com.brirerel.party.adapter.KonwledgeRepositoryAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.DocInfo;
import cn.com.brirerel.party.arch.bean.KnowledgeRepository;
import cn.com.brirerel.party.arch.bean.KnowledgeRepositoryPark;
import cn.com.brirerel.party.arch.bean.QKnowledgeRepository;
import cn.com.brirerel.party.arch.contract.KnowLedgeRepositoryContract;
import cn.com.brirerel.party.arch.presenter.KnowLedgeRepositoryPresenter;
import cn.com.brirerel.party.arch.utils.DictoryTypeAdapter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.arch.utils.SearchConditionHelper;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.ResourceUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;
import com.xuexiang.xutil.display.DensityUtils;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zyyoona7.popup.EasyPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/party/constitution/party/regulation")
public class PartyConstitution8PartyRegulationActivity extends NormalBaseActivity implements KnowLedgeRepositoryContract.View {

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

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rl_filter)
    LinearLayout rlFilter;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Message code that makes MyHandler rebuild the adapter from mKnowledgeRepositories.
     */
    private static final int MSG_UPDATE = 101;
    private Context mContext;
    private Unbinder mUnbinder;

    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    private KonwledgeRepositoryAdapter mKnowledgeRepositoryAdapter;

    private KnowLedgeRepositoryContract.Presenter presenter;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    /**
     * Holds every entry loaded since the last reset, across all pages. It is cleared by initData
     * and again when page 1 arrives, and it is the only source updateData reads.
     */
    private ArrayList<KnowledgeRepository> mKnowledgeRepositories = new ArrayList<>();

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Created in a field initializer, so the handler uses the looper of the thread that constructs
     * the activity; it also carries the delayed fetch runnables.
     */
    private MyHandler handler = new MyHandler(this);

    DictoryTypeAdapter dictoryTypeAdapter;
    /**
     * Stays null between showings; the dismiss listener clears it, so the next tap on the filter
     * button builds a fresh popup.
     */
    private EasyPopup easyPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_c_party_r);
        mContext = this;
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        tvToolbarTitle.setText(R.string.knowledge);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);

        // The presenter is registered as a lifecycle observer so it can react to this activity's
        // lifecycle events.
        presenter = new KnowLedgeRepositoryPresenter(this);
        getLifecycle().addObserver(presenter);

        // Order matters: initViews creates mEndlessRecyclerOnScrollListener, which initData
        // dereferences, so swapping these calls would throw a NullPointerException.
        initViews();
        initRefreshLayout();
        tvConfirm.setText("筛选");
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopup();
            }
        });
        initData();
    }

    /**
     * Builds the filter popup on first use and shows it below the toolbar's left view. Tags toggle
     * the selected flag of beans in the shared list. Clear unsets every flag. Filter reloads from
     * the first page, refreshes the label and dismisses the popup.
     */
    private void initPopup() {
        // Called on every tap, before the view listener below reads getmKnowledgeBeans for the tag
        // adapter.
        SearchConditionHelper.getInstance().withMKnowledgeBeans();
        int screenWidth = DensityUtils.getDisplayMetrics().widthPixels;
        if (easyPopup == null) {
            easyPopup = new EasyPopup(this)
                    .setContentView(R.layout.popup_file_filter)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setWidth(screenWidth)
                    .setDimValue(0.4f)
                    .setOnDismissListener(() -> easyPopup = null)
                    .setOnViewListener((view, pop) -> {
                        TagFlowLayout flowLayout = view.findViewById(R.id.flowLayout);
                        dictoryTypeAdapter = new DictoryTypeAdapter(NewPartyApplication.getContext(), flowLayout, SearchConditionHelper.getInstance().getmKnowledgeBeans());
                        flowLayout.setAdapter(dictoryTypeAdapter);
                        flowLayout.setOnTagClickListener((v, position, parent)->{
                            // Flips the flag in place on the shared bean, so the next getData and
                            // updateViews calls see the change without passing it around.
                            SearchConditionHelper.getInstance().getmKnowledgeBeans().get(position).selected = !SearchConditionHelper.getInstance().getmKnowledgeBeans().get(position).selected;
                            dictoryTypeAdapter.notifyDataChanged();
                            return false;
                        });
                        TextView tvClear = view.findViewById(R.id.tv_clear);
                        tvClear.setOnClickListener(v->{
                            for (DictoryBean bean : SearchConditionHelper.getInstance().getmKnowledgeBeans()) {
                                bean.selected = false;
                            }
                            dictoryTypeAdapter.notifyDataChanged();
                        });
                        TextView tvFilter = view.findViewById(R.id.tv_filter);
                        tvFilter.setOnClickListener(v->{
                            // initData restarts paging, so a filtered result always begins at page
                            // 1 instead of appending to the old list.
                            initData();
                            updateViews();
                            pop.dismiss();
                        });
                    })
                    .apply();
        }

        easyPopup.showAsDropDown(llToolbarLeft);
    }


    @Override
    protected void onDestroy() {
        // Unbinding clears every bound view field, so later callbacks must null-check views, as
        // startWaiting and endWaiting do for progressBar.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        //内存泄漏检测,监测activity是否存在内存泄漏
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        // The watcher may be null, so the watch call is guarded.
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mRefreshLayout.setDistanceToTriggerSync(100);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    /**
     * Hides the pull-down spinner at once; the progress bar driven by startWaiting and endWaiting
     * shows loading state instead.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    /**
     * Starts over from the first page with an empty list, requesting 20 items per page.
     */
    private void initData() {
        mEndlessRecyclerOnScrollListener.resetCurrentPage();
        mKnowledgeRepositories.clear();
        getData(mEndlessRecyclerOnScrollListener.currentPage, 20);
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                mContext, LinearLayoutManager.VERTICAL, 1, new Rect(15, 0, 15, 0), "#F5F5F5", true));

        // Load-more callbacks change the adapter only inside mRecyclerView.post, which moves the
        // change out of the scroll callback that triggers it, where RecyclerView forbids adapter
        // updates.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager, mContext, mRecyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.addLoading();
                    }
                });
                // Fetches the requested page; the result is appended to mKnowledgeRepositories
                // rather than replacing it.
                getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(boolean addFoot) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.removeLoading(); //取消加载
                        // The "all loaded" footer is added only when the listener asks for it; the
                        // loading footer is removed either way.
                        if (addFoot) {
                            mCommonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String errorMsg) {
                // On error only the loading footer is removed, so the rows already loaded stay on
                // screen.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.removeLoading(); //取消加载
                    }
                });
            }
        };

        mEndlessRecyclerOnScrollListener.displayPage = false;
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
    }

    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DataModel model = mCommonRecyclerViewAdapter.getDataList().get(position);
            // Only rows of type 880 hold a KnowledgeRepository, so the type 1001 no-data
            // placeholder is ignored when tapped.
            if (model.type == 880) {
                ActivityOptionsCompat options = Tools.createOptions(PartyConstitution8PartyRegulationActivity.this);
                KnowledgeRepository knowledgeRepository = ((KnowledgeRepository) model.object);
                // The viewer is chosen by the code of the parent file type looked up from the
                // entry's file type, not by the file type itself.
                DictoryBean fileTypeBean = GreenDaoTools.getSuperiorSubType(knowledgeRepository.getFileType());
                detailPreview(options, knowledgeRepository, fileTypeBean);
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * Does nothing when no token is stored. Otherwise, after 200 ms it collects the codes of all
     * selected filter beans (an empty list when none is selected), builds the query with token,
     * page, limit and codes, and hands it to the presenter.
     */
    private void getData(int currentPage, int pageSize) {
        if (TextUtils.isEmpty(ToolsUtil.readToken())) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The selection is read when the runnable runs, not when getData is called, so a
                // toggle made within the 200 ms delay is included.
                List<String> codeList = new ArrayList<>();
                for (DictoryBean bean : SearchConditionHelper.getInstance().getmKnowledgeBeans()) {
                    if (bean.selected) {
                        codeList.add(bean.getCode());
                    }
                }
                QKnowledgeRepository.Builder builder = new QKnowledgeRepository.Builder();
                builder.withToken(ToolsUtil.readToken());
                builder.withCurPage(currentPage);
                builder.withLimit(pageSize);
                builder.withTypeList(codeList);
                QKnowledgeRepository qKnowledgeRepository = builder.build();
                // The null check guards against setPresenter having replaced the presenter with
                // null.
                if (presenter != null) {
                    presenter.getKnowLedgeRepository(qKnowledgeRepository);
                }
            }
        }, 200);
    }

    @Override
    public void getKRSuccess(List<KnowledgeRepository> knowledgeRepositoryList) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void getKnowLedgeRepositorySuccess(KnowledgeRepositoryPark o) {
        // Passes the server's total count to the scroll listener for its later load-more
        // decisions.
        mEndlessRecyclerOnScrollListener.setAllItemCount(o.getTotalCount());
        // Page 1 replaces the list. This keeps a first-page reply from being appended to rows that
        // are already shown.
        if (o.getCurrPage() == 1) {
            mKnowledgeRepositories.clear();
        }
        mKnowledgeRepositories.addAll(o.getList());
        // Sends a message instead of updating the adapter here, so the rebuild always runs through
        // MyHandler on its looper.
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        // A failure still triggers a rebuild, so an empty list is shown as the no-data placeholder
        // instead of staying blank.
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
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

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if the object is not a
        // KnowLedgeRepositoryContract.Presenter.
        this.presenter = (KnowLedgeRepositoryContract.Presenter) presenter;
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * reachable; messages that arrive after it has been collected are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<PartyConstitution8PartyRegulationActivity> mActivity;

        private MyHandler(PartyConstitution8PartyRegulationActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PartyConstitution8PartyRegulationActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_UPDATE:
                    // 更新UI
                    activity.updateData();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Rebuilds the entire row list on every update. For example, a first page of 20 entries
     * followed by a second page of 5 yields 25 rows of type 880. An empty list yields a single
     * type 1001 row carrying the no-data string.
     */
    private void updateData() {
        List<DataModel> dataModels = new ArrayList<>();
        if (mKnowledgeRepositories != null && mKnowledgeRepositories.size() > 0) {
            for (KnowledgeRepository knowledgeRepository : mKnowledgeRepositories) {
                dataModels.add(new DataModel.Builder().type(880).object(knowledgeRepository).builder());
            }
        } else {
            dataModels.add(new DataModel.Builder().type(1001).object(mContext.getString(R.string.str_no_data)).builder());
        }
        mCommonRecyclerViewAdapter.setDataList(dataModels);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The label joins the display values of the selected beans, while getData sends their codes.
     * For example, two selected beans with values A and B show "A,B"; with none selected, the
     * default knowledge-file string is shown.
     */
    private void updateViews() {
        List<String> codes = new ArrayList<>();
        for (DictoryBean bean : SearchConditionHelper.getInstance().getmKnowledgeBeans()) {
            if (bean.selected) {
                codes.add(bean.getValue());
            }
        }
        if (codes.size() > 0) {
            String label = TextUtils.join(",", codes);
            tvLabel.setText(label);
        } else {
            tvLabel.setText(R.string.knowledge_repository_file);
        }
    }

    /**
     * Dispatches on the type code, ignoring case. LINK opens the web route with the entry's URL.
     * DOC previews or hands off the attachment. RICH_TEXT opens the web route with the entry's
     * serial number instead of a URL. A null type, an empty code or any other code shows a
     * cannot-open toast.
     */
    private void detailPreview(ActivityOptionsCompat compat, KnowledgeRepository knowledgeRepository, DictoryBean fileTypeBean) {
        if (fileTypeBean != null && !TextUtils.isEmpty(fileTypeBean.getCode()) && fileTypeBean.getCode().equalsIgnoreCase("LINK")) {
            String url = knowledgeRepository.getLinkUrl();
            String name = knowledgeRepository.getTopic();
            ARouter.getInstance()
                    .build("/ui/web")
                    .withString("WWW_URL", url)
                    .withString("WWW_TITLE", name)
                    .withOptionsCompat(compat)
                    .navigation();
        } else if (fileTypeBean != null && !TextUtils.isEmpty(fileTypeBean.getCode()) && fileTypeBean.getCode().equalsIgnoreCase("DOC")) {
            // A DOC entry without an attachment path does nothing at all: no navigation and no
            // toast.
            if (knowledgeRepository.getAttach() != null && !TextUtils.isEmpty(knowledgeRepository.getAttach().getAtchPath())) {
                String url = GreenDaoTools.getHttpPrefix() + knowledgeRepository.getAttach().getAtchPath();
                // Office and PDF suffixes go to the in-app preview route; for example, a path
                // ending in ".PDF" matches once lowercased. Any other suffix is offered to the
                // system through ACTION_VIEW.
                if (url.toLowerCase().endsWith("pdf") || url.toLowerCase().endsWith("doc")
                        || url.toLowerCase().endsWith("docx") || url.toLowerCase().endsWith("xls")
                        || url.toLowerCase().endsWith("xlsx") || url.toLowerCase().endsWith("ppt")
                        || url.toLowerCase().endsWith("pptx")) {
                    // The preview name is topic plus attachment serial plus "." plus the URL's
                    // extension, so two attachments on the same topic get distinct names.
                    String fileName = knowledgeRepository.getTopic() + knowledgeRepository.getAttach().getLgcSn() + "." + ResourceUtil.getFileExtension(url);
                    DocInfo docInfo = new DocInfo();
                    docInfo.setName(fileName);
                    DocInfo.CurrentVersion currentVersion = new DocInfo.CurrentVersion();
                    currentVersion.setUrl(url);
                    docInfo.setCurrent_version(currentVersion);
                    ARouter.getInstance()
                            .build("/ui/common")
                            .withOptionsCompat(compat)
                            .withSerializable("DOCINFO", docInfo)
                            .withString("BUSINESS_TYPE", "COMMON_DOC_PREVIEW")
                            .navigation();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法正确打开");
                    }
                }
            }
        } else if (fileTypeBean != null && !TextUtils.isEmpty(fileTypeBean.getCode()) && fileTypeBean.getCode().equalsIgnoreCase("RICH_TEXT")) {
            String name = knowledgeRepository.getTopic();
            ARouter.getInstance()
                    .build("/ui/web")
                    .withString("KNOWLEDGE_REPO_LGCSN", knowledgeRepository.getLgcSn())
                    .withString("WWW_TITLE", name)
                    .withOptionsCompat(compat)
                    .navigation();
        } else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法正确打开");
        }
    }

    @OnClick(R.id.ll_toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
