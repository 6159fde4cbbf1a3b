/*
 * Shows a paged, pull-to-refresh list of knowledge repository entries and opens each entry
 * according to its type. onCreate sets up the list and the refresh layout, and each onResume calls
 * refresh. refresh resets paging and asks the presenter for data, using the type codes ticked in
 * the shared SearchConditionHelper list. The presenter answers through the View callbacks, which
 * fill the shared mKnowledgeRepositories list that the adapter displays. isPullRefresh, set before
 * each request, decides whether a reply or warning is handled as a refresh or as a further page. A
 * filter popup toggles the same shared selection, then refreshes the list and rewrites the label.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.KonwledgeRepositoryAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.DocInfo;
import cn.com.brirerel.party.arch.bean.KnowledgeRepository;
import cn.com.brirerel.party.arch.bean.KnowledgeRepositoryPark;
import cn.com.brirerel.party.arch.bean.QKR;
import cn.com.brirerel.party.arch.bean.QKnowledgeRepository;
import cn.com.brirerel.party.arch.contract.KnowLedgeRepositoryContract;
import cn.com.brirerel.party.arch.presenter.KnowLedgeRepositoryPresenter;
import cn.com.brirerel.party.arch.utils.DictoryTypeAdapter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.arch.utils.SearchConditionHelper;
import cn.com.brirerel.party.util.ResourceUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xuexiang.xutil.display.DensityUtils;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/knowledge_repository")
public class KnowledgeRepositoryActivity extends BaseActivity implements KnowLedgeRepositoryContract.View {

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.rv_knowledge_repository)
    RecyclerView rvKnowledgeRepository;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rl_filter)
    LinearLayout rlFilter;

    /**
     * Created in onCreate and registered as a lifecycle observer; getData checks it for null
     * before sending a request.
     */
    private KnowLedgeRepositoryContract.Presenter presenter;
    private KonwledgeRepositoryAdapter mKnowledgeRepositoryAdapter;
    /**
     * Backing list handed to the adapter; each reply clears or extends this same list and then
     * passes it back to the adapter.
     */
    private ArrayList<KnowledgeRepository> mKnowledgeRepositories = new ArrayList<>();
    private EasyPopup easyPopup;
    /**
     * Total page count from the last paged reply. It stays zero until that first reply, so a
     * load-more before then goes to page 2, finds 2 > 0 and ends loading at once.
     */
    private int mTotalPage;
    /**
     * 1-based index of the page last requested.
     */
    private int curPagePosition = 1;
    /**
     * True while a refresh is running and false during a load-more; the success and warning
     * callbacks branch on it.
     */
    private boolean isPullRefresh = true;
    /**
     * Rebuilt each time the popup view is created; the tag click and clear handlers notify it so
     * the tags redraw.
     */
    DictoryTypeAdapter dictoryTypeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolbarTitle.setText(R.string.knowledge);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // Registering with getLifecycle lets the presenter receive this activity's lifecycle
        // events.
        presenter = new KnowLedgeRepositoryPresenter(this);
        getLifecycle().addObserver(presenter);
        // Must run before initRefreshLayout, which uses the adapter that initRv creates.
        initRv();
        initRefreshLayout();
        // Each tap on the filter bar shows the popup, building it first if none exists.
        rlFilter.setOnClickListener(v -> initPopup());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes to the front, including the first start and
        // returns from a preview screen.
        refresh();
    }

    private void initRefreshLayout() {
        mKnowledgeRepositoryAdapter.setOnLoadMoreListener(this::loadMore, rvKnowledgeRepository);
        //设置刷新时动画的颜色，可以设置4个
        srl.setColorSchemeResources(android.R.color.holo_blue_light);
        srl.setOnRefreshListener(this::refresh);
    }

    /**
     * 点击刷新
     */
    private void refresh() {
        rvKnowledgeRepository.scrollToPosition(0);
        // Load-more is turned off so the adapter does not call loadMore while page 1 is loading;
        // the paged reply handles the load-more state afterwards.
        mKnowledgeRepositoryAdapter.setEnableLoadMore(false);
        isPullRefresh = true;
        curPagePosition = 1;
        getData(curPagePosition);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        isPullRefresh = false;
        // The page index is advanced before the check. Example: with mTotalPage 3 and
        // curPagePosition 3, it becomes 4, no request is sent, and loading is marked ended.
        curPagePosition += 1;
        if (curPagePosition <= mTotalPage) {
            getData(curPagePosition);
        } else {
            mKnowledgeRepositoryAdapter.loadMoreEnd();
        }
    }

    private void getData(int pg) {

        // Collects the codes of the ticked types. An empty list means no type filter, so the type
        // lists are set only when at least one type is selected.
        List<String> typeArrays=new ArrayList<>();
        for(DictoryBean m:SearchConditionHelper.getInstance().getmKnowledgeBeans()){
            if(m.selected){
                typeArrays.add(m.getCode());
            }
        }


        QKnowledgeRepository.Builder q = new QKnowledgeRepository.Builder();
        q.withCurPage(pg);
        q.withLimit(10);
        q.withToken(ToolsUtil.readToken());
        if(typeArrays.size()>0){
            q.withTypeList(typeArrays);

        }
        q.build();

        // The query passed to the presenter carries the token and, when any types are selected,
        // their codes.
        QKR.Builder q2=new QKR.Builder();
        q2.withToken(ToolsUtil.readToken());
        if(typeArrays.size()>0){
            q2.withKnowledgeType(typeArrays);
        }
        QKR qkr=q2.build();

        if (presenter != null) {
            presenter.getKRs(qkr);
        }
    }

    private void initRv() {
        mKnowledgeRepositoryAdapter = new KonwledgeRepositoryAdapter(R.layout.item_knowledge_repository,
                mKnowledgeRepositories);
        //创建布局管理
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置布局管理器
        rvKnowledgeRepository.setLayoutManager(manager);
        //添加分割线
        rvKnowledgeRepository.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL));
        //设置adapter
        mKnowledgeRepositoryAdapter.bindToRecyclerView(rvKnowledgeRepository);
        //设置空布局
        mKnowledgeRepositoryAdapter.setEmptyView(R.layout.recycleview_item_empty);
        //对rv的每个item设置点击事件
        mKnowledgeRepositoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The superior subtype of the entry's file type decides how the entry opens. A null
            // subtype falls through to the cannot-open toast in detailPreview.
            ActivityOptionsCompat activityOptionsCompat = Tools.createOptions(KnowledgeRepositoryActivity.this);
            // The cast is needed because the adapter's getData is untyped here.
            KnowledgeRepository gtqm= (KnowledgeRepository) mKnowledgeRepositoryAdapter.getData().get(position);
            detailPreview(activityOptionsCompat, gtqm,GreenDaoTools.getSuperiorSubType(gtqm.getFileType()));
        });
    }


    //to preview the rich text ,the office doc,the attachement,by judge the flag
    private void detailPreview(ActivityOptionsCompat compat, KnowledgeRepository km,DictoryBean f) {

        // Codes are compared ignoring case. LINK opens the link URL in the web screen, DOC opens
        // the attachment, and RICH_TEXT opens the entry by lgcSn. Any other code, an empty code or
        // a null f shows a toast.
        if (f != null && !TextUtils.isEmpty(f.getCode()) && f.getCode().equalsIgnoreCase("LINK")){
                String url = km.getLinkUrl();
                String title=km.getTopic();
                ARouter.getInstance().build("/ui/web").withString("WWW_URL", url).withString("WWW_TITLE", title).withOptionsCompat(compat).navigation();

         }else if (f != null && !TextUtils.isEmpty(f.getCode()) && f.getCode().equalsIgnoreCase("DOC")){
            // Without an attachment path the method returns silently, with no toast.
            if (km.getAttach() == null || TextUtils.isEmpty(km.getAttach().getAtchPath()))
                return;
            // The extension checks below run on this full URL lower-cased, so a path ending in
            // .PDF still matches pdf.
            String url = GreenDaoTools.getHttpPrefix() + km.getAttach().getAtchPath();
            if (url.toLowerCase().endsWith("pdf") ||
                    url.toLowerCase().endsWith("doc") || url.toLowerCase().endsWith("docx") ||
                    url.toLowerCase().endsWith("xls") || url.toLowerCase().endsWith("xlsx") ||
                    url.toLowerCase().endsWith("ppt") || url.toLowerCase().endsWith("pptx")
            ) {


                String lg=km.getAttach().getLgcSn();
                String lgcSn=lg;
                // The name is the topic followed by the attachment lgcSn, a dot and the extension
                // taken from the URL. A null lgcSn appears in the name as the text null.
                String name = km.getTopic() + lgcSn + "." + ResourceUtil.getFileExtension(url);
                DocInfo docInfo = new DocInfo();
                docInfo.setName(name);
                DocInfo.CurrentVersion cv = new DocInfo.CurrentVersion();
                cv.setUrl(url);
                docInfo.setCurrent_version(cv);
                // Office and PDF files go to the common screen, which receives the DocInfo with
                // the URL and the COMMON_DOC_PREVIEW business type.
                ARouter.getInstance()
                        .build("/ui/common")
                        .withOptionsCompat(compat)
                        .withSerializable("DOCINFO", docInfo)
                        .withString("BUSINESS_TYPE", "COMMON_DOC_PREVIEW")
                        .navigation();
            } else {
                // Other attachments go to any app handling ACTION_VIEW. If none is installed, a
                // toast says the file cannot be opened.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法正确打开");
                }
            }
        }else if (f != null && !TextUtils.isEmpty(f.getCode()) && f.getCode().equalsIgnoreCase("RICH_TEXT")) {
            // Rich text has no URL here, so the web screen receives the entry's lgcSn under
            // KNOWLEDGE_REPO_LGCSN instead of WWW_URL.
            String title=km.getTopic();
            ARouter.getInstance()
                    .build("/ui/web")
                    .withString("KNOWLEDGE_REPO_LGCSN", km.getLgcSn())
                    .withString("WWW_TITLE",title)

                    .withOptionsCompat(compat).navigation();
        }else{
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法正确打开");
        }
    }




    @OnClick(R.id.ll_toolbar_left)
    public void onViewClicked() {
            // The toolbar back area closes this screen.
            finish();
    }

    @Override
    public void getKnowLedgeRepositorySuccess(KnowledgeRepositoryPark km) {
        //知识库内容
        ArrayList<KnowledgeRepository> list = km.getList();
        // curPg is the page the server reports, not curPagePosition. Example: currPage 3 of
        // totalPage 3 ends loading, while currPage 2 of 3 completes it so the next scroll can
        // request page 3.
        int curPg = km.getCurrPage();
        mTotalPage = km.getTotalPage();
        if (isPullRefresh) {
            // A refresh replaces everything shown; a load-more appends in the else branch.
            mKnowledgeRepositories.clear();
            mKnowledgeRepositories.addAll(list);
            mKnowledgeRepositoryAdapter.setNewData(mKnowledgeRepositories);
            mKnowledgeRepositoryAdapter.disableLoadMoreIfNotFullPage();
            srl.setRefreshing(false);
            //如果是最后一页，则loadMoreEnd
            if (curPg >= mTotalPage) {
                mKnowledgeRepositoryAdapter.loadMoreEnd();
            }
        } else {
            mKnowledgeRepositories.addAll(list);
            // The same list, now extended, is handed back so the adapter shows the appended rows.
            mKnowledgeRepositoryAdapter.replaceData(mKnowledgeRepositories);
            if (curPg >= mTotalPage) {
                mKnowledgeRepositoryAdapter.loadMoreEnd();
            } else {
                mKnowledgeRepositoryAdapter.loadMoreComplete();
            }
        }


    }

    @Override
    public void getKRSuccess(List<KnowledgeRepository> m) {
        // Replaces the whole list in one step, stops the spinner and leaves the load-more state
        // unchanged.
        mKnowledgeRepositories.clear();
        mKnowledgeRepositories.addAll(m);
        mKnowledgeRepositoryAdapter.setNewData(mKnowledgeRepositories);
        srl.setRefreshing(false);
    }

    @Override
    public void showWaring(String error) {
        super.showWaring(error);
        // Only the request that was running is unwound: a refresh stops the spinner, and a
        // load-more marks the footer as failed so it can be retried.
        if (isPullRefresh) {
            srl.setRefreshing(false);
        } else {
            mKnowledgeRepositoryAdapter.loadMoreFail();
        }
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {
    }

    /**
     * Supplies the layout resource to BaseActivity.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_knowledge_repository;
    }

    /**
     * Does nothing; the presenter is created and kept in onCreate instead.
     */
    @Override
    public void setPresenter(@Nullable Object p) {

    }

    /**
     * Rewrites the filter label from the ticked types' values. Example: ticked values A and B give
     * "A,B"; with none ticked, the default string is shown.
     */
    private void updateData() {
        List<String> strList = new ArrayList<>();
        for(DictoryBean m:SearchConditionHelper.getInstance().getmKnowledgeBeans()){
            if(m.selected){
                strList.add(m.getValue());
            }
        }
        if(strList.size()>0){
            String str = TextUtils.join(",", strList);
            tvLabel.setText(str);

        }else{
            tvLabel.setText(R.string.knowledge_repository_file);
        }


    }

    private void initPopup() {
        SearchConditionHelper.getInstance().withMKnowledgeBeans();
        int width = DensityUtils.getDisplayMetrics().widthPixels;
        // Built only when none exists. The dismiss listener clears easyPopup, so each show after a
        // dismiss builds a fresh popup and reruns the view listener.
        if (easyPopup == null) {
            easyPopup = new EasyPopup(this)
                    .setContentView(R.layout.popup_file_filter)
                    //是否允许点击PopupWindow之外的地方消失
                    .setFocusAndOutsideEnable(true)
                    //允许背景变暗
                    .setBackgroundDimEnable(true)
                    //弹窗内容view的宽
                    .setWidth(width)
                    //变暗的透明度(0-1)，0为完全透明,1时是全黑
                    .setDimValue(0.4f)
                    .setOnDismissListener(() -> {
                        easyPopup = null;
                    })
                    .setOnViewListener((view, p) -> {
                        TagFlowLayout tagFlowLayout = view.findViewById(R.id.flowLayout);
                        dictoryTypeAdapter = new DictoryTypeAdapter(NewPartyApplication.getContext(), tagFlowLayout,
                                SearchConditionHelper.getInstance().getmKnowledgeBeans());
                        tagFlowLayout.setAdapter(dictoryTypeAdapter);
                        tagFlowLayout.setOnTagClickListener((view1, p3, parent) -> {
                            // Flips the tapped type's flag in the shared list right away. If the
                            // popup is dismissed without pressing filter, the change still applies
                            // at the next onResume refresh.
                            SearchConditionHelper.getInstance().getmKnowledgeBeans().get(p3).selected =
                                    !SearchConditionHelper.getInstance().getmKnowledgeBeans().get(p3).selected;
                            dictoryTypeAdapter.notifyDataChanged();
                            return false;
                        });
                        TextView tvClear = view.findViewById(R.id.tv_clear);
                        tvClear.setOnClickListener((view12) -> {
                            // Clears every flag but sends no request; the list changes only after
                            // filter is pressed or at the next refresh.
                            for (DictoryBean m : SearchConditionHelper.getInstance().getmKnowledgeBeans()) {
                                m.selected = false;
                            }
                            dictoryTypeAdapter.notifyDataChanged();
                        });
                        TextView tvFilter = view.findViewById(R.id.tv_filter);
                        tvFilter.setOnClickListener((view13) -> {
                            // refresh reads the new selection for its request, updateData rewrites
                            // the label, and dismissing the popup also clears easyPopup through
                            // the dismiss listener.
                            refresh();
                            updateData();
                            p.dismiss();
                        });
                    })
                    .apply();
        }
        // Drops down under the filter bar at the full display width measured above.
        easyPopup.showAsDropDown(rlFilter);
    }
}
