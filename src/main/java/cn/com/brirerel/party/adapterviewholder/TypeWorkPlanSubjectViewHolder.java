/*
 * Binds the content line of a work plan detail. For type 372 models it shows the
 * WorkPlanDetailBean's content in a single text view that was looked up once in the constructor. A
 * null bean or any other model type returns with the view unchanged.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.WorkPlanDetailBean;
import cn.com.brirerel.party.callback.MyItemClickListener;

/**
 * 计划内容
 */
public class TypeWorkPlanSubjectViewHolder extends TypeAbstractViewHolder {

    private Context mContext;

    private final TextView mTv_subject;

    public TypeWorkPlanSubjectViewHolder(Context mContext, View itemView, MyItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        mTv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type == 372) {
            // Type 372 models must carry a WorkPlanDetailBean or null; any other object fails this
            // cast.
            WorkPlanDetailBean bean = (WorkPlanDetailBean) dataModel.object;
            if(bean == null)
                return;
            // Empty content clears the recycled view's previous text.
            if (!TextUtils.isEmpty(bean.getContent())) {
                mTv_subject.setText(bean.getContent());
            } else {
                mTv_subject.setText("");
            }

        }
    }
}
