/*
 * Shows one selectable dictionary entry for model type 407, with its value as the name and a
 * checked or unchecked icon from the bean's selected flag. Row taps go to the inherited click
 * handler.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeTypeListViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_name;
    private ImageView iv_checked;

    public TypeTypeListViewHolder(Context ctx, View itemView, MyItemClickListener itemEventListener) {
        super(itemView, itemEventListener);
        this.mContext = ctx;
        itemView.setOnClickListener(this);
        tv_name = itemView.findViewById(R.id.tv_name);
        iv_checked = itemView.findViewById(R.id.iv_checked);


    }

    @Override
    public void bindHolder(DataModel dataModel,int position) {
        // Any other type returns before the cast, so the row stays as it was last bound.
        if (dataModel.type != 407) return;
        DictoryBean dictoryBean = (DictoryBean) dataModel.object;
        // An empty or null value leaves the name from the previous bind in place.
        if (!TextUtils.isEmpty(dictoryBean.getValue()))tv_name.setText(dictoryBean.getValue());
        updataCheckedUI(dictoryBean.selected);
    }

    /**
     * Both branches set an icon, so a recycled row always shows the current bean's selection
     * state.
     */
    private void updataCheckedUI(boolean selected){
        if (selected){
            iv_checked.setImageResource(R.drawable.icon_type_choice);
        }else{
            iv_checked.setImageResource(R.drawable.icon_type_unchoice);
        }
    }
}
