/*
 * Binds one offline course plan row, showing the time range, topic, speaker and location, plus a
 * delete icon. The item's extra string marks the list as current or history, and for current lists
 * the item's mode and a permission helper settle whether the icon shows. Tapping the icon reports
 * the bound position through onResultCallback with code 316.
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

public class TypeCourserOfflineViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView mTv_learn_time_value;
    private TextView mTv_course_name_value;
    private TextView mTv_speaker_value;
    private OnClickCallback onClickCallback;
    private ImageView mIv_course_delete;
    private TextView mTv_course_site_value;
    private OnResultCallback onResultCallback;

    public TypeCourserOfflineViewHolder(Context context, View rootView, MyItemClickListener myItemClickListener, OnClickCallback cc, OnResultCallback rc) {
        super(rootView, myItemClickListener);
        mContext = context;

        rootView.setOnClickListener(this);
        onClickCallback = cc;
        onResultCallback = rc;

        mTv_learn_time_value = (TextView) rootView.findViewById(R.id.tv_learn_time_value);
        mTv_course_name_value = (TextView) rootView.findViewById(R.id.tv_course_name_value);
        mTv_speaker_value = (TextView) rootView.findViewById(R.id.tv_speaker_value);
        mTv_course_site_value = (TextView) rootView.findViewById(R.id.tv_course_site_value);
        mIv_course_delete = (ImageView) rootView.findViewById(R.id.iv_course_delete);
    }


    @Override
    public void bindHolder(DataModel data, final int position) {
        // Only type-422 items are bound; other types leave the row exactly as it was.
        if (data.type != 422)
            return;

        final String extra = (String) data.extra;
        // Matching ignores case. A null extra, or one matching neither value, keeps the icon
        // visibility from the previous bind.
        if (extra != null) {
            if (extra.equalsIgnoreCase("model_course_now")) {
                mIv_course_delete.setVisibility(View.VISIBLE);
            } else if (extra.equalsIgnoreCase("model_course_history")) {
                mIv_course_delete.setVisibility(View.GONE);
            }
        }

        CoursePlan coursePlan = (CoursePlan) data.object;
        // A null plan stops after the icon visibility is set, so the text fields keep old values
        // and the delete listener is not replaced.
        if (coursePlan == null) return;

        // Start and end are combined into one display string by DateUtil.getDateFormat3.
        String content = DateUtil.getDateFormat3(coursePlan.getStartTime(), coursePlan.getEndTime());
        mTv_learn_time_value.setText(content);

        // An empty topic, speaker or site keeps the recycled view's previous text for that field.
        if (!TextUtils.isEmpty(coursePlan.getMtngTopic())) {
            mTv_course_name_value.setText(coursePlan.getMtngTopic());
        }

        if (!TextUtils.isEmpty(coursePlan.getSpeaker())) {
            mTv_speaker_value.setText(coursePlan.getSpeaker());
        }

        if (!TextUtils.isEmpty(coursePlan.getMtngWhere())) {
            mTv_course_site_value.setText(coursePlan.getMtngWhere());
        }

        //删除内容
        mIv_course_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null) {
                    // position is the final parameter captured by this bind, and the listener is
                    // replaced on every bind, so the reported index is the one passed to the
                    // latest bind.
                    onResultCallback.onResultBack(316, position);
                }
            }
        });

        //当期的历史的剔除的功能
        if (extra != null && extra.equalsIgnoreCase("model_course_now")) {

            // In a current list, browse mode hides the icon. Otherwise the icon, made visible
            // above, is passed to DataPermissionTools.permission_course_func. History rows skip
            // this block, so their icon stays hidden.
            if (!TextUtils.isEmpty(data.mode) && data.mode.equalsIgnoreCase("browse_mode")) {
                mIv_course_delete.setVisibility(View.GONE);
            } else {
                DataPermissionTools.permission_course_func(mIv_course_delete);
            }
        }
    }
}
