/*
 * Fills the header of a notice detail for type-427 rows with the topic, publisher name, formatted
 * publish time and content text of a NoticeDetailBean. Each text field is set only when its value
 * is non-empty, so a recycled holder can keep text from a previous bind. When a bean exists, the
 * date is always run through DateUtil.getDateFormat and written, even for an empty time.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NoticeDetailBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeNoticeDetailHeaderViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_title;
    private TextView tv_publisher_name;
    private TextView tv_date;
    private TextView tv_content;

    public TypeNoticeDetailHeaderViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_publisher_name = itemView.findViewById(R.id.tv_publisher_name);
        tv_date = itemView.findViewById(R.id.tv_date);
        tv_content = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 427) {
            return;
        }
        NoticeDetailBean noticeDetailBean = (NoticeDetailBean) dataModel.object;
        // A null bean leaves all four views untouched.
        if (noticeDetailBean != null && !TextUtils.isEmpty(noticeDetailBean.getMtngTopic())) {
            tv_title.setText(noticeDetailBean.getMtngTopic());
        }
        if (noticeDetailBean != null && !TextUtils.isEmpty(noticeDetailBean.getPublName())) {
            tv_publisher_name.setText(noticeDetailBean.getPublName());
        }
        if (noticeDetailBean != null) {
            // Unlike the other fields there is no emptiness check, so whatever getDateFormat
            // returns for this time replaces the old date.
            String date = DateUtil.getDateFormat(noticeDetailBean.getPublTime());
            tv_date.setText(date);
        }
        if (noticeDetailBean != null && !TextUtils.isEmpty(noticeDetailBean.getMtngCntn())) {
            tv_content.setText(noticeDetailBean.getMtngCntn());
        }
    }
}
