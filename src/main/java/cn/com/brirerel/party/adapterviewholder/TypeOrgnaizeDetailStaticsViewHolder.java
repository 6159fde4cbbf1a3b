/*
 * Renders the statistics section for DataModel type 164, whose object is a list of
 * OrgnizeStaticsBean. bindHolder first writes the summed totals into the header bar and text, then
 * attaches click handlers, then fills a vertical nested list with one type-168 row per bean.
 * tab_position tracks two tabs, year and half-year. Switching tabs recolours them and reports a
 * code to OnResultCallback; new data arrives only through a later bind. Taps on nested rows, on
 * the "look detail" text and on the tabs all go out through that same callback, each with its own
 * result code.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.OrgnizeStaticsBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TypeOrgnaizeDetailStaticsViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private OnResultCallback onResultCallback;

    private final TextView mTv_statics_look_detail;
    private final RelativeLayout mRl_statics_year;
    private final TextView mTv_statics_year;
    private final View mView_tab_indicator_year;
    private final RelativeLayout mRl_statics_halfyear;
    private final TextView mTv_statics_halfyear;
    private final View mView_tab_indicator_halfyear;
    private final RecyclerView mRecyclerView;
    private final TextView mTv_total;
    private final ProgressBar mProgress_bar;
    private final CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;

    /**
     * These tab ids are compared against tab_position and passed to updateTabUI. updateTabUI draws
     * any value other than TAB_YEAR_POSITION as the half-year tab.
     */
    private static final int TAB_YEAR_POSITION = 1;
    private static final int TAB_HALFYEAR_POSITION = 2;
    /**
     * Starts on the year tab. bindHolder never resets this value or the tab colours, so the chosen
     * tab stays when this holder is rebound.
     */
    private int tab_position = TAB_YEAR_POSITION;

    /**
     * Builds the nested list once. myItemListener is non-null here because field initializers run
     * before the constructor body.
     */
    public TypeOrgnaizeDetailStaticsViewHolder(Context context, View view, MyItemClickListener layoutClickListener, OnResultCallback onResultCallback) {
        super(view, layoutClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        this.onResultCallback = onResultCallback;

        mTv_statics_look_detail = (TextView) view.findViewById(R.id.tv_statics_look_detail);
        mRl_statics_year = (RelativeLayout) view.findViewById(R.id.rl_statics_year);
        mTv_statics_year = (TextView) view.findViewById(R.id.tv_statics_year);
        mView_tab_indicator_year = view.findViewById(R.id.view_tab_indicator_year);
        mRl_statics_halfyear = (RelativeLayout) view.findViewById(R.id.rl_statics_halfyear);
        mTv_statics_halfyear = (TextView) view.findViewById(R.id.tv_statics_halfyear);
        mView_tab_indicator_halfyear = view.findViewById(R.id.view_tab_indicator_halfyear);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mTv_total = (TextView) view.findViewById(R.id.tv_total);
        mProgress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemListener);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 164) {
            return;
        }
        // Unchecked cast. A null list is allowed, since both setTotalData and initData treat it as
        // empty.
        List<OrgnizeStaticsBean> orgnizeStaticsBeans = (List<OrgnizeStaticsBean>) dataModel.object;
        setTotalData(orgnizeStaticsBeans);
        // Each bind replaces the previous listeners. Code 158 carries no payload.
        mTv_statics_look_detail.setOnClickListener(v -> {
            if (onResultCallback != null) {
                onResultCallback.onResultBack(158, null);
            }
        });
        mRl_statics_year.setOnClickListener(v -> {
            // Tapping the tab that is already selected does nothing, so 154 is never sent twice in
            // a row. The UI is updated before tab_position, so both agree by the time the callback
            // runs.
            if (tab_position != TAB_YEAR_POSITION) {
                updateTabUI(TAB_YEAR_POSITION);
                tab_position = TAB_YEAR_POSITION;
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(154, null);
                }
            }
        });
        // Works like the year tab and reports 155 only on an actual switch.
        mRl_statics_halfyear.setOnClickListener(v -> {
            if (tab_position != TAB_HALFYEAR_POSITION) {
                updateTabUI(TAB_HALFYEAR_POSITION);
                tab_position = TAB_HALFYEAR_POSITION;
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(155, null);
                }
            }
        });
        initData(orgnizeStaticsBeans);
    }

    /**
     * Sums count and total over all beans, so the header shows the overall ratio rather than an
     * average of the row percentages. For example, rows 3/8 and 5/12 give 8/20, which is 40%.
     */
    private void setTotalData(List<OrgnizeStaticsBean> orgnizeStaticsBeans) {
        int countSum = 0;
        int totalSum = 0;
        if (orgnizeStaticsBeans != null && orgnizeStaticsBeans.size() > 0) {
            for (OrgnizeStaticsBean orgnizeStaticsBean : orgnizeStaticsBeans) {
                countSum += orgnizeStaticsBean.getCount();
                totalSum += orgnizeStaticsBean.getTotal();
            }
        }
        // With no beans, both sums are 0 and 0.0/0 is NaN. The int cast turns NaN into 0, so the
        // header reads 0/0(0%).
        int percent = (int) ((countSum * 1.0 / totalSum) * 100);
        mProgress_bar.setProgress(percent);
        String trimSportTextPart = String.format("<font color=\"#64e187\">%s</font><font color=\"#363636\">%s</font>", String.valueOf(countSum), "/" + totalSum + "(" + percent + "%)");
        mTv_total.setText(Html.fromHtml(trimSportTextPart));
    }

    private MyItemClickListener myItemListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Only type-168 rows are forwarded, as code 157 with the tapped row's DataModel, so
            // the receiver can read the bean from its object.
            DataModel dataModel = mCommonRecyclerViewAdapter.getDataList().get(position);
            int type = dataModel.type;
            switch (type) {
                case 168:
                    if (onResultCallback != null) {
                        onResultCallback.onResultBack(157, dataModel);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * Wraps each bean in a new type-168 DataModel, keeping list order. A null or empty list clears
     * the nested list.
     */
    private void initData(List<OrgnizeStaticsBean> orgnizeStaticsBeans) {
        List<DataModel> newsList = new ArrayList<>();
        if (orgnizeStaticsBeans != null && orgnizeStaticsBeans.size() > 0) {
            for (OrgnizeStaticsBean orgnizeStaticsBean : orgnizeStaticsBeans) {
                newsList.add(new DataModel.Builder().type(168).object(orgnizeStaticsBean).builder());
            }
        }
        mCommonRecyclerViewAdapter.setDataList(newsList);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The active tab gets dark text and a visible indicator. The inactive tab gets grey text and
     * an INVISIBLE indicator, which keeps its space so the layout does not shift.
     */
    private void updateTabUI(int position) {
        if (position == TAB_YEAR_POSITION) {
            mTv_statics_year.setTextColor(Color.parseColor("#363636"));
            mView_tab_indicator_year.setVisibility(View.VISIBLE);
            mTv_statics_halfyear.setTextColor(Color.parseColor("#888888"));
            mView_tab_indicator_halfyear.setVisibility(View.INVISIBLE);
        } else {
            mTv_statics_year.setTextColor(Color.parseColor("#888888"));
            mView_tab_indicator_year.setVisibility(View.INVISIBLE);
            mTv_statics_halfyear.setTextColor(Color.parseColor("#363636"));
            mView_tab_indicator_halfyear.setVisibility(View.VISIBLE);
        }
    }
}
