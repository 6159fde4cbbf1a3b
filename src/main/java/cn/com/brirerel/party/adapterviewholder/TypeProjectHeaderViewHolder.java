/*
 * A placeholder holder for a project header row: it stores the Context, registers no click
 * listener of its own and binds nothing, so the row shows only what its inflated layout already
 * contains.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeProjectHeaderViewHolder extends TypeAbstractViewHolder {

    private Context mContext;


    public TypeProjectHeaderViewHolder(Context context, View bindView, MyItemClickListener myItemClickListener) {
        super(bindView, myItemClickListener);
        this.mContext = context;

    }

    @Override
    public void bindHolder(DataModel dataModelBean, int position) {
    }

}
