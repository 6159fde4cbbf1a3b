/*
 * Shows one dictionary entry as a row for item type 408, putting its value in the name text view.
 * The holder itself is registered as the row's click listener, and the listener given to the
 * constructor is passed to the base holder.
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

public class TypeMeetingTypeCheckedViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_name;
    private ImageView iv_delete;

    public TypeMeetingTypeCheckedViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        tv_name = itemView.findViewById(R.id.tv_name);
        iv_delete = itemView.findViewById(R.id.iv_delete);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        switch (dataModel.type) {

            case 408:
                DictoryBean bean = (DictoryBean) dataModel.object;
                // Text is written only when the entry is marked selected and has a non-empty
                // value. Otherwise the text view keeps whatever it showed before, which can be
                // text left over from an earlier bound item.
                if (bean.selected && !TextUtils.isEmpty(bean.getValue())) {
                    tv_name.setText(bean.getValue());
                }

                break;
        }
    }
}
