package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NoticeBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;

/**
 * Notice row for type 110: topic, publisher, publish time, a label icon chosen by business type,
 * location, time range and an unread dot.
 */
public class TypeHolderNotice0ViewHolder extends TypeAbstractViewHolder {

    private TextView tv_notice0_author, tv_notice0_title, tv_notice0_date, tv_notice0_location, tv_notice0_time;
    private ImageView iv_notice0_type, iv_unread;

    private LinearLayout ll_notice_location;

    private Context mContext;

    public TypeHolderNotice0ViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        mContext = context;

        itemView.setOnClickListener(this);
        tv_notice0_author = (TextView) itemView.findViewById(R.id.tv_notice0_author);
        tv_notice0_title = (TextView) itemView.findViewById(R.id.tv_notice0_title);
        tv_notice0_date = (TextView) itemView.findViewById(R.id.tv_notice0_date);
        iv_notice0_type = (ImageView) itemView.findViewById(R.id.iv_notice0_type);
        tv_notice0_location = (TextView) itemView.findViewById(R.id.tv_notice0_location);
        tv_notice0_time = (TextView) itemView.findViewById(R.id.tv_notice0_time);

        ll_notice_location = (LinearLayout) itemView.findViewById(R.id.ll_notice_location);

        iv_unread = (ImageView) itemView.findViewById(R.id.iv_unread);
    }

    @Override
    public void bindHolder(DataModel dataModel, int i) {

        // A null bean leaves the row unchanged. Otherwise the object must be a NoticeBean.
        NoticeBean bean = (NoticeBean) dataModel.object;
        if (bean != null) {
            if (dataModel.type != 110) {
                return;
            }

            if (!TextUtils.isEmpty(bean.getMtngTopic())) {
                tv_notice0_title.setText(bean.getMtngTopic());
            } else {
                tv_notice0_title.setText(null);
            }

            if (!TextUtils.isEmpty(bean.getPublName())) {
                tv_notice0_author.setText(bean.getPublName());
            } else {
                tv_notice0_author.setText(null);
            }

            final String dateDiff = DateUtil.getDateDiff(bean.getPublTime());
            tv_notice0_date.setText(dateDiff);

            // The location row is hidden for every business type, and the ONLINE branch hides it
            // again.
            ll_notice_location.setVisibility(View.GONE);
            // getBusiTpcd() must not be null. Codes compare case-insensitively. MEETING and
            // COMMITTE share the meeting label, and OFFLINE and ONLINE share the course label. Any
            // other code leaves the icon as it was.
            if (bean.getBusiTpcd().equalsIgnoreCase("MEETING")) {
                iv_notice0_type.setImageResource(R.drawable.icon_label_meeting);
            } else if (bean.getBusiTpcd().equalsIgnoreCase("OFFLINE")) {
                iv_notice0_type.setImageResource(R.drawable.icon_label_course);
            } else if (bean.getBusiTpcd().equalsIgnoreCase("ONLINE")) {
                ll_notice_location.setVisibility(View.GONE);
                iv_notice0_type.setImageResource(R.drawable.icon_label_course);
            } else if (bean.getBusiTpcd().equalsIgnoreCase("ACTIVITY")) {
                iv_notice0_type.setImageResource(R.drawable.icon_label_activity);
            } else if (bean.getBusiTpcd().equalsIgnoreCase("TASK")) {
                iv_notice0_type.setImageResource(R.drawable.icon_label_task);
            } else if (bean.getBusiTpcd().equalsIgnoreCase("COMMITTE")) {
                iv_notice0_type.setImageResource(R.drawable.icon_label_meeting);
            } else if (bean.getBusiTpcd().equalsIgnoreCase("NOTICE")) {
                iv_notice0_type.setImageResource(R.drawable.icon_label_notice);
            }

            // The location text is set only when present, even though its row is hidden above.
            if (!TextUtils.isEmpty(bean.getMtngWhere())) {
                tv_notice0_location.setText(bean.getMtngWhere());
            }

            // The time text is built from both the start and the end time.
            final String dateFormat3 = DateUtil.getDateFormat3(bean.getStartTime(), bean.getEndTime());
            tv_notice0_time.setText(dateFormat3);
            // Only an isRead of "0" shows the unread dot. Null, empty or other values hide it.
            if (!TextUtils.isEmpty(bean.getIsRead())) {
                if (bean.getIsRead().equalsIgnoreCase("0")) {
                    iv_unread.setVisibility(View.VISIBLE);
                } else {
                    iv_unread.setVisibility(View.GONE);
                }
            } else {
                iv_unread.setVisibility(View.GONE);
            }
        }
    }
}
