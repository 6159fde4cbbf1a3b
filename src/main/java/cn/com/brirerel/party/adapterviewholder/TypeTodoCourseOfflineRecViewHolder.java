/*
 * Shows an offline-course record to-do for a DataModel of type 204 carrying a BlackLogBean:
 * publish time, topic, organization, time range, speaker and location. The range is a full
 * "yyyy/MM/dd HH:mm" start plus an "HH:mm" end joined by "～". Only the add layout has a click
 * handler here; it passes the bean to OnResultCallback with code 102.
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

public class TypeTodoCourseOfflineRecViewHolder extends TypeAbstractViewHolder{

    private Context mContext;

    private OnResultCallback onResultCallback;

    /**
     * Final views are found once in the constructor and rewritten on each bind.
     */
    private final TextView mTv_title;
    private final TextView mTv_organization;
    private final TextView mTv_time;
    private final TextView mTv_speaker;
    private final TextView mTv_site;
    private RelativeLayout rl_offline_rec_add;

    private final TextView mTv_publish_time;
    public TypeTodoCourseOfflineRecViewHolder(Context context, View view, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(view,myItemClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        this.onResultCallback = onResultCallback;

        rl_offline_rec_add = view.findViewById(R.id.rl_offline_rec_add);
        mTv_publish_time = (TextView) view.findViewById(R.id.tv_publish_time);

        mTv_title = (TextView) view.findViewById(R.id.tv_title);
        mTv_organization = (TextView) view.findViewById(R.id.tv_organization);
        mTv_time = (TextView) view.findViewById(R.id.tv_time);
        mTv_speaker = (TextView) view.findViewById(R.id.tv_speaker);
        mTv_site = (TextView) view.findViewById(R.id.tv_site);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // Other types return early, since the cast below assumes a type 204 row.
        if (dataModel.type != 204) return;
        final BlackLogBean bean = (BlackLogBean) dataModel.object;

        // Formatters are made per bind with the default locale; the end keeps only hours and
        // minutes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        SimpleDateFormat timeZone = new SimpleDateFormat("HH:mm", Locale.getDefault());

        String times = TimeUtils.millis2String(bean.getStartTime(), format);
        String end = TimeUtils.millis2String(bean.getEndTime(),timeZone);


        mTv_publish_time.setText(TimeUtil.getTimeFormatText(new Date(bean.getPubTime())));
        mTv_title.setText(""+bean.getMtngTopic());
        mTv_organization.setText(""+bean.getOrganization());
        // For example, a start of yyyy/MM/dd 19:00 and an end at 21:00 give yyyy/MM/dd
        // 19:00～21:00.
        mTv_time.setText(times+"～"+end);
        // The speaker line shows the bean's user name.
        mTv_speaker.setText(""+bean.getUserName());
        mTv_site.setText(""+bean.getMtngWhere());

        // The listener is reset each bind and captures the current bean, so a recycled row reports
        // the record it now shows.
        rl_offline_rec_add.setOnClickListener(v -> {
            if (onResultCallback != null) {
                onResultCallback.onResultBack(102, bean);
            }
        });
    }



}
