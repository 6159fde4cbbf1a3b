/*
 * Backs the load-more row. The constructor only registers the holder as the row's click listener,
 * and bindHolder ignores its arguments, so the row shows just its inflated layout whatever
 * DataModel is bound.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

/**
 * 加载更多
 */
public class TypeLoadMoreViewHolder   extends TypeAbstractViewHolder {
    private Context mContext;
    private InnerOnClickListener innerClickListener = new InnerOnClickListener();

    public TypeLoadMoreViewHolder(Context mContext,View itemView, MyItemClickListener mOnItemClickCallback) {
        super(itemView, mOnItemClickCallback);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
    }

    private class InnerOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public void bindHolder(DataModel dataModel, int pos) {

    }
}
