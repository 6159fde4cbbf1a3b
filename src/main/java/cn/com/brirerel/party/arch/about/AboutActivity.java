/*
 * Shows an About screen as a vertical RecyclerView list. onCreate builds the toolbar and adapter
 * and creates an AboutPresenter, and every onResume asks that presenter for data through ready().
 * The presenter answers through loadDataFinished, which wraps the items in DataModel rows between
 * fixed header and tail rows, or uses a single no-data row when the list is empty. Tapping a
 * type-852 row opens the web route with that item's url and name.
 */
package cn.com.brirerel.party.arch.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.RegulationProjectItemBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/about")
public class AboutActivity extends NormalBaseActivity implements AboutContract.View{
    LinearLayout ll_toolbar_left;
    ImageView ivToolbarLeft;
    TextView tvToolbarLeft;
    TextView tvToolbarTitle;

    private RecyclerView rv_about;
    private AboutPresenter mAboutPresenter;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_about);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        initToolBars();
        rv_about = (RecyclerView) findViewById(R.id.rv_about);
        // The adapter is created before the presenter, so loadDataFinished, first reached via
        // onResume, always finds it set.
        initRecycleView();
        mAboutPresenter = new AboutPresenter(this);
    }
    /**
     * The click listener passed here is the field below, already set because field initialisers
     * run when the activity is constructed.
     */
    private void initRecycleView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_about.setLayoutManager(layoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(this);
        rv_about.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
    }
    private void initToolBars() {
        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(getString(R.string.me_about));
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft = (ImageView) findViewById(R.id.iv_toolbar_left);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        tvToolbarLeft = (TextView) findViewById(R.id.tv_toolbar_left);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        ll_toolbar_left = (LinearLayout) findViewById(R.id.ll_toolbar_left);
        // The whole left group acts as the back button and finishes the activity.
        ll_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });
        // This overrides the me_about title set above, so only about_brirerel is ever shown.
        tvToolbarTitle.setText(R.string.about_brirerel);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not just once, so coming back from the web page rebuilds and
        // re-sets the full list.
        mAboutPresenter.ready();
    }
    private MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            // postion indexes the adapter's current list; rows of any type other than 852 (header,
            // tail, no-data) ignore taps.
            List<DataModel> data = commonRecyclerViewAdapter.getDataList();
            DataModel dataModel = data.get(postion);
            if (dataModel.type == 852) {
                // Only initData builds type-852 rows, each around a RegulationProjectItemBean, so
                // this cast matches.
                RegulationProjectItemBean  itemBean = (RegulationProjectItemBean)dataModel.object;
                Tools.createOptions(AboutActivity.this);
                // The item's url and name travel as the WWW_URL and WWW_TITLE extras of the
                // /ui/web route.
                ARouter.getInstance().build("/ui/web")
                        .withString("WWW_URL",itemBean.url)
                        .withString("WWW_TITLE",itemBean.name)
                        .navigation();

            }
        }

        @Override
        public void onItemLongClick(View view, int postion) {

        }
    };
    @Override
    public void loadDataFailed(String msg) {

    }

    @Override
    public void setPresenter(AboutContract.Presenter presenter) {

    }

    @Override
    public void loadDataFinished(List<RegulationProjectItemBean> list) {
        // The loading row is removed on both outcomes before the list is replaced.
        commonRecyclerViewAdapter.removeLoading();
        List<DataModel> dataModels = null;
        // A null or empty list falls to the else branch, which shows one row of type 1001 carrying
        // the no-data string.
        if (list != null && list.size() > 0) {
            dataModels = initData(list);
            commonRecyclerViewAdapter.setDataList(dataModels);
        } else {
            dataModels = new ArrayList<>();
            DataModel nodata = new DataModel.Builder().type(1001).object(getString(R.string.str_no_data)).builder();
            dataModels.add(nodata);
            commonRecyclerViewAdapter.setDataList(dataModels);
        }
        // Called once after either branch so the view redraws with the new rows.
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }
    /**
     * Row order is fixed: 850, 851, one 852 per item in input order, then 853 and 854; e.g. four
     * items give eight rows, with only positions 2 to 5 responding to taps.
     */
    private List<DataModel> initData(List<RegulationProjectItemBean> list){
        List<DataModel> datas = new ArrayList<DataModel>();
        // header
        DataModel aboutNetworkHeader = new DataModel.Builder().type(850).builder();
        datas.add(aboutNetworkHeader);
        // power
        DataModel aboutNetworkPower = new DataModel.Builder().type(851).builder();
        datas.add(aboutNetworkPower);
        for (RegulationProjectItemBean itemBean : list){
            DataModel dataModel = new DataModel.Builder().type(852).object(itemBean).builder();
            datas.add(dataModel);
        }
        // tail
        DataModel aboutNetworkCompany = new DataModel.Builder().type(853).builder();
        datas.add(aboutNetworkCompany);
        DataModel aboutNetworkTailer = new DataModel.Builder().type(854).builder();
        datas.add(aboutNetworkTailer);
        return datas;
    }
}
