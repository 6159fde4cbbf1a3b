/*
 * Wraps an item view and registers this holder as its own click listener, passing the item click
 * listener to the superclass; bindHolder binds no data, so the row keeps its inflated layout.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeApproveDetailFlowViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    public TypeApproveDetailFlowViewHolder(Context mContext, View itemView, MyItemClickListener itemClikListener) {
        super(itemView, itemClikListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {

    }
}
