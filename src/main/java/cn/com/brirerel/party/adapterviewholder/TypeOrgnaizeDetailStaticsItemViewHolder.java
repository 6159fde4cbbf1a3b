/*
 * Renders one statistic row for DataModel type 168, the rows built by
 * TypeOrgnaizeDetailStaticsViewHolder's nested list. It shows the OrgnizeStaticsBean's title and
 * sets a progress bar to its count as a whole-number percentage of its total. A text of the form
 * count/total(percent%) shows the count in green and the rest in dark grey.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.OrgnizeStaticsBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeOrgnaizeDetailStaticsItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private OnResultCallback onResultCallback;

    private final TextView mTv_title;
    private final TextView mTv_percent;
    private final ProgressBar mProgress_bar;

    public TypeOrgnaizeDetailStaticsItemViewHolder(Context context, View view, MyItemClickListener layoutClickListener, OnResultCallback onResultCallback) {
        super(view, layoutClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        this.onResultCallback = onResultCallback;

        mTv_title = (TextView) view.findViewById(R.id.tv_title);
        mTv_percent = (TextView) view.findViewById(R.id.tv_percent);
        mProgress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 168) {
            return;
        }
        OrgnizeStaticsBean orgnizeStaticsBean = (OrgnizeStaticsBean) dataModel.object;
        if (orgnizeStaticsBean == null) {
            return;
        }
        // An empty title clears the title view.
        if(!TextUtils.isEmpty(orgnizeStaticsBean.title)){
            mTv_title.setText(orgnizeStaticsBean.title);
        } else {
            mTv_title.setText("");
        }

        // The count is widened to double first, because integer division would give 0 for any
        // count below the total. For example, count 3 and total 8 give 0.375 * 100 = 37.5, which
        // is truncated to 37. If anything in the calculation throws, percent stays 0.
        int percent = 0;
        try {
            percent = (int) ((orgnizeStaticsBean.getCount() * 1.0 / orgnizeStaticsBean.getTotal()) * 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mProgress_bar.setProgress(percent);
        // Html.fromHtml turns the font tags into coloured spans. The shown percent is the same
        // truncated value the bar uses, e.g. "3/8(37%)".
        String trimSportTextPart = String.format("<font color=\"#64e187\">%s</font><font color=\"#363636\">%s</font>", String.valueOf(orgnizeStaticsBean.getCount()), "/" + orgnizeStaticsBean.getTotal() + "(" + percent + "%)");
        mTv_percent.setText(Html.fromHtml(trimSportTextPart));
    }


    private static final String[] titleArr = {"党员大会", "支委会会议", "党小组会", "组织生活会", "主题党日", "党课", "谈心谈话"};
}
