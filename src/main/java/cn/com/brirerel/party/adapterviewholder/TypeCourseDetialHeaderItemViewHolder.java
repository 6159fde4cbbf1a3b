/*
 * Fills the course detail header from a CourseDetailBean, showing the topic, the formatted end
 * time and the formatted total duration. The views are looked up once in the constructor and
 * rewritten on each bind of a type-310 item.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeCourseDetialHeaderItemViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private final TextView mTv_course_name_value;
    private final TextView mTv_end_time_value;
    private final TextView mTv_speaker_value;
    private final TextView mTv_course_duration_value;

    public TypeCourseDetialHeaderItemViewHolder(Context context, View rootView, MyItemClickListener myItemClickListener) {
        super(rootView, myItemClickListener);
        mContext = context;

        rootView.setOnClickListener(this);

        mTv_course_name_value = (TextView) rootView.findViewById(R.id.tv_course_name_value);
        mTv_end_time_value = (TextView) rootView.findViewById(R.id.tv_end_time_value);
        mTv_course_duration_value = (TextView) rootView.findViewById(R.id.tv_course_duration_value);
        mTv_speaker_value = (TextView) rootView.findViewById(R.id.tv_speaker_value);
    }


    @Override
    public void bindHolder(DataModel data, int position) {
        // Other item types return here, before the cast to CourseDetailBean.
        if(data.type!= 310)
            return;
        CourseDetailBean object = (CourseDetailBean) data.object;

        // An empty topic leaves the previous text in place on a recycled view.
        if (!TextUtils.isEmpty(object.getMtngTopic())) {
            mTv_course_name_value.setText(object.getMtngTopic());
        }

        // End time and duration are written on every bind, without an emptiness check, using
        // DateUtil's formatting of the bean's raw values.
        String dateFormat2 = DateUtil.getDateFormat2(object.getEndTime());
        mTv_end_time_value.setText(dateFormat2);
        String durationTime = DateUtil.FormatMiss2(object.getCountTime());
        mTv_course_duration_value.setText(durationTime);
    }
}
