/*
 * Binds a notice row (model type 111) from a NoticeBean, using the topic as title, the publisher
 * name as author, and the publish time. The views are found once in the constructor. Each bind
 * sets all three and writes null for empty values, so reused rows do not show stale text.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NoticeBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeHolderNotice1ViewHolder extends TypeAbstractViewHolder {

    private TextView tv_notice1_author, tv_notice1_title, tv_notice1_date;

    private Context mContext;

    public TypeHolderNotice1ViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        mContext = context;

        // Row clicks go to the holder's inherited onClick.
        itemView.setOnClickListener(this);
        tv_notice1_author = (TextView) itemView.findViewById(R.id.tv_notice1_author);
        tv_notice1_title = (TextView) itemView.findViewById(R.id.tv_notice1_title);
        tv_notice1_date = (TextView) itemView.findViewById(R.id.tv_notice1_date);
    }

    @Override
    public void bindHolder(DataModel dataModel, int i) {

        NoticeBean bean = (NoticeBean) dataModel.object;
        if (bean != null) {
            // A null bean, or a type other than 111, returns early.
            if (dataModel.type != 111) {
                return;
            }

            if (!TextUtils.isEmpty(bean.getMtngTopic())) {
                tv_notice1_title.setText(bean.getMtngTopic());
            } else {
                tv_notice1_title.setText(null);
            }

            if (!TextUtils.isEmpty(bean.getPublName())) {
                tv_notice1_author.setText(bean.getPublName());
            } else {
                tv_notice1_author.setText(null);
            }

            String dateDiff = null;
            try {
                // This calls getDateFormat rather than the getDateDiff used by the news rows. A
                // NumberFormatException leaves dateDiff null, and the date is then cleared below.
                dateDiff = DateUtil.getDateFormat(bean.getPublTime());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(dateDiff)) {
                tv_notice1_date.setText(dateDiff);
            } else {
                tv_notice1_date.setText(null);
            }
        }
    }
}
