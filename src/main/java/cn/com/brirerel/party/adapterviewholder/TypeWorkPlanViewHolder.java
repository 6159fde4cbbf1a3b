/*
 * Binds one work plan row for type 181 models, showing the WorkPlanBean's title with its count,
 * its frequency, and the host's user name. Each value that is missing or empty clears its view, so
 * a recycled row never keeps old text. A null bean or any other model type returns early with the
 * views unchanged.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.WorkPlanBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.openlibrary.phrase.Phrase;

/**
 * 每项计划的ViewHolder
 */
public class TypeWorkPlanViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private final TextView mTv_title;
    private final TextView mTv_frequency;
    private final TextView mTv_director;

    public TypeWorkPlanViewHolder(Context mContext, View itemView, MyItemClickListener
            itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        mTv_title = (TextView) itemView.findViewById(R.id.tv_title);
        mTv_frequency = (TextView) itemView.findViewById(R.id.tv_frequency);
        mTv_director = (TextView) itemView.findViewById(R.id.tv_director);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type == 181) {
            WorkPlanBean bean = (WorkPlanBean) dataModel.object;
            if(bean == null)
                return;

            if (!TextUtils.isEmpty(bean.getTypeName())) {
                // Phrase fills both keys of the template. For example, type name "Meeting" with
                // count 4 becomes "Meeting (4次)". The count is shown only when the name is
                // non-empty.
                CharSequence tCnt = Phrase.from(new SpannableStringBuilder("{name} ({num}次)")).put("name", bean.getTypeName()).put("num", String.valueOf(bean.getCount())).format();
                // toString drops any spans, so the title is set as plain text.
                mTv_title.setText(tCnt.toString());
            } else {
                mTv_title.setText("");
            }
            if(!TextUtils.isEmpty(bean.getFrequence())){
                mTv_frequency.setText(bean.getFrequence());
            } else {
                mTv_frequency.setText("");
            }
            // The host is checked for null before its user name is read, so a plan without a host
            // clears the director field.
            if (bean.getHost() != null && !TextUtils.isEmpty(bean.getHost().getUserName())) {
                mTv_director.setText(bean.getHost().getUserName());
            } else {
                mTv_director.setText("");
            }
        }
    }
}
