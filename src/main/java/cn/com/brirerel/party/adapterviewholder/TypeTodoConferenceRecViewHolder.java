/*
 * Shows a pending meeting-record to-do for a DataModel of type 201 carrying a BlackLogBean:
 * publish time, topic, organization, time range and location. The time range joins a full
 * "yyyy/MM/dd HH:mm" start and an "HH:mm" end with "～". A tap on the record action, or on its
 * enclosing layout, which forwards to it, sends the bean to OnResultCallback with code 101.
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

public class TypeTodoConferenceRecViewHolder extends TypeAbstractViewHolder{

    private Context mContext;

    private OnResultCallback onResultCallback;

    TextView tv_conference_rec;

    /**
     * Final view references are looked up once in the constructor and refilled on every bind.
     */
    private final TextView mTv_title;
    private final TextView mTv_organization;
    private final TextView mTv_time;
    private final TextView mTv_site;
    private final TextView mTv_publish_time;

    private RelativeLayout rl_conference_rec;

    public TypeTodoConferenceRecViewHolder(Context context, View view, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(view,myItemClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        tv_conference_rec = view.findViewById(R.id.tv_conference_rec);
        rl_conference_rec = view.findViewById(R.id.rl_conference_rec);


        mTv_publish_time = (TextView) view.findViewById(R.id.tv_publish_time);
        mTv_title = (TextView) view.findViewById(R.id.tv_title);
        mTv_organization = (TextView) view.findViewById(R.id.tv_organization);
        mTv_time = (TextView) view.findViewById(R.id.tv_time);
        mTv_site = (TextView) view.findViewById(R.id.tv_site);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // Only type 201 rows are bound; others return before the BlackLogBean cast.
        if (dataModel.type != 201) return;
        final BlackLogBean bean = (BlackLogBean) dataModel.object;

        // The formatters are created per bind with the default locale; the end pattern has no date
        // part, so only its clock time is shown.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        SimpleDateFormat timeZone = new SimpleDateFormat("HH:mm", Locale.getDefault());

        String times = TimeUtils.millis2String(bean.getStartTime(), format);
        String end = TimeUtils.millis2String(bean.getEndTime(),timeZone);

        mTv_publish_time.setText(TimeUtil.getTimeFormatText(new Date(bean.getPubTime())));
        mTv_title.setText(""+bean.getMtngTopic());
        mTv_organization.setText(""+bean.getOrganization());
        // For example, a start of yyyy/MM/dd 09:00 and an end at 11:00 show as yyyy/MM/dd
        // 09:00～11:00.
        mTv_time.setText(times+"～"+end);
        mTv_site.setText(""+bean.getMtngWhere());


        // The listener captures this bind's bean, so after recycling the callback gets the record
        // now on screen.
        tv_conference_rec.setOnClickListener(v -> {
            if (onResultCallback != null){
                onResultCallback.onResultBack(101,bean);
            }
        });
        // The layout click is routed to the action text, so both run the same handler.
        rl_conference_rec.setOnClickListener(v -> tv_conference_rec.performClick());
    }

}
