/*
 * Shows an error row for type 998 and, when its view_error area is tapped, reports code 922 with a
 * null payload through OnResultCallback, leaving the response to the callback's owner.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeNoWifiViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private LinearLayout view_error;
    private OnResultCallback onResultCallback;

    public TypeNoWifiViewHolder(Context context, View itemView, MyItemClickListener listener, OnResultCallback onResultCallback) {
        super(itemView, listener);
        this.mContext = context;
        this.onResultCallback = onResultCallback;
        itemView.setOnClickListener(this);
        view_error = itemView.findViewById(R.id.view_error);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 998) {
            return;
        }
        // A new listener replaces the previous one on each bind; the payload carries no position
        // or data, only the code.
        view_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TypeNoWifiViewHolder.this.onResultCallback != null) {
                    TypeNoWifiViewHolder.this.onResultCallback.onResultBack(922, null);
                }
            }
        });
    }
}
