/*
 * Binds a horizontal divider row whose height and background colour can be set per item. The
 * height falls back to the value given at construction.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.DPIUtil;

public class TypeSplitterViewHolder extends TypeAbstractViewHolder {
    private final Context mContext;
    /**
     * Default height in dp, used when the item carries no height of its own.
     */
    private int splitter;//分割线
    private View itemView;//item视图

    public TypeSplitterViewHolder(Context mContext, View itemView, int splitter, MyItemClickListener myItemClickListener) {
        super(itemView, myItemClickListener);
        this.mContext = mContext;
        this.itemView = itemView;
        this.splitter = splitter;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindHolder(DataModel data, int position) {
        float density = mContext.getResources().
                getDisplayMetrics().density;
        if (data.type != 1000) {
            return;
        }
        int tempSplitter = splitter;
        // A non-null object overrides the default height and must be an Integer.
        if (data.object != null) {
            tempSplitter = (int) data.object;
        }
        String tempColor = (String) data.extra;
        // extra must be a colour string that Color.parseColor accepts, such as "#EEEEEE". A null
        // or empty value keeps the current background, which a recycled view may carry from an
        // earlier row.
        if (!TextUtils.isEmpty(tempColor)) {
            itemView.setBackgroundColor(Color.parseColor(tempColor));
        }
        // Replaces the item's layout params with full width and the chosen height in pixels. For
        // example, 10 dp becomes 30 px at density 3.
        itemView.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(mContext,tempSplitter)));
    }
}
