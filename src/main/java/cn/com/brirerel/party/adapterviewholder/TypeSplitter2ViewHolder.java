/*
 * Binds a divider row made of three segments. On each bind the left segment's width is set from
 * the item's extra value, read as dp and converted to pixels. The middle and right segments keep
 * their layout sizes.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.DPIUtil;

public class TypeSplitter2ViewHolder extends TypeAbstractViewHolder {
    private final Context mContext;
    private final View mView_left;//左侧分割线
    private final View mView_middle;//中侧分割线
    private final View mView_right;//右侧分割线

    private View itemView;//item视图

    public TypeSplitter2ViewHolder(Context mContext, View itemView, MyItemClickListener myItemClickListener) {
        super(itemView, myItemClickListener);
        this.mContext = mContext;
        this.itemView = itemView;
        itemView.setOnClickListener(this);
        mView_left = itemView.findViewById(R.id.view_left);
        mView_middle = itemView.findViewById(R.id.view_middle);
        mView_right = itemView.findViewById(R.id.view_right);
    }

    @Override
    public void bindHolder(DataModel data, int position) {
        if (data.type != 1009) {
            return;
        }
        // extra must hold an Integer or the cast throws. For example, 16 means 16 dp, which dip2px
        // turns into pixels for the current screen density.
        int margin = (int) data.extra;
        // The cast assumes the left segment sits inside a LinearLayout. The params object is
        // changed in place and then set again so the view lays itself out anew.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView_left.getLayoutParams();
        layoutParams.width = DPIUtil.dip2px(mContext,margin);
        mView_left.setLayoutParams(layoutParams);
    }
}
