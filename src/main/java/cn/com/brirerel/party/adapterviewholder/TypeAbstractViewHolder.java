/*
 * Base for the RecyclerView rows in this package. It stores an optional item listener and forwards
 * clicks and long clicks to it with the row's position. Binding a DataModel row is left to each
 * subclass's bindHolder.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

public abstract class TypeAbstractViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private MyItemClickListener myItemClickListener;

    public TypeAbstractViewHolder(View itemView, MyItemClickListener itemClickListener) {
        super(itemView);
        this.myItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (myItemClickListener != null) {
            myItemClickListener.onItemClick(v, getPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (myItemClickListener != null) {
            myItemClickListener.onItemLongClick(v, getPosition());
            return true;
        }
        return false;
    }

    public abstract void bindHolder(final DataModel dataModel, final int position);
}
