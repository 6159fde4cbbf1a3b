/*
 * Builds the organization statistics card for models of type 165. The card holds four pie charts
 * (age, education, party age, party size), each paired with a RecyclerView that acts as its
 * legend. The constructor sets up each list once, with its own layout manager, adapter and
 * divider. bindHolder wires the "see all" link to report code 921. For a non-null OrgnizeChartBean
 * it sends each category list through getPieChartData into showPieChart, and through initData into
 * the matching adapter. Slice colours and legend swatches both index colorArr by the position of
 * named entries, so each legend row matches its slice.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.OrgnizeChartBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Descrip:  Adapter的ViewHolder
 */
public class TypeOrgnaizeDetailChartViewHolder extends TypeAbstractViewHolder {
    private static final String TAG = "TypeOrgnaizeDetailChartViewHolder";
    private Context mContext;
    private OnResultCallback onResultCallback;
    private final TextView tv_see_all;
    private final PieChart pie_chart_age;
    private final RecyclerView rv_age;
    private final PieChart pie_chart_education;
    private final RecyclerView rv_education;
    private final PieChart pie_chart_party_age;
    private final RecyclerView rv_party_age;
    private final PieChart pie_chart_party_compose;
    private final RecyclerView rv_party_compose;
    //adapter
    private CommonRecyclerViewAdapter ageAdapter;
    private CommonRecyclerViewAdapter educationAdapter;
    private CommonRecyclerViewAdapter partyAdapter;
    private CommonRecyclerViewAdapter composeAdapter;

    public TypeOrgnaizeDetailChartViewHolder(Context context, View itemView, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(itemView, myItemClickListener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        this.tv_see_all = (TextView) itemView.findViewById(R.id.tv_see_all);
        this.pie_chart_age = (PieChart) itemView.findViewById(R.id.pie_chart_age);
        this.rv_age = (RecyclerView) itemView.findViewById(R.id.rv_age);
        this.pie_chart_education = (PieChart) itemView.findViewById(R.id.pie_chart_education);
        this.rv_education = (RecyclerView) itemView.findViewById(R.id.rv_education);
        this.pie_chart_party_age = (PieChart) itemView.findViewById(R.id.pie_chart_party_age);
        this.rv_party_age = (RecyclerView) itemView.findViewById(R.id.rv_party_age);
        this.pie_chart_party_compose = (PieChart) itemView.findViewById(R.id.pie_chart_party_compose);
        this.rv_party_compose = (RecyclerView) itemView.findViewById(R.id.rv_party_compose);

        //初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_age.setLayoutManager(linearLayoutManager);
        //设置适配器
        ageAdapter = new CommonRecyclerViewAdapter(mContext);
        rv_age.setAdapter(ageAdapter);
        // Decorations are added only here, so each list gets one divider even though bindHolder
        // runs many times.
        rv_age.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, new Rect(0, 0, 0, 0), "#FFFFFF", false));

        //初始化RecyclerView
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_education.setLayoutManager(linearLayoutManager1);
        //设置适配器
        educationAdapter = new CommonRecyclerViewAdapter(mContext);
        rv_education.setAdapter(educationAdapter);
        rv_education.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, new Rect(0, 0, 0, 0), "#FFFFFF", false));

        //初始化RecyclerView
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_party_age.setLayoutManager(linearLayoutManager2);
        //设置适配器
        partyAdapter = new CommonRecyclerViewAdapter(mContext);
        rv_party_age.setAdapter(partyAdapter);
        rv_party_age.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, new Rect(0, 0, 0, 0), "#FFFFFF", false));

        //初始化RecyclerView
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rv_party_compose.setLayoutManager(linearLayoutManager3);
        //设置适配器
        composeAdapter = new CommonRecyclerViewAdapter(mContext);
        rv_party_compose.setAdapter(composeAdapter);
        rv_party_compose.addItemDecoration(new DividerItemDecoration(mContext, 1, 10, new Rect(0, 0, 0, 0), "#FFFFFF", false));


    }


    @Override
    public void bindHolder(DataModel holder, int position) {
        if (holder.type != 165) {
            return;
        }
        // The listener is set before the null check, so "see all" still reports code 921, with no
        // data, when the payload is null.
        tv_see_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(921, null);
                }
            }
        });
        OrgnizeChartBean data = (OrgnizeChartBean) holder.object;
        // A null payload leaves the charts and lists showing whatever they held before.
        if (data == null) {
            return;
        }
        //display   饼状图
        showPieChart(pie_chart_age, getPieChartData(data.getAge()));
        showPieChart(pie_chart_education, getPieChartData(data.getEducation()));
        showPieChart(pie_chart_party_age, getPieChartData(data.getPartyAge()));
        showPieChart(pie_chart_party_compose, getPieChartData(data.getPartySize()));

        //display  RecyclerView列表
        initData(ageAdapter, data.getAge());
        initData(educationAdapter, data.getEducation());
        initData(partyAdapter, data.getPartyAge());
        initData(composeAdapter, data.getPartySize());
    }

    /**
     * Wraps each CountBean in a type 169 DataModel whose extra holds its swatch colour, then
     * replaces the given adapter's data. A null or empty list replaces the data with an empty
     * list, which clears the legend. The parameter receives any of the four adapters, despite its
     * name.
     */
    private void initData(CommonRecyclerViewAdapter ageAdapter, List<OrgnizeChartBean.CountBean> list) {
        List<DataModel> dataModels = new ArrayList<>();
        if (list != null && list.size() > 0) {
            int colorIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                OrgnizeChartBean.CountBean countBean = list.get(i);
                String colorString = "#db153b";
                // Colors follow the slice order: only named entries get a slice, and positions past
                // the seven entries of colorArr cycle from the start, as in the pie chart.
                colorString = colorArr[colorIndex % colorArr.length];
                // Worked example for names "A", "", "B": they get colorArr[0], colorArr[1] and
                // colorArr[1]. "A" moves the index to 1, the unnamed entry does not move it, and
                // "B" matches its slice, which is the second slice.
                if (!TextUtils.isEmpty(countBean.getName())) {
                    colorIndex++;
                }
                DataModel model = new DataModel.Builder()
                        .type(169)
                        .object(countBean)
                        .extra(colorString)
                        .builder();
                dataModels.add(model);
            }
        }
        // notifyDataSetChanged redraws the whole list, since the replacement list has no row-level
        // diff.
        ageAdapter.setDataList(dataModels);
        ageAdapter.notifyDataSetChanged();
    }

    /**
     * description：获取饼状图实际数据
     */
    private List<PieEntry> getPieChartData(List<OrgnizeChartBean.CountBean> list) {
        // Only entries with a non-empty name become slices; unnamed entries still appear as legend
        // rows. Each count becomes a float value labelled with its name, and the chart sizes
        // slices in proportion: counts 3 and 1 give 75% and 25%. A null or empty list returns an
        // empty list.
        List<PieEntry> pieEntries = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (OrgnizeChartBean.CountBean countBean : list) {
                if (!TextUtils.isEmpty(countBean.getName())) {
                    pieEntries.add(new PieEntry(countBean.getCount() * 1.0f, countBean.getName()));
                }
            }
        }
        return pieEntries;
    }

    /**
     * description：显示饼状图
     */
    private void showPieChart(PieChart pieChart, List<PieEntry> pieEntries) {
        //饼状图数据集
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        //修改饼状图颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // Slice i takes colors[i % 7], because the data set cycles through its colour list, which
        // keeps slices aligned with initData's modulo indexing.
        for (String colorStr : colorArr) {
            colors.add(Color.parseColor(colorStr));
        }
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        //隐藏图表的描述
        Description description = new Description();
        description.setEnabled(false);
        // The chart description is switched off so no text is drawn in the corner.
        pieChart.setDescription(description);
        //设置中间空心大小
        pieChart.setTransparentCircleRadius(0.0f);
        //设置旋转角度
        pieChart.setRotationAngle(-15.0f);
        //隐藏右下角的数据标识
        Legend chartLegend = pieChart.getLegend();
        // The built-in legend is hidden; the RecyclerView next to each chart shows names and
        // counts instead.
        chartLegend.setEnabled(false);
        //设置属性
        chartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        chartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        chartLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
        chartLegend.setForm(Legend.LegendForm.SQUARE);
        chartLegend.setFormSize(15);
        // Extra padding around the pie on the left, top, right and bottom.
        pieChart.setExtraOffsets(26.f, 5.f, 26.f, 5.f);
        //设置图表数据进入动画
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        // The Y animation runs for 800 ms with an ease-in-out curve and plays again on every bind.
        pieChart.animateY(800, Easing.EaseInOutQuad);

        pieChart.setDrawEntryLabels(true);
        // Entry labels are drawn but transparent and at size zero, so no text appears on the
        // slices.
        pieChart.setEntryLabelColor(Color.TRANSPARENT); //设置标殖颜色
        pieChart.setEntryLabelTextSize(0f);


        pieChart.setDrawCenterText(false);
        //设置具体数据
        pieData.setDrawValues(false);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.DKGRAY);
        // setData attaches the new data, and postInvalidate schedules a redraw on the UI thread.
        pieChart.setData(pieData);
        pieChart.postInvalidate();
    }

    /**
     * Seven hex colours shared by the pie slices and the legend swatches. Both index this array
     * modulo its length, so the eighth named entry reuses the first colour.
     */
    private String[] colorArr = new String[]{"#6595eb", "#6a8d27", "#fea411", "#2e2eff", "#64e187", "#fe6247", "#db153b"};
}
