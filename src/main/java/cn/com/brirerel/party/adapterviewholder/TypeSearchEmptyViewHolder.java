/*
 * Shows a message row for an empty search result. The text comes from the item's object, which
 * must be a String or null.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeSearchEmptyViewHolder extends TypeAbstractViewHolder {
    private final Context mContext;
    private final TextView tv_empty;

    public TypeSearchEmptyViewHolder(Context mContext, View itemView, MyItemClickListener myItemClickListener) {
        super(itemView, myItemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        tv_empty = itemView.findViewById(R.id.tv_empty);
    }

    @Override
    public void bindHolder(DataModel data, int position) {
        String string = (String) data.object;
        // A null or empty string keeps the text the view already has, so the layout default or an
        // earlier row's message stays visible.
        if (!TextUtils.isEmpty(string)){
            tv_empty.setText(string);
        }
    }
}
