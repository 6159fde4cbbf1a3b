/*
 * Approval flow row that only forwards item clicks to the shared listener; its bindHolder does
 * nothing, so the row shows only what its inflated layout contains.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

/**
 * summary:  审批详情流程
 */
public class TypeApproveDetailFlowMultiViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    public TypeApproveDetailFlowMultiViewHolder(Context context, View itemView, MyItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = context;


        itemView.setOnClickListener(this);
    }


    @Override
    public void bindHolder(DataModel dataRow, final int position) {


    }
}
