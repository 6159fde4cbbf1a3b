/*
 * Fallback holder for rows without specific handling. bindHolder writes nothing, and the row only
 * reports taps to the inherited handler registered in the constructor.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeUnknownViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    public TypeUnknownViewHolder(Context ctx, View itemView, MyItemClickListener itemEventListener) {
        super(itemView, itemEventListener);
        this.mContext = ctx;
        itemView.setOnClickListener(this);


    }

    private InnerOnClickListener innerClickListener = new InnerOnClickListener();
    /**
     * Left empty, so binding any model leaves the view as inflated or as last shown.
     */
    @Override
    public void bindHolder(DataModel dataModel,int position) {

    }

    private class InnerOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }

}
