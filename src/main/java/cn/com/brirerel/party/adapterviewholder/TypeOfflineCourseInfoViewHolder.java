/*
 * Shows an offline course summary for type-360 rows: the topic, a time range built by
 * DateUtil.getDateFormat3 from the start and end times, and the location from a CourseDetailBean.
 * The look-note row is visible only when isUpdate() is true. Tapping its icon reports code 161
 * with no payload through OnResultCallback.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeOfflineCourseInfoViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView mTv_title;
    private TextView mTv_time;
    private TextView mTv_location;
    private LinearLayout ll_look_note;
    private ImageView iv_look_note;
    private OnResultCallback onResultCallback;

    public TypeOfflineCourseInfoViewHolder(Context context, View itemView, MyItemClickListener listener, OnResultCallback onResultCallback) {
        super(itemView, listener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        mTv_title = itemView.findViewById(R.id.tv_title);
        mTv_time = itemView.findViewById(R.id.tv_time);
        mTv_location = itemView.findViewById(R.id.tv_location);
        ll_look_note = itemView.findViewById(R.id.ll_look_note);
        iv_look_note = itemView.findViewById(R.id.iv_look_note);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 360) {
            return;
        }

        // The object must be a non-null CourseDetailBean, as its getters are called with no null
        // check.
        CourseDetailBean noticeInfoBean = (CourseDetailBean) dataModel.object;
        if (!TextUtils.isEmpty(noticeInfoBean.getMtngTopic())) {
            mTv_title.setText(noticeInfoBean.getMtngTopic());
        }
        // The time is always overwritten, unlike the title and location, which keep their previous
        // text when empty.
        String time = DateUtil.getDateFormat3(noticeInfoBean.getStartTime(), noticeInfoBean.getEndTime());
        mTv_time.setText(time);
        if (!TextUtils.isEmpty(noticeInfoBean.getMtngWhere())) {
            mTv_location.setText(noticeInfoBean.getMtngWhere());
        }
        // Both branches set the visibility, so a recycled holder never keeps the look-note row
        // state from another row.
        if (noticeInfoBean.isUpdate()) {
            ll_look_note.setVisibility(View.VISIBLE);
        } else {
            ll_look_note.setVisibility(View.GONE);
        }
        // The listener sits on the icon, not the whole row; while the row is GONE the icon cannot
        // be tapped even though a listener is set.
        iv_look_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(161, null);
                }
            }
        });
    }
}
