/*
 * Holder for a spacer row. It only registers the base click handler, and binding sets nothing, so
 * the row's look comes entirely from its layout.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeSpaceViewHolder extends TypeAbstractViewHolder {
    private final Context mContext;

    public TypeSpaceViewHolder(Context mContext, View itemView, MyItemClickListener myItemClickListener) {
        super(itemView, myItemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindHolder(DataModel data, int position) {
        if (data.type != 1005) {
            return;
        }
    }
}
