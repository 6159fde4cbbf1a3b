/*
 * Shows one news item in a list under a toolbar with back and share buttons. onCreate reads the
 * news bean from the arguments and creates the main-thread handler and the presenter. Once the
 * view exists, initData posts a delayed detail request. The presenter answers through
 * onNewsDetailLoad or showWaring, and both send MSG_UPDATE so that updateData fills the list on
 * the main thread. Sharing uses a mob ID per news id: a cached one is reused, otherwise MobLink is
 * asked first, and the share dialog then adds the ID to the share URL.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.NewsBeanPark;
import cn.com.brirerel.party.arch.bean.ShareBean;
import cn.com.brirerel.party.arch.contract.NewsHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.NewsHolderPresenter;
import cn.com.brirerel.party.arch.utils.ShareUtil;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.widget.ShareDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class NewsDetailFragment extends LazyFragment<InfoEntity> implements NewsHolderContract.View {
    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;
    private View root;
    Unbinder unbinder;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.fl_toolbar_right)
    FrameLayout flToolbarRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //传入参数
    NewsBean newsBean;
    String type;
    private NewsHolderContract.Presenter presenter;
    /**
     * Built by updateData; while it is null, showShareDialog only shows a network-error toast.
     */
    private ShareBean shareBean;
    private Activity activity;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private String mobID;
    /**
     * Key into mobIdCache; stays "-1" until updateData copies the bean's LgcSn.
     */
    private String newsID = "-1";
    /**
     * Maps news id to the mob ID fetched for it, so repeated shares of the same news skip the
     * MobLink call.
     */
    private HashMap<String, String> mobIdCache;
    public static final int MSG_UPDATE = 0x0100;
    private MyHandler myHandler;

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    @Override
    protected void setDefaultFragmentTitle(String title) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws; the reference is dropped in onDetach.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler needs getContext() to be non-null (requireNonNull throws otherwise), so it
        // is created here, after onAttach.
        myHandler = new MyHandler(this);
        mobIdCache = new HashMap<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This starting bean is replaced by whatever the presenter later returns, which may be
            // null.
            newsBean = (NewsBean) bundle.getSerializable("NEWSBEAN");
            type = bundle.getString("BUSINESS_TYPE");
        }
        presenter = new NewsHolderPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the views are bound, because the reply updates bound views.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops both pending MSG_UPDATE messages and the delayed load from initData, so nothing
        // runs against the views after they are unbound.
        myHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Keeps only a weak reference, so queued messages do not keep a finished fragment alive; it
     * runs on the main looper, so updateData can touch views.
     */
    static class MyHandler extends Handler {
        WeakReference<NewsDetailFragment> mWeakFragment;

        MyHandler(NewsDetailFragment detailFragment) {
            super(Objects.requireNonNull(detailFragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(detailFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewsDetailFragment detailFragment = mWeakFragment.get();
            // Ignores the message if the fragment was collected or its view is gone, since
            // updateData uses bound views.
            if (detailFragment != null && detailFragment.getView() != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        detailFragment.updateData();
                        break;
                }
            }
        }
    }

    private void updateData() {
        // With a bean, the list gets three rows of view types 330, 331 and 1000, whose rendering
        // is left to CommonRecyclerViewAdapter; without one it gets a single row of type 998.
        if (newsBean != null) {
            shareBean = ShareUtil.getNewsShareBean(activity, newsBean);
            newsID = newsBean.getLgcSn();
            // An empty title clears the default text that initViews set.
            if (newsBean != null && !TextUtils.isEmpty(newsBean.getTitle())) {
                tvToolbarTitle.setText(newsBean.getTitle());
            } else {
                tvToolbarTitle.setText(null);
            }
            List<DataModel> dataModels = new ArrayList<>();
            dataModels.add(new DataModel.Builder().type(330).object(newsBean).builder());
            dataModels.add(new DataModel.Builder().type(331).object(newsBean).builder());
            dataModels.add(new DataModel.Builder().type(1000).object(20).extra("#FFFFFF").builder());
            commonRecyclerViewAdapter.setDataList(dataModels);
            commonRecyclerViewAdapter.notifyDataSetChanged();
            // Posted through the handler so the scroll happens in a later message, after the list
            // change, and is removed with the other callbacks in onDestroyView.
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(0);
                }
            }, 1);
        } else {
            List<DataModel> dataModels = new ArrayList<>();
            dataModels.add(new DataModel.Builder().type(998).builder());
            commonRecyclerViewAdapter.setDataList(dataModels);
            commonRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused; each call binds it again, and onDestroyView
        // unbinds it.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_news_detail, container, false);
        }
        unbinder = ButterKnife.bind(this, root);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.work_news_detail);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        // Back opens the home page before finishing when HomePageActivity.instance is null;
        // otherwise it just finishes this screen.
        llToolbarLeft.setOnClickListener(view -> {
            if (HomePageActivity.instance == null) {
                enterStartActivity();
            } else {
                activity.finish();
            }
        });
        tvToolbarLeft.setVisibility(View.VISIBLE);
        ivConfirm.setImageResource(R.drawable.icon_news_share);
        ivConfirm.setVisibility(View.VISIBLE);
        ivConfirm.setOnClickListener(view -> getMobIDToShare());
        initCommonUI();
        return root;
    }

    private void enterStartActivity() {
        ActivityOptionsCompat option = Tools.createOptions(activity);
        ARouter.getInstance().build("/ui/home/page").withOptionsCompat(option).navigation();
        activity.finish();
    }

    private void getMobIDToShare() {
        // Only non-null IDs are stored, but an empty cached ID still falls through to a new
        // MobLink request.
        if (mobIdCache.containsKey(newsID)) {
            mobID = String.valueOf(mobIdCache.get(newsID));
            if (!TextUtils.isEmpty(mobID)) {
                showShareDialog();
                return;
            }
        }
        initMobLink();
    }

    private void showShareDialog() {
        if (shareBean == null) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "网络异常");
            return;
        }
        // The contains check adds the parameter only once, so a second share does not repeat it;
        // modeUrl "u" with mobID "m" becomes "u&mobid=m".
        if (!TextUtils.isEmpty(shareBean.getModeUrl()) && !TextUtils.isEmpty(mobID)
                && !shareBean.getModeUrl().contains("&mobid=")) {
            shareBean.setModeUrl(shareBean.getModeUrl() + "&mobid=" + mobID);
        }
        ShareDialog.show(activity, view -> {
            switch (view.getId()) {
                case R.id.rl_share_fresh: {
                    // The refresh entry reloads the detail from the server.
                    initData();
                    break;
                }
                case R.id.rl_share_wx:
                    ShareUtil.shareToOther(activity, "weixin", shareBean);
                    break;
                case R.id.rl_share_qq:
                    ShareUtil.shareToOther(activity, "qq", shareBean);
                    break;
                case R.id.rl_share_circle:
                    ShareUtil.shareToOther(activity, "circle", shareBean);
                    break;
                case R.id.rl_share_zone:
                    ShareUtil.shareToOther(activity, "zone", shareBean);
                    break;
                case R.id.rl_share_link: {
                    copyLink();
                    break;
                }
                default:
                    break;
            }
        });
    }

    private void copyLink() {
        // Used when there is no share bean or its URL is empty.
        String url = "https://share.example/app/index.jsp";
        if (shareBean != null && !TextUtils.isEmpty(shareBean.getModeUrl())) {
            url = shareBean.getModeUrl();
        }
        ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText(null, url);
        myClipboard.setPrimaryClip(myClip);
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "复制成功");
    }

    private void initCommonUI() {
        //LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int type, Object obj) {
                // 922: the news detail list asks to be reloaded
                if (type == 922) {
                    initData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Without a presenter, a bean or its LgcSn nothing is requested, so updateData never runs
        // and the default title stays.
        if (presenter != null && newsBean != null && !TextUtils.isEmpty(newsBean.getLgcSn())) {
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads newsBean when the runnable runs, not when it was posted.
                    presenter.newsDetailLoad(newsBean.getLgcSn());
                }
            }, 200);
        }
    }

    private void initMobLink() {
        HashMap<String, Object> params = new HashMap<>();
        // Without an id the scene is sent with empty params.
        if (newsBean != null && !TextUtils.isEmpty(newsBean.getLgcSn())) {
            params.put("id", newsBean.getLgcSn());
        }
        Scene scene = new Scene();
        scene.path = "/news";
        scene.params = params;
        MobLink.getMobID(scene, new ActionListener<String>() {
            @Override
            public void onResult(String s) {
                // A non-null ID is cached under the current newsID; the dialog opens in every
                // case, also on error, so sharing works without a mob ID.
                if (s != null) {
                    mobID = s;
                    mobIdCache.put(newsID, s);
                    LogUtil.e("devlog", "NewsDetailFragment mobID = " + mobID);
                }
                showShareDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.e("devlog", "NewsDetailFragment onError  mobID = " + throwable.toString());
                showShareDialog();
            }
        });
    }

    public static NewsDetailFragment newInstance(NewsBean newsBean, String type) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones onCreate reads.
        bundle.putSerializable("NEWSBEAN", newsBean);
        bundle.putString("BUSINESS_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onMyNewsLoadFinished(NewsBeanPark newsBeanPark) {

    }

    @Override
    public void onNewsLoadFinished(NewsBeanPark newsBeanPark) {

    }

    @Override
    public void onNewsDeleteFinished(String delID) {

    }

    @Override
    public void onNewsDetailLoad(NewsBean newsBean) {
        // Stores the result, possibly null, and lets the handler run updateData on the main
        // thread.
        this.newsBean = newsBean;
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void onUploadNewsFinished(String message) {

    }

    @Override
    public void showWaring(String s) {
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), s);
        // A failed load still re-renders: the list shows the current bean, or the type-998 row if
        // there is none.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // The null check covers calls that come after unbind has cleared the field.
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
    public void setPresenter(NewsHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void refreshData(InfoEntity infoEntity) {

    }
}
