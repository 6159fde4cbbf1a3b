/*
 * Shows a read-only list of people passed in by the launching screen, with a toolbar title and a
 * headcount line. onCreate binds the views, reads the "title" and "MEN" extras into fields, builds
 * the toolbar and RecyclerView, then wraps each person in a DataModel for the shared adapter. An
 * empty or missing list becomes one no-data row. Both back controls finish the screen. onDestroy
 * unbinds views, deregisters from AppManager and hands the instance to the leak watcher.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/meeting/man")
public class ManPreviewActivity extends NormalBaseActivity {

    public final static String TITLE = "MEETING_MAN_UI_TITLE";
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout mLlToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_man_num)
    TextView mTvManNum;
    @BindView(R.id.rv_man)
    RecyclerView mRvMan;
    private Unbinder mUnbinder;
    /**
     * Set to this in onCreate; used wherever a Context or Activity is needed, including the
     * RefWatcher lookup in onDestroy.
     */
    private Activity mContext;
    private String mTitle;
    /**
     * The raw "MEN" extra; null when the extra is absent.
     */
    private List<ManBean> manBeanList;

    /**
     * Working copy that both the headcount and the list rows read from; stays empty when the extra
     * is null or empty.
     */
    List<ManBean> resource_lists = new ArrayList<>();

    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: views must be bound before initView touches them, extras must
        // be read before initView uses mTitle, and initData needs the adapter that initView
        // creates.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_man_preview);
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(ManPreviewActivity.this);
        initExtraData();
        initView();
        initData();
    }

    private void initExtraData() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        // Unchecked cast of the serialized extra; a missing extra yields null, which the check
        // below turns into an empty list.
        manBeanList = (List<ManBean>) intent.getSerializableExtra("MEN");
        // Cleared before filling so a repeated call cannot append the same people twice.
        resource_lists.clear();
        if (manBeanList != null && manBeanList.size() > 0){
            resource_lists.addAll(manBeanList);
        }
    }


    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mIvToolbarLeft.setImageResource(R.drawable.ic_back);
        // 设置标题
        if (!TextUtils.isEmpty(mTitle)) {
            mTvToolbarTitle.setText(mTitle);
        }
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setText(mContext.getString(R.string.back));
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        // The whole left toolbar area closes the screen, separately from the @OnClick binding on
        // the back icon.
        mLlToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 初始化列表
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMan.setLayoutManager(mLinearLayoutManager);

        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRvMan.setAdapter(mCommonRecyclerViewAdapter);

        // 设置Item之间间隔样式
        mRvMan.addItemDecoration(new DividerItemDecoration(
                mContext, 1, 1.0F,
                new Rect(15, 0, 15, 0), "#F5F5F5", false));
    }

    private void initData() {
        // Example: title "Attendees" with 3 people gives "Attendees(3人)"; with none it gives
        // "Attendees(0人)".
        updataManNumUI();

        List<DataModel> templist = new ArrayList<>();

        // Each person becomes a type-403 row carrying the ManBean; with no people a single
        // type-1001 row carries the no-data string, so the list is never empty.
        if (resource_lists != null && resource_lists.size() > 0) {
            for (ManBean manBean : resource_lists) {
                templist.add(new DataModel.Builder()
                        .type(403)
                        .object(manBean)
                        .builder());
            }
        } else {
            templist.add(new DataModel.Builder()
                    .type(1001)
                    .object(getString(R.string.str_no_data))
                    .builder());
        }
        // The adapter receives a fresh list each time, and notifyDataSetChanged redraws all rows.
        mCommonRecyclerViewAdapter.setDataList(templist);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void updataManNumUI() {
        // When the title is empty, the headcount text is left untouched and only the toolbar gets
        // the fixed placeholder.
        if (!TextUtils.isEmpty(mTitle)) {
            if (resource_lists != null && resource_lists.size() > 0) {
                mTvManNum.setText(mTitle + "(" + resource_lists.size() + "人)");
            } else {
                mTvManNum.setText(mTitle + "(0人)");
            }
        } else {
            mTvToolbarTitle.setText("标题");
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        doFinish();
    }

    private void doFinish() {
        finish();
    }

    /**
     * The intent carries no extras, so a screen opened this way shows the placeholder title and
     * the single no-data row.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, ManPreviewActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces what getIntent returns; title and list are read in onCreate alone and are
        // not reloaded here.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unbinding first nulls the bound view fields and detaches the back-icon listener before
        // the activity is torn down.
        mUnbinder.unbind();

        AppManager.getAppManager().finishActivity(this);

        // 内存泄露检测
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }


    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };
}
