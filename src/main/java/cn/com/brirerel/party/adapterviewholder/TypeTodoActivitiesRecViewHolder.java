/*
 * Shows a pending activity-record to-do for a DataModel of type 203 that carries a BlackLogBean:
 * topic, publish time, organization, time range and location. The range is a full date-time start
 * and a clock-only end joined by "～". A tap on the action text, or on the surrounding layout,
 * which forwards to it, passes the whole bean to OnResultCallback with code 100.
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

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TypeTodoActivitiesRecViewHolder extends TypeAbstractViewHolder{

    private Context mContext;

    /**
     * The final views are assigned once in the constructor and reused for every row this holder
     * shows.
     */
    private final TextView mTv_organization;
    private final TextView mTv_time;
    private final TextView mTv_site;
    private TextView tv_activities_rec;

    private RelativeLayout rl_activities_rec;

    private OnResultCallback mOnResultCallback;

    private TextView tv_activities_rec_title;
    private TextView tv_activities_rec_date;

    public TypeTodoActivitiesRecViewHolder(Context context, View view, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(view,myItemClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        tv_activities_rec = view.findViewById(R.id.tv_activities_rec);
        rl_activities_rec = view.findViewById(R.id.rl_activities_rec);
        this.mOnResultCallback = onResultCallback;
        tv_activities_rec_title = view.findViewById(R.id.tv_activities_rec_title);
        tv_activities_rec_date = view.findViewById(R.id.tv_activities_rec_date);

        mTv_organization = (TextView) view.findViewById(R.id.tv_organization);
        mTv_time = (TextView) view.findViewById(R.id.tv_time);
        mTv_site = (TextView) view.findViewById(R.id.tv_site);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // Other types return early because the BlackLogBean cast below assumes a type 203 row.
        if (dataModel.type != 203) return;
        final BlackLogBean bean = (BlackLogBean) dataModel.object;

        // New formatters are built on each bind with the default locale, so no SimpleDateFormat
        // instance is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        SimpleDateFormat timeZone = new SimpleDateFormat("HH:mm", Locale.getDefault());

        String times = TimeUtils.millis2String(bean.getStartTime(), format);
        // The end time uses the "HH:mm" pattern only, so a start of yyyy/MM/dd 14:00 and an end at
        // 16:30 show as yyyy/MM/dd 14:00～16:30, with no end date even if it falls on another day.
        String end = TimeUtils.millis2String(bean.getEndTime(),timeZone);

        // Concatenating with "" turns whatever the getter returns into a String for setText.
        tv_activities_rec_title.setText(""+bean.getMtngTopic());
        tv_activities_rec_date.setText(TimeUtil.getTimeFormatText(new Date(bean.getPubTime())));
        mTv_organization.setText(""+bean.getOrganization());

        mTv_time.setText(times+"～"+end);
        mTv_site.setText(""+bean.getMtngWhere());


        // The whole bean goes to the callback, not the position, so the receiver gets the record
        // itself.
        tv_activities_rec.setOnClickListener(v -> {
            if (mOnResultCallback != null) {
                mOnResultCallback.onResultBack(100, bean);
            }
        });
        // The outer layout reuses the action text's handler through performClick, so both tap
        // targets run the same code path.
        rl_activities_rec.setOnClickListener(v -> tv_activities_rec.performClick());
    }
}
