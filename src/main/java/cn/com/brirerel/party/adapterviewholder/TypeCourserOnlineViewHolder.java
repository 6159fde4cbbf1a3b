/*
 * Binds one online course plan row, showing the end time, topic, speaker and duration, plus a
 * delete icon. The extra string chooses the current or history list behaviour, the mode and a
 * permission helper refine it for current lists, and a tap on the icon sends the bound position to
 * onResultCallback with code 316. Unlike the offline row, empty topic and speaker values overwrite
 * stale text.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CoursePlan;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeCourserOnlineViewHolder extends TypeAbstractViewHolder {

    private Context mContext;

    private TextView mTv_end_time_value;
    private TextView mTv_course_name_value;
    private TextView mTv_course_duration_value;
    private TextView mTv_speaker_value;

    private OnClickCallback onClickCallback;
    private ImageView mIv_course_delete;
    private OnResultCallback onResultCallback;

    public TypeCourserOnlineViewHolder(Context context, View rootView, MyItemClickListener myItemClickListener, OnClickCallback cc, OnResultCallback rc) {
        super(rootView, myItemClickListener);
        mContext = context;

        rootView.setOnClickListener(this);

        onClickCallback = cc;
        onResultCallback = rc;

        mTv_end_time_value = (TextView) rootView.findViewById(R.id.tv_end_time_value);
        mTv_course_name_value = (TextView) rootView.findViewById(R.id.tv_course_name_value);
        mTv_speaker_value = (TextView) rootView.findViewById(R.id.tv_speaker_value);
        mTv_course_duration_value = (TextView) rootView.findViewById(R.id.tv_course_duration_value);
        mIv_course_delete = (ImageView) rootView.findViewById(R.id.iv_course_delete);
    }


    @Override
    public void bindHolder(DataModel data, final int position) {
        // Only type-421 items are bound; any other type returns before anything is touched.
        if (data.type != 421)
            return;

        final String extra = (String) data.extra;
        // The case-insensitive match sets a base visibility. A null extra, or an unknown one,
        // leaves whatever the previous bind chose.
        if (extra != null) {
            if (extra.equalsIgnoreCase("model_course_now")) {
                mIv_course_delete.setVisibility(View.VISIBLE);
            } else if (extra.equalsIgnoreCase("model_course_history")) {
                mIv_course_delete.setVisibility(View.GONE);
            }
        }

        CoursePlan coursePlan = (CoursePlan) data.object;
        // A null plan returns after the visibility step, leaving text and the delete listener from
        // an earlier bind.
        if (coursePlan == null) return;

        // End time and duration are set on every bind. The topic and speaker are cleared when
        // they are empty.
        String endTime = DateUtil.getDateFormat2(coursePlan.getEndTime());
        mTv_end_time_value.setText(endTime);

        if (!TextUtils.isEmpty(coursePlan.getMtngTopic())) {
            mTv_course_name_value.setText(coursePlan.getMtngTopic());
        } else {
            mTv_course_name_value.setText("");
        }

        if (!TextUtils.isEmpty(coursePlan.getSpeaker())) {
            mTv_speaker_value.setText(coursePlan.getSpeaker());
        } else {
            mTv_speaker_value.setText("");
        }

        // Duration uses the same DateUtil.FormatMiss2 formatter as the course detail header,
        // applied to the plan's count time.
        String durationTime = DateUtil.FormatMiss2(coursePlan.getCountTime());
        mTv_course_duration_value.setText(durationTime);


        //删除内容
        mIv_course_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null) {
                    // Sends the position captured by this bind. Each bind installs a new listener,
                    // so the index always comes from the latest bind.
                    onResultCallback.onResultBack(316, position);
                }
            }
        });

        //当期的历史的剔除的功能
        if (extra != null && extra.equalsIgnoreCase("model_course_now")) {

            // For current lists, browse mode hides the icon. Any other mode hands the icon, set
            // visible earlier, to DataPermissionTools.permission_course_func. History lists never
            // reach this, so the icon stays gone.
            if (!TextUtils.isEmpty(data.mode) && data.mode.equalsIgnoreCase("browse_mode")) {
                mIv_course_delete.setVisibility(View.GONE);
            } else {
                DataPermissionTools.permission_course_func(mIv_course_delete);
            }
        }
    }
}
