/*
 * Binds no data. The constructor registers the holder as the item view's click listener, and
 * bindHolder returns for any type other than 141 and does nothing for 141 either, so the row shows
 * its layout as inflated.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

/**
 * tab的homeFragment标题
 */
public class TypeWorkTabHeaderViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    public TypeWorkTabHeaderViewHolder(Context mContext, View itemView, MyItemClickListener
            itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if(dataModel.type != 141){
            return;
        }

    }
}
