/*
 * Binds the "add picture" cell of a picture grid. For type 425 rows it wires the add icon so that
 * a tap reports the icon's view id and the holder's current layout position to the OnClickCallback
 * given at construction. Taps on the rest of the cell go through the MyItemClickListener path
 * instead.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;

public class TypePicItemAddViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private OnClickCallback onClickCallback;


    private ImageView iv_pic_add;
    private ImageView iv_pic;

    public TypePicItemAddViewHolder(Context context, View bindView, MyItemClickListener myItemClickListener, OnClickCallback onClickCallback) {
        super(bindView, myItemClickListener);
        this.mContext = context;
        bindView.setOnClickListener(this);
        this.onClickCallback = onClickCallback;

        iv_pic_add = (ImageView) bindView.findViewById(R.id.iv_pic_add);

    }

    @Override
    public void bindHolder(DataModel dataModelBean, int position) {

        // Other types return before the listener is set and keep whatever listener an earlier bind
        // attached.
        if (dataModelBean.type != 425) {
            return;
        }


        this.iv_pic_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    // getLayoutPosition is read when the icon is tapped, not when the cell is
                    // bound, so the reported position stays right after rows above it are inserted
                    // or removed.
                    onClickCallback.onClick(v.getId(), getLayoutPosition());
                }
            }
        });


    }

}
