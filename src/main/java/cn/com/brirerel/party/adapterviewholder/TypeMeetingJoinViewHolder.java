/*
 * Binds a meeting row of type 401 that carries a delete icon. Host and recorder are hidden once in
 * the constructor, so each bind sets only the time span, topic and place. Tapping the icon reports
 * code 706 with the row's current adapter position to onResultCallback. Whether the icon stays
 * visible is decided on each bind, first by the model's mode and then by a permission check chosen
 * from the meeting's business type.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.MeetingInfoBean;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TypeMeetingJoinViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_time, tv_title, tv_presenter_men, tv_recorder_men, tv_location;
    private ImageView mIv_delete;
    private OnResultCallback onResultCallback;

    public TypeMeetingJoinViewHolder(Context context, View root, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(root, myItemClickListener);
        mContext = context;
        this.onResultCallback = onResultCallback;
        root.setOnClickListener(this);
        tv_time = root.findViewById(R.id.tv_time);
        tv_title = root.findViewById(R.id.tv_title);
        tv_presenter_men = root.findViewById(R.id.tv_presenter_men);
        tv_recorder_men = root.findViewById(R.id.tv_recorder_men);
        tv_location = root.findViewById(R.id.tv_location);
        mIv_delete = root.findViewById(R.id.iv_delete);
        // The icon starts visible here; each bind may then hide it or pass it to a permission
        // helper.
        mIv_delete.setVisibility(View.VISIBLE);
        tv_presenter_men.setVisibility(View.GONE);
        tv_recorder_men.setVisibility(View.GONE);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        if (model.type != 401)
            return;
        MeetingInfoBean meetingInfoBean = (MeetingInfoBean) model.object;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // As in the other meeting rows, the start gets date and time and the end only HH:mm,
        // joined by ～.
        String startTime = TimeUtils.millis2String(meetingInfoBean.getStartTime(), simpleDateFormat);
        String endTime = TimeUtils.millis2String(meetingInfoBean.getEndTime(), simpleDateFormat1);
        tv_time.setText(startTime + "～" + endTime);
        if (!TextUtils.isEmpty(meetingInfoBean.getMtngTopic())) {
            tv_title.setText(meetingInfoBean.getMtngTopic());
        } else {
            tv_title.setText("");
        }
        if (!TextUtils.isEmpty(meetingInfoBean.getMtngWhere())) {
            tv_location.setText(meetingInfoBean.getMtngWhere());
        } else {
            tv_location.setText("");
        }
        // The position is read when the click happens, not when the row is bound, so it stays
        // right if items shift after binding. It can be RecyclerView.NO_POSITION if the holder has
        // already left the adapter.
        mIv_delete.setOnClickListener(v-> {
            if (onResultCallback != null) {
                onResultCallback.onResultBack(706, getAdapterPosition());
            }
        });
        // The mode is compared ignoring case, so "BROWSE_MODE" also hides the icon. A null, empty
        // or different mode goes on to the permission branch.
        if (!TextUtils.isEmpty(model.mode) && model.mode.equalsIgnoreCase("browse_mode")) {
            mIv_delete.setVisibility(View.GONE);
        } else {
            // A business type of COMMITTE, in any case, uses the committee permission rule. Every
            // other value, including empty, uses the meeting permission rule. Both helpers receive
            // the icon view itself.
            if (!TextUtils.isEmpty(meetingInfoBean.getBusiTpcd()) && meetingInfoBean.getBusiTpcd().equalsIgnoreCase("COMMITTE")) {
                DataPermissionTools.permission_committe_crud(mIv_delete);
            } else {
                DataPermissionTools.permission_meeting_crud(mIv_delete);
            }
        }
    }
}
