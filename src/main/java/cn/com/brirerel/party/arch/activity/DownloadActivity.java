/*
 * Shows a "my downloads" list with pull-to-refresh and a back button in the toolbar. onCreate
 * binds the views, styles the status bar and toolbar, fills the list with 20 sample entries,
 * attaches the adapter, and then wires the refresh gesture to rebuild the same entries. The list
 * backing the adapter is the activity's own field, cleared and refilled on each refresh.
 */
package cn.com.brirerel.party.arch.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.DownloadAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DownloadBean;
import cn.com.brirerel.party.util.StatusBarUtil3;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 我的下载页面
 */
@Route(path = "/ui/download")
public class DownloadActivity extends NormalBaseActivity {
    /*ToolBar*/
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    /*Con*/
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArrayList<DownloadBean> mDownloadBeans = new ArrayList<>();
    private DownloadAdapter downloadAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // Must run after setContentView so the bound views exist, and before any field below is
        // used.
        ButterKnife.bind(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        /*Tool**/
        tvToolbarTitle.setText(R.string.my_downloader);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        /*数据**/
        initData();
        // initData runs first so the adapter starts with the sample rows; initRv must precede
        // initRefreshLayout, whose listener uses downloadAdapter.
        initRv();
        /*刷新**/
        initRefreshLayout();
    }

    private void initData() {
        // Clearing first stops a refresh from adding the 20 rows a second time.
        mDownloadBeans.clear();
        for (int i = 0; i < 20; i++) {
            String name = "name";
            for (int j = 0; j < i; j++) {
                name += ".name";
            }
            // Entry i repeats ".name" i times and appends i, e.g. i=2 gives "name.name.name2";
            // types cycle 1, 2, 3 from (i % 3) + 1.
            mDownloadBeans.add(new DownloadBean.Builder().withType((i % 3) + 1).withName(name + i).build());
        }
    }

    /*初始化下拉刷新控件*/
    private void initRefreshLayout() {
        //设置颜色
        srl.setColorSchemeResources(android.R.color.holo_blue_light);
        //设置刷新监听
        srl.setOnRefreshListener(() -> {
            //刷新等待中
            initData();
            downloadAdapter.replaceData(mDownloadBeans);
            downloadAdapter.notifyDataSetChanged();
            // Stops the refresh spinner, which the layout shows until told otherwise.
            srl.setRefreshing(false);
        });
    }

    private void initRv() {
        downloadAdapter = new DownloadAdapter(R.layout.item_download_item, mDownloadBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(downloadAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        downloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @OnClick(R.id.ll_toolbar_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The toolbar's left area acts as back and closes the screen.
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }
}
