/*
 * Binds a heart-talk row: title, talker name, talked-to name, and talk time formatted from
 * milliseconds with SimpleDateFormatUtil's third pattern. The delete icon is hidden when the
 * item's mode is "browse_mode"; otherwise DataPermissionTools sets its visibility. A tap on the
 * icon sends result code 923 with the adapter position through the shared callback. The whole bind
 * sits inside a try block, so a failure stops binding partway and is only printed.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.HeartTalk;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.SimpleDateFormatUtil;

import com.blankj.utilcode.util.TimeUtils;

public class TypeTalkHeartViewHolder extends TypeAbstractViewHolder {
    private final Context mContext;
    private final TextView tv_heart_talk_title;
    private final TextView tv_talker_name;
    private final TextView tv_talked_name;
    private final TextView tv_talk_time;
    private ImageView iv_delete;
    private OnResultCallback onResultCallback;

    public TypeTalkHeartViewHolder(Context mContext, View itemView, MyItemClickListener myItemClickListener,
                                   OnResultCallback onResultCallback) {
        super(itemView, myItemClickListener);
        this.mContext = mContext;
        this.onResultCallback = onResultCallback;
        itemView.setOnClickListener(this);
        tv_heart_talk_title = itemView.findViewById(R.id.tv_heart_talk_title);
        tv_talker_name = itemView.findViewById(R.id.tv_talker_name);
        tv_talked_name = itemView.findViewById(R.id.tv_talked_name);
        tv_talk_time = itemView.findViewById(R.id.tv_talk_time);
        iv_delete = itemView.findViewById(R.id.iv_delete);
    }

    @Override
    public void bindHolder(DataModel data, int position) {
        if (data.type != 881) {
            return;
        }
        try {
            // The time string is built before any view is set. If the object is null or of another
            // type, nothing in the row is updated.
            HeartTalk files = (HeartTalk) data.object;
            // getTalkTime is read as a millisecond timestamp and formatted with the pattern from
            // SimpleDateFormatUtil.
            String talkTime = TimeUtils.millis2String(files.getTalkTime(), SimpleDateFormatUtil.getSimpleDateFormat3());
            // Each empty text field is cleared with null rather than keeping a recycled row's
            // value.
            if (!TextUtils.isEmpty(files.getTitle())) {
                tv_heart_talk_title.setText(files.getTitle());
            } else {
                tv_heart_talk_title.setText(null);
            }
            if (!TextUtils.isEmpty(files.getTalkPersonNm())) {
                tv_talker_name.setText(files.getTalkPersonNm());
            } else {
                tv_talker_name.setText(null);
            }
            if (!TextUtils.isEmpty(files.getTalkObjectNm())) {
                tv_talked_name.setText(files.getTalkObjectNm());
            } else {
                tv_talked_name.setText(null);
            }
            tv_talk_time.setText(talkTime);
            // The mode check ignores case. An empty or absent mode falls through to the permission
            // call.
            if (!TextUtils.isEmpty(data.mode) && data.mode.equalsIgnoreCase("browse_mode")) {
                iv_delete.setVisibility(View.GONE);
            } else {
                DataPermissionTools.permission_heart_talk_func(iv_delete);
            }
            // The listener captures the position given at bind time, so the callback receives that
            // value even if items have moved since.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onResultCallback != null) {
                        onResultCallback.onResultBack(923, position);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
