/*
 * Draws one legend row for models of type 169: a colour swatch, the category name, and the count
 * followed by 人. initData in TypeOrgnaizeDetailChartViewHolder builds these models and stores in
 * extra the hex colour of the matching pie slice.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.OrgnizeChartBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.openlibrary.phrase.Phrase;

/**
 * Descrip:  Adapter的ViewHolder
 */
public class TypeOrgnaizeDetailChartItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private final TextView tv_name;
    private final TextView tv_num;
    private final View view;

    public TypeOrgnaizeDetailChartItemViewHolder(Context context, View itemView, MyItemClickListener myItemClickListener) {
        super(itemView, myItemClickListener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        this.tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        this.view = (View) itemView.findViewById(R.id.view);
    }


    @Override
    public void bindHolder(DataModel holder, int position) {
        // Models of other types and null payloads return without changing the views.
        if (holder.type != 169) {
            return;
        }
        OrgnizeChartBean.CountBean countBean = (OrgnizeChartBean.CountBean) holder.object;
        if (countBean == null) {
            return;
        }
        if (!TextUtils.isEmpty((String) holder.extra)) {
            // extra must be a String that Color.parseColor accepts, such as "#6595eb", or
            // parseColor throws IllegalArgumentException. An empty value leaves the previous
            // swatch colour.
            view.setBackgroundColor(Color.parseColor((String) holder.extra));
        }
        if (!TextUtils.isEmpty(countBean.getName())) {
            tv_name.setText(countBean.getName());
        } else {
            // Cleared explicitly, because a reused holder would otherwise show the last row's
            // name.
            tv_name.setText("");
        }
        // The {count} placeholder is replaced with getCount(); a count of 12 gives "12人".
        Phrase item_num = Phrase.from(new SpannableStringBuilder("{count}人")).put("count", countBean.getCount());
        CharSequence format = item_num.format();
        tv_num.setText(format);
    }
}
