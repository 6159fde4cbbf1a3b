/*
 * Holds an item view with this holder registered as its click listener and the item click listener
 * passed to the superclass; bindHolder sets no data, so the row shows its inflated layout.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeApproveQueryViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    public TypeApproveQueryViewHolder(Context mContext, View itemView, MyItemClickListener itemClikListener) {
        super(itemView, itemClikListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {

    }
}
