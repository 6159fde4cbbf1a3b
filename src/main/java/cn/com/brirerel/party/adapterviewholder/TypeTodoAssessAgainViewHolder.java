/*
 * Shows a to-do for a course that must be assessed again, for a DataModel of type 206 carrying a
 * BlackLogBean: title, department, reporter name, reason and a formatted publish time. Tapping the
 * action text, or its surrounding layout, which forwards via performClick, passes the bean to
 * OnResultCallback with code 214 so the owner can handle it.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.TimeUtil;

import java.util.Date;

public class TypeTodoAssessAgainViewHolder extends TypeAbstractViewHolder{
    private Context mContext;

    private TextView tv_inject;
    private RelativeLayout rl_inject;


    private OnResultCallback onResultCallback;
    /**
     * Assigned once in the constructor from the item layout and filled again on every bind.
     */
    private final TextView mTv_title;
    private final TextView mTv_organization;
    private final TextView mTv_reporter;
    private final TextView mTv_reason;
    private final TextView mTv_publish_time;

    public TypeTodoAssessAgainViewHolder(Context context, View view, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(view,myItemClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        tv_inject = view.findViewById(R.id.tv_inject);
        rl_inject = view.findViewById(R.id.rl_inject);
        this.onResultCallback = onResultCallback;

        mTv_title = (TextView) view.findViewById(R.id.tv_title);
        mTv_organization = (TextView) view.findViewById(R.id.tv_organization);
        mTv_reporter = (TextView) view.findViewById(R.id.tv_reporter);
        mTv_reason = (TextView) view.findViewById(R.id.tv_reason);
        mTv_publish_time = (TextView) view.findViewById(R.id.tv_publish_time);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // Returns for any other type, so the cast below only sees rows built for this holder.
        if (dataModel.type != 206) return;
        final BlackLogBean bean = (BlackLogBean) dataModel.object;

        // Each getter result is concatenated with "" so setText always receives a String.
        mTv_title.setText(""+bean.getTitle());
        mTv_organization.setText(""+bean.getDept());
        mTv_reporter.setText(""+bean.getName());
        mTv_reason.setText(""+bean.getCause());
        // pubTime is read as epoch milliseconds by the Date constructor and formatted by TimeUtil.
        mTv_publish_time.setText(TimeUtil.getTimeFormatText(new Date(bean.getPubTime())));

        // Handlers are replaced on each bind and capture this bind's bean, so a recycled row
        // reports its current record.
        tv_inject.setOnClickListener(v -> {
            if (onResultCallback != null){
                onResultCallback.onResultBack(214,bean);
            }
        });
        // Forwarding through performClick keeps a single handler for both the button and the row
        // area.
        rl_inject.setOnClickListener(v -> tv_inject.performClick());
    }
}
