/*
 * Binds a meeting-detail row of type 350, showing the meeting's topic, its time span and its
 * place. The constructor looks up the three text views once and makes the holder itself the row's
 * click listener. Each bind formats the start and end millisecond values into one time string.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.callback.MyItemClickListener;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TypeMeetInfoViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView mTv_title;
    private TextView mTv_time;
    private TextView mTv_location;

    public TypeMeetInfoViewHolder(Context context, View root, MyItemClickListener myItemClickListener) {
        super(root, myItemClickListener);
        mContext = context;
        root.setOnClickListener(this);
        mTv_title = root.findViewById(R.id.tv_title);
        mTv_time = root.findViewById(R.id.tv_time);
        mTv_location = root.findViewById(R.id.tv_location);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        // Rows of any other type are ignored, so a holder bound to the wrong model keeps whatever
        // it showed before.
        if (model.type != 350)
            return;
        MeetingDetailBean meetingDetailBean = (MeetingDetailBean) model.object;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The start gets the full date and time while the end gets only hour and minute, so a
        // meeting ending on the same day renders as "start date and time ～ end HH:mm".
        String startTime = TimeUtils.millis2String(meetingDetailBean.getStartTime(), simpleDateFormat);
        String endTime = TimeUtils.millis2String(meetingDetailBean.getEndTime(), simpleDateFormat1);
        mTv_title.setText(""+meetingDetailBean.getMtngTopic());
        mTv_time.setText(startTime + "～" + endTime);
        mTv_location.setText(""+meetingDetailBean.getMtngWhere());
    }
}
