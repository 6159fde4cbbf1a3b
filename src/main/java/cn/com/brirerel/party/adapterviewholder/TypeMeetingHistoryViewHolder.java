/*
 * Binds a past-meeting row of type 402, showing the time span, topic, host, recorder and place of
 * one meeting. Every text view is overwritten on each bind, so a recycled row never keeps the
 * previous meeting's values. The constructor looks up the views once and registers the holder
 * itself as the row's click listener.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.MeetingInfoBean;
import cn.com.brirerel.party.callback.MyItemClickListener;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TypeMeetingHistoryViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_time, tv_title, tv_presenter_men, tv_recorder_men, tv_location;

    public TypeMeetingHistoryViewHolder(Context context, View root, MyItemClickListener myItemClickListener) {
        super(root, myItemClickListener);
        mContext = context;
        root.setOnClickListener(this);
        tv_time = root.findViewById(R.id.tv_time);
        tv_title = root.findViewById(R.id.tv_title);
        tv_presenter_men = root.findViewById(R.id.tv_presenter_men);
        tv_recorder_men = root.findViewById(R.id.tv_recorder_men);
        tv_location = root.findViewById(R.id.tv_location);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        // Models of any other type are skipped and leave the row unchanged.
        if (model.type != 402)
            return;
        MeetingInfoBean meetingInfoBean = (MeetingInfoBean) model.object;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The start shows the full date and time and the end only HH:mm, joined by ～; a same-day
        // meeting therefore reads as "start date and time ～ end hour:minute".
        String startTime = TimeUtils.millis2String(meetingInfoBean.getStartTime(), simpleDateFormat);
        String endTime = TimeUtils.millis2String(meetingInfoBean.getEndTime(), simpleDateFormat1);
        tv_time.setText(startTime + "～" + endTime);
        // Each text is set when non-empty; an empty value clears the view's text.
        if (!TextUtils.isEmpty(meetingInfoBean.getMtngTopic())) {
            tv_title.setText(meetingInfoBean.getMtngTopic());
        } else {
            tv_title.setText("");
        }
        if (!TextUtils.isEmpty(meetingInfoBean.getHostName())) {
            tv_presenter_men.setText(meetingInfoBean.getHostName());
        } else {
            tv_presenter_men.setText("");
        }
        if (!TextUtils.isEmpty(meetingInfoBean.getRecoder())) {
            tv_recorder_men.setText(meetingInfoBean.getRecoder());
        } else {
            tv_recorder_men.setText("");
        }
        if (!TextUtils.isEmpty(meetingInfoBean.getMtngWhere())) {
            tv_location.setText(meetingInfoBean.getMtngWhere());
        } else {
            tv_location.setText("");
        }
    }
}
