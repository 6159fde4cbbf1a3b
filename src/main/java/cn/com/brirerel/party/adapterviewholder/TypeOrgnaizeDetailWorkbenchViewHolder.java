/*
 * Row holder that stores its Context and OnClickCallback, passes the MyItemClickListener to the
 * base holder and registers itself as the whole item view's click listener. Binding leaves the
 * view as inflated.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;

public class TypeOrgnaizeDetailWorkbenchViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private OnClickCallback onClickCallback;

    public TypeOrgnaizeDetailWorkbenchViewHolder(Context context, View view, MyItemClickListener layoutClickListener, OnClickCallback onClickCallback) {
        super(view, layoutClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        this.onClickCallback = onClickCallback;
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {

    }
}
