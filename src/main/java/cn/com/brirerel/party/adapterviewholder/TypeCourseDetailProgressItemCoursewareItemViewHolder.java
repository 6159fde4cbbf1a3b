/*
 * Binds one participant row of type 314 from a ManBean. The user name goes to a text view, and the
 * progress string is parsed into a whole-number value shown on a ProgressBar and as a percent
 * label.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.callback.MyItemClickListener;

/**
 * 学习进度子列表
 */

public class TypeCourseDetailProgressItemCoursewareItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private final TextView mTv_name;
    private final ProgressBar mProgress_bar;
    private final TextView mTv_percent;

    public TypeCourseDetailProgressItemCoursewareItemViewHolder(Context mContext, View itemView, MyItemClickListener itemClikListener) {
        super(itemView, itemClikListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);

        mTv_name = (TextView) itemView.findViewById(R.id.tv_name);
        mProgress_bar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        mTv_percent = (TextView) itemView.findViewById(R.id.tv_percent);

    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 314) return;
        final ManBean manBean = (ManBean) dataModel.object;

        //name
        if (!TextUtils.isEmpty(manBean.getUserName())) {
            mTv_name.setText(manBean.getUserName());
        } else {
            mTv_name.setText("");
        }
        //process
        if (!TextUtils.isEmpty(manBean.getProcess())) {
            String s = manBean.getProcess();
            // Parsing failures fall back to 0; for example, "abc" gives a bar at 0 and the label
            // "0%".
            double process = 0f;
            try {
                double v = Double.valueOf(s);
                process = v;
            } catch (Exception e) {
                process = 0;
            }

            // The cast truncates: "87.9" becomes 87, shown as a bar at 87 and the label "87%".
            int roundNum = (int) process;
            mProgress_bar.setProgress(roundNum);
            mTv_percent.setText(roundNum + "%");
        } else {
            mProgress_bar.setProgress(0);
            mTv_percent.setText("");
        }


    }
}
