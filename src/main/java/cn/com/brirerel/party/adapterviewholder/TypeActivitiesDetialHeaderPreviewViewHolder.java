/*
 * Fills the read-only header of the activity detail page with the activity's topic, time span and
 * place, taken from an ActivitiesDetailBean. Rows whose type is not 267, or that carry no bean,
 * are skipped, and the views keep whatever they showed before.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;

/**
 * summary: 活动详情-头部ViewHolder
 */
public class TypeActivitiesDetialHeaderPreviewViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private TextView tv_activites_name; // 活动名称
    private TextView tv_activites_date; // 活动时间
    private TextView tv_activites_addr; // 活动地址


    public TypeActivitiesDetialHeaderPreviewViewHolder(Context mContext, View itemView, MyItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);

        tv_activites_name = (TextView) itemView.findViewById(R.id.tv_activites_name);
        tv_activites_date = (TextView) itemView.findViewById(R.id.tv_activites_date);
        tv_activites_addr = (TextView) itemView.findViewById(R.id.tv_activites_addr);

    }

    @Override
    public void bindHolder(DataModel dataRow, final int position) {
        if (dataRow.type != 267) {
            return;
        }
        // The cast assumes type 267 rows carry an ActivitiesDetailBean; any other object type
        // throws ClassCastException.
        ActivitiesDetailBean activitiesDetailBean = (ActivitiesDetailBean) dataRow.object;
        if (activitiesDetailBean == null) {
            return;
        }
        //活动名
        if (!TextUtils.isEmpty(activitiesDetailBean.getMtngTopic())) {
            // An empty topic skips setText rather than clearing the field, so the field keeps its
            // earlier text, as does an empty address below.
            tv_activites_name.setText(activitiesDetailBean.getMtngTopic());
        }

        //时间
        String timePeriod = DateUtil.getDateFormat3(activitiesDetailBean.getStartTime(), activitiesDetailBean.getEndTime());
        // The date text is set unconditionally to whatever DateUtil.getDateFormat3 builds from the
        // start and end times.
        tv_activites_date.setText(timePeriod);

        //地址
        if (!TextUtils.isEmpty(activitiesDetailBean.getMtngWhere())) {
            tv_activites_addr.setText(activitiesDetailBean.getMtngWhere());
        }
    }
}
