/*
 * Binds the header row of a work plan detail list. For type 370 models it reads a
 * WorkPlanDetailBean and writes its type name and frequency into two text views that were looked
 * up once in the constructor. A null bean or any other model type returns without touching the
 * views.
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
 * 表头栏目的ViewHolder
 */
public class TypeWorkPlanHeaderViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private final TextView mTv_type;
    private final TextView mTv_frequency;

    public TypeWorkPlanHeaderViewHolder(Context mContext, View itemView, MyItemClickListener
            itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        mTv_type = (TextView) itemView.findViewById(R.id.tv_type);
        mTv_frequency = (TextView) itemView.findViewById(R.id.tv_frequency);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type == 370) {
            // The cast assumes type 370 models carry a WorkPlanDetailBean. Any other object type
            // would throw ClassCastException here.
            WorkPlanDetailBean bean = (WorkPlanDetailBean) dataModel.object;
            if(bean == null)
                return;

            // Empty values clear the text, so a recycled header does not keep the text from its
            // previous bind.
            if (!TextUtils.isEmpty(bean.getTypeName())) {
                mTv_type.setText(bean.getTypeName());
            } else {
                mTv_type.setText("");
            }
            if(!TextUtils.isEmpty(bean.getFrequence())){
                mTv_frequency.setText(bean.getFrequence());
            } else {
                mTv_frequency.setText("");
            }
        }
    }
}
