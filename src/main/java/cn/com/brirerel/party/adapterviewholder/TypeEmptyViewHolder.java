/*
 * Binds a placeholder row: the String in model.object becomes the message text, and an empty or
 * null value leaves the view's current text.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeEmptyViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_empty;

    public TypeEmptyViewHolder(Context mContext, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        tv_empty = itemView.findViewById(R.id.tv_empty);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // No type check is made here, so object must be a String or null; any other type fails the
        // cast.
        String object = (String) dataModel.object;
        if (!TextUtils.isEmpty(object)) {
            tv_empty.setText(object);
        }
    }
}
