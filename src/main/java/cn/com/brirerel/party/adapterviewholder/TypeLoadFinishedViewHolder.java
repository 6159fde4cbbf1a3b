/*
 * Shows the message on the end-of-list row: bindHolder takes the DataModel's object as a String
 * and puts it in tv_more_info when it is not empty.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

/**
 * 加载完成
 */
public class TypeLoadFinishedViewHolder  extends TypeAbstractViewHolder {

    private Context mContext;
    private InnerOnClickListener innerClickListener = new InnerOnClickListener();
    private TextView tv_more_info;

    public TypeLoadFinishedViewHolder(Context mContext, View itemView, MyItemClickListener mOnItemClickCallback) {
        super(itemView, mOnItemClickCallback);
        this.mContext = mContext;
        // The holder itself is registered as the row's click listener, using the onClick it
        // inherits from TypeAbstractViewHolder.
        itemView.setOnClickListener(this);
        tv_more_info = itemView.findViewById(R.id.tv_more_info);
    }

    private class InnerOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public void bindHolder(DataModel dataModel, int pos) {
        // The cast throws for any object that is not a String; a null object passes the cast and
        // leaves the text unchanged.
        String more_info = (String) dataModel.object;
        if(!TextUtils.isEmpty(more_info)){
            tv_more_info.setText(more_info);
        }
    }
}
