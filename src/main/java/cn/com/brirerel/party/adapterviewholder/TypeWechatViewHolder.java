/*
 * Binds no data. The constructor registers the holder as the item view's click listener and
 * bindHolder does nothing, so the row shows its layout as inflated for any model.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeWechatViewHolder extends TypeAbstractViewHolder {
    private Context mContext;


    public TypeWechatViewHolder(Context mContext, View itemView, MyItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {

    }
}
